/*
 * Shows the user's paged red-packet records, reusing the trade-record adapter and response type of
 * the money list. initView builds mList and the adapter and calls initData, which reads the token
 * from MyPurseInfoActivity. initData then wires the refresh and load-more gestures to loadData,
 * which calls getAppRedPackRecord with the current page. Unlike the money list, load-more raises
 * page before the request, and onNetError steps it back after a failure. onResult then overwrites
 * page and totalPage with the server's values and fills or clears the list.
 */
package com.dalroro.sjxz.fragment.mypurse;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.MyPurseInfoActivity;
import com.dalroro.sjxz.adpter.MoneyFragmentAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.MyLoadMoreView;
import com.dalroro.sjxz.customview.MyRefreshHeadView;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUserPayTrade;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppUserPayTradeResponse;
import com.dalroro.sjxz.utils.TokenFailUtils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录
 */
public class RedPacketFragment extends BaseFragment implements View.OnClickListener, RxjavaNetHelper.OnNetResult {
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.swipe_refresh_header)
    MyRefreshHeadView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    MyLoadMoreView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.warn_tv)
    TextView warnTv;
    private MyPurseInfoActivity activity;
    /**
     * page is raised before each load-more request and reset from every reply. totalPage is 0
     * until the first reply, so load-more is refused and the footer just closes until then.
     */
    private int page = 1, totalPage = 0;
    private MoneyFragmentAdapter moneyFragmentAdapter;
    private RxjavaNetHelper rxjavaNetHelper;
    /**
     * Shared with the adapter and changed in place, followed by notifyDataSetChanged.
     */
    private List<AppUserPayTrade> mList;
    private String token;

    @Override
    public int getLayout() {
        return R.layout.fragment_red_packet;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MyPurseInfoActivity) activity;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        //设置适配器
        moneyFragmentAdapter = new MoneyFragmentAdapter(activity, mList);
        swipeTarget.setAdapter(moneyFragmentAdapter);
        initData();
    }

    private void initData() {
        token = activity.getToken();
        TokenFailUtils.isToken(activity, token);
        rxjavaNetHelper = new RxjavaNetHelper(activity);
        rxjavaNetHelper.setOnNetResult(this);
        //刷新效果
        swipeToLoadLayout.post(() -> swipeToLoadLayout.setRefreshing(true));
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setOnRefreshListener(() -> {
                //重置从第一页开始
                page = 1;
                loadData();
            });
            swipeToLoadLayout.setOnLoadMoreListener(() -> {
                if (totalPage > page) {
                    // Raised before loading, because loadData sends whatever page holds. With page
                    // 2 and totalPage 3 this requests page 3.
                    page++;
                    loadData();
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onResult(int ObserverType, Object o) {
        // Closes both indicators for every reply type before anything else runs.
        swipeLayoutFalse();
        switch (ObserverType) {
            case 685://获取红包记录
                AppUserPayTradeResponse redPackageResponse = (AppUserPayTradeResponse) o;
                TokenFailUtils.isToken(activity, redPackageResponse.getException());
                // The server's page replaces the local count, so page matches what the list
                // actually holds even if the reply differs from the request.
                page = redPackageResponse.getCurrentPage();
                totalPage = redPackageResponse.getTotalPages();
                // A first page clears the list and tells the adapter at once, so an empty first
                // page leaves no stale rows behind the empty view.
                if (page == 1) {
                    mList.clear();
                    moneyFragmentAdapter.notifyDataSetChanged();
                }
                if (redPackageResponse.getTradeLog().size() > 0) {
                    stateLayout.setVisibility(View.GONE);
                    mList.addAll(redPackageResponse.getTradeLog());
                    moneyFragmentAdapter.notifyDataSetChanged();
                } else {
                    // An empty record list shows the empty view, while rows from earlier pages
                    // remain in mList.
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                    stateLayout.setEmptyText(activity.getString ( R.string.empty_data) );
                }
                break;
        }
    }

    @Override
    public void onNetError(int ObserverType, Throwable error) {
        swipeLayoutFalse();
        // Undoes the load-more increment so the next swipe retries the same page: page 3 failing
        // puts page back to 2. A failed refresh leaves page at 1, because the check needs page
        // above 1.
        if (ObserverType == 685 && page > 1) {
            page--;
        }
    }


    private void swipeLayoutFalse() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Reads page at call time, so each caller must set page before calling this. No request is
     * sent while the token is null.
     */
    private void loadData() {
        if (token != null) {
            rxjavaNetHelper.getAppRedPackRecord(token, page, PAGE_SIZE);
        }
    }
}
