/*
 * Lets the user withdraw a balance to a bound Alipay account. initView reads the balance and the
 * pay-password flag from the launching Intent, builds the account popup and requests the page
 * info, and onResume reloads the account list each time the screen returns. Every network reply
 * arrives in onResult, keyed by request code, and fills the limit tip, the account list or the
 * actual-amount text, or opens the result screen once a withdrawal succeeds. Submit checks the
 * account, the amount and the balance, then opens either pay-password setup or the password
 * dialog. The withdrawal is posted from onMessageEvent, which only receives events between onStart
 * and onStop.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.PullCashAlipayAccountAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.CommonPopupWindow;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.event.message.SelectAttrAddEvent;
import com.dalroro.sjxz.filter.CashierInputFilter;
import com.dalroro.sjxz.fragment.dialogfragment.XzPayPasswordDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.UserAlipayBind;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AliPayAccountListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RealWithDrawMonyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.WithDrawPageInfoResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.TokenFailUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 提现至 页面
 */

public class PullCashActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks, RxjavaNetHelper.OnNetResult {

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.cash_type_tv)
    TextView cashTypeTv;
    @BindView(R.id.cash_account_number_tv)
    EditText cashAccountNumberTv;
    @BindView(R.id.cash_account_agree_cb)
    CheckBox cashAccountAgreeCb;
    @BindView(R.id.cash_account_submit_cash_tv)
    TextView cashAccountSubmitCashTv;
    @BindView(R.id.cash_account_ps_tv)
    TextView cashAccountPsTv;//显示 累计免费提现次数 和 次数上限
    @BindView(R.id.cash_account_actual_number_tv)
    TextView cashAccountActualNumberTv;//实际提现的钱
    @BindView(R.id.activity_parent)
    ConstraintLayout activityParent;

    /**
     * Bottom popup listing the bound accounts; it is created once in initPopupWindow and shown
     * from the cash_type_tv click.
     */
    private CommonPopupWindow window;
    /**
     * Shared with mAdapter. onResult clears and refills it in place so the adapter keeps the same
     * reference, and its size decides whether the account row opens the add-account screen or the
     * popup.
     */
    private List<UserAlipayBind> mList;
    private RxjavaNetHelper rxjavaNetHelper;
    private String token;
    /**
     * Upper bound handed to CashierInputFilter for the amount field.
     */
    private static final int MAX_VALUE = 500;
    /**
     * Assigned inside the popup's initView, so it exists only after initPopupWindow has run;
     * submit and onMessageEvent read the chosen account id from it.
     */
    private PullCashAlipayAccountAdapter mAdapter;
    /**
     * Balance passed in by the caller as text; submit compares the entered amount against it with
     * Double.valueOf.
     */
    private String mAccountMoney;
    /**
     * 0 means no pay password, so submit offers the setup screen instead of the password dialog; a
     * settingPayPwdSucc event sets it to 1.
     */
    private int isPayPwd;//是否设置了支付密码
    /**
     * Intent extra keys a caller uses to supply the balance and the pay-password flag that
     * initView reads.
     */
    public static final String ACCOUNT_MONEY = "account_money";
    public static final String IS_PAY_PWD = "is_pay_pwd";

    @Override
    public int getLayout() {
        return R.layout.activity_pull_cash;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        // Both values come from the launching Intent; a missing pay-password extra defaults to 0,
        // meaning not set.
        mAccountMoney = getIntent().getStringExtra(ACCOUNT_MONEY);
        isPayPwd = getIntent().getIntExtra(IS_PAY_PWD, 0);
        titleNavView.link(this);
        titleNavView.setShowLeftImageView(0);
        titleNavView.setCenterTextView(R.string.cash_title);
        // Each request made through this helper reports back to onResult or onNetError on this
        // activity.
        rxjavaNetHelper = new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);
        token = UserInfoHelper.getToken(this);

        InputFilter[] filters = {new CashierInputFilter(MAX_VALUE)};
        cashAccountNumberTv.setFilters(filters);
        // Shows the tip with empty counts until the page-info reply fills them in.
        cashAccountPsTv.setText(getString(R.string.redpacket_tip, "", ""));
        mList = new ArrayList<>();
        // mAdapter is assigned through the popup's initView, and the list reply in onResult and
        // the submit click both use it.
        initPopupWindow();
        initData();
    }

    private void initData() {
        TokenFailUtils.isToken(this, token);
        // The reply handled as code 690 supplies the free-withdrawal count and the upper limit for
        // cashAccountPsTv.
        rxjavaNetHelper.getWithDrawPageInfo(token);//得到 wd提现
        // Each edit waits for 300 ms without further typing before the amount query is sent, so
        // typing 12.5 quickly sends one request for 12.5 rather than four.
        RxTextView.textChanges(cashAccountNumberTv).debounce(300, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).filter(s -> {
            // An empty field resets the actual-amount text and sends no request.
            if (TextUtils.isEmpty(s)) {
                cashAccountActualNumberTv.setText(R.string.redpacket_account_empty);
                return false;
            } else if (Double.valueOf(s.toString().trim()) <= 0) {
                return false;
            }
            return true;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // The reply arrives in onResult as code 691 and replaces the actual-amount text.
            rxjavaNetHelper.getRealWithDrawMony(token, s.toString().trim());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TokenFailUtils.isToken(this, token);
        // Reloaded on every resume, so an account added in AddAlipayAccountActivity appears when
        // the user comes back.
        rxjavaNetHelper.getAliPayAccountList(token);//获取支付宝账户信息
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    /**
     * Required by the permission-callback interface; neither permission callback does anything on
     * this screen.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onResult(int request, Object o) {
        // Dispatches on the request code that the helper passes back. Each branch casts to that
        // request's response type, passes the exception to TokenFailUtils, and shows the server's
        // error message only when one is present.
        switch (request) {
            case 686://获取支付宝账户列表
                AliPayAccountListResponse response = (AliPayAccountListResponse) o;
                TokenFailUtils.isToken(PullCashActivity.this, response.getException());
                if (response.isSuccess()) {
                    // Clearing and refilling the same list keeps the adapter bound to it;
                    // assigning a new list to mList would leave the adapter showing the old one.
                    mList.clear();
                    mList.addAll(response.getUserAlipayBinds());
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (response.getException() != null && !TextUtils.isEmpty(response.getException().getErrMsg())) {
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(),
                                getSupportFragmentManager(), 1, null);
                    }
                }
                break;
            case 690:
                WithDrawPageInfoResponse response1 = (WithDrawPageInfoResponse) o;
                TokenFailUtils.isToken(PullCashActivity.this, response1.getException());
                if (response1.isSuccess()) {
                    // The free count goes in as text and the upper limit as returned, filling the
                    // two placeholders that initView first set to empty strings.
                    cashAccountPsTv.setText(getString(R.string.redpacket_tip, String.valueOf(response1.getFreeWithdrawNum()), response1.getWithdrawUpperLimit()));
                } else {
                    if (response1.getException() != null && !TextUtils.isEmpty(response1.getException().getErrMsg())) {
                        CommonRemindShowUtil.ShowCommonRemind(response1.getException().getErrMsg(),
                                getSupportFragmentManager(), 1, null);
                    }
                }
                break;
            case 691:
                RealWithDrawMonyResponse response2 = (RealWithDrawMonyResponse) o;
                TokenFailUtils.isToken(PullCashActivity.this, response2.getException());
                if (response2.isSuccess()) {
                    // The amount actually received comes from the server; the screen does not
                    // compute it locally.
                    cashAccountActualNumberTv.setText(response2.getRealMony());
                } else {
                    if (response2.getException() != null && !TextUtils.isEmpty(response2.getException().getErrMsg())) {
                        CommonRemindShowUtil.ShowCommonRemind(response2.getException().getErrMsg(),
                                getSupportFragmentManager(), 1, null);
                    }
                }

                break;
            case 692:
                BaseResponse baseResponse = (BaseResponse) o;
                TokenFailUtils.isToken(PullCashActivity.this, baseResponse.getException());
                if (baseResponse.isSuccess()) {
                    // The screen finishes before the result activity starts, and the chosen
                    // account text and the entered amount are read from the views at this point.
                    finish();
                    Intent intent = new Intent(PullCashActivity.this, AccountResultActivity.class);
                    intent.putExtra("account_result", "pull_cash");
                    intent.putExtra("account_alipay", cashTypeTv.getText().toString().trim());
                    intent.putExtra("AMOUNTPAY", cashAccountNumberTv.getText().toString().trim());
                    startActivity(intent);
                } else {
                    if (baseResponse.getException() != null && !TextUtils.isEmpty(baseResponse.getException().getErrMsg())) {
                        CommonRemindShowUtil.ShowCommonRemind(baseResponse.getException().getErrMsg(),
                                getSupportFragmentManager(), 1, null);
                    }
                }
                break;
        }
    }


    @Override
    public void onNetError(int request, Throwable e) {
        // Any transport failure, whatever the request code, shows the same generic message.
        CommonRemindShowUtil.ShowCommonRemind(getString(R.string.requestfail), getSupportFragmentManager(),
                3, null);
    }

    @OnClick({R.id.cash_type_tv, R.id.cash_account_number_tv, R.id.cash_account_agree_cb, R.id.cash_account_submit_cash_tv, R.id.pay_protocol_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_type_tv:
                // With no bound accounts, the row opens the add-account screen, and onResume
                // reloads the list on return.
                if (mList.size() == 0) {
                    startActivity(new Intent(PullCashActivity.this, AddAlipayAccountActivity.class));
                } else {
                    window.getPopupWindow().setAnimationStyle(R.style.animTranslate);
                    RecyclerView mRecyclerView = window.getContentView().findViewById(R.id.swipe_target);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                    int height = outMetrics.heightPixels;
                    // Despite its name, this holds the list's measured height, which is 0 before
                    // the popup has been laid out.
                    int widthPopupWindow = mRecyclerView.getMeasuredHeight();
                    // On the first opening with more than 4 accounts, the height is still unknown,
                    // so the list is capped at 40% of the screen height; a 1920 px screen gives
                    // 768 px.
                    if (widthPopupWindow == 0 && mList.size() > 4) {//默认是0
                        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = (int) (height * 0.4);
                        mRecyclerView.setLayoutParams(layoutParams);
                    }

                    // On later openings, a measured list taller than 40% of the screen is clamped
                    // to that height.
                    if (widthPopupWindow > height * 0.4) {//当item 很多的时候 给 PopupWindow 一个 最大的高度
                        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = (int) (height * 0.4);
                        mRecyclerView.setLayoutParams(layoutParams);
                    }
                    window.showAtLocation(activityParent, Gravity.BOTTOM, 0, 0);
                    // Dims the activity to alpha 0.3 behind the popup; the popup's dismiss
                    // listener restores alpha 1.0 and clears the dim flag.
                    WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
                    wlBackground.alpha = 0.3f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(wlBackground);
                }
                break;
            case R.id.cash_account_number_tv:
                // Tapping the amount field moves the cursor to the end of the current text.
                cashAccountNumberTv.setSelection(cashAccountNumberTv.getText().toString().length());
                break;
            case R.id.cash_account_agree_cb:
                // Submit is clickable only while the agreement box is checked, and its background
                // switches to match.
                cashAccountSubmitCashTv.setClickable(cashAccountAgreeCb.isChecked());
                if (!cashAccountAgreeCb.isChecked()) cashAccountSubmitCashTv.setBackgroundResource(R.drawable.my_cash_disable_tv);
                else cashAccountSubmitCashTv.setBackgroundResource(R.drawable.pull_cash_tv_selector);
                break;
            case R.id.pay_protocol_tv:
                Intent intent = new Intent(PullCashActivity.this, TradeMarkRegisterActivity.class);
                intent.putExtra("loadpath", "https://m.shop.example/datas/payDeal.htm");
                intent.putExtra("catetitle", "示例支付协议");
                startActivity(intent);
                break;
            case R.id.cash_account_submit_cash_tv:
                String mCurrAlipayId = mAdapter.getmCurrAlipayId();
                String envelopeAmount = cashAccountNumberTv.getText().toString().trim();

                // The checks run in order: account chosen, amount entered, amount not above the
                // balance, and only the first failure is reported; with a balance of 100, an
                // amount of 150 shows the not-enough message.
                if (mCurrAlipayId == null || mCurrAlipayId.equals("")) {
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.redpacket_choose_alipay_account),
                            getSupportFragmentManager(), 3, null);
                } else if (envelopeAmount.length() == 0) {
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.redpacket_enter_money_number),
                            getSupportFragmentManager(), 3, null);
                    return;
                } else if (Double.valueOf(envelopeAmount) > Double.valueOf(mAccountMoney)) {
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.redpacket_account_no_enough),
                            getSupportFragmentManager(), 3, null);
                } else {
                    // Without a pay password, the reminder's callback opens the setup screen;
                    // otherwise the password dialog opens, and the withdrawal is posted from
                    // onMessageEvent.
                    if (isPayPwd == 0) {
                        CommonRemindShowUtil.ShowCommonRemind(getString(R.string.redpacket_account_no_pay_pwd), getSupportFragmentManager(),
                                3, () -> {
                                    startActivity(new Intent(PullCashActivity.this, SettingPayPasswordActivity.class));
                                });
                    } else {
                        showPasswordDialog();
                    }
                }
                break;
        }
    }

    /**
     * Public entry for closing the account popup, which fires the dismiss listener that removes
     * the dim.
     */
    public void dissPopupWindow() {
        window.getPopupWindow().dismiss();
    }

    /**
     * 初始化 popupwindow
     */
    private void initPopupWindow() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        window = new CommonPopupWindow(this, R.layout.popup_pull_cash_alipay_account,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

            @Override
            protected void initView() {
                RecyclerView mRecyclerView = getContentView().findViewById(R.id.swipe_target);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PullCashActivity.this);
                // Auto-measure lets the list wrap its content, so its measured height follows the
                // item count used by the 40% cap in onViewClicked.
                linearLayoutManager.setAutoMeasureEnabled(true);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                // The adapter wraps mList itself, so the in-place refill in onResult is what
                // updates it.
                mAdapter = new PullCashAlipayAccountAdapter(PullCashActivity.this, mList);
                mAdapter.setmAcitivity(PullCashActivity.this);
                mRecyclerView.setAdapter(mAdapter);
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full opacity and clears FLAG_DIM_BEHIND however the popup closes,
                // undoing the dim applied when it was shown.
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams wl = PullCashActivity.this.getWindow().getAttributes();
                    wl.alpha = 1.0f;
                    PullCashActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    PullCashActivity.this.getWindow().setAttributes(wl);
                });
            }
        };
    }

    /**
     * Shows the given text in the account row; that text is later sent to the result screen as
     * account_alipay.
     */
    public void setAlipayAccount(String AlipayId) {
        cashTypeTv.setText(AlipayId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the screen is stopped
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectAttrAddEvent event) {
        if (event != null && event.getMessage() != null) {
            if (event.getMessage().equals("gotoSettingPayPassword")) {
                startActivity(new Intent(PullCashActivity.this, SettingPayPasswordActivity.class));
            } else if (event.getMessage().equals("settingPayPwdSucc")) {
                isPayPwd = 1;
            } else {
                if (mAdapter.getmCurrAlipayId() != null) {
                    // The account id is parsed as a long, so it must be numeric text; the reply
                    // arrives as code 692.
                    rxjavaNetHelper.postWithDraw(token, Long.parseLong(mAdapter.getmCurrAlipayId()),
                            cashAccountNumberTv.getText().toString().trim(), event.getMessage());
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so the subscription lasts only while the
        // activity is started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 展示输入密码页面
     */
    private void showPasswordDialog() {
        Bundle bundle = new Bundle();
        // The amount is passed to the dialog under the AMOUNTPAY key.
        bundle.putString("AMOUNTPAY", cashAccountNumberTv.getText().toString().trim());
        XzPayPasswordDialogFragment.getInstance(bundle).show(getSupportFragmentManager(), "XZPAYPASSWORD");
    }
}
