/*
 * Presenter for the login screen, with two routes. Password login validates the fields and sends
 * an account login, answered as request type 600. WeChat login shows a loading state, fetches the
 * user's WeChat profile through ShareSDK, keeps it in userBean and sends a WeChat login, answered
 * as request type 632. A successful login saves the returned user, shows a notice, posts login
 * events, sets result -8 and finishes the activity. A 632 success of type 0 instead opens the bind
 * view using the kept profile. Network failures for 600 and 632 show a generic failure notice.
 */
package com.dalroro.sjxz.mvp_pattern.presenter.login_modular;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.bean.WX_UserBean;
import com.dalroro.sjxz.event.bean.LoginBackResult;
import com.dalroro.sjxz.event.message.ExpressNumEvent;
import com.dalroro.sjxz.event.message.LoginBackEvent;
import com.dalroro.sjxz.event.message.LoginCancleEvent;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginFragmentView;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;
import com.dalroro.sjxz.retrofit_netbean.responsebean.LoginResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.WxLoginResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.HttpRequestConstants;
import com.dalroro.sjxz.utils.LogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginFragmentPresenter implements RxjavaNetHelper.OnNetResult
{
    private FragmentActivity mActivity;
    private ILoginFragmentView loginFragmentView;
    private RxjavaNetHelper netHelper;
    /**
     * WeChat profile from the most recent user-info callback. onResult reads it for request type
     * 632 to build the bind-view bundle, so it must be set before that response arrives.
     */
    private WX_UserBean userBean;

    public LoginFragmentPresenter(ILoginFragmentView loginFragmentView, RxAppCompatActivity mActivity)
    {
        this.loginFragmentView = loginFragmentView;
        // The helper reports back to this presenter, so responses to loginForAccount and wxLogin
        // both land in onResult, told apart by request type.
        netHelper = new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);
        this.mActivity = mActivity;
    }

    public void login()
    {
        // The user name is checked before the password, so only the first missing field's reminder
        // is shown.
        if (loginFragmentView.getUserName() != null && !loginFragmentView.getUserName().isEmpty())
        {
            if (loginFragmentView.getUserPassword() != null && !loginFragmentView.getUserPassword().isEmpty())
            {
                netHelper.loginForAccount(loginFragmentView.getUserName(), loginFragmentView.getUserPassword(), HttpRequestConstants.LOGINTYPE_PASSWORD);
            } else
            {
                loginFragmentView.showRemind(mActivity.getResources().getString(R.string.loginerror_msg4));
            }

        } else
        {
            loginFragmentView.showRemind(mActivity.getResources().getString(R.string.loginerror_msg2));
        }
    }

    /**
     * 处理微信登陆方式
     */
    public void loginForWX()
    {
        // The loading state is hidden in onError, onCancel, onResult for 632 and onNetError for
        // 632.
        loginFragmentView.showLoading();
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.SSOSetting(true);
        weChat.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data)
            {
                // 8: user info action
                if (action == 8)
                {
                    Gson gson = new Gson();
                    // Deserializes the profile that ShareSDK exported as JSON into WX_UserBean,
                    // then keeps it on the presenter for the later 632 response.
                    userBean = gson.fromJson(platform.getDb().exportData(), WX_UserBean.class);
                    try
                    {
                        // The id sent is "1_" followed by the union id, the same string later put
                        // in the bind bundle as TEMPID. If the encoding exception is thrown, it is
                        // only printed, so no request is sent and no 632 response follows.
                        netHelper.wxLogin(userBean.getNickname(), "1_" + userBean.getUnionid());
                    } catch (UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }
                    // Clears the cached WeChat authorization after the request is sent, so the
                    // next WeChat login authorizes again.
                    if (weChat.isAuthValid())
                    {
                        weChat.removeAccount(true);
                    }
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {
                throwable.printStackTrace();
                LogUtils.e("wx返回错误" + i);
                loginFragmentView.hideLoading();
            }

            @Override
            public void onCancel(Platform platform, int i)
            {
                loginFragmentView.hideLoading();
            }
        });
        // Starts authorization and the profile fetch; the results reach the listener set above.
        weChat.showUser(null);
    }


    @Override
    public void onResult(int requestType, Object data)
    {
        // 600: account login, 632: WeChat login
        if (requestType == 600)
        {
            // The cast relies on the helper delivering a LoginResponse for request type 600.
            LoginResponse loginResponse = (LoginResponse) data;
            if (!loginResponse.isSuccess())
            {
                // On failure the server's error text is shown without a null check on the
                // exception.
                loginFragmentView.showRemind(loginResponse.getException().getErrMsg());
            } else
            {
                AppUser users = loginResponse.getUsers();
                // User info is saved only when the response carries a user; the success notice and
                // the follow-up steps run either way.
                if (users != null)
                {
                    loginFragmentView.saveUserInfo(users);
                }

                // The lambda runs from the notice, which then posts the cancel, express-count and
                // login-back events, sets result -8 and closes the activity.
                CommonRemindShowUtil.ShowCommonRemind(mActivity.getString(R.string.loginsuccess), mActivity.getSupportFragmentManager(), 2, () ->
                {
                    EventBus.getDefault().post(new LoginCancleEvent(new LoginBackResult(false, true)));
                    EventBus.getDefault().post(new ExpressNumEvent(1));
                    EventBus.getDefault().post(new LoginBackEvent(false));
                    mActivity.setResult(-8);
                    mActivity.finish();

                    LogUtils.e("销毁成功");
                });
            }
        } else if (requestType == 632)
        {
            // Hidden before any branching, so every 632 outcome ends the loading state.
            loginFragmentView.hideLoading();
            WxLoginResponse wxLoginResponse = (WxLoginResponse) data;
            LogUtils.e("wx登陆" + wxLoginResponse.getBody());
            if (wxLoginResponse.isSuccess())
            {
                // Type 1 logs in directly. Type 0 sends the user to the bind view with the WeChat
                // id, nickname and the "WX" login type.
                if (wxLoginResponse.getType() == 1)
                {
                    AppUser users = wxLoginResponse.getUsers();
                    if (users != null)
                    {
                        loginFragmentView.saveUserInfo(users);
                    }

                    // Unlike the password route, this success path posts only LoginBackEvent
                    // before setting result -8 and finishing.
                    CommonRemindShowUtil.ShowCommonRemind(mActivity.getString(R.string.loginsuccess), mActivity.getSupportFragmentManager(), 2, () ->
                    {
                        EventBus.getDefault().post(new LoginBackEvent(false));
                        mActivity.setResult(-8);
                        mActivity.finish();
                    });
                } else if (wxLoginResponse.getType() == 0)
                {
                    // Without a kept profile there is nothing to bind, so type 0 then does
                    // nothing.
                    if (userBean != null)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("TEMPID", "1_" + userBean.getUnionid());
                        bundle.putString("USERNICK", userBean.getNickname());
                        bundle.putString("USERLOGINTYPE", "WX");
                        loginFragmentView.jumpToBindView(bundle);
                    }
                }
            } else
            {
                // A failure without an error message shows nothing.
                if (wxLoginResponse.getException() != null && wxLoginResponse.getException().getErrMsg() != null)
                {
                    CommonRemindShowUtil.ShowCommonRemind(wxLoginResponse.getException().getErrMsg(), mActivity.getSupportFragmentManager(), 1, null);
                }
            }
        }
    }

    @Override
    public void onNetError(int requestType, Throwable throwable)
    {
        // The message is logged only when present, since getMessage can return null.
        if (throwable.getMessage() != null)
        {
            LogUtils.e(throwable.getMessage());
        }
        // Only the WeChat route shows the loading state, so only 632 hides it.
        if (requestType == 632)
        {
            loginFragmentView.hideLoading();
        }
        // Both login request types get the generic failure notice; other types are only logged.
        if (requestType == 600 || requestType == 632)
        {
            CommonRemindShowUtil.ShowCommonRemind(mActivity.getString(R.string.requestfail), mActivity.getSupportFragmentManager(), 3, null);
        }
    }
}
