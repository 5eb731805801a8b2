/*
 * Shows the account balance and frozen amount and links to the recharge and cash-out screens.
 * initView first shows the balance passed in BALANCE_NUMBER with a frozen amount of 0.00. Each
 * onResume then requests the balance with the stored token, and onResult replaces both figures and
 * remembers whether a payment password exists. The cash-out click passes the latest balance and
 * that flag to PullCashActivity.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UserbalanceShowResponse;
import com.dalroro.sjxz.utils.TokenFailUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的余额
 */
public class MyBalanceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, RxjavaNetHelper
        .OnNetResult {

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.account_balance_number_tv)
    TextView accountBalanceNumberTv;
    private String token;
    public static final String BALANCE_NUMBER = "balance_number";//账号余额
    /**
     * Starts as the intent extra and is overwritten by each successful response; it is the value
     * the cash-out screen receives.
     */
    private String accountNumber;
    private RxjavaNetHelper rxjavaNetHelper;
    @BindView(R.id.mybalance_freezing_amount_tv)
    TextView mybalanceFreezingAmountTv;
    /**
     * Holds getHasPayPwd from the last successful response, 0 until one arrives.
     */
    private int isPayPwd;

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        rxjavaNetHelper = new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);
        token = UserInfoHelper.getToken(this);
        titleNavView.link(this);
        titleNavView.setShowLeftImageView(0);
        titleNavView.setCenterTextView(R.string.mybalance_title);
        accountNumber = getIntent().getStringExtra(BALANCE_NUMBER);
        // The length passed covers the whole text: for "12.50" the text "¥ 12.50" has 7
        // characters, 5 plus 2, so the large size covers the space and the number.
        accountBalanceNumberTv.setText(setStringBigSamll("¥ " + accountNumber, accountNumber.length() + 2));
        mybalanceFreezingAmountTv.setText(getString(R.string.mybalance_freezing_amount, "0.00"));
    }

    /**
     * Runs on every resume, so returning from recharge or cash-out refreshes the figures.
     */
    private void initData() {
        TokenFailUtils.isToken(this, token);
        rxjavaNetHelper.getUserbalanceShow(token);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_balance;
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
    public void onNetError(int requestCode, Throwable error) {

    }

    @Override
    public void onResult(int requestCode, Object response) {
        // Only responses with request code 693 are handled; other codes are ignored.
        if (requestCode == 693) {
            UserbalanceShowResponse response1 = (UserbalanceShowResponse) response;
            TokenFailUtils.isToken(this, response1.getException());
            if (response1.isSuccess()) {
                accountNumber = response1.getBalance();
                // Here the symbol has no space, so the end is length plus 1, e.g. "¥88.00" is 6
                // characters.
                accountBalanceNumberTv.setText(setStringBigSamll("¥" + response1.getBalance(), response1.getBalance().length() + 1));
                mybalanceFreezingAmountTv.setText(getString(R.string.mybalance_freezing_amount, response1.getBlockedMoney()));
                isPayPwd = response1.getHasPayPwd();
            }
        }
    }

    /**
     * Character 0, the currency sign, gets the sp_30 size and characters 1 up to length get sp_48;
     * length must not exceed ss.length(), or setSpan throws.
     */
    private Spannable setStringBigSamll(String ss, int length) {
        Spannable spannable = new SpannableString(ss);
        AbsoluteSizeSpan sizeSpanSmall = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_30));//设置字体大小
        spannable.setSpan(sizeSpanSmall, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpanBig = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_48));//设置字体大小
        spannable.setSpan(sizeSpanBig, 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @OnClick({R.id.my_balance_recharge_tv, R.id.my_balance_cash_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_balance_recharge_tv:
                startActivity(new Intent(MyBalanceActivity.this, RechargeActivity.class));
                break;
            case R.id.my_balance_cash_tv:
                Intent intent = new Intent(MyBalanceActivity.this, PullCashActivity.class);
                intent.putExtra("account_money", accountNumber);
                intent.putExtra("is_pay_pwd",isPayPwd);
                startActivity(intent);
                break;
        }
    }
}
