package core.app.base.rtc.engine;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.quavarix.module_chat.databinding.ChatVideoFloatWindowBinding;

import java.util.ArrayList;
import java.util.List;

import chat.config.R2;

/**
 * The small window of a video call: the remote video over other screens while the call screen is
 * in the background; hidden in front of the ignored screens.
 */
public class RtcFloatManager {
    public static final String TAG = "rtcFloat";
    private static final RtcFloatManager INSTANCE = new RtcFloatManager();
    private final List<Class<?>> ignored = new ArrayList<>();

    public static RtcFloatManager getInstance() {
        return INSTANCE;
    }

    public void addIgnoredActivity(Class<?> activity) {
        if (!ignored.contains(activity)) {
            ignored.add(activity);
        }
    }

    /** Shows the video in the small window; a tap on it runs onClick. */
    public void show(Activity activity, View video, View.OnClickListener onClick) {
        EasyFloat.dismissAppFloat(TAG);
        EasyFloat.with(activity)
                .setLayout(R2.layout.chat_video_float_window, view -> {
                    ChatVideoFloatWindowBinding binding = ChatVideoFloatWindowBinding.bind(view);
                    if (video.getParent() != null) {
                        ((ViewGroup) video.getParent()).removeView(video);
                    }
                    binding.floatWindowContainer.addView(video);
                    binding.getRoot().setOnClickListener(onClick);
                })
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag(TAG)
                .setDragEnable(true)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 200)
                .setFilter(ignored.toArray(new Class<?>[0]))
                .show();
    }

    public void dismiss() {
        EasyFloat.dismissAppFloat(TAG);
        ignored.clear();
    }
}
