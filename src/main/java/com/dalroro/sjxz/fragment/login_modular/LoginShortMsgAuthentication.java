/*
 * Runs a login screen where the user enters a phone number and an SMS code. The presenter gets
 * this fragment as its view, reads the two fields through getPhoneNum and getShortMsg, and is told
 * to send a code or log in when a view is clicked. The resend countdown works like this: a
 * java.util.Timer pushes secondsLeft into an RxJava Observable every second, and an observer on
 * the main thread redraws the get-code text until a negative value arrives. Codes received by SMS
 * come in over EventBus between initView and onDestroyView. The lifecycle methods cancel, dispose
 * or restart the shared timer, observable, observer and disposable.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.message.AuthShortMsgEvent;
import com.dalroro.sjxz.event.message.LoginBackEvent;
import com.dalroro.sjxz.fragment.dialogfragment.EditTextDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.mvp_pattern.presenter.login_modular.LoginShortMsgAuthFragmentPresenter;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginShortMsgAuthFragmentView;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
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

public class LoginShortMsgAuthentication extends BaseFragment  implements View.OnClickListener, ILoginShortMsgAuthFragmentView {
    @BindView(R.id.tv_forgetpassword_shortmsglogin)
    TextView tv_forgetpassword_shortmsglogin;
    @BindView(R.id.et_name_shortmsglogin)
    EditText et_name_shortmsglogin;
    @BindView(R.id.et_password_shortmsglogin)
    EditText et_password_shortmsglogin;
    @BindView(R.id.btn_next_shortmsglogin)
    Button btn_next_shortmsglogin;
    private LoginShortMsgAuthFragmentPresenter shortMsgAuthFragmentPresenter;
    private LoginActivity loginActivity;
    /**
     * The timer emits this value and then lowers it (post-decrement), so it keeps falling even
     * while nothing is subscribed. It is set back to 60 only when a negative value reaches onNext.
     */
    private int secondsLeft = 60;
    private Timer timer;
    /**
     * Built once on the first startTimeCount and then reused. Each subscription schedules its task
     * on whatever Timer the field holds at the moment of subscribing.
     */
    private Observable observable;
    private Observer observer;
    /**
     * Replaced in onSubscribe on every subscription, so it always refers to the latest
     * subscription.
     */
    private Disposable disposable;
    public static synchronized LoginShortMsgAuthentication getInstance(Bundle bundle) {
        //创建实例
        LoginShortMsgAuthentication fragment = new LoginShortMsgAuthentication();
        //设置参数
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails with ClassCastException if the host activity is not a LoginActivity.
        loginActivity=(LoginActivity)activity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shortmsglogin;
    }

    @Override
    public void initView() {
        initClick();
        // The guard skips registering a second time, which EventBus rejects, if initView runs
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        //初始化presenter
        shortMsgAuthFragmentPresenter=new LoginShortMsgAuthFragmentPresenter(this, loginActivity);
    }

    /*
    * 接收收到新的短信事件
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthShortMsgEvent event) {
        if (event!=null){
            LogUtils.e("收到返回事件");
            // Null or empty codes are ignored, so whatever the user has already typed is not
            // wiped.
            if (event.getShortMsg()!=null&&!event.getShortMsg().equals("")){
                et_password_shortmsglogin.setText(event.getShortMsg());
            }
        }
    }
    private void initClick(){
        tv_forgetpassword_shortmsglogin.setOnClickListener(this);
        btn_next_shortmsglogin.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_forgetpassword_shortmsglogin:
                // This text view acts as the get-code button, and it is the view that the
                // countdown disables.
                shortMsgAuthFragmentPresenter.getPhoneMsg();
                break;
            case R.id.btn_next_shortmsglogin:
                try {
                    // On an encoding failure the stack trace is printed and the login attempt is
                    // dropped.
                    shortMsgAuthFragmentPresenter.loginForShortMsg();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public String getPhoneNum() {
        return et_name_shortmsglogin.getText().toString();
    }

    @Override
    public String getShortMsg() {
        return  et_password_shortmsglogin.getText().toString();
    }

    @Override
    public void saveUserInfo(boolean imseller, String nick, String uToken) {
        UserInfo user=new UserInfo();
        // The id is always 1, so every login writes to the same stored user record.
        user.setId(1L);
        user.setUNick(nick);
        user.setUToken(uToken);
        // The boolean is stored as 1 or 0.
        if (imseller){
            user.setImSeller(1);
        }else{
            user.setImSeller(0);
        }
        UserInfoHelper.insertOrReplace(loginActivity,user);
    }

    @Override
    public void showRemind(String errorMsg) {
        Bundle bundle=new Bundle();
        // Only this exact server message is replaced by the string resource. When the dialog is
        // confirmed, the same message also jumps to LoginRegisterFragment with argument 2.
        if(errorMsg.equals("手机号或验证码错误")){
            bundle.putString("DIALOGCONTAINMSG",getString(R.string.loginerror_msg1));
        }else {
            bundle.putString("DIALOGCONTAINMSG",errorMsg);
        }
        EditTextDialogFragment remindDialog=EditTextDialogFragment.getInstance(bundle);
        remindDialog.setOnDialogClickListener(v -> {
            remindDialog.dismiss();
            if(errorMsg.equals("手机号或验证码错误")){
                loginActivity.jumpToShortMsgFragment(new LoginRegisterFragment(),2,null);
            }
        });
        if(!remindDialog.isAdded())
            remindDialog.show(loginActivity.getSupportFragmentManager(), "EditTextDialog");
    }

    @Override
    public void startTimeCount() {
        // A new Timer is created on every call. The earlier one is stopped only by onResume, by a
        // negative value in onNext, or by onDestroyView.
        timer=new Timer();
        tv_forgetpassword_shortmsglogin.setClickable(false);
        if (observable==null){
            // The first emission comes 200 ms after subscribing and then one follows every 1000
            // ms. Starting from 60, the values are 60, 59, …, 0, and then -1 arrives about 61.2 s
            // in.
            observable=Observable.create(emitter -> timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    emitter.onNext(secondsLeft--);
                }
            },200,1000));
        }
        if (observer==null){
            observer= new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    disposable=d;
                }

                @Override
                public void onNext(@NonNull Integer integer) {
                    // After unbind clears the view fields, this check makes the remaining ticks do
                    // nothing.
                    if(tv_forgetpassword_shortmsglogin!=null){
                        // A negative tick ends the countdown. It stops the timer, disposes the
                        // subscription, resets the counter to 60, and makes the get-code text
                        // clickable again in its normal colour.
                        if (integer<0) {
                            timer.cancel();
                            timer.purge();
                            timer=null;
                            tv_forgetpassword_shortmsglogin.setClickable(true);
                            if (disposable!=null&&!disposable.isDisposed())
                                disposable.dispose();
                            secondsLeft=60;
                            tv_forgetpassword_shortmsglogin.setText(getResources().getString(R.string.register_getVerificationcode));
                            tv_forgetpassword_shortmsglogin.setClickable(true);
                            tv_forgetpassword_shortmsglogin.setTextColor(getResources().getColor(R.color.login_shortmsgtxt));
                        } else {
                            // For example, a tick of 42 shows 42 followed by the
                            // wait-before-resending text.
                            tv_forgetpassword_shortmsglogin.setText(MyUtil.getStringBuilderValue(String.valueOf(integer), "秒后可重新获取"));
                            tv_forgetpassword_shortmsglogin.setClickable(false);
                            tv_forgetpassword_shortmsglogin.setTextColor(getResources().getColor(R.color.browser_line_divider));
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

        // The same observer is subscribed again on every call, and onSubscribe stores the new
        // disposable.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown restarts only if one has already run and the timer has not been cleared by
        // reaching a negative value. Because secondsLeft is not reset here, it continues from the
        // already-lowered count rather than from 60.
        if (observable!=null&&observer!=null){
            if(timer!=null){
                timer.cancel();
                timer.purge();
                startTimeCount();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This stops UI updates while the fragment is stopped. The timer keeps running, so
        // secondsLeft goes on falling until onResume subscribes again.
        if (disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is stopped together with the views it updates.
        if (timer!=null){
            timer.cancel();

            timer.purge();
            timer=null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loginSuccess() {
        // When the success reminder finishes, the activity result is set to -8, a
        // LoginBackEvent(false) is posted, and the activity finishes.
        CommonRemindShowUtil.ShowCommonRemind(getString(R.string.loginsuccess),getFragmentManager(),2,()->{
            loginActivity.setResult(-8);
            EventBus.getDefault().post(new LoginBackEvent(false));
            loginActivity.finish();
        });
    }
}
