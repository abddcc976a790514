/*
 * Builds short-duration toasts. Every variant, whether named success, error, info or warning, ends
 * in the same plain Toast.makeText call, so the name does not change how the toast looks.
 */
package app.core.base.ui.toast;

import android.content.Context;
import android.widget.Toast;

import com.quavarix.module_base.MyApplication;

/**
 * Short toasts. The methods taking a Context return the toast for the caller to show; the others show it at
 * once through the application context.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static Toast makeText(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message) {
        return makeText(context, message);
    }

    public static Toast error(Context context, CharSequence message) {
        return makeText(context, message);
    }

    public static Toast info(Context context, CharSequence message) {
        return makeText(context, message);
    }

    public static Toast warning(Context context, CharSequence message) {
        return makeText(context, message);
    }

    public static void showToast(CharSequence message) {
        // Uses the application context, so no activity is needed. Toast.makeText throws on a
        // thread without a Looper, so this is meant for the main thread.
        makeText(MyApplication.getContext(), message).show();
    }

    public static void showToast(int messageRes) {
        // The resource id is resolved to its string first; an unknown id makes getString throw
        // Resources.NotFoundException.
        showToast(MyApplication.getContext().getString(messageRes));
    }

    public static void showSuccess(CharSequence message) {
        showToast(message);
    }

    public static void showSuccess(int messageRes) {
        showToast(messageRes);
    }

    public static void showError(CharSequence message) {
        showToast(message);
    }

    public static void showError(int messageRes) {
        showToast(messageRes);
    }

    public static void showWarning(int messageRes) {
        showToast(messageRes);
    }
}
