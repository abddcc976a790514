/*
 * Single debug screen path, which resolves to "/debug/activity".
 */
package app.route;

/**
 * 路由列表
 *
 */
@SuppressWarnings("unused")
public class DebugRoutes extends BaseRoute {

    public static final String DEBUG = "/debug";
    public static final String DEBUG_ACTIVITY = DEBUG + ACTIVITY;

}
