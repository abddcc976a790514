/*
 * Route paths for the user module, each "/user" plus optional segments plus a BaseRoute suffix.
 * Several paths join two segments, such as "/user/login/vip/activity". The class also holds a
 * class-name string and plain key names, which are not paths.
 */
package app.route;

/**
 * 路由列表
 *
 */
@SuppressWarnings("unused")
public class UserRoutes extends BaseRoute {

    public static final String USER = "/user";
    public static final String USER_SERVICE = USER + SERVICE;
    public static final String USER_MINE_FRAGMENT = USER + "/mine" + FRAGMENT;
    public static final String USER_SIGN_IN_ACTIVITY = USER + "/sign_in" + ACTIVITY;
    /**
     * A fully qualified class name, not a route path. It must match that class's package and name
     * exactly, or any lookup by this string will fail.
     */
    public static final String SIGN_IN_ACTIVITY_CLASS = "com.quavarix.module_user.activity.SignInActivity";
    /**
     * Two segments joined: "/user/register/step1/activity".
     */
    public static final String USER_REGISTER_STEP1_ACTIVITY = USER + "/register" + "/step1" + ACTIVITY;
    public static final String USER_REGISTER_STEP2_ACTIVITY = USER + "/register" + "/step2" + ACTIVITY;
    public static final String USER_LOGIN_ACCOUNT_ACTIVITY = USER + "/login" + "/account" + ACTIVITY;
    public static final String USER_LOGIN_DIAMOND_ACTIVITY = USER + "/login" + "/diamond" + ACTIVITY;
    public static final String USER_LOGIN_VIP_ACTIVITY = USER + "/login" + "/vip" + ACTIVITY;
    public static final String USER_REPORT_ACTIVITY = USER + "/report" + ACTIVITY;
    public static final String USER_DETAIL_ACTIVITY = USER + "/detail" + ACTIVITY;
    public static final String USER_PAY_ACTIVITY = USER + "/pay" + ACTIVITY;
    /**
     * This key and the ones below are bare names with no prefix or suffix.
     */
    public static final String USER_STRING_ID = "userStringId";

    public static final String POSITION = "position";
    public static final String GOODS = "goods";

}
