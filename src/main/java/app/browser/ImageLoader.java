package app.browser;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quavarix.module_common.utils.GlideApp;
import com.quavarix.module_common.utils.GlideRequests;

/**
 * The app's image loading: Glide with the app's module options (GlideApp, generated from
 * MyAppGlideModule). Requests follow the lifecycle of the context, fragment or view they start from.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static GlideRequests with(Context context) {
        return GlideApp.with(context);
    }

    public static GlideRequests with(Fragment fragment) {
        return GlideApp.with(fragment);
    }

    public static GlideRequests with(View view) {
        return GlideApp.with(view);
    }
}
