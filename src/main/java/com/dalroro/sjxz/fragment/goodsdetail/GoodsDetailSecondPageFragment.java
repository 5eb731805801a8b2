/*
 * Shows the second page of a goods detail screen: a web page in a WebView inside a scroll view.
 * The host must be a GoodsDetailActivity, because onAttach casts to it, and initView relies on
 * that activity for the item id and for the floating-view toggle. initView sizes a spacer to the
 * status bar height and loads the item page when the item id is non-zero. It also configures zoom,
 * wide viewport and JavaScript, and reports scroll position to the activity. scrollTop lets
 * callers return the outer scroll view to the top.
 */
package com.dalroro.sjxz.fragment.goodsdetail;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.CustScrollView;
import com.dalroro.sjxz.customview.DetailSecondPageScrollView;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * @class describe 第二页  详情页图文显示
 */
public class GoodsDetailSecondPageFragment extends BaseFragment {
    @BindView(R.id.wb_goodscate)
    WebView wb_goodscate;
    @BindView(R.id.ds_seconddetailpage_parentview)
    DetailSecondPageScrollView ds_seconddetailpage_parentview;
    @BindView(R.id.margin_bar)
    View margin_bar;
    private static WeakReference<GoodsDetailSecondPageFragment> mWR;
    private GoodsDetailActivity activity;

    /**
     * Always creates a new instance and attaches the given bundle as its arguments.
     */
    public static synchronized GoodsDetailSecondPageFragment
    getInstance(Bundle bundle) {
        GoodsDetailSecondPageFragment fragment = new GoodsDetailSecondPageFragment();
        mWR = new WeakReference<>(fragment);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Throws ClassCastException if the host activity is not a GoodsDetailActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailActivity) activity;
    }

    @Override
    public void initView() {
        //设置占位view高度
        ViewGroup.LayoutParams layoutParams = margin_bar.getLayoutParams();
        // Matching the spacer height to the status bar height keeps the content below the status
        // bar; the height is 0 if the platform dimension cannot be found.
        layoutParams.height = getStatusBarHeight();
        margin_bar.setLayoutParams(layoutParams);

        // An item id of 0 loads nothing. Otherwise the URL joins the website from the first stored
        // page info and the activity's item id.
        if (activity.getItemId() != 0) {
            LogUtils.d("https://m.goods.example/datas/queryGoodsData2.htm?webSite=" + PageInfoHelper.SearchPageInfo(activity, 1).getWebsite() + "&goodsId=" + activity.getItemId());
            wb_goodscate.loadUrl("https://m.goods.example/datas/queryGoodsData2.htm?webSite=" + PageInfoHelper.SearchPageInfo(activity, 1).getWebsite() + "&goodsId=" + activity.getItemId());
        }
        wb_goodscate.getSettings().setJavaScriptEnabled(true);
        //不屏蔽网络图片
        wb_goodscate.getSettings().setBlockNetworkImage(false);
        //允许混合内容加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb_goodscate.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //放大缩小
        wb_goodscate.getSettings().setSupportZoom(true);
        //支持缩放
        wb_goodscate.getSettings().setBuiltInZoomControls(true);
        //使用宽视口
        wb_goodscate.getSettings().setUseWideViewPort(true);
        //设置文字缩放比例
        wb_goodscate.getSettings().setTextZoom(100);
        // Stops the parent views from intercepting the touch so drags and zoom gestures reach the
        // WebView. Returning false still lets the WebView handle the event itself.
        wb_goodscate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WebView webView = (WebView) v;
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        wb_goodscate.setWebViewClient(new HelloWebViewClient());
        // Runs on every scroll change: at a y of 801 the floating view is shown, and at 800 or
        // less it is hidden.
        ds_seconddetailpage_parentview.setOnScrollChangedListener(new CustScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y > 800) {
                    activity.isShowFloatingView(true);
                } else {
                    activity.isShowFloatingView(false);
                }
            }
        });
    }

    //回到顶部
    public void scrollTop() {
        ds_seconddetailpage_parentview.smoothScrollTo(0, 0);
    }

    //为webView加载内容的类
    private class HelloWebViewClient extends WebViewClient {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);//进行加载网页操作
            return true;
        }
    }

    /**
     * @describe : 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mWR = null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_goodsdetail_secondpage;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
