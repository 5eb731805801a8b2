/*
 * Shows a paged list of RelationGoods for the stored website, ten rows per page, with
 * pull-to-refresh and load-more when scrolling stops at the end. Every request goes through one
 * RxjavaNetHelper, and answers and failures both come back to onResult and onNetError on this
 * activity. index, isLoadingMore and isLastItem are the paging state shared by the scroll
 * listener, refresh, reload, onPause and the callbacks. Refresh and reload clear the rows and
 * restart at page 1, while a load-more that fails or is paused steps index back one so that page
 * is asked for again. The right title image opens TbRelationSearchActivity.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.TbRelationAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.MyItemClickListener;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RelationGoods;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppAllGlGoodsResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 已关联
 */
public class TbRelationActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult{

    @BindView(R.id.nv_tbrelation_title)
    NavigationView nv_tbrelation_title;
    @BindView(R.id.rl_tbrelation_relationlist)
    RecyclerView rl_tbrelation_relationlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sl_tbrelation_state)
    StateLayout sl_tbrelation_state;

    /**
     * Sends every list request of this screen; initView makes this activity its OnNetResult before
     * the first request.
     */
    private RxjavaNetHelper netHelper;
    private String token;
    private String webSite;
    /**
     * Page number of the latest request, starting at 1; raised before each load-more and set back
     * to 1 by refresh and reload.
     */
    private int index = 1;
    /**
     * Taken from the server's hasNext flag; while true the scroll listener asks for no further
     * page. Refresh does not reset it, only a later answer does.
     */
    private boolean isLastItem;
    /**
     * Only load-more sets this, so onNetError steps index back only for a failed load-more, never
     * for the first page or a refresh.
     */
    private boolean isLoadingMore;
    /**
     * Passed to the adapter once and never reassigned; refresh and reload clear it and each
     * successful answer appends one page.
     */
    private final ArrayList<RelationGoods> mDatas = new ArrayList<>();
    private TbRelationAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Written in onScrolled and read when scrolling goes idle; it stays 0 until the first scroll.
     */
    private int lastVisibleItem;

    @Override
    public int getLayout() {
        return R.layout.activity_tbrelation;
    }


    @Override
    public void initView() {
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        webSite = PageInfoHelper.SearchPageInfo(this, 1L).getWebsite();
        token = UserInfoHelper.getToken(this);
        // Starting login does not stop setup. The first page request, paging, refresh and reload
        // skip their request when token is null.
        if(token==null){
            startActivity(new Intent(TbRelationActivity.this, LoginActivity.class));
        }
        nv_tbrelation_title.link(this);
        nv_tbrelation_title.setCenterTextView(getString(R.string.associated_goods));
        nv_tbrelation_title.setShowLeftImageView(0);
        nv_tbrelation_title.setShowRightImageView(0);
        nv_tbrelation_title.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightImgClick() {
                startActivity(new Intent(TbRelationActivity.this,TbRelationSearchActivity.class));
            }

            @Override
            public void onRightClick() {

            }
        });
        // The null second argument is where the search screen passes its keywords, so this asks
        // for the unfiltered list; 10 is the page size.
        if(token!=null){
            netHelper.getAppAllGlGoods(token,null,webSite,index,10);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        rl_tbrelation_relationlist.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rl_tbrelation_relationlist.setLayoutManager(linearLayoutManager);
        adapter = new TbRelationAdapter(this,mDatas);
        // The list starts in the page-loading state; every answer or error turns it off in
        // onResult or onNetError.
        adapter.setPageLoading(true);
        adapter.setLastItem(false);
        adapter.setMyItemClickListener(new MyItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }
        });
        rl_tbrelation_relationlist.setAdapter(adapter);
        rl_tbrelation_relationlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load more only when scrolling stops on the last adapter position and the server
                // has not reported the last page, and no load-more is pending. With 10 items, the
                // last visible position must be 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount() && !(isLastItem) && !isLoadingMore) {
                    if(token!=null){
                        isLoadingMore = true;
                        // index is raised before the request; after pages 1 and 2 it becomes 3,
                        // and onNetError or onPause bring it back to 2 if page 3 never arrives.
                        index++;
                        netHelper.getAppAllGlGoods(token,null,webSite,index,10);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // SmartRefreshLayout's own load-more is off; the next page comes only from the scroll
        // listener above.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if(token!=null) {
                // size is read before clear so notifyItemRangeRemoved covers exactly the old rows:
                // with 20 rows it removes positions 0 to 19.
                int size = mDatas.size();
                if (size > 0 && adapter != null) {
                    mDatas.clear();
                    adapter.setPageLoading(true);
                    adapter.notifyItemRangeRemoved(0, size);
                }
                // A load-more still pending stops counting as one, so a late error from it cannot
                // lower the index just reset to 1.
                isLoadingMore = false;
                index = 1;
                netHelper.getAppAllGlGoods(token, null, webSite, index, 10);
            }
        });
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pending load-more is disposed at pause without an answer, so its page is asked again.
        if(isLoadingMore){
            index--;
            isLoadingMore = false;
        }
    }

    @Override
    public void onResult(int model, Object object) {
        // Any answer ends a pending load-more, and refresh, the state layout and page loading are
        // closed whatever the model.
        isLoadingMore = false;
        if(refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        if(sl_tbrelation_state!=null){
            sl_tbrelation_state.showSuccessView();
            sl_tbrelation_state.setVisibility(View.GONE);
        }
        if(adapter!=null) {
            adapter.setPageLoading(false);
        }
        // Only model 719 is handled, and its object is cast to AppAllGlGoodsResponse.
        if(model==719) {
            AppAllGlGoodsResponse execSucResult = (AppAllGlGoodsResponse) object;
            if (execSucResult.isSuccess()) {
                // A hasNext of 1 allows more pages and 0 marks the last; any other value keeps
                // isLastItem as it was.
                if (execSucResult.getHasNext() == 1) {
                    //有下一页
                    isLastItem = false;
                } else if (execSucResult.getHasNext() == 0) {
                    //已经到了最后一页
                    isLastItem = true;
                }
                // The page is appended rather than replacing the list, because refresh and reload
                // already cleared it; the adapter then redraws all rows.
                mDatas.addAll(execSucResult.getRelationGoods());
                if (adapter != null) {
                    adapter.setLastItem(isLastItem);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // The server message is shown only when it is non-null and non-empty; if it equals
                // R.string.loginexpired, the notice's callback opens LoginActivity.
                if (execSucResult.getException() != null &&execSucResult.getException().getErrMsg()!=null &&
                        !execSucResult.getException().getErrMsg().equals("")) {
                    CommonRemindShowUtil.ShowCommonRemind(execSucResult.getException().getErrMsg(), getSupportFragmentManager(), 1, () -> {
                        if(execSucResult.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                            startActivity(new Intent(TbRelationActivity.this, LoginActivity.class));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onNetError(int model, Throwable throwable) {
        // If page 3 fails, index drops back to 2, so the next idle scroll asks for page 3 again.
        if(isLoadingMore){
            index--;
            isLoadingMore = false;
        }
        if(refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        if(adapter!=null) {
            adapter.setPageLoading(false);
        }
        // The error view covers the list, and its reload handler repeats the refresh steps: clear
        // the rows, reset paging to page 1 and request again.
        if(sl_tbrelation_state!=null){
            sl_tbrelation_state.setVisibility(View.VISIBLE);
            sl_tbrelation_state.showErrorView();
            sl_tbrelation_state.setOnReloadListener(() -> {
                if(token!=null) {
                    int size = mDatas.size();
                    if (size > 0 && adapter != null) {
                        mDatas.clear();
                        adapter.setPageLoading(true);
                        adapter.notifyItemRangeRemoved(0, size);
                    }
                    isLoadingMore = false;
                    index = 1;
                    netHelper.getAppAllGlGoods(token, null, webSite, index, 10);
                }
            });
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
