/*
 * Lets the user look up an order by a numeric ID and lists the matching orders, one page of 10 at
 * a time, through RxjavaNetHelper. A search or a pull-to-refresh clears the list, resets index to
 * 1 and requests the first page; scrolling to the end requests index+1. Every network answer
 * arrives in onResult or onNetError, which end the refresh, clear loading flags and append rows or
 * show an error view with a reload action. A row button sends a submit request whose success opens
 * ConfirmOrdersActivity with the address saved at click time.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.TbOrderListAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbSubOrder;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppSubmitTbOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppTbOrderResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.KeyBoardManagerUtils;
import com.dalroro.sjxz.utils.OnMultiClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SearchTbOrderActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.im_searchtborder_back)
    ImageView im_searchtborder_back;
    @BindView(R.id.et_searchtborder_keywords)
    EditText et_searchtborder_keywords;
    @BindView(R.id.rl_searchtborder_orderlist)
    RecyclerView rl_searchtborder_orderlist;
    @BindView(R.id.sl_searchtborder_state)
    StateLayout sl_searchtborder_state;

    /**
     * Read once in initView and sent with every request; a null token stops scroll paging but not
     * searches or refreshes.
     */
    private String token;
    private RxjavaNetHelper netHelper;
    /**
     * One-based page number, sent with the fixed page size 10 and bumped only by the scroll
     * listener.
     */
    private int index;
    /**
     * Set from the last page response's hasNext; once true, scroll paging stops until a new page
     * reports more.
     */
    private boolean isLastItem;
    /**
     * ID from the last valid search, reused by refresh, paging and reload; null until a search has
     * parsed one.
     */
    private Long orderId = null;
    private TbOrderListAdapter adapter;
    private final ArrayList<AppTbOrder> mDatas = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Adapter position of the last visible row, refreshed on every scroll for the idle check in
     * onScrollStateChanged.
     */
    private int lastVisibleItem;
    private String webSite;
    /**
     * Held from click to the 718 response because the response itself does not carry it.
     */
    private String address;//存放返回的地址信息
    /**
     * Guards against a second page request while one is in flight; cleared by both onResult (717)
     * and onNetError.
     */
    private boolean isLoadingMore;
    /**
     * Kept so the error view's reload can resend the same submit request.
     */
    private Long submitTbId;

    /**
     * Starting at 1 matches the reset performed before every search and refresh.
     */
    public SearchTbOrderActivity() {
        index = 1;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_searchtborder;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        // Registering this activity as the callback sends every result and failure from netHelper
        // to onResult or onNetError.
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        token = UserInfoHelper.getToken(this);
        webSite = PageInfoHelper.SearchPageInfo(this, 1L).getWebsite();
        im_searchtborder_back.setOnClickListener(v -> {
            finish();
        });

        et_searchtborder_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nineteen digits is the length of Long.MAX_VALUE, so longer input can never parse
                // in the search handler.
                int maxLength = 19;
                if (s.length() > maxLength) {
                    // Deletes from position 19 to the end. For example, a paste that makes
                    // 22 characters loses the last 3.
                    s.delete(maxLength, s.length());
                    CommonRemindShowUtil.
                            ShowCommonRemind("您输入的订单号超过有效长度", getSupportFragmentManager(), 1, null);
                }

            }
        });
        // Only the keyboard's search action is handled and consumed (returns true); other actions
        // return false so the default handling runs.
        et_searchtborder_keywords.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //处理事件
                if (!et_searchtborder_keywords.getText().toString().equals("")) {
                    // Parsed as a long; a value above Long.MAX_VALUE is rejected as invalid.
                    Long searchId;
                    try {
                        searchId = Long.valueOf(et_searchtborder_keywords.getText().toString());
                    } catch (NumberFormatException e) {
                        searchId = null;
                    }
                    if (searchId == null) {
                        CommonRemindShowUtil.ShowCommonRemind("无效的订单编号", getSupportFragmentManager(), 3, null);
                    } else {

                        //重置变量
                        int pastsize = mDatas.size();
                        // Clearing before the request matters: onResult only appends, so old rows
                        // would otherwise stay above the new results.
                        if (pastsize > 0 && adapter != null) {
                            mDatas.clear();
                            adapter.setPageLoading(true);
                            adapter.notifyItemRangeRemoved(0, pastsize);
                        }

                        index = 1;
                        orderId = searchId;
                        // Example: typing 123 and pressing search requests page 1 of 10 rows for
                        // order ID 123.
                        netHelper.getAppTbOrder(token, orderId, index, 10, webSite);
                    }

                } else {
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.please_input), getSupportFragmentManager(), 3, null);
                }

                // Runs on both branches, valid or not, so the keyboard always closes after a
                // search attempt.
                KeyBoardManagerUtils.TackBackKeyBoard(this);
                return true;
            }
            return false;

        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        rl_searchtborder_orderlist.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rl_searchtborder_orderlist.setLayoutManager(linearLayoutManager);
        adapter = new TbOrderListAdapter(this, mDatas);
        adapter.setLastItem(false);
        // Page-loading is on before the first request; onResult and onNetError both turn it off.
        adapter.setPageLoading(true);
        adapter.setTbItemClickListener(new TbOrderListAdapter.TbItemClickListener() {
            @Override
            public void onItemClick(AppTbSubOrder tbsuborder) {
                //当点击整个item的时候/跳转到搜索页
                Intent intent = new Intent(SearchTbOrderActivity.this, TbRelationSearchActivity.class);
                if (tbsuborder != null) {
                    // A numId of 0 opens the relation search with no TBID extra.
                    if (tbsuborder.getNumId() != 0) {
                        //如果传入的tbid不为0，则直接去搜索
                        intent.putExtra("TBID", tbsuborder.getNumId());
                    }


                }
                startActivity(intent);
            }

            @Override
            public void onBtnClick(View view, int position) {

                // The request is sent only when isFastClick() returns true; otherwise the click
                // does nothing.
                if (OnMultiClickListener.isFastClick()){
                    // Address and tbid are stored before the request so the 718 success and the
                    // error reload can reuse them.
                    address = mDatas.get(position).getAddress();
                    //点击返回订单结算页面 要传入tbid去拉取淘宝订单
                    Long tbid = Long.valueOf(mDatas.get(position).getTbId());
                    submitTbId = tbid;
                    netHelper.getAppSubmitTbOrder(token, tbid);
                }
            }
        });
        rl_searchtborder_orderlist.setAdapter(adapter);
        rl_searchtborder_orderlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 items, a stop at lastVisibleItem 9 makes 9 + 1 == 10 and
                // triggers the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLastItem && !isLoadingMore) {
                        if (token != null) {
                            // The flag is set before the request so further idle events at the
                            // bottom send no duplicate.
                            isLoadingMore = true;
                            index++;
                            netHelper.getAppTbOrder(token, orderId, index, 10, webSite);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // SmartRefreshLayout's own load-more is off because paging is driven by the scroll
        // listener above.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refresh -> {
            //重置变量
            int pastsize = mDatas.size();
            if (pastsize > 0 && adapter != null) {
                mDatas.clear();
                adapter.setPageLoading(true);
                adapter.notifyItemRangeRemoved(0, pastsize);
            }

            // Refresh reuses the current orderId, so it repeats the last search from page 1.
            index = 1;
            netHelper.getAppTbOrder(token, orderId, index, 10, webSite);

        });
        // Stays hidden until the first successful page response makes it visible.
        rl_searchtborder_orderlist.setVisibility(View.GONE);

    }

    @Override
    public void onResult(int code, Object result) {
        // Runs for every response code, so a spinner started by pull-to-refresh always stops.
        if (refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }

        if (sl_searchtborder_state != null) {
            sl_searchtborder_state.showSuccessView();
            sl_searchtborder_state.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.setPageLoading(false);
        }


        // 717 answers an order-list page request; 718 answers a submit request.
        if (code == 717) {
            AppTbOrderResponse response = (AppTbOrderResponse) result;
            // Cleared even on failure so the user can scroll again to retry paging.
            isLoadingMore = false;

            if (response.isSuccess()) {
                rl_searchtborder_orderlist.setVisibility(View.VISIBLE);

                // Any hasNext other than 1 or 0 leaves isLastItem at its previous value.
                if (response.getHasNext() == 1) {
                    isLastItem = false;
                } else if (response.getHasNext() == 0) {
                    isLastItem = true;
                }

                // Pages are appended; earlier pages stay because only search and refresh clear
                // mDatas.
                mDatas.addAll(response.getTbOrders());

                if (adapter != null) {
                    adapter.setLastItem(isLastItem);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // With no exception or an empty message, a failed response shows nothing.
                if (response.getException() != null) {
                    if (response.getException().getErrMsg() != null && !response.getException().getErrMsg().equals("")) {
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getSupportFragmentManager(), 1, () -> {
                            // The callback compares the message with the login-expired string and
                            // only then opens LoginActivity.
                            if (response.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                                startActivity(new Intent(SearchTbOrderActivity.this, LoginActivity.class));
                            }
                        });
                    }
                }
            }
        } else if (code == 718) {
            //点击订单，跳转到结算页面
            AppSubmitTbOrderResponse response = (AppSubmitTbOrderResponse) result;
            if (response.isSuccess()) {
                Intent intent = new Intent();
                intent.putExtra("ADDRESSCODE", response.getCode());
                //来源于淘宝订单
                intent.putExtra("ISTBORDER", true);
                // address is the value saved when the row button was clicked.
                intent.putExtra("ADDRESSTRING",address);
                intent.setClass(SearchTbOrderActivity.this, ConfirmOrdersActivity.class);
                startActivity(intent);
            } else {
                if (response.getException() != null) {
                    if (response.getException().getErrMsg() != null && !response.getException().getErrMsg().equals("")) {
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getSupportFragmentManager(), 1, () -> {
                            if (response.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                                startActivity(new Intent(SearchTbOrderActivity.this, LoginActivity.class));
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onNetError(int code, Throwable throwable) {
        if (refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
        if (adapter != null) {
            adapter.setPageLoading(false);
        }
        // Reset so paging is not blocked after a failure; index is not rolled back.
        isLoadingMore = false;


        // Unlike onResult, the state layout is made visible here to show the error view and reload
        // listener.
        if (sl_searchtborder_state != null) {
            sl_searchtborder_state.setVisibility(View.VISIBLE);
            sl_searchtborder_state.showErrorView();
            sl_searchtborder_state.setOnReloadListener(() -> {
                // Reload repeats the failed request: the submit, or getAppTbOrder with the
                // current index, i.e. the same page.
                if (code == 718) {
                    netHelper.getAppSubmitTbOrder(token, submitTbId);
                } else {
                    netHelper.getAppTbOrder(token, orderId, index, 10, webSite);
                }
            });
        }
    }
}
