/* Stand-in for the Facebook SDK (see LoginManager): how a login is shown (app, falling back to the web). */
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
