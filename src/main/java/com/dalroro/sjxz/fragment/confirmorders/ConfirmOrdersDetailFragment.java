/*
 * Shows the goods of the pending order in a list, for a fragment hosted by ConfirmOrdersActivity.
 * onAttach keeps the host activity, and initView then sets up the back button and the
 * RecyclerView, reads the stored user token, and asks RxjavaNetHelper for the orders at the
 * activity's address code. The reply comes back through onResult, which refills the list the
 * adapter shares and refreshes it, or opens LoginActivity when the server reports that the login
 * has expired. The fragment must be attached to a ConfirmOrdersActivity before initView runs,
 * because every step of initView goes through that activity.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.adpter.ConfirmOrdersDetailAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ViewOrder;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ViewOrdersResponse;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ConfirmOrdersDetailFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {

    /**
     * Set in onAttach; the cast there throws ClassCastException if the host is any other activity.
     */
    private ConfirmOrdersActivity mActivity;
    /**
     * Stays null when no stored user record or token is found, and is then passed to the request
     * as null.
     */
    private String mToken;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<ViewOrder> mDatas = new ArrayList<>();
    private ConfirmOrdersDetailAdapter detailAdapter;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;//返回键
    @BindView(R.id.rl_confirmordersdetail_goodslist)
    RecyclerView rl_confirmordersdetail_goodslist;//商品列表

    /**
     * 对外提供的获取 ConfirmOrdersDetailFragment 实例的方法
     */
    public static synchronized ConfirmOrdersDetailFragment getInstance(Bundle args) {
        // Builds a new instance on every call; the synchronized keyword only makes concurrent
        // callers take turns.
        ConfirmOrdersDetailFragment confirmordersdetailfragment = new ConfirmOrdersDetailFragment();
        confirmordersdetailfragment.setArguments(args);
        return confirmordersdetailfragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (ConfirmOrdersActivity) activity;
    }

    /**初始化控件*/
    @Override
    public void initView() {
        rl_back.setOnClickListener(view -> {
            // With back-stack entries the host swaps back to the order screen; with none, the
            // whole activity is closed.
            if (mActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {//如果Activity的退回栈里有Fragment
                mActivity.backToConfirmOrdersFragment();//切换到ConfirmOrdersFragment
            } else {
                mActivity.finish();
            }
        });
        /**初始化商品列表*/
        initRecyclerView();
        /**获取token*/
        UserInfo userInfo = UserInfoHelper.SearchUserInfo(mActivity, 1L);
        // Both the record and its token are checked, so a user record without a token leaves
        // mToken unchanged.
        if (userInfo != null && userInfo.getUToken() != null) {
            mToken = userInfo.getUToken();
        }
        /**获取商品信息列表*/
        RxjavaNetHelper rxjavahelper = new RxjavaNetHelper(mActivity);
        // The callback is registered before the request is made, so that its reply can reach
        // onResult.
        rxjavahelper.setOnNetResult(this);
        try {//进行转码
            rxjavahelper.viewOrders(mToken, mActivity.getAddressCode());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**初始化商品列表*/
    private void initRecyclerView() {
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions.
        rl_confirmordersdetail_goodslist.setHasFixedSize(true);
        rl_confirmordersdetail_goodslist.setLayoutManager(new LinearLayoutManager(mActivity));
        detailAdapter = new ConfirmOrdersDetailAdapter(mActivity, mDatas);
        rl_confirmordersdetail_goodslist.setAdapter(detailAdapter);
    }

    /** 网络数据结果回调 */
    @Override
    public void onResult(int result, Object obj) {
        // Only result key 671 is handled; replies with any other key are ignored.
        switch (result) {
            case 671:
                ViewOrdersResponse mBean = (ViewOrdersResponse) obj;
                if (mBean.isSuccess()) {
                    // Contents are replaced, not appended: with 3 old items and 2 new ones, the
                    // list ends with exactly the 2 new ones.
                    if (mDatas.size() != 0) {
                        mDatas.clear();
                    }
                    mDatas.addAll(mBean.getOrders());
                    // notifyDataSetChanged redraws every row from the refilled shared list.
                    if (detailAdapter != null) {
                        detailAdapter.notifyDataSetChanged();
                    }
                }else if(mBean.getException() != null && mBean.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                    Intent intent = new Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_confirmorderdetail;
    }

    /**
     * Network errors are not handled, so the list keeps whatever it last showed.
     */
    @Override
    public void onNetError(int url_key, Throwable e) {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
