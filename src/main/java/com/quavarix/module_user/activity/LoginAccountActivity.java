/*
 * Logs in with account and password in two steps, and the session is kept only if both steps
 * succeed. ServiceApi.fetchProfile is called first. Its response then feeds a ChatService login,
 * which ARouter looks up, using the owner's phone and the response subtitle. Only when the chat
 * login succeeds is the result saved, a LOGIN event posted, the main screen opened and all
 * activities finished. The public loginSucceeded flag connects that success path to finish(),
 * which picks a fade transition.
 */
package com.quavarix.module_user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;
import com.quavarix.module_user.databinding.UserActivityLoginAccountBinding;

import app.core.base.manager.AppManager;
import app.core.base.util.ClickUtils;
import app.core.base.ui.toast.ToastUtils;
import app.api.model.request.PairRequest;
import app.response.BasicResponse;
import app.remote.model.Product;
import app.core.common.callback.Callback;
import app.auth.SessionAction;
import app.net.callback.RequestCallback2;
import app.browser.UserManager;
import app.user.Resources;
import app.api.service.ServiceApi;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@Route(path = "/user/login/account/activity", name = "Login Account")
public class LoginAccountActivity extends BaseActivity<UserActivityLoginAccountBinding> implements View.OnClickListener {

    /**
     * This flag is set only in the chat login success callback. It stays false after any failure,
     * so finish() keeps the default transition.
     */
    public boolean loginSucceeded = false;

    @Override
    public UserActivityLoginAccountBinding createBinding() {
        return UserActivityLoginAccountBinding.inflate(getLayoutInflater());
    }


    private void login() {

        // Input is trimmed, so an account of only spaces counts as empty and is rejected before
        // any request.
        String account = binding.accountNumberInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.makeText(this, getString(Resources.Strings.user_login_account_prompt_account)).show();
            return;
        }

        String password = binding.passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.makeText(this, getString(Resources.Strings.user_login_account_prompt_password)).show();
            return;
        }

        // Each path ends with hideLoading: chat success, failure or exception, a missing chat
        // service, or onError. onFinish does not hide it, so the indicator stays up while the chat
        // login runs.
        showLoading();


        PairRequest pairRequest = new PairRequest(account, password);
        ServiceApi.fetchProfile(this, pairRequest, new Callback<BasicResponse<Product>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Product>> response) {
                super.onSuccess(response);

                // When this lookup gives null, the else branch only hides loading. No login is
                // saved and no message is shown.
                ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation(LoginAccountActivity.this);
                if (chatService != null) {
                    chatService.login(response.body().getData().getOwner().getPhone(), response.body().getData().getSubtitle(), new RequestCallback2() {
                        @Override
                        public void onSuccess() {
                            loginSucceeded = true;
                            // The login result is saved only after the chat login succeeds. A chat
                            // failure therefore leaves no saved session even though fetchProfile
                            // succeeded.
                            UserManager.getInstance().saveLoginResult(response.body().getData(), true); // 保存个人资料

                            EventBus.getDefault().post(SessionAction.LOGIN);

                            // 跳转首页
                            ARouter.getInstance().build("/main/activity").navigation(LoginAccountActivity.this, new NavigationCallback() {
                                @Override
                                public void onFound(Postcard postcard) {

                                }

                                @Override
                                public void onLost(Postcard postcard) {

                                }

                                @Override
                                public void onArrival(Postcard postcard) {
                                    // The activities are finished only once the main screen has
                                    // arrived, so there is always a screen to return to.
                                    AppManager.getInstance().finishAll();
                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {

                                }
                            });

                            hideLoading();
                        }

                        @Override
                        public void onFailed(int code) {
                            // A chat login failure or exception only hides the loading indicator;
                            // the user sees no toast on these paths.
                            hideLoading();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            hideLoading();
                        }
                    });
                } else {
                    hideLoading();
                }


            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                hideLoading();
                // Any error from fetchProfile, whatever the code, shows the same login-failed
                // message.
                ToastUtils.makeText(LoginAccountActivity.this, LoginAccountActivity.this.getString(Resources.Strings.user_login_account_prompt_login_failed)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void showSavedAccount() {
        // The welcome title is formatted with the app name string as its parameter.
        binding.titleText.setText(getString(Resources.Strings.user_login_account_welcome_param, getString(Resources.Strings.flipped_app_name)));
        String account = UserManager.getInstance().getSavedAccount();
        String password = UserManager.getInstance().getSavedPassword();

        // The account and password saved by UserManager are prefilled so the user can log in again
        // with one tap.
        binding.accountNumberInput.setText(account);
        binding.passwordInput.setText(password);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSavedAccount();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade is applied after super.finish(), and only when login succeeded.
        if (loginSucceeded) {
            overridePendingTransition(Resources.Animation.common_activity_fade_in, Resources.Animation.common_activity_fade_out);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, which keeps a double tap on login from sending two
        // requests.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Views are told apart by id: the back icon closes the screen and the login button starts
        // login().
        if (v.getId() == Resources.Id.iv_back) {
            finish();
        } else if (v.getId() == Resources.Id.btn_login) {
            login();
        }
    }
}
