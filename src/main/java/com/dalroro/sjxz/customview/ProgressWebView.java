package com.dalroro.sjxz.customview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalroro.sjxz.R;

/**
 * A WebView with a thin loading bar along its top edge that follows the page's load progress and
 * hides when the page is loaded. The bar keeps working when the screen sets its own
 * WebChromeClient: that client is wrapped, and gets the progress and title callbacks passed on.
 */
public class ProgressWebView extends WebView {

    private ProgressView progressView;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        progressView = new ProgressView(context);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        progressView.setColor(ContextCompat.getColor(context, R.color.hollow_yes));
        progressView.setProgress(0);
        addView(progressView);
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // null (as set when the screen is destroyed) removes the client altogether.
        super.setWebChromeClient(client == null ? null : new ProgressChromeClient(client));
    }

    private class ProgressChromeClient extends WebChromeClient {
        private final WebChromeClient mClient;

        ProgressChromeClient(WebChromeClient client) {
            mClient = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A new load shows the bar again; a finished one hides it.
            if (newProgress >= 100) {
                progressView.setVisibility(GONE);
            } else {
                progressView.setVisibility(VISIBLE);
                progressView.setProgress(newProgress);
            }
            mClient.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mClient.onReceivedTitle(view, title);
        }
    }
}
