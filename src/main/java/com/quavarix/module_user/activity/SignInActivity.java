/*
 * Presents the sign-in screen: registration, account login, and Facebook and Google sign-in, with
 * a successful third-party token turned into a server login. Each provider's token goes to its own
 * ServiceApi call, and both success responses meet in handleLoginResponse. That method either logs
 * into the chat service and opens the main screen, or hands the returned Product to the first
 * registration step. Facebook results reach the CallbackManager through onActivityResult, which
 * feeds it before checking Google's request code. The loggedIn flag, set only after chat login
 * succeeds, decides whether finish plays a fade transition.
 */
package com.quavarix.module_user.activity;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;
import com.quavarix.module_common.view.FormatTextView;
import com.quavarix.module_user.databinding.UserActivitySignInBinding;

import app.core.base.manager.AppManager;
import app.core.base.ui.toast.ToastUtils;
import app.core.base.util.ClickUtils;
import app.core.base.util.Logger;
import app.core.common.callback.Callback;
import app.config.AppConstants;
import app.auth.SessionAction;
import app.browser.UserManager;
import app.api.model.request.NameRequest;
import app.api.model.request.NoteRequest;
import app.response.BasicResponse;
import app.remote.model.Product;
import app.remote.model.StateFlags;
import app.net.callback.RequestCallback2;
import app.ui.options.DisplayOptions;
import app.core.user.UserR;
import app.api.service.ServiceApi;

import java.util.Arrays;

import retrofit2.Response;

@Route(path = "/user/sign_in/activity", name = "Sign In")
public class SignInActivity extends BaseActivity<UserActivitySignInBinding> implements View.OnClickListener
{
    /**
     * Request code passed to startActivityForResult for the Google sign-in intent and matched in
     * onActivityResult to pick out its result.
     */
    public static final int GOOGLE_SIGN_IN_REQUEST_CODE = 9001;

    /**
     * Created in registerFacebookCallback during onCreate and null before that, which is why
     * forwardActivityResult and unregisterFacebookCallback check it first.
     */
    public CallbackManager callbackManager;
    /**
     * Built anew on each Google button press and kept so onActivityResult can sign the client out
     * after taking the ID token.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Set true only in the chat login success callback, after which finish uses the fade
     * animations.
     */
    public boolean loggedIn;

