/*
 * Handles login by SMS code. getPhoneMsg checks the typed phone number, requests a login-type code
 * and starts the view's countdown. loginForShortMsg checks the number and the typed code, then
 * sends both to the server as the login credential. The reply comes back through onResult, which
 * stores the user data in the view and reports success, or shows the server's error message.
 */
package com.dalroro.sjxz.mvp_pattern.presenter.login_modular;

import android.app.Activity;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginShortMsgAuthFragmentView;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;
import com.dalroro.sjxz.retrofit_netbean.responsebean.LoginResponse;
import com.dalroro.sjxz.utils.EditTextJudgeUtils;
import com.dalroro.sjxz.utils.HttpRequestConstants;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;

//短信验证登录
public class LoginShortMsgAuthFragmentPresenter implements RxjavaNetHelper.OnNetResult{
    private ILoginShortMsgAuthFragmentView shortMsgAuthFragmentView = null;
    private RxjavaNetHelper  netHelper = null;
    private Activity mActivity = null;
    /**
     * The presenter makes itself the helper's result listener, so replies from both requests
     * arrive in onResult.
     */
    public LoginShortMsgAuthFragmentPresenter(ILoginShortMsgAuthFragmentView shortMsgAuthFragmentView, RxAppCompatActivity mActivity){
        this.shortMsgAuthFragmentView = shortMsgAuthFragmentView;
        netHelper = new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
        this.mActivity = mActivity;
    }

    //获取短信验证
    public void getPhoneMsg(){
        if (shortMsgAuthFragmentView.getPhoneNum()==null||shortMsgAuthFragmentView.getPhoneNum().isEmpty()) {
            shortMsgAuthFragmentView.showRemind(mActivity.getString(R.string.pleaseinputphonenum));
            return;
        }
        if (!EditTextJudgeUtils.isMobileNum(shortMsgAuthFragmentView.getPhoneNum())) {
            shortMsgAuthFragmentView.showRemind("请输入正确的手机号");
            return;
        }
        // The request is sent before the countdown starts, and it uses the login code type, unlike
        // the register presenter, which uses GETSHORTMSGCODE_REGISTER.
        netHelper.getPhoneMsg(shortMsgAuthFragmentView.getPhoneNum(), HttpRequestConstants.GETSHORTMSGCODE_LOGIN);
        shortMsgAuthFragmentView.startTimeCount();
    }

    //短信验证登录
    public void loginForShortMsg() throws UnsupportedEncodingException {
        if (shortMsgAuthFragmentView.getPhoneNum()==null||shortMsgAuthFragmentView.getPhoneNum().isEmpty()) {
            shortMsgAuthFragmentView.showRemind(mActivity.getString(R.string.pleaseinputphonenum));
            return;
        }
        if (!EditTextJudgeUtils.isMobileNum(shortMsgAuthFragmentView.getPhoneNum())) {
            shortMsgAuthFragmentView.showRemind("请输入正确的手机号");
            return;
        }
        if (shortMsgAuthFragmentView.getShortMsg() ==null||shortMsgAuthFragmentView.getShortMsg().isEmpty()) {
            shortMsgAuthFragmentView.showRemind(mActivity.getString(R.string.pleaseinputshortmsgcode));
            return;
        }
        // No local comparison of the code is made here; the server checks the typed code as the
        // credential for the SMS login type.
        netHelper.loginForAccount(shortMsgAuthFragmentView.getPhoneNum(), shortMsgAuthFragmentView.getShortMsg(), HttpRequestConstants.LOGINTYPE_SHORTMSG);

    };



    @Override
    public void onResult(int flag, Object data) {
        // Only the login reply is handled; replies to the code request are ignored here.
        if (flag == 600){
            LoginResponse loginResponse = (LoginResponse)data;
            if (loginResponse.isSuccess()){
                AppUser users =  loginResponse.getUsers();
                // User data is saved before loginSuccess is called, so the view's success step can
                // already read the seller flag, nickname and token.
                shortMsgAuthFragmentView.saveUserInfo(users.getImSeller(),users.getUserNick(),users.getToken());
                shortMsgAuthFragmentView.loginSuccess();
            }else {
                shortMsgAuthFragmentView.showRemind(loginResponse.getException().getErrMsg());
            }

        }
    }

    @Override
    public void onNetError(int flag, Throwable e) {

    }
}
