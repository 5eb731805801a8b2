/*
 * Searches the user's orders by a typed keyword and shows the matches in a paged, pull-to-refresh
 * list where each order has action buttons. A keyboard search clears the list and requests page 1
 * with ten orders per page. Scrolling to the last row while idle requests the next page, and every
 * server answer comes back through onResult, chosen by its request code. Cancel, delete and
 * ship-reminder taps put the target order in a first-in-first-out queue before sending the
 * request, so each answer is matched to an order object rather than to a row position that may
 * have moved. An UpToStepEvent sets the key type sent with later queries, and the activity
 * receives it only between onStart and onStop.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.MyOrderAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.common.Cotain;
import com.dalroro.sjxz.customview.CustomDialog;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.customview.SwitchOrderKeyPopupWindow;
import com.dalroro.sjxz.decoration.RecyclerviewSpaceItemDecotation;
import com.dalroro.sjxz.event.message.UpToStepEvent;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppMyOrder;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppCancelOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppMyOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderTbSendResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.KeyBoardManagerUtils;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchOrderActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.et_searchorder_search)
  EditText et_searchorder_search;
  @BindView(R.id.ll_searchorder_back)
  LinearLayout  ll_searchorder_back;
  @BindView(R.id.tv_searchorder_switch)
  TextView tv_searchorder_switch;
  @BindView(R.id.rl_searchorder_searchresult)
  RecyclerView rl_searchorder_searchresult;
  @BindView(R.id.sl_ordersearch_state)
  StateLayout  sl_ordersearch_state;

  /**
   * Position of the last visible row; it is updated on every scroll callback and compared with the
   * adapter's item count when scrolling stops.
   */
  private int                           lastVisibleItem;
  private LinearLayoutManager           linearLayoutManager;
  private SwitchOrderKeyPopupWindow     mPopupWindow;
  /**
   * Key type sent with every query; onMessageEvent pairs 1, 2 and 3 with the order-number,
   * addressee and phone labels, and it starts at 1.
   */
  private int currentKeyType = 1;
  private RxjavaNetHelper               netHelper;
  private String                        mToken;
  private MyOrderAdapter                myOrderAdapter;
  /**
   * One-based number of the last requested page; it is stepped back by one when a next-page
   * request fails, so the next scroll asks for the same page again.
   */
  private int index = 1;
  private final ArrayList<AppMyOrder> mDatas = new ArrayList<>();
  /**
   * Orders waiting for a cancel or delete answer (code 681); onResult or onNetError takes out the
   * oldest one for each answer.
   */
  private final ArrayList<AppMyOrder> mPendingRemoves = new ArrayList<>();
  /**
   * Orders waiting for a ship-reminder answer (code 712), handled in the same oldest-first way as
   * mPendingRemoves.
   */
  private final ArrayList<AppMyOrder> mPendingTbSends = new ArrayList<>();
  /**
   * True while a next-page request is outstanding; it blocks further page requests and tells the
   * failure paths whether index must be rolled back. A page-1 search never sets it.
   */
  private boolean mPageLoading;
  private CustomDialog mDialog;
  private CustomDialog.Builder          builder;
  /**
   * Keyword of the last submitted search; it stays null until the first search, which keeps paging
   * and refresh from querying without a keyword.
   */
  private String mSearchKeyWord;

  public SearchOrderActivity() {
  }

  @Override
  public void initView() {
    setWindowStatusBarColor(R.color.white);
    mPopupWindow = new SwitchOrderKeyPopupWindow(this);
    netHelper = new RxjavaNetHelper(this);
    netHelper.setOnNetResult(this);
    // Without a stored token the login screen is opened, but setup still continues with mToken
    // left null.
    if (UserInfoHelper.getToken(this) != null) {
      mToken = UserInfoHelper.getToken(this);
    } else {
      Intent intent = new Intent();
      intent.setClass(this, LoginActivity.class);
      startActivity(intent);
    }

    // On the search action, an empty field only hides the keyboard; other text resets the page,
    // empties the list and queries page 1. Returning true consumes the search action, and other
    // actions are passed on.
    et_searchorder_search.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        if (!et_searchorder_search.getText().toString().equals("")) {
          myOrderAdapter.setLoading(false);
          index = 1;
          mDatas.clear();
          myOrderAdapter.notifyDataSetChanged();
          mSearchKeyWord = et_searchorder_search.getText().toString();
          netHelper.appMyOrder(mToken, Cotain.ALLORDER, index, 10, 1, currentKeyType, mSearchKeyWord, null, 680);
        }
        KeyBoardManagerUtils.TackBackKeyBoard(SearchOrderActivity.this);
        return true;
      }
      return false;
    });

    // The adapter is created here; the search listener above uses it only when the user submits,
    // which happens after initView has finished.
    initRecyclerView();
    builder = new CustomDialog.Builder(this);

  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration is paired with the unregister in onStop, so popup events sent while the
    // activity is stopped are not received.
    EventBus.getDefault().register(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpToStepEvent event) {
    if (event != null) {
      // The new key type is used only by later searches and pages, and the results already shown
      // are not queried again. Values other than 1 to 3 are stored but leave the label unchanged.
      currentKeyType = event.getCurrentStep();
      switch (event.getCurrentStep()) {
        case 1:
          tv_searchorder_switch.setText(getResources().getString(R.string.ordernum));
          break;
        case 2:
          tv_searchorder_switch.setText(getResources().getString(R.string.addressee));
          break;
        case 3:
          tv_searchorder_switch.setText(getResources().getString(R.string.phonenum));
          break;
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @OnClick({R.id.ll_searchorder_back, R.id.tv_searchorder_switch})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_searchorder_back:
        finish();
        break;
      case R.id.tv_searchorder_switch:
        // The key-type popup drops down under the ll_switch_root view rather than under the tapped
        // text.
        mPopupWindow.showAsDropDown(findViewById(R.id.ll_switch_root), 0, 0);
        break;
    }
  }

  private void initRecyclerView() {
    //判断是否固定view大小优化
    rl_searchorder_searchresult.setHasFixedSize(true);
    linearLayoutManager = new LinearLayoutManager(this);
    rl_searchorder_searchresult.setLayoutManager(linearLayoutManager);
    //设置适配器
    myOrderAdapter = new MyOrderAdapter(this, mDatas, false);
    myOrderAdapter.setLoading(false);
    rl_searchorder_searchresult.setAdapter(myOrderAdapter);
    HashMap<String, Integer> map     = new HashMap<>();
    // Each row gets 10 dp of spacing below it and none on the other sides.
    map.put("top_decoration", 0);
    map.put("bottom_decoration", DensityUtil.dip2px(this, 10));
    map.put("left_decoration", 0);
    map.put("right_decoration", 0);
    rl_searchorder_searchresult.addItemDecoration(new RecyclerviewSpaceItemDecotation(map));
    // The refresh layout's own load-more is turned off because paging is driven by the scroll
    // listener below.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(refreshlayout -> {
      refreshData();
    });

    rl_searchorder_searchresult.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == myOrderAdapter.getItemCount() && !mPageLoading) {
          // isHasBeenUpload turns true in onResult once the current page reaches the total page
          // count, which ends paging.
          if (myOrderAdapter != null && !myOrderAdapter.isHasBeenUpload() && mSearchKeyWord != null) {
            // The page number goes up before the request; the failure paths undo this step.
            index++;
            mPageLoading = true;
            netHelper.appMyOrder(mToken, Cotain.ALLORDER, index, 10, 1, currentKeyType, mSearchKeyWord, null, 680);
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
      public void OnItemBtnLeftClick(TextView button, int pos) {
        //取消订单  查看物流
        if (button.getText().toString().equals(getResources().getString(R.string.cancelorder))) {

          //取消订单
          showTwoButtonDialog(getString(R.string.dialog_str_cancel_title), getString(R.string.dialog_str_ok),
                  getString(R.string.dialog_str_cancel), v -> {
                    // Cancel sends type 1 with a freshly read token, while delete below sends type
                    // 2 with mToken.
                    mDialog.dismiss();
                    // Pending cancel and delete requests are queued by order, and each response
                    // applies to the oldest one.
                    mPendingRemoves.add(mDatas.get(pos));
                    netHelper.appCancelOrder(UserInfoHelper.getToken(SearchOrderActivity.this), mDatas.get(pos).getOrderId(), 1);
                  }, v -> mDialog.dismiss());

        } else if (button.getText().toString().equals(getResources().getString(R.string.lookatthelogistics))) {
          //物流
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putString("catetitle", getResources().getString(R.string.logisticsdetail));
          // The logistics page gets the order id and the token as query parameters and opens in
          // TradeMarkRegisterActivity with a title extra.
          bundle.putString("loadpath", "https://m.orders.example/datas/express.htm?orderId=" + mDatas.get(pos).getOrderId() + "&token=" + UserInfoHelper.getToken(SearchOrderActivity.this));
          intent.putExtras(bundle);
          intent.setClass(SearchOrderActivity.this, TradeMarkRegisterActivity.class);
          startActivity(intent);
        }
      }

      @Override
      public void OnItemBtnRightClick(TextView button, int pos) {
        //删除订单
        if (button.getText().toString().equals(getResources().getString(R.string.deleteorder))) {

          //删除订单
          showTwoButtonDialog(getString(R.string.dialog_str_del_title), getString(R.string.dialog_str_ok),
                  getString(R.string.dialog_str_cancel), v -> {
                    mDialog.dismiss();
                    mPendingRemoves.add(mDatas.get(pos));
                    netHelper.appCancelOrder(mToken, mDatas.get(pos).getOrderId(), 2);
                  }, v -> mDialog.dismiss());
          //付款
        } else if (button.getText().toString().equals(getResources().getString(R.string.payment))) {
          //付款
          Intent intent = new Intent();
          intent.putExtra("ORDERID", mDatas.get(pos).getOrderId());
          intent.setClass(SearchOrderActivity.this, ConfirmOrdersActivity.class);
          startActivity(intent);
          //申请售后  申请退款   查看售后     查看详情
        } else if (button.getText().toString().equals(getResources().getString(R.string.applyforaftersale)) ||
                button.getText().toString().equals(getResources().getString(R.string.applicationforrefund)) ||
                button.getText().toString().equals(getResources().getString(R.string.seeaftersale)) ||
                button.getText().toString().equals(getResources().getString(R.string.seedetail))) {
          //查看详情
          Intent intent = new Intent();
          intent.putExtra("ORDERID", mDatas.get(pos).getOrderId());
          intent.setClass(SearchOrderActivity.this, OrderDetailActivity.class);
          startActivity(intent);
        }
      }

      @Override
      public void OnItemTaoBaoTvClick(TextView button, int pos) {
        //提醒发货
        mPendingTbSends.add(mDatas.get(pos));
        netHelper.getAppOrderTbSend(UserInfoHelper.getToken(SearchOrderActivity.this), mDatas.get(pos).getOrderId());
      }

      @Override
      public void OnItemClick(View v, int pos) {
        //查看详情
        Intent intent = new Intent();
        intent.putExtra("ORDERID", mDatas.get(pos).getOrderId());
        intent.setClass(SearchOrderActivity.this, OrderDetailActivity.class);
        startActivity(intent);
      }
    });

  }

  private void showTwoButtonDialog(String msg, String positiveString, String negativeString, View.OnClickListener positiveListener, View.OnClickListener netgativeListener) {
    // Each call builds a new dialog from the shared builder and replaces mDialog, which the button
    // lambdas then dismiss.
    mDialog = builder.setMessage(msg).setPositiveButton(positiveString, positiveListener).setNegativeButton(negativeString, netgativeListener).createTwoButtonDialog();
    mDialog.show();
  }

  @Override
  public void onResult(int responseCode, Object o) {
    // Every answer, whatever its code, hides the error state view that onNetError may have shown.
    sl_ordersearch_state.showSuccessView();
    sl_ordersearch_state.setVisibility(View.GONE);
    switch (responseCode) {
      //提醒发货
      case 712:
        AppOrderTbSendResponse appOrderTbSendResponse = (AppOrderTbSendResponse) o;
        // The oldest pending reminder is taken out even when the answer is a failure, so the queue
        // stays in step with the answers still to come.
        AppMyOrder sentOrder = mPendingTbSends.isEmpty() ? null : mPendingTbSends.remove(0);
        if (appOrderTbSendResponse.isSuccess()) {
          // The order is looked up again because it may have left the list since the tap; if it is
          // gone, nothing is marked.
          int sentIndex = mDatas.indexOf(sentOrder);
          if (sentIndex >= 0) {
            mDatas.get(sentIndex).setTbShipments(1);
            myOrderAdapter.notifyItemChanged(sentIndex);
          }
        } else {
          if (appOrderTbSendResponse.getException() != null && appOrderTbSendResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
          }
        }
        break;
      //获取我的订单
      case 680:
        if (refreshLayout != null && refreshLayout.isShown()) {
          refreshLayout.finishRefresh();
        }
        AppMyOrderResponse appMyOrderResponse = (AppMyOrderResponse) o;
        // The flag is read before it is cleared so the failure branch knows whether the last
        // request was a next page that must be rolled back.
        boolean pageRequest = mPageLoading;
        mPageLoading = false;
        if (appMyOrderResponse.isSuccess()) {
          LogUtils.e("当前页面"+appMyOrderResponse.getCurrentPage()+"总页数"+appMyOrderResponse.getTotalPages());
          // Pages are appended; a new search clears mDatas before asking for page 1, so results
          // from different keywords are not mixed.
          mDatas.addAll(appMyOrderResponse.getAppMyOrders());
          if (myOrderAdapter != null) {
            // For example, page 2 of 3 leaves paging open, while page 3 of 3 marks the list
            // complete so scrolling stops requesting.
            if (appMyOrderResponse.getCurrentPage() < appMyOrderResponse.getTotalPages()) {
              myOrderAdapter.setHasBeenUpload(false);
            } else {
              myOrderAdapter.setHasBeenUpload(true);
            }
            myOrderAdapter.setLoading(false);
            myOrderAdapter.notifyDataSetChanged();
          }
        } else {
          if (pageRequest) {
            index--;
          }
          if (appMyOrderResponse.getException() != null && appMyOrderResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
          }
        }
        break;
      //取消订单
      case 681:
        AppCancelOrderResponse appCancelOrderResponse = (AppCancelOrderResponse) o;
        // As with 712, the oldest pending order is taken out whether the answer succeeds or fails.
        AppMyOrder removedOrder = mPendingRemoves.isEmpty() ? null : mPendingRemoves.remove(0);
        if (appCancelOrderResponse.isSuccess()) {
          // The order may have left the list, for example after a refresh, before this response
          // arrived. In that case nothing is removed.
          int removeIndex = mDatas.indexOf(removedOrder);
          if (removeIndex >= 0) {
            mDatas.remove(removeIndex);
            myOrderAdapter.notifyItemRemoved(removeIndex);
            // Every remaining row is rebound, so rows that moved up show and report their new
            // positions.
            myOrderAdapter.notifyItemRangeChanged(0, mDatas.size());
          }
        } else {
          if (appCancelOrderResponse.getException() != null && appCancelOrderResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
          } else if (appCancelOrderResponse.getException() != null) {
            // Errors other than an expired login are shown to the user as a reminder.
            CommonRemindShowUtil.ShowCommonRemind(appCancelOrderResponse.getException().getErrMsg(), getSupportFragmentManager(), 1, null);
          }
        }
        break;

    }
  }

  private void refreshData() {
    //下拉刷新
    index = 1;
    int size = mDatas.size();
    if (size != 0) {
      mDatas.clear();
      if (myOrderAdapter != null) {
        myOrderAdapter.setLoading(true);
        myOrderAdapter.notifyItemRangeRemoved(0, size);
      }
    }
    if (mSearchKeyWord != null) {
      netHelper.appMyOrder(mToken, Cotain.ALLORDER, index, 10, 1, currentKeyType, mSearchKeyWord, null, 680);
    } else {
      if (mDatas.size() > 0) {
        mDatas.clear();
        if (myOrderAdapter != null) {
          myOrderAdapter.setLoading(false);
          myOrderAdapter.notifyItemRangeRemoved(0, size);
        }
      }
      // Without a keyword no request is sent, so the refresh animation has to be finished here.
      if (refreshLayout.isShown()) {
        refreshLayout.finishRefresh();
      }
    }
  }

  @Override
  public void onNetError(int responseCode, Throwable e) {
    if (refreshLayout != null && refreshLayout.isShown()) {
      refreshLayout.finishRefresh();
    }
    // A failed next-page request undoes the page step, so the next scroll retries that page.
    if (responseCode == 680 && mPageLoading) {
      mPageLoading = false;
      index--;
    }
    // The oldest pending entry is dropped so later answers still match their own orders.
    if (responseCode == 681 && !mPendingRemoves.isEmpty()) {
      mPendingRemoves.remove(0);
    }
    if (responseCode == 712 && !mPendingTbSends.isEmpty()) {
      mPendingTbSends.remove(0);
    }
    sl_ordersearch_state.setVisibility(View.VISIBLE);
    sl_ordersearch_state.showErrorView();
    // Reload goes through refreshData, so it always restarts from page 1 and does not retry the
    // failed request.
    sl_ordersearch_state.setOnReloadListener(() -> refreshData());
  }

  @Override
  public int getLayout() {
    // Layout resource for this screen, returned to the base activity.
    return R.layout.activity_searchorder;
  }

  @Override
  public boolean isNeedTouchListen() {
    return false;
  }

  @Override
  public void uApp_EventStatisticStart() {

  }

  @Override
  public void uApp_EventStatisticEnd() {

  }
}