    @Override
    public UserActivitySignInBinding createBinding() {
        return UserActivitySignInBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleBar(false);
        initView();
        // Both provider buttons start hidden and appear only once the config request returns; the
        // Facebook callback is registered here so it exists before any Facebook result can come
        // back.
        loadLoginOptions();
        registerFacebookCallback();
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeated taps so a double tap does not open two screens or start two logins.
        if (ClickUtils.isFastClick()) return;
        if (view.getId() == UserR.id.btn_register) {
            ARouter.getInstance().build("/user/register/step1/activity").navigation(this);
        } else if (view.getId() == UserR.id.btn_facebook) {
            requestFacebookLogin();
        } else if (view.getId() == UserR.id.btn_google) {
            startGoogleSignIn();
        } else if (view.getId() == UserR.id.btn_account) {
            ARouter.getInstance().build("/user/login/account/activity").navigation(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook SDK's result comes through this same method, so every result is forwarded
        // to the CallbackManager first; the branch below handles only the Google request code.
        forwardActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            GoogleSignInAccount account;
            // getResult throws ApiException when sign-in did not succeed, which lands in the catch
            // and shows the Google failure toast.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                account = task.getResult(ApiException.class);
                loginWithGoogleToken(account.getIdToken());
                // The ID token has already been handed to the server request, so the local Google
                // client session is signed out here.
                if (googleSignInClient != null) {
                    googleSignInClient.signOut();
                }
            } catch (ApiException e) {
                Logger.error("SignIn", "Google sign in failed", e);
                ToastUtils.error(this, getString(UserR.string.user_sign_in_auth_failure_google)).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFacebookCallback();
    }

    @Override
    public void finish() {
        // The transition override runs after super.finish so it applies to this closing activity,
        // and only once a login has completed.
        super.finish();
        if (loggedIn) {
            overridePendingTransition(UserR.anim.common_activity_fade_in, UserR.anim.common_activity_fade_out);
        }
    }

    private void initView() {
        // Two clickable spans, user agreement then privacy policy, fill the description; their
        // order fixes the index that onLinkClick receives.
        binding.tvDesc.setFormatText(
                UserR.string.user_sign_in_desc_param,
                new DisplayOptions[]{
                        DisplayOptions.create().setTextRes(UserR.string.user_sign_in_user_agreement).setColorRes(UserR.color.user_sign_in_tv_clickable).setRoundCorners(true),
                        DisplayOptions.create().setTextRes(UserR.string.user_sign_in_privacy_policy).setColorRes(UserR.color.user_sign_in_tv_clickable).setRoundCorners(true)
                }
        );
        binding.tvDesc.setOnFormatClickListener(new FormatTextView.OnFormatClickListener() {
            @Override
            public void onFormatClick(View view) {

            }

            @Override
            public void onLinkClick(int index) {
                // Index 0 is the user agreement span; any other index opens the privacy policy,
                // both in the common web activity with the matching title.
                if (index == 0) {
                    ARouter.getInstance().build("/common/web/activity")
                            .withString("url", AppConstants.termsUrl)
                            .withString("title", getString(UserR.string.user_sign_in_user_agreement))
                            .navigation(SignInActivity.this);
                } else {
                    ARouter.getInstance().build("/common/web/activity")
                            .withString("url", AppConstants.privacyUrl)
                            .withString("title", getString(UserR.string.user_sign_in_privacy_policy))
                            .navigation(SignInActivity.this);
                }
            }
        });
    }

    private void loadLoginOptions() {
        // Hidden until the server says which providers to offer, so if the config request fails
        // both stay hidden.
        binding.btnFacebook.setVisibility(View.GONE);
        binding.btnGoogle.setVisibility(View.GONE);
        ServiceApi.fetchConfig(this, new Callback<BasicResponse<StateFlags>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<StateFlags>> response) {
                super.onSuccess(response);
                // isDone controls the Facebook button and isDeleted the Google button; a false
                // flag keeps that button gone.
                binding.btnFacebook.setVisibility(response.body().getData().isDone() ? View.VISIBLE : View.GONE);
                binding.btnGoogle.setVisibility(response.body().getData().isDeleted() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void requestFacebookLogin() {
        // The native Facebook app is tried first with a fallback; the result comes back through
        // onActivityResult to the callback registered in onCreate.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_gender"));
    }

    private void performFacebookLogin(String token, String userId) {
        // Loading stays up until onFinish, which runs after either success or error.
        showLoading();
        ServiceApi.fetchItem(this, new NoteRequest(token, userId), new Callback<BasicResponse<Product>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Product>> response) {
                super.onSuccess(response);
                // Success goes to the same handler the Google path uses.
                processLoginResult(SignInActivity.this, response);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ToastUtils.error(SignInActivity.this, getString(UserR.string.user_login_account_prompt_login_failed)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingAfterLogin(SignInActivity.this);
            }
        });
    }

    private void startGoogleSignIn() {
        // Requesting an ID token makes the returned account carry the token that
        // loginWithGoogleToken sends; email is requested as well.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
                .requestEmail()
                .build();
        // A new client is made per press and kept in the field for the sign-out in
        // onActivityResult.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE);
    }

    private void loginWithGoogleToken(String token) {
        // There is no onFinish here: on success the loading is hidden inside handleLoginResponse's
        // branches, and on error by the call below.
        showLoading();
        ServiceApi.fetchAccount(this, new NameRequest(token), new Callback<BasicResponse<Product>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Product>> response) {
                super.onSuccess(response);
                processLoginResult(SignInActivity.this, response);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ToastUtils.error(SignInActivity.this, getString(UserR.string.user_login_account_prompt_login_failed)).show();
                hideLoadingAfterGoogleLogin(SignInActivity.this);
            }
        });
    }

    private void registerFacebookCallback() {
        // Created once in onCreate; onActivityResult passes it every result so the callback below
        // can fire.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                ToastUtils.error(SignInActivity.this, getString(UserR.string.user_sign_in_auth_failure_facebook)).show();
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onSuccess(LoginResult result) {
                // A missing result, access token or token string counts as failure; otherwise
                // token and user ID go to the server login. Either way the Facebook session is
                // logged out afterwards, so the next attempt starts fresh.
                if (result == null || result.getAccessToken() == null || result.getAccessToken().getToken() == null) {
                    ToastUtils.error(SignInActivity.this, getString(UserR.string.user_sign_in_auth_failure_facebook)).show();
                } else {
                    startFacebookLogin(SignInActivity.this, result.getAccessToken().getToken(), result.getAccessToken().getUserId());
                }
                LoginManager.getInstance().logOut();
            }
        });
    }

