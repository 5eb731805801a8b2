/*
 * Shows a web page in an embedded WebView and turns certain links into app actions. initView reads
 * the path, title and URL mode from the intent and sets up the WebView. onResume loads a page only
 * if none is loaded yet, then attaches the client that intercepts links. The link rules can open
 * login, open goods details, post EventBus messages to other screens, or pass other schemes to the
 * system. Leaving through the title bar's back button clears cookies, cache and JavaScript before
 * finishing.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.ProgressWebView;
import com.dalroro.sjxz.event.message.MainPageControlEvent;
import com.dalroro.sjxz.event.message.UploadTB_WindowChoiceEvent;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.utils.CleanMessageUtil;

import org.greenrobot.eventbus.EventBus;

public class TradeMarkRegisterActivity extends BaseActivity{

    /**
     * Intent extra key that chooses how the loadpath extra is turned into a URL.
     */
    public static final String URL_TYPE="url_type";


    private String mLoadPath = null;
    private String mToken;
    private int urlType=0;//默认路径设置为0，表示直接通过传递好的url进行访问

    @BindView(R.id.wb_trademarkregister_loadpage)
    ProgressWebView wb_trademarkregister_loadpage;
    private class HelloWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView handle a null or empty URL itself.
            if (url == null || url != null && url.equals("")){
                return false;
            }
            try {
                // Opens the login screen when the page reports that the user is not logged in.
                if(!TextUtils.isEmpty(url) && url.contains("dalroro://sjxz/regedit?hasLogged=0")){ //如果是未登录而进入到申请页面时希望返回到登录页面
                    Intent intent = new Intent(TradeMarkRegisterActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        // The page is loaded first, then the URL is checked for markers that
                        // finish or redirect the screen.
                        view.loadUrl(url);
                        if(url.contains("backtoindex")){
                            EventBus.getDefault().post(new UploadTB_WindowChoiceEvent("backtoindex"));
                            finish();
                        } else if(url.contains("/datas/gotoAppGoodsDetail=")){
                            // The id is the text after the marker. For example,
                            // ".../datas/gotoAppGoodsDetail=123" gives ids[1]="123" and itemid
                            // 123. If nothing follows the marker, split leaves a single element
                            // and ids[1] throws. A non-numeric id makes parseLong throw. Both are
                            // caught below.
                            String[] ids=url.split("/datas/gotoAppGoodsDetail=");
                            String id=ids[1];
                            if(!TextUtils.isEmpty(id)){
                                Intent intent2 = new Intent(TradeMarkRegisterActivity.this, GoodsDetailActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putLong("itemid", Long.parseLong(id));
                                intent2.putExtras(bundle2);
                                startActivity(intent2);
                            }
                        } else if(url.contains("/datas/gotoAppGoods")){
                            EventBus.getDefault().post(new MainPageControlEvent(2));
                            finish();
                        }
                    } else {
                        // Non-http schemes go to the system. If no app can handle them, the
                        // exception falls into the catch below.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        if(url.contains("backtoindex")){
                            EventBus.getDefault().post(new UploadTB_WindowChoiceEvent("backtoindex"));
                            finish();
                        }
                    }
                }
                // True tells the WebView that this client has handled the URL.
                return true;
            } catch (Exception e) {
                // The backtoindex exit still happens after a failure. Returning false then lets
                // the WebView try the URL.
                if(url.contains("backtoindex")){
                    EventBus.getDefault().post(new UploadTB_WindowChoiceEvent("backtoindex"));
                    finish();
                }
                return false;
            }
        }
    }

    /**
     * Removes all cookies, detaches both clients, turns off JavaScript and clears the cache. It is
     * called only from the back button, just before finish.
     */
    private void clearAllData() {

        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        wb_trademarkregister_loadpage.setWebChromeClient(null);
        wb_trademarkregister_loadpage.setWebViewClient(null);
        wb_trademarkregister_loadpage.getSettings().setJavaScriptEnabled(false);// disable javascript
        wb_trademarkregister_loadpage.clearCache(true);
    }

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        initTab();
        Intent intent = getIntent();
        mToken = UserInfoHelper.getToken(this);
        //获取intent的所有参数
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mLoadPath = bundle.getString("loadpath");
                String cateTitle = bundle.getString("catetitle");
                if(cateTitle!=null){
                    titleNavView.setCenterTextView(cateTitle);
                }
                // A missing key keeps mode 0, which loads loadpath as given.
                urlType=bundle.getInt(TradeMarkRegisterActivity.URL_TYPE,0);
            }
        }
        wb_trademarkregister_loadpage.getSettings().setJavaScriptEnabled(true);
        wb_trademarkregister_loadpage.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        wb_trademarkregister_loadpage.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so https pages can load http resources.
            // The method exists only from API 21.
            wb_trademarkregister_loadpage.getSettings().setMixedContentMode(0);
        }
        wb_trademarkregister_loadpage.clearFormData();
        // Deletes the app cache directory's contents, then the directory itself.
        CleanMessageUtil.deleteDir(getCacheDir());
        getCacheDir().delete();
    }
    private void initTab() {
        titleNavView.link(this);
        titleNavView.setFragment(true);
        titleNavView.setClickCallback(new ClickCallback() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                clearAllData();
                finish();
            }

            @Override
            public void onRightImgClick() {
            }


        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page that is already loaded is kept, so returning to the screen does not reload it.
        if (wb_trademarkregister_loadpage.getUrl() != null){
            // 已加载过页面，保留当前浏览状态
        }
        else if (mLoadPath == null){
            // With no path given, the default page is loaded with the user's token in its query.
            wb_trademarkregister_loadpage.loadUrl("https://m.storefront.example/datas/regeditInfo.htm?token="+mToken);
        }
        else {
           // Mode 0 loads the path as given and mode 1 appends the token. Any other mode loads
           // nothing.
           if(urlType==0){
               wb_trademarkregister_loadpage.loadUrl(mLoadPath);
           } else if(urlType==1){
               wb_trademarkregister_loadpage.loadUrl(mLoadPath+mToken);
           }
        }
        // New clients are attached on every resume, after loadUrl is called.
        wb_trademarkregister_loadpage.setWebViewClient(new HelloWebViewClient());

        wb_trademarkregister_loadpage.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page title replaces the title from the intent once it arrives.
                if(title!=null){
                    titleNavView.setCenterTextView(title);
                }
            }
        });
    }

    @Override
    public void uApp_EventStatisticStart() {
    }

    @Override
    public void uApp_EventStatisticEnd() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity after the base class's onCreate.
        ButterKnife.bind(this);
    }
    @Override
    public int getLayout() {
        return R.layout.activity_trademarkregister;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }


}
