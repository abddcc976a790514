/* Stand-in for Google Sign-In (see GoogleSignIn): starts a sign-in with one set of options. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInClient {
    /** The account used when the device has no Google account. */
    static final String DEVICE_ACCOUNT = "user@gmail.com";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * The sign-in screen's intent. No account picker can be shown here: the intent already carries the
     * device's first Google account (AccountManager type "com.google"), which is what the screen hands
     * back as its result data.
     */
    public Intent getSignInIntent() {
        Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
        String email = accounts.length > 0 ? accounts[0].name : DEVICE_ACCOUNT;
        String id = String.valueOf(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_ID, id)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, options.serverClientId != null ? idToken(id, email) : null);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    private String idToken(String id, String email) {
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", options.serverClientId)
                    .put("sub", id).put("email", options.email ? email : null).put("iat", now).put("exp", now + 3600);
            return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
