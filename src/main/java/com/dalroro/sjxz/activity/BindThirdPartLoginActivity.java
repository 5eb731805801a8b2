/*
 * Binds a third-party login to an existing phone account. The temporary id, nickname and login
 * type arrive as intent extras; the user enters a phone number and a password, may request a
 * short-message code, and submits both through bindUser. Asking for a code disables the code
 * button and starts a countdown: a Timer thread emits secondsLeft every second into an Observable
 * that is observed on the main thread, which writes the remaining seconds onto the button and
 * restores it once the value drops below zero. onStop, onResume, onDestroy and the 601
 * network-error path stop, restart or reset that countdown. A successful bind saves the user as
 * local row 1, posts a LoginCancleEvent and finishes.
 */
package com.dalroro.sjxz.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.event.bean.LoginBackResult;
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
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号（已有账号）
 */

public class BindThirdPartLoginActivity extends BaseActivity implements View.OnClickListener,RxjavaNetHelper.OnNetResult {

    @BindView(R.id.et_name_bindphonenum)
    EditText et_name_bindphonenum;
    @BindView(R.id.et_password_bindphonenum)
    EditText et_password_bindphonenum;
    @BindView(R.id.btn_next_bindphonenum)
    Button btn_next_bindphonenum;
    @BindView(R.id.tv_forgetpassword_bindphonenum)
    TextView tv_forgetpassword_bindphonenum;
    @BindView(R.id.ll_binduser_root)
    LinearLayout ll_binduser_root;
    @BindView(R.id.im_backtolast)
    ImageView im_backtolast;

    /**
     * Countdown in seconds. It is shared by the Timer thread, which decrements it, and the main
     * thread, which resets it to 60 when a countdown ends or fails.
     */
    private int secondsLeft=60;

    private RxjavaNetHelper netHelper;
    private Disposable disposable;
    /**
     * Non-null only while a countdown runs. Both reset paths set it back to null, and that is what
     * onResume checks.
     */
    private Timer timer;
    /**
     * observable and observer are built on the first startTimeCount call and reused for every
     * later countdown.
     */
    private Observable observable;
    private Observer<Integer> observer;
    private UserInfo userInfo;

    //获取到的tempid,nick,LoginType
    private String mTempId,mUserNick,mLoginType;
    /**
     * Filled from a successful 601 response.
     */
    private String shortMsgCode;

    @Override
    public int getLayout() {
        return R.layout.activity_bindthirdpartlogin;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        netHelper=new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        //获取本地已有用户信息
        userInfo = UserInfoHelper.SearchUserInfo(this,1L);
        if(userInfo==null){
            userInfo=new UserInfo();
        }
        initClick();
    }

