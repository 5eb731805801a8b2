/*
 * Binds a phone number to an account after a third-party login, using the tempId, nick and login
 * type passed in the arguments. The code link validates the number, starts a 60-second countdown
 * and requests an SMS code, and an AuthShortMsgEvent can fill the code field. The next button
 * sends everything to bindUser. onResult then stores the returned user as local row 1, posts login
 * events and closes LoginActivity. The countdown is a Timer feeding an Observable, which onResume,
 * onStop, onDestroyView and onNetError each stop, continue or reset.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.bean.LoginBackResult;
import com.dalroro.sjxz.event.message.AuthShortMsgEvent;
import com.dalroro.sjxz.event.message.LoginBackEvent;
import com.dalroro.sjxz.event.message.LoginCancleEvent;
import com.dalroro.sjxz.fragment.dialogfragment.EditTextDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.BindUserResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetPhoneMsgResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.EditTextJudgeUtils;
import com.dalroro.sjxz.utils.HttpRequestConstants;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第三方登录后绑定手机号
 */
public class LoginBindPhoneNum extends BaseFragment implements View.OnClickListener, RxjavaNetHelper.OnNetResult {
    public static synchronized LoginBindPhoneNum getInstance(Bundle bundle) {
        LoginBindPhoneNum loginBindPhoneNum = new LoginBindPhoneNum();
        loginBindPhoneNum.setArguments(bundle);
        return loginBindPhoneNum;
    }

    @BindView(R.id.tv_forgetpassword_bindphonenum)
    TextView tv_forgetpassword_bindphonenum;
    @BindView(R.id.et_name_bindphonenum)
    EditText et_name_bindphonenum;
    @BindView(R.id.et_password_bindphonenum)
    EditText et_password_bindphonenum;
    @BindView(R.id.btn_next_bindphonenum)
    Button btn_next_bindphonenum;
    @BindView(R.id.ll_bindphonenum_root)
    LinearLayout ll_bindphonenum_root;

    private LoginActivity loginActivity;

    private RxjavaNetHelper netHelper;
    private String shortMsgCode;

    private String mTempId;
    private String mUserNick;
    private String mLoginType;

    /**
     * Decremented on every timer tick, including while the fragment is stopped. It is reset to 60
     * when the countdown ends or the code request fails.
     */
    private int secondsLeft = 60;

    /**
     * A new timer is made for each countdown, while observable and observer are built once and
     * reused. disposable always holds the latest subscription.
     */
    private Timer timer;
    private Disposable disposable;
    private Observer<Integer> observer;
    private Observable observable;

    @Override
    public int getLayout() {
        return R.layout.fragment_shortmsgferification;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        loginActivity = (LoginActivity) activity;
    }

    @Override
    public void initView() {
        netHelper = new RxjavaNetHelper(loginActivity);
        netHelper.setOnNetResult(this);
        initClick();
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthShortMsgEvent event) {
        if (event != null) {
            LogUtils.e("收到返回事件");
            // Null or empty codes are ignored, so what the user typed is not wiped.
            if (event.getShortMsg() != null && !event.getShortMsg().equals("")) {
                et_password_bindphonenum.setText(event.getShortMsg());
            }
        }
    }

    private void initClick() {
        // These are the keys LoadingTaoBaoLoginFragment writes. USERNICK may be absent, and with
        // no bundle all three stay null when sent to bindUser.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTempId = bundle.getString("TEMPID");
            mUserNick = bundle.getString("USERNICK");
            mLoginType = bundle.getString("USERLOGINTYPE");
            LogUtils.e("当前tempid" + mTempId + "当前usernick" + mUserNick);
        }
        tv_forgetpassword_bindphonenum.setOnClickListener(this);
        btn_next_bindphonenum.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgetpassword_bindphonenum:
                //获取验证码
                if (et_name_bindphonenum.getText().toString().isEmpty()) {
                    showRemindDialog("请输入手机号");
                } else if (et_name_bindphonenum.getText().length() != 11) {
                    showRemindDialog("请输入正确的手机号");
                } else {
                    // Only emptiness and a length of exactly 11 are checked. The link is disabled
                    // before the request goes out, so repeated taps cannot send more codes.
                    tv_forgetpassword_bindphonenum.setClickable(false);
                    tv_forgetpassword_bindphonenum.setTextColor(getResources().getColor(R.color.browser_line_divider));
                    startTimeCount();
                    netHelper.getPhoneMsg(et_name_bindphonenum.getText().toString(), HttpRequestConstants.GETSHORTMSGCODE_BIND);
                }
                break;
            case R.id.btn_next_bindphonenum:
                String empty = EditTextJudgeUtils.JudgeEditTextIsEmpty(getActivity(), et_name_bindphonenum, et_password_bindphonenum);
                if (empty != null) {
                    showRemindDialog(empty);
                } else {
                    LogUtils.e("绑定参数  tempid:" + mTempId + "  usernick:" + mUserNick + "   loginType:" + mLoginType);
                    try {
                        // An encoding failure is only logged, so no prompt appears and the user
                        // can press the button again.
                        netHelper.bindUser(mTempId, et_name_bindphonenum.getText().toString(), et_password_bindphonenum.getText().toString(), mLoginType, mUserNick);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 获取验证码后的倒计时
     */
    public void startTimeCount() {
        // A cancelled Timer cannot schedule again, hence a new one on each call. The subscribe
        // lambda reads the timer field when subscribed, so it always schedules onto the current
        // timer.
        timer = new Timer();
        if (observable == null) {
            observable = Observable.create(e -> {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Post-decrement emits 60 after 200 ms, then 59, 58 and so on each second.
                        // It emits 0 at about 60.2 s and -1 at about 61.2 s, and that -1 triggers
                        // the reset.
                        e.onNext(secondsLeft--);
                    }
                }, 200, 1000);
            });
        }

