/*
 * Binds an Alipay account to the signed-in user after SMS verification. initData loads the token
 * and requests the user's profile; reply 605 supplies the bound phone number, shown masked.
 * Tapping the code button requests an SMS (reply 601 stores the expected code value) and runs a
 * 60-second countdown, while an AuthShortMsgEvent can fill the code field. Submitting validates
 * the inputs in order, compares the hashed entry with the stored value, then posts the binding
 * (reply 687). All replies arrive through onResult or onNetError, keyed by request code.
 */
package com.dalroro.sjxz.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.ProgressBarPopupWindow;
import com.dalroro.sjxz.event.message.AuthShortMsgEvent;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AboutMeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetPhoneMsgResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.EditTextJudgeUtils;
import com.dalroro.sjxz.utils.HttpRequestConstants;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyNetWorkUtils;
import com.dalroro.sjxz.utils.TokenFailUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class AddAlipayAccountActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, RxjavaNetHelper.OnNetResult {

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.alipay_account_et)
    EditText alipayAccountEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.obtain_code_tv)
    TextView obtainCodeTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    private ProgressBarPopupWindow mPopupWindow;
    private RxjavaNetHelper rxjavaNetHelper;
    /**
     * Stays null until the profile reply succeeds; the code button checks it with isMobileNum
     * before sending any request.
     */
    private String mPhoneNumber;
    /**
     * Holds the countdown subscription so onDestroy can stop it.
     */
    private Disposable mDisposable;
    /**
     * Null until a code request succeeds; each later successful request overwrites it, so only the
     * newest code's value is accepted at submit.
     */
    private String mRightCode;
    private String token;

    @Override
    public int getLayout() {
        return R.layout.activity_add_alipay_account;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }
    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.transparent);
        // The callback is registered before initData issues its first request, so the profile
        // reply has a receiver.
        rxjavaNetHelper=new RxjavaNetHelper(this);
        rxjavaNetHelper.setOnNetResult(this);
        titleNavView.link(this);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        titleNavView.setCenterTextView(R.string.add_alipay_title);
        mPopupWindow=new ProgressBarPopupWindow(this);
        initData();
    }

    private void initData(){
        token= UserInfoHelper.getToken(this);
        TokenFailUtils.isToken(this,token);
        rxjavaNetHelper.aboutMe(token);
        // The isRegistered guard keeps a second call from registering this activity twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthShortMsgEvent event) {
        if (event!=null){
            LogUtils.e( "收到返回事件");
            if (event.getShortMsg()!=null&&!event.getShortMsg().equals("")){
                codeEt.setText(event.getShortMsg());
            }
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @android.support.annotation.NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @android.support.annotation.NonNull List<String> perms) {
    }

    @Override
    public void onResult(int requestCode, Object object) {
    if (requestCode==601){
        GetPhoneMsgResponse getPhoneMsgResponse=(GetPhoneMsgResponse)object;
        if (getPhoneMsgResponse.isSuccess()){
            CommonRemindShowUtil.ShowCommonRemind(getString(R.string.add_alipay_send_code_succ),getSupportFragmentManager(),2,null);
            //设置正确验证码
            mRightCode=getPhoneMsgResponse.getMsgCode();
        }

    }else if (requestCode==605){//校验Token获取手机号
            AboutMeResponse aboutMeResponse=(AboutMeResponse) object;
            TokenFailUtils.isToken(this,aboutMeResponse.getException());
        if (aboutMeResponse.isSuccess()){
            mPhoneNumber=aboutMeResponse.getPhoneBind();
            phoneTv.setText(EditTextJudgeUtils.showPhoneStar(mPhoneNumber));
        }

    }else if (requestCode==687){//绑定支付宝账号
        // The progress popup is hidden first, because it is shown only for the binding request.
        dismissWindow();
        BaseResponse baseResponse=(BaseResponse) object;
       if (baseResponse.isSuccess()){
           CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_bind_succ),getSupportFragmentManager(),2,null);
           finish();
       }else {
           // Failure text is built from the server's exception message returned in the response.
           CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_bind_fail,baseResponse.getException().getErrMsg()),getSupportFragmentManager(),1,null);
       }

    }

    }

    @Override
    public void onNetError(int requestCode, Throwable throwable) {
       dismissWindow();
       CommonRemindShowUtil.ShowCommonRemind(getString(R.string.requestfail),getSupportFragmentManager(),3,null);
    }

    @OnClick({R.id.obtain_code_tv, R.id.my_balance_recharge_tv})
    public void onViewClicked(View view) {
       switch (view.getId()){
           case R.id.obtain_code_tv://验证码按钮
               if (EditTextJudgeUtils.isMobileNum(mPhoneNumber)){
                   rxjavaNetHelper.getPhoneMsg(mPhoneNumber,HttpRequestConstants.GETSHORTMSGCODE_ADD_ALIPAY);
                   // The label shows 60 at once. interval first emits 0 after one second, so
                   // onNext also shows 60, then 59 at two seconds. take(60) stops after value 59,
                   // which shows 1, and then onComplete re-enables the button.
                   obtainCodeTv.setText(getString(R.string.add_alipay_code_time_info,60));
                   // Disabled during the countdown so the user cannot send another request until
                   // onComplete runs.
                   obtainCodeTv.setEnabled(false);
                   //启用定时器
                   Observable.interval(1,TimeUnit.SECONDS)
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .take(60)
                           .subscribe(new Observer<Long>() {
                               @Override
                               public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                   // Stored so onDestroy can cancel the timer; otherwise onNext
                                   // could update views of a destroyed activity.
                                   mDisposable =d;
                               }

                               @Override
                               public void onNext(@io.reactivex.annotations.NonNull Long along) {
                                  obtainCodeTv.setText(getString(R.string.add_alipay_code_time_info,60-along.intValue()));


                               }

                               @Override
                               public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                               }

                               @Override
                               public void onComplete() {
                                   obtainCodeTv.setText(R.string.add_alipay_send_code_again);
                                   obtainCodeTv.setEnabled(true);
                                   obtainCodeTv.setTextColor(getResources().getColorStateList(R.color.add_alipay_tv));
                               }
                           });
               }else {
                   CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_enter_correct_phone),getSupportFragmentManager(),3,null);
               }
               break;
           case R.id.my_balance_recharge_tv://完成绑定
               hintKeyboard();
               String alipayNumber=alipayAccountEt.getText().toString().trim();
               String name=nameEt.getText().toString().trim();
               String shortMsgCode=codeEt.getText().toString().trim();
               // The hash is computed before any check runs, even when the field is empty; it is
               // used only for the comparison at the code check.
               String shortMsgCode_md5= MD5util.md5Password(RequestBean.strTo16(shortMsgCode));
               // Checks run in order, and only the first failing one shows its message. The
               // account must be non-empty and look like a phone number or an email, and the name
               // and code must be non-empty.
               if (alipayNumber.equals("")){
                   CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_enter_alipay),getSupportFragmentManager(),3,null);
               }else if (!EditTextJudgeUtils.isMobileNum(alipayNumber)&&!EditTextJudgeUtils.isEmail(alipayNumber)){
                   CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_enter_correct_alipay),getSupportFragmentManager(),3,null);
               }else if (name.equals("")){
                   CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_enter_real_name),getSupportFragmentManager(),3,null);
               }else if (shortMsgCode.equals("")){
                   CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_enter_code),getSupportFragmentManager(),3,null);
               }else if (!shortMsgCode_md5.equals(mRightCode)){
                   CommonRemindShowUtil.ShowCommonRemind(getString(R.string.alipay_account_enter_correct_code),getSupportFragmentManager(),3,null);
               }else {
                   //提交
                   showProgressBar();
                   // The plain code is sent to the server, not the hash used for the local check.
                   rxjavaNetHelper.postBindAliPayAccount(token,shortMsgCode,alipayNumber,name);
               }
               break;
       }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to an activity that is being destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissWindow();
        // dismissWindow does nothing once the activity is finishing, which is the usual state
        // here, so the popup is closed directly.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    private void hintKeyboard() {
//拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示加载动画
     */
    public void showProgressBar() {
        // The popup shows only when getAPNType returns something other than -1. It also stays
        // hidden while the activity is finishing or when the popup is already visible.
        if (MyNetWorkUtils.getAPNType(AddAlipayAccountActivity.this) != -1) {
            if (mPopupWindow != null && !isFinishing() && !mPopupWindow.isShowing()) {
                //显示PopupWindow
                View rootview = getWindow().getDecorView();
                mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 隐藏加载动画
     */
    public void dismissWindow() {
        // Skipped while finishing, so onDestroy handles that case itself.
        if (!isFinishing()
                && mPopupWindow != null
                && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
