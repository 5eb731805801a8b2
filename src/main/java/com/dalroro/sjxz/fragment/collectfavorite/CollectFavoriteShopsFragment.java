/*
 * Shows the signed-in user's favorite shops in a paged RecyclerView inside
 * CollectFavoriteActivity, switching between an "edit" mode and a "complete" mode by reading the
 * text of the activity's edit TextView. In edit mode a tap opens the shop page, and in complete
 * mode a tap toggles the item's selection. refreshData and the refresh and reload handlers request
 * page 1, and scrolling to the last item requests the next page. Replies arrive in onResult, which
 * appends shops and grows checkList. shopinfolist, checkList (one Boolean per loaded shop) and
 * checkItemPositionList (selected positions) are all indexed by list position and must stay
 * aligned; deleteCheckedItem removes entries from them highest position first.
 */
package com.dalroro.sjxz.fragment.collectfavorite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.adpter.SearchForShopResultAdapter;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.ShopPhoneCall;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopBlock;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DelStoreCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.StoreCollectResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

//收藏页面的收藏商户界面
public class CollectFavoriteShopsFragment extends BaseFragment implements ShopPhoneCall.OnItemClickListener, RxjavaNetHelper.OnNetResult {
    @BindView(R.id.rl_collectfavoriteshops)
    RecyclerView rl_collectfavoriteshops;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sl_collectfavoriteshops_state)
    StateLayout sl_collectfavoriteshops_state;
    private CollectFavoriteActivity collectFavoriteActivity;
    //记录选中的Item的Position
    private ArrayList<Integer> checkItemPositionList = new ArrayList<>();
    /**
     * Last visible adapter position, updated on every scroll and compared with the item count when
     * scrolling stops to decide whether to request another page.
     */
    private int lastVisibleItem;
    private SearchForShopResultAdapter searchForShopResultAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<AppShopBlock> shopinfolist = new ArrayList<>();
    private ShopPhoneCall mPopupWindow;
    private RxjavaNetHelper netHelper;
    /**
     * Page number sent with each list request: reset to 1 on every refresh and incremented once
     * per load-more. onResult checks whether it is 1 to decide whether selections are cleared or
     * restored.
     */
    private int index = 1;
    /**
     * User token from the local user record, sent with list and delete requests; it stays at its
     * previous value, possibly null, when no login info is found.
     */
    private String mToken;
    private String phoneNum = null;//储存要拨打的商户电话号码
    /**
     * Selection flag per loaded shop, by position. onResult grows it by the difference in sizes,
     * so it should never be longer than shopinfolist.
     */
    private ArrayList<Boolean> checkList = new ArrayList<>();
    //判断数据是否正在更新,更新期间拦截列表的触摸事件
    private boolean mDataIsUpdata;
    /**
     * Website value from local page-info record 1, passed with every list request.
     */
    private String mWebSite;
    /**
     * The host activity's edit button; its text matching R.string.edit or R.string.complete is the
     * only mode switch this fragment reads.
     */
    private TextView tv_collect_edit;

    @Override
    public int getLayout() {
        return R.layout.fragment_collectfavoriteshop;
    }

    /**
     * Builds a new fragment each call with the given arguments; nothing is cached, so the
     * synchronized modifier guards no shared state.
     */
    public static synchronized CollectFavoriteShopsFragment getInstance(Bundle bundle) {
        CollectFavoriteShopsFragment collectFavoriteShopsFragment = new CollectFavoriteShopsFragment();
        collectFavoriteShopsFragment.setArguments(bundle);
        return collectFavoriteShopsFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CollectFavoriteActivity, or this cast throws ClassCastException;
        // initView relies on this reference being set first.
        collectFavoriteActivity = (CollectFavoriteActivity) activity;
    }

    @Override
    public void initView() {
        // The page-info record is used without a null check, so record 1 must exist before this
        // view is built.
        mWebSite = PageInfoHelper.SearchPageInfo(collectFavoriteActivity, 1L).getWebsite();
        netHelper = new RxjavaNetHelper(collectFavoriteActivity);
        netHelper.setOnNetResult(this);
        tv_collect_edit = collectFavoriteActivity.editTextView;
        // IndexOutOfBoundsException thrown during a layout pass is printed and ignored, so that
        // pass is skipped instead of crashing while the list is being cleared and refilled.
        linearLayoutManager = new LinearLayoutManager(collectFavoriteActivity) {
            //重写onLayoutChildren方法，增加try catch
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        rl_collectfavoriteshops.setHasFixedSize(true);
        rl_collectfavoriteshops.setLayoutManager(linearLayoutManager);
        searchForShopResultAdapter = new SearchForShopResultAdapter(collectFavoriteActivity, shopinfolist, false, 11);
        rl_collectfavoriteshops.setAdapter(searchForShopResultAdapter);
        // Sends the first page request before the click, scroll and refresh listeners below are
        // attached.
        refreshData();
        searchForShopResultAdapter.setOnItemClickListener(new SearchForShopResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The mode is chosen by comparing the button's text with string resources; any
                // other text makes a tap do nothing.
                if (tv_collect_edit.getText().toString().equals(getString(R.string.edit))) {
                    Intent intent = new Intent(collectFavoriteActivity, ShopInfoPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("shopid", shopinfolist.get(position).getShopId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (tv_collect_edit.getText().toString().equals(getString(R.string.complete))) {
                    RecyclerView.ViewHolder viewHolder = rl_collectfavoriteshops.getChildViewHolder(view);
                    //获取复选框的状态,判断是否选中,记录选中Item的Position
                    CheckBox cb_collectfavoriteshops = viewHolder.itemView.findViewById(R.id.cb_collectfavoriteshops);
                    // Taps on positions that have no flag yet, such as while checkList is being
                    // rebuilt, are ignored. The toggle updates checkList, the visible CheckBox,
                    // the adapter's own check list and checkItemPositionList together.
                    if (checkList.size() > position) {
                        if (checkList.get(position)) {
                            checkList.set(position, false);
                            cb_collectfavoriteshops.setChecked(false);
                            searchForShopResultAdapter.setChangeCheckList(position, false);
                            //如果取消选中状态
                            if (checkItemPositionList.contains(position)) {
                                // The cast makes this remove the value position, not the element
                                // at index position.
                                checkItemPositionList.remove((Integer) position);
                            }
                        } else {
                            checkList.set(position, true);
                            cb_collectfavoriteshops.setChecked(true);
                            searchForShopResultAdapter.setChangeCheckList(position, true);
                            checkItemPositionList.add(position);
                        }
                    }
                }
            }

            @Override
            public void jumpToGoods(View view) {
                // Closes this screen first, then asks the MainActivity stored in application slot
                // 1 to show goods; nothing else happens if that slot is empty.
                collectFavoriteActivity.finish();
                MainActivity mapActivity = (MainActivity) ((MyApplication) collectFavoriteActivity.getApplication())
                        .getMapActivity(1);
                if (mapActivity != null) {
                    mapActivity.jumpToGoods();
                }
            }

            @Override
            public void OnCheckBoxCheckListener(View itemView, int position, boolean isChecked) {

            }

            @Override
            public void onImageClick(View view, int position) {
                // Kept in a field because the dial happens later, in setOnItemClick, after the
                // dialog's confirm button is pressed.
                phoneNum = shopinfolist.get(position).getTelephone();
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", phoneNum);
                mPopupWindow = ShopPhoneCall.getInstance(bundle);
                mPopupWindow.setOnItemClickListener(CollectFavoriteShopsFragment.this);
                mPopupWindow.show(collectFavoriteActivity.getSupportFragmentManager(), "EditTextDialog");
                //设置一下触摸事件,避免数据刷新的时候,依然能触发点击事件
                rl_collectfavoriteshops.setOnTouchListener((v, event) -> mDataIsUpdata ? true : false);
            }


        });
        //设置RecyclerView的滑动监听事件
        rl_collectfavoriteshops.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState是recyclerView当前的状态，有三种状态;
                //SCROLL_STATE_IDLE（静止状态） 0，
                //SCROLL_STATE_DRAGGING(手指持续接触状态) 1，
                //SCROLL_STATE_SETTLING（手指抬起但屏幕仍然滚动状态） 2
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == searchForShopResultAdapter.getItemCount()) {
                    index++;
                    netHelper.storeCollect(mToken, mWebSite, index, 10);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // SmartRefreshLayout's own load-more is off because paging is driven by the scroll
        // listener above; this layout only handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // In complete mode, the selection flags for the first 10 positions are kept so
                // that page-1 selections survive the reload. For example, with 25 shops and 25
                // flags, checkList is cut to indices 0–9 and selections {3, 12} become {3}.
                // onResult then only appends flags for any shops beyond those kept.
                if (tv_collect_edit.getText().toString().equals(getResources().getString(R.string.complete))) {//判断是否是"完成"的时候
                    LogUtils.e("refresh编辑状态下刷新");
                    index = 1;
                    if (shopinfolist.size() >= 10) {
                        if (shopinfolist.size() == checkList.size()) {
                            // 当 checkList 内元素的尺寸和 shopinfolist的尺寸一致的时候才需要取出多余
                            // 的Item
                            for (int i = checkList.size() - 1; i > 9; i--) {
                                checkList.remove(i);
                            }
                            //同时删除checkItemPositionList里的多余的item
                            //当清除掉多余的Item时,需要将记录当前的选中状态的list中出现多余item的position删除掉
                            for (int i = checkItemPositionList.size() - 1; i >= 0; i--) {
                                if (checkItemPositionList.get(i) > 9) {
                                    checkItemPositionList.remove(i);
                                }
                            }
                        }
                    }
                    //当adapter不为空的时候,清除数据
                    if (searchForShopResultAdapter != null) {
                        int itemCount = shopinfolist.size();
                        if (itemCount != 0) {
                            mDataIsUpdata = true;
                            shopinfolist.clear();
                            searchForShopResultAdapter.notifyItemRangeRemoved(0, itemCount);
                        }
                    }
                    // Requests page 1 directly rather than through refreshData, so neither the
                    // login check nor the full clearing of checkList happens here.
                    netHelper.storeCollect(mToken, mWebSite, index, 10);
                } else if (tv_collect_edit.getText().toString().equals(getResources().getString(R.string.edit))) {
                    // In edit mode, a pull does a full reload that discards all flags.
                    refreshData();
                }
            }
        });
    }

    //重置选项数据,在切换到"编辑"模式下需要清除掉选中数据,不然在切换到"完成"模式时,会出现之前选中的Item还在选中的状态
    public void resetcheckdata() {
        // Clears the selected positions and the adapter's check state; the Boolean flags in
        // checkList are left as they are.
        checkItemPositionList.clear();
        searchForShopResultAdapter.resetcheckdata();
    }

    //设置Item下的CheckBox是否可见
    public void setItemCheckBoxVisiable(boolean visiable) {
        // A full notify makes every bound row rebind with the new CheckBox visibility.
        searchForShopResultAdapter.setCbVisiable(visiable);
        searchForShopResultAdapter.notifyDataSetChanged();
    }

    //请求网络数据和刷新数据
    public void refreshData() {
        // Falls back to getActivity when this runs before onAttach has stored the host.
        if (collectFavoriteActivity == null) {
            collectFavoriteActivity = (CollectFavoriteActivity) getActivity();
        }
        UserInfo userInfo = UserInfoHelper.SearchUserInfo(collectFavoriteActivity, 1L);//获取用户登录信息
        // When there is no token, LoginActivity is started, but the request at the end still goes
        // out with whatever token is in mToken.
        if (userInfo != null && userInfo.getUToken() != null)
            mToken = userInfo.getUToken();
        else {
            Intent intent = new Intent();
            intent.setClass(collectFavoriteActivity, LoginActivity.class);
            startActivity(intent);
        }
        // Touches are blocked, the page is reset, the shown items are removed with a matching
        // range notify, and checkList is emptied so that onResult rebuilds one flag per shop.
        mDataIsUpdata = true;
        index = 1;
        //先将存放数据的集合清空,不然会造成数据累加
        if (searchForShopResultAdapter != null) {
            // Marks a load as in progress in the adapter; onResult clears this only when the
            // response reports success.
            searchForShopResultAdapter.judgeDataIsLoading(true);
            int itemCount = shopinfolist.size();
            if (itemCount != 0) {
                shopinfolist.clear();
                searchForShopResultAdapter.notifyItemRangeRemoved(0, itemCount);
            }
        }
        if (checkList.size() != 0) {
            checkList.clear();
        }
        netHelper.storeCollect(mToken, mWebSite, index, 10);
    }

    //删除选中的Item也就是一个商户收藏
    public void deleteCheckedItem() {
        //将数据项收集起来
        String deleteid = null;
        // Joins the collect ids of the selected shops with commas, e.g. ids 5 and 8 give "5,8". No
        // request is sent when nothing is selected.
        for (int i = 0; i < checkItemPositionList.size(); i++) {
            if (i == 0) {
                deleteid = "" + shopinfolist.get(checkItemPositionList.get(i)).getMarketCollectId();
            } else {
                deleteid = deleteid + "," + shopinfolist.get(checkItemPositionList.get(i)).getMarketCollectId();
            }
        }
        //网络请求,删除收藏项数据
        if (deleteid != null) {
            try {
                netHelper.delStoreCollect(mToken, deleteid);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        //删除掉选中的数据,不能删除那些没有选中的收藏项
        //首先对数据进行一次排序,由大到小进行排序
        Collections.sort(checkItemPositionList, Collections.reverseOrder());
        //从大到小逐个删除,避免前面的删除使后面的位置错乱
        for (int temp : checkItemPositionList) {
            // Local rows are removed right away, without waiting for the delete reply handled in
            // onResult.
            shopinfolist.remove(temp);
            checkList.remove(temp);
            searchForShopResultAdapter.notifyItemRemoved(temp);
        }
        searchForShopResultAdapter.removeCheckList(checkItemPositionList);
        searchForShopResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOnItemClick(View view) {
        // Confirm dismisses the dialog and opens the dialer prefilled with the stored number;
        // ACTION_DIAL leaves placing the call to the user. Cancel only dismisses.
        switch (view.getId()) {
            case R.id.tv_popupwindowphonecall_confirm:
                //点击确认按钮后，关闭提示条
                mPopupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_popupwindowphonecall_cancle:
                mPopupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onResult(int what, Object o) {
        // Any successful reply hides the state layout before the reply is processed.
        sl_collectfavoriteshops_state.showSuccessView();
        sl_collectfavoriteshops_state.setVisibility(View.GONE);
        // Code 604 is handled as a StoreCollectResponse for a page of shops, and 624 as a
        // DelStoreCollectResponse for a delete.
        if (what == 604) {
            if (refreshLayout != null && refreshLayout.isShown()) {
                refreshLayout.finishRefresh();
            }
            StoreCollectResponse response = (StoreCollectResponse) o;
            if (response.isSuccess()) {
                searchForShopResultAdapter.judgeDataIsLoading(false);
                // When there are no more pages, the adapter is told to show its end-of-list
                // footer; otherwise that footer is turned off.
                if (!response.isHasNext()) {
                    if (searchForShopResultAdapter != null) {
                        //数据全部被加载完的时候用来设置提示"加底"
                        searchForShopResultAdapter.judgeAllDataHasBeenDown(true);
                    }
                } else {
                    if (searchForShopResultAdapter != null) {
                        searchForShopResultAdapter.judgeAllDataHasBeenDown(false);
                    }
                }
                mDataIsUpdata = true;
                shopinfolist.addAll(response.getShops());
                if (checkList.size() == 0) {
                    //之前的checklist被清空了,按当前数据的大小重新进行添加
                    for (int i = 0; i < shopinfolist.size(); i++) {
                        checkList.add(false);
                    }
                } else {
                    // Appends only flags for the new shops, e.g. 10 flags and 20 shops after page
                    // 2 gives addsize 10 new false entries.
                    int olddata = checkList.size();
                    int newdata = shopinfolist.size();
                    int addsize = newdata - olddata;
                    //利用CheckList的尺寸和数据总数的尺寸来判断是否追加了数据
                    for (int i = 0; i < addsize; i++) {
                        checkList.add(false);
                    }
                }
                if (searchForShopResultAdapter != null && isAdded()) {
                    //第一页且处于"编辑"模式时,清除选中状态
                    if (index == 1 && tv_collect_edit != null && tv_collect_edit.getText().toString().
                            equals(getString(R.string.edit))) {
                        resetcheckdata();
                        searchForShopResultAdapter.notifyDataSetChanged();
                    } else if (index > 1 || tv_collect_edit != null && tv_collect_edit.getText().toString().
                            equals(getString(R.string.complete))) {
                        //当不是第一页的时候或者"完成"模式下的时候进行的逻辑
                        searchForShopResultAdapter.refreshCheckList(checkItemPositionList);
                        searchForShopResultAdapter.notifyDataSetChanged();
                    }
                    // Touches are unblocked only when the adapter exists and the fragment is
                    // attached; otherwise mDataIsUpdata stays true.
                    mDataIsUpdata = false;
                }
            } else {
                // Of all failures, only the login-expired message is acted on, by handing it to
                // the host activity.
                if (response.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                    if (collectFavoriteActivity != null) {
                        collectFavoriteActivity.loginExpiredError();
                    }
                }
            }
        } else if (what == 624) {
            DelStoreCollectResponse response = (DelStoreCollectResponse) o;
            if (response.isSuccess()) {//提示删除成功
                // The rows were already removed locally in deleteCheckedItem, so success only
                // shows a notice.
                CommonRemindShowUtil.ShowCommonRemind("删除成功", getFragmentManager(), 2, null);
            } else if (response.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                if (collectFavoriteActivity != null) {
                    collectFavoriteActivity.loginExpiredError();
                }
            } else {
                // On failure, the server still holds the shops that were removed locally, so the
                // list is reloaded to match it.
                CommonRemindShowUtil.ShowCommonRemind("删除失败", getFragmentManager(), 1, null);
                //分两步操作，清除所有选中数据，再重新请求一次
                resetcheckdata();
                // Reloads from the first page after clearing the selection.
                refreshData();
            }
        }
    }

    @Override
    public void onNetError(int what, Throwable e) {
        // Hides the state layout and switches it to its error view. The reload listener repeats
        // the pull-to-refresh logic for each mode.
        sl_collectfavoriteshops_state.setVisibility(View.GONE);
        sl_collectfavoriteshops_state.showErrorView();
        sl_collectfavoriteshops_state.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                if (tv_collect_edit.getText().toString().equals(getResources().getString(R.string.complete))) {//判断是否是"完成"的时候
                    LogUtils.e("refresh编辑状态下刷新");
                    index = 1;
                    if (shopinfolist.size() >= 10) {
                        if (shopinfolist.size() == checkList.size()) {
                            // 当 checkList 内元素的尺寸和 shopinfolist的尺寸一致的时候才需要取出多余
                            // 的Item
                            for (int i = checkList.size() - 1; i > 9; i--) {
                                checkList.remove(i);
                            }
                            //同时删除checkItemPositionList里的多余的item
                            //当清除掉多余的Item时,需要将记录当前的选中状态的list中出现多余item的position删除掉
                            for (int i = checkItemPositionList.size() - 1; i >= 0; i--) {
                                if (checkItemPositionList.get(i) > 9) {
                                    checkItemPositionList.remove(i);
                                }
                            }
                        }
                    }
                    //当adapter不为空的时候,清除数据
                    if (searchForShopResultAdapter != null) {
                        int itemCount = shopinfolist.size();
                        if (itemCount != 0) {
                            mDataIsUpdata = true;
                            shopinfolist.clear();
                            searchForShopResultAdapter.notifyItemRangeRemoved(0, itemCount);
                        }
                    }
                    netHelper.storeCollect(mToken, mWebSite, index, 10);
                } else if (tv_collect_edit.getText().toString().equals(getResources().getString(R.string.edit))) {
                    refreshData();
                }
            }
        });
    }

    /**
     * Left empty, so no statistics events are recorded for this fragment.
     */
    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }


}
