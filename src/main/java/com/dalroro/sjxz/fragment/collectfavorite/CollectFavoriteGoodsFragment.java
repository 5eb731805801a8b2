/*
 * Shows the user's favourite goods as a paged list, 10 per request, with pull-to-refresh,
 * scroll-to-end loading and an edit mode for deleting checked rows. The mode is read from the text
 * of the host activity's edit label: the edit string means browsing, where a tap opens goods
 * details, and the complete string means editing, where a tap toggles a check. Requests go through
 * RxjavaNetHelper, and every answer comes back to onResult or onNetError keyed by request id. Row
 * data lives in resultlist, which is handed to the adapter, and check state is kept in checkList,
 * checkItemPositionList and the adapter, so each change must touch all three.
 */
package com.dalroro.sjxz.fragment.collectfavorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.CollectFavoriteActivity;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.adpter.SearchForGoodsResultAdapter;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppGoodsBlock;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DelItemCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ItemCollectResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Registers itself as the net helper's result listener in initView, so onResult and onNetError
 * receive both the list requests and the delete request.
 */
public class CollectFavoriteGoodsFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {
    private RxjavaNetHelper netHelper;
    @BindView(R.id.rl_collectfavoritegoods)
    RecyclerView rl_collectfavoritegoods;
    private SearchForGoodsResultAdapter searchForGoodsResultAdapter;
    /**
     * Positions in resultlist of the rows checked in edit mode, in click order; deleteCheckedItem
     * builds its id string from these.
     */
    private ArrayList<Integer> checkItemPositionList = new ArrayList<>();
    /**
     * Row data given to the adapter; every change here is followed by a notify call on the
     * adapter.
     */
    private ArrayList<AppGoodsBlock> resultlist = new ArrayList<>();
    /**
     * One flag per row, kept parallel to resultlist; onResult pads it with false so it is never
     * shorter than the list after a successful load.
     */
    private ArrayList<Boolean> checkList = new ArrayList<>();
    /**
     * Page number sent with each list request, starting at 1; the scroll listener raises it and
     * each refresh path sets it back to 1.
     */
    private int index = 1;
    private int lastVisibleItem;
    private LinearLayoutManager linearLayoutManager;
    private TextView tv_collect_edit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sl_collectfavoritegoods_state)
    StateLayout sl_collectfavoritegoods_state;
    private String mWebSite;
    /**
     * While true the touch listener swallows all touches on the list; it is set before rows are
     * cleared and set back to false only at the end of a successful list response.
     */
    private boolean mDataIsUpdata = false;
    private String mToken;

    private CollectFavoriteActivity collectFavoriteActivity;

    public CollectFavoriteGoodsFragment() {

    }

    /**
     * Each call builds a new fragment; the bundle becomes its arguments.
     */
    public static synchronized CollectFavoriteGoodsFragment getInstance(Bundle bundle) {
        CollectFavoriteGoodsFragment collectFavoriteGoodsFragment = new CollectFavoriteGoodsFragment();
        collectFavoriteGoodsFragment.setArguments(bundle);
        return collectFavoriteGoodsFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CollectFavoriteActivity, or this cast throws ClassCastException.
        collectFavoriteActivity = (CollectFavoriteActivity) activity;
    }

    @Override
    public void initView() {
        netHelper = new RxjavaNetHelper((CollectFavoriteActivity) getActivity());
        netHelper.setOnNetResult(this);
        // Without a token the login screen is opened, but setup still runs; refreshData reads the
        // token again before its first request.
        if (UserInfoHelper.getToken(collectFavoriteActivity) != null) {
            mToken = UserInfoHelper.getToken(collectFavoriteActivity);
        } else {
            Intent intent = new Intent();
            intent.setClass(collectFavoriteActivity, LoginActivity.class);
            startActivity(intent);
        }

        // The website of the stored page-info record with id 1 is sent with every list request.
        mWebSite = PageInfoHelper.SearchPageInfo(collectFavoriteActivity, 1L).getWebsite();
        // The activity's label text doubles as the mode flag checked by clicks, refreshes and
        // onResult.
        tv_collect_edit = collectFavoriteActivity.editTextView;

        rl_collectfavoritegoods.setHasFixedSize(true);
        // An IndexOutOfBoundsException thrown during layout is printed and that layout pass is
        // dropped instead of crashing the screen.
        linearLayoutManager = new LinearLayoutManager(collectFavoriteActivity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                super.onLayoutChildren(recycler, state);
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        };
        rl_collectfavoritegoods.setLayoutManager(linearLayoutManager);
        searchForGoodsResultAdapter = new SearchForGoodsResultAdapter(getActivity(), resultlist, false, 11);
        rl_collectfavoritegoods.setAdapter(searchForGoodsResultAdapter);
        // Loads page 1 once the adapter is attached.
        refreshData();
        rl_collectfavoritegoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops on the last adapter item, for example
                // with 10 items and lastVisibleItem 9, 9 + 1 == 10 so page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == searchForGoodsResultAdapter.getItemCount()) {
                    index++;
                    netHelper.itemCollect(mToken, index, 10, mWebSite);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            }
        });
        // Block touches while the list data is being replaced
        rl_collectfavoritegoods.setOnTouchListener((v, event) -> {
            if (mDataIsUpdata) {
                return true;
            } else {
                return false;
            }

        });

        searchForGoodsResultAdapter.setOnItemClickListener(new SearchForGoodsResultAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // In browsing mode a tap opens the details screen; Long.parseLong throws if the
                // goods id is not a number.
                if (tv_collect_edit.getText().toString().equals(getString(R.string.edit))) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("itemid", Long.parseLong(resultlist.get(position).getGoodsId()));
                    Intent intent = new Intent();
                    intent.setClass(collectFavoriteActivity, GoodsDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (tv_collect_edit.getText().toString().equals(getString(R.string.complete))) {
                    // The checkbox is taken from the tapped row's own view so it can be updated at
                    // once, without rebinding.
                    CheckBox cb_collectfavoritegoods = (CheckBox) rl_collectfavoritegoods.getChildViewHolder(view).itemView.findViewById(R.id.cb_collectfavoritegoods);
                    // Toggling updates the on-screen checkbox, checkList, the adapter and
                    // checkItemPositionList together so the three stores stay in step.
                    if (checkList.get(position)) {
                        checkList.set(position, false);
                        cb_collectfavoritegoods.setChecked(false);
                        searchForGoodsResultAdapter.setChangeCheckList(position, false);
                        if (checkItemPositionList.contains(position)) {
                            // Integer.valueOf makes remove drop the matching value, not the
                            // element at that index.
                            checkItemPositionList.remove(Integer.valueOf(position));
                            LogUtils.e("当前取消选中条目为:" + resultlist.get(position).getCollectId() + "位置为:" + position);
                        }
                    } else {
                        checkList.set(position, true);
                        cb_collectfavoritegoods.setChecked(true);
                        searchForGoodsResultAdapter.setChangeCheckList(position, true);
                        // A position is only added when its row was unchecked, so the list holds
                        // no duplicates.
                        checkItemPositionList.add(position);
                        LogUtils.e("当前选中条目为:" + resultlist.get(position).getCollectId() + "位置为:" + position);
                    }
                }
            }

            @Override
            public void OnCheckBoxCheckListener(View view, int position, boolean isCheck) {

            }

            @Override
            public void jumpToMarket(View view) {
                // Closes this screen and, if the main activity is registered with the application,
                // switches it to the goods page.
                collectFavoriteActivity.finish();
                MyApplication myApplication = (MyApplication) collectFavoriteActivity.getApplication();
                MainActivity mapActivity = (MainActivity) myApplication.getMapActivity(1);
                if (null != mapActivity) {
                    mapActivity.jumpToGoods();
                }
            }
        });
        // Loading more is driven by the scroll listener, not by the refresh layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing in edit mode keeps part of the check state. With 25 rows, checkList
                // keeps indices 0..9 (10 entries) and checked positions above 9 are dropped.
                if (tv_collect_edit.getText().toString().equals(getResources().getString(R.string.complete))) {
                    LogUtils.e("refresh编辑状态下刷新");
                    index = 1;
                    // Trimming happens only when there are at least 10 rows and checkList matches
                    // resultlist in length; otherwise the check lists are kept as they are.
                    if (resultlist.size() >= 10 && (resultlist.size() == checkList.size())) {
                        for (int i = checkList.size() - 1; i > 9; i--) {
                            checkList.remove(i);
                        }
                        for (int i = checkItemPositionList.size() - 1; i >= 0; i--) {
                            if (checkItemPositionList.get(i) > 9) {
                                checkItemPositionList.remove(i);
                            }
                        }
                    }
                    if (searchForGoodsResultAdapter != null) {
                        int itemCount = resultlist.size();
                        if (itemCount == 0) {

                        } else {
                            // The touch block goes on before the rows are cleared and stays on
                            // until the reloaded page arrives in onResult.
                            mDataIsUpdata = true;
                            resultlist.clear();
                            searchForGoodsResultAdapter.notifyItemRangeRemoved(0, itemCount);

                        }
                    }
                    // checkList is not cleared here, so onResult only pads it and the kept
                    // first-page checks are reapplied.
                    netHelper.itemCollect(mToken, index, 10, mWebSite);

                } else if (tv_collect_edit.getText().toString().equals(getResources().getString(R.string.edit))) {
                    refreshData();
                }

            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_collectfavoritegoods;
    }

    /**
     * Clears the checked positions here and in the adapter; checkList is left as it is.
     */
    public void resetcheckdata() {
        checkItemPositionList.clear();
        searchForGoodsResultAdapter.resetcheckdata();
    }


    //下拉刷新
    public void refreshData() {
        // Drops all rows and all row flags, then requests page 1 with a freshly read token.
        mToken = UserInfoHelper.getToken(collectFavoriteActivity);
        index = 1;
        if (searchForGoodsResultAdapter != null) {
            // The loading flag set here is cleared by onResult or onNetError.
            searchForGoodsResultAdapter.judgeDataIsLoading(true);
            int itemCount = resultlist.size();
            if (itemCount == 0) {

            } else {
                mDataIsUpdata = true;
                resultlist.clear();
                searchForGoodsResultAdapter.notifyItemRangeRemoved(0, itemCount);

            }
        }
        if (checkList.size() == 0) {

        } else {
            checkList.clear();
        }
        netHelper.itemCollect(mToken, index, 10, mWebSite);

    }

    /**
     * Shows or hides the row checkboxes and redraws every row.
     */
    public void setItemCheckBoxVisiable(boolean cb_check_view_visbility) {
        if (searchForGoodsResultAdapter != null) {
            searchForGoodsResultAdapter.setCbVisiable(cb_check_view_visbility);
            searchForGoodsResultAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Joins the collect ids of the checked rows with commas in click order, for example positions
     * [3, 0] give "id3,id0", sends one delete request and then removes the rows locally without
     * waiting for the answer.
     */
    public void deleteCheckedItem() {
        String deletecollectgoodsid = null;
        for (int i = 0; i < checkItemPositionList.size(); i++) {
            if (i == 0) {
                deletecollectgoodsid = resultlist.get(checkItemPositionList.get(i)).getCollectId();
            } else {
                deletecollectgoodsid += "," + resultlist.get(checkItemPositionList.get(i)).getCollectId();
            }
        }
        LogUtils.e("删除的goodsid为" + deletecollectgoodsid);
        try {
            netHelper.delItemCollect(deletecollectgoodsid, mToken);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Removing from the highest position down keeps lower positions valid, for example [1, 4]
        // removes 4 then 1; the loop variable is an int, so remove works by position.
        Collections.sort(checkItemPositionList, Collections.reverseOrder());
        for (int index : checkItemPositionList) {
            resultlist.remove(index);
            checkList.remove(index);
            searchForGoodsResultAdapter.notifyItemRemoved(index);
        }
        // The adapter's own check list is updated with the same positions before the full redraw.
        searchForGoodsResultAdapter.removeCheckList(checkItemPositionList);
        searchForGoodsResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(int requestId, Object data) {
        // Any answer hides the state layout and the error view it may be showing.
        sl_collectfavoritegoods_state.showSuccessView();
        sl_collectfavoritegoods_state.setVisibility(View.GONE);
        // List response: ends the loading and refresh indicators, then merges the page into
        // resultlist.
        if (requestId == 622) {
            if (searchForGoodsResultAdapter != null) {
                searchForGoodsResultAdapter.judgeDataIsLoading(false);
            }
            if (refreshLayout != null && refreshLayout.isShown()) {
                refreshLayout.finishRefresh();
            }
            ItemCollectResponse ItemCollectResponse = (ItemCollectResponse) data;

            if (ItemCollectResponse.isSuccess()) {
                // hasNext tells the adapter whether more pages remain.
                if (ItemCollectResponse.getHasNext()) {
                    if (searchForGoodsResultAdapter != null) {
                        searchForGoodsResultAdapter.judgeAllDataHasBeenDown(false);
                    }
                } else {
                    if (searchForGoodsResultAdapter != null) {
                        searchForGoodsResultAdapter.judgeAllDataHasBeenDown(true);
                    }
                }
                mDataIsUpdata = true;
                // An empty list or one of 10 or more rows gets the page appended; a list of 1 to 9
                // rows is replaced by the new page, for example 7 rows and a response of 7 gives
                // 7, not 14, and an empty response leaves it unchanged.
                if (resultlist.size() == 0 || resultlist.size() >= 10) {
                    resultlist.addAll(ItemCollectResponse.getItems());

                } else {
                    if (ItemCollectResponse.getItems().size() == 0) {

                    } else {
                        int removeindex = resultlist.size();
                        resultlist.clear();
                        searchForGoodsResultAdapter.notifyItemRangeRemoved(0, removeindex);
                        resultlist.addAll(ItemCollectResponse.getItems());
                    }


                }
                if (checkList.size() == 0) {
                    for (int i = 0; i < resultlist.size(); i++) {
                        checkList.add(false);
                    }
                } else {
                    int itemcount = resultlist.size();
                    int checkcount = checkList.size();
                    // Pads checkList with false up to the row count, for example 10 flags and 20
                    // rows adds 10; a longer checkList gets nothing added.
                    for (int i = 0; i < itemcount - checkcount; i++) {
                        checkList.add(false);
                    }
                }
                if (searchForGoodsResultAdapter != null && isAdded()) {
                    // A first page in browsing mode drops all check state; later pages or edit
                    // mode reapply the checked positions to the adapter.
                    if (index == 1 && tv_collect_edit != null && tv_collect_edit.getText().toString().equals(getString(R.string.edit))) {
                        resetcheckdata();
                        searchForGoodsResultAdapter.notifyDataSetChanged();
                    } else if (index > 1 || (tv_collect_edit != null && tv_collect_edit.getText().toString().equals(getString(R.string.complete)))) {
                        searchForGoodsResultAdapter.refreshCheckList(checkItemPositionList);
                        searchForGoodsResultAdapter.notifyDataSetChanged();
                    }
                    mDataIsUpdata = false;


                }

            } else {
                // Only a login-expired message is handled; other failures leave the list as it
                // was.
                if (ItemCollectResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                    if (collectFavoriteActivity != null) {
                        collectFavoriteActivity.loginExpiredError();
                    }

                }
            }
        } else if (requestId == 623) {
            // Delete response: the rows were already removed locally by deleteCheckedItem.
            DelItemCollectResponse DelItemCollectResponse = (DelItemCollectResponse) data;
            if (searchForGoodsResultAdapter != null) {
                searchForGoodsResultAdapter.judgeDataIsLoading(false);
            }
            if (DelItemCollectResponse.isSuccess()) {
                CommonRemindShowUtil.ShowCommonRemind("删除成功", collectFavoriteActivity.getSupportFragmentManager(), 2, null);

            } else if (DelItemCollectResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                if (collectFavoriteActivity != null) {
                    collectFavoriteActivity.loginExpiredError();
                }
            } else {
                // Rows were removed locally before the failure, so check state is reset and the
                // list is reloaded from the first page.
                if (searchForGoodsResultAdapter != null) {
                    searchForGoodsResultAdapter.judgeDataIsLoading(true);
                }
                CommonRemindShowUtil.ShowCommonRemind("删除失败", collectFavoriteActivity.getSupportFragmentManager(), 1, null);
                resetcheckdata();
                refreshData();
            }

        }
    }

    @Override
    public void onNetError(int requestId, Throwable e) {
        LogUtils.e("网络异常");
        if (searchForGoodsResultAdapter != null) {
            searchForGoodsResultAdapter.judgeDataIsLoading(false);
        }
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
        sl_collectfavoritegoods_state.setVisibility(View.VISIBLE);
        sl_collectfavoritegoods_state.showErrorView();
        sl_collectfavoritegoods_state.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // Same as onRefresh: edit mode keeps the first 10 row flags and their checked
                // positions before reloading page 1, browsing mode calls refreshData.
                if (tv_collect_edit.getText().toString().equals(getResources().getString(R.string.complete))) {
                    LogUtils.e("refresh编辑状态下刷新");
                    index = 1;
                    if (resultlist.size() >= 10 && (resultlist.size() == checkList.size())) {
                        for (int i = checkList.size() - 1; i > 9; i--) {
                            checkList.remove(i);
                        }
                        for (int i = checkItemPositionList.size() - 1; i >= 0; i--) {
                            if (checkItemPositionList.get(i) > 9) {
                                checkItemPositionList.remove(i);
                            }
                        }
                    }
                    if (searchForGoodsResultAdapter != null) {
                        int itemCount = resultlist.size();
                        if (itemCount == 0) {

                        } else {
                            mDataIsUpdata = true;
                            resultlist.clear();
                            searchForGoodsResultAdapter.notifyItemRangeRemoved(0, itemCount);

                        }
                    }
                    netHelper.itemCollect(mToken, index, 10, mWebSite);

                } else if (tv_collect_edit.getText().toString().equals(getResources().getString(R.string.edit))) {
                    refreshData();
                }
            }
        });
    }

    /**
     * Both statistic hooks do nothing here.
     */
    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }
}
