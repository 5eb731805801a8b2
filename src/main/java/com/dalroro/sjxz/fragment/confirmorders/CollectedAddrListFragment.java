/*
 * Shows the user's saved addresses, loaded with collectedAddrList (answered as request code 663).
 * The list loads when the view is built, on pull-to-refresh, and when an ExpressNumEvent with
 * number 1 arrives. Tapping a row posts a ConfirmOrdersAddressEvent with that address and goes
 * back. The "edit" label switches to a checkbox mode: delete sends the IDs of the checked rows
 * through delAddr (code 664). After a successful delete, the checked flags are removed from the
 * adapter and the list is fetched again. mDatas and the adapter's check list share indexes, and
 * both delete and select-all depend on that.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.adpter.CollectedAddrListAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.message.ConfirmOrdersAddressEvent;
import com.dalroro.sjxz.event.message.ExpressNumEvent;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.CollectedAddr;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CollectedAddrListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DelAddrResponse;
import com.dalroro.sjxz.utils.MyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectedAddrListFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult, View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_confirmorders_admin)
    TextView tv_confirmorders_admin;
    /*编辑状态时候显示*/
    @BindView(R.id.ll_collectedaddrlist_root)
    LinearLayout ll_collectedaddrlist_root;
    @BindView(R.id.cb_collectedaddrlist_selectall)
    CheckBox cb_collectedaddrlist_selectall;
    @BindView(R.id.tv_collectedaddrlist_newaddr)
    TextView tv_collectedaddrlist_newaddr;
    @BindView(R.id.tv_collectedaddrlist_delete)
    TextView tv_collectedaddrlist_delete;

    @BindView(R.id.rl_collectedaddrlist_addr)
    RecyclerView rl_collectedaddrlist_addr;

    /**
     * Passed to the adapter by reference and refilled in place, so notifyDataSetChanged shows the
     * new rows; position i here must match check flag i in the adapter.
     */
    private ArrayList<CollectedAddr> mDatas=new ArrayList<>();
    private ConfirmOrdersActivity mActivity;
    /**
     * Set from "ISTBORDER" (false when absent) and chooses how far a row tap navigates back.
     */
    private boolean isTbOrder;
    private RxjavaNetHelper netHelper;
    private String mToken;
    private CollectedAddrListAdapter mAddrListAdapter;
    /**
     * Reset by every getInstance call, so it weakly holds the most recently created instance.
     */
    private static WeakReference<CollectedAddrListFragment> collectedAddrListFragment=null;

    public static CollectedAddrListFragment getInstance(Bundle bundle){
        CollectedAddrListFragment fragment=new CollectedAddrListFragment();
        collectedAddrListFragment=new WeakReference<CollectedAddrListFragment>(fragment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ConfirmOrdersActivity; navigation and netHelper both go through it.
        mActivity = (ConfirmOrdersActivity) activity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_collectedaddrlist;
    }

    @Override
    public void initView() {
        //注册事件
        EventBus.getDefault().register(this);

        netHelper=new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
        // Reads the stored user row with id 1; if it is missing or has no token, mToken stays null
        // and requests are sent with null.
        UserInfo userInfo = UserInfoHelper.SearchUserInfo(mActivity, 1L);
        if (userInfo!=null&&userInfo.getUToken()!=null) {
            mToken=userInfo.getUToken();
        }

        Bundle bundle = getArguments();
        if (bundle!=null){
            isTbOrder=bundle.getBoolean("ISTBORDER",false);
        }
        initRecyclerView();
        initClick();

        // 点击返回键
        rl_back.setOnClickListener(view -> {
            if (mActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                mActivity.backToConfirmOrdersFragment();
            } else {
                mActivity.finish();
            }
        });
        netHelper.collectedAddrList(mToken);
    }

    /**
     * 订阅者模式
     *
     * @param expressNumEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentTemplate(ExpressNumEvent expressNumEvent) {
        // Only number 1 triggers a reload; ThreadMode.MAIN delivers the event on the main thread,
        // where netHelper is used elsewhere.
        if (expressNumEvent!=null&&expressNumEvent.getExpressNum()==1){
            netHelper.collectedAddrList(mToken);
        }
    }

    private void initClick() {
        tv_confirmorders_admin.setOnClickListener(this);
        tv_collectedaddrlist_newaddr.setOnClickListener(this);
        tv_collectedaddrlist_delete.setOnClickListener(this);
        cb_collectedaddrlist_selectall.setOnClickListener(this);
    }


    private void initRecyclerView() {
        rl_collectedaddrlist_addr.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rl_collectedaddrlist_addr.setLayoutManager(layoutManager);
        Bundle bundle = getArguments();
        if (bundle!=null){
            // "SELECTADDR" gives the adapter the currently selected address, if any; without
            // arguments the adapter gets null.
            mAddrListAdapter = new CollectedAddrListAdapter(mActivity, mDatas,(CollectedAddr) bundle.getSerializable("SELECTADDR"));
        }else {
            mAddrListAdapter = new CollectedAddrListAdapter(mActivity, mDatas,null);
        }
        
        rl_collectedaddrlist_addr.setAdapter(mAddrListAdapter);
        mAddrListAdapter.setOnItemClickListener(new CollectedAddrListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The event is posted before navigating, so the listener gets the address while
                // this screen is still on the stack.
                EventBus.getDefault().post(new ConfirmOrdersAddressEvent(mDatas.get(postion)));
                if (isTbOrder){
                    // Each pop is queued separately, so two back stack entries are removed; on a
                    // shorter stack the extra pop does nothing.
                    mActivity.getSupportFragmentManager().popBackStack();
                    mActivity.getSupportFragmentManager().popBackStack();
                }else {
                    if (mActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        mActivity.backToConfirmOrdersFragment();
                    } else {
                        mActivity.finish();
                    }
                }
            }

            @Override
            public void onCheckListener(List<Boolean> checkList) {
                // ANDs every flag: [true, true] checks select-all, [true, false] clears it, and an
                // empty list leaves it checked.
                boolean isClick=true;
                for (Boolean b:checkList) {
                    isClick&=b;
                }
                if (isClick){
                    cb_collectedaddrlist_selectall.setChecked(true);
                }else {
                    cb_collectedaddrlist_selectall.setChecked(false);
                }
            }
        });

        // The whole list comes in one request, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((refreshlayout) -> netHelper.collectedAddrList(mToken));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //事件解绑
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResult(int requestCode, Object object) {
        // The spinner is stopped first for any result, success or failure.
        if (refreshLayout!=null&&refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        if(requestCode==663){
            CollectedAddrListResponse collectedAddrListResponse = (CollectedAddrListResponse) object;
            if (collectedAddrListResponse.isSuccess()){
                if (mDatas.size()!=0){
                    mDatas.clear();
                }
                // An empty list forces the screen out of edit mode: the edit label is reset and
                // hidden, and the add button is shown again.
                if (collectedAddrListResponse.getAddrList().size() > 0) {
                    tv_confirmorders_admin.setVisibility(View.VISIBLE);
                }else {
                    tv_confirmorders_admin.setVisibility(View.GONE);
                    tv_confirmorders_admin.setText(getResources().getString(R.string.edit));
                    mAddrListAdapter.setEditMode(false);
                    ll_collectedaddrlist_root.setVisibility(View.GONE);
                    tv_collectedaddrlist_newaddr.setVisibility(View.VISIBLE);
                }
                mDatas.addAll(collectedAddrListResponse.getAddrList());
                mAddrListAdapter.notifyDataSetChanged();
            }else {
                if (collectedAddrListResponse.getException()!=null&&collectedAddrListResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity,LoginActivity.class);
                    startActivity(intent);
                }
            }
        }else if(requestCode==664){
            DelAddrResponse delAddrResponse = (DelAddrResponse) object;
            if (delAddrResponse.isSuccess()){    //删除成功
                //全选状态改为未选
                cb_collectedaddrlist_selectall.setChecked(false);
                // Works on a copy and drops every true flag, so [true, false, true] becomes
                // [false]; this keeps one flag per remaining row if the server deleted exactly the
                // checked ones.
                ArrayList<Boolean> arrayList=new ArrayList<>(mAddrListAdapter.getCheckList());
                for (Iterator it = arrayList.iterator(); it.hasNext();) {
                    Boolean b = (Boolean)it.next();
                    if(b){//检查为true则删除
                        it.remove();  //使用迭代器的remove()方法删除元素;
                    }
                }
                mAddrListAdapter.setCheckList(arrayList);
                // Refetching refills mDatas so it lines up with the trimmed check list.
                netHelper.collectedAddrList(mToken);
            }else {
                if (delAddrResponse.getException()!=null&&delAddrResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity,LoginActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onNetError(int requestCode, Throwable throwable) {
        // Errors only stop the refresh spinner; the current list stays as it is.
        if (refreshLayout!=null&&refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirmorders_admin:  // 编辑
                if (tv_confirmorders_admin.getText()!=null){
                    // The label text is the mode state: "edit" means browsing, "complete" means
                    // editing, and a click switches to the other.
                    if (tv_confirmorders_admin.getText().equals(getResources().getString(R.string.edit))){  // 编辑
                        tv_confirmorders_admin.setText(getResources().getString(R.string.complete));
                        ll_collectedaddrlist_root.setVisibility(View.VISIBLE);
                        cb_collectedaddrlist_selectall.setChecked(false);
                        tv_collectedaddrlist_newaddr.setVisibility(View.GONE);
                        if (mAddrListAdapter!=null){
                            mAddrListAdapter.setEditMode(true);
                            // Entering edit mode clears every row's check so nothing stays
                            // selected from earlier.
                            mAddrListAdapter.resetCheckData(false);
                            mAddrListAdapter.notifyDataSetChanged();
                        }
                    }else if (tv_confirmorders_admin.getText().equals(getResources().getString(R.string.complete))){
                        tv_confirmorders_admin.setText(getResources().getString(R.string.edit));
                        ll_collectedaddrlist_root.setVisibility(View.GONE);
                        tv_collectedaddrlist_newaddr.setVisibility(View.VISIBLE);
                        if (mAddrListAdapter!=null){
                            mAddrListAdapter.setEditMode(false);
                            mAddrListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;

            case R.id.cb_collectedaddrlist_selectall:  //全选
                if (mAddrListAdapter!=null){
                    // Applies the select-all state to every row, so checking it marks every
                    // address and unchecking it clears them all.
                    mAddrListAdapter.resetCheckData(cb_collectedaddrlist_selectall.isChecked());
                    mAddrListAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_collectedaddrlist_newaddr:  //新增
                // Opens the new-address screen with no arguments.
                mActivity.jumpToNewFragment(NewReceiveAddrFragment.getInstance(null), "newreceiveaddrfragment");
                break;

            case R.id.tv_collectedaddrlist_delete:  //删除
                if (mAddrListAdapter!=null){
                    String addrIds="";
                    // Walks the check list by index and looks up mDatas at the same index,
                    // collecting the checked address IDs with "," passed as the separator.
                    for (int i = 0; i < mAddrListAdapter.getCheckList().size(); i++) {
                        if ((Boolean) mAddrListAdapter.getCheckList().get(i)){  //选中的item加入待删除列表
                            addrIds=MyUtil.getStringBuilderValue(addrIds,mDatas.get(i).getAddressId(),",");
                        }
                    }
                    // Nothing is sent when no row is checked.
                    if (!addrIds.equals("")){  //删除
                        try {
                            netHelper.delAddr(mToken,addrIds);
                        } catch (UnsupportedEncodingException e) {
                            // An encoding failure is only printed; no request is sent and the user
                            // sees nothing.
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
