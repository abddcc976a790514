package core.app.base.util;

/** Whether the audio call screen has been destroyed (true while none is open). */
public class AppState {
    public static boolean isActivityDestroyed = true;
}
