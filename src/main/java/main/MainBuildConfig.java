/*
 * Fixed build constants for the main module: a release build of the prod flavour with debugging
 * turned off.
 */
package main;

public final class MainBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavarix.module_main";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
