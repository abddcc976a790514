/*
 * Main module paths. MAIN_ACTIVITY is "/main/activity", and the splash screen adds one segment,
 * giving "/main/splash/activity".
 */
package app.route;

/**
 * 路由列表
 *
 */
@SuppressWarnings("unused")
public class MainRoutes extends BaseRoute {

    public static final String MAIN = "/main";
    public static final String MAIN_SERVICE = MAIN + SERVICE;
    public static final String MAIN_ACTIVITY = MAIN + ACTIVITY;
    public static final String MAIN_SPLASH_ACTIVITY = MAIN + "/splash" + ACTIVITY;

}
