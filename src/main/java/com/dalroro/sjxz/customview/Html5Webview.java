/*
 * Sets up a WebView with JavaScript on and network images allowed, and from API 21 mixed content
 * in compatibility mode. It also lays a thin progress bar over the top edge. Each constructor
 * stores the context and runs init, which adds the bar as a child and installs both clients. The
 * chrome client then shows or hides the bar as the page loads.
 */
package com.dalroro.sjxz.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalroro.sjxz.R;

@SuppressLint("SetJavaScriptEnabled")
public class Html5Webview extends WebView {

    private ProgressView progressView;
    private Context context;

    public Html5Webview(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public Html5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public Html5Webview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        progressView = new ProgressView(context);
        // The bar fills the width and is 4 dp tall. setProgress(10) gives it a starting value
        // before the first progress callback arrives.
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 4)));
        progressView.setColor(ContextCompat.getColor(context, R.color.hollow_yes));
        progressView.setProgress(10);
        // WebView is a ViewGroup, so the bar can be added as its child.
        addView(progressView);

        initWebSettings();

        setWebChromeClient(new MyWebCromeClient());
        setWebViewClient(new MyWebviewClient());
    }

    /**
     * 初始化Webview配置
     */
    private void initWebSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private class MyWebCromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden rather than filled. Any lower value makes it visible again.
            if (newProgress == 100) {
                progressView.setVisibility(GONE);
            } else {
                progressView.setVisibility(VISIBLE);
                progressView.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Installing any WebViewClient, even one with no overrides, keeps link navigation inside this
     * WebView instead of handing it to another app.
     */
    private class MyWebviewClient extends WebViewClient {
    }

    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 4 dp at density 2.625 is 10.5, plus 0.5 gives 11.0, which
        // becomes 11.
        return (int) (dp * scale + 0.5f);
    }
}
