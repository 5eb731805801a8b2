/*
 * Runs the checkout screen for one order inside ConfirmOrdersActivity. It reads the order id from
 * its arguments, asks the server for the amount due, the balance and the password state, and then
 * lets the user pay from the xz balance or through the Alipay SDK. Every request goes through one
 * RxjavaNetHelper, and all replies arrive in onResult, routed by an int type; each reply first
 * hides the progress window. A balance payment is sent when a SelectAttrAddEvent carries a
 * message. An Alipay payment blocks on a worker thread and hands its result to MyHandler on the
 * main thread. Most outcomes end by opening OrderDetailActivity and finishing the host.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.OrderDetailActivity;
import com.dalroro.sjxz.activity.SettingPayPasswordActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.ProgressBarPopupWindow;
import com.dalroro.sjxz.event.message.ExpressNumEvent;
import com.dalroro.sjxz.event.message.SelectAttrAddEvent;
import com.dalroro.sjxz.fragment.dialogfragment.CommonWindowDialogFragment;
import com.dalroro.sjxz.fragment.dialogfragment.PayForXZDialogFragment;
import com.dalroro.sjxz.fragment.dialogfragment.XzPayPasswordDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderAliPayResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderCountdownResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PayModelResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.XzPayResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.Utils;
import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:订单支付
 */

public class PayOrderFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult{

