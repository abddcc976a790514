package app.client.base.util;

/**
 * The app's theme: the light theme unless the dark one is switched on.
 */
public final class ThemeConfig {
    public static boolean darkMode = false;

    private ThemeConfig() {
    }
}
