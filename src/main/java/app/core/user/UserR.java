package app.core.user;

import com.quavarix.module_main.R;

/** The app's resource ids (the one merged R) under the names the user pages use. */
public final class UserR {
    private UserR() {
    }

    public static class anim extends R.anim {
    }

    public static class color extends R.color {
    }

    public static class id extends R.id {
    }

    public static class string extends R.string {
    }
}
