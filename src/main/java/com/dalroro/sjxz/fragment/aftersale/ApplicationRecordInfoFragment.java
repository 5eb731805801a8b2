/*
 * Shows one after-sale refund record and lets the buyer act on it: fill in or edit return
 * shipping, or accept or refuse a changed refund amount. initView reads the refund mode and id
 * from the arguments, sets up the navigation bar and network helper, then calls initData, which
 * sends one of two detail requests depending on the mode. Every response arrives in onResult,
 * which picks a status message, inflates the matching ViewStub panels and then fills the shared
 * order block through setMainSubOrderInfo. Agreeing or refusing goes through setAgreeRefundMoney,
 * whose recorded choice decides how the later result is rendered. The activity's isInfoRefresh
 * flag makes the screen refetch when it is shown again.
 */
package com.dalroro.sjxz.fragment.aftersale;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AfterSaleActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.OnTvGlobalLayoutListener;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AfterSaleExpress;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BuyerAddrInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundEndInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundOrderInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RefundSubOrderInfo;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ReturnStatusInfo;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundMoneyInfoResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.TokenFailUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Implements OnNetResult so that netHelper delivers responses to onResult and failures to
 * onNetError, with the integer tag telling the kinds of result apart.
 */
public class ApplicationRecordInfoFragment extends BaseFragment implements View.OnClickListener, RxjavaNetHelper.OnNetResult {
    /**
     * Static, so all instances share one handler and each initView call replaces it; the
     * agree/refuse click threads post to whichever handler is current when their one-second wait
     * ends.
     */
    private static MyHandler myHandler;
    /**
     * Set in onAttach and used as context, network owner, navigation host and holder of the
     * isInfoRefresh flag; nothing here works before attachment.
     */
    private AfterSaleActivity afterSaleActivity;
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.order_content_1_tv)
    TextView orderContent1Tv;
    /**
     * The four ViewStub fields are optional panels that can each be inflated only once, because
     * inflate removes the stub from its parent and a second call would throw; every inflate below
     * is therefore guarded by a getParent() check so repeated responses can re-render.
     */
    @BindView(R.id.order_content_1_express_viewstub)
    ViewStub orderContent1ExpressViewstub;
    @BindView(R.id.order_content_2_tv)
    TextView orderContent2Tv;
    @BindView(R.id.order_content_2_express_viewstub)
    ViewStub orderContent2ExpressViewstub;
    @BindView(R.id.order_content_2_is_refund_money_viewstub)
    ViewStub orderContent2IsRefundMoneyViewstub;
    @BindView(R.id.order_content_2_agree_refund_money_viewstub)
    ViewStub orderContent2AgreeRefundMoneyViewstub;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.good_price_tv)
    TextView goodPriceTv;
    @BindView(R.id.good_express_price_tv)
    TextView goodExpressPriceTv;
    @BindView(R.id.good_service_price_tv)
    TextView goodServicePriceTv;
    @BindView(R.id.good_total_price_tv)
    TextView goodTotalPriceTv;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.good_iv)
    ImageView goodIv;
    @BindView(R.id.good_title_tv)
    TextView goodTitleTv;
    @BindView(R.id.good_order_code_tv)
    TextView goodOrderCodeTv;
    @BindView(R.id.good_info_tv)
    TextView goodInfoTv;
    @BindView(R.id.refund_code_tv)
    TextView refundCodeTv;
    @BindView(R.id.refund_price_tv)
    TextView refundPriceTv;
    @BindView(R.id.refund_info_tv)
    TextView refundInfoTv;
    private RxjavaNetHelper netHelper;
    /**
     * Stays null when no stored user record or token exists, and is then passed as null to the
     * requests.
     */
    private String token;
    /**
     * Id of the refund this screen shows; it is sent with every request and passed on to the
     * follow-up fragments.
     */
    private long refundId = 0L;
    /**
     * Written by setAgreeRefundMoney before the request goes out, so the tag 705 response can tell
     * an agreement (1) from a refusal (2).
     */
    private int isAgreeRefundMoney;/*是否同意退款金额 1.同意 2.不同意*/
    /**
     * Default 1 is overwritten in initView; if the arguments lack REFUNDMODE, getInt yields 0,
     * matching neither case in initData.
     */
    private int isOnlyMoney = 1;/*只退款 1 或者 退货退款 2*/
    /**
     * Factory that only attaches the bundle; the keys REFUNDMODE (int, 1 or 2) and REFUNDID (long)
     * are read later in initView, not here.
     */
    public static synchronized ApplicationRecordInfoFragment getInstance(Bundle b) {
        ApplicationRecordInfoFragment fragmentInstance = new ApplicationRecordInfoFragment();
        fragmentInstance.setArguments(b);
        return fragmentInstance;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_application_record_info;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host; attaching this fragment to any other activity type throws
        // ClassCastException.
        this.afterSaleActivity = (AfterSaleActivity) activity;
    }

    @Override
    public void initView() {
        // The no-argument Handler binds to the looper of the thread running initView, which is
        // where re-enable messages are handled.
        myHandler = new MyHandler();
        // Without arguments the field defaults stay: mode 1 and id 0.
        if (getArguments() != null) {
            isOnlyMoney = getArguments().getInt("REFUNDMODE");
            refundId = getArguments().getLong("REFUNDID");
        }
        // Back navigation goes through the ClickCallback below, which asks the activity to pop
        // back to the previous fragment; the right-side callbacks are left empty.
        titleNavView.link(afterSaleActivity);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        titleNavView.setCenterTextView(R.string.application_record_info_title);
        titleNavView.setFragment(true);
        titleNavView.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {
                afterSaleActivity.backToLast(getFragmentManager());
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onRightImgClick() {

            }
        });
        // The listener must be registered before initData runs so the first response reaches
        // onResult.
        netHelper = new RxjavaNetHelper(afterSaleActivity);
        netHelper.setOnNetResult(this);
        // Reads the stored user record with id 1L to get the token used by all requests.
        UserInfo userInfo = UserInfoHelper.SearchUserInfo(afterSaleActivity, 1L);
        if (userInfo != null && userInfo.getUToken() != null) {
            token = userInfo.getUToken();
        }
        TokenFailUtils.isToken(afterSaleActivity, token);
        // Called last, after netHelper, the listener and the token are ready.
        initData();
    }

    private void initData() {
        // Mode 1 requests refund-only details and mode 2 return-and-refund details; any other
        // value sends nothing.
        switch (isOnlyMoney) {
            case 1:/*只退款*/
                netHelper.getOrderRefundMoneyInfo(token, refundId);
                break;
            case 2:/*退货退款*/
                netHelper.getOrderRefundInfo(token, refundId);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches only when the fragment becomes visible and the activity has flagged a change;
        // the flag is then cleared so later shows do not refetch until it is set again.
        if (!hidden) {/*如果是显示状态*/
            if (afterSaleActivity.isInfoRefresh) {
                initData();
                afterSaleActivity.isInfoRefresh = false;
                Log.d("qianting", "刷新");
            }
        }
    }

    @Override
    public void uApp_EventStatisticStart() {
    }

    @Override
    public void uApp_EventStatisticEnd() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResult(int tag, Object o) {
        // Tag 695 carries an OrderRefundInfoResponse with the return-and-refund state;
        // refundStateNum selects the stage (2 review, 3 in progress, 4 finished) and the sub-state
        // fields choose the message within it.
        if (tag == 695) {
            OrderRefundInfoResponse bean = (OrderRefundInfoResponse) o;
            TokenFailUtils.isToken(afterSaleActivity, bean.getException());
            if (bean.isSuccess()) {
                ReturnStatusInfo returnStatusInfo = bean.getReturnStatusInfo();
                int returnState = returnStatusInfo.getReturnState();
                int waitState = returnStatusInfo.getWaitState();
                int refundStateNum = returnStatusInfo.getRefundStateNum();
                if (refundStateNum == 2) {/*退货退款 状态 一*/
                    // waitState 1 means still pending; 2 shows the refusal line plus a second line
                    // with the reason.
                    if (waitState == 1) {/*审核状态一*/
                        orderContent1Tv.setText(R.string.application_record_info_wait_handle);
                    } else if (waitState == 2) {/*审核状态二*/
                        orderContent1Tv.setText(R.string.application_record_info_no_agree);
                        orderContent2Tv.setVisibility(View.VISIBLE);
                        // A null or empty refuse reason falls back to a generic message; otherwise
                        // the reason is formatted into the reason string.
                        if (returnStatusInfo.getRefuseReason() == null || (TextUtils.isEmpty(returnStatusInfo.getRefuseReason()))) {
                            orderContent2Tv.setText(R.string.application_record_info_good_down);
                        } else {
                            orderContent2Tv.setText(getString(R.string.application_record_info_reason, returnStatusInfo.getRefuseReason()));
                        }
                        orderContent2Tv.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener(orderContent2Tv));
                    }
                } else if (refundStateNum == 3) {/*退货退款 状态 二*/
                    // Return states 1 to 5 each pick one message and panel; any other value leaves
                    // the status area untouched while the order block below is still filled.
                    switch (returnState) {
                        case 1:
                            // State 1: the buyer must ship the goods back, so the address panel is
                            // inflated and an add-express link opens the shipping form.
                            orderContent1Tv.setText(R.string.application_record_info_agree_refund_fill_in_express);
                            if (orderContent2ExpressViewstub.getParent() != null) {
                                orderContent2ExpressViewstub.inflate();
                            }
                            BuyerAddrInfo buyerAddrInfo1 = bean.getBuyerAddrInfo();
                            // The inflated panel is found by its own layout id, since the stub
                            // itself is gone from the hierarchy after inflation.
                            View view1 = v.findViewById(R.id.order_content_2_express_cl);
                            TextView expressNameTelTv = view1.findViewById(R.id.express_name_tel_tv);
                            TextView expressAddrTv = view1.findViewById(R.id.express_addr_tv);
                            expressNameTelTv.setText(MyUtil.getStringBuilderValue(buyerAddrInfo1.getName(), " ", buyerAddrInfo1.getPhone()));
                            expressAddrTv.setText(buyerAddrInfo1.getAddress());
                            TextView addExpressAddTv = view1.findViewById(R.id.add_express_addr_tv);
                            addExpressAddTv.setVisibility(View.VISIBLE);
                            // The lambda captures buyerAddrInfo1, so a later click passes the
                            // name, phone and address from this response even if the screen has
                            // since been refreshed.
                            addExpressAddTv.setOnClickListener(clicked -> gotoExpressInfo(MyUtil.getStringBuilderValue(buyerAddrInfo1.getName(), " ", buyerAddrInfo1.getPhone()), buyerAddrInfo1.getAddress()));
                            break;
                        case 2:
                            // State 2: shipping has been submitted, so both the tracking-code
                            // panel and the address panel are shown.
                            orderContent1Tv.setText(R.string.application_record_info_express_submit);
                            if (orderContent1ExpressViewstub.getParent() != null) {
                                orderContent1ExpressViewstub.inflate();
                            }
                            AfterSaleExpress afterSaleExpress = bean.getAfterSaleExpress();
                            View view = v.findViewById(R.id.order_content_1_express_ll);
                            TextView orderExpressInfoTv = view.findViewById(R.id.order_express_info_tv);
                            orderExpressInfoTv.setText(afterSaleExpress.getCode());
                            TextView orderExpressEditTv = view.findViewById(R.id.order_express_edit_tv);
                            View line2 = view.findViewById(R.id.line2);
                            TextView orderExpressEdit2Tv = view.findViewById(R.id.order_express_edit2_tv);
                            // The edit controls appear only when the server reports
                            // canChangeExpress equal to 1; otherwise they keep the visibility set
                            // in the inflated layout.
                            if (bean.getCanChangeExpress() == 1) {
                                orderExpressEditTv.setVisibility(View.VISIBLE);
                                line2.setVisibility(View.VISIBLE);
                                orderExpressEdit2Tv.setVisibility(View.VISIBLE);
                            }
                            if (orderContent2ExpressViewstub.getParent() != null) {
                                orderContent2ExpressViewstub.inflate();
                            }
                            BuyerAddrInfo buyerAddrInfo = bean.getBuyerAddrInfo();
                            View view2 = v.findViewById(R.id.order_content_2_express_cl);
                            TextView name_tel_tv = view2.findViewById(R.id.express_name_tel_tv);
                            TextView addr_tv = view2.findViewById(R.id.express_addr_tv);
                            name_tel_tv.setText(MyUtil.getStringBuilderValue(buyerAddrInfo.getName(), " ", buyerAddrInfo.getPhone()));
                            addr_tv.setText(buyerAddrInfo.getAddress());
                            // Editing reopens the shipping form with the same address data, joined
                            // here with plain concatenation.
                            orderExpressEditTv.setOnClickListener(clicked -> gotoExpressInfo(buyerAddrInfo.getName() + " " + buyerAddrInfo.getPhone(), buyerAddrInfo.getAddress()));
                            break;
                        case 3:
                            // State 3: the refund amount was changed, so the buyer is shown the
                            // new amount with agree and refuse buttons.
                            orderContent1Tv.setText(R.string.application_record_info_refund_money_number_change);
                            if (orderContent2IsRefundMoneyViewstub.getParent() != null) {
                                orderContent2IsRefundMoneyViewstub.inflate();
                            }
                            View is_refund_money_view = v.findViewById(R.id.order_content_2_is_refund_money_cl);
                            TextView refund_money_tv = is_refund_money_view.findViewById(R.id.refund_money_tv);
                            refund_money_tv.setText(getString(R.string.application_record_info_refund_money_number, returnStatusInfo.getModifyRefundMoney()));
                            TextView refund_money_agree_tv = is_refund_money_view.findViewById(R.id.refund_money_agree_tv);
                            TextView refund_money_no_agree_tv = is_refund_money_view.findViewById(R.id.refund_money_no_agree_tv);
                            // On agree, refuse is disabled at once and a background thread sleeps
                            // 1000 ms before posting a what=0 message carrying the refuse button,
                            // which MyHandler makes clickable again; for example, a tap at t=0
                            // blocks refuse until about t=1 s.
                            refund_money_agree_tv.setOnClickListener(clicked -> {
                                refund_money_no_agree_tv.setClickable(false);
                                new Thread(() -> {
                                    try {
                                        Thread.sleep(1000);
                                        Message message = new Message();
                                        message.obj = refund_money_no_agree_tv;
                                        message.what = 0;
                                        myHandler.sendMessage(message);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }).start();
                                // The request is sent immediately; only the opposite button waits
                                // for the timer.
                                setAgreeRefundMoney(1);
                            });
                            // Mirror of the agree handler: agree is disabled for one second and
                            // flag 2 is sent.
                            refund_money_no_agree_tv.setOnClickListener(clicked -> {
                                refund_money_agree_tv.setClickable(false);
                                new Thread(() -> {
                                    try {
                                        Thread.sleep(1000);
                                        Message message = new Message();
                                        message.obj = refund_money_agree_tv;
                                        message.what = 0;
                                        myHandler.sendMessage(message);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }).start();
                                setAgreeRefundMoney(2);
                            });
                            break;
                        case 4:
                            // State 4: the buyer refused the new amount and is waiting; these
                            // texts match those set locally after a successful refusal.
                            orderContent1Tv.setText(R.string.application_record_info_no_agree_refund_money_number_change);
                            orderContent2Tv.setVisibility(View.VISIBLE);
                            orderContent2Tv.setText(R.string.application_record_info_no_agree_refund_money_number_change_waiting);
                            orderContent2Tv.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener(orderContent2Tv));
                            break;
                        case 5:
                            // State 5 only changes the status line.
                            orderContent1Tv.setText(R.string.application_record_info_refund_money_fail);
                            break;
                    }
                } else if (refundStateNum == 4) {/*退货退款 状态 三*/
                    // Stage 4 means the refund is complete, so the success panel is filled from
                    // the end info and total.
                    setRefundMoneySuccState(bean.getRefundEndInfo(), bean.getTotalRefund());
                }
                // Runs for every successful 695 response whatever the stage, so the order block is
                // always filled.
                RefundOrderInfo refundOrderInfo = bean.getRefundOrderInfo();
                RefundSubOrderInfo refundSubOrderInfo = bean.getRefundSubOrderInfo();
                // The displayed refund number comes from the response, not from the refundId
                // field.
                String refundNumber = String.valueOf(bean.getRefundId());
                setMainSubOrderInfo(refundOrderInfo, refundSubOrderInfo, refundNumber, bean.getTotalRefund());
            }
        } else if (tag == 705) {/*是否同意退款同意金额*/
            BaseResponse bean = (BaseResponse) o;
            TokenFailUtils.isToken(afterSaleActivity, bean.getException());
            if (bean.isSuccess()) {
                // After inflation ViewStub forwards setVisibility to the inflated layout, so this
                // hides the agree/refuse panel.
                orderContent2IsRefundMoneyViewstub.setVisibility(View.GONE);
                switch (isAgreeRefundMoney) {
                    case 1:/*同意*/
                        /*网络请求 同意金额后的状态*/
                        initData();
                        break;
                    case 2:/*拒绝*/
                        // Refusal is rendered locally with the same texts as return state 4,
                        // without a new request.
                        orderContent1Tv.setText(R.string.application_record_info_no_agree_refund_money_number_change);
                        orderContent2Tv.setVisibility(View.VISIBLE);
                        orderContent2Tv.setText(R.string.application_record_info_no_agree_refund_money_number_change_waiting);
                        orderContent2Tv.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvGlobalLayoutListener(orderContent2Tv));
                        break;
                }
            } else {
                // On failure the panel stays visible so the buyer can choose again, and the
                // server's error message is shown.
                CommonRemindShowUtil.ShowCommonRemind(bean.getException().getErrMsg(), afterSaleActivity.getSupportFragmentManager(), 1, null);
            }
        } else if (tag == 706) {/*退款 获取退款金额状态*/
            // Tag 706 carries an OrderRefundMoneyInfoResponse for refund-only records; state 2
            // means refunding and 3 means refunded, and other states only fill the order block.
            OrderRefundMoneyInfoResponse bean = (OrderRefundMoneyInfoResponse) o;
            TokenFailUtils.isToken(afterSaleActivity, bean.getException());
            if (bean.isSuccess()) {
                switch (bean.getRefundStateNum()) {
                    case 2:
                        orderContent1Tv.setText(R.string.application_record_info_refund_money_ing);
                        break;
                    case 3:
                        setRefundMoneySuccState(bean.getRefundEndInfo(), bean.getTotalRefund());
                        break;
                }
                RefundOrderInfo refundOrderInfo = bean.getRefundOrderInfo();
                RefundSubOrderInfo refundSubOrderInfo = bean.getRefundSubOrderInfo();
                // This local refundId shadows the field; the field keeps the id used for requests.
                String refundId = String.valueOf(bean.getRefundId());
                setMainSubOrderInfo(refundOrderInfo, refundSubOrderInfo, refundId, bean.getTotalRefund());
            }
        }
    }

    /**
     * Bundle keys REFUNDID, express_name_tel and express_addr are what FillInExpressInfoFragment
     * receives; the new fragment is opened through the activity.
     */
    private void gotoExpressInfo(String expressNameTel, String expressAddr) {/*到填写物流信息界面*/
        Bundle b = new Bundle();
        b.putLong("REFUNDID", refundId);
        b.putString("express_name_tel", expressNameTel);
        b.putString("express_addr", expressAddr);
        afterSaleActivity.jumpToNewFragment(FillInExpressInfoFragment.getInstance(b));
    }

    /**
     * Shared by the 695 stage 4 and the 706 state 3 paths; the panel is inflated only the first
     * time and refilled on later calls with the total, the refund destination and the success
     * time.
     */
    private void setRefundMoneySuccState(RefundEndInfo refundEndInfo, String totalRefund) {
        orderContent1Tv.setText(R.string.application_record_info_refund_money_succ);
        if (orderContent2AgreeRefundMoneyViewstub.getParent() != null) {
            orderContent2AgreeRefundMoneyViewstub.inflate();
        }
        View agreeRefundMoneyView = v.findViewById(R.id.order_content_2_agree_refund_money_cl);
        TextView refundMoneyNumberTv = agreeRefundMoneyView.findViewById(R.id.refund_money_number_tv);
        refundMoneyNumberTv.setText(getString(R.string.application_record_info_refund_money_number, totalRefund));
        TextView refundMoneyLineTv = agreeRefundMoneyView.findViewById(R.id.refund_money_line_tv);
        refundMoneyLineTv.setText(getString(R.string.application_record_info_refund_money_line, refundEndInfo.getRefundGoto()));
        TextView refundMoneyTimeTv = agreeRefundMoneyView.findViewById(R.id.refund_money_time_tv);
        refundMoneyTimeTv.setText(getString(R.string.application_record_info_refund_money_time, refundEndInfo.getRefundSuccessTime()));
    }

    /**
     * Fills the order header, product row and refund summary; both success branches of onResult
     * call it after setting the status area.
     */
    private void setMainSubOrderInfo(RefundOrderInfo refundOrderInfo, RefundSubOrderInfo refundSubOrderInfo, String refundId, String totalRefund) {
        orderCodeTv.setText(getString(R.string.application_record_info_order_id, String.valueOf(refundOrderInfo.getOrderId())));/*订单编号*/
        orderTimeTv.setText(getString(R.string.application_record_info_order_time, refundOrderInfo.getOrderDealTime()));/*订单时间*/
        goodPriceTv.setText(getString(R.string.application_record_info_order_price, refundOrderInfo.getOrderGoodsPrice()));/*价格*/
        goodExpressPriceTv.setText(getString(R.string.application_record_info_express_price, refundOrderInfo.getOrderExpressPrice()));/*运费*/
        goodServicePriceTv.setText(getString(R.string.application_record_info_service_price, refundOrderInfo.getOrderServicePrice()));/*服务费*/
        goodTotalPriceTv.setText(getString(R.string.application_record_info_order_total_price, refundOrderInfo.getOrderTotalPrice()));/*合计*/
        RequestOptions requestOptions = new RequestOptions();/*显示图片*/
        // The same placeholder image covers loading, load error and a null image source, and the
        // disk cache keeps the decoded resource rather than the original data.
        requestOptions.centerCrop().dontAnimate().placeholder(R.mipmap.acq).error(R.mipmap.acq).fallback(R.mipmap.acq).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(afterSaleActivity).asBitmap().apply(requestOptions).load(refundSubOrderInfo.getChildOrderImgSrc()).into(goodIv);
        goodTitleTv.setText(refundSubOrderInfo.getTitle());/*标题*/
        goodOrderCodeTv.setText(getString(R.string.application_record_info_order_code_info, refundSubOrderInfo.getChildOrderCode()));/*子订单号*/
        // For colour "Red", size "M" and refund count 2, the three pieces passed are "Red", "；M"
        // and " x2".
        goodInfoTv.setText(MyUtil.getStringBuilderValue(refundSubOrderInfo.getChildOrderColor(), "；" + refundSubOrderInfo.getChildOrderSize(), " x" + refundSubOrderInfo.getRefundNumber()));
        refundCodeTv.setText(getString(R.string.application_record_info_refund_code, refundId));/*退款编号*/
        refundPriceTv.setText(getString(R.string.application_record_info_refund_total_money, totalRefund));/*退款总金额*/
    }

    @Override
    public void onNetError(int tag, Throwable t) {
        // Any failed request, whatever its tag, shows the same generic failure notice; the status
        // views keep whatever they showed before.
        CommonRemindShowUtil.ShowCommonRemind(getString(R.string.requestfail), getFragmentManager(), 3, null);
    }

    /**
     * Records the choice first so the 705 response branch can read it, then sends it with the
     * token and refundId.
     */
    private void setAgreeRefundMoney(int flag) {
        isAgreeRefundMoney = flag;
        TokenFailUtils.isToken(afterSaleActivity, token);
        netHelper.postAgreeRefundMoney(token, refundId, flag);
    }

    /**
     * The bound button opens the record history; the key here is lowercase "refundid", unlike the
     * REFUNDID key used elsewhere, and bundle keys are case-sensitive.
     */
    @OnClick({R.id.button})
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putLong("refundid", refundId);
        afterSaleActivity.jumpToNewFragment(ApplicationRecordFragment.getInstance(bundle));
    }

    /**
     * Static nested class, so it holds no implicit reference to the fragment; it only re-enables
     * the TextView a message carries.
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ignores any message without a view or with a what other than 0.
            if (msg.obj != null && msg.what == 0) {
                ((TextView) msg.obj).setClickable(true);
            }
        }
    }
}
