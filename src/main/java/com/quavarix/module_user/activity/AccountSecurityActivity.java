/*
 * Shows which social accounts (Facebook, Google) are linked, lets the user link or unlink them,
 * and opens the password screen. onCreate registers the Facebook login callback, hides and
 * disables both link rows, and requests the linked-account list; updateLinkStatus then sets each
 * row's selected state and reveals the rows. That selected state is what onAccountClick reads to
 * choose between unbinding and starting a provider sign-in, and each successful bind or unbind
 * flips it. Sign-in results come back through onActivityResult, which forwards them to the
 * Facebook callback manager and handles the Google request code itself.
 */
package com.quavarix.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.quavarix.module_user.databinding.UserActivityAccountSecurityBinding;

import app.core.base.util.Logger;
import app.core.base.ui.toast.ToastUtils;
import app.api.model.request.ProviderRequest;
import app.api.model.request.RequestEnvelope;
import app.api.model.request.RequestLocaleBody;
import app.response.BasicResponse;
import app.remote.model.Option;
import app.core.common.callback.Callback;
import app.browser.UserManager;
import app.core.user.R;
import app.api.service.ServiceApi;

import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class AccountSecurityActivity extends BaseActivity<UserActivityAccountSecurityBinding> {
    /**
     * onActivityResult matches this code to recognise the Google sign-in result; Facebook results
     * are routed through the callback manager instead.
     */
    public final static int REQUEST_CODE_GOOGLE_SIGN_IN = 9001;
    /**
     * A new client is created on each Google sign-in attempt and kept here so the account can be
     * signed out after its token is read.
     */
    public GoogleSignInClient googleSignInClient;

    /**
     * Set in onCreate; forwarding and release both null-check it before use.
     */
    public CallbackManager facebookCallbackManager;

    /**
     * Fetches the provider options from the server, and on success the list drives the link rows.
     * On error both rows stay hidden and unclickable, as onCreate left them.
     */
    private void loadLinkedAccounts(){
        ServiceApi.fetchList(this, new Callback<BasicResponse<List<Option>>>(this){
            @Override
            public void onSuccess(Response<BasicResponse<List<Option>>> response) {
                super.onSuccess(response);
                updateLinkStatus(response.body().getData());
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    /**
     * One registered callback handles the Facebook login results for this activity. The success
     * and error paths both call logOut, so the next link attempt starts a fresh login.
     */
    private void initFacebookLogin(){
        facebookCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
                ToastUtils.error(AccountSecurityActivity.this, getString(R.string.user_sign_in_auth_failure_facebook)).show();
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(LoginResult result) {
                // The token is sent only if the result, its access token and the token string are
                // all non-null; the user id comes from the same access token.
                if(result != null && result.getAccessToken() != null && result.getAccessToken().getToken() != null) {
                    bindFacebookToken(result.getAccessToken().getToken(),result.getAccessToken().getUserId());
                }else{
                    ToastUtils.error(AccountSecurityActivity.this, getString(R.string.user_sign_in_auth_failure_facebook)).show();
                }
                LoginManager.getInstance().logOut();
            }
        });
    }

    /**
     * Must run for every activity result, because the Facebook SDK delivers its login result
     * through this manager rather than through a request code checked here.
     */
    private void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if(facebookCallbackManager != null){
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks the server to unlink the given provider. On success it resets the matching row to Link,
     * so the next tap on that row starts a bind.
     */
    private void unbindAccount(String provider){
        showLoading();
        ServiceApi.updateSetting(this,new ProviderRequest(provider), new Callback<BasicResponse<Void>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Void>> response) {
                super.onSuccess(response);
                ToastUtils.success(AccountSecurityActivity.this,getResources().getString(R.string.unbind_success)).show();
                // Only "google" and "facebook" update a row; any other provider value shows the
                // success toast and leaves the UI as it is.
                if(TextUtils.equals(provider,"google")){
                    binding.linkGoogleText.setText(R.string.user_Link);
                    binding.linkGoogleText.setSelected(false);
                }else if(TextUtils.equals(provider,"facebook")){
                    binding.linkFacebookText.setText(R.string.user_Link);
                    binding.linkFacebookText.setSelected(false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Error code 63 shows the unbind-failed hint; every other code shows the generic
                // retry message.
                if(code == 63){
                    ToastUtils.error(AccountSecurityActivity.this, getResources().getString(R.string.unbind_failed_hint)).show();
                }else {
                    ToastUtils.error(AccountSecurityActivity.this, getResources().getString(R.string.net_error_click_again)).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the loading indicator shown at the start of unbindAccount.
                hideLoading();
            }
        });
    }

    /**
     * Unregistering in onDestroy keeps the LoginManager singleton from holding this activity's
     * callback after the activity is gone.
     */
    private void releaseFacebookCallback() {
        if(facebookCallbackManager != null){
            LoginManager.getInstance().unregisterCallback(facebookCallbackManager);
        }
    }

    /**
     * Matches options by label. For example, an entry labelled "google" with selected true turns
     * the Google row into an Unlink button. Labels that match neither provider are ignored, and a
     * provider missing from the list keeps its current state.
     */
    private void updateLinkStatus(List<Option> options){
        for(int i =0; i < options.size(); i++){
            if(TextUtils.equals(options.get(i).label,"facebook")){
                if(options.get(i).selected){
                    binding.linkFacebookText.setSelected(true);
                    binding.linkFacebookText.setText(R.string.user_Unlink);
                }else{
                    binding.linkFacebookText.setSelected(false);
                    binding.linkFacebookText.setText(R.string.user_Link);
                }
            }
            if(TextUtils.equals(options.get(i).label,"google")){
                if(options.get(i).selected){
                    binding.linkGoogleText.setSelected(true);
                    binding.linkGoogleText.setText(R.string.user_Unlink);
                }else{
                    binding.linkGoogleText.setSelected(false);
                    binding.linkGoogleText.setText(R.string.user_Link);
                }
            }
        }
        // The rows become clickable and visible only here, after a successful fetch, so clicks act
        // on state set from server data.
        binding.linkGoogleText.setClickable(true);
        binding.linkFacebookText.setClickable(true);
        binding.facebookLayout.setVisibility(View.VISIBLE);
        binding.googleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public UserActivityAccountSecurityBinding createBinding() {
        return UserActivityAccountSecurityBinding.inflate(getLayoutInflater());
    }

    private void loginWithFacebook(){
        // Uses the native Facebook app when available and otherwise falls back to the web dialog,
        // requesting the public_profile and user_gender read permissions.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(AccountSecurityActivity.this, Arrays.asList("public_profile","user_gender"));
    }

    /**
     * Sends the Facebook access token and user id to the server. Success marks the Facebook row as
     * linked; failure only shows a toast.
     */
    private void bindFacebookToken(String accessToken, String userId){
        showLoading();
        ServiceApi.sendAccountRequest(AccountSecurityActivity.this, new RequestEnvelope(accessToken, userId), new Callback<BasicResponse<Void>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Void>> response) {
                super.onSuccess(response);
                ToastUtils.success(AccountSecurityActivity.this,getResources().getString(R.string.bind_success)).show();
                binding.linkFacebookText.setText(R.string.user_Unlink);
                binding.linkFacebookText.setSelected(true);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.error(AccountSecurityActivity.this,getResources().getString(R.string.bind_failed)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    private void signInWithGoogle() {
        // Requests an ID token and the email; the ID token is what bindGoogleToken later sends to
        // the server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail().build();
        // Stored in the field so onActivityResult can sign this client out once the token has been
        // taken.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN);
    }

    /**
     * Works the same way as bindFacebookToken but sends only the Google ID token, and on success
     * marks the Google row as linked.
     */
    private void bindGoogleToken(String idToken) {
        showLoading();
        ServiceApi.sendBookmarkRequest(AccountSecurityActivity.this, new RequestLocaleBody(idToken), new Callback<BasicResponse<Void>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Void>> response) {
                super.onSuccess(response);
                ToastUtils.success(AccountSecurityActivity.this,getResources().getString(R.string.bind_success)).show();
                binding.linkGoogleText.setText(R.string.user_Unlink);
                binding.linkGoogleText.setSelected(true);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.error(AccountSecurityActivity.this,getResources().getString(R.string.bind_failed)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Dispatches the three tappable rows by view id. A selected provider text means the account is
     * linked, so a tap unlinks it; otherwise the tap starts that provider's sign-in. The password
     * row opens the change or the set mode, depending on whether the user already has a password.
     */
    public void onAccountClick(View view) {
        if(view.getId() == R.id.tv_link_facebook){
            if(binding.linkFacebookText.isSelected()){
                unbindAccount("facebook");
            }else{
                loginWithFacebook();
            }
        }else if(view.getId() == R.id.tv_link_google){
            if(binding.linkGoogleText.isSelected()){
                unbindAccount("google");
            }else{
                signInWithGoogle();
            }
        }else if(view.getId() == R.id.ll_modify_password){
            if(UserManager.getInstance().hasPassword()) {
                SetPasswordActivity.startChangePassword(this);
            }else {
                SetPasswordActivity.startSetPassword(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first and for every request code, because the Facebook result is not
        // identified by REQUEST_CODE_GOOGLE_SIGN_IN.
        forwardActivityResult(requestCode, resultCode, data);


        if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            // getResult throws ApiException when Google sign-in did not succeed, which lands in
            // the catch and shows the Google failure toast.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                bindGoogleToken(account.getIdToken());
                // Signing out right after sending the token clears the cached Google account, so a
                // later link attempt asks for an account again.
                if(googleSignInClient!=null){
                    googleSignInClient.signOut();
                }
            } catch (ApiException e) {
                Logger.error("AppDebug", "Google sign in failed", e);
                ToastUtils.error(this, getString(R.string.user_sign_in_auth_failure_google)).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any click can start a Facebook login, so the callback is in place when
        // the login result arrives.
        initFacebookLogin();
        getTitleBar().setTitle(getResources().getString(R.string.user_Account_and_security));
        binding.accountText.setText(UserManager.getInstance().getAccount());
        loadLinkedAccounts();
        // Both rows start hidden and disabled because the choice between link and unlink depends
        // on server state; updateLinkStatus enables and shows them.
        binding.linkGoogleText.setClickable(false);
        binding.linkFacebookText.setClickable(false);
        binding.facebookLayout.setVisibility(View.GONE);
        binding.googleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseFacebookCallback();
    }
}
