/*
 * Presenter for the first step of password recovery. getShortMsg validates the phone number,
 * disables the send button, starts the view's countdown and asks the server for a verification
 * code. When request type 601 succeeds, onResult stores the server's code value in mShortMsgCode.
 * SendShortMsg then hashes what the user typed and compares the result with that stored value. On
 * a match it opens the confirm page with the phone number and the typed code. A code can only
 * match after a successful 601 response, so the two public methods must be called in that order.
 */
package com.dalroro.sjxz.mvp_pattern.presenter.login_modular;

import android.app.Activity;
import android.os.Bundle;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginForgetPasswordFragmentView;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetPhoneMsgResponse;
import com.dalroro.sjxz.utils.EditTextJudgeUtils;
import com.dalroro.sjxz.utils.HttpRequestConstants;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class LoginForgetPasswordFragmentPresenter implements RxjavaNetHelper.OnNetResult
{
    private ILoginForgetPasswordFragmentView forgetPasswordFragmentView;
    private RxjavaNetHelper netHelper;
    private Activity mActivity;
    /**
     * Set only when a 601 response succeeds and stays null until then. A later successful response
     * overwrites it, so only the latest code is accepted.
     */
    private String mShortMsgCode;

    public LoginForgetPasswordFragmentPresenter(ILoginForgetPasswordFragmentView forgetPasswordFragmentView, RxAppCompatActivity mActivity)
    {
        this.forgetPasswordFragmentView = forgetPasswordFragmentView;
        this.mActivity = mActivity;
        netHelper = new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
    }

    public void getShortMsg()
    {
        // Empty or null input gets the "enter phone number" reminder; a non-empty string that
        // fails isMobileNum gets the "enter a correct number" reminder.
        if (forgetPasswordFragmentView.getPhoneNum() != null && !forgetPasswordFragmentView.getPhoneNum().isEmpty())
        {
            if (EditTextJudgeUtils.isMobileNum(forgetPasswordFragmentView.getPhoneNum()))
            {
                // The button is disabled and the countdown started before the request is sent,
                // whatever the request's outcome.
                forgetPasswordFragmentView.setButtonUnClickable();
                forgetPasswordFragmentView.startTimeCount();
                netHelper.getPhoneMsg(forgetPasswordFragmentView.getPhoneNum(), HttpRequestConstants.GETSHORTMSGCODE_FORGETPASSWORD);

            } else
            {
                forgetPasswordFragmentView.showRemind("请输入正确的手机号");
            }
        } else
        {
            forgetPasswordFragmentView.showRemind(mActivity.getString(R.string.pleaseinputphonenum));
        }
    }

    /**
     * Repeats the phone checks from getShortMsg, because the number may have been edited after the
     * code was requested.
     */
    public void SendShortMsg()
    {
        if (forgetPasswordFragmentView.getPhoneNum() != null && !forgetPasswordFragmentView.getPhoneNum().isEmpty())
        {
            if (EditTextJudgeUtils.isMobileNum(forgetPasswordFragmentView.getPhoneNum()))
            {
                if (forgetPasswordFragmentView.getShortMsg() != null && !forgetPasswordFragmentView.getShortMsg().isEmpty())
                {
                    // The typed code is converted with RequestBean.strTo16 and then MD5-hashed,
                    // and the result is compared with the stored server value. If no code has
                    // arrived yet, equals on the computed hash returns false against null, so the
                    // user sees the wrong-code reminder.
                    if (MD5util.md5Password(RequestBean.strTo16(forgetPasswordFragmentView.getShortMsg())).equals(mShortMsgCode))
                    {
                        Bundle bundle = new Bundle();
                        // The plain typed code is passed on, not the hash, so the next page
                        // receives exactly what the user entered.
                        bundle.putString("LOGINNAME", forgetPasswordFragmentView.getPhoneNum());
                        bundle.putString("SHORTMSGCODE", forgetPasswordFragmentView.getShortMsg());
                        forgetPasswordFragmentView.jumpToConfirmPage(bundle);
                    } else
                    {
                        forgetPasswordFragmentView.showRemind(mActivity.getString(R.string.shortmsgcodeerror));
                    }
                } else
                {
                    forgetPasswordFragmentView.showRemind(mActivity.getString(R.string.pleaseinputshortmsgcode));
                }

            } else
            {
                forgetPasswordFragmentView.showRemind("请输入正确的手机号");
            }
        } else
        {
            forgetPasswordFragmentView.showRemind(mActivity.getString(R.string.pleaseinputphonenum));
        }
    }


    @Override
    public void onResult(int requestType, Object data)
    {
        // 601: short message code request
        if (requestType == 601)
        {
            // The cast relies on the helper delivering a GetPhoneMsgResponse for request type 601.
            GetPhoneMsgResponse response = (GetPhoneMsgResponse) data;
            if (response.isSuccess())
            {
                mShortMsgCode = response.getMsgCode();
            }
        }
    }

    /**
     * Failures leave mShortMsgCode unchanged and show nothing.
     */
    @Override
    public void onNetError(int requestType, Throwable throwable)
    {
    }
}
