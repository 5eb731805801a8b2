package com.dalroro.sjxz.retrofit_assembly;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AccountInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppCancelOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppOrderCountdownRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppOrderDetailRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppSubmitTbOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppUserPayTradeRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ChangeExpressRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ForcedUpdateRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.GroupOrderNumRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.MoveOrderToCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderRefundApplyRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderRefundRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RefundMoneyApplyRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RefundMoneyRequest;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AccountInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppCancelOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderCountdownResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppUserPayTradeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ChangeExpressResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ForcedUpdateResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GroupOrderNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MoveOrderToCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundApplyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundMoneyApplyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundMoneyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UploadPicResultResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each API call for one activity. A public method builds a request bean and turns it into a
 * JSON string with Gson. A matching method then sends it, binds it to the activity lifecycle and
 * hands the reply to onNetResult on the main thread. Each reply comes with a fixed integer tag,
 * which is the listener's only way to tell replies apart, so tags must stay unique.
 */
public class RxjavaNetHelper {
    /**
     * While true, most callbacks drop both results and errors; it starts false. Forced update,
     * account info, wallet, red-pack and APK download replies do not check it.
     */
    private boolean isCancle;
    private RxAppCompatActivity mRxActivity;
    /**
     * Callbacks read this field when the reply arrives, not when the request starts. A listener
     * set or replaced while a request is in flight gets that request's reply. While the field is
     * null, replies are dropped silently.
     */
    public OnNetResult onNetResult;
    private Gson gson = new Gson();

    /**
     * 取消订单
     */
    public void appCancelOrder(String orderNo, Long amount,Integer buyerPaySerial) {
        // The variable name says countdown, but this builds the cancel request.
        AppCancelOrderRequest appOrderCountdownRequest = new AppCancelOrderRequest(orderNo, amount,buyerPaySerial);
        // By default Gson leaves null fields out of the JSON. A null amount or buyerPaySerial is
        // therefore missing from the body rather than sent as null.
        appCancelOrderResult(gson.toJson(appOrderCountdownRequest), null, 681);
    }

