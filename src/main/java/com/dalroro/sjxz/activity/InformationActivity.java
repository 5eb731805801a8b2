/*
 * Shows news categories as tabs over a pager of list fragments, and handles the back, search and
 * release buttons. initView registers with the event bus, requests categories for the website in
 * page-info record 1, and installs a listener that restyles tab labels as they are selected. The
 * net helper then calls onResult, which puts a blank category first, builds one
 * ZiXunInformationFragment per category and binds the pager and tabs; onNetError instead shows a
 * retry view that repeats the same request. A ReleaseSuccessEvent selects the first tab and
 * refreshes its fragment, which relies on onResult having already filled the fragment list.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.EnergyFragmentAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.event.message.ReleaseSuccessEvent;
import com.dalroro.sjxz.fragment.zixun.ZiXunInformationFragment;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunCategory;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCatResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {
    @BindView(R.id.ll_information_release)
    LinearLayout ll_information_release;
    @BindView(R.id.sl_information_state)
    StateLayout sl_information_state;
    @BindView(R.id.im_information_back)
    ImageView im_information_back;
    @BindView(R.id.tv_information_search)
    TextView tv_information_search;
    @BindView(R.id.tab_information_infocate)
    TabLayout tab_information_infocate;
    @BindView(R.id.information_infocate_vp)
    ViewPager informationInfocateVp;
    /**
     * Pager fragments in tab order, read alongside tabCateList; index 0 is the fragment for the
     * blank category with cateId 0, the one onMessageEvent refreshes.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Categories behind the tabs; slot 0 is the blank entry added in onResult, so the list holds
     * one more entry than the server returned.
     */
    private final ArrayList<ZixunCategory> tabCateList = new ArrayList<>();
    /**
     * Kept so the reload listener in onNetError can retry through the same helper and the same
     * result callbacks.
     */
    private RxjavaNetHelper netHelper;
    /**
     * Cached so a retry requests the same site as the first fetch.
     */
    private String webSite;

    @Override
    public int getLayout() {
        return R.layout.activity_information;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy does
        // the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setWindowStatusBarColor(R.color.white);
        netHelper = new RxjavaNetHelper(this);
        // The callback is set before the request below starts, so its answer reaches onResult or
        // onNetError.
        netHelper.setOnNetResult(this);
        webSite = PageInfoHelper.SearchPageInfo(this, 1L).getWebsite();
        netHelper.getNewZiXunCat(webSite);
        // A selected tab gets size 16 and the hollow_yes colour, matching what onResult gives tab
        // 0; an unselected tab goes back to size 14 and color_66.
        tab_information_infocate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("点击tab");
                if (tabCateList.size() > 0) {
                    // Tabs that do not yet have the custom layout from onResult are left alone.
                    if (tab.getCustomView() != null) {
                        ((TextView) tab.getCustomView().findViewById(R.id.zixun_name_tv)).setTextColor(getResources().getColor(R.color.hollow_yes));
                        ((TextView) tab.getCustomView().findViewById(R.id.zixun_name_tv)).setTextSize(16);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.zixun_name_tv)).setTextColor(getResources().getColor(R.color.color_66));
                    ((TextView) tab.getCustomView().findViewById(R.id.zixun_name_tv)).setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.im_information_back, R.id.tv_information_search, R.id.ll_information_release})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.im_information_back:
                finish();
                break;
            case R.id.tv_information_search:
                startActivity(new Intent(InformationActivity.this, SearchInfoActivity.class));
                break;
            case R.id.ll_information_release:
                // A release needs a stored token that is neither null nor empty; without one the
                // login page opens instead.
                if (UserInfoHelper.getToken(InformationActivity.this) != null && !UserInfoHelper.getToken(InformationActivity.this).equals("")) {
                    startActivity(new Intent(InformationActivity.this, ReleasePageActivity.class));
                } else {
                    startActivity(new Intent(InformationActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void onResult(int responseCode, Object object) {
        // Every result, success or not, hides the state layout that an earlier network error may
        // have shown.
        if (sl_information_state != null) {
            sl_information_state.showSuccessView();
            sl_information_state.setVisibility(View.GONE);
        }
        // Only response code 904 is handled as the category answer; other codes only hide the
        // state view.
        if (responseCode == 904) {
            AppNewZiXunCatResponse appNewZiXunCatResponse = (AppNewZiXunCatResponse) object;
            if (appNewZiXunCatResponse.isSuccess()) {
                if (tabCateList.size() > 0) {
                    tabCateList.clear();
                }
                // The blank category's null name and null id become the fallback title and cateId
                // 0 below. For example, two server categories give three tabs: the fallback first,
                // then the two named ones.
                ZixunCategory zixunCategory = new ZixunCategory();
                tabCateList.add(zixunCategory);
                tabCateList.addAll(appNewZiXunCatResponse.getZixunCategorys());
                List<String> title = new ArrayList<>();
                for (int i = 0; i < tabCateList.size(); i++) {
                    title.add(tabCateList.get(i).getCategoryName() != null ? tabCateList.get(i).getCategoryName() : "全部");
                    Bundle bundle = new Bundle();
                    // Each fragment gets its category id under the key "cateId"; a null id is
                    // passed as 0.
                    bundle.putLong("cateId", tabCateList.get(i).getCategoryId() != null ? tabCateList.get(i).getCategoryId() : 0);
                    ZiXunInformationFragment zixun = ZiXunInformationFragment.getInstance(bundle);
                    mFragments.add(zixun);
                }
                EnergyFragmentAdapter adapter = new EnergyFragmentAdapter(getSupportFragmentManager(), mFragments, title);
                informationInfocateVp.setAdapter(adapter);
                // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom
                // views must be set after this call.
                tab_information_infocate.setupWithViewPager(informationInfocateVp);
                for (int i = 0; i < title.size(); i++) {
                    TabLayout.Tab tab = tab_information_infocate.getTabAt(i);
                    if (tab != null) {
                        tab.setCustomView(R.layout.tab_zixun_item);
                        if (tab.getCustomView() != null) {
                            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.zixun_name_tv);
                            tv.setText(title.get(i));
                            // Only tab 0 is styled as selected here, because the pager starts on
                            // page 0 and the selection listener has not run for it.
                            if (i == 0) {
                                tv.setTextColor(getResources().getColor(R.color.hollow_yes));
                                tv.setTextSize(16);
                            }
                        }
                    }
                }
            } else {
                // On failure a message is shown only when the response carries an exception with a
                // non-null message.
                if (appNewZiXunCatResponse.getException() != null) {
                    if (appNewZiXunCatResponse.getException().getErrMsg() != null) {
                        CommonRemindShowUtil.ShowCommonRemind(appNewZiXunCatResponse.getException().getErrMsg(), getSupportFragmentManager(), 1, null);
                    }
                }
            }
        }
    }

    @Override
    public void onNetError(int responseCode, Throwable e) {
        if (sl_information_state != null) {
            sl_information_state.setVisibility(View.VISIBLE);
            sl_information_state.showErrorView();
            // Retry repeats the category request; its answer flows through onResult again.
            sl_information_state.setOnReloadListener(() -> {
                netHelper.getNewZiXunCat(webSite);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReleaseSuccessEvent event) {
        if (event != null) {
            // Jumps to the first tab and reloads its list so that a newly released item appears.
            TabLayout.Tab tab = tab_information_infocate.getTabAt(0);
            if (tab != null) {
                tab.select();
                ((ZiXunInformationFragment) mFragments.get(0)).refreshData();
            }
        }
    }
}
