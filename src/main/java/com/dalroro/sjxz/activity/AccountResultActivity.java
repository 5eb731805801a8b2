/*
 * Shows the outcome screen after a recharge or a withdrawal. initView reads the intent extras
 * once. When the extra is "pull_cash", it relabels the shared layout and reveals the
 * withdrawal-only rows. Otherwise it only changes the title, so the layout's defaults serve as the
 * recharge view. The single button just closes the screen.
 */
package com.dalroro.sjxz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;

/**
 *  充值/提现操作结果页面
 */
public class AccountResultActivity extends BaseActivity  {

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.account_result_succ_iv)
    ImageView accountResultSuccIv;
    @BindView(R.id.account_number_tv)
    TextView accountNumberTv;
    @BindView(R.id.account_mode_tv)
    TextView accountModeTv;
    @BindView(R.id.account_number_title_tv)
    TextView accountNumberTitleTv;
    @BindView(R.id.account_mode_title_tv)
    TextView accountModeTitleTv;
    @BindView(R.id.account_result_tv)
    TextView accountResultTv;
    @BindView(R.id.account_result_pull_cash_tip_tv)
    TextView accountResultPullCashTipTv;
    @BindView(R.id.account_alipay_title_tv)
    TextView accountAlipayTitleTv;
    @BindView(R.id.account_alipay_tv)
    TextView accountAlipayTv;
    /**
     * Intent extra keys: ACCOUNT_RESULT carries the mode tag, and ACCOUNT_ALIPAY carries the
     * account text shown in the withdrawal rows.
     */
    public static final String ACCOUNT_RESULT="account_result";
    public static final String ACCOUNT_ALIPAY="account_alipay";

    @Override
    public int getLayout() {
        return R.layout.activity_account_result;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }
    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        String pullCashTag=getIntent().getStringExtra(ACCOUNT_RESULT);
        String alipayAccount=getIntent().getStringExtra(ACCOUNT_ALIPAY);
        setWindowStatusBarColor(R.color.transparent);
        titleNavView.link(this);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        // Only the exact tag "pull_cash" selects withdrawal mode. A missing or any other value
        // falls through to the recharge branch, which leaves the tip and Alipay rows in their
        // layout visibility.
        if (pullCashTag!=null&&pullCashTag.equals("pull_cash")){//说明是提现结果
            titleNavView.setCenterTextView(R.string.pull_cash_result_title);
            accountNumberTitleTv.setText(R.string.account_result_pull_cash_money_number_title);
            accountModeTitleTv.setText(R.string.account_result_pull_cash_model_title);
            accountResultTv.setText(R.string.account_result_pull_cash_succ);
            accountResultPullCashTipTv.setVisibility(View.VISIBLE);
            accountAlipayTitleTv.setVisibility(View.VISIBLE);
            accountAlipayTv.setVisibility(View.VISIBLE);
            accountAlipayTv.setText(alipayAccount);
        }else {//纯充值结果
            titleNavView.setCenterTextView(R.string.recharge_result_title);
        }
        // The amount comes from the separate "AMOUNTPAY" extra. When that extra is absent, the
        // ACCOUNT_ALIPAY value is placed into the amount text instead.
        String amountPay=getIntent().getStringExtra("AMOUNTPAY");
        if (amountPay==null){
            amountPay=alipayAccount;
        }
        accountNumberTv.setText(getString(R.string.recharge_money,amountPay));
    }


    /**
     * Bound by the generated binding class through a debounced listener; finishing returns to
     * whichever screen launched this one.
     */
    @OnClick(R.id.recharge_account_submit_recharge_tv)
    public void onViewClicked() {
        finish();
    }
}
