/*
 * Home module paths: "/home/service" and "/home/fragment", with no middle segment.
 */
package app.route;

/**
 * 路由列表
 *
 */
@SuppressWarnings("unused")
public class HomeRoutes extends BaseRoute {

    public static final String HOME = "/home";
    public static final String HOME_SERVICE = HOME + SERVICE;
    public static final String HOME_FRAGMENT = HOME + FRAGMENT;

}
