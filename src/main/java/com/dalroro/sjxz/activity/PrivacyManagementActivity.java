/*
 * Shows a privacy-management web page in an Html5Webview, adding the locally stored user's token
 * to the request. Five custom-scheme links from that page are turned into a jump to this app's
 * system settings screen. Once the page title arrives it replaces the navigation bar title, and
 * the bar's left image closes the screen. initView relies on the @BindView fields already being
 * bound. The permission callbacks and statistics hooks here do nothing.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.Html5Webview;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PrivacyManagementActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{


    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.privateManage_wb)
    Html5Webview webView;
    private final  int requestCodeForExternalStorage=12;
    private final  int requestCodeForLocation=12;
    @Override
    public void initView() {

        titleNavView.link(this);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        titleNavView.setCenterTextView(R.string.privacyManagement);

        // Reads the local user record stored under id 1L; its token is appended as a query
        // parameter to the page address.
        UserInfo user = UserInfoHelper.SearchUserInfo(this, 1L);
        webView.loadUrl("https://appinterface.vendor.example/datas/privateMana.htm?token="+user.getUToken());


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // All five recognised scheme URLs lead to the same app-details settings page.
                // Returning true stops the WebView from trying to load the custom scheme itself.
                // Any other URL falls through to false, and the WebView loads it normally.
                if (url.equals("xzw://setLocation")){
                    getAppDetailSettingIntent();
                    return true;
                }else if(url.equals("xzw://setPhotoAlbum")){
                    getAppDetailSettingIntent();
                    return true;
                }else if(url.equals("xzw://setMicrophone")){
                    getAppDetailSettingIntent();
                    return true;
                }else if(url.equals("xzw://setAddressBook")){
                    getAppDetailSettingIntent();
                    return true;
                }else if(url.equals("xzw://setCamera")){
                    getAppDetailSettingIntent();
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //截取活动web页的title
                if (title != null) {
                    // A null title is skipped, so the string resource title set in initView stays
                    // in place.
                    titleNavView.setCenterTextView(title);
                }
            }

        });
    }

    @OnClick(R.id.titlebar_left_image)
    public void onViewClicked() {
        finish();
    }

    /**
     * 打开App详情页
     */
    private Intent getAppDetailSettingIntent() {
        // The data URI has the package scheme, this app's package name and no fragment, which
        // selects this app's entry in system settings. If startActivity throws, for example
        // because no settings activity matches, the error is only printed and the intent is still
        // returned.
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localIntent;
    }


    @Override
    public int getLayout() {
        return R.layout.activity_privacy_management;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    /**
     * No code in this class requests permissions, so both callbacks are left empty.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
