/*
 * Shows paged goods search results in a RecyclerView, either across the site or inside one shop
 * when a nonzero shop id is given. initView builds four sort tabs, the list, the scroll listener
 * and the pull-to-refresh handler, then sends the first page request. Every later request goes
 * through the same netHelper calls and reads the shared index, orderBy, searchKeywords and type
 * fields. Responses arrive in onResult, which appends them to resultlist and notifies the adapter;
 * onNetError shows a retry view instead. Tab changes, refresh and retry each reset to page 1 and
 * clear the list before asking again.
 */
package com.dalroro.sjxz.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.SearchViewActivity;
import com.dalroro.sjxz.adpter.CommonSearchAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.decoration.TabIndicator;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SearchedGoodsInfo;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CommonGoodsSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopGoodsSearchResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Implements OnNetResult so that netHelper reports both search kinds back to onResult and
 * onNetError on this instance.
 */
public class SearchResultForGoodsFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {
    @BindView(R.id.tl_searchforgoodsresult)
    TabLayout tl_searchforgoodsresult;
    @BindView(R.id.rl_searchforgoodsresult_list)
    RecyclerView rl_searchforgoodsresult_list;
    @BindView(R.id.sl_searchforgoodsresult_state)
    StateLayout sl_searchforgoodsresult_state;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_searchforgoodsresult_scrolltotop)
    FloatingActionButton fl_searchforgoodsresult_scrolltotop;
    /**
     * One-based page number sent with every request; load-more increments it, and refresh and
     * retry reset it to 1.
     */
    private int index = 1;
    /**
     * Set when a next-page request is sent and cleared in both onResult and onNetError, so
     * scrolling sends no second next-page request while one is still pending.
     */
    private boolean isLoadingMore = false;
    /**
     * Mirrors the last successful response's hasNext; false stops load-more until a refresh or
     * retry sets it back to true.
     */
    private boolean hasMorePages = true;
    private SearchViewActivity activity;
    private String searchKeywords;
    /**
     * Adapter position of the last visible row, updated on each onScrolled and read when scrolling
     * stops.
     */
    private int lastVisibleItem;
    private LinearLayoutManager linearLayoutManager;
    private RxjavaNetHelper netHelper;
    private CommonSearchAdapter commonSearchAdapter;
    private BaseScrollListener baseScrollListener;
    /**
     * Sort key sent with each request; the tab listener rewrites it before it triggers a refresh.
     */
    private String orderBy = "common";//common、xp、popular、time_down、price-asc、price-desc
    private ArrayList<SearchedGoodsInfo> resultlist = new ArrayList<>();
    private String mWebSite = "";
    private int sexType;
    private long mShopId = 0L;
    /**
     * A nonzero shop id switches this to 3, and nothing in this class sets it back to 2.
     */
    private int type = 2;//当前搜索为2:商品、3:店铺内商品

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SearchViewActivity) activity;
    }

    /**
     * initView expects "fragment_searchkeyword" and, optionally, "shopid" in the bundle.
     */
    public static synchronized SearchResultForGoodsFragment getInstance(Bundle bundle) {
        SearchResultForGoodsFragment fragment = new SearchResultForGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_searchforgoodsresult;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void initView() {
        // The helper reports back to this fragment, so onResult and onNetError receive the
        // response to every request below.
        netHelper = new RxjavaNetHelper(activity);
        netHelper.setOnNetResult(this);

        // Stored page info supplies the website sent with site-wide searches and, further down,
        // the optional sex filter.
        PageInfo info = PageInfoHelper.SearchPageInfo(activity, 1L);
        mWebSite = info.getWebsite();
        TextView tab1 = (TextView) LayoutInflater.from(activity).inflate(R.layout.tab_search, null);
        tab1.setText(R.string.comprehensive);
        tab1.setTextColor(activity.getResources().getColor(R.color.hollow_yes));
        tl_searchforgoodsresult.addTab(tl_searchforgoodsresult.newTab().setCustomView(tab1));
        TextView tab2 = (TextView) LayoutInflater.from(activity).inflate(R.layout.tab_search, null);
        tab2.setText(R.string.new_goods);
        tl_searchforgoodsresult.addTab(tl_searchforgoodsresult.newTab().setCustomView(tab2));
        TextView tab3 = (TextView) LayoutInflater.from(activity).inflate(R.layout.tab_search, null);
        tab3.setText(R.string.popularity);
        tl_searchforgoodsresult.addTab(tl_searchforgoodsresult.newTab().setCustomView(tab3));
        // The price tab takes its text from the tab_search_price layout. Its right-hand drawable
        // is swapped between shop_9, shop_10 and shop_11 to show the price order.
        TextView tab4 = (TextView) LayoutInflater.from(activity).inflate(R.layout.tab_search_price, null);
        tl_searchforgoodsresult.addTab(tl_searchforgoodsresult.newTab().setCustomView(tab4));
        TabIndicator.setIndicator(tl_searchforgoodsresult, 23, 23);
        // The listener is added after all four tabs, so the automatic selection of the first tab
        // during addTab fires no callback and no extra refresh.
        tl_searchforgoodsresult.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                if (tv != null && tv.getText() != null) {
                    // Matches the tab's displayed text, so the string resources used above must
                    // equal these literals or the sort key stays unchanged.
                    switch (tv.getText().toString()) {
                        case "综合":
                            orderBy = "common";
                            break;
                        case "新品":
                            orderBy = "xp";
                            break;
                        case "人气":
                            orderBy = "popular";
                            break;
                        case "价格":
                            // Selecting price starts ascending for site search, while shop search
                            // uses time_down; any other type leaves orderBy as it was.
                            if (type == 3) {
                                orderBy = "time_down";
                            } else if (type == 2) {
                                orderBy = "price-asc";
                            }
                            Drawable ic9 = activity.getResources().getDrawable(R.mipmap.shop_9);
                            ic9.setBounds(0, 0, ic9.getMinimumWidth(), ic9.getMinimumHeight());
                            tv.setCompoundDrawables(null, null, ic9, null);
                            break;
                        default:
                            break;
                    }
                    tv.setTextColor(activity.getResources().getColor(R.color.hollow_yes));
                }
                //---------------------------滚动回顶部--------------------------------
                baseScrollListener.resetScrollYDistance();
                // autoRefresh runs the refresh listener set below, which reloads page 1 with the
                // new orderBy. baseScrollListener is assigned later in initView, before any tap
                // can reach this code.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A deselected tab turns grey, and the price tab falls back to the shop_11 icon.
                TextView tv = (TextView) tab.getCustomView();
                if (tv != null && tv.getText() != null) {
                    tv.setTextColor(activity.getResources().getColor(R.color.color_66));
                    if (tv.getText().toString().equals("价格")) {
                        Drawable ic11 = activity.getResources().getDrawable(R.mipmap.shop_11);
                        ic11.setBounds(0, 0, ic11.getMinimumWidth(), ic11.getMinimumHeight());
                        tv.setCompoundDrawables(null, null, ic11, null);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                if (tv != null && tv.getText() != null) {
                    // Reselecting price toggles the order and reloads; for example, price-asc
                    // becomes price-desc with shop_10. With time_down, used in shop search,
                    // neither branch matches, so only the reload happens.
                    if (tv.getText().equals("价格")) {
                        if (orderBy.equals("price-desc")) {
                            Drawable ic9 = activity.getResources().getDrawable(R.mipmap.shop_9);
                            ic9.setBounds(0, 0, ic9.getMinimumWidth(), ic9.getMinimumHeight());
                            tv.setCompoundDrawables(null, null, ic9, null);
                            orderBy = "price-asc";
                        } else if (orderBy.equals("price-asc")) {
                            Drawable ic10 = activity.getResources().getDrawable(R.mipmap.shop_10);
                            ic10.setBounds(0, 0, ic10.getMinimumWidth(), ic10.getMinimumHeight());
                            tv.setCompoundDrawables(null, null, ic10, null);
                            orderBy = "price-desc";
                        }
                        refreshLayout.autoRefresh();
                    }
                }
            }
        });
        rl_searchforgoodsresult_list.setHasFixedSize(true);
        commonSearchAdapter = new CommonSearchAdapter(resultlist, getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rl_searchforgoodsresult_list.setLayoutManager(linearLayoutManager);
        rl_searchforgoodsresult_list.setItemAnimator(new DefaultItemAnimator());
        rl_searchforgoodsresult_list.setAdapter(commonSearchAdapter);
        // The adapter shows its loading state until onResult calls setPageLoading(false).
        commonSearchAdapter.setPageLoading(true);
        Bundle bundle = getArguments();
        // Without arguments no first request is sent, and the list stays loading until a refresh,
        // a tab change or getGoodsSearchResult.
        if (null != bundle) {
            //第一次进行搜索
            searchKeywords = bundle.getString("fragment_searchkeyword");
            // sexType stays 0 (no men/women filter) unless the stored page info has a sex setting.
            if (info.getHasSex() == 1) {
                sexType = info.getSex();
            }
            // A nonzero shopid puts this and all later requests into shop mode.
            mShopId = bundle.getLong("shopid", 0);
            if (mShopId != 0) {
                type = 3;//在店铺内搜索
            }
            if (type == 2) {
                // Requests the first page with a page size of 10, the same size used for every
                // later page.
                netHelper.commonGoodsSearch(mWebSite, searchKeywords, sexType, index, 10, orderBy);
            } else if (type == 3) {
                netHelper.shopGoodsSearch(mShopId, searchKeywords, orderBy, null, index, 10);
            }
        }
        //-------------------------滚动回顶部----------------------------------
        baseScrollListener = new BaseScrollListener(rl_searchforgoodsresult_list, fl_searchforgoodsresult_scrolltotop, () -> {
            // Lambda handed to BaseScrollListener together with the list and the floating button;
            // it jumps to row 0 and calls showScaleAnim(true).
            rl_searchforgoodsresult_list.scrollToPosition(0);
            activity.showScaleAnim(true);
        }) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Super runs first so the base listener's own handling is kept.
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops on the adapter's final item. For
                // example, 10 results plus the footer give 11 items, so stopping with row 10
                // visible requests page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == commonSearchAdapter.getItemCount()
                        && !isLoadingMore && hasMorePages) {
                    isLoadingMore = true;
                    index++;
                    if (type == 2) {
                        netHelper.commonGoodsSearch(mWebSite, searchKeywords, sexType, index, 10, orderBy);
                    } else if (type == 3) {
                        netHelper.shopGoodsSearch(mShopId, searchKeywords, orderBy, null, index, 10);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Dragging up by more than 10 px in one event calls showScaleAnim(true), and
                // dragging down by more than 10 px calls it with false; smaller moves change
                // nothing.
                if (dy < -10 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    activity.showScaleAnim(true);
                } else if (dy > 10 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    activity.showScaleAnim(false);
                }
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        };
        rl_searchforgoodsresult_list.addOnScrollListener(baseScrollListener);
        // The refresh layout's own pull-up load-more is off, because paging is done by the scroll
        // listener above.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets paging and empties the list before the page-1 request, so onResult takes its
            // empty-list branch and no old rows stay behind.
            index = 1;
            hasMorePages = true;
            int itemCount = resultlist.size();
            if (itemCount != 0 && commonSearchAdapter != null) {
                resultlist.clear();
                commonSearchAdapter.setPageLoading(true);
                commonSearchAdapter.notifyItemRangeRemoved(0, itemCount);
            }
            if (type == 2) {
                netHelper.commonGoodsSearch(mWebSite, searchKeywords, sexType, index, 10, orderBy);
            } else if (type == 3) {
                netHelper.shopGoodsSearch(mShopId, searchKeywords, orderBy, null, index, 10);
            }
        });
        commonSearchAdapter.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent();
            intent.setClass(activity, GoodsDetailActivity.class);
            // If position is outside resultlist, the detail activity still opens, only without an
            // itemid extra.
            if (resultlist != null && resultlist.size() > position) {
                Bundle bundle1 = new Bundle();
                bundle1.putLong("itemid", resultlist.get(position).getGoodsId());
                intent.putExtras(bundle1);
            }
            startActivity(intent);
        });
    }

    /**
     * 重新进行搜索
     *
     * @param keyword 搜索关键词
     * @param shopid  店铺id，不为0时在店铺内搜索
     */
    public void getGoodsSearchResult(String keyword, long shopid) {
        // autoRefresh runs the refresh listener, which reads searchKeywords, so the keyword is set
        // first.
        searchKeywords = keyword;
        refreshLayout.autoRefresh();

        // A zero shopid leaves type as it was.
        mShopId = shopid;
        if (mShopId != 0) {
            type = 3;//在店铺内搜索
        }
    }

    @Override
    public void onResult(int type, Object data) {
        // Every result, successful or not, hides the state layout and ends the refresh spinner.
        if (sl_searchforgoodsresult_state != null) {
            sl_searchforgoodsresult_state.showSuccessView();
            sl_searchforgoodsresult_state.setVisibility(View.GONE);
        }
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
        // Cleared before parsing, so the next scroll can page again even when isSuccess is false.
        isLoadingMore = false;
        if (type == 743) {
            CommonGoodsSearchResponse dataResponse = (CommonGoodsSearchResponse) data;
            // A failed response leaves resultlist, hasMorePages and the adapter untouched.
            if (dataResponse.isSuccess()) {
                // A hasNext of 0 marks the last page: the adapter shows its end state and
                // load-more stops.
                if (dataResponse.getHasNext() == 0) {
                    commonSearchAdapter.setHasBeenUpload(true);
                    hasMorePages = false;
                } else {
                    commonSearchAdapter.setHasBeenUpload(false);
                    hasMorePages = true;
                }
                // Size before appending. With 10 old and 10 new items this notifies 10 insertions
                // from position 10; an empty first page falls back to notifyDataSetChanged.
                int indexOfNotifyData = resultlist.size();
                resultlist.addAll(dataResponse.getItems());
                // Only the site-wide path reveals the tab bar, and only once there is at least one
                // item.
                if (resultlist.size() > 0 && tl_searchforgoodsresult != null) {
                    tl_searchforgoodsresult.setVisibility(View.VISIBLE);
                }
                commonSearchAdapter.setPageLoading(false);
                if (indexOfNotifyData != 0) {
                    commonSearchAdapter.notifyItemRangeInserted(indexOfNotifyData, resultlist.size() - indexOfNotifyData);
                    // The footer only moved; rebinding it shows the new hasBeenUpload state.
                    commonSearchAdapter.notifyItemChanged(resultlist.size());
                } else {
                    if (resultlist.size() == 0) {
                        commonSearchAdapter.notifyDataSetChanged();
                    } else {
                        commonSearchAdapter.notifyItemRangeChanged(indexOfNotifyData, resultlist.size());
                    }
                }
            }
        } else if (type == 744) {
            ShopGoodsSearchResponse dataResponse = (ShopGoodsSearchResponse) data;
            // Handled the same way as the 743 branch, except that the tab bar's visibility is not
            // touched.
            if (dataResponse.isSuccess()) {
                if (dataResponse.getHasNext() == 0) {
                    commonSearchAdapter.setHasBeenUpload(true);
                    hasMorePages = false;
                } else {
                    commonSearchAdapter.setHasBeenUpload(false);
                    hasMorePages = true;
                }
                int indexOfNotifyData = resultlist.size();
                resultlist.addAll(dataResponse.getItems());
                commonSearchAdapter.setPageLoading(false);
                if (indexOfNotifyData != 0) {
                    commonSearchAdapter.notifyItemRangeInserted(indexOfNotifyData, resultlist.size() - indexOfNotifyData);
                    // The footer only moved; rebinding it shows the new hasBeenUpload state.
                    commonSearchAdapter.notifyItemChanged(resultlist.size());
                } else {
                    if (resultlist.size() == 0) {
                        commonSearchAdapter.notifyDataSetChanged();
                    } else {
                        commonSearchAdapter.notifyItemRangeChanged(indexOfNotifyData, resultlist.size());
                    }
                }
            }
        }
    }

    @Override
    public void onNetError(int requestType, Throwable throwable) {
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
        isLoadingMore = false;
        if (sl_searchforgoodsresult_state != null) {
            sl_searchforgoodsresult_state.setVisibility(View.VISIBLE);
            sl_searchforgoodsresult_state.showErrorView();
            // A reload listener is set again on each error; it reads type, orderBy and
            // searchKeywords at the moment the reload happens.
            sl_searchforgoodsresult_state.setOnReloadListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    index = 1;
                    hasMorePages = true;
                    int itemCount = resultlist.size();
                    if (itemCount != 0 && commonSearchAdapter != null) {
                        resultlist.clear();
                        commonSearchAdapter.setPageLoading(true);
                        commonSearchAdapter.notifyItemRangeRemoved(0, itemCount);
                    }
                    if (type == 2) {
                        netHelper.commonGoodsSearch(mWebSite, searchKeywords, sexType, index, 10, orderBy);
                    } else if (type == 3) {
                        netHelper.shopGoodsSearch(mShopId, searchKeywords, orderBy, null, index, 10);
                    }
                }
            });
        }
    }
}
