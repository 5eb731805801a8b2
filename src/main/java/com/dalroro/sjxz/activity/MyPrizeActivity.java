/*
 * Loads a web page in a WebView, with a progress bar that is hidden once loading reaches 100 and a
 * title taken from the launching intent. initView reads the optional loadpath and catetitle
 * extras, turns on JavaScript, turns off caching and loads either loadpath or a default page built
 * from the stored user token. Links open in the same WebView through HelloWebViewClient. The back
 * control calls clearAllData, which removes cookies and cache and detaches both clients, before
 * finishing.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.utils.LogUtils;

import java.io.File;

public class MyPrizeActivity extends BaseActivity {

    @BindView(R.id.wb_myprize_loadpage)
    WebView wb_myprize_loadpage;
    @BindView(R.id.tv_setting_title)
    TextView tv_setting_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_myprize_back;
    @BindView(R.id.progress_webloading)
    ProgressBar progress_webloading;

    /**
     * Stays null unless the intent supplies loadpath, and null selects the default page.
     */
    private String mLoadPath = null;
    private String wb_title = null;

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
    public int getLayout() {
        return R.layout.activity_myprize;
    }

    /**
     * CookieSyncManager.createInstance must run first, because getInstance throws if no instance
     * was created; in this class the method is called only from the back control, just before
     * finish.
     */
    public void clearAllData() {
        // 清理WebView的Cookie和缓存数据，保证用户隐私
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        wb_myprize_loadpage.setWebChromeClient(null);
        wb_myprize_loadpage.setWebViewClient(null);
        wb_myprize_loadpage.getSettings().setJavaScriptEnabled(false);
        wb_myprize_loadpage.clearCache(true);
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Either extra may be absent; a null title leaves the layout's own title text in
                // place.
                mLoadPath = bundle.getString("loadpath");
                wb_title = bundle.getString("catetitle");
                if (wb_title != null) {
                    tv_setting_title.setText(wb_title);
                }
            }
        }
        wb_myprize_loadpage.getSettings().setJavaScriptEnabled(true);
        //对网络图片进行加载
        wb_myprize_loadpage.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            wb_myprize_loadpage.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //关闭WebView中缓存
        wb_myprize_loadpage.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        wb_myprize_loadpage.clearFormData();
        File file = getCacheDir();
        file.delete();

        if (mLoadPath == null) {
            // The token is appended as a query parameter; a null token is joined as the text null.
            wb_myprize_loadpage.loadUrl("https://m.vendor.example/waps/awardInfo.htm?token=" + UserInfoHelper.getToken(MyPrizeActivity.this));
        } else {
            wb_myprize_loadpage.loadUrl(mLoadPath);
        }
        //  setWebViewClient此方法属于WebView（WebViewClient）创建界面上显示控制类
        //  setWebChromeClient：此方法属于WebChromeClient一些GUI界面的控制:比如界面的进度条,对话框,only:js中的alert对话框
        wb_myprize_loadpage.setWebViewClient(new HelloWebViewClient());
        wb_myprize_loadpage.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.e("newProgress" + newProgress);
                progress_webloading.setProgress(newProgress);
                if (newProgress == 100) {
                    progress_webloading.setVisibility(View.GONE);
                }
            }
        });

        // The cleanup runs before finish, so cookies and cache are cleared whenever the user
        // leaves through this control.
        rl_myprize_back.setOnClickListener(v -> {
            clearAllData();
            finish();
        });
    }

    //Web视图
    private class HelloWebViewClient extends WebViewClient {
        @Override
        //在当前WebView中打开新的页面
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
