/*
 * Paths for the shared web and video player screens, for example "/common/videoPlayer/activity",
 * plus two key names for video and cover URLs.
 */
package app.route;

/**
 * 路由列表
 *
 */
@SuppressWarnings("unused")
public class CommonRoutes extends BaseRoute {

    public static final String COMMON = "/common";
    public static final String COMMON_WEB_ACTIVITY = COMMON + "/web" + ACTIVITY;
    public static final String COMMON_VIDEO_PLAYER_ACTIVITY = COMMON + "/videoPlayer" + ACTIVITY;
    public static final String GO_TO_VIDEO_PLAYER_VIDEO_URL = "go_to_video_player_video_url";
    public static final String GO_TO_VIDEO_PLAYER_COVER_URL = "go_to_video_player_cover_url";

}
