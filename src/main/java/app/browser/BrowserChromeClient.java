/*
 * Serves a WebView's file inputs and JavaScript prompts for a fragment activity. A file request
 * launches the chooser intent that WebView builds and keeps the page's callback in
 * filePathCallback. The host activity must forward its result to handleActivityResult before the
 * pick can complete. Every prompt is cancelled after the notice.
 */
package app.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.core.base.ui.toast.ToastUtils;
import app.storage.WebPromptUtils;

/**
 * The page's chrome: file inputs open the system picker (its result comes back through
 * handleActivityResult), and JavaScript prompts, which this app version does not serve, are
 * answered with the "version too low" notice.
 */
public class BrowserChromeClient extends WebChromeClient {

    public static final int FILE_CHOOSER_REQUEST = 1001;

    public FragmentActivity activity;
    public ValueCallback<Uri[]> filePathCallback;

    public BrowserChromeClient(FragmentActivity activity, WebView webView) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Only one chooser is pending at a time; an unanswered earlier one is answered with null
        // so its page is not left waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
        } catch (ActivityNotFoundException e) {
            filePathCallback = null;
            // With no app able to pick files, the callback is dropped and false reports that no
            // chooser was shown.
            return false;
        }
        return true;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) {
            return;
        }
        // parseResult gives null for a cancelled pick, so the page's input ends up with no file.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            WebPromptUtils.failUnsupported(activity, message, result);
        } catch (RuntimeException e) {
            // If the notice fails, its message is shown as a toast; either way the prompt is
            // cancelled, and returning true keeps WebView from showing its own dialog.
            ToastUtils.info(activity, e.getMessage()).show();
        }
        result.cancel();
        return true;
    }
}
