/*
 * Shows the goods of one shop category as a vertical list that loads ten items per page. initView
 * reads the shop id, category id and title from the launch extras and requests page 1, sorted by
 * "time_down". The scroll listener requests the next page, and pull-to-refresh clears the list and
 * starts again at page 1. Every response comes back through onResult, which appends the items and
 * updates the adapter's loading and end-of-list flags. The page number, the in-flight flag and the
 * goods list are shared by all these paths, so a failed page request steps the page number back
 * for the next attempt.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.SearchGoodsHorizontalAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SearchedGoodsInfo;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopGoodsSearchResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SearchCateActivity extends BaseActivity implements View.OnClickListener,
        RxjavaNetHelper.OnNetResult {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_searchcate_title)
    TextView tv_searchcate_title;
    @BindView(R.id.rl_searchcate_list)
    RecyclerView rl_searchcate_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_searchcate_scrolltotop)
    FloatingActionButton fl_searchcate_scrolltotop;

    /**
     * Stays 0 when the activity starts without extras, and that 0 is still sent as the shop id.
     */
    private long mStoreId = 0;
    private String mScid;
    private String orderBy;
    /**
     * One-based page number. It is raised before each load-more request and lowered again when
     * that request fails, so the next scroll asks for the same page.
     */
    private int index = 1;
    /**
     * The adapter is given this same list, so every add or clear here must be followed by a
     * matching notify call.
     */
    private ArrayList<SearchedGoodsInfo> mGoodsDatas = new ArrayList<>();
    private SearchGoodsHorizontalAdapter goodsHorizontalAdapter;
    private LinearLayoutManager linearlayoutmanager;
    private int lastVisibleItem = 0;
    private RxjavaNetHelper netHelper;
    /**
     * True only while a load-more request is outstanding. It blocks duplicate requests and tells
     * the failure paths whether to roll back index.
     */
    private boolean isLoading = false;
    /**
     * Taken from the last successful response. Refresh does not reset it, and the next successful
     * response overwrites it.
     */
    private boolean hasMore = true;

    @Override
    public int getLayout() {
        return R.layout.activity_searchcate;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        orderBy = "time_down";
        setWindowStatusBarColor(R.color.white);
        // The listener is set before the first request so its response reaches onResult.
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);

        Bundle extras = getIntent().getExtras();
        PageInfoHelper.SearchPageInfo(this, 1);
        if (extras != null) {
            mStoreId = extras.getLong("shopid");
            mScid = extras.getString("scid");
            tv_searchcate_title.setText(extras.getString("catetitle"));
        }

        netHelper.shopGoodsSearch(mStoreId, null, orderBy, mScid, index, 10);
        initClick();
        initRecyclerView();

    }

    private void initRecyclerView() {
        rl_searchcate_list.setHasFixedSize(true);
        linearlayoutmanager = new LinearLayoutManager(this);
        rl_searchcate_list.setLayoutManager(linearlayoutmanager);
        // setPageLoading(true) keeps the adapter in its loading state until onResult calls
        // setPageLoading(false).
        goodsHorizontalAdapter = new SearchGoodsHorizontalAdapter(mGoodsDatas, this, false);
        rl_searchcate_list.setAdapter(goodsHorizontalAdapter);
        goodsHorizontalAdapter.setPageLoading(true);

        rl_searchcate_list.addOnScrollListener(new BaseScrollListener(rl_searchcate_list, fl_searchcate_scrolltotop) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The super calls are kept so the base listener, which also holds the
                // scroll-to-top button, still receives every scroll event.
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == goodsHorizontalAdapter.getItemCount()
                        && !isLoading && hasMore) {
                    isLoading = true;
                    index++;
                    netHelper.shopGoodsSearch(mStoreId, null, orderBy, mScid, index, 10);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll because the idle check above compares it with the
                // adapter's item count.
                lastVisibleItem = linearlayoutmanager.findLastVisibleItemPosition();
            }
        });

        goodsHorizontalAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The clicked position indexes mGoodsDatas directly, and that goods id is passed as
            // "itemid".
            bundle.putLong("itemid", mGoodsDatas.get(position).getGoodsId());
            Intent intent = new Intent();
            intent.setClass(SearchCateActivity.this, GoodsDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // The refresh layout's own load-more is off, so paging is driven only by the scroll
        // listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Old rows are removed and notified with their previous count before the new request,
            // for example 20 rows give notifyItemRangeRemoved(0, 20). isLoading stays false here,
            // so a failed refresh keeps index at 1.
            index = 1;
            int itemcount = mGoodsDatas.size();
            if (itemcount != 0) {
                mGoodsDatas.clear();
                if (goodsHorizontalAdapter != null) {
                    goodsHorizontalAdapter.setPageLoading(true);
                    goodsHorizontalAdapter.notifyItemRangeRemoved(0, itemcount);
                }
            }
            netHelper.shopGoodsSearch(mStoreId, null, orderBy, mScid, index, 10);
        });
    }

    private void initClick() {
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onResult(int requestCode, Object ob) {
        // The refresh spinner is stopped on every result, whatever the request code.
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }

        // Only request code 744 is handled, and other codes leave every field untouched.
        if (requestCode == 744) {
            ShopGoodsSearchResponse bean = (ShopGoodsSearchResponse) ob;
            if (bean.isSuccess()) {
                int itemcount = mGoodsDatas.size();
                mGoodsDatas.addAll(bean.getItems());
                // Paging continues only when hasNext is exactly 1, and any other value ends it.
                hasMore = bean.getHasNext() == 1;
                if (bean.getHasNext() == 1) {
                    goodsHorizontalAdapter.setHasBeenUpload(false);
                } else {
                    goodsHorizontalAdapter.setHasBeenUpload(true);
                }

                if (goodsHorizontalAdapter != null) {
                    goodsHorizontalAdapter.setPageLoading(false);
                    if (itemcount != 0) {
                        // The new rows are reported as inserted before the footer, and the footer,
                        // now at the new end, is rebound so it shows whether more pages follow.
                        // For example, 10 old items plus 10 new gives
                        // notifyItemRangeInserted(10, 10) and notifyItemChanged(20).
                        goodsHorizontalAdapter.notifyItemRangeInserted(itemcount, mGoodsDatas.size() - itemcount);
                        goodsHorizontalAdapter.notifyItemChanged(mGoodsDatas.size());
                    } else {
                        // First-page path: an empty result rebinds everything, and otherwise the
                        // new rows are marked changed from position 0. A first page of 10 gives
                        // notifyItemRangeChanged(0, 10).
                        if (mGoodsDatas.size() == 0) {
                            goodsHorizontalAdapter.notifyDataSetChanged();
                        } else {
                            goodsHorizontalAdapter.notifyItemRangeChanged(itemcount, mGoodsDatas.size());
                        }
                    }
                }
            } else if (isLoading) {
                index--;
            }
            isLoading = false;

        }
    }

    @Override
    public void onNetError(int i, Throwable throwable) {
        // Only a failed load-more rolls back the page, so a failed first load or refresh leaves
        // index at 1.
        if (isLoading) {
            index--;
            isLoading = false;
        }
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
    }
}
