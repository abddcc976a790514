/* Stand-in for Google Sign-In (see GoogleSignIn): the signed-in Google account. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /**
     * An unsigned JWT (alg "none") whose claims are iss, aud (the client id given to requestIdToken), sub
     * (the account's id), email, iat and exp; null unless an ID token was requested.
     */
    public String getIdToken() {
        return idToken;
    }
}
