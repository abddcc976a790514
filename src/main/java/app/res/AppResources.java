package app.res;

import com.quavarix.module_main.R;

/** The app's name as a resource id of the one merged R. */
public final class AppResources {
    public static final int flipped_app_name = R.string.flipped_app_name;

    private AppResources() {
    }
}