    public void appCancelOrderResult(String params, String headers, final int requestTag) {
        // bindToLifecycle cuts the stream at the lifecycle event opposite to the one in which the
        // request started. For example, a request started in onCreate is cut at onDestroy, and a
        // reply arriving after that is not delivered. newThread starts a fresh thread for each
        // request. observeOn(mainThread) makes the listener run on the UI thread. Every Rx request
        // here composes with mRxActivity, so it must be non-null before any request method is
        // called.
        ApiManager.getInstance().getApiService().appCancelOrder(params,headers).compose(mRxActivity.<AppCancelOrderResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppCancelOrderResponse>() {
                    @Override
                    public void onSuccess(AppCancelOrderResponse appOrderCountdownResponse) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, appOrderCountdownResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 订单详情
     */
    public void appOrderDetail(String orderNo, Long userId) {
        AppOrderDetailRequest appOrderDetailRequest = new AppOrderDetailRequest(orderNo, userId);
        // userId is a boxed Long; when it is null, Gson leaves it out of the body.
        appOrderDetailResult(gson.toJson(appOrderDetailRequest), null, 682);
    }

    public void appOrderDetailResult(String params, String headers, final int requestTag) {
        ApiManager.getInstance().getApiService().appOrderDetail(params,headers).compose(mRxActivity.<AppOrderDetailResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppOrderDetailResponse>() {
                    @Override
                    public void onSuccess(AppOrderDetailResponse appOrderDetailResponse) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, appOrderDetailResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 移入收藏
     *
     * @param orderNo
     * @param saveType
     * @param userId
     */
    public void moveOrderToCollect(String orderNo, String saveType, String userId) throws UnsupportedEncodingException {
        // The signature declares the checked UnsupportedEncodingException, so every caller has to
        // catch it or rethrow it.
        MoveOrderToCollectRequest moveOrderToCollectRequest = new MoveOrderToCollectRequest(orderNo, saveType, userId);
        moveOrderToCollectResult(gson.toJson(moveOrderToCollectRequest), null, 661);
    }

    public void moveOrderToCollectResult(String params, String headers, final int requestTag) {
        ApiManager.getInstance().getApiService().moveOrderToCollect(params,headers).compose(mRxActivity.<MoveOrderToCollectResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<MoveOrderToCollectResponse>() {
                    @Override
                    public void onSuccess(MoveOrderToCollectResponse moveOrderToCollectResponse) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, moveOrderToCollectResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 退款
     *
     * @param orderNo
     * @param totalAmount
     */
    public void refundMoney(String orderNo, long totalAmount) {
        RefundMoneyRequest refundMoneyRequest = new RefundMoneyRequest(orderNo, totalAmount);
        // totalAmount is sent as given, with no sign or range check here.
        refundMoneyResult(gson.toJson(refundMoneyRequest), null, 700);
    }

    public void refundMoneyResult(String params, String headers, final int requestTag) {
        ApiManager.getInstance().getApiService().refundMoney(params,headers).compose(mRxActivity.<RefundMoneyResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<RefundMoneyResponse>() {
                    @Override
                    public void onSuccess(RefundMoneyResponse refundMoneyResponse) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, refundMoneyResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 订单倒计时
     *
     * @param orderNo
     * @param outTimeSecond
     */
    public void appOrderCountdown(String orderNo, long outTimeSecond) {
        AppOrderCountdownRequest appOrderCountdownRequest = new AppOrderCountdownRequest(orderNo, outTimeSecond);
        // outTimeSecond is sent as given; no check is done here on whether it is positive.
        appOrderCountdownResult(gson.toJson(appOrderCountdownRequest), null, 738);
    }

    public void appOrderCountdownResult(String params, String headers, final int requestTag) {
        ApiManager.getInstance().getApiService().appOrderCountdown(params,headers).compose(mRxActivity.<AppOrderCountdownResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppOrderCountdownResponse>() {
                    @Override
                    public void onSuccess(AppOrderCountdownResponse appOrderCountdownResponse) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, appOrderCountdownResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 售后退款
     */
    public void orderRefund(String orderNo, long refundAmount) {
        OrderRefundRequest orderRefundRequest = new OrderRefundRequest(orderNo, refundAmount);
        // The amount is sent as given; this request is told apart from refundMoney only by tag 701
        // against 700.
        orderRefundResult(gson.toJson(orderRefundRequest), null, 701);
    }

    public void orderRefundResult(String params, String headers, final int requestTag) {
        ApiManager.getInstance().getApiService().orderRefund(params,headers).compose(mRxActivity.<OrderRefundResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<OrderRefundResponse>() {
                    @Override
                    public void onSuccess(OrderRefundResponse model) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, model);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 售后申请
     *
     * @param orderNo
     * @param refundAmount
     * @param applyType
     * @param applyReason
     * @param yagentFlag
     * @param applyReasonDesc
     */
    public void orderRefundApply(String orderNo, long refundAmount, int applyType, String applyReason, int yagentFlag, String applyReasonDesc) {
        OrderRefundApplyRequest orderRefundApplyRequest = new OrderRefundApplyRequest(orderNo, refundAmount, applyType, applyReason, yagentFlag, applyReasonDesc);
        // applyType and yagentFlag are sent as given; no check is done here on which values are
        // allowed.
        orderRefundApplyResult(gson.toJson(orderRefundApplyRequest), null, 702);
    }

    public void orderRefundApplyResult(String params, String headers, final int requestTag) {
        ApiManager.getInstance().getApiService().orderRefundApply(params,headers).compose(mRxActivity.<OrderRefundApplyResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<OrderRefundApplyResponse>() {
                    @Override
                    public void onSuccess(OrderRefundApplyResponse model) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, model);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }


    /**
     * 仅退款
     *
     * @param orderNo
     * @param totalAmount
     * @param complaintFlag
     */
    public void refundMoneyApply(String orderNo, long totalAmount, int complaintFlag) {
        RefundMoneyApplyRequest refundMoneyApplyRequest = new RefundMoneyApplyRequest(orderNo, totalAmount, complaintFlag);
        refundMoneyApplyResult(gson.toJson(refundMoneyApplyRequest), null, 703);
    }

    public void refundMoneyApplyResult(String params, String headers, final int requestTag) {
        ApiManager.getInstance().getApiService().refundMoneyApply(params,headers).compose(mRxActivity.<RefundMoneyApplyResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<RefundMoneyApplyResponse>() {
                    @Override
                    public void onSuccess(RefundMoneyApplyResponse model) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, model);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 订单改物流
     *
     * @param orderNo
     * @param buyerPaySerial
     * @param expressCompayCode
     * @param mailNo
     */
    public void changeExpress(String orderNo, long buyerPaySerial, String expressCompayCode, String mailNo) {
        ChangeExpressRequest changeExpressRequest = new ChangeExpressRequest(orderNo, buyerPaySerial, expressCompayCode, mailNo);
        changeExpressResult(gson.toJson(changeExpressRequest), null, 704);
    }

    public void changeExpressResult(String params, String headers, final int requestTag) {
        ApiManager.getInstance().getApiService().changeExpress(params,headers).compose(mRxActivity.<ChangeExpressResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ChangeExpressResponse>() {
                    @Override
                    public void onSuccess(ChangeExpressResponse model) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, model);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 拼单订单数量
     *
     * @param groupId
     */
    public void groupOrderNum(String groupId) {
        GroupOrderNumRequest groupOrderNumRequest = new GroupOrderNumRequest(groupId);
        // A null groupId is left out of the JSON by Gson rather than sent as null.
        groupOrderNumResult(gson.toJson(groupOrderNumRequest), null, 696);
    }

    public void groupOrderNumResult(String params, String headers, final int requestTag) {
        ApiManager.getInstance().getApiService().groupOrderNum(params,headers).compose(mRxActivity.<GroupOrderNumResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<GroupOrderNumResponse>() {
                    @Override
                    public void onSuccess(GroupOrderNumResponse groupOrderNumResponse) {

                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, groupOrderNumResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 检测强制更新
     *
     * @param appType
     */
    public void forcedUpdate(String appType) {
        ForcedUpdateRequest forcedUpdateRequest = new ForcedUpdateRequest(appType);
        // Tag 655; this reply reaches the listener even while isCancle is true.
        forcedUpdateResult(gson.toJson(forcedUpdateRequest), null, 655);
    }

    public void forcedUpdateResult(String params, String companyId, final int requestTag) {
        // The second argument is named companyId here, but it fills the same slot that the other
        // calls use for headers. forcedUpdate passes null.
        ApiManager.getInstance().getApiService().forcedUpdate(params,companyId).compose(mRxActivity.<ForcedUpdateResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ForcedUpdateResponse>() {
                    @Override
                    public void onSuccess(ForcedUpdateResponse forcedUpdateResponse) {

                        // This call does not check isCancle, so its result reaches the listener
                        // even while other replies are being suppressed.
                        if (onNetResult != null) {
                            onNetResult.onResult(requestTag, forcedUpdateResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 图片、文本信息接口
     *
     * @param file
     * @param fileName
     * @param password
     * @param type
     * @param remark
     */
    public void UploadPicOther(String file, String fileName, String password, String type, String remark, final int requestTag) {
        // Uploads go through the upload service, with the fields as separate arguments instead of
        // one JSON string. The caller picks requestTag here, so it must not match any fixed tag
        // used in this class (655 to 738).
        ApiManager.getInstance().getUploadService().uploadOther(file, fileName, password, type, remark)
                .compose(mRxActivity.<UploadPicResultResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UploadPicResultResponse>() {
                    @Override
                    public void onSuccess(UploadPicResultResponse uploadPicResultResponse) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, uploadPicResultResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }


    /**
     * 图片、多文本信息接口
     *
     * @param fileName
     * @param password
     * @param type
     * @param remark
     */
    public void UploadPicDetail(String fileName, String password, String type, String remark, final int requestTag) {
        // This works like UploadPicOther, but without the file argument. The same rule about
        // choosing requestTag applies.
        ApiManager.getInstance().getUploadService().uploadDetail(fileName, password, type, remark)
                .compose(mRxActivity.<UploadPicResultResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UploadPicResultResponse>() {
                    @Override
                    public void onSuccess(UploadPicResultResponse uploadPicResultResponse) {
                        if (onNetResult != null && !isCancle) {
                            onNetResult.onResult(requestTag, uploadPicResultResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                        if (onNetResult != null && !isCancle) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 下载安装包
     *
     * @param requestTag
     */
    public void downLoadApk( final int requestTag) {
        // Unlike the other calls, this is a plain Retrofit enqueue with no lifecycle binding. Its
        // callback can still fire after the activity is gone, and the isCancle flag does not stop
        // it. On Android, Retrofit runs these callbacks on the main thread.
        ApiManager.getInstance().getUpLoadApiService().upLoadApp()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (onNetResult != null) {
                            // The listener gets the raw Response<ResponseBody>, not a parsed bean.
                            // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx,
                            // so the listener must check isSuccessful() and read the body itself.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (onNetResult != null ) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 设置接口
     * @param onNetResult
     */
    public void setOnNetResult(OnNetResult onNetResult) {
        // This replaces any earlier listener. Requests already in flight will report to the new
        // one.
        this.onNetResult = onNetResult;
    }

    /**
     * 获取会员信息的接口
     * @param userId
     */
    public void getAccountInfo(String userId){
        AccountInfoRequest accountInfoRequest=new AccountInfoRequest(userId);
        accountInfo(gson.toJson(accountInfoRequest),null,683);
    }

    public void accountInfo(String params, String headers,final int requestTag) {
        // bindUntilEvent(STOP) cuts the stream as soon as the activity stops. A reply arriving
        // after the user leaves the screen is dropped, even if the activity is started again
        // later. This call runs on the io pool, which reuses threads instead of starting one per
        // request.
        ApiManager.getInstance().getApiService().accountInfo(params, headers).
                compose(mRxActivity.<AccountInfoResponse>bindUntilEvent(ActivityEvent.STOP)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<AccountInfoResponse>() {
                    @Override
                    public void onSuccess(AccountInfoResponse accountInfoResponse) {
                        // This call does not check isCancle either; only the STOP binding and a
                        // null listener stop delivery.
                        if (onNetResult != null) {
                            onNetResult.onResult(requestTag, accountInfoResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 获取个人钱包的接口
     * @param userId
     */
    public void getAppUserPayTrade(String userId,int pageNo,int pageSize){
        // pageNo and pageSize go into the request as given; no range check is done here.
        AppUserPayTradeRequest appUserPayTradeRequest=new AppUserPayTradeRequest(userId,pageNo,pageSize);
        appUserPayTrade(gson.toJson(appUserPayTradeRequest),null,684);
    }

    public void appUserPayTrade(String params, String headers,final int requestTag) {
        // This has the same STOP binding as accountInfo, but runs on newThread rather than io.
        ApiManager.getInstance().getApiService().appUserPayTrade(params, headers).
                compose(mRxActivity.<AppUserPayTradeResponse>bindUntilEvent(ActivityEvent.STOP)).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<AppUserPayTradeResponse>() {
                    @Override
                    public void onSuccess(AppUserPayTradeResponse appUserPayTradeResponse) {
                        if (onNetResult != null) {
                            onNetResult.onResult(requestTag, appUserPayTradeResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 获取个人红包的接口
     * @param userId
     */
    public void getAppRedPackRecord(String userId,int pageNo,int pageSize){
        AppUserPayTradeRequest appUserPayTradeRequest=new AppUserPayTradeRequest(userId,pageNo,pageSize);
        // This uses the same request bean and response type as the wallet call. Only tag 685,
        // instead of 684, tells the listener that this is a red-pack reply, so the two tags must
        // never be made equal.
        appRedPackRecord(gson.toJson(appUserPayTradeRequest),null,685);
    }

    public void appRedPackRecord(String params, String headers,final int requestTag) {
        ApiManager.getInstance().getApiService().appRedPackRecord(params, headers).
                compose(mRxActivity.<AppUserPayTradeResponse>bindUntilEvent(ActivityEvent.STOP)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<AppUserPayTradeResponse>() {
                    @Override
                    public void onSuccess(AppUserPayTradeResponse appRedPackRecordResponse) {
                        if (onNetResult != null) {
                            onNetResult.onResult(requestTag, appRedPackRecordResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }
    public void getAppSubmitTbOrder(String orderNo, long userId){
        // userId is a primitive long here, so it is always written to the JSON, even as 0. In
        // appOrderDetail, a null userId is left out instead.
        AppSubmitTbOrderRequest request = new AppSubmitTbOrderRequest(orderNo, userId);
        getAppSubmitTbOrderResult(gson.toJson(request), null, 718);
    }

}
