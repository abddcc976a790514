package app.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;

import app.remote.model.Product;
import app.remote.model.UserProfile;
import app.route.callback.RouteArrivalCallback;

/**
 * The signed-in user: profile and session token, kept in SharedPreferences so that the next start
 * signs in again. The token authorises the app's requests and, with the profile's phone as the
 * account, the IM login. The last account's sign-in (its phone and, when it has one, its password, which the
 * server hands its owner as the profile's token) stays saved after logout, for the account login screen.
 */
public class UserManager {
    private static final String PREFS = "user_manager";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String SAVED = "user_manager_saved";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";
    private static final UserManager INSTANCE = new UserManager();

    private final Gson gson = new Gson();
    private UserProfile user;
    private String token;
    private boolean registration;
    private String pendingTitle;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void loadUser() {
        SharedPreferences prefs = prefs();
        user = gson.fromJson(prefs.getString(KEY_USER, null), UserProfile.class);
        token = prefs.getString(KEY_TOKEN, null);
    }

    public boolean isLoggedIn() {
        return user != null && !TextUtils.isEmpty(token);
    }

    public String getToken() {
        return token;
    }

    /** The IM account: the profile's phone, as the server hands it out at login. */
    public String getAccount() {
        return user == null ? null : user.getPhone();
    }

    /** The signed-in user's id, 0 when none. */
    public int getUserId() {
        return user == null ? 0 : (int) user.getUserId();
    }

    public UserProfile getCurrentUser() {
        return user;
    }

    /** Keeps the profile the server returned for the signed-in user; the session stays as it is. */
    public void cacheUser(UserProfile profile) {
        user = profile;
        prefs().edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    /** Stores a login (true) or a registration (false) result. */
    public void saveLoginResult(Product product, boolean login) {
        user = product.getOwner();
        token = product.getSubtitle();
        registration = !login;
        prefs().edit().putString(KEY_USER, gson.toJson(user)).putString(KEY_TOKEN, token).apply();
        saved().edit().putString(KEY_ACCOUNT, user.getPhone()).putString(KEY_PASSWORD, user.getToken()).apply();
    }

    private SharedPreferences saved() {
        return MyApplication.getContext().getSharedPreferences(SAVED, Context.MODE_PRIVATE);
    }

    public String getSavedAccount() {
        return saved().getString(KEY_ACCOUNT, null);
    }

    public String getSavedPassword() {
        return saved().getString(KEY_PASSWORD, null);
    }

    public boolean hasPassword() {
        return !TextUtils.isEmpty(getSavedPassword());
    }

    public void setSessionToken(String token) {
        this.token = token;
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    /** The title the server gave a login that still has to finish registration. */
    public void setPendingTitle(String title) {
        pendingTitle = title;
    }

    public String getPendingTitle() {
        return pendingTitle;
    }

    /** Whether the session of this run began with a registration rather than a login. */
    public boolean isRegistration() {
        return registration;
    }

    /** Clears the stored login and, where the chat service is there, signs the chat out too. */
    public void logout() {
        ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation();
        if (chatService != null) {
            chatService.clearUnread();
        }
        user = null;
        token = null;
        prefs().edit().clear().apply();
    }

    /** Logs out and returns to the sign-in screen, closing every other screen once it is reached. */
    public void logout(Context context) {
        logout();
        ARouter.getInstance().build("/user/sign_in/activity").navigation(context, new RouteArrivalCallback());
    }
}
