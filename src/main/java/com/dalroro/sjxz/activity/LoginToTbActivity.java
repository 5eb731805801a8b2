/*
 * Runs a third-party OAuth login inside a WebView and turns the redirect it returns into one of
 * three outcomes. initView loads the authorize page with a fresh cache and installs
 * HelloWebViewClient. That client catches the redirect whose URL contains "dalroro" and reads its
 * flag and type. It then shows the service subscription page, stores the returned token for user
 * 1, or hands the temp id and nickname to BindThirdPartLoginActivity. Both back paths post a
 * LoginCancleEvent, and they also reopen LoginActivity once isJumpToAuthPage is set. clearAllData
 * wipes cookies and cache and detaches the WebView clients when the flow ends.
 */
package com.dalroro.sjxz.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.event.bean.LoginBackResult;
import com.dalroro.sjxz.event.message.LoginBackEvent;
import com.dalroro.sjxz.event.message.LoginCancleEvent;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.utils.CleanMessageUtil;
import com.dalroro.sjxz.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 *与淘宝联合登录界面
 */

public class LoginToTbActivity extends BaseActivity {
    @BindView(R.id.web_loginfortb)
    WebView web_loginfortb;//显示授权登录页的web
    @BindView(R.id.progress_webloading)
    ProgressBar progress_webloading;//网页加载进度
    @BindView(R.id.im_backtolast)
    ImageView im_backtolast;//返回上一级
    @BindView(R.id.tv_login_title)
    TextView tv_login_title;//顶部文字

