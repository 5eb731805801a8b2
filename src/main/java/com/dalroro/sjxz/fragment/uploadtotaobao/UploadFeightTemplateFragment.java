/*
 * Shows a list of freight templates fetched with the stored user token, lets the user pick one,
 * and hands the choice back through EventBus before returning to the previous page. initView
 * builds the list, registers on EventBus and sends the first query. A pull-to-refresh or an
 * UploadRefreshModeEvent sends the update request instead. Both replies come back through
 * onResult, which refills mDatas in place and notifies the adapter. A failure with code "3" opens
 * the login screen; the LoginCancleEvent that follows sets two flags that onResume reads on
 * return, either leaving the page or querying again.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginToTbActivity;
import com.dalroro.sjxz.activity.UploadToTBActivity;
import com.dalroro.sjxz.adpter.UploadFeightTemplateAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.message.LoginCancleEvent;
import com.dalroro.sjxz.event.message.TemplateMessageEvent;
import com.dalroro.sjxz.event.message.UploadRefreshModeEvent;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbTemplate;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbTemplateResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpdateTbTemplateResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadFeightTemplateFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult
{
    /**
     * Host activity, set in onAttach. The cast means this fragment can only be attached to an
     * UploadToTBActivity; any other activity throws ClassCastException.
     */
    private UploadToTBActivity uploadToTBActivity;
    private UploadFeightTemplateAdapter templateAdapter;
    @BindView(R.id.rl_uploadfeighttemplate)
    RecyclerView rl_uploadfeighttemplate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RxjavaNetHelper netHelper;
    /**
     * The same list object is passed to the adapter, so onResult clears and refills it rather than
     * assigning a new list.
     */
    private ArrayList<AppTbTemplate> mDatas = new ArrayList<>();
    /**
     * Written by LoginBackResult and read once in onResume, which resets it to false so one login
     * return is acted on only once.
     */
    private boolean isCancle;
    private boolean isLogin;
    /**
     * Read once in initView. If no token is stored it stays null, and neither the query nor the
     * refresh request is ever sent.
     */
    private String mToken;

    /*
     * 创建实例
     * */
    public synchronized static UploadFeightTemplateFragment getInstance(Bundle args)
    {
        UploadFeightTemplateFragment fragment = new UploadFeightTemplateFragment();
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
        return R.layout.fragment_uploadfeighttemplate;
    }

    @Override
    public void initView()
    {
        // The adapter is created before the query is sent, so onResult has an adapter to update.
        initRecyclerview();
        // Registered here and removed in onDestroy; the two @Subscribe methods receive events only
        // between those calls.
        EventBus.getDefault().register(this);
        netHelper = new RxjavaNetHelper(uploadToTBActivity);
        netHelper.setOnNetResult(this);
        mToken = UserInfoHelper.getToken(uploadToTBActivity);
        if (mToken != null)
        {
            try
            {
                netHelper.selTbTemplate(mToken);

            } catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
    }

    /*
     * 初始化RecyclerView
     * */
    public void initRecyclerview()
    {
        rl_uploadfeighttemplate.setHasFixedSize(true);
        rl_uploadfeighttemplate.setLayoutManager(new LinearLayoutManager(getActivity()));
        templateAdapter = new UploadFeightTemplateAdapter(getActivity(),mDatas);
        // The adapter shows its loading state until a successful result in onResult turns it off.
        templateAdapter.setPageLoading(true);
        rl_uploadfeighttemplate.setAdapter(templateAdapter);
        templateAdapter.setOnItemClickListener(new UploadFeightTemplateAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // The chosen template is taken from mDatas by adapter position, so the list and
                // the adapter must stay in step.
                EventBus.getDefault().post(new TemplateMessageEvent(mDatas.get(position)));
                uploadToTBActivity.backToLast();
            }
        });
        // Only pull-to-refresh is used; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                if (mToken != null)
                {
                    // Refresh sends the update request, whose reply arrives as case 733, not the
                    // query sent at start.
                    netHelper.updateTbTemplate(mToken);
                }
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadRefresh(UploadRefreshModeEvent event)
    {
        if(event.isUploadRefresh()){
            // autoRefresh starts the refresh animation and fires the OnRefreshListener above, so a
            // true event ends in the update request.
            refreshLayout.autoRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginBackResult(LoginCancleEvent event)
    {
        LogUtils.e("登陆返回");
        // Both flags are stored now and acted on in onResume, when this page comes back to the
        // front after the login screen closes.
        this.isCancle = event.getLoginBackResult().isLoginCancle();
        this.isLogin = event.getLoginBackResult().isLoginSuccess();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Cancel is checked first: a cancelled login leaves the page without querying, even if
        // isLogin is also set.
        if (isCancle)
        {
            isCancle = false;
            uploadToTBActivity.backToLast();
        } else
        {
            if (isLogin)
            {
                // If netHelper is null, initView has not run yet, so isLogin stays true and the
                // check is repeated on the next resume.
                if (netHelper != null)
                {
                    isLogin = false;
                    if (mToken != null)
                    {
                        try
                        {
                            netHelper.selTbTemplate(mToken);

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
        // The guard avoids unregistering a subscriber that was never registered, for example when
        // initView did not run.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    //等待网络结果回调
    @Override
    public void onResult(int what, Object obj)
    {
        // The refresh indicator is stopped for both reply types before the reply is handled.
        if(refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
        switch (what){
            //查询
            case 643:
                SelTbTemplateResponse selTemplate = (SelTbTemplateResponse) obj;
                if (selTemplate.isSuccess())
                {
                    // Clearing and then adding keeps the adapter's list instance. For example, 3
                    // old rows and 5 new ones leave 5 rows.
                    if(mDatas.size() != 0){
                        mDatas.clear();
                    }
                    mDatas.addAll(selTemplate.getTemplates());
                    if(templateAdapter != null){
                        templateAdapter.setPageLoading(false);
                        templateAdapter.notifyDataSetChanged();
                    }
                } else
                {
                    // Code "3" opens the login screen. Its outcome comes back as LoginCancleEvent
                    // and is handled in onResume.
                    if (selTemplate.getCode() != null && selTemplate.getCode().equals("3"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                        startActivity(intent);
                    }else{
                        if((selTemplate.getException() != null) && (selTemplate.getException().getErrMsg() != null)){
                            // The error dialog is shown only when the activity reports
                            // isStateEnable, because it is attached through the activity's
                            // fragment manager.
                            if(uploadToTBActivity.isStateEnable()){
                                CommonRemindShowUtil.ShowCommonRemind(selTemplate.getException().getErrMsg(), uploadToTBActivity.getSupportFragmentManager(), 1, null);
                            }
                        }
                    }
                }
                break;
            //更新
            case 733:
                // The update reply is handled exactly like the query reply above.
                UpdateTbTemplateResponse updateTemplate = (UpdateTbTemplateResponse) obj;
                if (updateTemplate.isSuccess())
                {
                    if(mDatas.size() != 0){
                        mDatas.clear();
                    }
                    mDatas.addAll(updateTemplate.getTemplates());
                    if(templateAdapter != null){
                        templateAdapter.setPageLoading(false);
                        templateAdapter.notifyDataSetChanged();
                    }
                } else
                {
                    if (updateTemplate.getCode() != null && updateTemplate.getCode().equals("3"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(uploadToTBActivity, LoginToTbActivity.class);
                        startActivity(intent);
                    }else{
                        if((updateTemplate.getException() != null) && (updateTemplate.getException().getErrMsg() != null)){
                            if(uploadToTBActivity.isStateEnable()){
                                CommonRemindShowUtil.ShowCommonRemind(updateTemplate.getException().getErrMsg(), uploadToTBActivity.getSupportFragmentManager(), 1, null);
                            }
                        }
                    }
                }
                break;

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

    @Override
    public void onNetError(int what, Throwable e)
    {
        // A network error only stops the refresh indicator. No message is shown and the adapter's
        // loading state is left as it is.
        if(refreshLayout.isShown()){
            refreshLayout.finishRefresh();
        }
    }
}
