package app.lib.base.util;

/** Whether voice messages may be played. */
public class AudioConfig {
    public static boolean enabled = true;
}
