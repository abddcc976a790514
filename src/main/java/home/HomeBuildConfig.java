/*
 * Fixed build constants for the home module: a release build of the prod flavour with debugging
 * turned off.
 */
package home;

public final class HomeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavarix.module_home";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
