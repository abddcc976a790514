package chat.config;

import com.quavarix.module_main.R;

/** The app's resource ids (the one merged R) under the names the chat module uses. */
public final class R2 {
    public static final int net_error_click_again = R.string.net_error_click_again;

    private R2() {
    }

    public static class ColorRes extends R.color {
    }

    public static class DrawableRes extends R.drawable {
    }

    public static class StringRes extends R.string {
    }

    public static class id extends R.id {
    }

    public static class layout extends R.layout {
    }

    public static class mipmap extends R.mipmap {
    }

    public static class string extends R.string {
    }
}
