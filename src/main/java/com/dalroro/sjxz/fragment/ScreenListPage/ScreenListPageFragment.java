/*
 * Shows a paged goods search result list inside a ScreeningListPageActivity, as either a
 * two-column grid or a single-column list; both views read the same data list. initView reads the
 * filters, sets up the RecyclerView and requests page 1. Scrolling to the last item while idle
 * asks for the next page, and pull-to-refresh, a reload tap or a ScreeningDataEvent start again
 * from page 1. RxjavaNetHelper reports back through onResult or onNetError, which update
 * mGoodsDatas and notify whichever adapter is current. The scroll listener, refreshData and both
 * callbacks share index, isLoading and hasMore, so only one request runs at a time.
 */
package com.dalroro.sjxz.fragment.ScreenListPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.ScreeningListPageActivity;
import com.dalroro.sjxz.adpter.CatGoodsSearchAdapter;
import com.dalroro.sjxz.adpter.SearchGoodsHorizontalAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.decoration.GridSpacingItemDecoration;
import com.dalroro.sjxz.event.message.RecyclerviewType;
import com.dalroro.sjxz.event.message.ScreeningDataEvent;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.SearchedGoodsInfo;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CatGoodsSearchResponse;
import com.dalroro.sjxz.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenListPageFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_baseitem_list)
    RecyclerView rl_baseitem_list;
    @BindView(R.id.sl_baseitem_state)
    StateLayout sl_baseitem_state;
    @BindView(R.id.fl_baseitem_scrolltotop)
    FloatingActionButton fl_baseitem_scrolltotop;

    private RxjavaNetHelper netHelper;

    /**
     * Each adapter is built once, on first use, over the same mGoodsDatas list, so switching modes
     * keeps the loaded goods.
     */
    private CatGoodsSearchAdapter gridScreeningAdapter;
    private SearchGoodsHorizontalAdapter shopInfoPageGoodsHorizontalAdapter;

    /**
     * Both managers are kept so onScrolled can read the last visible position from whichever one
     * is attached.
     */
    private BaseGridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private GridSpacingItemDecoration gridSpacingItemDecoration;

    private ScreeningListPageActivity screeningListPageActivity;

    /**
     * The single backing list for both adapters; it is cleared only when a successful page-1
     * response arrives, so old items stay visible during a refresh.
     */
    private ArrayList<SearchedGoodsInfo> mGoodsDatas = new ArrayList<>();

    /**
     * Updated in onScrolled and compared with the adapter's item count when scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * True while a request is in flight; it is set before every catGoodsSearch call and cleared in
     * onNetError or on a response with request code 746.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    private int gridAdapterType = 1;
    private int horizontalAdapterType = 2;
    /**
     * Holds 1 (grid) or 2 (list), as given by the activity or a RecyclerviewType event; any other
     * value matches neither branch, so no layout manager or adapter is set.
     */
    private int mCurrentAdapter = 0;
    /**
     * One-based page number; it is raised before a next-page request and lowered again when that
     * request fails.
     */
    private int index = 1;

    /**
     * These filters go into every catGoodsSearch call; cid and marketid are primitives and start
     * at 0, the rest start as null until arguments or a ScreeningDataEvent set them.
     */
    private String keywords = null;
    private String orderBy = null;
    private String website = null;
    private long cid;
    private long marketid;
    private Long pid = null;
    private Integer type = null;
    private Integer dayOffset = null;
    private String startPrice = null;
    private String endPrice = null;

    public static ScreenListPageFragment getInstance(Bundle bundle){
        ScreenListPageFragment screenListPageFragment = new ScreenListPageFragment();
        screenListPageFragment.setArguments(bundle);
        return screenListPageFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_baseitem;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment needs a ScreeningListPageActivity host; any other activity makes this cast
        // throw ClassCastException.
        screeningListPageActivity = (ScreeningListPageActivity) activity;
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        netHelper = new RxjavaNetHelper(screeningListPageActivity);
        netHelper.setOnNetResult(this);
        // Loads the stored PageInfo with id 1L; its sex value becomes the type filter only when
        // getHasSex() returns 1.
        PageInfo mSearchPageInfo = PageInfoHelper.SearchPageInfo(screeningListPageActivity, 1L);
        if(mSearchPageInfo.getHasSex()==1){
            type = mSearchPageInfo.getSex();
        }
        Bundle bundle = getArguments();
        if(bundle!=null) {
            orderBy = bundle.getString("fragment_orderby");
            website = bundle.getString("fragment_website");
            // Bundle.getLong returns 0 when the key is absent, so cid defaults to 0.
            cid = bundle.getLong("fragment_cid");
            keywords = bundle.getString("fragment_keyword");
        }
        initRecyclerView();
        // Marking the load before the request stops the scroll listener from asking for page 2
        // while page 1 is still pending.
        isLoading = true;
        netHelper.catGoodsSearch(pid, cid, keywords, marketid, startPrice, endPrice, dayOffset, type, orderBy, index, 10, website);
    }

    private void initRecyclerView() {
        mCurrentAdapter = screeningListPageActivity.getCurrentType();
        switchRecyclerList();
        // The page-loading flag is set only on the adapter just attached; onResult clears it on
        // the current adapter.
        if(mCurrentAdapter==gridAdapterType){
            gridScreeningAdapter.setPageLoading(true);
        }else if(mCurrentAdapter==horizontalAdapterType){
            shopInfoPageGoodsHorizontalAdapter.setPageLoading(true);
        }
        rl_baseitem_list.addOnScrollListener(new BaseScrollListener(rl_baseitem_list,fl_baseitem_scrolltotop) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 items, lastVisibleItem 19 gives 19 + 1 == 20, so once scrolling
                // stops, and no request is running and hasMore is true, the next page is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == rl_baseitem_list.getAdapter().getItemCount() && !isLoading && hasMore) {
                    isLoading = true;
                    index++;
                    netHelper.catGoodsSearch(pid, cid, keywords, marketid, startPrice, endPrice, dayOffset, type, orderBy, index, 10, website);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(mCurrentAdapter==gridAdapterType){
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                }else if(mCurrentAdapter==horizontalAdapterType){
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                }
            }
        });
        // The library's own load-more is off; paging comes only from the scroll listener, and the
        // layout serves only pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {refreshData();});
    }

    /**
     * 刷新数据
     */
    public void refreshData(){
        if(mCurrentAdapter==gridAdapterType){
            gridScreeningAdapter.setPageLoading(true);
        }else if(mCurrentAdapter==horizontalAdapterType){
            shopInfoPageGoodsHorizontalAdapter.setPageLoading(true);
        }
        // Going back to page 1 makes onResult replace the list instead of appending to it.
        index = 1;
        isLoading = true;
        netHelper.catGoodsSearch(pid, cid, keywords, marketid, startPrice, endPrice, dayOffset, type, orderBy, index, 10, website);
    }

    /**
     * 切换列表
     */
    public void switchRecyclerList(){
        rl_baseitem_list.setHasFixedSize(true);
        // Managers and adapters are reused on every switch, so toggling modes back and forth
        // builds no new objects.
        if(mCurrentAdapter==gridAdapterType){
            //网格模式
            if(gridLayoutManager==null){
                gridLayoutManager = new BaseGridLayoutManager(screeningListPageActivity,2);
            }
            rl_baseitem_list.setLayoutManager(gridLayoutManager);
            if(gridScreeningAdapter==null){
                gridScreeningAdapter = new CatGoodsSearchAdapter(mGoodsDatas,screeningListPageActivity,true);
                // The 7dp spacing decoration is created only when the grid adapter is first created.
                // It is removed before being added on each switch, so the spacing does not stack.
                gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(screeningListPageActivity, 7.0F), false);
                gridScreeningAdapter.setOnItemClickListener((View itemView, int position) ->{jumpByValue(position);});
            }
            rl_baseitem_list.removeItemDecoration(gridSpacingItemDecoration);
            rl_baseitem_list.addItemDecoration(gridSpacingItemDecoration);
            rl_baseitem_list.setAdapter(gridScreeningAdapter);
        }else if(mCurrentAdapter==horizontalAdapterType){
            //水平模式
            if(linearLayoutManager==null){
                linearLayoutManager = new LinearLayoutManager(screeningListPageActivity);
            }
            rl_baseitem_list.setLayoutManager(linearLayoutManager);
            // The decoration is still null if grid mode was never shown.
            if(gridSpacingItemDecoration!=null){
                rl_baseitem_list.removeItemDecoration(gridSpacingItemDecoration);
            }
            if(shopInfoPageGoodsHorizontalAdapter==null){
                shopInfoPageGoodsHorizontalAdapter = new SearchGoodsHorizontalAdapter(mGoodsDatas,screeningListPageActivity,true);
                shopInfoPageGoodsHorizontalAdapter.setOnItemClickListener((View itemView, int position) ->{jumpByValue(position);});
            }
            rl_baseitem_list.setAdapter(shopInfoPageGoodsHorizontalAdapter);
        }
    }

    /**
     * 跳转
     * @param position 商品位置
     */
    public void jumpByValue(int position){
        // Positions past the end of the list are ignored, so a click on a stale row after the list
        // shrinks does nothing.
        if (mGoodsDatas.size() > position) {
            Bundle bundle = new Bundle();
            // Only the goods id is passed to the detail screen, under the key "itemid".
            bundle.putLong("itemid",mGoodsDatas.get(position).getGoodsId());
            Intent intent = new Intent();
            intent.setClass(screeningListPageActivity,GoodsDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecyclerviewType type) {
        if(type!=null){
            mCurrentAdapter = type.getCurrentType();
            switchRecyclerList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreeningDataEvent screenData) {
        if (screenData != null) {
            keywords = screenData.getKeywords();
            marketid = screenData.getMarketid();
            cid = screenData.getCid();
            startPrice = screenData.getStartPrice();
            endPrice = screenData.getEndPrice();
            dayOffset = screenData.getDayOffset();
            pid = screenData.getPid();
            refreshData();
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onResult(int requestCode, Object result) {
        // The refresh animation ends on every response, whatever its request code.
        if(refreshLayout!=null && refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        if(sl_baseitem_state!=null){
            sl_baseitem_state.showSuccessView();
            sl_baseitem_state.setVisibility(View.GONE);
        }
        // Only request code 746 updates the list; other codes only end the refresh and hide the
        // state view.
        if (requestCode == 746){
            isLoading = false;
            CatGoodsSearchResponse catGoodsSearchResponse = (CatGoodsSearchResponse) result;
            if(catGoodsSearchResponse.isSuccess()) {
                // Example: with 10 items loaded, page 2 returning 10 gives addPosition 10, so 10
                // items are inserted at positions 10 to 19; on page 1 the list is cleared and
                // addPosition becomes 0.
                int addPosition = mGoodsDatas.size();
                if (mGoodsDatas.size() > 0 && index == 1) {
                    mGoodsDatas.clear();
                    addPosition = 0;
                }
                if (catGoodsSearchResponse.getItems() != null && catGoodsSearchResponse.getItems().size() > 0) {
                    mGoodsDatas.addAll(catGoodsSearchResponse.getItems());
                }
                // hasMore and the adapter's upload flag both come from getHasNext(); the flag is
                // true only when no next page exists.
                hasMore = catGoodsSearchResponse.getHasNext() == 1;
                if(catGoodsSearchResponse.getHasNext()==1){
                    if(mCurrentAdapter==gridAdapterType){
                        gridScreeningAdapter.setHasBeenUpload(false);
                    }else if(mCurrentAdapter==horizontalAdapterType){
                        shopInfoPageGoodsHorizontalAdapter.setHasBeenUpload(false);
                    }
                }else{
                    if(mCurrentAdapter==gridAdapterType){
                        gridScreeningAdapter.setHasBeenUpload(true);
                    }else if(mCurrentAdapter==horizontalAdapterType){
                        shopInfoPageGoodsHorizontalAdapter.setHasBeenUpload(true);
                    }
                }
                // Only the current adapter is notified; page 1 redraws everything, later pages
                // insert just the new range.
                if(mCurrentAdapter==gridAdapterType){
                    gridScreeningAdapter.setPageLoading(false);
                    if (index == 1) {
                        gridScreeningAdapter.notifyDataSetChanged();
                    } else {
                        gridScreeningAdapter.notifyItemRangeInserted(addPosition, mGoodsDatas.size() - addPosition);
                    }
                }else if(mCurrentAdapter==horizontalAdapterType){
                    shopInfoPageGoodsHorizontalAdapter.setPageLoading(false);
                    if (index == 1) {
                        shopInfoPageGoodsHorizontalAdapter.notifyDataSetChanged();
                    } else {
                        shopInfoPageGoodsHorizontalAdapter.notifyItemRangeInserted(addPosition, mGoodsDatas.size() - addPosition);
                    }
                }
            } else if (index > 1) {
                // An unsuccessful response lowers the page number, so the next scroll to the end
                // asks for the same page again.
                index--;
            }
        }
    }

    @Override
    public void onNetError(int requestCode, Throwable error) {
        isLoading = false;
        // Example: if page 3 fails, index goes back to 2, and the next scroll to the end retries
        // page 3.
        if (index > 1) {
            index--;
        }
        if(refreshLayout!=null && refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        if(sl_baseitem_state!=null){
            sl_baseitem_state.setVisibility(View.VISIBLE);
            sl_baseitem_state.showErrorView();
            // The reload button starts again from page 1 through refreshData.
            sl_baseitem_state.setOnReloadListener(() -> {refreshData();});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that initView registered, so events stop reaching this
        // fragment once it is destroyed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
