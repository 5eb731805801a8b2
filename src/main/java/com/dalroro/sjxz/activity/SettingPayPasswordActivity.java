/*
 * Drives the code step of the pay-password flow. initView asks the server for the user's profile
 * with the stored token, and the reply fills the bound phone, which is shown masked. The obtain
 * button sends an SMS code request for that phone and stays disabled until a reply or a network
 * error arrives. A successful reply also carries the value mRightCode that the entered code is
 * checked against. A matching code starts the second step for a result; only when that step
 * returns REQUESTCODE as its result code does this screen finish and, in onDestroy, post the
 * success event.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.event.message.SelectAttrAddEvent;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AboutMeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetPhoneMsgResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.EditTextJudgeUtils;
import com.dalroro.sjxz.utils.HttpRequestConstants;
import com.dalroro.sjxz.utils.TokenFailUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * First step of setting or resetting the pay password: the SMS code sent to the bound phone.
 * A code that matches opens SettingPayPassword2Activity with it in the CODE extra; when that
 * step reports REQUESTCODE the password is set and this screen closes too; once it is gone, the
 * screen below it (started again) hears "settingPayPwdSucc".
 */
public class SettingPayPasswordActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.obtain_code_tv)
    TextView obtainCodeTv;

    /**
     * Created in initView; it answers through onResult and onNetError on this activity.
     */
    private RxjavaNetHelper rxjavaNetHelper;
    private String token;
    /**
     * Null until the profile reply succeeds; the obtain button checks it before any SMS request.
     */
    private String mPhoneNumber;
    /**
     * Set by each successful SMS reply, so a second send replaces the expected value. It is null
     * before the first send, and no entered code can match then.
     */
    private String mRightCode;
    /**
     * Set only by the second step's success, so onDestroy posts the event for this path and not
     * for a back press.
     */
    private boolean mPwdSet;

    @Override
    public int getLayout() {
        return R.layout.activity_setting_pay_password;
    }

    @Override
    public boolean isNeedTouchListen() {
        // False keeps BaseActivity from hiding the keyboard on touches outside the code field.
        return false;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        rxjavaNetHelper = new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);
        titleNavView.link(this);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        titleNavView.setCenterTextView(R.string.setting_pay_password_title);
        token = UserInfoHelper.getToken(this);
        TokenFailUtils.isToken(this, token);
        // The phone is not known locally; it arrives with this profile request.
        rxjavaNetHelper.aboutMe(token);
    }

    @OnClick({R.id.obtain_code_tv, R.id.setting_pay_password_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.obtain_code_tv:
                if (EditTextJudgeUtils.isMobileNum(mPhoneNumber)) {
                    rxjavaNetHelper.getPhoneMsg(mPhoneNumber, HttpRequestConstants.GETSHORTMSGCODE_SETTING_PAY_PASSWORD);
                    // Disabled so that further taps cannot start another request while one is
                    // pending; onResult and onNetError enable it again.
                    obtainCodeTv.setEnabled(false);
                } else {
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_enter_correct_phone), getSupportFragmentManager(), 3, null);
                }
                break;
            case R.id.setting_pay_password_tv:
                String code = codeEt.getText().toString().trim();
                // The text is trimmed first, so a code of only spaces counts as empty.
                if (code.equals("")) {
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_enter_code), getSupportFragmentManager(), 3, null);
                } else if (!MD5util.md5Password(RequestBean.strTo16(code)).equals(mRightCode)) {
                    CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_enter_correct_code), getSupportFragmentManager(), 3, null);
                } else {
                    Intent intent = new Intent(this, SettingPayPassword2Activity.class);
                    // The plain entered code goes on to the second step, not the hashed one.
                    intent.putExtra(SettingPayPassword2Activity.CODE, code);
                    startActivityForResult(intent, SettingPayPassword2Activity.REQUESTCODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is compared; the second step reports success by
        // returning REQUESTCODE as its result.
        if (resultCode == SettingPayPassword2Activity.REQUESTCODE) {
            mPwdSet = true;
            // mPwdSet must be set before finish so that onDestroy sees it.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPwdSet) {
            EventBus.getDefault().post(new SelectAttrAddEvent("settingPayPwdSucc"));
        }
    }

    @Override
    public void onResult(int requestCode, Object object) {
        // 605 is handled as the profile reply and 601 as the SMS reply; other codes are ignored.
        if (requestCode == 605) {
            AboutMeResponse aboutMeResponse = (AboutMeResponse) object;
            // The token check runs on every profile reply, failed ones included.
            TokenFailUtils.isToken(this, aboutMeResponse.getException());
            if (aboutMeResponse.isSuccess()) {
                // A failed reply leaves the phone unset and the shown text unchanged.
                mPhoneNumber = aboutMeResponse.getPhoneBind();
                phoneTv.setText(EditTextJudgeUtils.showPhoneStar(mPhoneNumber));
            }
        } else if (requestCode == 601) {
            GetPhoneMsgResponse getPhoneMsgResponse = (GetPhoneMsgResponse) object;
            // Enabled on every SMS reply, successful or not, so the user can ask again.
            obtainCodeTv.setEnabled(true);
            if (getPhoneMsgResponse.isSuccess()) {
                CommonRemindShowUtil.ShowCommonRemind(getString(R.string.add_alipay_send_code_succ), getSupportFragmentManager(), 2, null);
                mRightCode = getPhoneMsgResponse.getMsgCode();
                // The button changes to the resend label only after a successful send.
                obtainCodeTv.setText(R.string.add_alipay_send_code_again);
            }
        }
    }

    @Override
    public void onNetError(int requestCode, Throwable throwable) {
        // Any failed request, the profile one included, re-enables the obtain button and shows the
        // same failure message.
        obtainCodeTv.setEnabled(true);
        CommonRemindShowUtil.ShowCommonRemind(getString(R.string.requestfail), getSupportFragmentManager(), 3, null);
    }

    @Override
    public void uApp_EventStatisticStart() {
    }

    @Override
    public void uApp_EventStatisticEnd() {
    }
}
