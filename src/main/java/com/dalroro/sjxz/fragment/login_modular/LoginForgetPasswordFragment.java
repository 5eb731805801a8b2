/*
 * First step of a password reset: the user enters a phone number and a short-message code, can ask
 * for a code, and moves on to LoginForgetConfirmFragment via jumpToConfirmPage. Clicks are
 * forwarded to LoginForgetPasswordFragmentPresenter, which receives this fragment as its view. A
 * countdown on the request-code text runs on a java.util.Timer that feeds an RxJava Observable
 * observed on the main thread. secondsLeft, timer and disposable are shared by startTimeCount, the
 * observer and the lifecycle callbacks. An EventBus subscription, registered in initView and
 * removed in onDestroyView, fills the code field from AuthShortMsgEvent.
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
import com.dalroro.sjxz.event.message.AuthShortMsgEvent;
import com.dalroro.sjxz.fragment.dialogfragment.EditTextDialogFragment;
import com.dalroro.sjxz.mvp_pattern.presenter.login_modular.LoginForgetPasswordFragmentPresenter;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginForgetPasswordFragmentView;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginForgetPasswordFragment extends BaseFragment implements View.OnClickListener, ILoginForgetPasswordFragmentView {
    @BindView(R.id.btn_next_register)
    Button btn_next_register;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_name_register)
    EditText et_name_register;
    @BindView(R.id.tv_forgetpassword)
    TextView tv_forgetpassword;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Created on the first startTimeCount and reused after that, like observer.
     */
    private Observable<Integer> observable;
    private Observer<Integer> observer;
    private Timer timer;
    private Disposable disposable;
    private LoginActivity loginActivity;
    /**
     * Next value to display; it is decremented on the timer thread and reset to 60 when the
     * countdown ends.
     */
    private int secondsLeft=60;
    private LoginForgetPasswordFragmentPresenter forgetPasswordFragmentPresenter ;


    public synchronized static LoginForgetPasswordFragment getInstance(Bundle args){
        LoginForgetPasswordFragment fragment = new LoginForgetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        loginActivity=(LoginActivity) activity;
    }

    @Override
    public void initView() {
        initClick();
        // The check avoids a second register for the same instance, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll.setVisibility(View.INVISIBLE);
        forgetPasswordFragmentPresenter =new LoginForgetPasswordFragmentPresenter(this,loginActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthShortMsgEvent authShortMsgEvent) {
        if (authShortMsgEvent != null) {
            LogUtils.e("收到返回事件");
            // Null or empty codes are ignored, so a blank event does not wipe what the user typed.
            if (authShortMsgEvent.getShortMsg()!=null&&!authShortMsgEvent.getShortMsg().equals("")){
                et_password.setText(authShortMsgEvent.getShortMsg());
            }
        }
    }


    private void initClick() {
        tv_forgetpassword.setOnClickListener(this);
        btn_next_register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.tv_forgetpassword:
                forgetPasswordFragmentPresenter.getShortMsg();
                break;
            case R.id.btn_next_register:
                forgetPasswordFragmentPresenter.SendShortMsg();
                break;
        }
    }

    public void showRemind(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGCONTAINMSG",message);
        EditTextDialogFragment  editTextDialog = EditTextDialogFragment.getInstance(bundle);
        editTextDialog.setOnDialogClickListener(view -> {
            editTextDialog.dismiss();
        });
        editTextDialog.show(loginActivity.getSupportFragmentManager(),"EditTextDialog");
    }

    public String getPhoneNum() {
        String phone =et_name_register.getText().toString();
        return  phone;
    }

    public String getShortMsg() {
        String shortMSG =et_password.getText().toString();
        return  shortMSG;
    }

    public void  startTimeCount(){
        // A new Timer is made on every call; the subscribe body below reads the timer field when
        // subscribe runs, so it schedules on this new one.
        timer =new Timer();
        if (observable==null){
            observable=Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(final ObservableEmitter<Integer> e) throws Exception {
                    // The first tick comes after 200 ms, then one every 1000 ms; post-decrement
                    // emits 60, 59, ... 0, and the -1 at about 61.2 s ends the countdown.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            e.onNext(secondsLeft--);
                        }
                    },200,1000);
                }
            });
        }
        if (observer==null){
            observer=new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // The latest subscription is kept so the end of the countdown and onStop can
                    // dispose it.
                    disposable =d;
                }

                @Override
                public void onNext(@NonNull Integer integer) {
                    // The field is null once the binding is cleared, so late ticks are dropped
                    // instead of touching a destroyed view.
                    if (tv_forgetpassword!=null){
                        // On -1 the timer is stopped and nulled, the text becomes clickable again,
                        // and secondsLeft goes back to 60 so the next request starts a full count.
                        if (integer<0){
                            timer.cancel();
                            timer.purge();
                            timer=null;
                            tv_forgetpassword.setClickable(true);
                            if (disposable!=null&&!(disposable.isDisposed())){
                                disposable.dispose();
                            }
                            secondsLeft=60;
                            tv_forgetpassword.setText(getResources().getString(R.string.register_getVerificationcode));
                            tv_forgetpassword.setTextColor(getResources().getColor(R.color.color_66));
                        }else {
                            // For example, tick 42 shows 42 followed by the wait suffix.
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

        // observeOn moves each onNext from the timer thread to the main thread, where views may be
        // touched; each call adds a new subscription on the shared observer.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    public void jumpToConfirmPage(Bundle bundle) {
        // Jump code 7; the next fragment reads LOGINNAME and SHORTMSGCODE from the given bundle.
        loginActivity.jumpToShortMsgFragment(LoginForgetConfirmFragment.getInstance(bundle),7,null);
    }

    public void setButtonUnClickable() {
        // Blocks new code requests while the countdown runs; in this file only the negative tick
        // in startTimeCount makes the text clickable again.
        tv_forgetpassword.setClickable(false);
        tv_forgetpassword.setTextColor(getResources().getColor(R.color.browser_line_divider));
    }


    @Override
    public void onResume() {
        super.onResume();
        // restart a running countdown with a fresh timer
        if (observable!=null&&observer!=null&&timer!=null){
            // The old timer is cancelled before startTimeCount replaces it, so two timers do not
            // decrement secondsLeft together.
            timer.cancel();
            timer.purge();
            startTimeCount();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Only the subscription is disposed. The timer keeps decrementing secondsLeft, so onResume
        // continues from the current value rather than from 60.
        if (disposable!=null&&!(disposable.isDisposed())){
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer stops here because the views it updates are going away, and EventBus is
        // unregistered to pair with the register in initView.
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
    public int getLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
