package app.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavarix.module_base.MyApplication;

import app.remote.model.Product;
import app.remote.model.UserProfile;

/**
 * The signed-in user: profile and session token, kept in SharedPreferences so that the next start
 * signs in again. The token authorises the app's requests and, with the profile's phone as the
 * account, the IM login.
 */
public class UserManager {
    private static final String PREFS = "user_manager";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final UserManager INSTANCE = new UserManager();

    private final Gson gson = new Gson();
    private UserProfile user;
    private String token;
    private boolean registration;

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

    public UserProfile getCurrentUser() {
        return user;
    }

    /** Stores a login (true) or a registration (false) result. */
    public void saveLoginResult(Product product, boolean login) {
        user = product.getOwner();
        token = product.getSubtitle();
        registration = !login;
        prefs().edit().putString(KEY_USER, gson.toJson(user)).putString(KEY_TOKEN, token).apply();
    }

    /** Whether the session of this run began with a registration rather than a login. */
    public boolean isRegistration() {
        return registration;
    }

    public void logout() {
        user = null;
        token = null;
        prefs().edit().clear().apply();
    }
}
