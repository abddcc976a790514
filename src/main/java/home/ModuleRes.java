package home;

import com.quavarix.module_main.R;

/** The app's resource ids (the one merged R) under the names the home module uses. */
public final class ModuleRes {
    private ModuleRes() {
    }

    public static class ArrayRes extends R.array {
    }

    public static class DimenRes extends R.dimen {
    }

    public static class DrawableRes extends R.drawable {
    }

    public static class DrawableRes2 extends R.drawable {
    }

    public static class IdRes extends R.id {
    }

    public static class LayoutRes extends R.layout {
    }

    public static class StringRes extends R.string {
    }

    public static class StringRes2 extends R.string {
    }

    public static class StyleRes extends R.style {
    }
}
