/*
 * A static helper that rejects a web page prompt by throwing an exception carrying the app's
 * localized low-version message.
 */
package app.storage;

import android.content.Context;
import android.webkit.JsPromptResult;

import app.res.ResourceIds;

public class WebPromptUtils {
    /**
     * Constructing this class always throws, so it is used only through its static method.
     */
    public WebPromptUtils(){ throw new UnsupportedOperationException("cannot be instantiated"); }

    // 始终以版本过低提示抛出异常
    public static void failUnsupported(Context context, String msg, final JsPromptResult result) throws NullPointerException {
        throw new RuntimeException( context.getString( ResourceIds.common_version_low_prompt ) );
    }
}
