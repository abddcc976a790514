/*
 * Decides where the app goes at launch. It loads the saved user and sends anyone without a session
 * to sign-in. For a logged-in user it first logs into the NIM client when that client reports
 * UNLOGIN, then routes the intent to a chat or to MainActivity. The static firstLaunch flag splits
 * timing: the first creation in the process routes from onResume, while later ones route from
 * onCreate.
 */
package com.quavarix.module_main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;

import app.browser.UserManager;
import main.AppResources;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONException;
import org.json.JSONObject;

@Route(name = "Splash", path = "/main/splash/activity")
public class SplashActivity extends FragmentActivity implements CancelAdapt {

    /**
     * activity启动后的开关
     */
    public static boolean firstLaunch = true;
    /**
     * Set only while firstLaunch is true in onCreate and never cleared, so for this instance
     * onNewIntent skips autoLogin and onResume starts routing instead.
     */
    public boolean deferredLaunch = false;

    /**
     * Every NIM login callback goes through here, so routing continues after success, failure or
     * exception alike.
     */
    public static void routeAfterLogin(SplashActivity activity) {
        activity.routeByIntent();
    }

    /**
     * Shared by Branch init in onStart and reInit in onNewIntent; its body takes no action on the
     * parameters or error.
     */
    public Branch.BranchReferralInitListener branchCallback = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before any isLoggedIn check below, which reads the same UserManager instance.
        UserManager.getInstance().loadUser();
        if (savedInstanceState != null) {
            // The replacement carries no extras but is non-null, so routeByIntent cannot reach its
            // plain finish branch.
            setIntent(new Intent()); // 从堆栈恢复，不再处理Intent。
        }
        // Later launches route at once; the first waits for onResume so routing starts only once.
        if (!firstLaunch) {
            autoLogin();
        } else {
            deferredLaunch = true;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!deferredLaunch) {
            autoLogin();
        }
        // reInit runs only when the extra is present and true.
        if (intent != null && intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this)
                    .withCallback(branchCallback)
                    .reInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before routing, so only the first resume in the process routes here and
        // routeByIntent then sees false.
        if (firstLaunch) {
            firstLaunch = false;
            if (isLoggedIn()) {
                autoLogin();
            } else {
                openSignIn();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Branch init
        Branch.sessionBuilder(this)
                .withCallback(branchCallback)
                .withData(getIntent() != null ? getIntent().getData() : null)
                .init();
    }

    /**
     * An extra keyed by the service's current chat id goes to handleIntent; a chat intent opens
     * its chat from JSON; otherwise MainActivity opens, unless firstLaunch is false and the intent
     * is null.
     */
    private void routeByIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Looked up through ARouter on each call; when no service is returned, chat handling
            // is skipped.
            ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(this);
            if (service != null) {
                if (intent.hasExtra(service.getCurrentChatId())) {
                    service.handleIntent(intent, this);
                    finish();
                    return;
                } else if (service.isChatIntent(intent)) {
                    openChatFromJson(service.getChatIdFromIntent(intent), service);
                    return;
                }
            }
        }
        if (firstLaunch || intent != null) {
            openMainActivity();
        } else {
            finish();
        }
    }

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void openSignIn() {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.quavarix.module_user.activity.SignInActivity");
        startActivity(intent);
        finish();

    }

    /**
     * No session opens sign-in; NIM status UNLOGIN starts a login with the stored account and
     * token; any other status routes at once.
     */
    private void autoLogin() {
        if (!isLoggedIn()) {
            openSignIn();
        } else {
            if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
                String account = UserManager.getInstance().getAccount();
                String password = UserManager.getInstance().getToken();
                // A null or empty account or token cannot form a login, so sign-in opens instead.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    openSignIn();
                    return;
                }
                LoginInfo info = new LoginInfo(account, password);
                NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        routeAfterLogin(SplashActivity.this);
                    }

                    @Override
                    public void onFailed(int i) {
                        routeAfterLogin(SplashActivity.this);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        routeAfterLogin(SplashActivity.this);
                    }
                });
            } else {
                // 登录了，且已经链接上了
                routeByIntent();
            }
        }
    }

    private boolean isLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }

    /**
     * Opens the chat only when sId, sType and jump are all present and jump equals "chat";
     * {"sId":"42","sType":"1","jump":"chat"} opens chat 42. A missing key, another jump value or
     * unparsable text falls through to MainActivity.
     */
    private void openChatFromJson(String customJson, ChatService chatService) {
        try {
            JSONObject jsonOBject = new JSONObject(customJson);
            String sId = jsonOBject.has("sId") ? jsonOBject.getString("sId") : null;
            String sType = jsonOBject.has("sType") ? jsonOBject.getString("sType") : null;
            String jump = jsonOBject.has("jump") ? jsonOBject.getString("jump") : null;
            if (sId != null && sType != null && jump != null && jump.equals("chat")) {
                chatService.openChat(sId, this);
                finish();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        openMainActivity();
    }

    /**
     * Every exit path, including those inside routing, gets the same transition right after
     * finishing.
     */
    @Override
    public void finish() {
        super.finish();
        // 设置淡入淡出的过渡动画
        overridePendingTransition(AppResources.Anim.common_activity_fade_in, AppResources.Anim.common_activity_fade_out);
    }

}
