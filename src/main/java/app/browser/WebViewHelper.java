/*
 * Sets up a WebView owned by a FragmentActivity for in-app browsing and tears it down afterwards.
 * configure appends an app version suffix to the user agent and sets cache, layout, zoom, storage
 * and file-access options. It also exposes a JsTools object to page scripts as nativeApi and
 * installs a download listener that asks the user before handing a download URL to an external
 * browsable activity. The activity forwards back key presses to handleBackKey and lifecycle events
 * to pause, resume and release. pause and resume tolerate a released WebView, while handleBackKey
 * expects one that has not been released.
 */
package app.browser;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.quavarix.module_common.tools.JsTools;

import app.core.base.util.AppUtils;
import app.core.base.util.ScreenUtils;
import app.module.common.R;

public class WebViewHelper {

    public FragmentActivity activity;
    public WebView webView;
    public AlertDialog dialog;

    public WebViewHelper(FragmentActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    // 安装下载监听器
    private void installDownloadListener() {
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    // Only one prompt exists at a time: a download started while the dialog is
                    // showing is ignored. The dismiss listener below clears the field so the next
                    // download builds a fresh dialog.
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                    if (dialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getString(R.string.common_alert_dialog_browser_download_prompt_title))
                                .setMessage(activity.getString(R.string.common_alert_dialog_browser_download_prompt_content))
                                .setPositiveButton(activity.getString(R.string.common_alert_dialog_browser_download_prompt_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                })
                                .setNegativeButton(activity.getString(R.string.common_alert_dialog_browser_download_prompt_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        try {
                                            // Hands the download URL to whatever activity handles
                                            // browsable VIEW intents; if none exists, the
                                            // exception is only printed.
                                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                            intent.addCategory("android.intent.category.BROWSABLE");
                                            activity.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        dialog = builder.create();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                dialog = null;
                            }
                        });
                        dialog.show();
                        // The width is set after show and written back through setAttributes,
                        // stretching the dialog to the full screen width.
                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.width = ScreenUtils.getScreenWidth(dialog.getContext());
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        });
    }

    // 设置自定义UA
    private void setUserAgent() {
        // With version name 2.1.0 and code 45 the suffix is " FlippedAndroid/2.1.0_45", appended
        // after a space to the WebView's current user agent. Each call appends again, so configure
        // should run once per WebView.
        String ua = String.format(" FlippedAndroid/%s",
                AppUtils.getVersionName(activity) + "_" + AppUtils.getVersionCode(activity));
        webView.getSettings().setUserAgentString(
                webView.getSettings().getUserAgentString() + ua);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configure() {
        setUserAgent();

        /**
         * 设置缓存
         */
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        /**
         * 设置自适应屏幕大小
         */
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /**
         * 设置允许js利用windows.open 打开
         */
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         * file协议获取内容是否是同源
         */
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        /**
         * 设置是否保存密码
         */
        webView.getSettings().setSavePassword(false);
        /**
         * webview 文件访问
         */
        webView.getSettings().setAllowFileAccess(false);
        /**
         * 启用DOM存储
         */
        webView.getSettings().setDomStorageEnabled(true);
        /**
         * 设置表单数据
         */
        webView.getSettings().setSaveFormData(false);

        // 设置不支持缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        /**
         * 设置宽视口
         */
        webView.getSettings().setUseWideViewPort(true);

        // 启用应用缓存
        webView.getSettings().setAppCacheEnabled(true);
        /**
         *  设置缩放比例
         */
        webView.getSettings().setLoadWithOverviewMode(true);
        // JavaScript must be enabled for page scripts to reach the nativeApi object registered
        // next.
        webView.getSettings().setJavaScriptEnabled(true);
        // 添加Js接口
        webView.addJavascriptInterface(new JsTools(activity, webView), "nativeApi");

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        installDownloadListener();
    }

    /**
     * Clears history, detaches the view from its parent, blanks and stops the page, and drops the
     * clients before destroy. Clearing the field afterwards turns pause and resume into no-ops,
     * and a second release into a no-op too.
     */
    public void release() {
        if (webView != null) {
            webView.clearHistory();
            // The cast fails when the view has no parent, and the empty catch lets teardown
            // continue.
            try {
                ((ViewGroup) webView.getParent()).removeView(webView);
            } catch (Exception e) {

            }
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.clearFormData();
            webView.clearSslPreferences();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public boolean handleBackKey(int code, KeyEvent event) {
        // Back is consumed only while the WebView has history to return to; returning false lets
        // the activity handle the key itself.
        if ((code == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void pause() {
        if (webView != null)
            webView.onPause();
    }

    public void resume() {
        if (webView != null)
            webView.onResume();
    }

}
