/*
 * Shows a list of sites fetched through RxjavaNetHelper and hands the one the user taps back to
 * the calling screen as the activity result. initView loads the stored page info, registers this
 * activity as the net-result listener, sends the first getSites request and sets up the list, pull
 * refresh and back button. Every later getSites call, from a refresh or from the error view's
 * reload, lands in onResult or onNetError. A successful response replaces the whole list, and a
 * failure shows the state layout's error view with a reload action. A tap returns result code 1
 * with three extras, then the activity finishes.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.SwitchCityListAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSite;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SitesResponse;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

// 切换当前城市
public class SwitchCityActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.rl_switchcity_citylist)
    RecyclerView rl_switchcity_citylist;
    @BindView(R.id.im_switchcity_backicon)
    ImageView im_switchcity_backicon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.st_switchcity_state)
    StateLayout st_switchcity_state;
    private RxjavaNetHelper netHelper;
    private SwitchCityListAdapter switchCityListAdapter;
    /**
     * Passed to the adapter when it is built, and afterwards only cleared and refilled in place,
     * never reassigned; the click handler also reads it by adapter position.
     */
    private ArrayList<AppSite> webSiteList = new ArrayList<>();
    /**
     * Stored page info for key 1L; here it is only used to log the current default site next to
     * the tapped one.
     */
    private PageInfo pageInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_switchcity;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        pageInfo = PageInfoHelper.SearchPageInfo(this, 1L);
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        // Sent before the adapter below is assigned; onResult dereferences switchCityListAdapter,
        // so the result callback must not run before that assignment.
        netHelper.getSites();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rl_switchcity_citylist.setLayoutManager(linearLayoutManager);
        rl_switchcity_citylist.setHasFixedSize(true);
        switchCityListAdapter = new SwitchCityListAdapter(webSiteList, this);
        rl_switchcity_citylist.setAdapter(switchCityListAdapter);
        // Starts in loading mode; only a successful sites response turns it off, and onNetError
        // turns it back on.
        switchCityListAdapter.setPageLoading(true);
        // position indexes webSiteList directly, so the list and the adapter must stay in step;
        // the name, site and hasSex flag of the tapped entry go back with result code 1.
        switchCityListAdapter.setOnItemClickListener((view, position) -> {
            LogUtils.e("当前默认站点" + pageInfo.getWebsite() + "当前选择站点" + webSiteList.get(position).getWebSite());
            Intent intent = new Intent();
            intent.putExtra("CITY_NAME", webSiteList.get(position).getSiteName());
            intent.putExtra("CITY_SITE", webSiteList.get(position).getWebSite());
            intent.putExtra("CITY_HASSEX", webSiteList.get(position).getHasSex());
            setResult(1, intent);
            finish();
        });
        // Only pull-down refresh is used, because the whole list comes from one request with no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
                    //刷新
                    netHelper.getSites();
                }
        );

        im_switchcity_backicon.setOnClickListener(v -> finish());
    }

    /**
     * Runs for every successful callback: it stops the refresh spinner and hides the state layout
     * whatever the request type, then handles only type 735, casting the result to SitesResponse.
     */
    @Override
    public void onResult(int RequestType, Object result) {
        if(refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        //成功
        if (st_switchcity_state != null) {
            st_switchcity_state.showSuccessView();
            st_switchcity_state.setVisibility(View.GONE);
        }
        switch (RequestType) {
            case 735:
                SitesResponse sitesResponse = (SitesResponse) result;
                if (sitesResponse.isSuccess()) {
                    // Old rows are removed and notified before the new ones are added, e.g. 5 old
                    // and 7 new sites give notifyItemRangeRemoved(0, 5) and then
                    // notifyDataSetChanged for the 7; when isSuccess() is false the old list stays
                    // as it was.
                    int oldItemNum = webSiteList.size();
                    if (oldItemNum > 0) {
                        webSiteList.clear();
                        switchCityListAdapter.notifyItemRangeRemoved(0, oldItemNum);
                    }
                    webSiteList.addAll(sitesResponse.getSites());
                    switchCityListAdapter.setHasBeenUpload(true);
                    switchCityListAdapter.setPageLoading(false);
                    switchCityListAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the error view and puts the adapter back in loading mode; a new reload listener is set
     * on each failure and repeats getSites, whose answer comes back through onResult.
     */
    @Override
    public void onNetError(int RequestType, Throwable e) {
        if(refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        //失败
        st_switchcity_state.setVisibility(View.VISIBLE);
        st_switchcity_state.showErrorView();
        switchCityListAdapter.setPageLoading(true);
        st_switchcity_state.setOnReloadListener(() -> {
                    //重连事件
                    netHelper.getSites();
                }
        );
    }

    /**
     * Both statistics hooks are overridden with empty bodies, so this screen records no events
     * through them.
     */
    @Override
    public void uApp_EventStatisticStart() {
    }

    @Override
    public void uApp_EventStatisticEnd() {
    }
}
