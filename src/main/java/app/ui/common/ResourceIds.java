package app.ui.common;

import com.quavarix.module_main.R;

/** The app's resource ids (the one merged R) under the names the common views use. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static class AppResources extends R.string {
    }

    public static class Drawable extends R.drawable {
    }

    public static class IdRes extends R.id {
    }

    public static class LayoutRes extends R.layout {
    }

    public static class Styleable extends R.styleable {
    }
}