    private void initClick() {
        if(getIntent()!=null){
            Bundle bundle = getIntent().getExtras();
            // Without extras the three values stay null and are passed to bindUser as null.
            if(bundle!=null){
                mTempId=bundle.getString("TEMPID");
                mUserNick=bundle.getString("USERNICK");
                mLoginType=bundle.getString("USERLOGINTYPE");
                LogUtils.e("当前tempid"+mTempId+"当前usernick"+mUserNick);
            }
        }
        tv_forgetpassword_bindphonenum.setOnClickListener(this);
        btn_next_bindphonenum.setOnClickListener(this);
        im_backtolast.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_backtolast:
                //退出本页面并通知登录页
                EventBus.getDefault().post(new LoginCancleEvent(new LoginBackResult(true,false)));
                finish();
                break;
            case R.id.tv_forgetpassword_bindphonenum:
                if(et_name_bindphonenum.getText().toString().isEmpty()){
                    showRemindDialog("请输入手机号");
                }else if(et_name_bindphonenum.getText().length()!=11){
                    showRemindDialog("请输入正确的手机号");
                }else {
                    //获取验证码
                    tv_forgetpassword_bindphonenum.setClickable(false);
                    tv_forgetpassword_bindphonenum.setTextColor(getResources().getColor(R.color.browser_line_divider));
                    //开始计时器
                    startTimeCount();
                    netHelper.getPhoneMsg(et_name_bindphonenum.getText().toString(),
                            HttpRequestConstants.GETSHORTMSGCODE_BIND);
                }
                break;
            case R.id.btn_next_bindphonenum:
                String string = EditTextJudgeUtils.JudgeEditTextIsEmpty(this, et_name_bindphonenum, et_password_bindphonenum);
                // A non-null return is the prompt for an empty field. The request is only sent
                // when both fields are filled.
                if(string!=null){
                    showRemindDialog(string);
                }else {
                    try {
                        netHelper.bindUser(mTempId,et_name_bindphonenum.getText().toString(),
                                et_password_bindphonenum.getText().toString(),mLoginType,mUserNick);
                    } catch (UnsupportedEncodingException e) {
                        // An encoding failure is only printed: no prompt is shown and no result
                        // arrives.
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    private void showRemindDialog(String string){
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGCONTAINMSG",string);
        EditTextDialogFragment textDialogFragment = EditTextDialogFragment.getInstance(bundle);
        // The listener captures the fragment itself, so any click on the dialog just closes it.
        textDialogFragment.setOnDialogClickListener(v -> textDialogFragment.dismiss());
        textDialogFragment.show(getSupportFragmentManager(),"EditTextDialog");
    }


    @Override
    public void onResult(int WhichRequest, Object result) {
        if(WhichRequest==601){
            GetPhoneMsgResponse msgResponse= (GetPhoneMsgResponse) result;
            if(msgResponse.isSuccess()){
                // Only the code is kept. A failed 601 response changes nothing, and the countdown
                // keeps running.
                shortMsgCode=msgResponse.getMsgCode();
            }

        }else if(WhichRequest==628){
            BindUserResponse bindUserResponse= (BindUserResponse) result;
            if(bindUserResponse.isSuccess()){
                //绑定用户成功并获取到token,userNick
                if(bindUserResponse.getUsers().getImSeller()){
                    //商家登录
                    userInfo.setImSeller(1);
                }else {
                    userInfo.setImSeller(0);
                }
                userInfo.setUNick(bindUserResponse.getUsers().getUserNick());
                userInfo.setUToken(bindUserResponse.getUsers().getToken());
                // The fixed id 1 makes insertOrReplace overwrite the single local user row that
                // initView read.
                userInfo.setId(1L);
                //插入数据库
                UserInfoHelper.insertOrReplace(this,userInfo);
                //退出页面并告诉登录页关闭
                EventBus.getDefault().post(new LoginCancleEvent(new LoginBackResult(false,true)));
                finish();
            }else {
                // A failure with no exception or with an empty message shows nothing.
                if(bindUserResponse.getException()!=null&&bindUserResponse.getException().getErrMsg()!=null
                        &&!bindUserResponse.getException().getErrMsg().equals("")){
                    LogUtils.e("错误信息"+bindUserResponse.getException().getErrMsg());
                    CommonRemindShowUtil.ShowCommonRemind(bindUserResponse.getException().getErrMsg(),
                            getSupportFragmentManager(),1,null);
                }
            }
        }
    }


    @Override
    public void onNetError(int WhichRequest, Throwable throwable) {
        if(WhichRequest==601){
            //获取验证码失败，结束计时并恢复按钮
            if(disposable!=null&&!disposable.isDisposed()){
                disposable.dispose();
            }
            if(timer!=null){
                timer.cancel();
                timer.purge();
                timer=null;
            }
            secondsLeft=60;
            if(tv_forgetpassword_bindphonenum!=null){
                tv_forgetpassword_bindphonenum.setClickable(true);
                tv_forgetpassword_bindphonenum.setText(getResources().getString(R.string.register_getVerificationcode));
                tv_forgetpassword_bindphonenum.setTextColor(getResources().getColor(R.color.color_66));
            }
        }
        // Shown for every failed request, including 628, not only for 601.
        showRemindDialog("网络错误，请稍后重试");
    }



    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    //定时器开始
    public void startTimeCount(){
        // A fresh Timer is created on every call, because a cancelled java.util.Timer cannot
        // schedule tasks again.
        timer = new Timer();
        // The lambda reads the timer field when each subscription starts, not when the observable
        // is built, so every later subscribe schedules on the Timer just created. With a 200 ms
        // delay and a 1000 ms period, the first tick shows 60, and the tick that emits -1 arrives
        // about 61 seconds later and ends the countdown.
        if(observable==null){
            // Each tick emits the current secondsLeft and then decrements it. The tick runs on the
            // Timer thread, not the main thread.
            observable = Observable.create(e -> timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    e.onNext(secondsLeft--);
                }
            },200,1000));
        }
        // Each new subscription passes its own disposable to onSubscribe, which replaces the
        // field's previous one.
        if(observer==null){
            //对Observable发送过来的数据进行操作，相当于consumer
            observer = new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    //拿到disposable,绑定生命周期
                    disposable=d;
                }

                @Override
                public void onNext(@NonNull Integer time) {
                    if(tv_forgetpassword_bindphonenum!=null){
                        // Going below 0 ends the countdown. The timer is stopped and cleared, the
                        // button is re-enabled, and secondsLeft is reset to 60 for the next
                        // request.
                        if(time<0){
                            timer.cancel();
                            //此处需要进行重置
                            timer.purge();
                            timer=null;
                            tv_forgetpassword_bindphonenum.setClickable(true);
                            if(disposable!=null&&!disposable.isDisposed()){
                                disposable.dispose();
                            }
                            secondsLeft=60;
                            tv_forgetpassword_bindphonenum.setText(getResources().getString(R.string.register_getVerificationcode));
                            tv_forgetpassword_bindphonenum.setTextColor(getResources().
                                    getColor(R.color.color_66));
                        }else {
                            // For example, a value of 59 becomes "59秒后可重新获取".
                            tv_forgetpassword_bindphonenum.setText(MyUtil.getStringBuilderValue(String.valueOf(time),"秒后可重新获取"));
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

        // observeOn moves onNext onto the main thread so the button can be updated. Subscribing
        // runs the create lambda, which schedules the TimerTask.
        observable.observeOn(AndroidSchedulers.mainThread())//设置需要操作数据的线程
                .subscribe(observer);
    }

    @Override
    public void onResume() {
        super.onResume();
        //当该界面resume时，需要重新判断当前的计时器是否还在运行
        if(observable!=null&&observer!=null&&timer!=null){
            timer.cancel();
            timer.purge();
            startTimeCount();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing only stops the UI updates. The TimerTask keeps calling onNext(secondsLeft--),
        // so secondsLeft keeps falling while the screen is stopped.
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();//停止更新UI上的time
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same teardown as at the end of a countdown, but without restoring the button, because
        // the screen is going away.
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();//停止更新UI上的time
        }
        if(timer!=null){
            timer.cancel();
            //此处需要进行重置
            timer.purge();
            timer=null;
        }
        // Unregisters only when this activity is actually registered with the default EventBus.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 定时器
     */
    private class MyHandler extends Handler{
        /**
         * Holds the activity weakly so that a queued message does not keep a finished activity
         * reachable.
         */
        WeakReference<BindThirdPartLoginActivity> weakReference=null;
        private MyHandler(BindThirdPartLoginActivity activity){
            if(weakReference==null){
                weakReference=new WeakReference<BindThirdPartLoginActivity>(activity);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            BindThirdPartLoginActivity activity=weakReference.get();
            if(msg.what==1&&activity.tv_forgetpassword_bindphonenum!=null){
               // The post-decrement shows the current value and then lowers it, the same way the
               // Observable path does.
               activity. tv_forgetpassword_bindphonenum.setText(MyUtil.getStringBuilderValue(String.valueOf(activity.secondsLeft--),"秒后可重新获取"));
                if(activity.secondsLeft<0){
                    activity.timer.cancel();
                    activity.tv_forgetpassword_bindphonenum.setClickable(true);
                    activity.secondsLeft=60;
                    activity.tv_forgetpassword_bindphonenum.setText(activity.getResources().getString(R.string.register_getVerificationcode));
                }
            }
            super.handleMessage(msg);
        }
    }
}
