package app.client.common;

import com.quavarix.module_main.R;

/** The app's resource ids (the one merged R) under the names the picture and video code use. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static class anim extends R.anim {
    }

    public static class color extends R.color {
    }

    public static class dimen extends R.dimen {
    }

    public static class drawable extends R.drawable {
    }

    public static class mipmap extends R.mipmap {
    }
}
