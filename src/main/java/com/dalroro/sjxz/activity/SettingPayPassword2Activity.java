/*
 * Lets the user set a new payment password on a screen opened with a code passed in the "code"
 * extra. initView reads that code and the saved token, checks the token, and wires up two streams.
 * One stream enables and restyles the submit view only while both password fields hold text. The
 * other validates each click and posts the token, code and new password through RxjavaNetHelper.
 * The reply comes back in onResult, which on success shows a remind and, one second later,
 * finishes with result code REQUESTCODE.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.TokenFailUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

public class SettingPayPassword2Activity extends BaseActivity implements EasyPermissions.PermissionCallbacks, RxjavaNetHelper.OnNetResult {

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.setting_pay_new_password)
    EditText settingPayNewPassword;
    @BindView(R.id.setting_pay_again_password)
    EditText settingPayAgainPassword;
    @BindView(R.id.setting_pay_password_tv)
    TextView settingPayPasswordTv;

    private String token;
    private RxjavaNetHelper rxjavaNetHelper;
    private String mCode;
    /**
     * Used as the result code in setResult on success, not as a request code, so the caller must
     * compare it against the resultCode it receives.
     */
    public static final int REQUESTCODE = 101;
    public final static String CODE = "code";

    @Override
    public int getLayout() {
        return R.layout.activity_setting_pay_password2;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        // mCode is passed unchanged to postForgetXzPayPwd on submit.
        mCode = getIntent().getStringExtra(CODE);
        setWindowStatusBarColor(R.color.white);
        rxjavaNetHelper = new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);

        // The token is read once here; both the check in initData and every submit use this copy.
        token = UserInfoHelper.getToken(this);

        titleNavView.link(this);
        titleNavView.setShowLeftImageView(0);
        titleNavView.setCenterTextView(R.string.setting_pay_password_title2);


        initData();


        // combineLatest emits only after both fields have produced a value, and
        // RxTextView.textChanges emits the current text on subscription. The button state is
        // therefore set right away and again on every edit of either field. The first argument is
        // the new-password field, the second the confirmation field.
        Observable.combineLatest(RxTextView.textChanges(settingPayNewPassword), RxTextView.textChanges(settingPayAgainPassword), new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                boolean isOldEmpty = TextUtils.isEmpty(charSequence);
                boolean isNewPassEmpty = TextUtils.isEmpty(charSequence2);
                return (!isOldEmpty) && (!isNewPassEmpty);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    settingPayPasswordTv.setBackgroundResource(R.drawable.my_balance_recharge_tv);

                } else {
                    settingPayPasswordTv.setBackgroundResource(R.drawable.setting_pay_password_disable_tv);

                }
                // Enabling follows the same flag, so while either field is empty the view shows
                // the disabled background and ignores taps.
                RxView.enabled(settingPayPasswordTv).call(aBoolean);
            }
        });

        // throttleFirst passes the first tap and drops further taps for one second after it, so a
        // quick double tap posts only once.
        RxView.clicks(settingPayPasswordTv).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String newPass = settingPayNewPassword.getText().toString().trim();
                String againPass = settingPayAgainPassword.getText().toString().trim();
                // Both trimmed values must be at least six characters long and equal. "12345"
                // stops at the first check, "123456" against "123457" stops at the mismatch, and
                // only "123456" entered twice reaches the request. Surrounding spaces are trimmed
                // first, so " 123456 " counts as six characters.
                if (newPass.length() < 6) {
                    CommonRemindShowUtil.ShowCommonRemind("新支付密码长度在6到12位之间", getSupportFragmentManager(), 3, null);
                    return;
                }
                if (againPass.length() < 6) {
                    CommonRemindShowUtil.ShowCommonRemind("确认支付密码长度在6到12位之间", getSupportFragmentManager(), 3, null);
                    return;
                }
                if (!againPass.equals(newPass)) {
                    CommonRemindShowUtil.ShowCommonRemind("密码输入不一致", getSupportFragmentManager(), 3, null);

                    return;
                }
                rxjavaNetHelper.postForgetXzPayPwd(token, mCode, newPass);
            }
        });
    }


    private void initData(){
        // The stored token is checked once, before any request is made.
        TokenFailUtils.isToken(this,token);

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @OnClick(R.id.setting_pay_password_tv)
    public void onViewClicked() {
    }

    @Override
    public void onResult(int requestCode, Object result) {
        // 689 is the request code for postForgetXzPayPwd. A failure shows a request-failed remind
        // after the token check.
        if (requestCode == 689) {
            BaseResponse response = (BaseResponse) result;
            // The token check runs on every reply before success is examined.
            TokenFailUtils.isToken(this,response.getException());
            if(response.isSuccess()){
                CommonRemindShowUtil.ShowCommonRemind("支付密码设置成功", getSupportFragmentManager(), 2, null);

                // The one-second delay keeps the success remind on screen before the activity
                // closes.
                Observable.timer(1, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        setResult(REQUESTCODE);
                        finish();
                    }
                });
            } else {
                CommonRemindShowUtil.ShowCommonRemind(getString(R.string.requestfail), getSupportFragmentManager(), 3, null);
            }
        }
    }

    @Override
    public void onNetError(int errorCode, Throwable t) {
        // Transport failures show the same request-failed remind as an unsuccessful reply.
        CommonRemindShowUtil.ShowCommonRemind(getString(R.string.requestfail), getSupportFragmentManager(), 3, null);
    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }
}