    private void unregisterFacebookCallback() {
        // Guarded because the manager is only created in onCreate.
        if (callbackManager != null) {
            LoginManager.getInstance().unregisterCallback(callbackManager);
        }
    }

    private void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleLoginResponse(Response<BasicResponse<Product>> response) {
        Product product = response.body().getData();
        // isFavorite picks the branch: when true, the owner's phone and the subtitle become chat
        // login credentials; when false, the Product is carried to registration.
        if (product.isFavorite()) {
            // The chat service is looked up through ARouter; if none is returned, loading is
            // hidden and nothing is saved.
            ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation(this);
            if (chatService != null) {
                chatService.login(product.getOwner().getPhone(), product.getSubtitle(), new RequestCallback2() {
                    @Override
                    public void onSuccess() {
                        // After chat login the steps run in order: mark loggedIn for the finish
                        // transition, save the login result, post SessionAction.LOGIN, then open
                        // the main screen.
                        loggedIn = true;
                        Product product = response.body().getData();
                        UserManager.getInstance().saveLoginResult(product, true);
                        EventBus.getDefault().post(SessionAction.LOGIN);
                        ARouter.getInstance().build("/main/activity").navigation(SignInActivity.this, new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {

                            }

                            @Override
                            public void onLost(Postcard postcard) {

                            }

                            @Override
                            public void onArrival(Postcard postcard) {
                                // Runs only once the main activity has been reached, so finishAll
                                // is skipped if that navigation does not arrive.
                                AppManager.getInstance().finishAll();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {

                            }
                        });
                        hideLoadingAfterChatSuccess(SignInActivity.this);
                    }

                    @Override
                    public void onFailed(int statusCode) {
                        // Chat failure or exception only hides the loading; the user stays here
                        // with nothing saved.
                        hideLoadingAfterChatFailure(SignInActivity.this);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        hideLoadingAfterChatException(SignInActivity.this);
                    }
                });
            } else {
                hideLoading();
            }
        } else {
            hideLoading();
            // The title is stored in UserManager and the whole Product is passed as a Serializable
            // extra named loginResponse to the first registration step.
            UserManager.getInstance().setPendingTitle(product.getTitle());
            ARouter.getInstance().build("/user/register/step1/activity")
                    .withSerializable("loginResponse", product)
                    .navigation(this);
        }
    }

    /**
     * These static helpers let the anonymous callbacks reach the private login methods and
     * hideLoading through an explicit activity reference; each hide variant does the same thing
     * from a different call site.
     */
    public static void processLoginResult(final SignInActivity activity, final Response<BasicResponse<Product>> response) {
        activity.handleLoginResponse(response);
    }

    public static void startFacebookLogin(SignInActivity activity, String token, String userId) {
        activity.performFacebookLogin(token, userId);
    }

    public static void hideLoadingAfterLogin(SignInActivity activity) {
        activity.hideLoading();
    }

    public static void hideLoadingAfterGoogleLogin(SignInActivity activity) {
        activity.hideLoading();
    }

    public static void hideLoadingAfterChatSuccess(SignInActivity activity) {
        activity.hideLoading();
    }

    public static void hideLoadingAfterChatFailure(SignInActivity activity) {
        activity.hideLoading();
    }

    public static void hideLoadingAfterChatException(SignInActivity activity) {
        activity.hideLoading();
    }

}
