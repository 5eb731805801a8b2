/*
 * Lists uploaded goods for list type 3, requested with that value as the first argument of
 * RxjavaNetHelper.uploadedItem, 10 per page, in a RecyclerView inside a SmartRefreshLayout.
 * initView wires the helper, the adapter and the scroll listener, then calls refreshData, which
 * rereads the token, empties the list and asks for page 1. Scrolling to the bottom while idle asks
 * for the next page, and code 629 replies in onResult append it. Here the page number is advanced
 * before each request and stepped back on a network error. Tapping a row opens the goods detail
 * screen, and the off-the-shelf button does nothing.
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
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppItemUploaded;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UploadedItemResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Objects;

/**
 * <pre>
 *     desc   : TB下架商品 Fragment
 * </pre>
 */

public class UploadGoods_TBOutLine extends BaseFragment implements RxjavaNetHelper.OnNetResult {


  @BindView(R.id.rl_tboutline)
  RecyclerView rl_tboutline;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.sl_upload_state)
  StateLayout sl_upload_state;

  private HasBeenUploadGoodsActivity uploadGoodsActivity;
  private ArrayList<AppItemUploaded> tbOutLineDataList = new ArrayList<>();
  private AllDataAdapter outLineDataAdapter;
  private LinearLayoutManager linearLayoutManager;
  /**
   * Position of the last visible row, refreshed on every scroll and compared with the item count
   * when scrolling stops.
   */
  private int lastVisibleItem;
  /**
   * Token passed to every page request; refreshData reloads it from UserInfoHelper.
   */
  private String mToken;
  private RxjavaNetHelper netHelper;
  /**
   * Page number of the most recent request. It is set to 1 by refreshData and incremented before
   * each scroll-triggered request.
   */
  private int index = 0;
  /**
   * True while a page request is in flight, from either refreshData or the scroll listener.
   */
  private boolean isLoading = false;
  /**
   * Taken from the last successful reply. While false, scrolling asks for no more pages.
   */
  private boolean hasNext = true;

  /**
   * Each call returns a new instance with the bundle set as its arguments.
   */
  public static synchronized UploadGoods_TBOutLine getInstance(Bundle bundle) {
    UploadGoods_TBOutLine tbOutLine = new UploadGoods_TBOutLine();
    tbOutLine.setArguments(bundle);
    return tbOutLine;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      // Reloading on becoming visible relies on autoRefresh, which does nothing until the views
      // are bound.
      autoRefresh();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A host that is not a HasBeenUploadGoodsActivity makes this cast throw ClassCastException.
    uploadGoodsActivity = (HasBeenUploadGoodsActivity) activity;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_uploadgoods_tboutline;
  }

  @Override
  public void initView() {

    netHelper = new RxjavaNetHelper(uploadGoodsActivity);
    netHelper.setOnNetResult(this);
    rl_tboutline.setHasFixedSize(true);
    ((SimpleItemAnimator) rl_tboutline.getItemAnimator())
        .setSupportsChangeAnimations(false);
    // The token is first read here. refreshData reads it again, and page requests reuse the last
    // value read.
    mToken = UserInfoHelper.getToken(uploadGoodsActivity);
    linearLayoutManager = new LinearLayoutManager(uploadGoodsActivity);
    ((SimpleItemAnimator) rl_tboutline.getItemAnimator())
        .setSupportsChangeAnimations(false);
    rl_tboutline.setLayoutManager(linearLayoutManager);
    outLineDataAdapter = new AllDataAdapter(uploadGoodsActivity, tbOutLineDataList, 3);
    rl_tboutline.setAdapter(outLineDataAdapter);
    refreshData();
    rl_tboutline.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Requires that scrolling has stopped, the last adapter position is visible, no request is
        // in flight and more pages exist.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && (lastVisibleItem + 1) == outLineDataAdapter.getItemCount()
            && !isLoading && hasNext) {
          //请求网络
          index++;
          isLoading = true;
          netHelper.uploadedItem(3, index, 10,
              mToken);
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
      }
    });
    outLineDataAdapter.setOnDataItemClickListener(new AllDataAdapter.OnDataItemClickListener() {
      @Override
      public void onDataItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("itemid", tbOutLineDataList.get(position).getGoodsId());
        //启动
        Intent intent = new Intent();
        // requireNonNull fails fast with a NullPointerException if the activity was never stored.
        intent.setClass(Objects.requireNonNull(uploadGoodsActivity), GoodsDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
      }

      // Left empty, so the shelf button does nothing in this list.
      @Override
      public void onOffTheShelfClick(View view, int position) {

      }
    });

    // Paging comes from the scroll listener, so the layout's own load-more is turned off;
    // pull-to-refresh calls refreshData.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
  }

  public void autoRefresh() {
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
   * Does nothing before onAttach. With no token it opens the login screen and sends no request.
   */
  public void refreshData() {

    if (uploadGoodsActivity != null) {
      mToken = UserInfoHelper.getToken(uploadGoodsActivity);
      if (mToken != null) {
        //开启数据刷新
        index = 1;
        if (outLineDataAdapter != null) {
          outLineDataAdapter.judgeDataIsLoading(true);
          // Clearing and announcing the removal only happens once the adapter exists, so a refresh
          // that runs before initView has built it sends the request without touching the list.
          int deletePre = tbOutLineDataList.size();
          if (deletePre == 0) {
          } else {
            tbOutLineDataList.clear();
            outLineDataAdapter.notifyItemRangeRemoved(0, deletePre);
          }
        }
        // Set before the request so a scroll cannot start a second page load while page 1 is
        // pending.
        isLoading = true;
        netHelper.uploadedItem(3, index,
            10,
            mToken);
      } else {
        //启动登录界面
        Intent intent = new Intent();
        intent.setClass(Objects.requireNonNull(getActivity()), LoginActivity.class);
        startActivity(intent);
      }
    }
  }

  @Override
  public void onResult(int requestCode, Object result) {
    // Every reply hides the state layout that onNetError may have made visible.
    if (sl_upload_state != null) {
      sl_upload_state.showSuccessView();
      sl_upload_state.setVisibility(View.GONE);
    }
    if (requestCode == 629) {
      if (refreshLayout.isShown()) {
        refreshLayout.finishRefresh();
      }
      // Cleared on any 629 reply. After a failed reply index keeps the page it asked for, so the
      // next scroll asks for the page after it.
      isLoading = false;
      UploadedItemResponse uploadedItemResponse = (UploadedItemResponse) result;
      if (uploadedItemResponse.isSuccess()) {
        //刷新加载数据
        hasNext = uploadedItemResponse.getHasNext();
        if (uploadedItemResponse.getHasNext()) {
          outLineDataAdapter.judgeAllDataHasBeenDown(false);
        } else {
          outLineDataAdapter.judgeAllDataHasBeenDown(true);
        }

        // Example: with 10 rows shown and 10 new items, notifyItemRangeInserted(10, 10) runs. With
        // an empty list, rows 0 to 9 are notified as changed, and an empty result triggers
        // notifyDataSetChanged.
        int cachePre = tbOutLineDataList.size();
        tbOutLineDataList.addAll(uploadedItemResponse.getItems());
        outLineDataAdapter.judgeDataIsLoading(false);
        if (cachePre == 0) {
          if (tbOutLineDataList.size() == 0) {
            outLineDataAdapter.notifyDataSetChanged();
          } else {
            outLineDataAdapter.notifyItemRangeChanged(0,
                tbOutLineDataList.size());
          }
        } else {
          outLineDataAdapter.notifyItemRangeInserted(cachePre,
              tbOutLineDataList.size() - cachePre);
        }
      } else {
        // Null or empty messages are ignored. A login-expired message goes to the activity, and
        // any other message is shown in a notice.
        if (uploadedItemResponse.getException() != null
            && uploadedItemResponse.getException()
            .getErrMsg()
            != null && !uploadedItemResponse.getException()
            .getErrMsg().equals("")) {
          if (uploadedItemResponse.getException().getErrMsg()
              .equals(getString(R.string.loginexpired))) {
            if (uploadGoodsActivity != null) {
              uploadGoodsActivity.loginExpiredError();
            }
          } else {
            //错误提示
            CommonRemindShowUtil.ShowCommonRemind(uploadedItemResponse.getException()
                    .getErrMsg(),
                uploadGoodsActivity.getSupportFragmentManager(), 3, null);
          }
        }
      }
    }
  }

  @Override
  public void onNetError(int requestCode, Throwable e) {
    // Clears the flag whatever the request was, and steps index back so the failed page is asked
    // for again. It never goes below 1, so a failed refresh leaves it at 1.
    isLoading = false;
    if (index > 1) {
      index--;
    }
    if (refreshLayout.isShown()) {
      refreshLayout.finishRefresh();
    }
    if (sl_upload_state != null) {
      sl_upload_state.setVisibility(View.VISIBLE);
      // The error view's reload action reruns refreshData from page 1.
      sl_upload_state.showErrorView();
      //重新载入
      sl_upload_state.setOnReloadListener(() -> refreshData());
    }
  }
}
