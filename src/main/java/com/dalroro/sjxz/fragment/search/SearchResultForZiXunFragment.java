/*
 * Lists search results for a keyword, ten per page, and appends pages as the user scrolls to the
 * end. initView builds the network helper and the list, and sends page 1 when arguments are
 * present. A refresh clears the list and starts again at page 1; the error view's reload triggers
 * that same refresh. isLoadingMore and hasMorePages gate load-more, so a request goes out only
 * when none is pending and the last reply reported a next page; onResult and onNetError both clear
 * the pending flag. Tapping a row whose article id is not zero opens the detail screen.
 */
package com.dalroro.sjxz.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.InfoNewActivity;
import com.dalroro.sjxz.activity.SearchInfoActivity;
import com.dalroro.sjxz.adpter.AppZiXunListAdapter;
import com.dalroro.sjxz.base.BaseAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.NewZiXunInfo;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunListResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 资讯搜索结果
 */
public class SearchResultForZiXunFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onAttach; the cast throws ClassCastException if the host is not a SearchInfoActivity.
     */
    private SearchInfoActivity activity;
    @BindView(R.id.rl_searchresult_zixunlist)
    RecyclerView rl_searchresult_zixunlist;
    @BindView(R.id.sl_searchinfo_state)
    StateLayout sl_searchinfo_state;
    private AppZiXunListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private Long mPid = null;
    private String webSite;
    /**
     * The same list instance is handed to the adapter, so rows change only through this list
     * followed by notify calls.
     */
    private final ArrayList<NewZiXunInfo> mDatas = new ArrayList<>();
    private RxjavaNetHelper netHelper;
    private int index = 1;
    private int lastVisibleItem;
    /**
     * True from a load-more request until its reply or error arrives, so idle scroll events
     * meanwhile send nothing.
     */
    private boolean isLoadingMore = false;
    /**
     * Follows the reply's hasNext and is set back to true on refresh.
     */
    private boolean hasMorePages = true;
    /**
     * Starts empty and is replaced by the argument keyword or by getShopSearchResult.
     */
    private String keyword = "";


    public static synchronized SearchResultForZiXunFragment getInstance(Bundle args) {
        SearchResultForZiXunFragment fragment = new SearchResultForZiXunFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SearchInfoActivity) activity;
    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_searchresltforzixun;
    }

    @Override
    public void initView() {
        // Uses the activity stored in onAttach, which has already run by the time the view is
        // built.
        netHelper = new RxjavaNetHelper(activity);
        netHelper.setOnNetResult(this);
        webSite = PageInfoHelper.SearchPageInfo(activity, 1L).getWebsite();


        // The list and its listeners are set up before the first request, so the reply has an
        // adapter to notify.
        initRecyclerview();
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("fragment_searchkeyword");
            netHelper.getNewZiXunList(null, index, 10, keyword, webSite);
        }
    }

    private void initRecyclerview() {
        rl_searchresult_zixunlist.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(activity);
        rl_searchresult_zixunlist.setLayoutManager(linearLayoutManager);
        adapter = new AppZiXunListAdapter(activity, mDatas, true, true);
        // The adapter stays in its loading state until the first reply or error.
        adapter.setPageLoading(true);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {// 条目item点击事件
                LogUtils.e("选中条目" + position);
                // Rows with article id 0 do not open anything.
                long id = mDatas.get(position).getArticleId();
                if (id != 0) {
                    // 跳转到详情
                    Intent i = new Intent(activity, InfoNewActivity.class);
                    i.putExtra("zxtitle", mDatas.get(position).getCategoryName());
                    i.putExtra("zxid", id);
                    startActivity(i);
                }
            }
        });
        rl_searchresult_zixunlist.setAdapter(adapter);
        rl_searchresult_zixunlist.addOnScrollListener(new RecyclerView.OnScrollListener() {//滑动事件
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with an item count of 11 and the last visible position at 10, no
                // request pending and hasMorePages true, the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()
                        && !isLoadingMore && hasMorePages) {
                    // Set before the request so that repeated idle events while waiting send no
                    // duplicate.
                    isLoadingMore = true;
                    index += 1;//页+1

                    netHelper.getNewZiXunList(null, index, 10, keyword, webSite);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll for the idle check above.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Paging is done by the scroll listener, so the refresh layout's load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            //刷新
            int sizeCount = mDatas.size();
            if (sizeCount != 0) {
                mDatas.clear();
                if (adapter != null) {
                    adapter.notifyItemRangeRemoved(0, sizeCount);
                }
            }
            index = 1;//重置页
            // Allows load-more again after an earlier reply marked the last page.
            hasMorePages = true;
            netHelper.getNewZiXunList(null, index, 10, keyword, webSite);
        });
    }

    /**
     * Stores the keyword, then autoRefresh runs the refresh listener, which restarts at page 1.
     */
    public void getShopSearchResult(String keyword) {
        this.keyword = keyword;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResult(int methodid, Object object) {
        if (refreshLayout.isShown()) {
            refreshLayout.finishRefresh();//关闭刷新
        }
        // Cleared for every method id, so scrolling can request again.
        isLoadingMore = false;
        if (sl_searchinfo_state != null) {
            sl_searchinfo_state.showSuccessView();
            sl_searchinfo_state.setVisibility(View.GONE);
        }

        // Only id 905 is treated as a search reply.
        if (methodid == 905) {
            AppNewZiXunListResponse response = (AppNewZiXunListResponse) object;
            if (response.isSuccess()) {
                int oldDataSizeCount = 0;
                // If the reply carries no list, oldDataSizeCount stays 0; for example, with 10
                // rows already shown this leads to rows 0 to 9 being marked changed.
                if (response.getZiXunInfos() != null) {
                    oldDataSizeCount = mDatas.size();
                    mDatas.addAll(response.getZiXunInfos());
                }
                // A hasNext value other than 1 or 0 leaves both the adapter flag and hasMorePages
                // unchanged.
                if (adapter != null) {
                    adapter.setPageLoading(false);//告诉适配器 数据加载完毕
                    //设置数据是否已经全部加载完毕   1:还有下一页   0:加载完毕
                    if (response.getHasNext() == 1) {
                        adapter.setHasBeenUpload(false);
                        hasMorePages = true;
                    } else if (response.getHasNext() == 0) {
                        adapter.setHasBeenUpload(true);
                        hasMorePages = false;
                    }

                    // Example: a first page of 10 marks rows 0 to 9 changed; a second page (old
                    // 10, new 20) inserts 10 rows at 10 and redraws row 20.
                    if (oldDataSizeCount == 0) {
                        if (mDatas.size() == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeChanged(0, mDatas.size());
                        }
                    } else {
                        //通知适配器数据更新
                        adapter.notifyItemRangeInserted(oldDataSizeCount, mDatas.size() - oldDataSizeCount);
                        // The footer row moves to the new end without a rebind; its text depends on
                        // hasBeenUpload and the row count, so it is redrawn here.
                        adapter.notifyItemChanged(mDatas.size());
                    }

                }
            } else {
                // The error dialog is shown only when both the exception and its message are
                // present.
                if (response.getException() != null && response.getException().getErrMsg() != null) {
                    //错误提示
                    CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), activity.getSupportFragmentManager(), 1, null);
                }
            }
        }

    }

    /**
     * Stops the spinner and clears the loading flags, so scrolling can ask again, then shows the
     * error view; its reload goes through autoRefresh and the refresh listener, back to page 1.
     */
    @Override
    public void onNetError(int methodid, Throwable error) {
        if (refreshLayout.isShown()) {
            refreshLayout.finishRefresh();//关闭刷新
        }
        adapter.setPageLoading(false);
        isLoadingMore = false;
        if (sl_searchinfo_state != null) {
            sl_searchinfo_state.setVisibility(View.VISIBLE);
            sl_searchinfo_state.showErrorView();
            sl_searchinfo_state.setOnReloadListener(() -> refreshLayout.autoRefresh());
        }
    }
}
