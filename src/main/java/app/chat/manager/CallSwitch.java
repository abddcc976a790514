package app.chat.manager;

/** Whether a strategy call may be shown now: false while one is on screen. */
public class CallSwitch {
    public static boolean enabled = true;
}