        if (observer == null) {
            observer = new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(@NonNull Integer integer) {
                    // The null check skips updates once the views are unbound. A negative value
                    // stops the timer and subscription and restores the link's text, colour,
                    // clickability and the 60-second start.
                    if (tv_forgetpassword_bindphonenum != null) {
                        if (integer < 0) {
                            timer.cancel();
                            timer.purge();
                            timer = null;
                            tv_forgetpassword_bindphonenum.setClickable(true);
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            secondsLeft = 60;
                            tv_forgetpassword_bindphonenum.setText(getResources().getString(R.string.register_getVerificationcode));
                            tv_forgetpassword_bindphonenum.setTextColor(getResources().getColor(R.color.color_66));
                        } else {
                            tv_forgetpassword_bindphonenum.setText(MyUtil.getStringBuilderValue(String.valueOf(integer), "秒后可重新获取"));
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
        }

        // Each call subscribes the shared observer again, and onSubscribe replaces disposable.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在fragment的onResume中继续这个异步进程
        if (observable != null && observer != null && timer != null) {
            // Only a running countdown has a non-null timer. While stopped, that timer kept
            // decrementing secondsLeft even though the disposed emitter dropped the values. The
            // restarted display therefore catches up, and if it fell below zero the first tick
            // resets the link.
            timer.cancel();
            timer.purge();
            startTimeCount();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the subscription is cut; the timer keeps counting so onResume can continue from the
        // right value.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown for good and unregisters, since the views these handlers touch are
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    public void showRemindDialog(String showMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGCONTAINMSG", showMsg);
        EditTextDialogFragment editTextDialogFragment = EditTextDialogFragment.getInstance(bundle);
        editTextDialogFragment.setOnDialogClickListener(view -> editTextDialogFragment.dismiss());
        if (!editTextDialogFragment.isAdded()) {
            editTextDialogFragment.show(loginActivity.getSupportFragmentManager(), "EditTextDialog");
        }
    }

    @Override
    public void onResult(int requestCode, Object data) {
        // 601 is handled as a GetPhoneMsgResponse and 628 as a BindUserResponse; other codes are
        // ignored.
        if (requestCode == 601) {
            GetPhoneMsgResponse getPhoneMsgResponse = (GetPhoneMsgResponse) data;
            if (getPhoneMsgResponse.isSuccess()) {
                shortMsgCode = getPhoneMsgResponse.getMsgCode();
            }
        } else if (requestCode == 628) {
            BindUserResponse loginBeanData = (BindUserResponse) data;
            if (loginBeanData.isSuccess()) {
                // On success, the server's user is stored as row 1, with imSeller 1 or 0 taken
                // from its boolean. Two events are posted, then the activity returns result -8 and
                // finishes.
                UserInfo userInfo = new UserInfo();
                userInfo.setId(1l);
                userInfo.setUNick(loginBeanData.getUsers().getUserNick());
                userInfo.setUToken(loginBeanData.getUsers().getToken());
                if (loginBeanData.getUsers().getImSeller()) {
                    userInfo.setImSeller(1);
                } else {
                    userInfo.setImSeller(0);
                }
                UserInfoHelper.insertOrReplace(loginActivity, userInfo);
                EventBus.getDefault().post(new LoginCancleEvent(new LoginBackResult(false, true)));
                EventBus.getDefault().post(new LoginBackEvent(false));
                loginActivity.setResult(-8);
                loginActivity.finish();
            } else {
                // A failure is shown only when the server supplies a non-empty message.
                if (loginBeanData.getException() != null && loginBeanData.getException().getErrMsg() != null && !loginBeanData.getException().getErrMsg().equals("")) {
                    LogUtils.e("错误信息" + loginBeanData.getException().getErrMsg());
                    CommonRemindShowUtil.ShowCommonRemind(loginBeanData.getException().getErrMsg(), loginActivity.getSupportFragmentManager(), 1, null);
                }
            }
        }
    }

    @Override
    public void onNetError(int requestCode, Throwable throwable) {
        // A failed code request resets the countdown as if it had ended, so the user can ask again
        // at once. Every failure shows the network prompt.
        if (requestCode == 601) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            secondsLeft = 60;
            if (tv_forgetpassword_bindphonenum != null) {
                tv_forgetpassword_bindphonenum.setClickable(true);
                tv_forgetpassword_bindphonenum.setText(getResources().getString(R.string.register_getVerificationcode));
                tv_forgetpassword_bindphonenum.setTextColor(getResources().getColor(R.color.color_66));
            }
        }
        showRemindDialog("网络错误，请稍后重试");
    }
}
