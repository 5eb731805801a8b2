/*
 * Shows a web page chosen by the caller. The title bar starts with the caller's title and switches
 * to the page's own title once the page reports one; the back image finishes the activity.
 */
package com.dalroro.sjxz.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.Html5Webview;

/**
 * 用户注册协议及隐私政策
 */
public class AgreementAndPolicyActivity extends BaseActivity {
    @BindView(R.id.agmAndPolicy_wb)
    Html5Webview webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.im_backtolast)
    ImageView imageBack;

    String url;

    @Override
    public int getLayout() {
        return R.layout.activity_agreement_and_policy;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }


    @Override
    public void initView() {
        // Callers must start this activity with extras holding "url" and "title"; with no extras
        // getExtras returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        tvTitle.setText(bundle.getString("title"));
        // A null page title is ignored, so the caller's title stays in place.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (null != title) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @OnClick({
            R.id.im_backtolast
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_backtolast:
                finish();
                break;
        }
    }
}
