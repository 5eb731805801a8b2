/*
 * Shows a paged list of uploaded goods in a RecyclerView and lets the user take one off the shelf
 * after a confirm dialog. initView creates the network helper, reads the token and sends the first
 * request for pages of 10. Pull-to-refresh, becoming visible and the error view's reload all lead
 * back to refreshData, which starts again from page 1; stopping at the bottom of the list asks for
 * the next page. Every reply comes back through onResult or onNetError, keyed by request code: 629
 * for the list and 630 for a take-down. index, isLoading and hasNext are shared between the scroll
 * path and those callbacks.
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
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Acts as both the confirm dialog's click listener and the network helper's result listener, so
 * both kinds of callback land in this one object.
 */
public class UploadGoods_WaitForDealFragment extends BaseFragment implements ShopPhoneCall.OnItemClickListener, RxjavaNetHelper.OnNetResult {
    private RxjavaNetHelper netHelper;
    private HasBeenUploadGoodsActivity uploadGoodsActivity;
    /**
     * Page number of the last requested page. refreshData resets it to 1, each scroll to the
     * bottom adds 1 and a failed page takes the 1 back.
     */
    private int index = 0;
    private LinearLayoutManager linearLayoutManager;
    private String mToken;
    //记录当前点击下架的商品item项
    private int mCurrentPressItem = 0;
    //下架请求发出时该位置上的商品
    private AppItemUploaded mPressedGoods;
    //待营销列表数据
    private AllDataAdapter dataAdapter;
    //recycler最后一个可见item
    private int lastVisibleItem;
    /**
     * True from sending a list request until its result or network error arrives; the scroll
     * listener checks it so it does not ask for another page in the meantime.
     */
    private boolean isLoading = false;
    /**
     * Only a successful list response changes this; refreshData leaves it as it is, so once it is
     * false, scrolling to the bottom stops asking for pages until a later first page says more
     * follow.
     */
    private boolean hasNext = true;

    private ShopPhoneCall mPopupWindow;
    /**
     * Handed to dataAdapter at construction; every add or remove below is followed by a notify
     * call so the adapter's positions keep matching this list.
     */
    private ArrayList<AppItemUploaded> waitForDealDataList = new ArrayList<>();

