/*
 * Bridge object exposed to a WebView's JavaScript. Its annotated methods open ARouter routes,
 * close the activity, show toasts, and hand back the API URL, the user agent and the user token.
 * WebView calls these methods off the UI thread, so each method that touches views posts its work
 * through runOnUiThread and returns at once. Opening routes and reading the token are both gated
 * by isTrustedPage, which compares the page currently shown with HttpConstants.API_URL. @Keep
 * keeps the methods through shrinking so that JavaScript can still find them by name.
 */
package com.quavarix.module_common.tools;

import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Keep;

import java.util.concurrent.FutureTask;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_common.activity.WebActivity;

import app.core.base.ui.toast.ToastUtils;
import app.core.common.R;
import app.config.HttpConstants;
import app.browser.UserManager;
import app.net.agent.UserAgent;

public class JsTools {

    public WebView webView;
    public FragmentActivity activity;

    public JsTools(FragmentActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    @Keep
    public boolean openActivity(final String url) {
        // The page check runs inside the UI runnable because WebView.getUrl must be read on the UI
        // thread. The method returns true before that check runs, so the return value does not say
        // whether the route opened.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTrustedPage(webView.getUrl())) {
                    ARouter.getInstance().build(Uri.parse(url)).navigation(getActivity());
                }
            }
        });
        return true;
    }

    @JavascriptInterface
    @Keep
    public void backByJS() {
        // Finishing the activity is posted to the UI thread, because this method is called from
        // the WebView's JavaScript thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getActivity().finish();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void backWithPayStatus(String status) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getActivity().finish();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void setPayStatus(String status) {

    }

    @JavascriptInterface
    @Keep
    public boolean showToast(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast is built from the application context rather than from the activity.
                ToastUtils.makeText(MyApplication.getInstance().getApplicationContext(), message).show();
            }
        });
        return true;
    }

    @JavascriptInterface
    @Keep
    public boolean showToastInfo(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.info(MyApplication.getInstance().getApplicationContext(), message).show();
            }
        });
        return true;
    }

    @JavascriptInterface
    @Keep
    public boolean showToastSuccess(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.success(MyApplication.getInstance().getApplicationContext(), message).show();
            }
        });
        return true;
    }

    @JavascriptInterface
    @Keep
    public boolean showToastWarning(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.warning(MyApplication.getInstance().getApplicationContext(), message).show();
            }
        });
        return true;
    }

    @JavascriptInterface
    @Keep
    public boolean showToastError(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.error(MyApplication.getInstance().getApplicationContext(), message).show();
            }
        });
        return true;
    }

    @JavascriptInterface
    @Keep
    public boolean async(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.info(getActivity(), getActivity().getString(R.string.common_version_low_prompt)).show();
            }
        });
        return true;
    }


    @JavascriptInterface
    @Keep
    public String getApiUrl() {
        // Returned directly, with no page check and no switch to the UI thread.
        return HttpConstants.API_URL;
    }

    @JavascriptInterface
    @Keep
    public String getToken() {
        // The URL is read by a FutureTask run on the UI thread, and task.get() blocks this bridge
        // thread until the task has run.
        FutureTask<String> task = new FutureTask<>(webView::getUrl);
        activity.runOnUiThread(task);
        try {
            if (!isTrustedPage(task.get())) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return UserManager.getInstance().getToken();
    }

    @JavascriptInterface
    @Keep
    public String getUA() {
        return UserAgent.getInstance().getUserAgent();
    }


    private FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Returns true only when the page and the API URL share the same host and scheme, compared
     * without regard to case; path, port and query are ignored. For example, an http page on the
     * API's https host gives false. A null URL, or a URL with no host or scheme, also gives false.
     */
    private boolean isTrustedPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri api = Uri.parse(HttpConstants.API_URL);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(api.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(api.getScheme());
    }

    @JavascriptInterface
    @Keep
    public void otherUpi() {
        // Only a WebActivity can start the UPI payment; in any other activity the call does
        // nothing.
        activity.runOnUiThread(()->{
            if (activity instanceof WebActivity) {
                 ((WebActivity)activity).launchUpiPayment();
            } 
        });
    }
}
