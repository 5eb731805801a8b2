/*
 * Lets the user pick shop categories in a two-column grid and posts the picked ones back through
 * EventBus when the confirm text is tapped. initView registers on EventBus, sends the first query
 * with the stored token, then builds the grid. A pull-to-refresh or an UploadRefreshModeEvent
 * sends the update request instead. Both replies arrive in onResult, where the adapter turns the
 * categories into rows through getClasscifyData. A failure with code "3" opens the login screen,
 * and the LoginCancleEvent that follows sets flags that onResume acts on: leave the page, or query
 * again.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginToTbActivity;
import com.dalroro.sjxz.activity.UploadToTBActivity;
import com.dalroro.sjxz.adpter.UpLoadToTBClasscifyAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.bean.AppShopCatandSubBean;
import com.dalroro.sjxz.decoration.RecyclerviewSpaceItemDecotation;
import com.dalroro.sjxz.event.message.ClasscifyShopCatEvent;
import com.dalroro.sjxz.event.message.LoginCancleEvent;
import com.dalroro.sjxz.event.message.UploadRefreshModeEvent;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbShopcatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpdateTbShopcatResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.DensityUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadGoodsClasscifyFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult
{
    /**
     * Set in onAttach. The cast requires the host to be an UploadToTBActivity.
     */
    private UploadToTBActivity uploadToTBActivity;
    private UpLoadToTBClasscifyAdapter classcifyAdapter;
    @BindView(R.id.rl_uploadtotaobao_goodsclasscify)
    RecyclerView rl_goodsclasscify;
    @BindView(R.id.tv_uploadtotaobao_confirm)
    TextView tv_uploadtotaobao_confirm;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RxjavaNetHelper netHelper;
    private String mToken;
    /**
     * Set by LoginBackResult and consumed once in onResume, which clears it before acting.
     */
    private boolean isCancle;
    private boolean isLogin;
    /**
     * Starts empty and is handed to the adapter. After each successful reply it is replaced by the
     * list that getClasscifyData returns. The confirm handler indexes into whichever list this
     * field holds at that moment.
     */
    private ArrayList<AppShopCatandSubBean> shopCatandSuBeanList = new ArrayList<>();
    /*
     * 创建实例
     * */
    public synchronized static UploadGoodsClasscifyFragment getInstance(Bundle args)
    {
        UploadGoodsClasscifyFragment fragment = new UploadGoodsClasscifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        uploadToTBActivity = (UploadToTBActivity) activity;
    }

    @Override
    public int getLayout()
    {
        return R.layout.fragment_uploadtotaobao_goodsclasscify;
    }

    @Override
    public void initView()
    {
        // The query is sent before the grid is built. onResult checks classcifyAdapter for null
        // and skips the list update if the adapter is not there yet.
        EventBus.getDefault().register(this);
        netHelper = new RxjavaNetHelper(uploadToTBActivity);
        netHelper.setOnNetResult(this);
        mToken = UserInfoHelper.getToken(uploadToTBActivity);
        if(mToken != null){
            try
            {
                netHelper.selTbShopcat(mToken);

            } catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
        initRecyclerView();
        tv_uploadtotaobao_confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // If the adapter is missing, no event is posted, but the page still closes below.
                if(classcifyAdapter != null){
                    ArrayList<AppShopCatandSubBean> selClasscifyList = new ArrayList<>();
                    // Each value from getPressItem is used as a position in shopCatandSuBeanList.
                    // For example, pressed positions [0, 3] copy items 0 and 3, in that order. An
                    // empty selection posts an empty list.
                    for(int i = 0; i < classcifyAdapter.getPressItem().size(); i++){
                        selClasscifyList.add(shopCatandSuBeanList.get(classcifyAdapter.getPressItem().get(i)));
                    }
                    EventBus.getDefault().post(new ClasscifyShopCatEvent(selClasscifyList));
                }
                uploadToTBActivity.backToLast();
            }
        });
    }

    /*
      * 初始化RecyclerView
      * */
    private void initRecyclerView()
    {
        rl_goodsclasscify.setHasFixedSize(true);
        // Two columns per row.
        rl_goodsclasscify.setLayoutManager(new BaseGridLayoutManager(getActivity(), 2));
        classcifyAdapter = new UpLoadToTBClasscifyAdapter(shopCatandSuBeanList,uploadToTBActivity);
        classcifyAdapter.setPageLoading(true);
        //设置间隔
        HashMap<String,Integer> spaceRecycler = new HashMap<>();
        spaceRecycler.put("top_decoration",0);
        spaceRecycler.put("bottom_decoration", DensityUtil.dip2px(getActivity(),5));
        spaceRecycler.put("left_decoration",0);
        spaceRecycler.put("right_decoration",0);
        rl_goodsclasscify.addItemDecoration(new RecyclerviewSpaceItemDecotation(spaceRecycler));
        rl_goodsclasscify.setAdapter(classcifyAdapter);
        classcifyAdapter.setOnItemClickListener(new UpLoadToTBClasscifyAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // Taps are only logged. The selection itself is kept by the adapter and read back
                // through getPressItem on confirm.
                LogUtils.e("点击条目:" + position);
            }

            @Override
            public void onSectionClick(View view, int position)
            {
                LogUtils.e("点击组目:" + position);
            }
        });
        // Only pull-to-refresh is used; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                if(mToken != null){
                    // Refresh sends the update request, whose reply arrives as case 732.
                    netHelper.updateTbShopcat(mToken);
                }
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadRefresh(UploadRefreshModeEvent event)
    {
        if(event.isUploadRefresh()){
            // autoRefresh starts the refresh animation and fires the listener above, so a true
            // event leads to the update request.
            refreshLayout.autoRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginBackResult(LoginCancleEvent event){
        LogUtils.e("登陆返回");
        // Stored for onResume, which runs when this page comes back after the login screen closes.
        this.isCancle = event.getLoginBackResult().isLoginCancle();
        this.isLogin = event.getLoginBackResult().isLoginSuccess();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Cancel is checked first and closes the page without querying.
        if(isCancle){
            isCancle = false;
            uploadToTBActivity.backToLast();
        }else{
            if(isLogin){
                // A null netHelper means initView has not run. isLogin then stays set, and the
                // check repeats on the next resume.
                if(netHelper != null){
                    isLogin = false;
                    if(mToken != null){
                        try
                        {
                            netHelper.selTbShopcat(mToken);

                        } catch (UnsupportedEncodingException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The guard skips unregistering when registration in initView never happened.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResult(int what, Object obj)
    {
        // Unlike the freight template page, the refresh layout is null-checked before its
        // indicator is stopped.
        if(refreshLayout != null){
            if(refreshLayout.isShown()){
                refreshLayout.finishRefresh();
            }
        }
        switch (what){
            //查询
            case 644:
                SelTbShopcatResponse selShopCatResponse = (SelTbShopcatResponse) obj;
                if (selShopCatResponse.isSuccess())
                {
                    if(classcifyAdapter != null){
                        classcifyAdapter.setPageLoading(false);
                        // The returned list replaces the field, so confirm positions index the
                        // same data the adapter was just given.
                        shopCatandSuBeanList = classcifyAdapter.getClasscifyData(selShopCatResponse.getShopcats());
                        classcifyAdapter.notifyDataSetChanged();
                    }
                } else
                {
                    // Code "3" opens the login screen. The result returns through LoginCancleEvent
                    // and onResume.
                    if (selShopCatResponse.getCode() != null && selShopCatResponse.getCode().equals("3"))
                    {
                        LogUtils.e("当前code值为:" + selShopCatResponse.getCode());
                        Intent intent = new Intent();
                        intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                        startActivity(intent);
                    }else{
                        if((selShopCatResponse.getException() != null) && (selShopCatResponse.getException().getErrMsg() != null)){
                            if(uploadToTBActivity.isStateEnable()){
                                // The error dialog is shown only when isStateEnable is true. Here
                                // it uses this fragment's own fragment manager, not the
                                // activity's.
                                CommonRemindShowUtil.ShowCommonRemind(selShopCatResponse.getException().getErrMsg(), getFragmentManager(), 1, null);
                            }
                        }
                    }
                }
                break;
            //更新
            case 732:
                UpdateTbShopcatResponse updateShopCatResponse = (UpdateTbShopcatResponse)obj;
                if(updateShopCatResponse.isSuccess()){
                    if(classcifyAdapter != null){
                        classcifyAdapter.setPageLoading(false);
                        // The update reply is handled the same way as the query reply.
                        shopCatandSuBeanList = classcifyAdapter.getClasscifyData(updateShopCatResponse.getShopcats());
                        classcifyAdapter.notifyDataSetChanged();
                    }
                }else{
                    if (updateShopCatResponse.getCode() != null && updateShopCatResponse.getCode().equals("3"))
                    {
                        LogUtils.e("当前code值为:" + updateShopCatResponse.getCode());
                        Intent intent = new Intent();
                        intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                        startActivity(intent);
                    }else{
                        if((updateShopCatResponse.getException() != null) && (updateShopCatResponse.getException().getErrMsg() != null)){
                            if(uploadToTBActivity.isStateEnable()){
                                CommonRemindShowUtil.ShowCommonRemind(updateShopCatResponse.getException().getErrMsg(), getFragmentManager(), 1, null);
                            }
                        }
                    }
                }
        }
    }
    @Override
    public void onNetError(int what, Throwable e)
    {
        // A network error only stops the refresh indicator. No message is shown and the loading
        // state stays on.
        if(refreshLayout != null){
            if(refreshLayout.isShown()){
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void uApp_EventStatisticStart()
    {

    }

    @Override
    public void uApp_EventStatisticEnd()
    {
    }

}
