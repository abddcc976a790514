/*
 * Shows an About screen whose title comes from a string resource and whose version line is the app
 * version name prefixed with "V". A tap anywhere on the root view asks ARouter for the debug page.
 * When that route cannot be resolved, the tap is counted in clickCount instead, and enough taps
 * replace the app name text with build info.
 */
package com.quavarix.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_user.databinding.UserActivityAboutBinding;

import app.core.base.util.AppUtils;
import app.core.user.R;

public class AboutAppActivity extends BaseActivity<UserActivityAboutBinding> {
    /**
     * Counts taps only while the debug route is missing, and goes back to 0 each time the build
     * info is shown.
     */
    public int clickCount=0;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutAppActivity.class);
        context.startActivity(intent);
    }

    @Override
    public UserActivityAboutBinding createBinding() {
        return UserActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getResources().getString(R.string.user_About_Flipped));
        binding.versionText.setText("V"+ AppUtils.getVersionName(this));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing a callback means an unresolved "/debug/activity" route is reported
                // through onLost, which drives the tap counter; the other three callbacks do
                // nothing.
                ARouter.getInstance().build("/debug/activity").navigation(AboutAppActivity.this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    // Without the debug page, every sixth tap shows the build info instead.
                    @Override
                    public void onLost(Postcard postcard) {
                        clickCount++;
                        // Using >= rather than == still triggers if the count ever passes 6. The
                        // reset happens before the text update, so the next display again needs a
                        // full run of taps.
                        if(clickCount>=6) {
                            clickCount=0;
                            binding.appNameText.setText(AppUtils.getBuildInfo(AboutAppActivity.this));
                        }
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });
            }
        });
    }
}
