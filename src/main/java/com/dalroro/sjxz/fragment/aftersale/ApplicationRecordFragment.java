/*
 * Shows the records of one after-sale refund application. The refund id comes in through the
 * fragment arguments. initView sets up the title bar, creates the network helper, reads the stored
 * token and attaches the adapter, then sends the refund-log request. The helper calls back into
 * onResult or onNetError with a request code. A result with code 694 is formatted into two summary
 * strings for the adapter, and its apply list is copied into the list the adapter shares. The host
 * activity is stored in onAttach and serves as context, title-bar link and back handler.
 */
package com.dalroro.sjxz.fragment.aftersale;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AfterSaleActivity;
import com.dalroro.sjxz.adpter.ApplicationRecordAdapter;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ApplyUserLog;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundLogResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.TokenFailUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录页面
 */

public class ApplicationRecordFragment extends BaseFragment implements View.OnClickListener,RxjavaNetHelper.OnNetResult{

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Key for the refund id inside the Bundle that getInstance stores as arguments; initView reads
     * it with getLong, which gives 0 if the key is absent.
     */
    public static final String REFUNDID ="refundid";
    // 退款记录请求的结果码
    private static final int Api_ALLGOODSLOGS = 694;
    private long refundId;
    private String childOrderSize;
    private String token;
    private ApplicationRecordAdapter mAdapter;
    /**
     * The adapter receives this same instance, so results are refilled in place and the adapter
     * sees them after notifyDataSetChanged.
     */
    private final List<ApplyUserLog> mList = new ArrayList<>();
    private RxjavaNetHelper netHelper;
    private AfterSaleActivity afterSaleActivity;

    public static ApplicationRecordFragment getInstance(Bundle mArg){
        ApplicationRecordFragment xfragment = new ApplicationRecordFragment();
        xfragment.setArguments(mArg);
        return xfragment;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_application_record;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to an activity other than
        // AfterSaleActivity.
        afterSaleActivity = (AfterSaleActivity)activity;
    }

    @Override
    public void initView() {
        // Without arguments refundId stays 0, and that 0 is still sent with the request.
        if(getArguments()!=null){
            refundId = getArguments().getLong(REFUNDID);
        }

        titleNavView.link(afterSaleActivity);
        titleNavView.setShowLeftImageView(0);
        titleNavView.setCenterTextView(R.string.application_record_title);
        titleNavView.setFragment(true);
        titleNavView.setClickCallback(new ClickCallback(){

            @Override
            public void onLeftClick() {
                // The left button pops back through the host activity, using this fragment's
                // FragmentManager.
                afterSaleActivity.backToLast(getFragmentManager());
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightImgClick() {

            }
        });
        netHelper= new RxjavaNetHelper(afterSaleActivity);
        // Routes every reply from this helper into onResult and onNetError below.
        netHelper.setOnNetResult(this);
        token = UserInfoHelper.getToken(afterSaleActivity);
        // The token is checked before the request is built from it.
        TokenFailUtils.isToken(afterSaleActivity,token);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ApplicationRecordAdapter(afterSaleActivity,mList);
        swipeTarget.setAdapter(mAdapter);
        // Runs last because a reply fills mList and calls mAdapter, which must already exist by
        // then.
        initData();
    }

    private void initData() {
        netHelper.getRefundLog(token,refundId,childOrderSize);
    }

    @Override
    public void onResult(int what, Object result) {
       if(what==Api_ALLGOODSLOGS){
           RefundLogResponse refundLogResponse = (RefundLogResponse) result;
           // The token check on the response runs before the success test, so it also runs for
           // failed responses.
           TokenFailUtils.isToken(afterSaleActivity,refundLogResponse.getException());
           // Nothing is shown on failure or once the fragment is no longer added (left with back),
           // since the getString calls below need the fragment's resources.
           if(refundLogResponse.isSuccess()&&isAdded()){
              // The after-goods count is turned into a String before formatting; the second string
              // adds the fail count and reason in place of cost and count.
              String mContentShow = getString(R.string.application_record_content2,refundLogResponse.getAfterSaleCost(),refundLogResponse.getChildOrderCode(),
                      refundLogResponse.getChildOrderColor(),refundLogResponse.getChildOrderSize(),String.valueOf(refundLogResponse.getAfterGoodsNum()));
               String mServiceContentShow = getString(R.string.application_record_content3,refundLogResponse.getChildOrderCode(),
                       refundLogResponse.getChildOrderColor(),refundLogResponse.getChildOrderSize(),refundLogResponse.getFailNum(),refundLogResponse.getFailReason());
               mAdapter.setmContentShow(mContentShow);
               mAdapter.setmServiceContentShow(mServiceContentShow);
               // Clearing first makes the new apply list replace the old rows, so a repeated reply
               // shows no duplicates.
               mList.clear();
               mList.addAll(refundLogResponse.getApplylist());
               mAdapter.notifyDataSetChanged();
           }
       }
    }

    @Override
    public void onNetError(int what, Throwable error) {
        // The same message is shown for every failed request, whatever its code, while the
        // fragment is still added.
        if(isAdded()){
            CommonRemindShowUtil.ShowCommonRemind(getString(R.string.requestfail),getFragmentManager(),3,null);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
