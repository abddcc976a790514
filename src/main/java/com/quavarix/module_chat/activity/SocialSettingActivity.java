/*
 * Shows another user's avatar and name, with a block switch and a report entry. start passes the
 * profile as a Serializable extra, and onCreate reads it back, finishing at once if it is missing.
 * Turning the switch on asks the routed user service to block the user; on success it posts a
 * BlockEvent keyed by getNickname, shows a toast and finishes. onBlockEvent also finishes the
 * screen whenever a BlockEvent carries that same id.
 */
package com.quavarix.module_chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_chat.databinding.ChatSocialSettingActivityBinding;
import com.quavarix.module_common.route.service.interfaces.user.UserService;

import app.api.model.request.RequestPayload;
import app.remote.model.UserProfile;
import app.auth.BlockEvent;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.position.PositionType;
import app.response.BasicResponse;
import app.platform.chat.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import app.core.base.ui.toast.ToastUtils;
import app.core.common.callback.Callback;

public class SocialSettingActivity extends BaseActivity<ChatSocialSettingActivityBinding> {

    /**
     * Set from the intent in onCreate. The block request, the posted event, the report route and
     * onBlockEvent all use its getNickname value as the user's id.
     */
    public UserProfile user;

    public static void start(Context context, UserProfile user) {
        Intent intent = new Intent(context, SocialSettingActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    @Override
    public ChatSocialSettingActivityBinding createBinding() {
        return  ChatSocialSettingActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean usesEventBus() {
        // Tells BaseActivity that this screen uses the event bus, which the @Subscribe handler
        // below depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event) {
        // The event id is compared with getNickname, the same value posted after a successful
        // block, so blocking this user closes the screen.
        if (event.userStringId.equals(user.getNickname())) finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra finishes the activity and returns early, so none of the view setup below
        // runs with a null user.
        user = (UserProfile) getIntent().getSerializableExtra("user");
        if (user == null) {
            finish();
            return;
        }

        getTitleBar().setTitle("");

        // The avatar URL comes from getProvince and the placeholder option from getIntro, as the
        // getters stand.
        ImageLoader.with(this)
                .load(user.getProvince())
                .apply(ImageOptions.avatar(user.getIntro()))
                .into(binding.avatar);

        binding.nameText.setText(user.getName());

        binding.blockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked state sends a request; unchecking does nothing here. If the
                // router returns no service, no request is made.
                if (isChecked) {
                    UserService userService = (UserService) ARouter.getInstance().build("/user/service").navigation(SocialSettingActivity.this);
                    if (userService != null)
                        userService.blockUser(SocialSettingActivity.this, new RequestPayload(user.getNickname()), new Callback<BasicResponse<Void>>(SocialSettingActivity.this) {
                            @Override
                            public void onSuccess(Response<BasicResponse<Void>> response) {
                                // Calls super first to keep the base Callback handling, then posts
                                // the event, shows the toast and closes the screen.
                                super.onSuccess(response);
                                EventBus.getDefault().post(new BlockEvent(user.getNickname()));
                                ToastUtils.showToast(R.string.block_success);
                                SocialSettingActivity.this.finish();
                            }
                        });
                }
            }
        });

        // Opens the report screen with the user's id and the personal-info position value.
        binding.reportLayout.setOnClickListener(v ->
                ARouter.getInstance().build("/user/report/activity")
                        .withString("userStringId", user.getNickname())
                        .withInt("position", PositionType.POSITION_PERSONALINFO.getValue())
                        .navigation(this));
    }
}
