/*
 * Shows the signed-in user's orders in a paged list with pull-to-refresh, loading more when the
 * list is scrolled to its end, and actions on each row. First-page loads go through
 * setNetworkValueInfo with request code 739 and replace mDatas. Next-page loads come from the
 * scroll listener with code 680 and append to mDatas. Cancel and delete requests use code 681: the
 * target order is queued in mPendingRemoves and removed from the list when its response succeeds.
 * netHelper, the adapter and the dialog builder are created in initView, so every loading path
 * depends on it having run first.
 */
package com.dalroro.sjxz.fragment.myorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AfterSaleOrderActivity;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MyOrderActivity;
import com.dalroro.sjxz.activity.OrderDetailActivity;
import com.dalroro.sjxz.activity.TradeMarkRegisterActivity;
import com.dalroro.sjxz.adpter.MyOrderAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.CustomDialog;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.decoration.RecyclerviewSpaceItemDecotation;
import com.dalroro.sjxz.event.message.AfterSaleSearchEvent;
import com.dalroro.sjxz.event.message.ShopCartRefreshEvent;
import com.dalroro.sjxz.event.message.TaoBaoOrder;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMyOrder;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppCancelOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppMyOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderTbSendResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单页面
 */

public class MineOrderFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {
    /**
     * These three fields are filled by MineOrderFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.rl_myorder_order)
    RecyclerView rl_myorder_order; // 订单列表
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; // 刷新
    @BindView(R.id.sl_myorder_state)
    StateLayout sl_myorder_state; // 状态管理
    /**
     * Set in onAttach and used as the context for the net helper, adapter, dialog builder and
     * intents; initView casts it to RxAppCompatActivity.
     */
    private Activity mActivity;
    /**
     * Reset to 1 for every first-page load and incremented before a next-page request. It is
     * decremented when that request fails, so the next scroll asks for the same page again.
     */
    private int index = 1; // 当前页码
    /**
     * The same list instance is handed to MyOrderAdapter, so every change here must be followed by
     * a matching notify call.
     */
    private ArrayList<AppMyOrder> mDatas = new ArrayList<>();
    private RxjavaNetHelper netHelper;
    private MyOrderAdapter myOrderAdapter;
    private CustomDialog.Builder builder;
    private CustomDialog mDialog;
    /**
     * mCurrentOrderState and mCurrentOrderType are null when their source value is 0, so no filter
     * is sent. mCurrentType is 1 or 2 and chooses the adapter's boolean flag.
     */
    private Integer mCurrentOrderState, mCurrentType, mCurrentOrderType;
    /**
     * lastVisibleItem is refreshed on every scroll. isCancelOrDel is 1 after a confirmed cancel
     * and 2 after a confirmed delete; it stays 0 until then, and 0 shows no success message.
     */
    private int lastVisibleItem, isCancelOrDel = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True once a visibility-driven load has started with a token; onResume loads only while it is
     * false.
     */
    private boolean isLoading = false;
    private AppMyOrder mTbSendOrder;
    /**
     * Removed from the front on each 681 response, whether it succeeds or fails, and on each 681
     * network error.
     */
    private final ArrayList<AppMyOrder> mPendingRemoves = new ArrayList<>();
    /**
     * Blocks a second next-page request while one is in flight; a 680 response or a 680 network
     * error clears it.
     */
    private boolean mPageLoading;

    /**
     * initView reads "mineorderstate" and "mineordertype" from the bundle stored here.
     */
    public static MineOrderFragment getInstance(Bundle bundle) {
        MineOrderFragment fragment = new MineOrderFragment();
        //传递数据
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pendingpay;
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        this.mActivity = mActivity;
    }

