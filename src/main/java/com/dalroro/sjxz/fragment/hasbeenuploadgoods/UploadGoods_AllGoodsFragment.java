/*
 * Lists uploaded goods page by page, 10 rows at a time, in a RecyclerView inside a
 * SmartRefreshLayout. Each page is requested through RxjavaNetHelper.uploadedItem with 1 as its
 * first argument. initView wires the helper, the adapter, a scroll listener and the row click
 * listener, then calls refreshData, which empties the list and asks for page 1. Stopping at the
 * bottom of the list asks for the next page. Replies arrive in onResult: code 629 appends a page,
 * and code 630 handles taking a goods off the shelf, which the row button starts through a
 * ShopPhoneCall confirm dialog whose buttons call setOnItemClick. index, loadingIndex, hasNextPage
 * and isLoadingPage are shared by the scroll listener, refreshData and the reply handlers so that
 * scrolling does not start a page request while one is marked in flight.
 */
package com.dalroro.sjxz.fragment.hasbeenuploadgoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.HasBeenUploadGoodsActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.adpter.UploadGoods.AllDataAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.ShopPhoneCall;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppItemUploaded;
import com.dalroro.sjxz.retrofit_netbean.responsebean.InstockMyItemResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UploadedItemResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 已上架商品-所有商品 Fragment
 * </pre>
 */

