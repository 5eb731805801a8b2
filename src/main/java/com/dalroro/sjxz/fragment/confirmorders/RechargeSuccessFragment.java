/*
 * Shows the result of a recharge. The pay mode and amount come from the "PAYMODE" and "AMOUNTPAY"
 * string arguments. The back row pops the activity's fragment back stack, and the complete button
 * finishes the host activity.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseFragment;

/**
 * Description:充值结果详情
 */

public class RechargeSuccessFragment extends BaseFragment{

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_rechargesuccess_account)
    TextView tv_rechargesuccess_account;
    @BindView(R.id.tv_rechargesuccess_mode)
    TextView tv_rechargesuccess_mode;
    @BindView(R.id.tv_rechargesuccess_complete)
    TextView tv_rechargesuccess_complete;

    private Activity mActivity;

    /**
     * Each call returns a new instance holding the given bundle as its arguments.
     */
    public static synchronized RechargeSuccessFragment getInstance(Bundle bundle){
        RechargeSuccessFragment rechargeSuccessFragment=new RechargeSuccessFragment();
        rechargeSuccessFragment.setArguments(bundle);
        return rechargeSuccessFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity=activity;
    }

    @Override
    public void initView() {
        rl_back.setOnClickListener(view -> {
            // Uses the activity's framework FragmentManager; when its back stack is empty, the tap
            // does nothing.
            if (mActivity.getFragmentManager().getBackStackEntryCount()>0) {
                mActivity.getFragmentManager().popBackStack();
            }
        });

        Bundle bundle=getArguments();
        // Without arguments, both text views keep their layout text. A missing key passes null to
        // setText, which shows empty text.
        if(bundle!=null){
            tv_rechargesuccess_mode.setText(bundle.getString("PAYMODE"));
            tv_rechargesuccess_account.setText(bundle.getString("AMOUNTPAY"));
        }
        tv_rechargesuccess_complete.setOnClickListener(view -> {
            // Finishes the whole host activity, not just this fragment.
            mActivity.finish();
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rechargesuccess;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
