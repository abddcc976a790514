/*
 * Compile-time build constants for the user module, with the same fields and values as the show
 * module except the application identifier.
 */
package app.user;

public final class UserBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.quavarix.module_user";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int INVALID_VALUE = -1;

  public static final String EMPTY_STRING = "";
}
