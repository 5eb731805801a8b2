/*
 * Lets the user top up their balance and pays the top-up through the Alipay SDK. The starting
 * amount comes from the "CURRENTAMOUNT" argument, formatted to two decimals, and the user can edit
 * it. Confirming checks the text and the agreement checkbox, then sends appRechagePay through the
 * shared netHelper. A successful response with request code 679 carries an order string that
 * PayTask pays on a pool thread. The result then goes to MyHandler on the main thread, which shows
 * a success notice and pops this fragment off the back stack.
 */
package com.dalroro.sjxz.fragment.confirmorders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.TradeMarkRegisterActivity;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.filter.CashierInputFilter;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppRechagePayResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 余额充值
 */

public class BalanceRechargeFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.et_balancerecharge_rechargeamount)
    EditText et_balancerecharge_rechargeamount;
    @BindView(R.id.tv_balancerecharge_confirm)
    TextView tv_balancerecharge_confirm;
    @BindView(R.id.cb_balancerecharge_agree)
    CheckBox cb_balancerecharge_agree;
    @BindView(R.id.tv_balancerecharge_agreement)
    TextView tv_balancerecharge_agreement;

    /**
     * Both host fields point at the same activity, set by the two onAttach overloads, so the host
     * must cast to both BaseActivity and ConfirmOrdersActivity or attaching throws
     * ClassCastException.
     */
    private BaseActivity mActivity; 
    private ConfirmOrdersActivity confirmOrdersActivity;
    private RxjavaNetHelper netHelper;
    private String mToken;
    private DecimalFormat df;//保留两位小数
    /**
     * Holds the formatted starting amount at first; on confirm it is overwritten with whatever
     * text the user left in the field.
     */
    private String mAmountPay;//金额

    /**
     * The bundle is expected to carry a double under "CURRENTAMOUNT"; without it initView leaves
     * the amount field as laid out.
     */
    public static synchronized BalanceRechargeFragment getInstance(Bundle bundle){
        BalanceRechargeFragment balanceRechargeFragment = new BalanceRechargeFragment();
        balanceRechargeFragment.setArguments(bundle);
        return balanceRechargeFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity= (BaseActivity) context;
    }

   @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        confirmOrdersActivity= (ConfirmOrdersActivity) activity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_balancerecharge;
    }

    @Override
    public void initView() {
        // Uses confirmOrdersActivity, so it relies on the attach callbacks having run before the
        // view is built.
        netHelper=new RxjavaNetHelper(confirmOrdersActivity);
        netHelper.setOnNetResult(this);
        mToken = UserInfoHelper.getToken(confirmOrdersActivity);

        rl_back.setOnClickListener(view -> {
            // Pops only when there is something on the back stack; otherwise the tap does nothing.
            if (confirmOrdersActivity.getSupportFragmentManager().getBackStackEntryCount()>0){
                confirmOrdersActivity.getSupportFragmentManager().popBackStack();
            }
        });

        //充值协议
        tv_balancerecharge_agreement.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, TradeMarkRegisterActivity.class);
            intent.putExtra("loadpath","https://m.shop.example/datas/payDeal.htm");
            intent.putExtra("catetitle","示例支付协议");
            startActivity(intent);
        });

        //金额
        Bundle bundle = getArguments();
        if (bundle!=null){
            if(df==null){
                // Locale.US symbols keep the decimal separator a '.', which the confirm check and
                // the request expect; e.g. 12.5 formats as "12.50", and a missing key reads as
                // 0.0, giving "0.00".
                df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
            }
            mAmountPay = String.valueOf(df.format(bundle.getDouble("CURRENTAMOUNT")));
            LogUtils.e(bundle.getDouble("CURRENTAMOUNT")+"");
            et_balancerecharge_rechargeamount.setText(mAmountPay);
        }

        // setFilters replaces any filters from the layout, so CashierInputFilter(50000) is the
        // only one on the field.
        InputFilter [] mFilters =new InputFilter[]{new CashierInputFilter(50000)};
        et_balancerecharge_rechargeamount.setFilters(mFilters);

        // Only the button background follows the checkbox; the button stays clickable, which is
        // why the click handler checks isChecked again.
        cb_balancerecharge_agree.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                tv_balancerecharge_confirm.setBackground(getResources().getDrawable(R.drawable.tv_orange_shape));
            }else {
                tv_balancerecharge_confirm.setBackground(getResources().getDrawable(R.drawable.my_cash_disable_tv));
            }
        });

        //确认充值
        tv_balancerecharge_confirm.setOnClickListener(view -> {
            // matches() needs the whole text to fit, so it must start with an optional '-' and at
            // least one digit: "12.50" passes, ".5" and "" show the reminder.
            if (et_balancerecharge_rechargeamount.getText().toString().equals("")||!et_balancerecharge_rechargeamount.getText().toString().matches("-?[0-9]+.*[0-9]*")){
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.pleaseinputrechargeprice),getFragmentManager(),3,null,1800);
                return;
            }
            if (cb_balancerecharge_agree.isChecked()){
                //提交充值支付请求
                mAmountPay = et_balancerecharge_rechargeamount.getText().toString();
                // The response comes back through onResult, where code 679 is cast to
                // AppRechagePayResponse.
                netHelper.appRechagePay(mToken,4,mAmountPay);

            }else {
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.agreewithpaymentserviceagreement),getFragmentManager(),3,null,1800);
            }
        });
      }

    @Override
    public void onResult(int requestCode, Object object) {
        if (requestCode==679){
            AppRechagePayResponse rech_agePayResponse = (AppRechagePayResponse) object;
            if (rech_agePayResponse.isSuccess()){
                // payV2 blocks until the Alipay flow ends, so it runs on a one-thread pool instead
                // of the main thread.
                ExecutorService e = Executors.newFixedThreadPool(1);
                e.execute(() -> {
                    /**
                     * 构造PayTask 对象
                     */
                    PayTask alipay = new PayTask(confirmOrdersActivity);
                    /**
                     * 调用支付接口，获取支付结果
                     */
                    Map<String, String> result = alipay.payV2(rech_agePayResponse.getCode(), true);
                    // MyHandler is bound to the main looper, so the result is handled on the main
                    // thread and this pool thread ends once the message is sent.
                    Message msg = new Message();
                    // handleMessage never reads what; only obj is used.
                    msg.what = 1;
                    msg.obj = result; //可以是基本类型，可以是对象，可以是List、map等；
                    // A new handler is made for each payment; the 500 ms delay only postpones when
                    // the result is shown.
                    new MyHandler(this).sendMessageDelayed(msg,500);
                });
                // shutdown() does not cancel the task already submitted; it lets the pool's thread
                // end once payV2 and the send finish.
                e.shutdown();

            }else {
                // Only a login-expired message opens LoginActivity; any other failure is dropped
                // without feedback.
                if (rech_agePayResponse.getException()!=null&&rech_agePayResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                    Intent intent = new Intent();
                    intent.setClass(confirmOrdersActivity,LoginActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Network errors for the recharge request are ignored, so the user sees no message.
     */
    @Override
    public void onNetError(int requestCode, Throwable throwable) {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    /**
     * Static, with a weak reference, so a pending delayed message does not keep the fragment
     * alive. handleMessage runs on the main thread.
     */
    static class MyHandler extends Handler {

        /**
         * The constructor always finds this null, so each handler holds a weak reference to the
         * fragment that created it.
         */
        WeakReference<BalanceRechargeFragment> weakReference=null;

        private MyHandler(BalanceRechargeFragment balanceRechargeFragment) {
            super(Looper.getMainLooper());
            if(weakReference==null){
                weakReference=new WeakReference<>(balanceRechargeFragment);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            LogUtils.e("支付宝返回"+msg.obj.toString());
            if (msg.obj!=null){
                // Success is judged by the text "Success" appearing anywhere in the result map's
                // toString, which lists both keys and values.
                if (msg.obj.toString().contains("Success")) {
                    if (weakReference.get().mActivity.isStateEnable()){
                        // The pop runs in the notice's callback, so the fragment closes only after
                        // the success notice has been shown.
                        CommonRemindShowUtil.ShowCommonRemind(weakReference.get().getResources().getString(R.string.rechargesuccess),weakReference.get().getFragmentManager(),3, ()-> {
                            if (weakReference.get().getFragmentManager().getBackStackEntryCount()>0){
                                weakReference.get().getFragmentManager().popBackStack();
                            }
                        });
                    }
                }
            }
        }
    }
}
