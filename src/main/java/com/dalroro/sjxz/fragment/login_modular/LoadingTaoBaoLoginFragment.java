/*
 * Shows an OAuth authorization page in a WebView inside LoginActivity and turns its final redirect
 * into a login result. initView clears old data, loads the authorize URL and installs
 * HelloWebViewClient, which handles every later navigation itself. The callback URL either opens a
 * service page, stores a token in local UserInfo row 1, or passes tempId and nick to
 * LoginBindPhoneNum. Alipays start links go to an installed app, and any other URL is loaded in
 * place. clearAllData wipes the web session before each exit and again in onDestroyView.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.message.LoginBackEvent;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.utils.CleanMessageUtil;
import com.dalroro.sjxz.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class LoadingTaoBaoLoginFragment extends BaseFragment {
    public static synchronized LoadingTaoBaoLoginFragment getInstance(Bundle bundle) {
        LoadingTaoBaoLoginFragment loadingTaoBaoLoginFragment = new LoadingTaoBaoLoginFragment();
        loadingTaoBaoLoginFragment.setArguments(bundle);
        return loadingTaoBaoLoginFragment;
    }

    @BindView(R.id.web_loadtaobaologin)
    WebView web_loadtaobaologin;

    private LoginActivity activity;
    private UserInfo userInfo;

    @Override
    public int getLayout() {
        return R.layout.fragment_taobaoblogin;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment must be hosted by LoginActivity; attaching to any other
        // activity throws ClassCastException.
        this.activity = (LoginActivity) activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // Reads the stored row first, so a later token login updates that row and keeps its other
        // fields.
        userInfo = UserInfoHelper.SearchUserInfo(activity, 1L);
        web_loadtaobaologin.getSettings().setJavaScriptEnabled(true);
        web_loadtaobaologin.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is MIXED_CONTENT_ALWAYS_ALLOW, so HTTP subresources load inside HTTPS pages. The
            // method exists only from API 21, hence the guard.
            web_loadtaobaologin.getSettings().setMixedContentMode(0);
        }
        web_loadtaobaologin.getSettings().setAllowFileAccess(true);
        web_loadtaobaologin.getSettings().setBuiltInZoomControls(true);
        web_loadtaobaologin.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_loadtaobaologin.getSettings().setDomStorageEnabled(true);
        web_loadtaobaologin.getSettings().setGeolocationEnabled(true);
        // Form data and the app cache directory are cleared before the first load, and
        // LOAD_NO_CACHE is set, so no earlier session's input or cached pages are reused.
        web_loadtaobaologin.clearFormData();
        CleanMessageUtil.deleteDir(activity.getCacheDir());
        activity.getCacheDir().delete();
        web_loadtaobaologin.loadUrl("https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://upload.example/redirect_auth.jsp&state=phoneLogin&view=wap");
        web_loadtaobaologin.setWebViewClient(new HelloWebViewClient());
    }

    /**
     * Removes all cookies and flushes them through CookieSyncManager. It then detaches both
     * clients so no more callbacks arrive, turns JavaScript off, and clears the cache including
     * disk files.
     */
    public void clearAllData() {
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        web_loadtaobaologin.setWebChromeClient(null);
        web_loadtaobaologin.setWebViewClient(null);
        web_loadtaobaologin.getSettings().setJavaScriptEnabled(false);
        web_loadtaobaologin.clearCache(true);
    }

    /**
     * Always returns true, so the WebView never follows a URL on its own; ordinary URLs are
     * reloaded explicitly through view.loadUrl.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("返回url为" + url.split("\\?")[0]);
            if (url.contains("examplecorp")) {  //注意了。这个是淘宝授权回来重定向的时候的路径
                String[] list = url.split("\\?", 2);
                String token = "";
                String userNick = "";
                String flag ="";
                String type = "";
                String tempId = "";
                // Pairs are matched by substring in the order flag, type, token, userNick, tempId,
                // and the key text is stripped. For example, flag=1&type=0&tempId=7 gives flag
                // "1", type "0", tempId "7", with token left empty.
                if (list.length > 1 && !list[1].isEmpty()) {
                    String[] list2 = list[1].split("&");
                    for (String item : list2) {
                        if (item.contains("flag=")) {
                            flag = item.replace("flag=", "").trim();
                        } else if (item.contains("type=")) {
                            type = item.replace("type=", "").trim();
                        } else if (item.contains("token=")) {
                            token = item.replace("token=", "").trim();
                        } else if (item.contains("userNick=")) {
                            userNick = item.replace("userNick=", "").trim();
                        } else if (item.contains("tempId=")) {
                            tempId = item.replace("tempId=", "").trim();
                        }
                    }
                    // Clearing history before loading the service page keeps back navigation from
                    // returning to the authorization pages.
                    if (Integer.valueOf(flag) == 0) {
                        activity.setPageTitle("订阅淘宝服务");
                        if (web_loadtaobaologin != null) {
                            web_loadtaobaologin.clearHistory();
                            web_loadtaobaologin.loadUrl("https://fuwu.m.taobao.com/wap/ser/index.htm?tracelog=h5#/serviceDetail?serviceCode=YOUR_SERVICE_CODE");
                        }
                    } else if (Integer.valueOf(flag) == 1) {
                        // The token is stored with spaces turned back into '+'. A newly created
                        // row also gets id 1 and imSeller 0.
                        if (Integer.valueOf(type) == 1) {
                            if (userInfo == null) {
                                userInfo = new UserInfo();
                                userInfo.setId(1l);
                                userInfo.setUToken(token.replace(" ","+"));
                                userInfo.setImSeller(0);
                            } else {
                                userInfo.setUToken(token.replace(" ","+"));
                            }
                            UserInfoHelper.insertOrReplace(activity, userInfo);
                            clearAllData();
                            EventBus.getDefault().post(new LoginBackEvent(false));
                            activity.finish();
                        } else if (Integer.valueOf(type) == 0) {
                            //未绑定账号，带着tempId和用户昵称跳转到绑定手机号页面
                            Bundle bundle = new Bundle();
                            bundle.putString("TEMPID", tempId);
                            try {
                                // Each UTF-8 decode pass removes one layer of %XX escapes, so a
                                // nick encoded three times arrives as plain text. If decoding
                                // throws, USERNICK is left out of the bundle.
                                bundle.putString("USERNICK", URLDecoder.decode(URLDecoder.decode(URLDecoder.decode(userNick, "utf-8"), "utf-8"), "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            bundle.putString("USERLOGINTYPE", "TAOBAO");
                            clearAllData();
                            activity.jumpToShortMsgFragment(new LoginBindPhoneNum(), 4, bundle);
                        }
                    }
                    // Any flag or type other than 0 or 1 reaches only this logging.
                    LogUtils.e("当前url为" + list[0]);
                    LogUtils.e("当前flag为" + flag);
                    LogUtils.e("当前type为" + type);
                    LogUtils.e("当前usernick为" + userNick);
                    LogUtils.e("当前tempid为" + tempId);
                }
            } else {
                // Start links are opened only when some app resolves the alipays start URI.
                // Otherwise they are dropped, because returning true stops the WebView from
                // loading them.
                if (url.contains("platformapi/startApp")) {
                    if (checkAliPayInstalled(activity)) {
                        LogUtils.e("准备跳转支付宝");
                        try {
                            // 允许使用intent启动
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            // Adding the browsable category and clearing the component restricts
                            // the parsed intent to activities that accept link launches, not
                            // whatever component the URL names.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            startActivity(intent);
                        } catch (URISyntaxException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        LogUtils.e("未安装支付宝");
                    }
                } else {
                    view.loadUrl(url);
                }
            }
            return true;
        }
    }

    /**
     * Tests only whether an ACTION_VIEW intent for the alipays start URI resolves to some
     * activity.
     */
    public boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean flag = componentName != null;
        return flag;
    }

    @Override
    public void onDestroyView() {
        // Wipes the session on every teardown, so on the success and binding paths clearAllData
        // runs twice.
        clearAllData();
        super.onDestroyView();
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
