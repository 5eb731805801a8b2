/*
 * Presenter for the last registration step. It requires a password, then sends the phone number,
 * message code, password and invite code through RxjavaNetHelper. On a successful response of type
 * 602 it saves the returned user, posts LoginBackEvent(false) and finishes the activity; on
 * failure it shows the server's error text.
 */
package com.dalroro.sjxz.mvp_pattern.presenter.login_modular;

import android.support.v4.app.FragmentActivity;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.event.message.LoginBackEvent;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginRegisterConfirmFragmentView;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RegistResponse;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginRegisterConfirmPresenter implements RxjavaNetHelper.OnNetResult
{
    private ILoginRegisterConfirmFragmentView registerConfirmFragmentView;
    private RxjavaNetHelper netHelper;
    private FragmentActivity mActivity;

    public LoginRegisterConfirmPresenter(ILoginRegisterConfirmFragmentView registerConfirmFragmentView, RxAppCompatActivity mActivity)
    {
        this.registerConfirmFragmentView = registerConfirmFragmentView;
        netHelper = new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
        this.mActivity = mActivity;
    }

    /**
     * Only the password is checked here; the phone number, message code and invite code are passed
     * on exactly as the view returns them.
     */
    public void registerNewAccount()
    {
        if (registerConfirmFragmentView.getPassword() != null && !registerConfirmFragmentView.getPassword().isEmpty())
        {
            netHelper.regist(registerConfirmFragmentView.getPhoneNum(), registerConfirmFragmentView.getMsgCode(), registerConfirmFragmentView.getPassword(), registerConfirmFragmentView.getInviteCode());
        } else
        {
            registerConfirmFragmentView.showRemind(mActivity.getString(R.string.inputpassword));
        }
    }


    @Override
    public void onResult(int requestType, Object data)
    {
        // 602: register request
        if (requestType == 602)
        {
            // The cast relies on the helper delivering a RegistResponse for request type 602.
            RegistResponse response = (RegistResponse) data;
            if (response.isSuccess())
            {
                AppUser users = response.getUsers();
                // Saved as returned, with no null check, unlike the login presenter.
                registerConfirmFragmentView.saveUserInfo(users);

                EventBus.getDefault().post(new LoginBackEvent(false));
                mActivity.finish();
            } else
            {
                // Only a non-null server message is shown, so a failure without one shows nothing.
                if (response.getException().getErrMsg() != null)
                {
                    registerConfirmFragmentView.showRemind(response.getException().getErrMsg());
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
