package app.core.base.util;

/** Off while a strategy call is on screen. */
public class ScreenGuard {
    public static boolean enabled = true;
}