    @BindView(R.id.rl_waitfordeal) RecyclerView rl_waitfordeal;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.sl_upload_state) StateLayout sl_upload_state;

    /**
     * Returns a new fragment carrying args on every call; no instance is kept.
     */
    public static synchronized UploadGoods_WaitForDealFragment getInstance(Bundle args) {
        UploadGoods_WaitForDealFragment fragment = new UploadGoods_WaitForDealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the refresh layout's auto refresh each time the fragment becomes visible; before the
     * views are bound refreshLayout is null and autoRefresh does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("isVisibleToUser________"+isVisibleToUser);
        if(isVisibleToUser){
            autoRefresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_uploadgoods_waitfordeal;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    /**
     * Casting the host means this fragment can only be attached to HasBeenUploadGoodsActivity; any
     * other host throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        uploadGoodsActivity = (HasBeenUploadGoodsActivity) activity;
    }

    @Override
    public void initView() {
        // The helper and token are set up before refreshData below, which needs both.
        netHelper = new RxjavaNetHelper(uploadGoodsActivity);
        netHelper.setOnNetResult(this);
        mToken = UserInfoHelper.getToken(uploadGoodsActivity);
        rl_waitfordeal.setHasFixedSize(true);
        ((SimpleItemAnimator)rl_waitfordeal.getItemAnimator()).setSupportsChangeAnimations(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rl_waitfordeal.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator)rl_waitfordeal.getItemAnimator()).setSupportsChangeAnimations(false);
        dataAdapter = new AllDataAdapter(getActivity(), waitForDealDataList, 2);
        rl_waitfordeal.setAdapter(dataAdapter);
        refreshData();
        rl_waitfordeal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for the next page only when scrolling stops with the last adapter position
                // on screen, no page is loading and more pages follow. The position comes from
                // onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == dataAdapter.getItemCount() && !isLoading && hasNext) {
                    isLoading = true;
                    index = index + 1;
                    netHelper.uploadedItem(2, index, 10, mToken);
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
            public void onDataItemClick(View view, int itemPos) {//跳转详情页面
                Bundle bundle = new Bundle();
                // itemPos is used directly as an index into waitForDealDataList, so adapter
                // positions must keep matching list indexes.
                bundle.putLong("itemid",waitForDealDataList.get(itemPos).getGoodsId());
                Intent intent = new Intent();
                intent.setClass(uploadGoodsActivity, GoodsDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onOffTheShelfClick(View view, int itemPos) {//下架
                // Keeps the position and the goods so the confirm callback and the 630 result know
                // which goods to take down and which row to remove.
                mCurrentPressItem = itemPos;
                mPressedGoods = waitForDealDataList.get(itemPos);
                Bundle args = new Bundle();
                args.putString("TITLE",getString(R.string.confirmofftheshelf));
                mPopupWindow = ShopPhoneCall.getInstance(args);
                mPopupWindow.setOnItemClickListener(UploadGoods_WaitForDealFragment.this);
                mPopupWindow.show(uploadGoodsActivity.getSupportFragmentManager(), "EditTextDialog");
            }
        });
        // Paging comes from the scroll listener instead of the layout's load-more; a pull reloads
        // from page 1.
        refreshLayout.setEnableLoadMore(false);//取消上拉加载
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshData());
    }

    //自动刷新
    public void autoRefresh(){
        if(refreshLayout != null){
            refreshLayout.autoRefresh();
        }
    }

    //刷新
    public void refreshData(){
        // Does nothing before onAttach has stored the host. Without a token it opens LoginActivity
        // instead of loading.
        if(uploadGoodsActivity!=null) {
            if(mToken != null){
                // Clearing the list before the request makes the first-page reply in onResult take
                // its empty-list path.
                index = 1;
                isLoading = true;
                if (dataAdapter != null) {
                    dataAdapter.judgeDataIsLoading(true);
                    // Example: with 25 rows shown, positions 0 through 24 are reported as removed;
                    // with an empty list no notify is sent.
                    int startIdex = waitForDealDataList.size();
                    if (startIdex != 0) {
                        waitForDealDataList.clear();
                        dataAdapter.notifyItemRangeRemoved(0, startIdex);
                    }
                }
                netHelper.uploadedItem(2, index, 10, mToken);
            }else {
                Intent intent = new Intent();
                intent.setClass(uploadGoodsActivity, LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    //下架回调
    @Override
    public void setOnItemClick(View view) {
        // Cancel only closes the dialog; the stored position and goods stay until the next tap
        // replaces them.
        switch (view.getId()) {
            case R.id.tv_popupwindowphonecall_cancle:
                if (mPopupWindow != null &&mPopupWindow.isVisible()) {mPopupWindow.dismiss();}
                break;
            case R.id.tv_popupwindowphonecall_confirm:
                if (mPopupWindow != null &&mPopupWindow.isVisible()) {mPopupWindow.dismiss();}
                // The list may have been refreshed while the dialog was open, so the goods kept at
                // the tap is sent, not the row now at the stored position.
                if(mToken != null){
                    //（商品库信息id
                    netHelper.instockMyItem(mPressedGoods.getGoodsId(), mToken,mPressedGoods.getUploadId());
                }
                break;
        }
    }
    @Override
    public void onResult(int requestCode, Object response) {
        // Every reply, successful or not, hides the state layout, which clears an error view left
        // by onNetError.
        if(sl_upload_state!=null){
            sl_upload_state.showSuccessView();
            sl_upload_state.setVisibility(View.GONE);
        }
        if (requestCode == 629) {//已上传商品列表
            if(refreshLayout.isShown()){refreshLayout.finishRefresh();}
            isLoading = false;
            UploadedItemResponse mResponse = (UploadedItemResponse) response;
            if (mResponse.isSuccess()) {
                hasNext = mResponse.getHasNext();
                if(mResponse.getHasNext()){dataAdapter.judgeAllDataHasBeenDown(false);}
                else{dataAdapter.judgeAllDataHasBeenDown(true);}
                // Example: with 10 rows shown, page 2 brings 10 more; lastPos is 10 and rows 10
                // through 19 are reported as inserted. A first page arriving in an empty list is
                // reported as changed, or as a whole data-set change if it has no items.
                int lastPos = waitForDealDataList.size();
                waitForDealDataList.addAll(mResponse.getItems());
                dataAdapter.judgeDataIsLoading(false);
                if(lastPos == 0){
                    if(waitForDealDataList.size() == 0){dataAdapter.notifyDataSetChanged();}
                    else{dataAdapter.notifyItemRangeChanged(0, waitForDealDataList.size());}
                }else{
                    dataAdapter.notifyItemRangeInserted(lastPos, waitForDealDataList.size() - lastPos);
                }
            } else {
                if(index > 1){index--;}
                // An error message equal to the login-expired string sends the user into the
                // activity's re-login flow; any other non-empty message is shown as a reminder; a
                // missing or empty one shows nothing.
                if(mResponse.getException() != null && mResponse.getException().getErrMsg() != null && !mResponse.getException().getErrMsg().equals("")){
                    if(mResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                        if(uploadGoodsActivity != null){
                            uploadGoodsActivity.loginExpiredError();
                        }
                    }else{
                        CommonRemindShowUtil.ShowCommonRemind(mResponse.getException().getErrMsg(),uploadGoodsActivity.getSupportFragmentManager(),3,null);
                    }
                }
            }
        }
        else  if (requestCode == 630) {//下架操作
            InstockMyItemResponse mResponse = (InstockMyItemResponse) response;
            if(mResponse.isSuccess()){
                // Type 1 on a successful reply opens LoginActivity with the authorization-expired
                // extras; any other type counts as taken down. A row is removed only if the stored
                // position still holds the very object that was tapped, so a refresh or an earlier
                // removal that shifted rows leaves the list alone.
                if(mResponse.getType() != 1){
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.offthshelfsuccess),getFragmentManager(),2,null);
                    //删除数据刷新列表
                    if(mCurrentPressItem < waitForDealDataList.size() && waitForDealDataList.get(mCurrentPressItem) == mPressedGoods){
                    // Example: removing row 3 of 8 reports row 3 as removed, then rows 3 to 6 as
                    // changed, so the shifted rows are bound again; removing the last row skips
                    // the range change.
                    waitForDealDataList.remove(mCurrentPressItem);
                    dataAdapter.notifyItemRemoved(mCurrentPressItem);
                    if(mCurrentPressItem != waitForDealDataList.size()){
                        dataAdapter.notifyItemRangeChanged(mCurrentPressItem, waitForDealDataList.size()-mCurrentPressItem);
                    }
                    }
                }else{//淘宝授权过期，重新登录
                    // Both extras carry the same authorization-expired text.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("logintimeout",getString(R.string.taobaolicenseexpire));
                    bundle.putString("taobaoauth",getString(R.string.taobaolicenseexpire));
                    intent.putExtras(bundle);
                    intent.setClass(uploadGoodsActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }else{
                // Same error handling as for the list request, except that index is not touched.
                if(mResponse.getException() != null && mResponse.getException().getErrMsg() != null && !mResponse.getException().getErrMsg().equals("")){
                    if(mResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                        if(uploadGoodsActivity != null){
                            uploadGoodsActivity.loginExpiredError();
                        }
                    }else{
                        CommonRemindShowUtil.ShowCommonRemind(mResponse.getException().getErrMsg(),uploadGoodsActivity.getSupportFragmentManager(),3,null);
                    }
                }
            }
        }
    }

    @Override
    public void onNetError(int requestCode, Throwable t) {
        // The refresh spinner stops for either request code, but only a failed list request clears
        // isLoading and steps index back.
        if(refreshLayout.isShown()){refreshLayout.finishRefresh();}
        if(requestCode == 629){
            isLoading = false;
            if(index > 1){index--;}
        }
        // Shows the error view even when a take-down failed; its reload starts again from page 1
        // through refreshData.
        if(sl_upload_state!=null){
            sl_upload_state.setVisibility(View.VISIBLE);
            sl_upload_state.showErrorView();
            sl_upload_state.setOnReloadListener(() -> {
                refreshData();
            });
        }
    }
}