    /**
     * Views are bound by PayOrderFragment_ViewBinding and set to null by its unbind, so they are
     * usable only between binding and unbind.
     */
    @BindView(R.id.tv_payorder_orderprice)
    TextView tv_payorder_orderprice;
    @BindView(R.id.tv_payorder_confirm)
    TextView tv_payorder_confirm;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_paymodel_xzpay)
    TextView tv_paymodel_xzpay;
    @BindView(R.id.cb_payorder_xzpay)
    CheckBox cb_payorder_xzpay;
    @BindView(R.id.cb_payorder_alipay)
    CheckBox cb_payorder_alipay;
    @BindView(R.id.rl_payorder_xzpay)
    RelativeLayout rl_payorder_xzpay;
    @BindView(R.id.rl_payorder_alipay)
    RelativeLayout rl_payorder_alipay;
    @BindView(R.id.rl_payorder_root)
    RelativeLayout rl_payorder_root;

    /**
     * Stays null until initView reads the arguments, and each request that needs it checks for
     * null first. A bundle without "ORDERID" still sets it, to 0, since Bundle.getLong defaults to
     * 0.
     */
    private Long mOrderId;
    /**
     * Set in onAttach by casting the host. Its support fragment manager and jumpToNewFragment are
     * used below.
     */
    private ConfirmOrdersActivity mActivity;

    /**
     * Leave-checkout dialog, rebuilt on each successful countdown reply; the listener callbacks
     * dismiss it through this field.
     */
    private CommonWindowDialogFragment commonWindowDialogFragment;

    private RxjavaNetHelper netHelper;

    /**
     * Kept so showRemindDialog can tell whether its dialog is already up and skip building
     * another.
     */
    private PayForXZDialogFragment payForXZDialogFragment;

    private ProgressBarPopupWindow mPopupWindow;

    
    /**
     * Read once in initView and sent with every request; showCancleDialog does nothing while it is
     * null.
     */
    private String mToken;

    /**
     * -1 means no payModel reply has arrived yet, and the confirm button then only shows a loading
     * notice. After a reply it holds getNotSetPassword(), and 0 sends the user to
     * SettingPayPasswordActivity instead of paying.
     */
    private int mIsSetPassword=-1;

    /**
     * Amount due and current balance are kept as the server's strings and parsed with
     * Double.valueOf when compared; both stay null until the first successful payModel reply.
     */
    private String mAmountPay;
    private String mCurrentAmount;

    /**
     * Created in initView on the UI thread, so messages posted from the payment worker are handled
     * on that thread.
     */
    private MyHandler myHandler;

    /**
     * Each call builds a new fragment; the bundle should carry the order id as a long under
     * "ORDERID".
     */
    public static synchronized PayOrderFragment getInstance(Bundle bundle){
        PayOrderFragment payOrderFragment=new PayOrderFragment();
        payOrderFragment.setArguments(bundle);
        return payOrderFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a ConfirmOrdersActivity.
        mActivity = (ConfirmOrdersActivity) activity;
    }

    @Override
    public void initView() {
        // The no-argument Handler binds to the current thread's Looper, which is the UI thread
        // running initView.
        myHandler=new MyHandler();

        //返回按钮
        rl_back.setOnClickListener(view -> {
            // The back row does not leave directly: it requests the order's countdown, and the
            // leave dialog appears only when that reply succeeds.
            showCancleDialog();
        });

        mToken= UserInfoHelper.getToken(mActivity);

        netHelper =new RxjavaNetHelper(mActivity);
        netHelper.setOnNetResult(this);

        //加载窗口
        mPopupWindow=new ProgressBarPopupWindow(mActivity);

        Bundle bundle=getArguments();
        if(bundle!=null){
            mOrderId=bundle.getLong("ORDERID");
            // Loads the amount, balance and password state; the reply is handled under type 676 in
            // onResult.
            netHelper.payModel(mToken,mOrderId);
        }

        rl_payorder_xzpay.setOnClickListener(view -> {
            cb_payorder_xzpay.setChecked(true);
        });

        rl_payorder_alipay.setOnClickListener(view -> {
            cb_payorder_alipay.setChecked(true);
        });


        tv_payorder_confirm.setOnClickListener(view -> {
            // Alipay is tested first, so it wins if both boxes are checked.
            if(cb_payorder_alipay.isChecked()){
                if(mOrderId!=null){
                    netHelper.appOrderAliPay(mToken,mOrderId);
                }
            }else if(cb_payorder_xzpay.isChecked()){
                // 0 from the server sends the user to set a payment password; -1 means the
                // payModel reply has not arrived.
                if(mIsSetPassword ==0){
                    startActivity(new Intent(mActivity, SettingPayPasswordActivity.class));
                }else if (mIsSetPassword ==-1){
                    CommonRemindShowUtil.ShowCommonRemind("正在加载",getFragmentManager(),3,null);
                }else if(mCurrentAmount!=null&&mAmountPay!=null){
                    if(Double.valueOf(mCurrentAmount)>=Double.valueOf(mAmountPay)){
                        showPasswordDialog();
                    }else{
                        showRemindDialog();
                    }
                }
            }else{
                CommonRemindShowUtil.ShowCommonRemind(getString(R.string.pleasechoonsepaymode),getFragmentManager(),3,null);
            }
        });

        // Checking one box unchecks the other. Unchecking does nothing, so both boxes can end up
        // unchecked.
        cb_payorder_xzpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    cb_payorder_alipay.setChecked(false);
                }
            }
        });

        cb_payorder_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    cb_payorder_xzpay.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the fragment is
        // stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectAttrAddEvent event){
        // "gotoSettingPayPassword" opens password setup; "settingPayPwdSucc" (setup done) is left alone,
        // as onResume reads payModel again. Any other non-null message is sent as the third xzPay
        // argument, with the progress window shown.
        if(event!=null&&"gotoSettingPayPassword".equals(event.getMessage())){
            startActivity(new Intent(mActivity, SettingPayPasswordActivity.class));
        }else if(event!=null&&event.getMessage()!=null&&!"settingPayPwdSucc".equals(event.getMessage())&&mOrderId!=null){
            netHelper.xzPay(mToken,mOrderId,event.getMessage());
            // The progress window is shown after the request is sent; onResult or onNetError hides
            // it.
            showProgressBar();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the payModel request on every resume, for example on return from
        // SettingPayPasswordActivity, so mIsSetPassword and the amounts are current.
        if(mOrderId!=null){
            netHelper.payModel(mToken,mOrderId);
        }
    }

    @Override
    public void onResult(int type, Object obj) {
        // Every reply, of any type, first hides the progress window.
        dismissWindow();
        if(type==676){//请求支付模式
            PayModelResponse payModelResponse=(PayModelResponse) obj;
            if(payModelResponse.isSuccess()){
                tv_payorder_orderprice.setText(payModelResponse.getAmountPay());
                mAmountPay=payModelResponse.getAmountPay();
                mCurrentAmount=payModelResponse.getCurrentAmount();
                mIsSetPassword=payModelResponse.getNotSetPassword();
                String str=MyUtil.getStringBuilderValue("剩余:  ¥"," ",payModelResponse.getCurrentAmount());
                SpannableString spannableString = new SpannableString(str);
                // The last three characters of str get sp_10 and the rest get sp_12; for a str
                // ending in "88.00", that makes ".00" smaller.
                spannableString.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.sp_12)), 0, str.length()-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.sp_10)), str.length()-3, str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_paymodel_xzpay.setText(spannableString);
            }else if(payModelResponse.getException()!=null&&payModelResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                //登录过期
                Intent intent =new Intent();
                // A reply whose error text equals the loginexpired string opens LoginActivity; any
                // other failure leaves the screen unchanged.
                intent.setClass(mActivity, LoginActivity.class);
                startActivity(intent);
            }
        }else if(type==677) {//请求支付宝
            AppOrderAliPayResponse payMessage=(AppOrderAliPayResponse)obj;
            if(payMessage.isSuccess()){
                LogUtils.e( "正在支付");
                // payV2 blocks until the payment flow ends, so it runs on a one-thread executor
                // rather than the UI thread. Calling shutdown() right after execute still lets the
                // queued task run and then frees the thread.
                ExecutorService executorService = Executors.newFixedThreadPool(1);
                executorService.execute(() -> {
                    PayTask payTask=new PayTask(mActivity);
                    Map<String, String> payInfo = payTask.payV2(payMessage.getCode(),true);
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=payInfo;
                    // The result map goes to MyHandler on the UI thread; msg.what is set to 1, but
                    // MyHandler does not read it.
                    myHandler.sendMessage(msg);
                });
                executorService.shutdown();
            }else if(payMessage.getException()!=null&&payMessage.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                //登录过期
                Intent intent =new Intent();
                intent.setClass(mActivity, LoginActivity.class);
                startActivity(intent);
            }
        }else if(type==678) {
            XzPayResponse xzPayResponse=(XzPayResponse)obj;
            if(xzPayResponse.isSuccess()){
                // On success the paysuccess notice is shown, and its callback opens the order
                // detail and finishes the host.
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.paysuccess),getFragmentManager(),2,()->{
                    Intent intent = new Intent();
                    intent.putExtra("ORDERID",mOrderId);
                    intent.setClass(mActivity, OrderDetailActivity.class);
                    startActivity(intent);
                    mActivity.finish();
                },1800);
            }else if((xzPayResponse.getException()!=null)&&(xzPayResponse.getException().getErrMsg()!=null)&&xzPayResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                //登录过期
                Intent intent =new Intent();
                intent.setClass(mActivity, LoginActivity.class);
                startActivity(intent);
            }else if((xzPayResponse.getException()!=null)&&(xzPayResponse.getException().getErrMsg()!=null)&&xzPayResponse.getException().getErrMsg().equals(getString(R.string.notsetthepassword))){
                //跳转至设置密码
                Intent intent =new Intent();
                // A notsetthepassword error opens password setup and, unlike the other branches,
                // leaves this screen open.
                intent.setClass(mActivity, SettingPayPasswordActivity.class);
                startActivity(intent);
            }else if((xzPayResponse.getException()!=null)&&(xzPayResponse.getException().getErrMsg()!=null)){
                // Any other error text is shown to the user, and the flow then still moves to the
                // order detail.
                CommonRemindShowUtil.ShowCommonRemind(xzPayResponse.getException().getErrMsg(),getFragmentManager(),3,()->{
                    Intent intent = new Intent();
                    intent.putExtra("ORDERID",mOrderId);
                    intent.setClass(mActivity, OrderDetailActivity.class);
                    startActivity(intent);
                    mActivity.finish();
                },1800);
            }else{
                // With no error text at all, the generic payfail notice is shown before moving to
                // the order detail.
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.payfail),getFragmentManager(),3,()->{
                    Intent intent = new Intent();
                    intent.putExtra("ORDERID",mOrderId);
                    intent.setClass(mActivity, OrderDetailActivity.class);
                    startActivity(intent);
                    mActivity.finish();
                },1800);

            }
        }else if(type==738) {
            AppOrderCountdownResponse response=(AppOrderCountdownResponse)obj;
            if(response.isSuccess()){
                Bundle bundle=new Bundle();
                bundle.putString("TITLE","确定要离开收银台吗?");
                bundle.putString("CONFIRM","确认离开");
                bundle.putString("CANCLE","继续支付");
                // The dialog text includes the remaining time from getLeftTime(), formatted by
                // Utils.formatDuringmin.
                bundle.putString("DESCRIBE","订单未支付，将在"+ Utils.formatDuringmin(response.getLeftTime())+"内被取消，若还需货品请点击继续支付哦～");
                commonWindowDialogFragment=CommonWindowDialogFragment.getInstance(bundle);
                commonWindowDialogFragment.setOnDialogClickListener(new CommonWindowDialogFragment.OnDialogBtnClick() {
                    @Override
                    public void onPositiveClick(View v) {
                        commonWindowDialogFragment.dismiss();
                        // Confirming the leave posts ExpressNumEvent(1) before opening the order
                        // detail and finishing the host; cancelling only closes the dialog.
                        EventBus.getDefault().post(new ExpressNumEvent(1));
                        Intent intent = new Intent();
                        intent.putExtra("ORDERID",mOrderId);
                        intent.setClass(mActivity, OrderDetailActivity.class);
                        startActivity(intent);
                        mActivity.finish();
                    }

                    @Override
                    public void onNagtiveClick(View v) {
                        commonWindowDialogFragment.dismiss();
                    }
                });
                if(!commonWindowDialogFragment.isVisible()&&!commonWindowDialogFragment.isAdded())
                commonWindowDialogFragment.show(mActivity.getSupportFragmentManager(), "EditTextDialog");
            }
        }

    }

    /**
     * Returns null until initView has read the arguments.
     */
    public Long getOrderId(){
        return mOrderId;
    }

    @Override
    public void onNetError(int type, Throwable throwable) {
        dismissWindow();
        // Network errors are only logged: no notice is shown, and the confirm button can be tapped
        // again.
        if(throwable.getMessage()!=null){
            LogUtils.e( "连接异常"+throwable.getMessage());
        }else{
            LogUtils.e( "连接异常");
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_payorder;
    }


    public void showCancleDialog(){
        // Without an order id or a token, the back row does nothing.
        if(mOrderId!=null&&mToken!=null){
            netHelper.appOrderCountdown(mToken,mOrderId);
        }
    }

    /**
     * 余额不足提醒对话框
     */
    public void showRemindDialog(){
        // A new dialog is built only when none exists or the last one is neither visible nor
        // added, so repeated taps don't stack copies.
        if(payForXZDialogFragment==null||(!payForXZDialogFragment.isVisible()&&!payForXZDialogFragment.isAdded())){
            payForXZDialogFragment=PayForXZDialogFragment.getInstance(null);
            payForXZDialogFragment.setOnDialogClickListener(new PayForXZDialogFragment.OnDialogBtnClick() {
                @Override
                public void PayForXz() {
                    if(mCurrentAmount!=null){
                        Bundle bundle=new Bundle();
                        // Passes the shortfall: with "80.00" due and a balance of "50.00", the
                        // recharge screen receives 30.0.
                        bundle.putDouble("CURRENTAMOUNT",Double.valueOf(mAmountPay)-Double.valueOf(mCurrentAmount));
                        mActivity.jumpToNewFragment(BalanceRechargeFragment.getInstance(bundle),"balancerechargefragment");
                    }
                }

                @Override
                public void PayForAliPay() {
                    // This path ignores the checkboxes and requests the Alipay order directly.
                    if(mOrderId!=null){
                        netHelper.appOrderAliPay(mToken,mOrderId);
                    }
                }
            });
            payForXZDialogFragment.show(mActivity.getSupportFragmentManager(),"PAYFORXZ");
        }
    }

    /**
     * 输入密码对话框
     */
    public void showPasswordDialog(){
        Bundle bundle=new Bundle();
        // The password dialog gets the amount due as a string; it is not checked against the
        // balance again here.
        bundle.putString("AMOUNTPAY",mAmountPay);
        XzPayPasswordDialogFragment.getInstance(bundle).show(mActivity.getSupportFragmentManager(),"XZPAYPASSWORD");
    }


    /**
     * 显示加载框
     */
    public void showProgressBar() {
        // Shown only when the host is not finishing and the window is not already up, so repeated
        // calls don't reopen it.
        if(mPopupWindow!=null&&!mActivity.isFinishing()&&!mPopupWindow.isShowing()){
            mPopupWindow.showAtLocation(rl_payorder_root, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 移除加载框
     */
    public void dismissWindow() {
        // Does nothing when the window is not showing or the host is finishing, so onResult can
        // call it on every reply.
        if(!mActivity.isFinishing()&&mPopupWindow!=null&&mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }


    /**
     * Receives the payV2 result map on the UI thread.
     */
    private class MyHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            LogUtils.e("支付宝返回"+msg.obj.toString());
            // When isStateEnable() is false, the result is not inspected and the user goes
            // straight to the order detail.
            if (!mActivity.isStateEnable()) {
                Intent intent = new Intent();
                intent.putExtra("ORDERID", mOrderId);
                intent.setClass(mActivity, OrderDetailActivity.class);
                startActivity(intent);
                mActivity.finish();
            } else {
                // Success is detected by the map's text containing "Success". Any other result
                // shows nothing and leaves the user on this screen.
                if (msg.obj != null && msg.obj.toString().contains("Success")) {
                    CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.paysuccess), getFragmentManager(), 2, new CommonRemindShowUtil.OnDestoryListener() {
                        @Override
                        public void dialogOnDestroy() {
                            Intent intent = new Intent();
                            intent.putExtra("ORDERID", mOrderId);
                            intent.setClass(mActivity, OrderDetailActivity.class);
                            startActivity(intent);
                            mActivity.finish();
                        }
                    });
                }
            }

        }
    }

}
