/*
 * Route paths for the chat module. Each path is "/chat", then an optional middle segment, then a
 * BaseRoute suffix, so CHAT_LIST_FRAGMENT resolves to "/chat/list/fragment".
 */
package app.route;

/**
 * 路由列表
 *
 */
@SuppressWarnings("unused")
public class ChatRoutes extends BaseRoute {

    public static final String CHAT = "/chat";
    public static final String CHAT_SERVICE = CHAT + SERVICE;
    public static final String CHAT_LIST_FRAGMENT = CHAT + "/list" + FRAGMENT;
    public static final String CHAT_SOCIAL_CONTACT_ACTIVITY = CHAT + "/social_contact" + ACTIVITY;
    public static final String CHAT_SOCIAL_CONTACT_VIDEO_ACTIVITY = CHAT + "/social_contact_video" + ACTIVITY;
    public static final String CHAT_SOCIAL_CONTACT_AUDIO_ACTIVITY = CHAT + "/social_contact_audio" + ACTIVITY;

    /**
     * A key name, not a path, so it has no prefix or suffix.
     */
    public static final String JUMP_INTO_CHAT_ACT = "jump_into_chat_act";

}
