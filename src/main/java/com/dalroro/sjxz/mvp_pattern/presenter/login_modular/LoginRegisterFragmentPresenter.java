/*
 * Drives the phone-number registration screen: it checks the typed number, asks the server whether
 * it can register, and only then requests an SMS code. The constructor makes the presenter the
 * result listener of its RxjavaNetHelper, so every server reply comes back through onResult, which
 * picks the response type by its flag. The code returned by the server is kept in mShortMsgCode,
 * and SendShortMsg compares the user's entry against it before passing phone, code and invite code
 * on to the confirm page. selInviteActivityStatus separately decides whether the invite field is
 * shown.
 */
package com.dalroro.sjxz.mvp_pattern.presenter.login_modular;

import android.app.Activity;
import android.os.Bundle;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginRegisterFragmentView;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetPhoneMsgResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PhoneCanRegistResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelInviteActivityStatusResponse;
import com.dalroro.sjxz.utils.EditTextJudgeUtils;
import com.dalroro.sjxz.utils.HttpRequestConstants;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class LoginRegisterFragmentPresenter implements RxjavaNetHelper.OnNetResult {
    private ILoginRegisterFragmentView registerFragmentView = null;
    private Activity mActivity = null;
    private RxjavaNetHelper netHelper = null;

    //手机验证码
    private String mShortMsgCode = null;
    /**
     * Registering as the listener here is what routes the replies to phoneCanRegist, getPhoneMsg
     * and getSelInviteActivityStatus into onResult.
     */
    public LoginRegisterFragmentPresenter(ILoginRegisterFragmentView registerFragmentView, RxAppCompatActivity mActivity){
        this.registerFragmentView = registerFragmentView;
        this.mActivity = mActivity;
        netHelper  = new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
    }

    /**
     * Starts the register flow; when the number passes both checks, the SMS code is requested
     * later from onResult, only after the server says the number can register.
     */
    public void isPhoneNo() {
        if (registerFragmentView.getPhoneNum()==null||registerFragmentView.getPhoneNum().isEmpty()) {
            registerFragmentView.showRemind(mActivity.getString(R.string.pleaseinputphonenum));
            return;
        }
        if (!EditTextJudgeUtils.isMobileNum(registerFragmentView.getPhoneNum())) {
            registerFragmentView.showRemind("请输入正确的手机号");
            return;
        }
        //判断手机号是否可用
        netHelper.phoneCanRegist(registerFragmentView.getPhoneNum());
    }

    public void getShortMsg(){
        if (registerFragmentView.getPhoneNum()==null||registerFragmentView.getPhoneNum().isEmpty()) {
            registerFragmentView.showRemind(mActivity.getString(R.string.pleaseinputphonenum));
            return;
        }
        if (!EditTextJudgeUtils.isMobileNum(registerFragmentView.getPhoneNum())) {
            registerFragmentView.showRemind("请输入正确的手机号");
            return;
        }
        // The button is locked and the countdown started before the request goes out, whatever the
        // request's outcome.
        registerFragmentView.setButtonUnClickable();
        registerFragmentView.startTimeCount();
        netHelper.getPhoneMsg(registerFragmentView.getPhoneNum(), HttpRequestConstants.GETSHORTMSGCODE_REGISTER);
    }

    public void SendShortMsg() {
        if (registerFragmentView.getPhoneNum()==null||registerFragmentView.getPhoneNum().isEmpty()) {
            registerFragmentView.showRemind(mActivity.getString(R.string.pleaseinputphonenum));
            return;
        }
        if (!EditTextJudgeUtils.isMobileNum(registerFragmentView.getPhoneNum())) {
            registerFragmentView.showRemind("请输入正确的手机号");
            return;
        }
        if (registerFragmentView.getShortMsg() ==null||registerFragmentView.getShortMsg().isEmpty()) {
            registerFragmentView.showRemind(mActivity.getString(R.string.pleaseinputshortmsgcode));
            return;
        }
        // The entry is passed through strTo16 and then md5Password and must equal the stored code;
        // mShortMsgCode stays null until a successful code reply arrives, so a submit before then
        // fails equals(null) and shows the code-error reminder.
        if (!MD5util.md5Password((RequestBean.strTo16(registerFragmentView.getShortMsg()))).equals(mShortMsgCode)) {
            registerFragmentView.showRemind(mActivity.getString(R.string.shortmsgcodeerror));
            return;
        }
        // The confirm page receives the raw typed code under SHORTMSGCODE, not the hashed form
        // used in the check above; the invite code may be whatever the view returns, including
        // empty.
        Bundle bundle = new Bundle();
        bundle.putString("LOGINNAME", registerFragmentView.getPhoneNum());
        bundle.putString("SHORTMSGCODE", registerFragmentView.getShortMsg());
        bundle.putString("LOGININVITECODE",registerFragmentView.getInviteCode());
        registerFragmentView.jumpToConfirmPage(bundle);
    }
    public void selInviteActivityStatus( ) {
        netHelper.getSelInviteActivityStatus();
    }

    @Override
    public void onResult(int flag, Object data) {

        // Code reply: the code is stored only on success, so a failed request leaves any earlier
        // code in place.
        if (flag == 601){
            GetPhoneMsgResponse getPhoneMsgResponse = (GetPhoneMsgResponse) data;
            if (getPhoneMsgResponse.isSuccess())
                mShortMsgCode = getPhoneMsgResponse.getMsgCode();
        }else if (flag == 708){
            PhoneCanRegistResponse phoneCanRegistResponse = (PhoneCanRegistResponse) data;
            if (phoneCanRegistResponse.isSuccess()) {
                getShortMsg();
            }
            else
                registerFragmentView.showRemind(mActivity.getString(R.string.aleardyregist));
        }else if (flag == 709){
            SelInviteActivityStatusResponse selInviteActivityStatusResponse =  (SelInviteActivityStatusResponse) data;
            if (selInviteActivityStatusResponse.isSuccess()&& selInviteActivityStatusResponse.getFinished()==0){
                registerFragmentView.setInviteStatusShow();
            }

        }
    }

    @Override
    public void onNetError(int flag, Throwable e) {

    }
}
