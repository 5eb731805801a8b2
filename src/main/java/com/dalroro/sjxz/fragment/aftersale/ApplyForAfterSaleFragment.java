/*
 * Drives one after-sale screen that either requests a refund only (mode 1) or a return with refund
 * (mode 2) for a single sub-order. On resume it reads the mode and order id from the arguments,
 * hides the reason and explanation rows in mode 1, and asks the network helper for the refund
 * details. Results come back through onResult, keyed by request code, which fill the views, the
 * quantity list and the refundable amount. The quantity picker and the reason dialog (whose choice
 * arrives as an EventBus event) update that shared state. The commit button then sends the apply
 * request, and success replaces this screen with the record detail screen.
 */
package com.dalroro.sjxz.fragment.aftersale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AfterSaleActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.message.UpToStepEvent;
import com.dalroro.sjxz.fragment.dialogfragment.RefundReasonDialogFragment;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundOrderInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundSubOrderInfo;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelectedPackage;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundApplyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundMoneyApplyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundMoneyResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.GlideCacheUtil;
import com.dalroro.sjxz.utils.MyUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//申请售后售后 申请退款
public class ApplyForAfterSaleFragment extends BaseFragment implements RxjavaNetHelper.OnNetResult {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.et_applyforaftersale_aftersaleexplain)
    EditText et_applyforaftersale_aftersaleexplain;
    @BindView(R.id.rl_applyforaftersale_refundsnum)
    RelativeLayout rl_applyforaftersale_refundsnum;
    @BindView(R.id.rl_applyforaftersale_reasonforrefunds)
    RelativeLayout rl_applyforaftersale_reasonforrefunds;//原因View
    @BindView(R.id.tv_applyforaftersale_commit)
    TextView tv_applyforaftersale_commit;
    @BindView(R.id.tv_applyforaftersale_title)
    TextView tv_applyforaftersale_title;//售后标题
    @BindView(R.id.tv_applyforaftersale_servicemode)
    TextView tv_applyforaftersale_servicemode;//售后模式
    @BindView(R.id.tv_applyforaftersale_numberforreturns)
    TextView tv_applyforaftersale_numberforreturns;//退货数量
    @BindView(R.id.im_applyforaftersale_goodsicon)
    ImageView im_applyforaftersale_goodsicon;
    @BindView(R.id.tv_applyforaftersale_describe)
    TextView tv_applyforaftersale_describe;
    @BindView(R.id.tv_applyforaftersale_colorsize)
    TextView tv_applyforaftersale_colorsize;
    @BindView(R.id.tv_applyforaftersale_ordercode)
    TextView tv_applyforaftersale_ordercode;//货号
    @BindView(R.id.tv_applyforaftersale_ordernum)
    TextView tv_applyforaftersale_ordernum;//订单序列号
    @BindView(R.id.tv_applyforaftersale_maketime)
    TextView tv_applyforaftersale_maketime;//下单时间
    @BindView(R.id.tv_applyforaftersale_goodsprice)
    TextView tv_applyforaftersale_goodsprice;//商品金额
    @BindView(R.id.tv_applyforaftersale_freight)
    TextView tv_applyforaftersale_freight;//运费
    @BindView(R.id.tv_applyforaftersale_serviceprice)
    TextView tv_applyforaftersale_serviceprice;//服务费
    @BindView(R.id.tv_applyforaftersale_allamount)
    TextView tv_applyforaftersale_allamount;//总金额
    @BindView(R.id.tv_applyforaftersale_refundamount)
    TextView tv_applyforaftersale_refundamount;//实退余额
    @BindView(R.id.tv_applyforaftersale_mostpay)
    TextView tv_applyforaftersale_mostpay;//最多赔付
    @BindView(R.id.tv_applyforaftersale_choosereason)
    TextView tv_applyforaftersale_choosereason;//选择退款原因
    @BindView(R.id.v_applyforaftersale_goodsline3)
    View v_applyforaftersale_goodsline3;
    @BindView(R.id.v_applyforaftersale_goodsline5)
    View v_applyforaftersale_goodsline5;
    /**
     * Set in onAttach by a cast, so this fragment may only be attached to an AfterSaleActivity;
     * every network call, navigation and dialog goes through it.
     */
    private AfterSaleActivity afterSaleActivity;

    /**
     * Refreshed on each onResume; a null token blocks both loading and committing.
     */
    private String mToken;
    /**
     * Built in initView with the activity, with this fragment registered as the receiver of every
     * result and error callback.
     */
    private RxjavaNetHelper netHelper;
    //1代表仅退款，2代表退货退款
    private int currentMode;
    /**
     * Mode-1 detail response from request code 700; stays null until that call succeeds, and
     * commit in mode 1 does nothing while it is null.
     */
    private RefundMoneyResponse refundMoneyResponse;

    /**
     * Mode-2 detail response from request code 701; also gates the reason event and the mode-2
     * picker branch.
     */
    private OrderRefundResponse response;
    /**
     * Refund amount as a two-decimal string. Only the mode-2 apply call sends it; the mode-1 apply
     * call takes just the order id and the count.
     */
    private String refundMoney;
    /**
     * Created lazily at the top of onResult and never earlier, so setValueInfo and the picker can
     * only format once a result has arrived.
     */
    private DecimalFormat df;
    /**
     * Cleared and refilled from each successful 701 result, so a repeated load on resume does not
     * duplicate reasons.
     */
    private ArrayList<SelectedPackage> mDatas=new ArrayList<>();//当前服务类型单个退货原因列表
    /**
     * Index into mDatas of the reason picked in the dialog; null means no reason chosen yet, which
     * blocks a mode-2 commit.
     */
    private Integer mCurrentPostion=null;
    private RefundReasonDialogFragment mPopupWindow;
    /**
     * Holds "1" up to the refundable count; for a count of 3 it is ["1","2","3"], and the chosen
     * string is written straight into the count view.
     */
    private ArrayList<String> pickerList = new ArrayList<>();//商品可退货数量

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        afterSaleActivity = (AfterSaleActivity) activity;
    }

    /**
     * Always returns a new fragment carrying the bundle; callers are expected to put an int
     * "AFTERSALEMODE" (1 or 2) and a long "ORDERID" in it.
     */
    public synchronized static ApplyForAfterSaleFragment getInstance(Bundle bundle){
        ApplyForAfterSaleFragment sfragment = new ApplyForAfterSaleFragment();
        sfragment.setArguments(bundle);
        return sfragment;
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_applyforaftersale;
    }

    @Override
    public void initView() {
        // The helper must exist before onResume issues its first request, which holds because the
        // base fragment's view setup runs before resume.
        netHelper=new RxjavaNetHelper(afterSaleActivity);
        netHelper.setOnNetResult(this);

        rl_back.setOnClickListener(view -> {
            afterSaleActivity.backToLast(getFragmentManager());
        });
        //退货数量
        rl_applyforaftersale_refundsnum.setOnClickListener(view -> {
            // A single refundable piece leaves nothing to choose, so a notice is shown in place of
            // the picker. The size passed on becomes the picker's initial selected index.
            if(pickerList.size()>1) {
                initPickerView(pickerList.size());
            }
            else{
                CommonRemindShowUtil.ShowCommonRemind("可退件数为1时不可修改", getFragmentManager(), 3,null);
            }
        });
        tv_applyforaftersale_commit.setOnClickListener(view -> {
            // The count is read back from the text view, so it reflects either the default from
            // setValueInfo or the last picker choice.
            if (currentMode==1) {
                if (mToken!=null&&refundMoneyResponse!=null) {
                    netHelper.refundMoneyApply(mToken,refundMoneyResponse.getRefundSubOrderInfo().getChildOrderId(), Integer.valueOf(tv_applyforaftersale_numberforreturns.getText().toString()));
                }
            }
            else if(currentMode==2){
                if (mToken != null&&response!=null) {
                    if (mCurrentPostion != null) {
                        // An empty explanation is sent as null and not as an empty string;
                        // everything else in the two calls is identical.
                        if (et_applyforaftersale_aftersaleexplain.getText().toString().equals("")) {
                            // The reason value is parsed as an integer from the selected entry, so
                            // a reason list with non-numeric values throws here.
                            netHelper.orderRefundApply(mToken, response.getRefundSubOrderInfo().getChildOrderId(), Integer.valueOf(tv_applyforaftersale_numberforreturns.getText().toString()), refundMoney,Integer.valueOf(mDatas.get(mCurrentPostion).getValue()),null);
                        } else {
                            netHelper.orderRefundApply(mToken, response.getRefundSubOrderInfo().getChildOrderId(), Integer.valueOf(tv_applyforaftersale_numberforreturns.getText().toString()), refundMoney,Integer.valueOf(mDatas.get(mCurrentPostion).getValue()), et_applyforaftersale_aftersaleexplain.getText().toString());
                        }
                    } else {
                        CommonRemindShowUtil.ShowCommonRemind("请先选择退货原因", getFragmentManager(), 1,null);
                    }
                }
            }
        });

    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment becomes visible, and a second register call on
        // the same subscriber throws in EventBus, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread because it writes to a view. The step number is used as an
     * index into mDatas, so it must be the position picked in the reason dialog. The response
     * check keeps it to mode 2 after the detail has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpToStepEvent event){
        if(event!=null&&response!=null) {
            mCurrentPostion=event.getCurrentStep();
            tv_applyforaftersale_choosereason.setText(mDatas.get(event.getCurrentStep()).getText());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onStart; unregistering only here keeps the
        // subscription across stop and start.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches the details again and
        // rebuilds the views and lists.
        mToken=isNeedToken(afterSaleActivity,true);
        Bundle bundle=getArguments();
        // A missing or zero mode leaves the screen unfilled and sends no request.
        if(mToken!=null&&bundle!=null&&bundle.getInt("AFTERSALEMODE")!=0) {
            currentMode=bundle.getInt("AFTERSALEMODE");
            if(currentMode==1){
                tv_applyforaftersale_title.setText(R.string.applyforaftermoney);
                tv_applyforaftersale_servicemode.setText(getResources().getString(R.string.onlyrefund));
                // Mode 1 hides the reason row, the explanation field and their two divider lines,
                // since that apply call takes no reason or text.
                rl_applyforaftersale_reasonforrefunds.setVisibility(View.GONE);
                v_applyforaftersale_goodsline3.setVisibility(View.GONE);
                et_applyforaftersale_aftersaleexplain.setVisibility(View.GONE);
                v_applyforaftersale_goodsline5.setVisibility(View.GONE);
                netHelper.refundMoney(mToken,bundle.getLong("ORDERID"));
            }
            else if(currentMode==2){
                tv_applyforaftersale_servicemode.setText(getResources().getString(R.string.refundofrefunds));
                // The listener is attached here and not in initView, so it exists only in mode 2.
                // It opens the dialog only once reasons have loaded, because an empty list has
                // nothing to pick from.
                rl_applyforaftersale_reasonforrefunds.setOnClickListener(view -> {
                    if(mDatas.size()!=0) {
                        Bundle bundle1 = new Bundle();
                        // The list is passed as Serializable, and the dialog reports the chosen
                        // position back through UpToStepEvent.
                        bundle1.putSerializable("REFUNDREASON", mDatas);
                        mPopupWindow = RefundReasonDialogFragment.getInstance(bundle1);
                        mPopupWindow.show(afterSaleActivity.getSupportFragmentManager(), "PopupWindowView");
                    }

                });
                netHelper.orderRefund(mToken,bundle.getLong("ORDERID"));
            }
        }

    }
    @Override
    public void onResult(int requestCode, Object data) {
        // The pattern always produces exactly two decimals, and the US symbols keep the separator
        // a period whatever the device locale, so the strings can be sent and parsed as numbers.
        if(df==null){
            df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        }
        // Code 701 is cast to OrderRefundResponse, the mode-2 detail; the other codes below are
        // likewise matched to one response type each.
        if(requestCode==701){
            response=(OrderRefundResponse) data;
            if(response.isSuccess()){
                if(mDatas.size()!=0){
                    mDatas.clear();
                }
                if(response.getReasons()!=null){
                    mDatas.addAll(response.getReasons());
                }
                setValueInfo(response.getRefundSubOrderInfo(),response.getRefundOrderInfo());
                // Full refundable amount is unit price times refundable count; for a price of
                // "12.5" and a count of 3 this is 37.50.
                refundMoney=df.format(Double.valueOf(response.getRefundSubOrderInfo().getRefundGoodsPrice())*response.getRefundSubOrderInfo().getRefundNumber());
                // An empty other-refund price means nothing extra is added to the maximum;
                // otherwise it is parsed and added, so "12.5" x 3 plus "5" gives a maximum of
                // 42.50.
                if(response.getRefundSubOrderInfo().getOtherRefundPrice().equals("")) {
                    tv_applyforaftersale_mostpay.setText(MyUtil.getStringBuilderValue("最多 \u00A5 ",df.format(Double.valueOf(response.getRefundSubOrderInfo().getRefundGoodsPrice())*response.getRefundSubOrderInfo().getRefundNumber())));
                }
                else{
                    tv_applyforaftersale_mostpay.setText(MyUtil.getStringBuilderValue("最多 \u00A5 ",df.format(Double.valueOf(response.getRefundSubOrderInfo().getRefundGoodsPrice())*response.getRefundSubOrderInfo().getRefundNumber()+Double.valueOf(response.getRefundSubOrderInfo().getOtherRefundPrice()))));
                }
            }
            else{
                if(response.getException()!=null&&response.getException().getErrMsg()!=null){
                    // An expired login is detected by comparing the server message with the local
                    // string resource, and leads to the login screen without leaving this one.
                    if(response.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                        Intent intent = new Intent();
                        intent.setClass(afterSaleActivity, LoginActivity.class);
                        startActivity(intent);
                    }
                    else {
                        // For any other detail-load failure, closing the notice calls backToLast,
                        // because without the detail the screen cannot be used.
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(),getFragmentManager(), 1,() -> afterSaleActivity.backToLast(getFragmentManager()));
                    }
                }
            }
        }
        else if(requestCode==700){
            // Code 700 is cast to RefundMoneyResponse, the mode-1 detail.
            refundMoneyResponse=(RefundMoneyResponse) data;
            if(refundMoneyResponse.isSuccess()){
                setValueInfo(refundMoneyResponse.getRefundSubOrderInfo(),refundMoneyResponse.getRefundOrderInfo());
                // Unlike mode 2, here the other-refund price also goes into refundMoney, so it
                // matches the maximum shown.
                if(refundMoneyResponse.getRefundSubOrderInfo().getOtherRefundPrice().equals("")) {
                    refundMoney=df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice())*refundMoneyResponse.getRefundSubOrderInfo().getRefundNumber());
                    tv_applyforaftersale_mostpay.setText(MyUtil.getStringBuilderValue("最多 \u00A5 ",df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice())*refundMoneyResponse.getRefundSubOrderInfo().getRefundNumber())));
                 }
                else{
                    refundMoney=df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice())*refundMoneyResponse.getRefundSubOrderInfo().getRefundNumber()+Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getOtherRefundPrice()));
                    tv_applyforaftersale_mostpay.setText(MyUtil.getStringBuilderValue("最多 \u00A5 ",df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice())*refundMoneyResponse.getRefundSubOrderInfo().getRefundNumber()+Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getOtherRefundPrice()))));
                }

            }
            else{
                if(refundMoneyResponse.getException()!=null&&refundMoneyResponse.getException().getErrMsg()!=null){
                    if(refundMoneyResponse.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                        Intent intent = new Intent();
                        intent.setClass(afterSaleActivity, LoginActivity.class);
                        startActivity(intent);
                    }
                    else {
                        CommonRemindShowUtil.ShowCommonRemind(refundMoneyResponse.getException().getErrMsg(),getFragmentManager(), 1,() -> afterSaleActivity.backToLast(getFragmentManager()));
                    }
                }
            }
        }
        else if(requestCode==702){
            // Code 702 is the mode-2 apply result. The new refund id and a mode of 2 are handed to
            // the record screen, which replaces this fragment.
            OrderRefundApplyResponse response=(OrderRefundApplyResponse) data;
            if(response.isSuccess()){
                Bundle bundle=new Bundle();
                bundle.putLong("REFUNDID",response.getRefundId());
                bundle.putInt("REFUNDMODE",2);
                afterSaleActivity.jumpToReplaceFragment(ApplicationRecordInfoFragment.getInstance(bundle));
            }
            else{
                if(response.getException()!=null&&response.getException().getErrMsg()!=null){
                    if(response.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                        Intent intent = new Intent();
                        intent.setClass(afterSaleActivity, LoginActivity.class);
                        startActivity(intent);
                    }
                    else {
                        // Apply failures show the message with no callback, so the user stays on
                        // the form and can retry.
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(),getFragmentManager(), 1,null);
                    }
                }
            }
        }
        else if(requestCode==703){
            // Code 703 is the mode-1 apply result and opens the same record screen with a mode of
            // 1.
            RefundMoneyApplyResponse response=(RefundMoneyApplyResponse) data;
            if(response.isSuccess()){
                Bundle bundle=new Bundle();
                bundle.putLong("REFUNDID",response.getRefundId());
                bundle.putInt("REFUNDMODE",1);
                afterSaleActivity.jumpToReplaceFragment(ApplicationRecordInfoFragment.getInstance(bundle));
            }
            else{
                if(response.getException()!=null&&response.getException().getErrMsg()!=null){
                    if(response.getException().getErrMsg().equals(getString(R.string.loginexpired))){
                        Intent intent = new Intent();
                        intent.setClass(afterSaleActivity, LoginActivity.class);
                        startActivity(intent);
                    }
                    else {
                        CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(),getFragmentManager(), 1,null);
                    }
                }
            }
        }
    }
    @Override
    public void onNetError(int requestCode, Throwable error) {

    }
    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
    //此方法用于选择可退货数量
    public void initPickerView(int defaultOption) {
        // The listener only reads the first wheel position, since a single list is set on the
        // picker.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(afterSaleActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (currentMode == 2) {
                    // Both checks matter because df and response are set only after a 701 result
                    // has arrived.
                    if (df != null && response != null) {
                        tv_applyforaftersale_numberforreturns.setText(pickerList.get(options1));
                        // Shown and sent amounts follow the chosen count: choosing "2" at a price
                        // of "12.5" gives 25.00.
                        tv_applyforaftersale_refundamount.setText(MyUtil.getStringBuilderValue("¥", df.format(Double.valueOf(response.getRefundSubOrderInfo().getRefundGoodsPrice()) * Integer.valueOf(pickerList.get(options1)))));
                        refundMoney = df.format(Double.valueOf(response.getRefundSubOrderInfo().getRefundGoodsPrice()) * Integer.valueOf(pickerList.get(options1)));
                        if (response.getRefundSubOrderInfo().getOtherRefundPrice().equals("")) {
                            // The maximum label always uses the full refundable count from the
                            // response, not the count just chosen.
                            tv_applyforaftersale_mostpay.setText(MyUtil.getStringBuilderValue("最多¥", df.format(Double.valueOf(response.getRefundSubOrderInfo().getRefundGoodsPrice()) * response.getRefundSubOrderInfo().getRefundNumber())));
                        } else {
                            tv_applyforaftersale_mostpay.setText(MyUtil.getStringBuilderValue("最多¥", df.format(Double.valueOf(response.getRefundSubOrderInfo().getRefundGoodsPrice()) * response.getRefundSubOrderInfo().getRefundNumber() + Double.valueOf(response.getRefundSubOrderInfo().getOtherRefundPrice()))));
                        }
                    }
                } else if (currentMode == 1) {
                    // Mode 1 reads refundMoneyResponse and df without a null check, so the picker
                    // must not open before a 700 result has been handled.
                    if (refundMoneyResponse.getRefundSubOrderInfo().getOtherRefundPrice().equals("")) {
                        tv_applyforaftersale_numberforreturns.setText(pickerList.get(options1));
                        refundMoney = df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice()) * refundMoneyResponse.getRefundSubOrderInfo().getRefundNumber());
                        tv_applyforaftersale_refundamount.setText(MyUtil.getStringBuilderValue("¥", df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice()) * Integer.valueOf(pickerList.get(options1)))));
                        tv_applyforaftersale_mostpay.setText(MyUtil.getStringBuilderValue("最多¥", df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice()) * refundMoneyResponse.getRefundSubOrderInfo().getRefundNumber())));
                    } else {
                        tv_applyforaftersale_numberforreturns.setText(pickerList.get(options1));
                        // The other-refund price goes into refundMoney only when the last entry,
                        // the full count, is chosen. With prices "12.5" and "5" and a count of 3,
                        // choosing "3" gives 42.50.
                        if (options1 == pickerList.size() - 1) {
                            refundMoney = df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice()) * refundMoneyResponse.getRefundSubOrderInfo().getRefundNumber() + Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getOtherRefundPrice()));
                        } else {
                            refundMoney = df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice()) * refundMoneyResponse.getRefundSubOrderInfo().getRefundNumber());
                        }
                        tv_applyforaftersale_mostpay.setText(MyUtil.getStringBuilderValue("最多¥", df.format(Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getRefundGoodsPrice()) * refundMoneyResponse.getRefundSubOrderInfo().getRefundNumber() + Double.valueOf(refundMoneyResponse.getRefundSubOrderInfo().getOtherRefundPrice()))));
                    }
                }
            }

        })

                .setTitleText("选择退货件数")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(getResources().getColor(R.color.blackTxt))//设置分割线的颜色
                .setSelectOptions(defaultOption)//各个条件的当前位置
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.page_back))
                .setTitleColor(Color.LTGRAY)
                .setSubmitColor(getResources().getColor(R.color.colorAccent))//确定按钮颜色
                .setCancelColor(getResources().getColor(R.color.colorAccent))//取消按钮颜色
                .setTextColorCenter(Color.LTGRAY)
                .setCancelText(getResources().getString(R.string.cancle))
                .setSubmitText(getString(R.string.confirm))
                .isRestoreItem(true)
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .build();
        // The same pickerList filled by setValueInfo is handed over, so the wheel shows exactly 1
        // to the refundable count.
        pvOptions.setPicker(pickerList);

        //选择器以对话框形式在底部显示
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            // The container is made full width and pinned to the bottom with no side margins, so
            // the dialog reads as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The window animation and gravity are set together so the picker slides in from
                // the bottom edge.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvOptions.show();
    }

    //此方法用于setValueInfo各各控件的值
    private void setValueInfo(RefundSubOrderInfo refundSubOrderInfo,RefundOrderInfo orderInfo){
        // Clearing first keeps a repeated load on resume from appending a second run of numbers.
        if (pickerList.size() != 0) {
            pickerList.clear();
        }
        // A refundable count of zero leaves the list empty, so tapping the quantity row shows the
        // "one piece" notice.
        for (int i = 0; i < refundSubOrderInfo.getRefundNumber(); i++) {
            pickerList.add(String.valueOf(i + 1));
        }
        //数量
        tv_applyforaftersale_numberforreturns.setText(String.valueOf(refundSubOrderInfo.getRefundNumber()));
        //商品图片
        GlideCacheUtil.getInstance().useGlideCache(im_applyforaftersale_goodsicon, afterSaleActivity,refundSubOrderInfo.getChildOrderImgSrc());
        //描述
        tv_applyforaftersale_describe.setText(refundSubOrderInfo.getTitle());
        //颜色分类
        tv_applyforaftersale_colorsize.setText(MyUtil.getStringBuilderValue(refundSubOrderInfo.getChildOrderColor()," ; ",String.valueOf(refundSubOrderInfo.getChildOrderSize()),"   x",String.valueOf(refundSubOrderInfo.getRefundNumber())));
        //货号
        tv_applyforaftersale_ordercode.setText(MyUtil.getStringBuilderValue("货号：",refundSubOrderInfo.getChildOrderCode()));
        //订单序列号
        tv_applyforaftersale_ordernum.setText(MyUtil.getStringBuilderValue("订单编号：",String.valueOf(refundSubOrderInfo.getChildOrderId())));
        //下单时间
        tv_applyforaftersale_maketime.setText(MyUtil.getStringBuilderValue("下单时间：",orderInfo.getOrderDealTime()));
        //商品金额
        tv_applyforaftersale_goodsprice.setText(MyUtil.getStringBuilderValue("商品价格：¥ ",refundSubOrderInfo.getRefundGoodsPrice()));
        //运费
        tv_applyforaftersale_freight.setText(MyUtil.getStringBuilderValue("运费：¥ ",orderInfo.getOrderExpressPrice()));
        //服务费
        tv_applyforaftersale_serviceprice.setText(MyUtil.getStringBuilderValue("服务费：¥ ",orderInfo.getOrderServicePrice()));
        //总金额
        tv_applyforaftersale_allamount.setText(MyUtil.getStringBuilderValue("总金额：¥ ",orderInfo.getOrderTotalPrice()));
        //实退金额
        tv_applyforaftersale_refundamount.setText(MyUtil.getStringBuilderValue("¥ ",df.format(Double.valueOf(refundSubOrderInfo.getRefundGoodsPrice())*refundSubOrderInfo.getRefundNumber())));
    }
}
