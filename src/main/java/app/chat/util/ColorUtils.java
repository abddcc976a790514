package app.chat.util;

import android.graphics.Color;

public class ColorUtils {
    /** Whether color is closer to target than to target's opposite (by RGB distance). */
    public static boolean isCloserTo(int target, int color) {
        int opposite = Color.rgb(255 - Color.red(target), 255 - Color.green(target), 255 - Color.blue(target));
        return distance(target, color) < distance(opposite, color);
    }

    private static int distance(int a, int b) {
        int r = Color.red(a) - Color.red(b);
        int g = Color.green(a) - Color.green(b);
        int bl = Color.blue(a) - Color.blue(b);
        return r * r + g * g + bl * bl;
    }
}
