/*
 * Shows paged shop search results for a keyword, fetching ten shops per page over the network and
 * appending each page to the list as it arrives. initView wires the network helper, adapter,
 * scroll listener and pull-to-refresh, then asks for page 1 if the arguments carry a keyword.
 * Scrolling to the last row asks for the next page, while a refresh or the error view's reload
 * clears the list and starts again at page 1. Replies come back through onResult and onNetError,
 * which close the refresh spinner and switch the state layout. Tapping a row opens the shop page;
 * tapping its image opens a call dialog whose confirm button starts the dialer with the stored
 * number.
 */
package com.dalroro.sjxz.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.SearchViewActivity;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.adpter.SearchForShopResultAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.base.BaseScrollListener;
import com.dalroro.sjxz.customview.ShopPhoneCall;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopBlock;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopSearchResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 搜索_门店搜索结果
 */
public class SearchResultForShopFragment extends BaseFragment implements ShopPhoneCall.OnItemClickListener, RxjavaNetHelper.OnNetResult {

    /**
     * The bound views are filled by the view binding class from the inflated layout and set back
     * to null by unbind, which is why the network callbacks check the refresh and state layouts
     * for null.
     */
    @BindView(R.id.rl_searchforshopnameresult_list)
    RecyclerView rl_searchforshopnameresult_list;
    @BindView(R.id.sl_searchforshopresult_state)
    StateLayout sl_searchforshopresult_state;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;    //刷新 加载更多框
    @BindView(R.id.fl_searchforshopnameresult_scrolltotop)
    FloatingActionButton fl_searchforshopnameresult_scrolltotop;
    /**
     * Built over the same shopinfolist instance, so rows change only when the list is changed and
     * a matching notify call follows.
     */
    private SearchForShopResultAdapter searchForShopResultAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Refreshed on every scroll and compared with the adapter's item count when scrolling stops,
     * to tell that the end of the list was reached.
     */
    private int lastVisibleItem;
    /**
     * Shared with the adapter: emptied on refresh or reload, and extended by each successful page.
     */
    private ArrayList<AppShopBlock> shopinfolist = new ArrayList<>();
    private RxjavaNetHelper netHelper;//网络请求对象
    /**
     * One-based page number sent with every search: raised by one per load-more and reset to 1 on
     * refresh or reload.
     */
    private int index = 1;//当前页索引
    private String searchKeywords = null;    //搜索关键字
    private ShopPhoneCall mPopupWindow; //门店电话弹窗
    /**
     * Number of the shop whose image was tapped, kept until the dialog's confirm button dials it.
     */
    private String phoneNum = null;
    /**
     * Read from the local page info in initView and sent with every search request.
     */
    private String mWebSite = "";
    /**
     * Set in onAttach; the cast throws ClassCastException if the host is not a SearchViewActivity.
     */
    private SearchViewActivity activity;

