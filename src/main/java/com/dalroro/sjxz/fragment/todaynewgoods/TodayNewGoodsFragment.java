/*
 * Shows a two-column grid of goods for a site and a category id read from the fragment's
 * arguments, fetched page by page through RxjavaNetHelper with request id 636 and a page size of
 * 10. initView loads page 1. Pull-to-refresh and the error view's reload both reset index to 1.
 * When scrolling stops on the last item, the next page is requested, but only if no request is
 * pending and the server reported more pages. onResult replaces the list for page 1 and appends
 * for later pages, notifying the adapter to match, while onNetError shows the state layout's error
 * view.
 */
package com.dalroro.sjxz.fragment.todaynewgoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.TodayNewGoodsActivity;
import com.dalroro.sjxz.adpter.ShopInfoPagerGoodsAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.decoration.GridSpacingItemDecoration;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppGoodsBlock;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetNewNGoodsResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 今日上新fragment
 */

public class TodayNewGoodsFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_baseitem_list)
    RecyclerView rl_baseitem_list;

    @BindView(R.id.sl_baseitem_state)
    StateLayout sl_baseitem_state;

    //置顶
    @BindView(R.id.fl_baseitem_scrolltotop)
    FloatingActionButton fl_baseitem_scrolltotop;
    // 线上网络帮助类
    private RxjavaNetHelper netHelper;

    /**
     * If the keys are absent they default to "hz" and 0; if there are no arguments at all, webSite
     * stays null and cid stays 0.
     */
    private String                         webSite;
    private long                           cid;
    // 适配器
    private ShopInfoPagerGoodsAdapter      todayNewGoodsAdapter;
    // 获取最新数据容器
    private final ArrayList<AppGoodsBlock> newGoodsList = new ArrayList<>();
    private TodayNewGoodsActivity todayNewGoodsActivity;
    /**
     * The 1-based page number sent with each request. It is incremented before a next-page request
     * and keeps that value if the request fails; reload and refresh restart it from 1.
     */
    private int index = 1;
    /**
     * Updated from the layout manager on every scroll and read when scrolling becomes idle.
     */
    private int lastVisibleItem;
    // True while a next-page request is in flight.
    private boolean loadingMore;
    // False once the server reports there are no more pages.
    private boolean hasMorePages = true;



    public static TodayNewGoodsFragment getInstance(Bundle bundle) {
        TodayNewGoodsFragment todaynewgoodsfragment = new TodayNewGoodsFragment();
        todaynewgoodsfragment.setArguments(bundle);
        return todaynewgoodsfragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_baseitem;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast makes this fragment usable only inside TodayNewGoodsActivity; any other host
        // throws ClassCastException.
        todayNewGoodsActivity = (TodayNewGoodsActivity) activity;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments!=null){
            webSite = arguments.getString("fragment_website","hz");
            cid = arguments.getLong("fragment_cid",0);
        }
        netHelper = new RxjavaNetHelper(todayNewGoodsActivity);
        netHelper.setOnNetResult(this);
        initRecyclerView();
        // 网络请求
        netHelper.getNewGoods(cid,webSite,index,10,636);
        // The refresh layout's own load-more is turned off, because paging is driven by the scroll
        // listener below.
        refreshLayout.setEnableLoadMore(false);
        //下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onResult clear the old items and replace them with the
                // new ones.
                index = 1;
                netHelper.getNewGoods(cid,webSite,index,10,636);
            }
        });
    }
    /**
     * 增加recyclerView的监听
     */
    private void initRecyclerView() {
        LogUtils.e("重新创建");
        rl_baseitem_list.setHasFixedSize(true);
        final BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(todayNewGoodsActivity, 2);
        rl_baseitem_list.setLayoutManager(gridLayoutManager);

        // 适配器注册
        todayNewGoodsAdapter = new ShopInfoPagerGoodsAdapter(newGoodsList, todayNewGoodsActivity , true);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(todayNewGoodsActivity, 7.0F), false);
        rl_baseitem_list.addItemDecoration(gridSpacingItemDecoration);
        rl_baseitem_list.setAdapter(todayNewGoodsAdapter);
        // Set back to false once the first successful result arrives in onResult.
        todayNewGoodsAdapter.judgeDataIsLoading(true);
        rl_baseitem_list.addOnScrollListener(new BaseScrollListener(rl_baseitem_list,fl_baseitem_scrolltotop){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For example, if getItemCount returns 20, a request fires only when position 19
                // is the last visible item. loadingMore blocks a second request until onResult or
                // onNetError resets it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == todayNewGoodsAdapter.getItemCount()
                        && !loadingMore && hasMorePages) {
                    //滚动停止且已到底部时加载下一页
                    loadingMore = true;
                    index++;
                    // 网络请求
                    netHelper.getNewGoods(cid,webSite,index,10,636);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见item位置
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
        todayNewGoodsAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The click position is used directly as an index into newGoodsList, and goodsId must
            // parse as a long, otherwise NumberFormatException is thrown.
            bundle.putLong("itemid", Long.parseLong(newGoodsList.get(position).getGoodsId()));
            Intent intent = new Intent();
            intent.setClass(todayNewGoodsActivity,GoodsDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
    /**
     * 获取最新网络请求结果
     */
    @Override public void onResult(final int ids, final Object outcome) {
        loadingMore = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (sl_baseitem_state!=null){
            sl_baseitem_state.showSuccessView();
            sl_baseitem_state.setVisibility(View.GONE);
        }
        switch (ids) {
            //店铺最新商品
            case 636:
                GetNewNGoodsResponse getNewGoods = (GetNewNGoodsResponse) outcome;
                if (getNewGoods.isSuccess()) {
                    int startpostion = newGoodsList.size();
                    // On a refresh with, say, 20 existing items, this notifies removal of range
                    // (0, 20) and resets startpostion to 0, so the full-change branch below runs.
                    // A first load into an empty list also reaches that branch.
                    if ((index == 1) && (startpostion > 0)) {
                        newGoodsList.clear();
                        todayNewGoodsAdapter.notifyItemRangeRemoved(0, startpostion);
                        startpostion = 0;
                    }
                    newGoodsList.addAll(getNewGoods.getItems());
                    todayNewGoodsAdapter.judgeDataIsLoading(false);
                    // Once this is false, the scroll listener stops requesting further pages; the
                    // adapter receives the opposite flag through judgeAllDataHasBeenDown.
                    hasMorePages = getNewGoods.isHasNext();
                    if (getNewGoods.isHasNext()) {
                        todayNewGoodsAdapter.judgeAllDataHasBeenDown(false);
                    } else {
                        todayNewGoodsAdapter.judgeAllDataHasBeenDown(true);
                    }
                    // Appends notify the inserted range. For example, 10 old plus 10
                    // new items gives notifyItemRangeInserted(10, 10).
                    if (startpostion == 0) {
                        todayNewGoodsAdapter.notifyDataSetChanged();
                    } else {
                        todayNewGoodsAdapter.notifyItemRangeInserted(startpostion, newGoodsList
                            .size() - startpostion);
                    }
                } else {
                    // 出现异常
                    CommonRemindShowUtil.ShowCommonRemind("异常错误", todayNewGoodsActivity
                        .getSupportFragmentManager(), 1, null);
                }
                break;
        }
    }

    /**
     * finishRefresh is called only when the refresh layout is shown. The reload listener is set
     * again on each error and always restarts from page 1.
     */
    @Override public void onNetError(final int ids, final Throwable throwable) {
        loadingMore = false;
        if ((refreshLayout != null) && refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
        if (sl_baseitem_state!=null){
            sl_baseitem_state.setVisibility(View.VISIBLE);
            sl_baseitem_state.showErrorView();

            sl_baseitem_state.setOnReloadListener(() -> {
                index = 1;
                netHelper.getNewGoods(cid,webSite,index,10,636);
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches v from its current parent when it has one, since Android refuses to add a view
        // that still has a parent.
        if (v!=null && v.getParent()!=null){
            ViewGroup viewGroup = (ViewGroup) v.getParent();
            viewGroup.removeView(v);
        }
    }
}
