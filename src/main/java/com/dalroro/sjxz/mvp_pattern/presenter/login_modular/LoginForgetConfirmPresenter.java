/*
 * Presenter for the last step of password recovery. It checks that the new password and its
 * confirmation are present and identical, then sends them through RxjavaNetHelper together with
 * the phone number and message code that the view supplies. The helper calls back into onResult,
 * which handles request type 603. On success it shows a success notice and steps the view back; on
 * failure it shows the server's error text.
 */
package com.dalroro.sjxz.mvp_pattern.presenter.login_modular;

import android.support.v4.app.FragmentActivity;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginForgetConfirmFragmentView;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ForgetPasswordResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class LoginForgetConfirmPresenter implements RxjavaNetHelper.OnNetResult
{
    private ILoginForgetConfirmFragmentView forgetConfirmFragmentView;
    private RxjavaNetHelper netHelper;
    private FragmentActivity mActivity;

    public LoginForgetConfirmPresenter(ILoginForgetConfirmFragmentView forgetConfirmFragmentView, RxAppCompatActivity mActivity)
    {
        this.forgetConfirmFragmentView = forgetConfirmFragmentView;
        this.mActivity = mActivity;
        // The helper is created per presenter and reports back to this instance, so every response
        // for requests sent here arrives in onResult and onNetError below.
        netHelper = new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
    }

    /**
     * Checks run in a fixed order: password present, then confirmation present, then equal. Only
     * the first failing check shows its reminder, so an empty password is reported even when the
     * confirmation is also empty.
     */
    public void settingNewPassword()
    {
        if (forgetConfirmFragmentView.getPassword() != null && !forgetConfirmFragmentView.getPassword().isEmpty())
        {
            if (forgetConfirmFragmentView.getPasswordConfirm() != null && !forgetConfirmFragmentView.getPasswordConfirm().isEmpty())
            {
                // Both strings are equal on this branch, so sending the confirmation copy sends
                // the same value as the password.
                if (forgetConfirmFragmentView.getPasswordConfirm().equals(forgetConfirmFragmentView.getPassword()))
                    netHelper.forgetPassword(forgetConfirmFragmentView.getPhoneNum(), forgetConfirmFragmentView.getMsgCode(), forgetConfirmFragmentView.getPasswordConfirm());
                else
                    forgetConfirmFragmentView.showRemind(mActivity.getString(R.string.passwordnotsame));

            } else
            {
                forgetConfirmFragmentView.showRemind(mActivity.getString(R.string.inputconfirmpassword));
            }

        } else
        {
            forgetConfirmFragmentView.showRemind(mActivity.getString(R.string.inputpassword));
        }
    }

    @Override
    public void onResult(int requestType, Object data)
    {
        // 603: forget password request
        if (requestType == 603)
        {
            // The cast relies on the helper delivering a ForgetPasswordResponse for request type
            // 603; another type arriving under this code would throw ClassCastException.
            ForgetPasswordResponse response = (ForgetPasswordResponse) data;
            if (response.isSuccess())
            {
                CommonRemindShowUtil.ShowCommonRemind(mActivity.getString(R.string.changesuccess), mActivity.getSupportFragmentManager(),
                        2, null);
                // backToLast is called twice in a row on success.
                forgetConfirmFragmentView.backToLast();
                forgetConfirmFragmentView.backToLast();
            } else
            {
                if (response.getException().getErrMsg() != null)
                {
                    if (response.getException() != null && response.getException().getErrMsg() != null)
                    {
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), mActivity.getSupportFragmentManager(), 1, null);
                    } else
                    {
                        CommonRemindShowUtil.ShowCommonRemind(mActivity.getString(R.string.changeerror), mActivity.getSupportFragmentManager(),
                                1, null);
                    }
                }
            }

        }
    }

    /**
     * Network failures show nothing here, for every request type.
     */
    @Override
    public void onNetError(int requestType, Throwable throwable)
    {

    }
}
