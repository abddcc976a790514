/*
 * Route paths for the demo module. Every path starts with "/demo" and ends with a BaseRoute
 * suffix. A middle segment may itself contain slashes, so DEMO_ONE_FRAGMENT_MANAGER_ACTIVITY
 * becomes "/demo/one/fragment/manager/activity". The service path is the only one without a middle
 * segment.
 */
package app.route;

/**
 * 路由列表
 *
 */
@SuppressWarnings("unused")
public class DemoRoutes extends BaseRoute {

    public static final String DEMO = "/demo";
    /**
     * Resolves to "/demo/service".
     */
    public static final String DEMO_SERVICE = DEMO + SERVICE;
    public static final String DEMO_ENTER_ACTIVITY = DEMO + "/enter" + ACTIVITY;
    public static final String DEMO_API_ACTIVITY = DEMO + "/api" + ACTIVITY;
    public static final String DEMO_PULL_REFRESH_ACTIVITY = DEMO + "/pull_refresh" + ACTIVITY;
    public static final String DEMO_PICTURE_SELECTOR_ACTIVITY = DEMO + "/picture_selector" + ACTIVITY;
    public static final String DEMO_PERMISSION_ACTIVITY = DEMO + "/permission" + ACTIVITY;
    public static final String DEMO_AUTO_SIZE_ACTIVITY = DEMO + "/auto_size" + ACTIVITY;
    public static final String DEMO_AVATAR_ACTIVITY = DEMO + "/avatar" + ACTIVITY;
    public static final String DEMO_PARAM_ACTIVITY = DEMO + "/param" + ACTIVITY;
    public static final String DEMO_TOAST_ACTIVITY = DEMO + "/toast" + ACTIVITY;
    public static final String DEMO_CALL_ACTIVITY = DEMO + "/call" + ACTIVITY;
    /**
     * Resolves to "/demo/user/profile/activity". The next path inserts "/two" before the suffix,
     * giving "/demo/user/profile/two/activity".
     */
    public static final String DEMO_USER_PROFILE_ACTIVITY = DEMO + "/user/profile" + ACTIVITY;
    public static final String DEMO_USER_PROFILE_TWO_ACTIVITY = DEMO + "/user/profile/two" + ACTIVITY;
    public static final String DEMO_VIEW_PAGER_ACTIVITY = DEMO + "/view_pager" + ACTIVITY;
    public static final String DEMO_ONE_FRAGMENT_MANAGER_ACTIVITY = DEMO + "/one/fragment/manager" + ACTIVITY;
    /**
     * Fragment paths end in "/fragment", for example "/demo/home/fragment".
     */
    public static final String DEMO_HOME_FRAGMENT = DEMO + "/home" + FRAGMENT;
    public static final String DEMO_MY_FRAGMENT = DEMO + "/my" + FRAGMENT;

}