    /**
     * Only attaches the arguments; initView later reads the keyword from them under
     * "fragment_searchkeyword".
     */
    public static synchronized SearchResultForShopFragment getInstance(Bundle args) {
        SearchResultForShopFragment fragment = new SearchResultForShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SearchViewActivity) activity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_searchforshopnameresult;
    }

    @Override
    public void initView() {
        // This fragment is the helper's listener, so every reply ends in onResult or onNetError.
        netHelper = new RxjavaNetHelper((SearchViewActivity) getActivity());
        netHelper.setOnNetResult(this);
        // The list is a field of the fragment, so it can still hold rows if the view is built
        // again; it is emptied before the new adapter takes it.
        if (shopinfolist.size() != 0) {
            shopinfolist.clear();
        }
        // The website comes from the stored page info record with id 1L.
        mWebSite = PageInfoHelper.SearchPageInfo(activity, 1L).getWebsite();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rl_searchforshopnameresult_list.setHasFixedSize(true);
        rl_searchforshopnameresult_list.setLayoutManager(linearLayoutManager);
        searchForShopResultAdapter = new SearchForShopResultAdapter(getActivity(), shopinfolist, false, 10);
        rl_searchforshopnameresult_list.setAdapter(searchForShopResultAdapter);
        //设置 适配器中 数据是否正在加载
        searchForShopResultAdapter.judgeDataIsLoading(true);
        // With no arguments no request is sent here; the first results then come only from a
        // refresh, for example through getShopSearchResult.
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchKeywords = bundle.getString("fragment_searchkeyword");
            try {
                // First request: page 1 with a page size of 10. An UnsupportedEncodingException is
                // only printed, and the list stays empty.
                netHelper.shopSearch(searchKeywords, mWebSite, index, 10);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        searchForShopResultAdapter.setOnItemClickListener(new SearchForShopResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//进入门店详情
                Intent intent = new Intent(getActivity(), ShopInfoPageActivity.class);
                Bundle bundle = new Bundle();
                // The adapter position indexes shopinfolist directly, so adapter rows must line up
                // with list entries.
                bundle.putLong("shopid", shopinfolist.get(position).getShopId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void jumpToGoods(View view) {

            }

            @Override
            public void onImageClick(View view, int position) { //拨打电话
                // Kept in a field because the dial happens later, in setOnItemClick.
                phoneNum = shopinfolist.get(position).getTelephone();
                Bundle bundle1 = new Bundle();
                bundle1.putString("TITLE", phoneNum);
                // The dialog gets the number under "TITLE"; this fragment is its listener, so
                // cancel and confirm both land in setOnItemClick.
                mPopupWindow = ShopPhoneCall.getInstance(bundle1);
                mPopupWindow.setOnItemClickListener(SearchResultForShopFragment.this);
                mPopupWindow.show(activity.getSupportFragmentManager(), "EditTextDialog");
            }

            @Override
            public void OnCheckBoxCheckListener(View view, int position, boolean isChecked) {

            }
        });
        rl_searchforshopnameresult_list.addOnScrollListener(new BaseScrollListener(rl_searchforshopnameresult_list, fl_searchforshopnameresult_scrolltotop) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: if the adapter reports 11 items and the last visible position is 10,
                // then 10 + 1 == 11 and the next page is requested once the scroll comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == searchForShopResultAdapter.getItemCount()) {
                    // Raised before the request, so after page 1 this asks for page 2.
                    index++;
                    //网络请求获取门店信息
                    try {
                        netHelper.shopSearch(searchKeywords, mWebSite, index, 10);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on each scroll so the idle check above uses the latest position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Paging comes from the scroll listener, not from the refresh layout's own load-more.
        refreshLayout.setEnableLoadMore(false);         //禁用加载更多
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            //刷新
            index = 1;                                //设置当前下载第一页
            // The size is taken before clearing so the removal notice covers exactly the old rows.
            int sizeCount = shopinfolist.size();
            if (sizeCount != 0) {
                shopinfolist.clear();
                if (searchForShopResultAdapter != null) {
                    searchForShopResultAdapter.judgeDataIsLoading(true);//判断适配器中数据是否正在加载数据
                    searchForShopResultAdapter.notifyItemRangeRemoved(0, sizeCount);
                }
            }
            try {
                netHelper.shopSearch(searchKeywords, mWebSite, index, 10);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Stores the new keyword first; autoRefresh then runs the refresh listener, which resets to
     * page 1 and searches with it.
     */
    public void getShopSearchResult(String keyword) {
        searchKeywords = keyword;
        refreshLayout.autoRefresh();
    }

    //弹窗确定  拨打电话
    @Override
    public void setOnItemClick(View view) {
        // Cancel only closes the dialog. Confirm closes it and opens the dialer with phoneNum
        // filled in; ACTION_DIAL shows the number and does not place the call itself.
        switch (view.getId()) {
            case R.id.tv_popupwindowphonecall_cancle://取消
                mPopupWindow.dismiss();
                break;
            case R.id.tv_popupwindowphonecall_confirm://确定
                mPopupWindow.dismiss();
                Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                phoneCallIntent.setData(data);
                startActivity(phoneCallIntent);
                break;
            default:
                break;
        }
    }

    /**
     * The spinner and state-layout reset below run for every method id; only id 613 is treated as
     * a shop search reply.
     */
    @Override
    public void onResult(int methodid, Object object) {
        //结束刷新操作
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
        // A reply of any kind hides the state layout, which takes away an error view shown
        // earlier.
        if (sl_searchforshopresult_state != null) {
            sl_searchforshopresult_state.showSuccessView();
            sl_searchforshopresult_state.setVisibility(View.GONE);
        }
        if (methodid == 613) {
            ShopSearchResponse shopSearchResponse = (ShopSearchResponse) object;
            // When the response is not a success, nothing is appended and the adapter is left as
            // it was.
            if (shopSearchResponse.isSuccess()) {
                // The size before appending decides which notification fits.
                int oldDataListSize = shopinfolist.size();
                shopinfolist.addAll(shopSearchResponse.getShops());
                //设置数据是否已经全部加载完毕   true:加载完毕   false:没有加载完毕
                if (shopSearchResponse.isHasNext()) {
                    searchForShopResultAdapter.judgeAllDataHasBeenDown(false); //判断适配器数据是否全部加载完毕
                } else {
                    searchForShopResultAdapter.judgeAllDataHasBeenDown(true); //判断适配器数据是否全部加载完毕
                }
                //重置checkbox数据
                searchForShopResultAdapter.resetcheckdata();
                //设置 适配器中 数据是否正在加载
                searchForShopResultAdapter.judgeDataIsLoading(false);
                // Example: a first page of 10 gives old 0 and new 10, so rows 0 to 9 are changed;
                // a second page gives old 10 and new 20, so 10 rows are inserted at 10; an empty
                // first page redraws the whole set.
                if (oldDataListSize == 0) {
                    if (shopinfolist.size() == 0) {
                        searchForShopResultAdapter.notifyDataSetChanged();
                    } else {
                        searchForShopResultAdapter.notifyItemRangeChanged(0, shopinfolist.size());
                    }
                } else {
                    searchForShopResultAdapter.notifyItemRangeInserted(oldDataListSize, shopinfolist.size() - oldDataListSize);
                }
            }
        }
    }

    /**
     * Stops the spinner and shows the error view, whose reload repeats the pull-to-refresh steps
     * with the current keyword.
     */
    @Override
    public void onNetError(int methodid, Throwable error) {
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
        // Once the views are unbound, nothing more is done.
        if (sl_searchforshopresult_state == null) {
            return;
        }
        sl_searchforshopresult_state.setVisibility(View.VISIBLE);
        sl_searchforshopresult_state.showErrorView();
        // The reload listener is set again on every error, so the newest one replaces the old.
        sl_searchforshopresult_state.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // Same reset as pull-to-refresh: back to page 1, the old rows removed with a
                // notice, then a new request.
                index = 1;                                //设置当前下载第一页
                int sizeCount = shopinfolist.size();
                if (sizeCount != 0) {
                    shopinfolist.clear();
                    if (searchForShopResultAdapter != null) {
                        searchForShopResultAdapter.judgeDataIsLoading(true);//判断适配器中数据是否正在加载数据
                        searchForShopResultAdapter.notifyItemRangeRemoved(0, sizeCount);
                    }
                }
                try {
                    netHelper.shopSearch(searchKeywords, mWebSite, index, 10);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both statistic hooks do nothing in this fragment.
     */
    @Override
    public void uApp_EventStatisticStart() {
    }

    @Override
    public void uApp_EventStatisticEnd() {
    }
}
