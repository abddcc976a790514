/*
 * Show module paths, each "/show" plus a bare suffix, for example "/show/fragment".
 */
package app.route;

/**
 * 路由列表
 *
 */
@SuppressWarnings("unused")
public class ShowRoutes extends BaseRoute {

    public static final String SHOW = "/show";
    public static final String SHOW_SERVICE = SHOW + SERVICE;
    public static final String SHOW_FRAGMENT = SHOW + FRAGMENT;

}
