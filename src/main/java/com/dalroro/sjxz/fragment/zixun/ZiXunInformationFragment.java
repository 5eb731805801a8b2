/*
 * Shows a paged list of news items, with an optional category filter, inside InformationActivity,
 * and fetches them through RxjavaNetHelper. initView reads the server address from stored PageInfo
 * row 1 and the category from the arguments, then requests page 1. Pull-to-refresh goes back to
 * page 1, and scrolling to the last row asks for the next page while hasNext is 1. Every response
 * comes back through onResult, which replaces the list on page 1 and appends to it on later pages;
 * onNetError shows a retry view that repeats the last request. The fields page, hasNext, cateId
 * and webSite are shared by all of these request paths.
 */
package com.dalroro.sjxz.fragment.zixun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.InfoNewActivity;
import com.dalroro.sjxz.activity.InformationActivity;
import com.dalroro.sjxz.adpter.AppZiXunListAdapter;
import com.dalroro.sjxz.base.BaseAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.NewZiXunInfo;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunListResponse;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ZiXunInformationFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.rl_information_infolist)
    RecyclerView rl_information_infolist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_zixun_list)
    FloatingActionButton fabZixunList;
    @BindView(R.id.sl_information_state)
    StateLayout slInformationState;
    /**
     * Backing list handed to the adapter; the fragment changes it in place and then makes the
     * matching notify call, so the adapter's rows stay in step with it.
     */
    private final ArrayList<NewZiXunInfo> mDatas = new ArrayList<>();

    private AppZiXunListAdapter adapter;

    /**
     * Null means no category filter; initView turns a missing or zero argument into null.
     */
    public Long cateId=null;
    private RxjavaNetHelper netHelper;//全部的网络请求，用这里就好了
    private String webSite;
    /**
     * Each call builds a new fragment; the Bundle may carry a long under "cateId".
     */
    public static synchronized ZiXunInformationFragment getInstance(Bundle b) {
        ZiXunInformationFragment fragment = new ZiXunInformationFragment();
        fragment.setArguments(b);
        return fragment;

    }

    /**
     * Last hasNext value from the server: 1 lets the scroll listener request another page, and 0
     * stops it.
     */
    private int hasNext=0;
    @Override
    public int getLayout() {
        return R.layout.fragment_zi_xun_information;
    }

    private InformationActivity informationActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an InformationActivity or this cast throws ClassCastException; the
        // reference is the Context for the net helper, the database lookup and the adapter.
        informationActivity = ((InformationActivity) activity);
    }

    /**
     * page starts at 1 and is set back to 1 on refresh; it is increased before a next-page
     * request, so a retry after an error asks for that same page again.
     */
    private int page = 1;
    private int pageSize = 30;

    @Override
    public void initView() {
        netHelper = new RxjavaNetHelper(informationActivity);
        netHelper.setOnNetResult(this);
        // Needs a stored PageInfo row with key 1; its website is sent with every list request.
        PageInfo pageInfo = PageInfoHelper.SearchPageInfo(informationActivity, 1);
        webSite=pageInfo.getWebsite();
        initRecyclerView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent, so a missing key and an explicit 0
            // both end up as null below.
            cateId = bundle.getLong("cateId");
            if (cateId==0){
                cateId=null;
            }
        }
        // The adapter is created in initRecyclerView, so that call has to stay above this line.
        adapter.setCateId(cateId);
        netHelper.getNewZiXunList(cateId,page,pageSize,null,webSite);
    }

    private void initRecyclerView() {

        rl_information_infolist.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(informationActivity);
        rl_information_infolist.setLayoutManager(linearLayoutManager);
        adapter = new AppZiXunListAdapter(informationActivity, mDatas,false,false);
        adapter.setPageLoading(true);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int i) {
                LogUtils.e("点击条目"+i);
                // Items whose article id is 0 do not open a detail screen.
                long articleId = mDatas.get(i).getArticleId();
                if (articleId!=0){
                    Intent intent = new Intent(informationActivity, InfoNewActivity.class);
                    intent.putExtra("zxid",articleId);
                    intent.putExtra("zxtitle",mDatas.get(i).getCategoryName());
                    startActivity(intent);
                }
            }
        });
        rl_information_infolist.setAdapter(adapter);
        // The library's load-more is turned off; the scroll listener below loads the next page
        // instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Setting page back to 1 makes onResult clear the old rows before it adds the
            // response.
            page=1;
            netHelper.getNewZiXunList(cateId,page,pageSize,null,webSite);
        });
        rl_information_infolist.addOnScrollListener(new BaseScrollListener(rl_information_infolist,fabZixunList){


            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the adapter's last row visible, e.g. itemCount
                // 31 and lastVisibleItem 30.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (adapter == null || hasNext==0) {
                        return;
                    }
                    page++;
                    netHelper.getNewZiXunList(cateId,page,pageSize,null,webSite);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so onScrollStateChanged has the latest value to compare
                // when scrolling stops.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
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
    public void onResult(int code, Object data) {
        // Runs for any result code, so the refresh spinner and the state view are cleared even for
        // codes not handled below.
        if (refreshLayout.isShown())
            refreshLayout.finishRefresh();
        if (slInformationState!=null){
            slInformationState.showSuccessView();
            slInformationState.setVisibility(View.GONE);
        }
        switch (code) {
            // Only this code is handled; its data is cast to the list response.
            case 905:
                AppNewZiXunListResponse response = (AppNewZiXunListResponse) data;
                if (response.isSuccess()){
                    // Row count before this page. E.g. with 30 rows, a page 2 that returns 30
                    // inserts 30 rows from index 30 and then updates the footer at 60.
                    int firstIndex = mDatas.size();
                    if (page == 1) {
                        // On page 1 the old rows are removed first, so a refresh replaces the list
                        // instead of appending to it.
                        if (mDatas.size() > 0) {
                            rl_information_infolist.smoothScrollToPosition(0);
                            mDatas.clear();
                            adapter.notifyItemRangeRemoved(0, firstIndex);
                            firstIndex = 0;
                        }
                    }

                    if (response.getZiXunInfos()!=null&&response.getZiXunInfos().size()>0){
                        mDatas.addAll(response.getZiXunInfos());
                    }
                    adapter.setPageLoading(false);

                    hasNext=response.getHasNext();
                    // A hasNext other than 0 or 1 leaves the adapter's footer state as it was.
                    if (hasNext==1){
                        adapter.setHasBeenUpload(false);
                    }else if (response.getHasNext()==0){
                        adapter.setHasBeenUpload(true);
                    }

                    if (mDatas.size()>0){
                        if (firstIndex == 0) {
                            // First page: the rows take the place of the single loading row, so
                            // the list stays at its top.
                            adapter.notifyItemRangeChanged(0, mDatas.size());
                        } else {
                            adapter.notifyItemRangeInserted(firstIndex, mDatas.size() - firstIndex);
                            // The footer row after the rows shows the new hasNext state.
                            adapter.notifyItemChanged(mDatas.size());
                        }
                    }else {
                        // No rows at all: a full rebind lets the adapter redraw whatever it shows
                        // for an empty list.
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetError(int code, Throwable e) {
        if (refreshLayout.isShown())
            refreshLayout.finishRefresh();
        if (slInformationState!=null){
            slInformationState.setVisibility(View.VISIBLE);
            slInformationState.showErrorView();
            // The retry repeats the last request with the current category, page and size.
            slInformationState.setOnReloadListener(()->{
                netHelper.getNewZiXunList(cateId,page,pageSize,null,webSite);
            });
        }
    }

    @OnClick(R.id.fab_zixun_list)
    public void onViewClicked() {
        rl_information_infolist.smoothScrollToPosition(0);
    }

    public void refreshData() {
        // Goes through the refresh listener above, which sets page back to 1.
        refreshLayout.autoRefresh();
    }
}
