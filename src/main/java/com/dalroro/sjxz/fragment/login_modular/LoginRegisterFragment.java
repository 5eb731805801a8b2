/*
 * Runs the first registration step: phone number, SMS code and an optional invite code. initView
 * builds the presenter, asks it for the invite-activity status and subscribes to EventBus so an
 * incoming code event fills the code field. Both clicks are gated by the agreement checkbox:
 * tv_forgetpassword goes to isPhoneNo and btn_next_register goes to SendShortMsg. startTimeCount
 * drives a one-second countdown on tv_forgetpassword through an RxJava Observable fed by a
 * java.util.Timer. onStop, onResume and onDestroyView keep that countdown in step with the
 * lifecycle, and jumpToConfirmPage hands a bundle to the password fragment.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AgreementAndPolicyActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.message.AuthShortMsgEvent;
import com.dalroro.sjxz.fragment.dialogfragment.EditTextDialogFragment;
import com.dalroro.sjxz.mvp_pattern.presenter.login_modular.LoginRegisterFragmentPresenter;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginRegisterFragmentView;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 注册界面的Fragment
 */
public class LoginRegisterFragment extends BaseFragment implements View.OnClickListener,
        ILoginRegisterFragmentView {

    @BindView(R.id.v_line_register)
    View v_line_register;
    @BindView(R.id.et_name_register)
    EditText et_name_register;
    /**
     * This field holds the SMS verification code: getShortMsg reads it and onMessageEvent writes
     * into it.
     */
    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * Acts as the request-code control: its click goes to isPhoneNo, and the countdown text is
     * shown on it.
     */
    @BindView(R.id.tv_forgetpassword)
    TextView tv_forgetpassword;
    @BindView(R.id.btn_next_register)
    Button btn_next_register;
    @BindView(R.id.et_invitecode_register)
    EditText et_invitecode_register;
    @BindView(R.id.login_agreement)
    TextView tvAgreement;
    @BindView(R.id.login_policy)
    TextView tvPolicy;
    @BindView(R.id.login_cbAgmAndPolicy)
    CheckBox cbAgmAndPolicy;

    private LoginActivity loginActivity;
    /**
     * Value emitted by the timer; it starts at 60 and is reset to 60 once -1 is seen.
     */
    private int secondsLeft = 60;
    /**
     * Non-null only while a countdown runs; onResume uses that to decide whether to restart.
     */
    private Timer timer;
    /**
     * Handle of the current subscription, replaced by onSubscribe on every subscribe.
     */
    private Disposable disposable;
    /**
     * Created once and reused. Its source reads the timer field at each subscription, so a new
     * Timer is picked up when the observer resubscribes.
     */
    private Observable observable;
    private Observer<Integer> observer;
    private LoginRegisterFragmentPresenter registerFragmentPresenter;

    public static synchronized LoginRegisterFragment getInstance(Bundle args) {
        LoginRegisterFragment loginRegisterFragment = new LoginRegisterFragment();
        loginRegisterFragment.setArguments(args);
        return loginRegisterFragment;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        // Cached for the presenter, the dialogs and page jumps; the cast throws if the host is
        // another activity.
        this.loginActivity = (LoginActivity) act;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void initView() {
        initClick();
        registerFragmentPresenter = new LoginRegisterFragmentPresenter(this, loginActivity);
        registerFragmentPresenter.selInviteActivityStatus();

        // EventBus rejects registering the same subscriber twice, so the guard keeps a repeated
        // initView from throwing; onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Opens the service agreement page, passing its title and address as extras.
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AgreementAndPolicyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户服务协议");
                bundle.putString("url", "http://appinterface.company.example/datas/appService.htm");
                intent.putExtras(bundle);
                intent.setClass(getContext(), AgreementAndPolicyActivity.class);
                startActivity(intent);
            }
        });

        // Opens the privacy policy page in the same activity, with its own title and address.
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", "http://appinterface.company.example/datas/appPrivate.htm");
                intent.putExtras(bundle);
                intent.setClass(getContext(), AgreementAndPolicyActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 订阅接口，收到短信验证码后填入输入框
     *
     * @param event 短信验证码事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthShortMsgEvent event) {
        if (event != null) {
            LogUtils.e("收到返回事件");
            // Null or empty codes are ignored so an existing entry is not wiped. MAIN thread mode
            // makes setText run on the UI thread.
            if (event.getShortMsg() != null && !event.getShortMsg().equals("")) {
                et_password.setText(event.getShortMsg());
            }
        }
    }

    /**
     * @describe 设置绑定事件
     */
    private void initClick() {
        tv_forgetpassword.setOnClickListener(this);
        btn_next_register.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The agreement checkbox gates both controls; when it is unchecked only a toast appears
        // and no presenter call is made.
        if (cbAgmAndPolicy.isChecked()) {
            switch (view.getId()) {
                case R.id.tv_forgetpassword:
                    registerFragmentPresenter.isPhoneNo();
                    break;
                case R.id.btn_next_register:
                    registerFragmentPresenter.SendShortMsg();
                    break;
            }
        } else {
            Toast.makeText(getContext(), "请选择同意用户服务协议和隐私政策", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showRemind(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGCONTAINMSG", msg);
        EditTextDialogFragment instance = EditTextDialogFragment.getInstance(bundle);
        if (!instance.isAdded()) {
            instance.show(loginActivity.getSupportFragmentManager(), "EditTextDialog");
        }
    }

    @Override
    public String getPhoneNum() {
        return et_name_register.getText().toString();
    }

    @Override
    public String getShortMsg() {
        return et_password.getText().toString();
    }

    @Override
    public void startTimeCount() {
        // A new Timer is created on every call; onResume cancels the previous one before calling
        // here, so only one schedule feeds the count after a resume.
        timer = new Timer();
        if (observable == null) {
            // Trace: the first tick after 200 ms emits 60, then one value per second down to 0,
            // and the tick at about 61.2 s emits -1, which ends the countdown.
            observable = Observable.create(e -> timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Post-decrement emits secondsLeft before it drops. After onStop disposes the
                    // subscription, the timer still runs and secondsLeft still falls, but the
                    // emitter drops the value.
                    e.onNext(secondsLeft--);
                }
            }, 200L, 1000L));
        }

        // Built once and reused across restarts, so its callbacks always use the current timer and
        // disposable fields.
        if (observer == null) {
            observer = new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(@NonNull Integer integer) {
                    // 判断记时子是否到了终点时间界限
                    if (tv_forgetpassword != null) {
                        // -1 marks the end. The timer is stopped, the subscription disposed, the
                        // view made clickable again and secondsLeft reset for the next request.
                        if (integer < 0) {
                            // 关闭计时器
                            timer.cancel();
                            timer.purge();
                            // Nulling timer stops onResume from restarting a finished countdown.
                            timer = null;
                            tv_forgetpassword.setClickable(true);

                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            secondsLeft = 60;
                            tv_forgetpassword.setTextColor(getResources().getColor(R.color.login_shortmsgtxt));
                            tv_forgetpassword.setText(getResources().getString(R.string.register_getVerificationcode));
                        } else {
                            // While counting, the text turns grey and shows the remaining seconds
                            // with the retry suffix, for example 59 on the second tick.
                            tv_forgetpassword.setTextColor(Color.parseColor("#D8D8D8"));
                            tv_forgetpassword.setText(MyUtil.getStringBuilderValue(String.valueOf(integer), "秒后可重新获取"));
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
        // observeOn moves delivery from the timer thread to the main thread, where the views may
        // be touched.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The bundle is passed unchanged to the password fragment, which reads LOGINNAME, SHORTMSGCODE
     * and LOGININVITECODE from it.
     */
    @Override
    public void jumpToConfirmPage(Bundle bundle) {
        // 跳转到确认密码界面
        loginActivity.jumpToShortMsgFragment(LoginRegisterConfirmPassswordFragment.getInstance(bundle),
                5, null);
    }

    /**
     * Blocks repeated code requests; the -1 branch of the countdown makes the control clickable
     * again.
     */
    @Override
    public void setButtonUnClickable() {
        // 设置按钮不可点击
        tv_forgetpassword.setClickable(false);
    }

    @Override
    public String getInviteCode() {
        return et_invitecode_register.getText().toString();
    }

    /**
     * Shows the invite-code input and its divider line together.
     */
    @Override
    public void setInviteStatusShow() {
        et_invitecode_register.setVisibility(View.VISIBLE);
        v_line_register.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the subscription is dropped here. The timer keeps running and keeps lowering
        // secondsLeft.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // timer is non-null only while a countdown runs. It is replaced and resubscribed, so the
        // display resumes from the current secondsLeft, which kept falling while stopped.
        if (observer != null && observable != null && timer != null) {
            timer.cancel();
            timer.purge();
            // startTimeCount creates the new Timer and resubscribes the cached observer.
            startTimeCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the background ticks that onStop leaves running once the view is gone, and nulls
        // timer so a later onResume does not restart it.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        // Matches the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

}