    /**
     * EventBus rejects a second registration of the same subscriber, so the isRegistered check
     * lets this run again safely, for example after the view is rebuilt.
     */
    @Override
    public void initView() {
        netHelper = new RxjavaNetHelper((RxAppCompatActivity) mActivity);
        netHelper.setOnNetResult(this);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            LogUtils.e("当前state" + bundle.getInt("mineorderstate"));
            // Bundle.getInt returns 0 for a missing key, so a missing state and state 0 both
            // become null (no filter); state 3 stays 3. Likewise, a missing type or type 0 becomes
            // 1.
            if (bundle.getInt("mineorderstate") == 0) {
                mCurrentOrderState = null;
            } else {
                mCurrentOrderState = bundle.getInt("mineorderstate");
            }
            if (bundle.getInt("mineordertype") != 0) {
                mCurrentType = bundle.getInt("mineordertype");
            } else {
                mCurrentType = 1;
            }
        } else {
            mCurrentOrderState = null;
            mCurrentType = 1;
        }

        // mCurrentOrderType is seeded only when the host is MyOrderActivity; otherwise it stays
        // null until a TaoBaoOrder event sets it.
        if (mActivity instanceof MyOrderActivity) {
            mCurrentOrderType = ((MyOrderActivity) mActivity).getmCurrentOrderType() == 0 ? null : ((MyOrderActivity) mActivity).getmCurrentOrderType();
        }
        initRecyclerView();
        // One builder serves every confirmation dialog built by showTwoButtonDialog.
        builder = new CustomDialog.Builder(mActivity);
    }

    /**
     * Each time the page becomes visible with a token, the first page reloads and isLoading is
     * set, which keeps onResume from loading it again. Without a token, isLoading is cleared so
     * that onResume retries.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (UserInfoHelper.getToken(mActivity) != null) {
                isLoading = true;
                setNetworkValueInfo();
            } else {
                isLoading = false;
            }
        }
    }

    private void initRecyclerView() {
        // Change animations are turned off, so single-row updates such as notifyItemChanged redraw
        // in place instead of cross-fading.
        rl_myorder_order.setHasFixedSize(true);
        ((SimpleItemAnimator) rl_myorder_order.getItemAnimator()).setSupportsChangeAnimations(false);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        rl_myorder_order.setLayoutManager(linearLayoutManager);
        // Type 1 builds the adapter with false and type 2 with true. The adapter starts in its
        // loading state until the first response clears it.
        if (mCurrentType == 1) {
            myOrderAdapter = new MyOrderAdapter(mActivity, mDatas, false);
        } else if (mCurrentType == 2) {
            myOrderAdapter = new MyOrderAdapter(mActivity, mDatas, true);
        }
        myOrderAdapter.setLoading(true);
        rl_myorder_order.setAdapter(myOrderAdapter);
        // Only the bottom offset is non-zero, giving a 10dp gap under each row.
        HashMap<String, Integer> DecorationSizeMap = new HashMap<>();
        DecorationSizeMap.put("top_decoration", 0);//top
        DecorationSizeMap.put("bottom_decoration", DensityUtil.dip2px(mActivity, 10));//bottom
        DecorationSizeMap.put("left_decoration", 0);
        DecorationSizeMap.put("right_decoration", 0);
        rl_myorder_order.addItemDecoration(new RecyclerviewSpaceItemDecotation(DecorationSizeMap));
        // The refresh layout's own load-more is disabled because paging is driven by the scroll
        // listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setNetworkValueInfo();
            }
        });
        rl_myorder_order.addOnScrollListener(new RecyclerView.OnScrollListener() {//mRecyclerView 滑动到底部。
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops on the last adapter position. For example, with
                // getItemCount 11, lastVisibleItem must be 10, since 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == myOrderAdapter.getItemCount() && !mPageLoading) { // 滚动到底部
                    // isHasBeenUpload is true once a response reported currentPage >= totalPages,
                    // so no request is made past the last page.
                    if (myOrderAdapter != null && !myOrderAdapter.isHasBeenUpload()) {
                        // 加载下一页
                        index++;
                        mPageLoading = true;
                        netHelper.appMyOrder(UserInfoHelper.getToken(mActivity), mCurrentOrderState, index, 10, mCurrentType, null, null, mCurrentOrderType, 680);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        myOrderAdapter.setOnItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemBtnLeftClick(TextView OptionTextView, final int positon) {
                // Button actions are chosen by comparing the label text with string resources, so
                // a label and its resource must stay identical for the action to fire.
                if (OptionTextView.getText().toString().equals(getResources().getString(R.string.cancelorder))) {
                    // 取消订单
                    showTwoButtonDialog(getString(R.string.dialog_str_cancel_title), getString(R.string.dialog_str_ok), getString(R.string.dialog_str_cancel),
                            (View view) -> {
                                mDialog.dismiss();
                                // Pending cancel and delete requests are queued by order, and each
                                // 681 response applies to the oldest one. isCancelOrDel picks the
                                // success message, 1 for cancel.
                                mPendingRemoves.add(mDatas.get(positon));
                                // The cancel request passes 1 and the delete request below passes
                                // 2; both answer under code 681.
                                netHelper.appCancelOrder(UserInfoHelper.getToken(mActivity), mDatas.get(positon).getOrderId(), 1);
                                isCancelOrDel = 1;
                            },
                            (View view) -> mDialog.dismiss());
                } else if (OptionTextView.getText().toString().equals(getResources().getString(R.string.lookatthelogistics))) {
                    // 查看物流
                    Intent mIntent_logistics = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("catetitle", getResources().getString(R.string.logisticsdetail));
                    // The logistics page address carries the token and the order id as query
                    // parameters and opens in TradeMarkRegisterActivity under the "loadpath" key.
                    bundle.putString("loadpath", "https://m.orders.example/datas/express.htm?token=" + UserInfoHelper.getToken(mActivity) + "&" + "orderId=" + mDatas.get(positon).getOrderId());
                    mIntent_logistics.putExtras(bundle);
                    mIntent_logistics.setClass(mActivity, TradeMarkRegisterActivity.class);
                    startActivity(mIntent_logistics);
                }
            }

            @Override
            public void OnItemBtnRightClick(TextView OptionTextView, final int positon) {
                if (OptionTextView.getText().toString().equals(getResources().getString(R.string.deleteorder))) {
                    // 显示删除提示，到删除接口
                    showTwoButtonDialog(getString(R.string.dialog_str_del_title), getString(R.string.dialog_str_ok), getString(R.string.dialog_str_cancel),
                            (View view) -> {
                                mDialog.dismiss();
                                mPendingRemoves.add(mDatas.get(positon));
                                netHelper.appCancelOrder(UserInfoHelper.getToken(mActivity), mDatas.get(positon).getOrderId(), 2);
                                isCancelOrDel = 2;
                            },
                            (View view) -> mDialog.dismiss());
                } else if (OptionTextView.getText().toString().equals(getResources().getString(R.string.payment))) {
                    // 支付页面
                    Intent intent = new Intent();
                    intent.putExtra("ORDERID", mDatas.get(positon).getOrderId());
                    intent.setClass(mActivity, ConfirmOrdersActivity.class);
                    startActivity(intent);
                } else if (OptionTextView.getText().toString().equals(getResources().getString(R.string.applyforaftersale))
                        || OptionTextView.getText().toString().equals(getResources().getString(R.string.applicationforrefund))
                        || OptionTextView.getText().toString().equals(getResources().getString(R.string.seeaftersale))
                        || OptionTextView.getText().toString().equals(getResources().getString(R.string.seedetail))) {
                    // 订单详情页面
                    Intent intent = new Intent();
                    intent.putExtra("ORDERID", mDatas.get(positon).getOrderId());
                    intent.setClass(mActivity, OrderDetailActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void OnItemTaoBaoTvClick(TextView TaoBaoTextView, final int positon) {
                // 确认去淘宝买成功
                mTbSendOrder = mDatas.get(positon);
                // The order object itself is stored rather than its position, so the 712 response
                // can find the row even if the list has changed in the meantime.
                netHelper.getAppOrderTbSend(UserInfoHelper.getToken(mActivity), mDatas.get(positon).getOrderId());
            }

            @Override
            public void OnItemClick(View view, final int positon) {
                // 订单详情页面
                if (mDatas.size() > positon) {
                    Intent intent = new Intent();
                    // BACKTOMINE is set to false only when the host is AfterSaleOrderActivity; for
                    // other hosts the extra is not put at all.
                    if (mActivity instanceof AfterSaleOrderActivity) {
                        intent.putExtra("BACKTOMINE", false);
                    }
                    intent.putExtra("ORDERID", mDatas.get(positon).getOrderId());
                    intent.setClass(mActivity, OrderDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Every response hides the state layout, including the error view that onNetError shows. The
     * request code then selects the branch: 680 appends a page, 739 replaces the list, 681 ends a
     * cancel or delete, and 712 carries an AppOrderTbSendResponse.
     */
    @Override
    public void onResult(int requestcode, Object result) {
        if (sl_myorder_state != null)
            sl_myorder_state.setVisibility(View.GONE);
        if (requestcode == 680) {
            if (refreshLayout != null && refreshLayout.isShown())
                refreshLayout.finishRefresh();
            AppMyOrderResponse appMyOrderResponse = (AppMyOrderResponse) result;
            mPageLoading = false;
            if (appMyOrderResponse.isSuccess()) {
                LogUtils.e("当前页面" + appMyOrderResponse.getCurrentPage() + "总页数" + appMyOrderResponse.getTotalPages());
                int oldData = mDatas.size();
                mDatas.addAll(appMyOrderResponse.getAppMyOrders());
                if (myOrderAdapter != null) {
                    // For example, page 2 of 3 leaves more pages (false), while page 3 of 3 marks
                    // the end (true).
                    if (appMyOrderResponse.getCurrentPage() < appMyOrderResponse.getTotalPages()) {
                        myOrderAdapter.setHasBeenUpload(false);
                    } else {
                        myOrderAdapter.setHasBeenUpload(true);
                    }
                    myOrderAdapter.setLoading(false);
                    // If the list was empty before this page, the whole range is refreshed;
                    // otherwise only the rows from the old size onward are inserted.
                    if (oldData == 0) {
                        if (mDatas.size() == 0) {
                            myOrderAdapter.notifyDataSetChanged();
                        } else {
                            myOrderAdapter.notifyItemRangeChanged(0, mDatas.size());
                        }
                    } else {
                        myOrderAdapter.notifyItemRangeInserted(oldData, mDatas.size() - oldData);
                        // The footer after the new rows only moved; rebinding it shows the new
                        // hasBeenUpload state.
                        myOrderAdapter.notifyItemChanged(mDatas.size());
                    }
                }
            } else {
                // Rolls back the increment made before the request. For example, if page 3 fails,
                // index returns to 2, and the next scroll asks for page 3 again.
                index--;
                // An expired login is recognised by matching the error message against the
                // loginexpired string; any other error message is shown in a remind dialog.
                if (appMyOrderResponse.getException() != null && getString(R.string.loginexpired).equals(appMyOrderResponse.getException().getErrMsg())) {
                    // 登录过期，跳到登录页面
                    Intent intent_login = new Intent();
                    intent_login.setClass(mActivity, LoginActivity.class);
                    startActivity(intent_login);
                } else if (appMyOrderResponse.getException() != null && appMyOrderResponse.getException().getErrMsg() != null) {
                    CommonRemindShowUtil.ShowCommonRemind(appMyOrderResponse.getException().getErrMsg(), getFragmentManager(), 1, null);
                }
            }
        } else if (requestcode == 739) {
            if (refreshLayout != null && refreshLayout.isShown())
                refreshLayout.finishRefresh();
            AppMyOrderResponse appMyOrderResponse = (AppMyOrderResponse) result;
            if (appMyOrderResponse.isSuccess()) {
                int oldData = mDatas.size();
                if (oldData > 0) {
                    mDatas.clear();
                    myOrderAdapter.notifyItemRangeRemoved(0, oldData);
                }
                mDatas.addAll(appMyOrderResponse.getAppMyOrders());
                if (myOrderAdapter != null) {
                    if (appMyOrderResponse.getCurrentPage() < appMyOrderResponse.getTotalPages()) {
                        myOrderAdapter.setHasBeenUpload(false);
                    } else {
                        myOrderAdapter.setHasBeenUpload(true);
                    }
                    myOrderAdapter.setLoading(false);
                    myOrderAdapter.notifyDataSetChanged();
                }

                // AfterSaleSearchEvent(true) is posted only for type 2 with at least one order;
                // every other success posts false.
                if (mCurrentType == 2 && appMyOrderResponse.getAppMyOrders().size() > 0) {
                    EventBus.getDefault().post(new AfterSaleSearchEvent(true));
                } else {
                    EventBus.getDefault().post(new AfterSaleSearchEvent(false));
                }

            } else {
                if (appMyOrderResponse.getException() != null && getString(R.string.loginexpired).equals(appMyOrderResponse.getException().getErrMsg())) {
                    // 登录过期，跳到登录页面
                    Intent intent_login = new Intent();
                    intent_login.setClass(mActivity, LoginActivity.class);
                    startActivity(intent_login);
                } else if (appMyOrderResponse.getException() != null && appMyOrderResponse.getException().getErrMsg() != null) {
                    CommonRemindShowUtil.ShowCommonRemind(appMyOrderResponse.getException().getErrMsg(), getFragmentManager(), 1, null);
                }
            }
        } else if (requestcode == 681) {
            AppCancelOrderResponse appCancelOrderResponse = (AppCancelOrderResponse) result;
            // The oldest entry is removed even when the request failed, which keeps each later
            // response paired with its own request.
            AppMyOrder removedOrder = mPendingRemoves.isEmpty() ? null : mPendingRemoves.remove(0);
            if (appCancelOrderResponse.isSuccess()) {
                // The order may have left the list, for example after a refresh, before this
                // response arrived. In that case nothing is removed.
                int removeIndex = mDatas.indexOf(removedOrder);
                if (removeIndex >= 0) {
                    mDatas.remove(removeIndex);
                    myOrderAdapter.notifyItemRemoved(removeIndex);
                    // After the removal, all remaining rows are rebound.
                    myOrderAdapter.notifyItemRangeChanged(0, mDatas.size());
                }

                // When the last order is gone, listeners are told that the list is empty.
                if (mDatas.size() == 0) {
                    EventBus.getDefault().post(new AfterSaleSearchEvent(false));
                }
                // The message follows the type of the most recently confirmed request, as recorded
                // in isCancelOrDel.
                String remind = "";
                if (isCancelOrDel == 1) {
                    remind = getString(R.string.dialog_str_cancel_succ);
                } else if (isCancelOrDel == 2) {
                    remind = getString(R.string.dialog_str_del_succ);
                }
                if (!TextUtils.isEmpty(remind))
                    CommonRemindShowUtil.ShowCommonRemind(remind, getFragmentManager(), 2, null);
            } else {
                if (appCancelOrderResponse.getException() != null && getString(R.string.loginexpired).equals(appCancelOrderResponse.getException().getErrMsg())) {
                    // 登录过期，跳到登录页面
                    Intent intent_login = new Intent();
                    intent_login.setClass(mActivity, LoginActivity.class);
                    startActivity(intent_login);
                } else if (appCancelOrderResponse.getException() != null && appCancelOrderResponse.getException().getErrMsg() != null) {
                    CommonRemindShowUtil.ShowCommonRemind(appCancelOrderResponse.getException().getErrMsg(), getFragmentManager(), 1, null);
                }
            }
        } else if (requestcode == 712) {
            AppOrderTbSendResponse appOrderTbSendResponse = (AppOrderTbSendResponse) result;
            if (appOrderTbSendResponse.isSuccess()) {
                // mTbSendOrder was set by the Taobao click, and the value 1 marks that order as
                // sent.
                int tbPosition = mDatas.indexOf(mTbSendOrder);
                // A row that is no longer in the list gets no update.
                if (tbPosition >= 0) {
                    mDatas.get(tbPosition).setTbShipments(1);
                    myOrderAdapter.notifyItemChanged(tbPosition);
                }
            } else {
                if (appOrderTbSendResponse.getException() != null && getString(R.string.loginexpired).equals(appOrderTbSendResponse.getException().getErrMsg())) {
                    // 登录过期，跳到登录页面
                    Intent intent_login = new Intent();
                    intent_login.setClass(mActivity, LoginActivity.class);
                    startActivity(intent_login);
                } else if (appOrderTbSendResponse.getException() != null && appOrderTbSendResponse.getException().getErrMsg() != null) {
                    CommonRemindShowUtil.ShowCommonRemind(appOrderTbSendResponse.getException().getErrMsg(), getFragmentManager(), 1, null);
                }
            }
        }
    }

    /**
     * A failed request ends any pull-to-refresh, undoes request-specific state, and swaps the list
     * for an error view whose reload action requests page 1 again.
     */
    @Override
    public void onNetError(int requestcode, Throwable e) {
        // 网络错误
        if (refreshLayout != null && refreshLayout.isShown())
            refreshLayout.finishRefresh();
        // index is rolled back only when a next-page request was in flight, matching the increment
        // in the scroll listener.
        if (requestcode == 680 && mPageLoading) {
            mPageLoading = false;
            index--;
        }
        // The oldest pending entry is removed so the queue stays paired with the requests still
        // outstanding.
        if (requestcode == 681 && !mPendingRemoves.isEmpty()) {
            mPendingRemoves.remove(0);
        }
        if (sl_myorder_state != null) {
            sl_myorder_state.setVisibility(View.VISIBLE);
            sl_myorder_state.showErrorView();
            // Reload resets the page and sets isLoading, so onResume does not start a second load.
            // It requests only when a token is present.
            sl_myorder_state.setOnReloadListener(() -> {
                index = 1;
                isLoading = true;
                if (UserInfoHelper.getToken(mActivity) != null) {
                    netHelper.appMyOrder(UserInfoHelper.getToken(mActivity), mCurrentOrderState, index, 10, mCurrentType, null, null, mCurrentOrderType, 739);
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

    /**
     * 按钮对话框
     *
     * @param title
     * @param leftBtn
     * @param rightBtn
     */
    private void showTwoButtonDialog(String title, String leftBtn, String rightBtn, View.OnClickListener LeftBtnOnClickListener, View.OnClickListener RightBtnOnClickListener) {
        // mDialog keeps the newest dialog so that the button lambdas passed in can dismiss it.
        mDialog = builder.setMessage(title)
                .setPositiveButton(leftBtn, LeftBtnOnClickListener)
                .setNegativeButton(rightBtn, RightBtnOnClickListener)
                .createTwoButtonDialog();
        mDialog.show();
    }

    /**
     * A ShopCartRefreshEvent with a non-null refresh value reloads the first page, unless the
     * fragment is detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShopCartRefreshEvent event) {
        if (event != null && !isDetached()) {
            if (event.getRefreshEvent() != null) {
                setNetworkValueInfo();
            }
        }
    }

    /**
     * Applies the new order-type filter (0 becomes null) and then reloads the first page with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaoBaoEvent(TaoBaoOrder event) {
        if (event != null) {
            mCurrentOrderType = event.getTaoBaoType() == 0 ? null : event.getTaoBaoType();
            setNetworkValueInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Loads only when no visibility-driven load has set isLoading, for example when there was no
     * token when the page became visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isLoading) {
            LogUtils.e("当前fragment onresume");
            setNetworkValueInfo();
        }
    }

    /**
     * Shared first-page load used by pull-to-refresh, visibility, resume and both events. It
     * requests page 1 with a page size of 10 under code 739, whose response replaces the list.
     */
    private void setNetworkValueInfo() {
        index = 1;
        LogUtils.e("当前fragment onresume");
        // 查询第一页订单
        netHelper.appMyOrder(UserInfoHelper.getToken(mActivity), mCurrentOrderState, index, 10, mCurrentType, null, null, mCurrentOrderType, 739);
    }
}
