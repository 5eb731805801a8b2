/*
 * Shows uploaded goods in three tabbed pages by placing one fragment per page in a ViewPager
 * linked to a TabLayout. initView builds the titles and the fragments in matching order, so
 * indexes 0, 1 and 2 mean the same page in the titles, the fragment list and refreshPage. The
 * selected index is tracked in mCurrentPage, and on restart that page's fragment is asked to
 * refresh. A login round trip started by loginExpiredError that returns result code -7 skips
 * exactly one such refresh. After initView returns, setIndicator narrows each tab with fixed side
 * margins.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.FragmentAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.fragment.hasbeenuploadgoods.UploadGoods_AllGoodsFragment;
import com.dalroro.sjxz.fragment.hasbeenuploadgoods.UploadGoods_TBOutLine;
import com.dalroro.sjxz.fragment.hasbeenuploadgoods.UploadGoods_WaitForDealFragment;
import com.dalroro.sjxz.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HasBeenUploadGoodsActivity extends BaseActivity {

    @BindView(R.id.tabs_hasbeenupload_tabtitle)
    TabLayout tabs_hasbeenupload_tabtitle;

    @BindView(R.id.vp_hasbeenupload)
    ViewPager vp_hasbeenupload;

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;

    /**
     * Holds the three page fragments in tab order. The adapter receives this list together with
     * tabTitleList, so both lists must keep the same length and order.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    // 分别代表 全部,待处理,淘宝已下线
    private UploadGoods_AllGoodsFragment allGoodsFragment;
    private UploadGoods_WaitForDealFragment waitForDealFragment;
    private UploadGoods_TBOutLine tbOutLine;
    private final ArrayList<String> tabTitleList = new ArrayList<String>();
    /**
     * Index of the selected page, from 0 to 2. It starts at 0 because the pager opens on the first
     * page, and only the page-change listener updates it.
     */
    private int mCurrentPage = 0;
    /**
     * Starts true so that a plain restart refreshes. onActivityResult can clear it, and onRestart
     * sets it back to true every time.
     */
    private boolean isRestartToRefresh = true;

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        initTab();
        //先把MODE_FIXED设置了, 才能使用他的margin属性
        tabs_hasbeenupload_tabtitle.setTabMode(TabLayout.MODE_FIXED);
        tabTitleList.add(getString(R.string.shopallgoods));
        tabTitleList.add(getString(R.string.waittodeal));
        tabTitleList.add(getString(R.string.TBhasoutline));
        // Each fragment is also kept in its own field, so refreshPage can call autoRefresh without
        // looking it up through the adapter.
        allGoodsFragment = UploadGoods_AllGoodsFragment.getInstance(null);
        waitForDealFragment = UploadGoods_WaitForDealFragment.getInstance(null);
        tbOutLine = UploadGoods_TBOutLine.getInstance(null);
        fragmentList.add(allGoodsFragment);
        fragmentList.add(waitForDealFragment);
        fragmentList.add(tbOutLine);
        // With three pages, a limit of 3 keeps every page's fragment attached while switching
        // tabs.
        vp_hasbeenupload.setOffscreenPageLimit(3);
        vp_hasbeenupload.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitleList);
        vp_hasbeenupload.setAdapter(fragmentAdapter);
        // Creates one tab per adapter page and takes each tab's text from the adapter's titles;
        // the fixed tab mode set earlier stays in effect.
        tabs_hasbeenupload_tabtitle.setupWithViewPager(vp_hasbeenupload);
        // Posted to the tab view's message queue, so the margins are applied after initView
        // returns rather than during setup. With 25 dip on each side, a tab at density 2.0 gets 50
        // px margins on the left and right.
        tabs_hasbeenupload_tabtitle.post(() -> setIndicator(tabs_hasbeenupload_tabtitle, 25, 25));
    }


    private void initTab() {
        titleNavView.link(this);
        titleNavView.setCenterTextView(R.string.hasbeenuploadgoods);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hasbeenuploadgoods;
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
     * 根据position对相应的Fragment进行自动刷新
     *
     * @param position 0 全部 1 待处理 2 淘宝已下线
     */
    private void refreshPage(int position) {
        // Any index other than 0, 1 or 2 matches no case and refreshes nothing.
        switch (position) {
            case 0:
                allGoodsFragment.autoRefresh();
                break;
            case 1:
                waitForDealFragment.autoRefresh();
                break;
            case 2:
                tbOutLine.autoRefresh();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.e("这是onRestart");
        // The flag is read before it is reset, so a false value suppresses only this restart's
        // refresh. For example, after a -7 result this restart skips refreshing, and the following
        // restart refreshes again.
        if (isRestartToRefresh) {
            refreshPage(mCurrentPage);
        }
        isRestartToRefresh = true;
    }

    /**
     * Reads TabLayout's private slidingTabIndicator field (support 28's tab strip) by reflection. If no field has that name, it logs
     * and returns without changing any tab.
     */
    private void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip == null) {
            return;
        }
        // setAccessible lets the private field be read. If the read still fails, ll_tab stays null
        // and the loop below runs zero times.
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts using the system display metrics rather than the activity's resources. At
        // density 3.0, 25 dip becomes 75 px, and the int cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        int childCount = (ll_tab != null ? ll_tab.getChildCount() : 0);
        for (int i = 0; i < childCount; i++) {
            View child = ll_tab.getChildAt(i);
            // Clears the tab's own padding, then gives it width 0 with weight 1, so every tab
            // takes an equal share of the strip's width. The margins then narrow that share on
            // both sides.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 登录过期跳转到登录界面
     */
    public void loginExpiredError() {
        // 如果出现了登录过期的情况,那么强制登录过期让他进行登录
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The login screen receives the expiry message under the key logintimeout.
        bundle.putString("logintimeout", getString(R.string.logintimeout));
        intent.putExtras(bundle);
        intent.setClass(this, LoginActivity.class);
        // Request code 7 is the code that onActivityResult checks, so the two must change
        // together.
        startActivityForResult(intent, 7);
    }

    /**
     * 登录页面返回时，若resultCode为-7，则下次onRestart时不刷新页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or any result code besides -7, leaves the flag unchanged, so the
        // next restart refreshes as usual.
        if (requestCode == 7) {
            if (resultCode == -7) {
                isRestartToRefresh = false;
            }
        }
    }
}
