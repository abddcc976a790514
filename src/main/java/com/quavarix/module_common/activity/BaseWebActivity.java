/*
 * Base activity that shows a URL from the launch extras in a WebView created in code, with an
 * animated progress bar and optional pull-to-refresh. onCreate reads url, title and flags from the
 * extras and finishes at once when url is missing. It then sets the layout and calls initView,
 * which wires WebViewHelper, BrowserWebClient and a BrowserChromeClient subclass. Lifecycle
 * callbacks pass pause, resume, release, back-key handling and state saving to the helper and the
 * WebView, and activity results go to the chrome client. Subclasses reuse the parsed fields, such
 * as deepLink.
 */
package com.quavarix.module_common.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.R;

import app.browser.BrowserChromeClient;
import app.browser.BrowserWebClient;
import app.browser.WebViewHelper;

public class BaseWebActivity extends BaseActivity {

    public ProgressBar progressBar;
    public FrameLayout contentLayout;
    public RefreshLayout refreshLayout;
    public WebView webView;
    public WebViewHelper webViewHelper;
    public BrowserWebClient webClient;
    public BrowserChromeClient chromeClient;
    public String url, title;
    /**
     * Set from the extras in onCreate before initView. The values here are used as getBoolean
     * defaults, so they apply when an extra is absent.
     */
    public boolean progressBarEnabled = true;
    /**
     * refreshEnabled stays false unless isEnableRefresh is passed. payMode makes onKeyDown skip
     * WebView back navigation.
     */
    public boolean refreshEnabled, payMode;
    public String deepLink;

    private void initView() {
        contentLayout = findViewById(R.id.fl_content);
        progressBar = findViewById(R.id.progressbar);
        // The WebView is built with the activity context and added to fl_content. The progress bar
        // is then raised above it so the bar is not covered.
        webView = new WebView(BaseWebActivity.this);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        contentLayout.addView(webView);
        progressBar.bringToFront();
        webViewHelper = new WebViewHelper(this, webView);
        webClient = new BrowserWebClient(this);
        chromeClient = new BrowserChromeClient(this, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // When disabled, the bar's visibility is left unchanged, but its progress is still
                // animated below.
                if (progressBarEnabled) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Progress never goes backwards: 40 arriving after 70 is ignored. A repeated 100
                // while the bar is already at 100 starts no new animation.
                if (progressBar.getProgress() > newProgress) {
                    return;
                }
                if (progressBar.getProgress() == 100 && newProgress == 100) {
                    return;
                }
                // Animates the "progress" property from its current value to newProgress over 500
                // ms.
                ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", newProgress);
                animator.setDuration(500);
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // At 100 the bar fades out over 500 ms, then is hidden and reset to 0, so
                        // the next load animates up from zero.
                        if (progressBar.getProgress() == 100) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(500);
                            progressBar.startAnimation(alphaAnimation);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    progressBar.setVisibility(View.GONE);
                                    progressBar.setProgress(0);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                        }
                    }
                });
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title from the extras takes precedence; page titles are shown only when none
                // was passed.
                if (BaseWebActivity.this.title == null) {
                    getTitleBar().setTitle(title);
                }
            }
        };
        webViewHelper.configure();
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(chromeClient);
        refreshLayout = findViewById(R.id.srl_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                BaseWebActivity.this.onRefresh(refreshLayout);
            }
        });
        // Pull-to-refresh reloads through onRefresh and loadPage, and is enabled only when
        // isEnableRefresh was true.
        refreshLayout.setEnableRefresh(refreshEnabled);
    }

    /**
     * Reloads url into the WebView. finishRefresh(1000) is called whether or not the WebView
     * exists, ending the refresh indicator after a 1000 ms delay.
     */
    public void loadPage() {
        if (webView != null) {
            webView.loadUrl(url);
        }
        refreshLayout.finishRefresh(1000);
    }

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chromeClient.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent has no extras. getString then throws, the
        // exception is caught below, and the activity finishes, just as it does for a missing url.
        Bundle bundle = getIntent().getExtras();
        try {
            url = bundle.getString("url");
            if (url == null) {
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // Reached only when both the bundle and url were present. Each read falls back to the
        // field's current value.
        title = bundle.getString("title", title);
        progressBarEnabled = bundle.getBoolean("isProgressBar", progressBarEnabled);
        refreshEnabled = bundle.getBoolean("isEnableRefresh", refreshEnabled);
        payMode = bundle.getBoolean("isPay", payMode);
        deepLink = bundle.getString("deepLink");
        setContentView(R.layout.common_activity_web);
        // Shows the passed title, or a loading placeholder that onReceivedTitle later replaces
        // with the page title.
        getTitleBar().setTitle(title == null ? getString(R.string.common_title_web_loading) : title);
        initView();
        // On recreation the WebView's saved state is restored instead of loading url again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadPage();
        }
    }

    @Override
    public ViewBinding createBinding() {
        // No binding is created; the layout comes from setContentView in onCreate.
        return null;
    }

    @Override
    public void onDestroy() {
        // The null check covers onCreate finishing before initView ran. Clearing the field
        // afterwards stops a second release call.
        if (webViewHelper != null) {
            webViewHelper.release();
            webViewHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (payMode) {
            return super.onKeyDown(keyCode, event); //返回键可关闭支付界面
        }
        // The helper sees the key first. When it reports the key handled, the default handling is
        // skipped.
        if (webViewHelper.handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webViewHelper != null) {
            webViewHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webViewHelper != null) {
            webViewHelper.resume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null when onCreate finished early, so nothing is saved in that case.
        if (webView != null) {
            webView.saveState(outState);
        }
    }
}
