/*
 * Lists the user's TB orders page by page and lets an order be submitted, which then opens
 * ConfirmOrdersActivity. initView registers with EventBus, reads the token and site, opens
 * LoginActivity when there is no token, and fetches page 1 with 10 orders. Later pages load when
 * scrolling stops on the last item, and a pull refresh or a TbOrderRefreshEvent starts again from
 * page 1. Every response comes back through onResult or onNetError, keyed by request type: 717 for
 * the order list and 718 for the submit. The index, isLastItem and isPageLoading fields are shared
 * by the scroll listener, the refresh paths and both callbacks to control paging.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.TbOrderListAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.event.message.TbOrderRefreshEvent;
import com.dalroro.sjxz.fragment.dialogfragment.RemindDialogFragment;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbSubOrder;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppSubmitTbOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppTbOrderResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.OnMultiClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 淘宝转单页面
public class TBOrderActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {

    /**
     * Orders shown by the adapter; each page is appended, and the list is cleared only when a
     * refresh goes back to page 1.
     */
    private final ArrayList<AppTbOrder> mDatas = new ArrayList<>();
    @BindView(R.id.nv_tborder_title)
    NavigationView nv_tborder_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_tborder_orderlist)
    RecyclerView rl_tborder_orderlist;
    @BindView(R.id.sl_tborder_state)
    StateLayout sl_tborder_state;
    private RxjavaNetHelper netHelper;
    private TbOrderListAdapter adapter;
    /**
     * Address of the order whose button was pressed last; it is kept until the 718 result arrives
     * and is then passed on to ConfirmOrdersActivity.
     */
    private String address;
    /**
     * Null when the user is not logged in; the first load, scroll paging and both refresh paths
     * are skipped in that case.
     */
    private String token = null;
    /**
     * Page number sent with each list request, starting at 1; scroll paging increments it and each
     * refresh resets it to 1.
     */
    private int index = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Updated on every scroll from the layout manager and compared with the item count when
     * scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * Set to true once the server reports hasNext 0, which stops further scroll paging.
     */
    private boolean isLastItem;
    /**
     * True while a page request from scrolling or reload is outstanding; both callbacks clear it
     * for type 717.
     */
    private boolean isPageLoading = false;
    /**
     * Set by TbOrderRefreshEvent and used in onResume, so a refresh asked for while another screen
     * is in front runs when this one comes back.
     */
    private boolean isNeedRefresh = false;
    private String webSite;


    @Override
    public int getLayout() {
        return R.layout.activity_tborder;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        // Registered here and unregistered in onDestroy; the isRegistered check avoids the
        // exception EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        token = UserInfoHelper.getToken(this);
        webSite = PageInfoHelper.SearchPageInfo(this, 1L).getWebsite();
        // Without a token the login screen is opened, but this activity stays and keeps setting
        // up; the token check further down stops the list request.
        if (token == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);

        nv_tborder_title.link(this);
        nv_tborder_title.setCenterTextView(getString(R.string.tborder));
        nv_tborder_title.setShowLeftImageView(View.VISIBLE);
        nv_tborder_title.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {
                TBOrderActivity.this.finish();
            }

            @Override
            public void onRightImgClick() {
                Intent intent = new Intent(TBOrderActivity.this, SearchTbOrderActivity.class);
                startActivity(intent);
            }

            @Override
            public void onRightClick() {

            }
        });

        initRecyclerView();

        //联网
        if (token != null) {
            // Page index with a page size of 10 for the stored site; every list request in this
            // class uses the same arguments apart from index.
            netHelper.getAppTbOrder(token, null, index, 10, webSite);
        }
    }

    //初始化recyclerview
    private void initRecyclerView() {
        rl_tborder_orderlist.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rl_tborder_orderlist.setLayoutManager(linearLayoutManager);
        adapter = new TbOrderListAdapter(this, mDatas);
        // Starts in loading mode with no end marker; the first list response sets both.
        adapter.setPageLoading(true);
        adapter.setLastItem(false);
        // Tapping a sub-order opens TbRelationSearchActivity; TBID is added only when the item is
        // non-null and its numId is not 0, so the next screen may get no id.
        adapter.setTbItemClickListener(new TbOrderListAdapter.TbItemClickListener() {
            @Override
            public void onItemClick(AppTbSubOrder item) {
                LogUtils.e("点击关联");
                Intent intent = new Intent(TBOrderActivity.this, TbRelationSearchActivity.class);
                if (item != null) {
                    if (item.getNumId() != 0)
                        intent.putExtra("TBID", item.getNumId());
                }
                startActivity(intent);
            }

            // Handled only when OnMultiClickListener.isFastClick() returns true. multiWebSite 1
            // shows the reminder dialog instead of submitting, 0 saves the address and submits the
            // order by its tbId parsed as a long, and any other value does nothing.
            @Override
            public void onBtnClick(View v, int position) {
                //防抖
                if (OnMultiClickListener.isFastClick()) {
                    if (mDatas.get(position).getMultiWebSite() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", "温馨提示");
                        bundle.putString("DESCRIBE", "商品货号不属于同一地区，导致无法下单，您可以尝试以下方式解决:");
                        bundle.putString("ISTBORDER", "YES");
                        RemindDialogFragment.getInstance(bundle).show(getSupportFragmentManager(), "RemindDialog");
                    } else if (mDatas.get(position).getMultiWebSite() == 0) {
                        address = mDatas.get(position).getAddress();
                        netHelper.getAppSubmitTbOrder(token, Long.parseLong(mDatas.get(position).getTbId()));
                    }
                }
            }
        });
        rl_tborder_orderlist.setAdapter(adapter);
        rl_tborder_orderlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops on the last item, e.g. with 10 items,
                // lastVisibleItem 9 gives 9 + 1 == 10, so index goes from 1 to 2 and page 2 is
                // requested, but only if hasNext was not 0, no page request is pending and a token
                // exists.
                if (
                        newState == RecyclerView.SCROLL_STATE_IDLE
                                && lastVisibleItem + 1 == adapter.getItemCount()
                                && !isLastItem && !isPageLoading && token != null) {
                    index++;
                    // Set before the request so that further idle events do not send the same page
                    // again until the 717 callback clears it.
                    isPageLoading = true;
                    netHelper.getAppTbOrder(token, null, index, 10, webSite);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见view的位置
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Load-more from the refresh layout is off; only the scroll listener drives paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
                    if (token != null) {
                        // Rows are removed before page 1 is requested, so the response is handled
                        // as a first page (oldAmount 0) rather than appended to the old rows.
                        int size = mDatas.size();
                        if (size > 0 && adapter != null) {
                            mDatas.clear();
                            adapter.setPageLoading(true);
                            adapter.notifyItemRangeRemoved(0, size);
                        }
                        index = 1;
                        netHelper.getAppTbOrder(token, null, index, 10, webSite);
                    }
                }
        );
    }

    /**
     * Always stops the refresh spinner, hides the state layout and ends the adapter's loading mode
     * before it dispatches on request type.
     */
    @Override
    public void onResult(int RequestType, Object result) {
        if (refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
        //成功
        if (sl_tborder_state != null) {
            sl_tborder_state.showSuccessView();
            sl_tborder_state.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.setPageLoading(false);
        }
        switch (RequestType) {
            case 717:
                // Cleared whether or not the response succeeded, so a failed page does not block
                // later paging.
                isPageLoading = false;
                AppTbOrderResponse appTbOrderResponse = (AppTbOrderResponse) result;
                if (appTbOrderResponse.isSuccess()) {
                    // hasNext values other than 1 or 0 leave isLastItem as it was.
                    if (appTbOrderResponse.getHasNext() == 1) {
                        isLastItem = false;
                    } else if (appTbOrderResponse.getHasNext() == 0) {
                        isLastItem = true;
                    }
                    int oldAmount = mDatas.size();
                    mDatas.addAll(appTbOrderResponse.getTbOrders());
                    // The title bar's right icon, which opens the search screen, is shown only
                    // when there are orders.
                    if (mDatas.size() > 0) {
                        nv_tborder_title.setShowRightImageView(View.VISIBLE);
                    } else {
                        nv_tborder_title.setShowRightImageView(View.GONE);
                    }
                    if (adapter != null) {
                        adapter.setLastItem(isLastItem);
                        // Notifying depends on whether this was the first page: 0 old and 10 new
                        // rows give notifyItemRangeChanged(0, 10), 10 old and 10 new give
                        // notifyItemRangeInserted(10, 10), and an empty first page uses
                        // notifyDataSetChanged.
                        if (oldAmount == 0) {
                            if (mDatas.size() == 0) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyItemRangeChanged(0, mDatas.size());
                            }
                        } else {
                            adapter.notifyItemRangeInserted(oldAmount, mDatas.size() - oldAmount);
                        }
                    }
                } else {
                    // A non-empty error message is shown in a remind dialog; if it equals the
                    // login-expired string, the dialog callback opens LoginActivity.
                    if (appTbOrderResponse.getException() != null) {
                        if (appTbOrderResponse.getException().getErrMsg() != null && !appTbOrderResponse.getException().getErrMsg().equals("")) {
                            CommonRemindShowUtil.ShowCommonRemind(appTbOrderResponse.getException().getErrMsg(), getSupportFragmentManager(), 1, () -> {
                                if (appTbOrderResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                                    Intent intent = new Intent(this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            });

                        }
                    }
                }
                break;
            case 718:
                // On success the response code goes on as ADDRESSCODE, together with the address
                // saved when the button was pressed.
                AppSubmitTbOrderResponse appSubmitTbOrderResponse = (AppSubmitTbOrderResponse) result;
                if (appSubmitTbOrderResponse.isSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("ADDRESSCODE", appSubmitTbOrderResponse.getCode());
                    intent.putExtra("ISTBORDER", true);
                    intent.putExtra("ADDRESSTRING", address);
                    intent.setClass(this, ConfirmOrdersActivity.class);
                    startActivity(intent);
                } else {
                    if (appSubmitTbOrderResponse.getException() != null) {
                        if (appSubmitTbOrderResponse.getException().getErrMsg() != null && !appSubmitTbOrderResponse.getException().getErrMsg().equals("")) {
                            CommonRemindShowUtil.ShowCommonRemind(appSubmitTbOrderResponse.getException().getErrMsg(), getSupportFragmentManager(), 1, () -> {
                                if (appSubmitTbOrderResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                                    Intent intent = new Intent(this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetError(int RequestType, Throwable e) {
        if (refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
        if (adapter != null) {
            adapter.setPageLoading(false);
        }
        // Only list requests use isPageLoading, so clearing it lets a later scroll try the page
        // again; a submit failure leaves it alone.
        if (RequestType == 717) {
            isPageLoading = false;
        }
        //失败
        if (sl_tborder_state != null) {
            sl_tborder_state.setVisibility(View.VISIBLE);
            sl_tborder_state.showErrorView();
            // For a list request, the reload repeats the request for the current index, which may
            // be a later page; otherwise it only hides the error view.
            sl_tborder_state.setOnReloadListener(() -> {
                        //重连事件
                        if (RequestType == 717) {
                            // Marked as pending again so that the scroll listener does not send
                            // the same page while the retry is outstanding.
                            isPageLoading = true;
                            netHelper.getAppTbOrder(token, null, index, 10, webSite);
                        } else {
                            sl_tborder_state.showSuccessView();
                            sl_tborder_state.setVisibility(View.GONE);
                        }
                    }
            );
        }

    }

    /**
     * Only a true refresh flag is recorded, so an event carrying false never cancels a refresh
     * already pending.
     */
    @Subscribe
    public void onMessageEvent(TbOrderRefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            if (refreshEvent.isRefresh()) {
                isNeedRefresh = refreshEvent.isRefresh();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same reset as the pull refresh: clear the rows, go back to page 1 and fetch; the flag is
        // cleared even without a token, in which case the refresh is dropped.
        if (isNeedRefresh) {
            //刷新
            if (token != null) {
                int size = mDatas.size();
                if (size > 0 && adapter != null) {
                    mDatas.clear();
                    adapter.setPageLoading(true);
                    adapter.notifyItemRangeRemoved(0, size);
                }
                index = 1;
                netHelper.getAppTbOrder(token, null, index, 10, webSite);
            }

            isNeedRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Statistics hooks overridden with empty bodies, so this screen records no events through
     * them.
     */
    @Override
    public void uApp_EventStatisticStart() {
    }

    @Override
    public void uApp_EventStatisticEnd() {
    }
}
