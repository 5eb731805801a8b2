/*
 * Shows one order's details and lets the user act on it according to its state. onResume reads the
 * order id from the launching Intent and asks RxjavaNetHelper for the order. Results come back
 * through onResult, keyed by request code. The order-detail result fills the address, amounts and
 * number views, refills the child-order list shared with OrderDetailAdapter, and picks the visible
 * buttons and countdown from the state number. It also asks for contacts for the first child
 * order, which the customer-service popup later reads from mList. A Timer feeds an RxJava
 * Observable that updates the pending-payment countdown on the main thread.
 */
package com.dalroro.sjxz.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.adpter.OrderDetailAdapter;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.CustomDialog;
import com.dalroro.sjxz.customview.OrderServiceWindowView;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppSubMyOrder;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ContactInfo;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppCancelOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderDetailContactResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundMoneyResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.ToastUtils;
import com.dalroro.sjxz.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own network callback, so every request made through netHelper reports back to
 * onResult or onNetError on this instance.
 */
public class OrderDetailActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_orderdetail_orderlist)
    RecyclerView rl_orderdetail_orderlist;
    @BindView(R.id.tv_orderdetail_countdown)
    TextView tv_orderdetail_countdown;
    @BindView(R.id.tv_orderdetail_mainstate)
    TextView tv_orderdetail_mainstate;
    @BindView(R.id.tv_orderdetail_bottom)
    TextView tv_orderdetail_bottom;
    @BindView(R.id.tv_orderdetail_namephone)
    TextView tv_orderdetail_namephone;
    @BindView(R.id.tv_orderdetail_addr)
    TextView tv_orderdetail_addr;
    @BindView(R.id.tv_orderdetail_ordernum)
    TextView tv_orderdetail_ordernum;
    @BindView(R.id.tv_orderdetail_orderid)
    TextView tv_orderdetail_orderid;
    @BindView(R.id.tv_orderdetail_time)
    TextView tv_orderdetail_time;
    @BindView(R.id.tv_orderdetail_time1)
    TextView tv_orderdetail_time1;
    @BindView(R.id.tv_orderdetail_freight)
    TextView tv_orderdetail_freight;
    @BindView(R.id.tv_orderdetail_servicecharge)
    TextView tv_orderdetail_servicecharge;
    @BindView(R.id.tv_orderdetail_totalamount)
    TextView tv_orderdetail_totalamount;
    @BindView(R.id.rl_orderdetail_title)
    RelativeLayout rl_orderdetail_title;
    @BindView(R.id.rl_orderdetail_bottomroot)
    RelativeLayout rl_orderdetail_bottomroot;
    @BindView(R.id.tv_orderdetail_allprice)
    TextView tv_orderdetail_allprice;
    @BindView(R.id.tv_orderdetail_commitorders)
    TextView tv_orderdetail_commitorders;
    @BindView(R.id.rl_orderdetail_commitroot)
    RelativeLayout rl_orderdetail_commitroot;
    @BindView(R.id.tv_orderdetail_taobao_ordernum_copy)
    TextView tvOrderdetailTaobaoOrdernumCopy;
    @BindView(R.id.tv_orderdetail_taobao_ordernum)
    TextView tvOrderdetailTaobaoOrdernum;
    @BindView(R.id.my_order_service_tv)
    TextView myOrderServiceTv;
    /**
     * Created once in initRecyclerView; onResult null-checks it before pushing a new status and
     * refreshing.
     */
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * The same list instance is given to the adapter, so onResult refills it in place with clear
     * and addAll and then calls notifyDataSetChanged, rather than reassigning the field.
     */
    private final ArrayList<AppSubMyOrder> mDatas = new ArrayList<>();
    /**
     * Read from the "ORDERID" extra on every onResume; 0 means no order was passed, and then
     * nothing is requested and the commit button does nothing.
     */
    private long mOrderId;
    private String mToken;
    private RxjavaNetHelper netHelper;
    private CustomDialog mDialog;
    private CustomDialog.Builder builder;
    /**
     * Starts true and is overwritten from the "BACKTOMINE" extra only when a non-zero order id is
     * present; both the toolbar back view and the hardware back key read it.
     */
    private boolean isBackToMineOrder = true;//返回时是否跳转至我的订单
    /**
     * Remaining payment time, seeded from getLeftTime in state 1 and lowered by 1000 on every tick
     * of the 1000 ms timer; the (int) cast truncates any larger long value.
     */
    private int currentTime;
    /**
     * Recreated by each startTimeCount call; the Observable's create lambda reads this field when
     * a subscription starts, so it must already hold the new Timer at that point.
     */
    private Timer timer;
    /**
     * Built once and reused; each subscribe runs its create lambda again, which schedules a fresh
     * TimerTask on whatever timer currently holds.
     */
    private Observable timerObservable;
    private Observer observer;
    private Disposable disposable;
    /**
     * Index of the last clicked child order; the 700 and 701 branches use it to look up the child
     * order id in mDatas.
     */
    private int currentPosition;
    /**
     * Contacts whose contactType is 1, filled by the 906 branch and passed to the customer-service
     * popup; it stays empty until that request succeeds.
     */
    private List<ContactInfo> mList = new ArrayList<>();

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    /**
     * Gets the token once here, but the order request waits for onResume, which runs after this
     * setup, so netHelper and the adapter exist before any result arrives.
     */
    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        // Opens the order list first when isBackToMineOrder is set, then always finishes this
        // screen, so the back view never just returns to the previous activity.
        rl_back.setOnClickListener(v -> {
            if (isBackToMineOrder) {
                startActivity(new Intent(this, MyOrderActivity.class));
            }
            finish();
        });
        // The listener must be registered before onResume issues the first request, or onResult
        // would not receive it.
        netHelper = new RxjavaNetHelper(this);
        netHelper.setOnNetResult(this);
        mToken = UserInfoHelper.getToken(this);
        initRecyclerView();
        builder = new CustomDialog.Builder(this);
    }

    //系统返回键 处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Follows the same logic as the rl_back handler so both back paths act alike; returning
        // true consumes the key so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBackToMineOrder) {
                startActivity(new Intent(this, MyOrderActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initRecyclerView() {
        rl_orderdetail_orderlist.setHasFixedSize(false);//子view大小改变可能影响RecyclerView自身大小
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Turned off so the list does not scroll by itself and scrolls with the page around it
        // instead.
        rl_orderdetail_orderlist.setNestedScrollingEnabled(false);
        rl_orderdetail_orderlist.setLayoutManager(linearLayoutManager);
        //RecyclerView加载数据
        orderDetailAdapter = new OrderDetailAdapter(this, mDatas);
        // Stores the clicked position first, then opens the after-sale screen for that child
        // order.
        orderDetailAdapter.setOnItemClickListener(new OrderDetailAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(TextView view, int pos) {
                currentPosition = pos;
                Intent intent = new Intent();
                Bundle budle = new Bundle();
                // Chooses the mode by comparing the clicked view's text with string resources:
                // after-sale gives 2, refund gives 1. If neither matches, no AFTERSALEMODE extra
                // is put and only ORDERID is passed.
                if (view.getText().equals(getResources().getString(R.string.applyforaftersale))) {
                    //申请售后
                    budle.putInt("AFTERSALEMODE", 2);
                } else if (view.getText().equals(getResources().getString(R.string.applicationforrefund))) {
                    //申请退款
                    budle.putInt("AFTERSALEMODE", 1);
                }
                // Passes the child order id, not the parent mOrderId, so after-sale works on a
                // single item.
                budle.putLong("ORDERID", mDatas.get(pos).getChildOrderId());
                intent.putExtras(budle);
                intent.setClass(OrderDetailActivity.this, AfterSaleActivity.class);
                startActivity(intent);
            }
        });
        rl_orderdetail_orderlist.setAdapter(orderDetailAdapter);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_orderdetail;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onNetError(int i, Throwable throwable) {

    }

    /**
     * The request code chooses the branch and the response type to cast to. Each branch checks
     * isSuccess before it reads data; on failure a login-expired message leads to LoginActivity.
     * Codes not listed here are ignored.
     */
    @Override
    public void onResult(int request, Object object) {
        switch (request) {
            case 682://订单详情
                AppOrderDetailResponse hashData = ((AppOrderDetailResponse) object);
                // On success every detail view is rewritten, so a second result after a later
                // onResume simply overwrites the previous values.
                if (hashData.isSuccess()) {
                    //收货人
                    tv_orderdetail_namephone.setText(MyUtil.getStringBuilderValue(hashData.getOrderAddrInfo().getName(), " ", hashData.getOrderAddrInfo().getPhone()));
                    //地址
                    tv_orderdetail_addr.setText(hashData.getOrderAddrInfo().getAddress());
                    //订单编号
                    tv_orderdetail_ordernum.setText(MyUtil.getStringBuilderValue("订单编号: ", String.valueOf(hashData.getOrderId())));
                    tv_orderdetail_orderid.setText(String.valueOf(hashData.getOrderId()));
                    //下单时间
                    tv_orderdetail_time.setText(hashData.getOrderCreateTime());
                    tv_orderdetail_time1.setText(MyUtil.getStringBuilderValue("下单时间: ", hashData.getOrderCreateTime()));
                    //运费
                    tv_orderdetail_freight.setText(MyUtil.getStringBuilderValue("¥", hashData.getExpressPrice()));
                    //商家服务费
                    tv_orderdetail_servicecharge.setText(MyUtil.getStringBuilderValue("¥", hashData.getServicePrice()));
                    //订单总额
                    tv_orderdetail_totalamount.setText(MyUtil.getStringBuilderValue("¥", hashData.getOrderTotalPrice()));
                    //判断是否显示淘宝订单号
                   if (hashData.getOuterId() != null && !hashData.getOuterId().equals("")) {
                       // The outer order number and its copy button are made visible only in this
                       // branch; nothing here hides them again when the id is empty.
                       tvOrderdetailTaobaoOrdernum.setVisibility(View.VISIBLE);
                       tvOrderdetailTaobaoOrdernumCopy.setVisibility(View.VISIBLE);
                       //淘宝订单号
                       tvOrderdetailTaobaoOrdernum.setText(MyUtil.getStringBuilderValue("淘宝订单号: ", hashData.getOuterId()));
                   }
                     // The bottom button does one of two things based on its current text, which
                     // the state switch below sets: delete for states 4 and 5, logistics for state
                     // 3. Text that matches neither does nothing.
                     tv_orderdetail_bottom.setOnClickListener(v -> {
                        // Deletion takes a second confirmation; both buttons dismiss mDialog, the
                        // dialog that showTwoButtonDialog last created, and only the confirm
                        // button calls appCancelOrder with mode 2.
                        if (tv_orderdetail_bottom.getText().toString().equals(getResources().getString(R.string.deleteorder))) {
                            //删除 ,确认二次弹框
                            showTwoButtonDialog(getString(R.string.dialog_str_del_title),
                                    getString(R.string.dialog_str_ok),
                                    getString(R.string.dialog_str_cancel),
                                    v1 -> {//确定
                                        mDialog.dismiss();
                                        //删除订单
                                        netHelper.appCancelOrder(mToken, mOrderId, 2);
                                    },
                                    v12 -> {//取消
                                        mDialog.dismiss();
                                    });
                        } else if (tv_orderdetail_bottom.getText().toString().equals(getResources().getString(R.string.lookatthelogistics))) {
                            //跳转到物流订单详情
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("catetitle", getResources().getString(R.string.logisticsdetail));
                            // Builds a page address with the order id and the user's token as
                            // query parameters and hands it to TradeMarkRegisterActivity, which
                            // loads it under the logistics title.
                            bundle.putString("loadpath", "https://m.orders.example/datas/express.htm?orderId=" + mOrderId + "&token=" + mToken);
                            intent.putExtras(bundle);
                            intent.setClass(this, TradeMarkRegisterActivity.class);
                            startActivity(intent);
                        }
                    });
                    tv_orderdetail_commitorders.setOnClickListener(v -> {
                       // Guards against the default id 0, when onResume had no valid order.
                       if (mOrderId != 0) {
                           Intent intent = new Intent();
                           intent.putExtra("ORDERID", mOrderId);
                           intent.setClass(this, ConfirmOrdersActivity.class);
                           startActivity(intent);
                       }
                    });
                    //订单状态(1:待付款,2:待发货 3:已发货 4.已完成 5.已取消）
                    switch (hashData.getOrderStateNum()) {
                        // Pending payment: shows the countdown and commit bar, hides the bottom
                        // button, and starts the timer from the server's remaining time.
                        case 1:
                            tv_orderdetail_countdown.setVisibility(View.VISIBLE);
                            rl_orderdetail_commitroot.setVisibility(View.VISIBLE);
                            // Example: a left time of 2500 gives ticks of 1500, 500 and then -500,
                            // and the onNext handler hides the countdown on that third tick.
                            currentTime = (int) hashData.getLeftTime();
                            //配置时间数据
                            tv_orderdetail_countdown.setText(MyUtil.getStringBuilderValue("剩余付款时间：", String.valueOf(Utils.formatDuring(currentTime))));
                            //创建一个倒计时
                            startTimeCount();
                            tv_orderdetail_bottom.setVisibility(View.GONE);
                            // Builds the total price as "¥" plus the price string, and the spans
                            // below size its parts separately.
                            String str = "¥" + hashData.getOrderTotalPrice();
                            Spannable span = new SpannableString(str);
                            // For "¥12.50" (length 6): characters 0–1, the "¥", get sp_12; 1–3,
                            // the "12", get sp_14; 3–6, the ".50", get sp_12. This assumes the
                            // price ends in three characters such as ".50".
                            span.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_14)), 1, str.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), str.length() - 3, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_orderdetail_allprice.setText(span);
                            tv_orderdetail_mainstate.setText(getResources().getString(R.string.pendingpayment));
                            myOrderServiceTv.setVisibility(View.VISIBLE);

                            break;
                        // Awaiting shipment: the whole bottom bar is hidden as well, so no action
                        // button shows.
                        case 2:
                            tv_orderdetail_countdown.setVisibility(View.GONE);
                            rl_orderdetail_commitroot.setVisibility(View.GONE);
                            rl_orderdetail_bottomroot.setVisibility(View.GONE);
                            tv_orderdetail_bottom.setVisibility(View.GONE);
                            tv_orderdetail_mainstate.setText(getResources().getString(R.string.pendingdeliver));
                            myOrderServiceTv.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tv_orderdetail_countdown.setVisibility(View.GONE);
                            rl_orderdetail_commitroot.setVisibility(View.GONE);
                            tv_orderdetail_bottom.setVisibility(View.VISIBLE);
                            tv_orderdetail_bottom.setText(getResources().getString(R.string.lookatthelogistics));
                            tv_orderdetail_mainstate.setText(getResources().getString(R.string.alreadyshipped));
                            myOrderServiceTv.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            tv_orderdetail_countdown.setVisibility(View.GONE);
                            rl_orderdetail_commitroot.setVisibility(View.GONE);
                            tv_orderdetail_bottom.setVisibility(View.VISIBLE);
                            tv_orderdetail_bottom.setText(getResources().getString(R.string.deleteorder));
                            tv_orderdetail_mainstate.setText(getResources().getString(R.string.completed));
                            myOrderServiceTv.setVisibility(View.VISIBLE);
                            break;
                        // Cancelled: unlike states 1 to 4, this branch leaves the customer-service
                        // view's visibility as the layout or an earlier result set it.
                        case 5:
                            tv_orderdetail_countdown.setVisibility(View.GONE);
                            rl_orderdetail_commitroot.setVisibility(View.GONE);
                            tv_orderdetail_bottom.setVisibility(View.VISIBLE);
                            tv_orderdetail_bottom.setText(getResources().getString(R.string.deleteorder));
                            tv_orderdetail_mainstate.setText(getResources().getString(R.string.hasbeencancel));
                            break;
                    }
                    // Empties the shared list before refilling, so reloading in onResume does not
                    // add the child orders twice.
                    if (mDatas.size() != 0) {
                        mDatas.clear();
                    }
                    mDatas.addAll(hashData.getChildOrders());
                    //用第一个子订单的goodsId获取联系人信息
                    if (mDatas.size() > 0) {
                        // Contacts come only from the first child order's goodsId; with no child
                        // orders no contact request is made and mList keeps its old contents.
                        netHelper.getOrderDetailContact(mDatas.get(0).getGoodsId());
                    }
                    // The adapter gets the state number together with the refresh, which it can
                    // use to pick per-item actions such as refund or after-sale.
                    if (orderDetailAdapter != null) {
                        orderDetailAdapter.setmCurrentStatus(hashData.getOrderStateNum());
                        orderDetailAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Login expiry is found by comparing the server's message text with a string
                    // resource; other errors with a non-null message are shown in a remind dialog.
                    if (hashData.getException() != null && hashData.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                        Intent intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (hashData.getException() != null && hashData.getException().getErrMsg() != null) {
                            CommonRemindShowUtil.ShowCommonRemind(hashData.getException().getErrMsg(), getSupportFragmentManager(), 1, null);
                        }
                    }
                }
                break;
            case 681://删除订单
                AppCancelOrderResponse hashData1 = ((AppCancelOrderResponse) object);
                if (hashData1.isSuccess()) {
                    // On a successful delete the remind dialog is shown with finish as its
                    // callback, so this screen closes once that dialog's callback runs.
                    CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.deletesuccess), getSupportFragmentManager(),
                            2, this::finish);
                } else {
                    if (hashData1.getException() != null && hashData1.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                        Intent intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case 700://仅退款请求
                // On success opens after-sale in refund mode 1 for the child order at
                // currentPosition, the one an earlier item click recorded.
                RefundMoneyResponse moneyResponse = (RefundMoneyResponse) object;
                if (moneyResponse.isSuccess()) {
                    Intent intent = new Intent();
                    Bundle budle = new Bundle();
                    budle.putInt("AFTERSALEMODE", 1);
                    // Reads mDatas at currentPosition, so the list must not have been reloaded to
                    // fewer items since that click.
                    budle.putLong("ORDERID", mDatas.get(currentPosition).getChildOrderId());
                    intent.putExtras(budle);
                    intent.setClass(this, AfterSaleActivity.class);
                    startActivity(intent);
                } else {
                    CommonRemindShowUtil.ShowCommonRemind(moneyResponse.getException().getErrMsg(), getSupportFragmentManager(), 1, null);
                }
                break;
            case 701://退货退款请求
                // Same as the refund branch but with mode 2, and the error message is shown only
                // when it is non-null.
                OrderRefundResponse orderRefundResponse = (OrderRefundResponse) object;
                if (orderRefundResponse.isSuccess()) {
                    Intent intent = new Intent();
                    Bundle budle = new Bundle();
                    budle.putInt("AFTERSALEMODE", 2);
                    budle.putLong("ORDERID", mDatas.get(currentPosition).getChildOrderId());//申请售后
                    intent.putExtras(budle);
                    intent.setClass(this, AfterSaleActivity.class);
                    startActivity(intent);
                } else {
                    if (orderRefundResponse.getException() != null && orderRefundResponse.getException().getErrMsg() != null) {
                        CommonRemindShowUtil.ShowCommonRemind(orderRefundResponse.getException().getErrMsg(), getSupportFragmentManager(), 1, null);
                    }
                }
                break;
            case 906://获取联系人信息
                OrderDetailContactResponse orderDetailContactResponse = (OrderDetailContactResponse) object;
                if (orderDetailContactResponse.isSuccess()) {
                    // Cleared only on success, so a failed request leaves the earlier contacts in
                    // place.
                    mList.clear();
                    if (orderDetailContactResponse.getContacts() != null && orderDetailContactResponse.getContacts().size() > 0) {
                        for (int i = 0, size = orderDetailContactResponse.getContacts().size(); i < size; i++) {
                            // Keeps only contacts whose type is 1; all others are dropped before
                            // the popup sees them.
                            if (orderDetailContactResponse.getContacts().get(i).getContactType() == 1) {
                             mList.add(orderDetailContactResponse.getContacts().get(i));
                            }
                        }
                    }
                }
                break;
        }

    }

    /**
     * Stops any earlier timer and subscription before creating a new Timer, so a repeated state-1
     * result in a later onResume does not run two countdowns that each take 1000 off the shared
     * currentTime.
     */
    private void startTimeCount() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Must be assigned before the subscribe at the end, because the create lambda reads the
        // timer field when the subscription starts.
        timer = new Timer();
        if (timerObservable == null) {
            //===============监听与订阅
            timerObservable = Observable.create(subscriber -> timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Changes the field from the timer thread; the main thread reads only the
                    // emitted value, which the onNext parameter passes along and which hides this
                    // field by sharing its name.
                    currentTime = currentTime - 1000;
                    subscriber.onNext(currentTime);
                }
            }, 200, 1000));
        }
        // Built once; because onSubscribe keeps the newest Disposable in the field, each new
        // subscription replaces the one startTimeCount and onDestroy will dispose.
        if (observer == null) {
            observer = new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(@NonNull Integer currentTime) {
                    // The null check skips updates when the view is not bound, for example if a
                    // tick comes in after teardown.
                    if (tv_orderdetail_countdown != null) {
                        LogUtils.e("消息x:" + currentTime);
                        // Below zero the countdown ends: the timer is cancelled and cleared, the
                        // subscription disposed, and the label set to zero and hidden. The next
                        // startTimeCount creates a new timer.
                        if (currentTime < 0) {
                            timer.cancel();
                            timer.purge();
                            timer = null;
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            tv_orderdetail_countdown.setText("剩余付款时间：0天0时0分0秒");
                            tv_orderdetail_countdown.setVisibility(View.GONE);
                        } else {
                            tv_orderdetail_countdown.setText(MyUtil.getStringBuilderValue("剩余付款时间：", Utils.formatDuring(currentTime)));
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
        // observeOn moves onNext to the main thread, since the values are emitted from the Timer
        // thread and the handler sets text on views.
        timerObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Reloads on every resume, so returning from after-sale, payment or logistics screens shows
     * the latest order state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Read again each time so the id follows the current Intent; without a valid id neither
        // the back flag nor the request changes.
        mOrderId = getIntent().getLongExtra("ORDERID", 0);
        if (mOrderId != 0) {
            //返回时是否跳转至我的订单
            isBackToMineOrder = getIntent().getBooleanExtra("BACKTOMINE", true);
            // A null token skips the request, leaving the screen as the layout set it.
            if (mToken != null) {
                netHelper.appOrderDetail(mToken, mOrderId);//获取订单详情
            }
        }

    }

    /**
     * Stops the timer thread and subscription so no ticks run or update views after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Builds a new dialog from the shared builder each time and saves it in mDialog, so the button
     * handlers dismiss the dialog that was just shown.
     */
    private void showTwoButtonDialog(String msg, String oktext, String canceltext, View.OnClickListener okclick, View.OnClickListener cancelclick) {
        mDialog = builder.setMessage(msg)
                .setPositiveButton(oktext, okclick)
                .setNegativeButton(canceltext, cancelclick)
                .createTwoButtonDialog();
        mDialog.show();
    }

    /**
     * The customer-service view opens the contact popup with the current mList; the copy views
     * copy the order numbers shown on screen.
     */
    @OnClick({R.id.tv_orderdetail_ordernum_copy,R.id.tv_orderdetail_taobao_ordernum_copy,R.id.my_order_service_tv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.my_order_service_tv:
                openCustomWindow(mList);
                break;
            case R.id.tv_orderdetail_ordernum_copy://订单编号复制
                // Recovers the number by removing the prefix that onResult added, so "订单编号: 123"
                // becomes "123"; the prefix here must match that one exactly, including the space.
                String orderNumber = tv_orderdetail_ordernum.getText().toString().replace("订单编号: ","").trim();
                copyOrderId(orderNumber,"订单编号");
                break;
            case R.id.tv_orderdetail_taobao_ordernum_copy://淘宝订单复制
                String orderNumberTb = tvOrderdetailTaobaoOrdernum.getText().toString().replace("淘宝订单号: ","").trim();
                copyOrderId(orderNumberTb,"淘宝订单号");
                break;
        }
    }
    //复制订单号 copyType = 复制的订单类型
    private void copyOrderId(String orderId,String copyType) {
        // Replaces the system clipboard's primary clip with the plain-text number and then shows a
        // centred toast naming which number was copied.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里面。
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", orderId));
        ToastUtils.showMessageCenter(OrderDetailActivity.this,copyType + "复制成功");
    }
    /**
     * 打开窗口
     */
    private void openCustomWindow( List<ContactInfo> mList) {
        //构建一个弹出式菜单的对象
        OrderServiceWindowView menuWindow =new OrderServiceWindowView(this,mList);
        //设置从底部居中弹出
        menuWindow.showAtLocation(getWindow().getDecorView(),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置当前窗口的透明度，透明就是0.0f,不透明就是1.0f
        final WindowManager.LayoutParams params =getWindow().getAttributes();
        // Dims the whole activity window while the popup is open; the same params object is kept
        // so the dismiss listener can set its alpha back to 1.0.
        params.alpha = 0.5f;
        getWindow(). setAttributes(params);
        //实现一个当popupwindow关闭时的监听
        menuWindow.setOnDismissListener(() -> {
            //还原设置的透明度
            params.alpha=1.0f;
            // Applying the changed params again is needed; changing alpha alone does not update
            // the window.
            getWindow().setAttributes(params);
        });
    }
}
