package main;

import com.quavarix.module_main.R;

/** The app's resource ids (the one merged R) under the names the main module uses. */
public final class AppResources {
    private AppResources() {
    }

    public static class Anim extends R.anim {
    }

    public static class Id extends R.id {
    }

    public static class Layout extends R.layout {
    }
}
