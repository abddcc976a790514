package app.user;

import com.quavarix.module_main.R;

/** The app's resource ids (the one merged R) under the names the user module uses. */
public final class Resources {
    private Resources() {
    }

    public static class Anim extends R.anim {
    }

    public static class Animation extends R.anim {
    }

    public static class Drawable extends R.drawable {
    }

    public static class Drawables extends R.drawable {
    }

    public static class Id extends R.id {
    }

    public static class Layout extends R.layout {
    }

    public static class Mipmap extends R.mipmap {
    }

    public static class StringArray extends R.array {
    }

    public static class Strings extends R.string {
    }
}
