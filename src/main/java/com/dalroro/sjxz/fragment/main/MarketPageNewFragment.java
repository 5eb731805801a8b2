/*
 * Shows a list of markets and, in a three-column grid, the floors and shops of the selected
 * market, with a floor-name header that sticks over the grid while it scrolls. Data comes from
 * RxjavaNetHelper requests answered in onResult under action 730 for markets and 731 for floors.
 * Each successful answer is saved on a worker thread as a bare JSON array in a MarketInfo row,
 * keyed by MARKET_LIST_JSON_ID for markets and by outMarketId for floors, and the whole response
 * is also kept in the PageInfo row. At start, and when a MarketEvent picks a market, cached rows
 * are shown first, and a request goes out only when a row is missing or older than
 * DB_REFRESH_TIME. onNetError falls back on these stores, and otherwise shows an error view whose
 * reload starts again from the market list.
 */
package com.dalroro.sjxz.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.SearchViewActivity;
import com.dalroro.sjxz.adpter.FloorAdapter;
import com.dalroro.sjxz.adpter.MarketAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.bean.Item;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.decoration.RecyclerviewSpaceItemDecotation;
import com.dalroro.sjxz.event.message.MarketEvent;
import com.dalroro.sjxz.localsavesql.MarketInfo;
import com.dalroro.sjxz.localsavesql.MarketInfoHelper;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppFloorSimpleInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMarkerSimpleInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopSimpleInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppFloorListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppMarketListResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketPageNewFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {
    /**
     * Sticky floor header drawn over the grid; the scroll listener built in initView sets its
     * text, visibility and Y offset.
     */
    @BindView(R.id.head_floor_tv)
    TextView headFloorTv;
    @BindView(R.id.rl_shoppingfloorlist)
    RecyclerView rl_shoppingfloorlist;
    @BindView(R.id.line_bar)
    View lineBar;

    @BindView(R.id.im_goodspage_picsearch)
    ImageView im_goodspage_picsearch;
    @BindView(R.id.rl_shoppage_jumpsearch)
    RelativeLayout rlShoppageJumpsearch;
    @BindView(R.id.tv_shoppage_searchjump)
    TextView tv_shoppage_searchjump;
    @BindView(R.id.ll_shoppage_searchentrance)
    LinearLayout ll_shoppage_searchentrance;
    @BindView(R.id.rl_MallName)
    RecyclerView rl_MallName;
    @BindView(R.id.fl_shoppage_scrolltotop)
    FloatingActionButton fl_shoppage_scrolltotop;
    @BindView(R.id.mr_refresh_market)
    SmartRefreshLayout mr_refresh_market;

    @BindView(R.id.sl_shoppage_state)
    StateLayout sl_shoppage_state;
    @BindView(R.id.progress_anim)
    ProgressBar progress_anim;
    @BindView(R.id.tv_loading_describe)
    TextView tvLoadingDescribe;

    /**
     * Height of headFloorTv, read each time the grid's scroll state changes and zero before the
     * first change; onScrolled uses it as the point where the next floor header starts pushing the
     * sticky one up.
     */
    private int headHeight;
    /**
     * Host activity cast in onAttach; a host that is not a MainActivity makes that cast throw
     * ClassCastException.
     */
    private MainActivity activity;
    private MarketAdapter marketAdapter;
    private FloorAdapter mFloorAdapter;
    private RxjavaNetHelper netHelper;

    /**
     * Shared by reference with MarketAdapter, so it is emptied and refilled in place and the
     * adapter is then notified, never replaced.
     */
    private final List<AppMarkerSimpleInfo> appMarkerSimpleInfoList = new ArrayList<>();
    /**
     * Returns the fragment behind the static weak reference while it is still reachable, and
     * otherwise creates one and keeps a weak reference to it, so a fragment that nothing else
     * holds can still be collected.
     */
    public static MarketPageNewFragment getInstance(Bundle extra) {
        MarketPageNewFragment fragment = marketPageNewFragment == null ? null : marketPageNewFragment.get();
        if (fragment == null) {
            fragment = new MarketPageNewFragment();
            marketPageNewFragment = new WeakReference<>(fragment);
        }
        return fragment;
    }
    /**
     * Settings row with id 1, read in initView: it supplies the website for market requests and
     * keeps the last full market and floor responses.
     */
    private PageInfo pageInfo;
    private MarketInfo marketInfo;

    private static WeakReference<MarketPageNewFragment> marketPageNewFragment;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again the status bar and picture-search icon are reapplied, and the
        // market list is requested again only if its cache row is gone, as after onResult deletes
        // it for a failed market answer.
        if (!hidden) {
            if (activity != null) {
                activity.setStatusBarFontIconDark(true);
                // The picture-search icon is shown only when the stored website is exactly "hz".
                if (pageInfo.getWebsite().equals("hz")) {
                    im_goodspage_picsearch.setVisibility(View.VISIBLE);
                } else {
                    im_goodspage_picsearch.setVisibility(View.GONE);
                }
                marketInfo = MarketInfoHelper.SearchMarketInfo(this.activity, MARKET_LIST_JSON_ID);
                if (marketInfo == null) {
                    // The loader stays up while the request runs; onResult and onNetError hide it.
                    if (progress_anim.getVisibility() == View.GONE) {
                        progress_anim.setVisibility(View.VISIBLE);
                        tvLoadingDescribe.setVisibility(View.VISIBLE);
                    }
                    netHelper.getAppMarketList(pageInfo.getWebsite());
                }
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // Guarded so that a repeated initView does not register the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        gson = new Gson();
        jsonParser = new JsonParser();

        activity.setStatusBarFontIconDark(true);
        activity.setBarHeight(lineBar);

        netHelper = new RxjavaNetHelper((MainActivity) getActivity());
        netHelper.setOnNetResult(this);

        pageInfo = PageInfoHelper.SearchPageInfo(activity, 1L);
        if (pageInfo.getWebsite().equals("hz")) {
            im_goodspage_picsearch.setVisibility(View.VISIBLE);
        } else {
            im_goodspage_picsearch.setVisibility(View.GONE);
        }
        // The cached market list is applied before the adapters exist: setJsonToArray fills
        // appMarkerSimpleInfoList and, through setMarketFloor, mMarketFloorList, and those same
        // lists are handed to the adapters a few steps below, so the cached rows show once the
        // views are set up.
        marketInfo = MarketInfoHelper.SearchMarketInfo(this.activity, MARKET_LIST_JSON_ID);
        boolean isNeedUpdate = true;
        if (marketInfo != null) {
            // The age is taken before setJsonToArray runs, because that call goes through
            // setMarketFloor and replaces the marketInfo field with the first market's floor row.
            long times = System.currentTimeMillis() - marketInfo.getLastTime();
            // A request is skipped only for non-empty JSON younger than DB_REFRESH_TIME: a row
            // saved 4,000 ms ago gives isNeedUpdate false, while one saved 15,000 ms ago, or an
            // empty JSON string, gives true.
            isNeedUpdate = !(setJsonToArray(marketInfo.getJsonStr()) && times < DB_REFRESH_TIME);
            // With any cached row the loader is hidden, even when a fresh request follows.
            if (progress_anim.getVisibility() == View.VISIBLE) {
                progress_anim.setVisibility(View.GONE);
                tvLoadingDescribe.setVisibility(View.GONE);
            }
        }

        if (isNeedUpdate) {
            netHelper.getAppMarketList(pageInfo.getWebsite());
        }

        rl_MallName.setLayoutManager(new LinearLayoutManager(activity));
        marketAdapter = new MarketAdapter(activity, appMarkerSimpleInfoList);
        rl_MallName.setAdapter(marketAdapter);

        // A quarter-dip gap above and below each market row and none at the sides, turned into
        // pixels for this screen.
        HashMap<String, Integer> mapSpace = new HashMap<>();
        mapSpace.put("top_decoration",
                DensityUtil.dip2px(activity, 0.25f));
        mapSpace.put("bottom_decoration",
                DensityUtil.dip2px(activity, 0.25f));
        mapSpace.put("left_decoration", 0);
        mapSpace.put("right_decoration", 0);
        RecyclerviewSpaceItemDecotation decotationmarketwidth = new RecyclerviewSpaceItemDecotation(mapSpace);
        rl_MallName.addItemDecoration(decotationmarketwidth);

        rl_shoppingfloorlist.setHasFixedSize(true);
        baseGridLayoutManager = new BaseGridLayoutManager(this.getActivity(),
                3);
        rl_shoppingfloorlist.setLayoutManager(baseGridLayoutManager);
        mFloorAdapter = new FloorAdapter(activity, mMarketFloorList);
        rl_shoppingfloorlist.setAdapter(mFloorAdapter);

        // BaseScrollListener receives the grid and the scroll-to-top button; the overrides here
        // add the sticky floor header to its behavior.
        baseScrollListener = new BaseScrollListener(rl_shoppingfloorlist, fl_shoppage_scrolltotop) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                headHeight = headFloorTv.getHeight();
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View nextHead;
                // The next floor header is looked for in the up to three positions after the last
                // first-visible one; only a LinearLayout counts as a header, and
                // findViewByPosition gives null for positions not laid out.
                nextHead = baseGridLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (!(nextHead instanceof LinearLayout)) {
                    nextHead = baseGridLayoutManager.findViewByPosition
                            (mCurrentPosition + 2);
                }
                if (!(nextHead instanceof LinearLayout)) {
                    nextHead = baseGridLayoutManager.findViewByPosition
                            (mCurrentPosition + 3);
                }
                // At position 0 the grid's own first header is on screen, so the sticky copy is
                // hidden.
                int fistPosition = baseGridLayoutManager
                        .findFirstVisibleItemPosition();
                if (fistPosition == 0) {
                    headFloorTv.setVisibility(View.GONE);
                }
                mCurrentPosition = fistPosition;
                // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION, which is -1, when
                // nothing is laid out, so the index is clamped to 0.
                if (mCurrentPosition < 0) {
                    mCurrentPosition = 0;
                }
                // Every item carries its floor's name, so a shop cell at the top still shows its
                // floor; the header is made visible again only on a scroll step with dy above 5.
                if (mCurrentPosition < mMarketFloorList.size()) {
                    item = mMarketFloorList.get(mCurrentPosition);

                    if (dy > 5) {
                        headFloorTv.setVisibility(View.VISIBLE);
                    }
                    headFloorTv.setText(item.getFloorName());
                }

                // When the next header reaches the sticky one, the sticky header is moved up by
                // the overlap so it looks pushed away: with headHeight 40 and a next header top of
                // 25 it is set to Y -15; in every other case it sits at 0.
                if (nextHead != null && nextHead.getTop() <= headHeight) {
                    if (nextHead instanceof LinearLayout) {
                        headFloorTv.setY(-(headHeight - nextHead.getTop()));
                    } else {
                        headFloorTv.setY(0);
                    }
                } else {
                    headFloorTv.setY(0);
                }
            }
        };
        rl_shoppingfloorlist.addOnScrollListener(baseScrollListener);
        // Only pull-to-refresh is used; it reloads the floors of the market selected in
        // MarketAdapter and does nothing while the selected index is outside the market list.
        mr_refresh_market.setEnableLoadMore(false);
        mr_refresh_market.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (appMarkerSimpleInfoList.size() > marketAdapter.getSelectedPressPostion()) {
                    netHelper.getAppFloorList(appMarkerSimpleInfoList.get(marketAdapter.getSelectedPressPostion()).getOutMarketId());
                }
            }
        });


    }

    private BaseGridLayoutManager baseGridLayoutManager;
    private BaseScrollListener baseScrollListener;

    /**
     * Ten seconds in milliseconds; a cache row older than this is still shown but is also
     * requested again.
     */
    private static final long DB_REFRESH_TIME = 10 * 1000;
    /**
     * Cache id of the market-list row; floor rows use each market's outMarketId as their id.
     */
    public static final long MARKET_LIST_JSON_ID = 9999;
    //    recyclerview 滑动时，头部栏目需要的参数
    private List<Item> mMarketFloorList = new ArrayList<Item>();
    /**
     * Adapter position that was first visible at the last scroll callback, never below 0.
     */
    private int mCurrentPosition = 0;
    /**
     * Grid item whose floor name the sticky header last showed.
     */
    private Item item = null;
    /**
     * isNetError1 is for the market list and isNetError2 for floors; each is raised in onNetError
     * when its action has no cached fallback, and both are reset as soon as the error view is
     * shown.
     */
    private boolean isNetError1 = false;
    private boolean isNetError2 = false;

    @Override
    public void onResult(int Rxaction, Object object) {
        // Any answer, for either action, first hides the loader and the state layout's error view.
        if (progress_anim.getVisibility() == View.VISIBLE) {
            progress_anim.setVisibility(View.GONE);
            tvLoadingDescribe.setVisibility(View.GONE);
        }
        sl_shoppage_state.showSuccessView();
        sl_shoppage_state.setVisibility(View.GONE);
        if (Rxaction == 730) {
            final AppMarketListResponse response = (AppMarketListResponse) object;
            if (response.isSuccess()) {
                // A successful market answer replaces the list, saves it, and requests the floors
                // of the first market; an empty market list stops there, with nothing saved and no
                // floor request.
                int sizeMarketName = appMarkerSimpleInfoList.size();
                if (sizeMarketName > 0) {
                    appMarkerSimpleInfoList.clear();
                    marketAdapter.notifyItemRangeRemoved(0, sizeMarketName);
                }
                if (response.getMarketList().size() > 0) {
                    appMarkerSimpleInfoList.addAll(response.getMarketList());
                    marketAdapter.notifyDataSetChanged();
                    // gson.toJson of the list alone writes a JSON array, the form setJsonToArray
                    // reads back with getAsJsonArray; the database write runs off the main thread.
                    new Thread(() -> setJsonToDb(MARKET_LIST_JSON_ID, gson.toJson(response.getMarketList()), response)).start();
                    netHelper.getAppFloorList(response.getMarketList().get(0).getOutMarketId());
                }
            } else {
                // A market answer that is not a success empties both lists and deletes the cached
                // market list on a worker thread, so onHiddenChanged asks for it again when the
                // fragment is next shown.
                int sizeMarketName = appMarkerSimpleInfoList.size();
                if (sizeMarketName > 0) {
                    appMarkerSimpleInfoList.clear();
                    marketAdapter.notifyItemRangeRemoved(0, sizeMarketName);
                }
                int sizeMarketMelType = mMarketFloorList.size();
                if (sizeMarketMelType > 0) {
                    mMarketFloorList.clear();
                    mFloorAdapter.notifyItemRangeRemoved(0, sizeMarketMelType);
                }
                new Thread(() -> MarketInfoHelper.delete(activity, MARKET_LIST_JSON_ID)).start();
            }
        } else if (Rxaction == 731) {
            // The refresh spinner is stopped for every floor answer, whether or not it succeeded.
            if (mr_refresh_market != null && mr_refresh_market.isShown()) {
                mr_refresh_market.finishRefresh();
            }
            final AppFloorListResponse response = (AppFloorListResponse) object;
            if (response.isSuccess()) {
                // setMarketShopValue flattens the floors into grid items, and the whole grid is
                // then redrawn.
                setMarketShopValue(response.getFloorList());
                mFloorAdapter.notifyDataSetChanged();
                // The answer is saved under the market selected when it arrives, as a bare floor
                // array that setMarketFloor reads back.
                if (appMarkerSimpleInfoList.size() > marketAdapter.getSelectedPressPostion()) {
                    final long selectedMarketId = appMarkerSimpleInfoList.get(marketAdapter.getSelectedPressPostion()).getOutMarketId();
                    new Thread(() -> setJsonToDb(selectedMarketId, gson.toJson(response.getFloorList()), response)).start();
                }
            }
        }

    }

    @Override
    public void onNetError(int action, Throwable e) {
        // Every failure ends a running pull-to-refresh and hides the loader before the fallback
        // for its action is chosen.
        if (mr_refresh_market != null && mr_refresh_market.isShown()) {
            mr_refresh_market.finishRefresh();
        }
        if (progress_anim.getVisibility() == View.VISIBLE) {
            progress_anim.setVisibility(View.GONE);
            tvLoadingDescribe.setVisibility(View.GONE);
        }

        if (action == 730) {
            // On network failure, the last successful market list stored in pageInfo is shown
            // instead, and for floors the selected market's cached floors. Only when there is none
            // is the matching error flag raised.
            String marketlist = pageInfo.getMarketlist();
            if (marketlist != null && !marketlist.equals("")) {
                int sizeMarketName = appMarkerSimpleInfoList.size();
                if (sizeMarketName > 0) {
                    appMarkerSimpleInfoList.clear();
                    marketAdapter.notifyItemRangeRemoved(0, sizeMarketName);
                }
                if (isNetError1) {
                    isNetError1 = false;
                }
                // pageInfo keeps the whole serialized response rather than the bare list, so it is
                // parsed back as an AppMarketListResponse.
                AppMarketListResponse response = gson.fromJson(marketlist, AppMarketListResponse.class);
                appMarkerSimpleInfoList.addAll(response.getMarketList());
                marketAdapter.notifyDataSetChanged();
            } else {
                if (!isNetError1) {
                    isNetError1 = true;
                }
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.checkyounet), getFragmentManager(), 3, null);
            }
        } else if (action == 731) {
            // Only the selected market's own cached floors stand in for them: pageInfo keeps the
            // floors of whichever market answered last.
            long selectedMarketId = appMarkerSimpleInfoList.size() > marketAdapter.getSelectedPressPostion() ? appMarkerSimpleInfoList.get(marketAdapter.getSelectedPressPostion()).getOutMarketId() : -1;
            if (MarketInfoHelper.SearchMarketInfo(activity, selectedMarketId) != null) {
                if (isNetError2) {
                    isNetError2 = false;
                }
                // setMarketFloor redraws the cached floors; whether it reports the row as stale
                // does not matter here.
                setMarketFloor(selectedMarketId);
            } else {
                if (!isNetError2) {
                    isNetError2 = true;
                }
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.checkyounet), getFragmentManager(), 3, null);
            }
        }

        LogUtils.e("isNetError1:" + isNetError1 + "isNetError2" + isNetError2);
        // A failure with no fallback brings up the error view, and its reload starts again from
        // the market list, whose successful answer leads to the floor request in onResult.
        if (isNetError1 || isNetError2) {
            isNetError1 = false;
            isNetError2 = false;
            sl_shoppage_state.setVisibility(View.VISIBLE);
            sl_shoppage_state.showErrorView();
            sl_shoppage_state.setOnReloadListener(() -> {
                netHelper.getAppMarketList(pageInfo.getWebsite());
            });
        } else if (marketInfo == null) {
            // marketInfo holds the last cache row this fragment read or wrote. When it is null, a
            // network reminder is shown, unless a branch above has just shown one: a second show
            // of the shared reminder before the first is added would throw.
            CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.checkyounet), getFragmentManager(), 3, null);
        }
    }


    @OnClick({R.id.im_goodspage_picsearch, R.id.ll_shoppage_searchentrance})
    public void onViewClicked(View view) {
        // Both entries open SearchViewActivity with a searchkey text; the picture icon also passes
        // a searchpic extra.
        switch (view.getId()) {
            case R.id.im_goodspage_picsearch: {
                Intent intent = new Intent(activity, SearchViewActivity.class);
                Bundle extra = new Bundle();
                extra.putString("searchkey", getString(R.string.goods));
                extra.putString("searchpic", "searchpic");
                intent.putExtras(extra);
                startActivity(intent);
            }
            break;
            case R.id.ll_shoppage_searchentrance: {
                Intent intent = new Intent(activity, SearchViewActivity.class);
                Bundle extra = new Bundle();
                extra.putString("searchkey", getString(R.string.shopname));
                intent.putExtras(extra);
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * 显示市场楼层的栏目
     */
    private void setMarketShopValue(List<AppFloorSimpleInfo> dataList) {
        // Builds one flat list for the grid in which each floor's header item is followed by that
        // floor's shops, after removing the old items and notifying the adapter of the removal.
        if (mMarketFloorList == null) {
            mMarketFloorList = new ArrayList<>();
        }
        int sizeMarketMelType = mMarketFloorList.size();
        if (sizeMarketMelType > 0) {
            mMarketFloorList.clear();
            mFloorAdapter.notifyItemRangeRemoved(0, sizeMarketMelType);
        }
        int sizeFloor;
        // Positions run across the whole list: floor A with two shops and floor B with one give A
        // 0, its shops 1 and 2, B 3 and B's shop 4.
        int tmpPosition = 0;
        sizeFloor = dataList.size();
        for (int i = 0; i < sizeFloor; i++) {
            AppFloorSimpleInfo floorSimpleInfo = dataList.get(i);
            Item item = new Item();
            item.setPosition(tmpPosition++);
            item.setFloor(true);
            // A header's name is its floor name and a shop's name is its shop number; both keep
            // floorName for the sticky header.
            item.setName(floorSimpleInfo.getFloorName());
            item.setFloorName(floorSimpleInfo.getFloorName());
            mMarketFloorList.add(item);

            int sizeShop = floorSimpleInfo.getShopList().size();
            if (sizeShop > 0) {
                for (int j = 0; j < sizeShop; j++) {
                    AppShopSimpleInfo shopSimpleInfo = floorSimpleInfo.getShopList().get(j);
                    Item shopItem = new Item();
                    shopItem.setPosition(tmpPosition++);
                    shopItem.setName(shopSimpleInfo.getShopNum());
                    shopItem.setShopId(shopSimpleInfo.getShopId());
                    shopItem.setFloor(false);
                    shopItem.setIsNew(shopSimpleInfo.getIsNew());
                    shopItem.setFloorName(floorSimpleInfo.getFloorName());
                    mMarketFloorList.add(shopItem);
                }
            }
        }

        // The sticky header starts on the first item, the first floor's header; with no floors it
        // is hidden.
        if (mMarketFloorList.size() > 0) {
            headFloorTv.setText(mMarketFloorList.get(0).getName());
        } else {
            headFloorTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no MarketEvent reaches the fragment after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_market_page_new;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarketEvent marketEvent) {
        // Delivered on the main thread when a market is chosen. Cached floors show at once, and
        // only when setMarketFloor reports the row missing or older than DB_REFRESH_TIME is the
        // grid scrolled to the top and the floors requested.
        if (marketEvent != null) {
            if (setMarketFloor(marketEvent.getMarketId())) {
                //把recyclerview滚动条滚到最顶部
                rl_shoppingfloorlist.smoothScrollToPosition(0);
                if (mMarketFloorList.size() > 0) {
                    mFloorAdapter.notifyDataSetChanged();
                }
                netHelper.getAppFloorList(marketEvent.getMarketId());
            }
            // The base listener's scroll distance is reset for every event, whether or not a
            // request was made.
            baseScrollListener.resetScrollYDistance();
        }
    }

    /**
     * Runs on a worker thread. The JSON is stored under id, which is MARKET_LIST_JSON_ID for the
     * market list or a market's outMarketId for its floors, together with the current time for the
     * freshness check. The whole response is copied into pageInfo, whose market list onNetError
     * reads back as a fallback.
     */
    private void setJsonToDb(long id, String jsonStr, BaseResponse response) {
        if (jsonStr != null) {
            // A new row is built each time with id and marketId both set to the given key;
            // assigning it to the marketInfo field also changes what onNetError's null check sees.
            marketInfo = new MarketInfo();
            marketInfo.setId(id);
            marketInfo.setMarketId(id);
            marketInfo.setJsonStr(jsonStr);
            marketInfo.setLastTime(System.currentTimeMillis());
            MarketInfoHelper.insertOrReplace(activity, marketInfo);
        } else {
            MarketInfoHelper.insertOrReplace(activity, null);
        }

        // A market answer updates pageInfo's market list and a floor answer its floor list, and
        // the row is written back in either case.
        if (response instanceof AppMarketListResponse) {
            pageInfo.setMarketlist(gson.toJson((AppMarketListResponse) response));
            PageInfoHelper.insertOrReplace(activity, pageInfo);
        } else if (response instanceof AppFloorListResponse) {
            pageInfo.setFloorlist(gson.toJson((AppFloorListResponse) response));
            PageInfoHelper.insertOrReplace(activity, pageInfo);
        }

    }

    private Gson gson;
    private JsonParser jsonParser;

    private boolean setJsonToArray(String marketList) {
        // A null or empty string leaves the markets untouched and returns false, which initView
        // treats as needing a request; any other string is read as a JSON array of markets, and
        // true is returned even when that array is empty.
        if (!TextUtils.isEmpty(marketList)) {
            int sizeMarketName = appMarkerSimpleInfoList.size();
            if (sizeMarketName > 0) {
                appMarkerSimpleInfoList.clear();
                marketAdapter.notifyItemRangeRemoved(0, sizeMarketName);
            }
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(marketList);
            for (JsonElement je : el.getAsJsonArray()) {
                AppMarkerSimpleInfo marketInfo = gson.fromJson(je,
                        AppMarkerSimpleInfo.class);
                appMarkerSimpleInfoList.add(marketInfo);
            }
            // With at least one market, the first market's cached floors are loaded, the same
            // market whose floors onResult requests for a new market list.
            if (appMarkerSimpleInfoList.size() > 0) {
                if (marketAdapter != null) {
                    marketAdapter.notifyDataSetChanged();
                }
                setMarketFloor(appMarkerSimpleInfoList.get(0).getOutMarketId());
            }
            return true;
        }
        return false;
    }

    //修改首页市场楼层数据
    private boolean setMarketFloor(long outMarketId) {
        // Shows a market's cached floors and returns whether they must be fetched: true when
        // outMarketId has no row or its row is older than DB_REFRESH_TIME, as with a row saved
        // 12,000 ms ago, while a row exactly 10,000 ms old gives false. The lookup also replaces
        // the marketInfo field.
        marketInfo = MarketInfoHelper.SearchMarketInfo(activity, outMarketId);
        if (marketInfo != null) {
            JsonArray jsonArray = jsonParser.parse(marketInfo.getJsonStr()).getAsJsonArray();
            List<AppFloorSimpleInfo> tmpList = new ArrayList<>();
            for (JsonElement je : jsonArray) {
                AppFloorSimpleInfo floorSimpleInfo = gson.fromJson(je, AppFloorSimpleInfo.class);
                tmpList.add(floorSimpleInfo);
            }
            // An empty cached array leaves the current floor items in place.
            if (tmpList.size() > 0) {
                setMarketShopValue(tmpList);
                if (mFloorAdapter != null) {
                    mFloorAdapter.notifyDataSetChanged();
                }
            }
            if ((System.currentTimeMillis() - marketInfo.getLastTime()) > DB_REFRESH_TIME) {
                return true;
            }
        } else {
            // Without a cached row the previous market's floors are cleared, unless the floor
            // adapter has not been built yet.
            if (mFloorAdapter != null) {
                int sizeMarketMelType = mMarketFloorList.size();
                if (sizeMarketMelType > 0) {
                    mMarketFloorList.clear();
                    mFloorAdapter.notifyItemRangeRemoved(0, sizeMarketMelType);
                }
            }
            return true;
        }
        return false;
    }

}
