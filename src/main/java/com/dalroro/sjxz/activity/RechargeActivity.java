/*
 * Lets a logged-in user enter an amount, accept a payment agreement and pay it through Alipay.
 * Clicks on the bound views arrive at onViewClicked; a submit click checks the amount and calls
 * appRechagePay on rxjavaNetHelper, whose reply comes back through onResult or onNetError. A
 * successful reply passes its code to PayTask.payV2 on a worker thread, and mHandler receives that
 * result on the main thread to open AccountResultActivity. The token read in onResume is sent with
 * each request, and mRechargeMoney carries the submitted amount from the click to the result
 * screen. A press outside the focused amount field hides the keyboard.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.filter.CashierInputFilter;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppRechagePayResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.TokenFailUtils;
import com.alipay.sdk.app.PayTask;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;

public class RechargeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, RxjavaNetHelper.OnNetResult {

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.recharge_account_number_tv)
    EditText rechargeAccountNumberTv;
    @BindView(R.id.recharge_account_agree_cb)
    CheckBox rechargeAccountAgreeCb;
    @BindView(R.id.recharge_account_submit_recharge_tv)
    TextView rechargeAccountSubmitRechargeTv;
    private RxjavaNetHelper rxjavaNetHelper;
    /**
     * Amount of the last submitted request, shown later on the result screen if payment succeeds.
     */
    private float mRechargeMoney;
    /**
     * Built during construction on the main thread, so handleMessage runs there and may start
     * activities; it acts only when the string form of the payV2 result map contains "Success",
     * otherwise the user stays on this screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.obj!=null){
                if(msg.obj.toString().contains("Success")){
                    Intent intent = new Intent(RechargeActivity.this,AccountResultActivity.class);
                    intent.putExtra("account_result",getString(R.string.alipaytopay));
                    intent.putExtra("account_alipay",String.valueOf(mRechargeMoney));
                    startActivity(intent);
                    finish();
                }
            }
        }
    };

    private String token;

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so the next submit uses the current stored token;
        // TokenFailUtils.isToken then checks it.
        token = UserInfoHelper.getToken(this);
        TokenFailUtils.isToken(this,token);
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        titleNavView.link(this);
        titleNavView.setShowLeftImageView(0);
        titleNavView.setCenterTextView(R.string.recharge_title);
        rxjavaNetHelper = new RxjavaNetHelper(this);
        // Registers this activity so replies reach onResult and onNetError.
        rxjavaNetHelper.setOnNetResult(this);
        // setFilters replaces any filters the field already had, so typed text passes only through
        // CashierInputFilter before it appears.
        InputFilter[] filters = {new CashierInputFilter(50000)};
        rechargeAccountNumberTv.setFilters(filters);
        // The cursor shows only while the field has focus, so clearing focus in dispatchTouchEvent
        // also hides it.
        rechargeAccountNumberTv.setOnFocusChangeListener((v, hasFocus) -> {
            rechargeAccountNumberTv.setCursorVisible(hasFocus);
        });
    }

    @OnClick({R.id.pay_protocol_tv,R.id.recharge_account_submit_recharge_tv,R.id.recharge_account_agree_cb,R.id.recharge_account_number_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_account_number_tv:
                // Moves the cursor to the end of the text when the field is tapped.
                rechargeAccountNumberTv.setSelection(rechargeAccountNumberTv.getText().toString().length());
                break;
            case R.id.pay_protocol_tv:
                Intent intent = new Intent(this,TradeMarkRegisterActivity.class);
                intent.putExtra("loadpath","https://m.recharge-store.example/datas/payDeal.htm");
                intent.putExtra("catetitle","云杉支付协议");
                startActivity(intent);
                break;
            case R.id.recharge_account_agree_cb:
                // Submit stays clickable only while the box is checked, and the background swap
                // mirrors that state.
                rechargeAccountSubmitRechargeTv.setClickable(rechargeAccountAgreeCb.isChecked());
                if(!rechargeAccountAgreeCb.isChecked()){
                    rechargeAccountSubmitRechargeTv.setBackgroundResource(R.drawable.my_cash_disable_tv);
                }
                else{
                    rechargeAccountSubmitRechargeTv.setBackgroundResource(R.drawable.pull_cash_tv_selector);
                }
                break;
            case R.id.recharge_account_submit_recharge_tv:
                String rechargeMoney = rechargeAccountNumberTv.getText().toString().trim();
                // The chain has no scheduler, so it runs synchronously on the click thread. Empty
                // text becomes "0" and is stopped by the zero check with a reminder instead of
                // reaching the server; "12.5" becomes 12.5f and is sent as "12.5", while "100" is
                // sent as "100.0" because the Float is joined with "".
                Observable.just(rechargeMoney)
                        .map(money -> Float.valueOf(money.equals("")?"0":money))
                        .filter(money -> {
                            if(money==0){
                                CommonRemindShowUtil.ShowCommonRemind(getString(R.string.recharge_money_no_zero), getSupportFragmentManager(), 3,null);
                                return false;
                            }
                            return true;
                        })
                        .subscribe(money -> {
                            // Stored before the request so the handler can show it after payment.
                            mRechargeMoney = money;
                            rxjavaNetHelper.appRechagePay(token,4,money+"");
                        });
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void onResult(int requestCode, Object obj) {
        switch (requestCode) {
            // Only request code 679 is handled here; its reply is cast to AppRechagePayResponse.
            case 679:
                AppRechagePayResponse appRechagePayResponse= (AppRechagePayResponse) obj;
                // The response's exception is checked for a token failure before the success
                // branch runs.
                TokenFailUtils.isToken(this,appRechagePayResponse.getException());
                if(appRechagePayResponse.isSuccess()) {
                    // payV2 blocks until the payment flow ends, so it runs on a one-thread pool;
                    // shutdown right after execute lets the queued task finish and then releases
                    // the thread.
                    ExecutorService service = Executors.newFixedThreadPool(1);
                    service.execute(()->{
                        PayTask payTask = new PayTask(this);
                        Map<String,String> resultMap = payTask.payV2(appRechagePayResponse.getCode(),true);
                        // The result map goes back through mHandler so the success check and
                        // navigation happen on the main thread.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = resultMap;
                        mHandler.sendMessage(message);
                    });
                    service.shutdown();
                }
                else{
                    // A reminder appears only when the exception carries a non-empty message;
                    // otherwise the failure shows nothing.
                    if(appRechagePayResponse.getException()!=null&&!TextUtils.isEmpty(appRechagePayResponse.getException().getErrMsg())){
                        CommonRemindShowUtil.ShowCommonRemind(appRechagePayResponse.getException().getErrMsg(), getSupportFragmentManager(), 1,null);
                    }
                }
                break;
        }
    }

    @Override
    public void onNetError(int requestCode, Throwable t) {
        switch (requestCode) {
            case 679:
                // Any network error for this request shows the generic request-failed reminder.
                CommonRemindShowUtil.ShowCommonRemind(getString(R.string.requestfail), getSupportFragmentManager(), 3,null);
                break;
        }
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and super is always called so the touch still reaches the
        // views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                // Hides the keyboard and clears focus when a press lands outside the focused
                // EditText.
                HideSoftInput(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }



    /**
     * 是否隐藏键盘
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        // Returns true only for an EditText when the touch lies outside its bounds in window
        // coordinates; null or non-EditText focus gives false. Example: a field at (100, 200)
        // sized 300 by 80 spans x 100 to 400 and y 200 to 280, so a touch at (150, 250) keeps the
        // keyboard and one at (150, 300) hides it; a touch exactly on an edge counts as outside
        // because the comparisons are strict.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void HideSoftInput(IBinder token) {
        // A null window token skips hiding.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // If the service lookup returns null, nothing is hidden.
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
