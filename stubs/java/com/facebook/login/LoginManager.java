/*
 * Stand-in for the Facebook SDK (com.facebook), a sign-in service that can't be had here: hands the app
 * the device's Facebook user so its own backend login runs. logInWithReadPermissions starts the login
 * screen for result (request code LOGIN_REQUEST_CODE) with an intent that already carries the user's id
 * and a new access token (no login screen can be shown here); the screen hands that intent back as its
 * result data. The CallbackManager turns RESULT_OK with that data into onSuccess, RESULT_CANCELED into
 * onCancel and anything else into onError.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    /** The Facebook user of this device. */
    static final String DEVICE_USER_ID = "100000000000001";
    private static final String EXTRA_TOKEN = "com.facebook.LoginFragment:Result.token";
    private static final String EXTRA_USER_ID = "com.facebook.LoginFragment:Result.userId";
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** No login screen is shown, so the behaviour is not used. */
    public LoginManager setLoginBehavior(LoginBehavior behavior) {
        return this;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent login = new Intent("com.facebook.LOGIN")
                .putExtra(EXTRA_TOKEN, "EAA" + UUID.randomUUID().toString().replace("-", ""))
                .putExtra(EXTRA_USER_ID, DEVICE_USER_ID);
        activity.startActivityForResult(login, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).register(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_TOKEN) != null) {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID))));
            } else {
                callback.onError(new FacebookException("Facebook login failed"));
            }
            return true;
        });
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        ((CallbackManagerImpl) callbackManager).unregister(LOGIN_REQUEST_CODE);
    }

    /** No Facebook session is kept on this device: nothing to end. */
    public void logOut() {
    }
}