    /**
     * Set true only when the redirect carries flag 0; both back paths read it to decide whether to
     * reopen LoginActivity as well as closing.
     */
    private boolean isJumpToAuthPage=false;
    /**
     * Local user row with id 1, loaded in initView and null when no row exists yet; the success
     * branch updates it or creates it, then writes it back.
     */
    private UserInfo userInfo;

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        userInfo= UserInfoHelper.SearchUserInfo(this,1L);
        web_loginfortb.getSettings().setJavaScriptEnabled(true);
        web_loginfortb.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT>=21) {
            web_loginfortb.getSettings().setMixedContentMode(0);
        }
        // No-cache loading, cleared form data and the removed cache directory (passed to
        // deleteDir, then deleted itself) keep pages and form entries from an earlier login out of
        // this session.
        web_loginfortb.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        web_loginfortb.clearFormData();
        CleanMessageUtil.deleteDir(getCacheDir());
        getCacheDir().delete();
        web_loginfortb.loadUrl("https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://upload.example/redirect_auth.jsp&state=phoneLogin&view=wap");
        web_loginfortb.setWebViewClient(new HelloWebViewClient());
        web_loginfortb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.e("newProgress"+newProgress);
                progress_webloading.setProgress(newProgress);
                // The bar stays visible while loading and is hidden only once progress reaches
                // 100.
                if (newProgress==100){
                    progress_webloading.setVisibility(View.GONE);
                }else {
                    progress_webloading.setVisibility(View.VISIBLE);
                }
            }
        });
        // Posts the cancel result before finishing; if the subscription page had been shown,
        // LoginActivity is opened again so the login can be restarted.
        im_backtolast.setOnClickListener(v -> {
            EventBus.getDefault().post(new LoginCancleEvent(new LoginBackResult(true,false)));
            this.finish();
            if (isJumpToAuthPage){
                Intent intent=new Intent();
                intent.setClass(LoginToTbActivity.this,LoginActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_loginfortb;
    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    /**
     * Back always leaves this screen rather than stepping through WebView history, posting the
     * same cancel result as the back icon; returning true consumes the key so default handling
     * does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            if (isJumpToAuthPage){
                Intent intent=new Intent();
                intent.setClass(LoginToTbActivity.this,LoginActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new LoginCancleEvent(new LoginBackResult(true,false)));
                this.finish();
            }else {
                EventBus.getDefault().post(new LoginCancleEvent(new LoginBackResult(true,false)));
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *判断是否安装了支付宝
     */
    private boolean checkAliPayInstalled(Context context) {
        // resolveActivity returns null when no installed activity handles this alipays scheme URI,
        // so the result is true only if such an app exists.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(context.getPackageManager());
          return componentName != null;
    }

    /**
     * 设置授权页返回值方法及其他配置项
     */
    private class HelloWebViewClient extends WebViewClient {
        //回调地址监听
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //判断url中是否包含alidao
            if (url.contains("dalroro")){
                // Splits at the first question mark only; with none, the query is empty and the
                // method returns true without acting. Each &-separated pair is matched by
                // substring against the keys in the listed order, and the key text is removed to
                // leave the value, e.g. "flag=1" gives "1".
                String[] urlParts=url.split("\\?",2);
                String result=urlParts.length>1?urlParts[1]:"";//截取?之后的内容
                String flag= "";//跳转标识
                String type="";//判断授权是否成功
                String token="";//返回的token
                String userNick="";//淘宝用户昵称
                String tempId="";//授权id
                if (result == null || result.isEmpty()){
                    return true;
                }
                for (String i:result.split("&")){
                    if (i.contains("flag=")){
                        flag=i.replace("flag=","").trim();
                        continue;
                    }
                    if (i.contains("type=")){
                        type=i.replace("type=","").trim();
                        continue;
                    }
                    if (i.contains("token=")){
                        token=i.replace("token=","").trim();
                        continue;
                    }
                    if (i.contains("userNick=")){
                        userNick=i.replace("userNick=","").trim();
                        continue;
                    }
                    if (i.contains("tempId=")){
                        tempId=i.replace("tempId=","").trim();
                        continue;
                    }
                }
                // Before the subscription page loads, the WebView history is cleared so that page
                // starts with no earlier entries, and the title is changed to match.
                if (Integer.valueOf(flag)==0){
                    // 定向到订阅服务页面
                    isJumpToAuthPage=true;
                    tv_login_title.setText("未订阅服务");

                    if (web_loginfortb!=null){
                        //清除后退历史 清除前进历史
                        web_loginfortb.clearHistory();
                    }
                    if (web_loginfortb!=null){
                        web_loginfortb.loadUrl("https://fuwu.m.taobao.com/wap/ser/index.htm?tracelog=h5#/serviceDetail?serviceCode=YOUR_SERVICE_CODE");
                    }

                }else if(Integer.valueOf(flag)==1){
                    //授权成功，把用户信息存到本地
                    if (Integer.valueOf(type)==1){
                        // With no stored user, a new row with id 1 and ImSeller 0 is created;
                        // otherwise only the token is replaced. Spaces in the token become plus
                        // signs, e.g. "ab cd" is stored as "ab+cd".
                        if(userInfo==null){
                            userInfo=new UserInfo();
                            userInfo.setId((long)1);
                            userInfo.setImSeller(0);
                            userInfo.setUToken(token.replace(" ","+"));
                        }else {
                            userInfo.setUToken(token.replace(" ","+"));
                        }

                        // The row is written first, then the WebView session is cleared, the
                        // success result and LoginBackEvent(false) are posted, and the activity
                        // closes.
                        UserInfoHelper.insertOrReplace(LoginToTbActivity.this,userInfo);
                        clearAllData();
                        EventBus.getDefault().post(new LoginCancleEvent(new LoginBackResult(false,true)));
                        EventBus.getDefault().post(new LoginBackEvent(false));
                        LoginToTbActivity.this.finish();

                    }else if(Integer.valueOf(type)==0) {
                        //跳转到联合登录绑定页面

                        Bundle bundle=new Bundle();
                        bundle.putString("TEMPID",tempId);
                        try {
                            // Three rounds of UTF-8 URL decoding undo three layers of encoding,
                            // e.g. "%252541" becomes "%2541", then "%41", then "A".
                            String setUserNick = URLDecoder.decode(URLDecoder.decode(URLDecoder.decode
                                    (userNick,"utf-8"),"utf-8"),"utf-8");
                            bundle.putString("USERNICK",setUserNick);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        bundle.putString("USERLOGINTYPE","TAOBAO");

                        // The WebView session is cleared before handing off;
                        // BindThirdPartLoginActivity receives TEMPID, USERNICK and the login type
                        // in the bundle.
                        clearAllData();
                        Intent intent = new Intent();
                        intent.setClass(LoginToTbActivity.this, BindThirdPartLoginActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        LoginToTbActivity.this.finish();
                    }

                }

                LogUtils.e("当前url为"+url);
                LogUtils.e("当前flag为"+flag);
                LogUtils.e("当前type为"+type);
                LogUtils.e("当前usernick为"+userNick);
                LogUtils.e("当前tempid为"+tempId);
            }else if (url.contains("platformapi/startApp")){
                if (LoginToTbActivity.this.checkAliPayInstalled(LoginToTbActivity.this)){
                    LogUtils.e("准备跳转支付宝");
                    Uri.parse(url);
                    try {
                        // URI_INTENT_SCHEME parses an intent: URI into an Intent; adding BROWSABLE
                        // and clearing the component leaves the system to pick an activity that
                        // accepts browser links, rather than one named in the URL.
                        Intent intent = Intent.parseUri(url , Intent.URI_INTENT_SCHEME );
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        startActivity(intent);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }else{
                    LogUtils.e("未安装支付宝");
                }
            }else{
                // Any other URL loads in this same WebView; because every branch returns true, the
                // WebView never navigates on its own.
                view.loadUrl(url);
            }
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // clearAllData runs here even if a result branch already ran it, so cookies and cache are
        // cleared on every exit.
        clearAllData();
        super.onDestroy();
    }
    //清除所有缓存
    private void clearAllData() {
        // CookieSyncManager.getInstance throws unless createInstance ran first, so the instance is
        // created before syncing the removed cookies.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching both clients stops further progress and URL callbacks from reaching this
        // activity after the flow ends.
        web_loginfortb.setWebChromeClient(null);
        web_loginfortb.setWebViewClient(null);
        web_loginfortb.getSettings().setJavaScriptEnabled(false);
        web_loginfortb.clearCache(true);
    }
}