public class UploadGoods_AllGoodsFragment extends BaseFragment implements
    ShopPhoneCall.OnItemClickListener, RxjavaNetHelper.OnNetResult {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rl_uploadgoods_allgoods)
  RecyclerView rl_uploadgoods_allgoods;
  @BindView(R.id.sl_upload_state)
  StateLayout sl_upload_state;
  private LinearLayoutManager linearLayoutManager;
  private AllDataAdapter dataAdapter;
  private ArrayList<AppItemUploaded> allGoodsDataList = new ArrayList<>();
  private HasBeenUploadGoodsActivity uploadGoodsActivity;
  private RxjavaNetHelper netHelper;
  /**
   * Position of the last visible row, updated on every scroll and read once scrolling stops.
   */
  private int lastVisibleItem;
  private ShopPhoneCall mPopupWindow;//确认界面
  /**
   * Last page number whose reply was appended. It is 0 before the first refresh and set to 1 by
   * refreshData.
   */
  private int index = 0;
  /**
   * Page number of the request in flight. It is copied into index only on a successful 629 reply,
   * so a failed page leaves index as it was and the next scroll asks for the same page again.
   */
  private int loadingIndex = 0;
  /**
   * Taken from the last successful page reply; while false, scrolling requests no more pages.
   */
  private boolean hasNextPage = true;
  /**
   * True from sending a page request until its 629 reply or network error arrives; blocks a second
   * scroll-triggered request.
   */
  private boolean isLoadingPage = false;
  private AppItemUploaded mPressedGoods;

  /**
   * Each call builds a new fragment and attaches the given bundle as its arguments.
   */
  public static synchronized UploadGoods_AllGoodsFragment getInstance(Bundle bundle) {
    UploadGoods_AllGoodsFragment uploadGoodsAllGoodsFragment = new UploadGoods_AllGoodsFragment();
    uploadGoodsAllGoodsFragment.setArguments(bundle);
    return uploadGoodsAllGoodsFragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host must be a HasBeenUploadGoodsActivity, otherwise this cast throws
    // ClassCastException. The stored activity serves as the context for the net helper, the
    // adapter and intents.
    uploadGoodsActivity = (HasBeenUploadGoodsActivity) activity;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Each time the tab becomes visible the list is reloaded; autoRefresh skips this while the
    // views are not yet bound.
    if (isVisibleToUser) {
      autoRefresh();
    }
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_uploadgoods_allgoods;
  }

  @Override
  public void initView() {

    netHelper = new RxjavaNetHelper(uploadGoodsActivity);
    netHelper.setOnNetResult(this);
    rl_uploadgoods_allgoods.setHasFixedSize(true);
    ((SimpleItemAnimator) rl_uploadgoods_allgoods.getItemAnimator())
        .setSupportsChangeAnimations(false);
    linearLayoutManager = new LinearLayoutManager(uploadGoodsActivity);
    rl_uploadgoods_allgoods.setLayoutManager(linearLayoutManager);
    ((SimpleItemAnimator) rl_uploadgoods_allgoods.getItemAnimator())
        .setSupportsChangeAnimations(false);

    // The 1 passed here matches the list type sent with every uploadedItem request of this
    // fragment.
    dataAdapter = new AllDataAdapter(uploadGoodsActivity, allGoodsDataList, 1);
    rl_uploadgoods_allgoods.setAdapter(dataAdapter);
    refreshData();

    rl_uploadgoods_allgoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A page is requested only when scrolling has stopped, the last adapter position is
        // visible (for example, last visible position 10 with an item count of 11), more pages
        // exist and no page is loading.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && (lastVisibleItem + 1) == dataAdapter.getItemCount()
            && hasNextPage && !isLoadingPage) {
          // With index 1 this asks for page 2; index moves to 2 only when that reply succeeds.
          loadingIndex = index + 1;
          isLoadingPage = true;
          netHelper.uploadedItem(1, loadingIndex, 10, UserInfoHelper.getToken(uploadGoodsActivity));
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
      }
    });

    dataAdapter.setOnDataItemClickListener(new AllDataAdapter.OnDataItemClickListener() {
      @Override
      public void onDataItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the goods id under the key "itemid".
        bundle.putLong("itemid", allGoodsDataList.get(position).getGoodsId());
        //启动
        Intent intent = new Intent();
        intent.setClass(uploadGoodsActivity, GoodsDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
      }

      @Override
      public void onOffTheShelfClick(View view, int position) {

        // Remembered so the confirm handler and the 630 reply act on this goods.
        mPressedGoods = allGoodsDataList.get(position);
        Bundle phoneCallBundle = new Bundle();
        phoneCallBundle.putString("TITLE", getString(R.string.confirmofftheshelf));
        // The dialog reports its cancel and confirm taps back to setOnItemClick on this fragment.
        mPopupWindow = ShopPhoneCall.getInstance(phoneCallBundle);
        mPopupWindow.setOnItemClickListener(UploadGoods_AllGoodsFragment.this);
        mPopupWindow.show(uploadGoodsActivity.getSupportFragmentManager(), "EditTextDialog");
      }
    });

    // Built-in load-more is off because paging is driven by the scroll listener above;
    // pull-to-refresh stays on and reloads from page 1.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
  }

  public void autoRefresh() {
    // refreshLayout is null until the views are bound. Once set, autoRefresh runs the refresh
    // listener, which calls refreshData.
    if (refreshLayout != null) {
      refreshLayout.autoRefresh();
    }
  }

  @Override
  public void uApp_EventStatisticStart() {

  }

  @Override
  public void uApp_EventStatisticEnd() {

  }

  /**
   * Does nothing before onAttach has stored the activity. Without a token it opens the login
   * screen instead of loading.
   */
  public void refreshData() {
    if (uploadGoodsActivity != null) {
      if (UserInfoHelper.getToken(uploadGoodsActivity) != null) {
        //开启数据刷新
        index = 1;
        loadingIndex = 1;
        // Marks a load in flight so the scroll listener cannot request a page while page 1 is on
        // its way.
        isLoadingPage = true;
        int deletePre = allGoodsDataList.size();
        if (dataAdapter != null) {
          dataAdapter.judgeDataIsLoading(true);
          if (deletePre == 0) {
          } else {
            allGoodsDataList.clear();
            // The list is emptied and the removal announced before the request, so the reply is
            // appended to an empty list and takes the cachePre == 0 path in onResult.
            dataAdapter.notifyItemRangeRemoved(0, deletePre);
          }
        }
        netHelper.uploadedItem(1, index, 10, UserInfoHelper.getToken(uploadGoodsActivity));
      } else {
        //启动登录界面
        Intent intent = new Intent();
        intent.setClass(uploadGoodsActivity, LoginActivity.class);
        startActivity(intent);
      }
    }
  }

  @Override
  public void setOnItemClick(View v) {
    switch (v.getId()) {
      case R.id.tv_popupwindowphonecall_cancle:
        if (mPopupWindow != null && mPopupWindow.isVisible()) {
          mPopupWindow.dismiss();
        }
        break;

      // Dismisses the dialog first, then sends the request for the goods the dialog was opened
      // for. Without a token no request is sent.
      case R.id.tv_popupwindowphonecall_confirm:
        if (mPopupWindow != null && mPopupWindow.isVisible()) {
          mPopupWindow.dismiss();
        }
        //请求网络
        if (UserInfoHelper.getToken(uploadGoodsActivity) != null) {
          netHelper.instockMyItem(mPressedGoods.getGoodsId(),
              UserInfoHelper.getToken(uploadGoodsActivity),
              mPressedGoods.getUploadId());
        }
        break;

    }
  }

  @Override
  public void onResult(int requestCode, Object result) {
    // Any reply, successful or not, hides the error view that onNetError may have shown.
    if (sl_upload_state != null) {
      sl_upload_state.showSuccessView();
      sl_upload_state.setVisibility(View.GONE);
    }
    if (requestCode == 629) {
      if (refreshLayout.isShown()) {
        refreshLayout.finishRefresh();
      }
      isLoadingPage = false;
      UploadedItemResponse uploadedItemResponse = (UploadedItemResponse) result;
      if (uploadedItemResponse.isSuccess()) {
        // hasNextPage gates the scroll listener, while judgeAllDataHasBeenDown hands the same flag
        // to the adapter.
        hasNextPage = uploadedItemResponse.getHasNext();
        index = loadingIndex;
        //刷新加载数据
        if (uploadedItemResponse.getHasNext()) {
          dataAdapter.judgeAllDataHasBeenDown(false);
        } else {
          dataAdapter.judgeAllDataHasBeenDown(true);
        }

        // Example: with an empty list and 10 new items, rows 0 to 9 are notified as changed. With
        // 10 rows already shown and 10 more arriving, notifyItemRangeInserted(10, 10) runs. An
        // empty first page falls back to notifyDataSetChanged.
        int cachePre = allGoodsDataList.size();
        allGoodsDataList.addAll(uploadedItemResponse.getItems());
        dataAdapter.judgeDataIsLoading(false);
        if (cachePre == 0) {
          if (allGoodsDataList.size() == 0) {
            dataAdapter.notifyDataSetChanged();
          } else {
            dataAdapter.notifyItemRangeChanged(0, allGoodsDataList.size());
          }
        } else {
          dataAdapter.notifyItemRangeInserted(cachePre, allGoodsDataList.size() - cachePre);
        }
      } else {
        // For a failed page, only the login-expired message is acted on, by handing over to the
        // activity; other messages show nothing here.
        if (uploadedItemResponse.getException() != null && uploadedItemResponse.getException()
            .getErrMsg()
            != null) {
          if (uploadedItemResponse.getException().getErrMsg()
              .equals(getString(R.string.loginexpired))) {
            if (uploadGoodsActivity != null) {
              uploadGoodsActivity.loginExpiredError();
            }
          }
        }
      }
    } else if (requestCode == 630) {
      // Reply to the instockMyItem request sent from the confirm button.
      InstockMyItemResponse instockMyItemResponse = (InstockMyItemResponse) result;
      if (instockMyItemResponse.isSuccess()) {
        // Type 1 opens the login screen carrying the same text under both "logintimeout" and
        // "taobaoauth"; any other type counts as success and shows a notice.
        if (instockMyItemResponse.getType() == 1) {
          //启动登录界面
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putString("logintimeout", getString(R.string.taobaolicenseexpire));
          bundle.putString("taobaoauth", getString(R.string.taobaolicenseexpire));
          intent.putExtras(bundle);
          intent.setClass(uploadGoodsActivity, LoginActivity.class);
          startActivity(intent);
        } else {
          CommonRemindShowUtil.ShowCommonRemind(getString(R.string.offthshelfsuccess),
              getFragmentManager(), 2, null);

          // Sets 2 on the pressed row only and redraws just that row, if that entry is still
          // in the list.
          int pressIndex = allGoodsDataList.indexOf(mPressedGoods);
          if (pressIndex >= 0) {
            allGoodsDataList.get(pressIndex).setImDown(2);
            dataAdapter.notifyItemChanged(pressIndex);
          }
        }
      } else {
        // Errors with a null or empty message show nothing. A login-expired message goes to the
        // activity, and any other message is shown in a notice.
        if (instockMyItemResponse.getException() != null && instockMyItemResponse.getException()
            .getErrMsg() != null && !instockMyItemResponse.getException()
            .getErrMsg().equals("")) {
          if (instockMyItemResponse.getException().getErrMsg()
              .equals(getString(R.string.loginexpired))) {
            //登录超时
            if (uploadGoodsActivity != null) {
              uploadGoodsActivity.loginExpiredError();
            }
          } else {
            //错误提示
            CommonRemindShowUtil.ShowCommonRemind(instockMyItemResponse.getException().getErrMsg(),
                uploadGoodsActivity.getSupportFragmentManager(), 3, null);
          }
        }
      }
    }
  }

  @Override
  public void onNetError(int requestCode, Throwable e) {
    // Only a page request clears the loading flag. loadingIndex is left as is, and index was never
    // advanced, so the next scroll retries the same page.
    if (requestCode == 629) {
      isLoadingPage = false;
    }
    if (refreshLayout.isShown()) {
      refreshLayout.finishRefresh();
    }
    if (sl_upload_state != null) {
      sl_upload_state.setVisibility(View.VISIBLE);
      // The error view's reload action restarts from page 1 through refreshData.
      sl_upload_state.showErrorView();
      //重新载入
      sl_upload_state.setOnReloadListener(() -> refreshData());
    }
  }
}
