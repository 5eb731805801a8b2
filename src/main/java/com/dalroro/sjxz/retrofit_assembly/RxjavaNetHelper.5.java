package com.dalroro.sjxz.retrofit_assembly;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppDownLoadRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppMyOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppOrderAliPayRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppRechagePayRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CartOrderNumRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CartRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ConfirmOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.PayModelRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.PhoneCanRegistRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RelevanceGoodsRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RemoveOrdersRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelAddrRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SenderListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SubmitOrdersRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ViewOrdersRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.XzPayRequest;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppDownLoadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppMyOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderAliPayResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppRechagePayResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CartOrderNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CartResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ConfirmOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CreateOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PayModelResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PhoneCanRegistResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RelevanceGoodsResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RemoveOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelAddrResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SenderListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SubmitOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ViewOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.XzPayResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

/**
 * 网络请求：请求体转为 json 后发送，结果按 requestTag 回调给 OnNetResult
 */

public class RxjavaNetHelper {


    /**
     * Single listener for every request made by this helper. It may be null: requests still go
     * out, but their results are discarded. Callbacks reach it on the main thread.
     */
    public OnNetResult onNetResult;
    /**
     * One Gson instance serializes every request object. With default settings, null fields are
     * left out of the JSON rather than written as null.
     */
    private Gson gson = new Gson();
    /**
     * Every request is bound to this activity's lifecycle, and each call dereferences it, so it
     * has to be non-null before the first request.
     */
    private RxAppCompatActivity mRxActivity;
    /**
     * While this is true, every success and failure callback is dropped. The network call itself
     * still runs to completion and is not cancelled.
     */
    private boolean isCancle;


    /**
     * Unlike the other methods, userId and orders go to the service exactly as given, with no JSON
     * wrapping. The caller picks the tag.
     */
    public void createOrdersResult(String userId, String orders, final int requestTag) {
        // mRxActivity must be set before any request, or bindToLifecycle() throws a
        // NullPointerException here. The stream is then disposed when the activity reaches the
        // lifecycle event matching the one it was subscribed in. After that neither callback below
        // fires.
        Observable<CreateOrdersResponse> observable = ApiManager.getInstance().getApiService().createOrders(userId, orders)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // observeOn(mainThread) above means these callbacks run on the UI thread, so the listener
        // may touch views directly.
        observable.subscribe(new ApiSubscriberCallBack<CreateOrdersResponse>() {
            @Override
            public void onSuccess(CreateOrdersResponse payResultResponse) {
                // Both onNetResult and isCancle are read when the response arrives, not when the
                // request is made. Changing either after the call still affects this delivery.
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures carry the same requestTag as successes, so a listener can match an
                // error to the request that produced it.
                if (onNetResult != null && !isCancle) {
                    onNetResult.onNetError(requestTag, e);
                }
            }
        });
    }


    /**
     * Callers must catch or declare UnsupportedEncodingException because it is part of this
     * signature.
     */
    public void viewOrders(String customerId, String sessionId) throws UnsupportedEncodingException {
        ViewOrdersRequest viewOrdersRequest = new ViewOrdersRequest(customerId, sessionId);
        // The whole request travels as one JSON string in the first parameter, and the second is
        // null. Tag 671 is fixed, so any listener shared with other requests must rely on distinct
        // tags to route responses.
        viewOrdersResult(gson.toJson(viewOrdersRequest), null, 671);
    }

    /**
     * Public so a caller can send prebuilt JSON under its own tag. Here orders carries the JSON
     * body, whatever its name suggests.
     */
    public void viewOrdersResult(String orders, String invoiceInfo, final int requestTag) {
        // Schedulers.newThread() starts a fresh thread for each subscription. Many requests in
        // flight mean as many threads.
        Observable<ViewOrdersResponse> observable = ApiManager.getInstance().getApiService().viewOrders(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<ViewOrdersResponse>() {
            @Override
            public void onSuccess(ViewOrdersResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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


    public void senderList(String userId, String receiptId, String companyId, String mobile) throws UnsupportedEncodingException {
        SenderListRequest senderListRequest = new SenderListRequest(userId, receiptId, companyId, mobile);
        // Fixed tag 672 identifies this response in onResult and onNetError.
        senderListResult(gson.toJson(senderListRequest), null, 672);
    }

    public void senderListResult(String orders, String invoiceInfo, final int requestTag) {
        Observable<SenderListResponse> observable = ApiManager.getInstance().getApiService().senderList(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<SenderListResponse>() {
            @Override
            public void onSuccess(SenderListResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * orders and invoiceInfo are packed into the JSON body. The service's second parameter
     * receives null, not invoiceInfo.
     */
    public void confirmOrder(String orders, String invoiceInfo) throws UnsupportedEncodingException {
        ConfirmOrderRequest confirmOrderRequest = new ConfirmOrderRequest(orders, invoiceInfo);
        // Fixed tag 670 identifies this response to the listener.
        confirmOrderResult(gson.toJson(confirmOrderRequest), null, 670);
    }

    public void confirmOrderResult(String orders, String invoiceInfo, final int requestTag) {
        Observable<ConfirmOrderResponse> observable = ApiManager.getInstance().getApiService().confirmOrder(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<ConfirmOrderResponse>() {
            @Override
            public void onSuccess(ConfirmOrderResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * If the request keeps a null id, the key is omitted from the JSON instead of being sent as
     * null. optType is passed through unchanged.
     */
    public void selAddr(String userId, Long id, int optType) throws UnsupportedEncodingException {
        SelAddrRequest selAddrRequest = new SelAddrRequest(userId, id, optType);
        // Fixed tag 667 identifies this response to the listener.
        selAddrResult(gson.toJson(selAddrRequest), null, 667);
    }

    public void selAddrResult(String orders, String invoiceInfo, final int requestTag) {
        Observable<SelAddrResponse> observable = ApiManager.getInstance().getApiService().selAddr(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<SelAddrResponse>() {
            @Override
            public void onSuccess(SelAddrResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * As with confirmOrder, both arguments end up inside the JSON body, and the second service
     * parameter is null.
     */
    public void removeOrders(String orders, String invoiceInfo) throws UnsupportedEncodingException {
        RemoveOrdersRequest removeOrdersRequest = new RemoveOrdersRequest(orders, invoiceInfo);
        // Fixed tag 659 identifies this response to the listener.
        removeOrdersResult(gson.toJson(removeOrdersRequest), null, 659);
    }

    public void removeOrdersResult(String orders, String invoiceInfo, final int requestTag) {
        Observable<RemoveOrdersResponse> observable = ApiManager.getInstance().getApiService().removeOrders(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<RemoveOrdersResponse>() {
            @Override
            public void onSuccess(RemoveOrdersResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * Unlike viewOrders and the other order calls, this signature declares no checked exception.
     */
    public void cartOrderNum(String userId) {
        CartOrderNumRequest cartOrderNumRequest = new CartOrderNumRequest(userId);
        // Fixed tag 658 identifies this response to the listener.
        cartOrderNumResult(gson.toJson(cartOrderNumRequest), null, 658);
    }


    public void cartOrderNumResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<CartOrderNumResponse> observable = ApiManager.getInstance().getApiService().cartOrderNum(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<CartOrderNumResponse>() {
            @Override
            public void onSuccess(CartOrderNumResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * The telephone value is serialized as given. No formatting or validation happens before it is
     * sent.
     */
    public void phoneCanRegist(String telephone) {
        PhoneCanRegistRequest phoneCanRegistRequest = new PhoneCanRegistRequest(telephone);
        // Fixed tag 708 identifies this response to the listener.
        phoneCanRegistResult(gson.toJson(phoneCanRegistRequest), null, 708);
    }


    public void phoneCanRegistResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<PhoneCanRegistResponse> observable = ApiManager.getInstance().getApiService().phoneCanRegist(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<PhoneCanRegistResponse>() {
            @Override
            public void onSuccess(PhoneCanRegistResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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


    public void relevanceGoods(String userId, long goodsId, long relevanceId) {
        RelevanceGoodsRequest relevanceGoodsRequest = new RelevanceGoodsRequest(userId, goodsId, relevanceId);
        // Fixed tag 720 identifies this response to the listener.
        relevanceGoodsResult(gson.toJson(relevanceGoodsRequest), null, 720);
    }


    public void relevanceGoodsResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<RelevanceGoodsResponse> observable = ApiManager.getInstance().getApiService().relevanceGoods(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<RelevanceGoodsResponse>() {
            @Override
            public void onSuccess(RelevanceGoodsResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * The caller supplies the tag, so one listener can tell apart several cart requests that are
     * in flight at once.
     */
    public void cart(String userId, int requestTag) {
        CartRequest cartRequest = new CartRequest(userId);
        cartResult(gson.toJson(cartRequest), null, requestTag);
    }


    public void cartResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<CartResponse> observable = ApiManager.getInstance().getApiService().cart(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<CartResponse>() {
            @Override
            public void onSuccess(CartResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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


    public void appDownLoad(int type) {
        AppDownLoadRequest appDownLoadRequest = new AppDownLoadRequest(type);
        // Fixed tag 742 identifies this response to the listener.
        appDownLoadResult(gson.toJson(appDownLoadRequest), null, 742);
    }


    public void appDownLoadResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<AppDownLoadResponse> observable = ApiManager.getInstance().getApiService().appDownLoad(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<AppDownLoadResponse>() {
            @Override
            public void onSuccess(AppDownLoadResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * A null id is left out of the JSON if the request object keeps it as null.
     */
    public void appOrderAliPay(String userId, Long id) {
        AppOrderAliPayRequest appOrderAliPayRequest = new AppOrderAliPayRequest(userId, id);
        // Fixed tag 677 identifies this response to the listener.
        appOrderAliPayResult(gson.toJson(appOrderAliPayRequest), null, 677);
    }


    public void appOrderAliPayResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<AppOrderAliPayResponse> observable = ApiManager.getInstance().getApiService().appOrderAliPay(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<AppOrderAliPayResponse>() {
            @Override
            public void onSuccess(AppOrderAliPayResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * id may be null. type is sent as the given string.
     */
    public void xzPay(String userId, Long id, String type) {
        XzPayRequest xzPayRequest = new XzPayRequest(userId, id, type);
        // Fixed tag 678 identifies this response to the listener.
        xzPayResult(gson.toJson(xzPayRequest), null, 678);
    }


    public void xzPayResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<XzPayResponse> observable = ApiManager.getInstance().getApiService().xzPay(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<XzPayResponse>() {
            @Override
            public void onSuccess(XzPayResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * amount is sent as the raw int, with no conversion or range check here.
     */
    public void appRechagePay(String userId, int amount, String orderPay) {
        AppRechagePayRequest appRechagePayRequest = new AppRechagePayRequest(userId, amount, orderPay);
        // Fixed tag 679 identifies this response to the listener.
        appRechagePayResult(gson.toJson(appRechagePayRequest), null, 679);
    }


    public void appRechagePayResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<AppRechagePayResponse> observable = ApiManager.getInstance().getApiService().appRechagePay(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<AppRechagePayResponse>() {
            @Override
            public void onSuccess(AppRechagePayResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * All filters are boxed Integers. Under the default Gson settings, any that stay null are
     * omitted from the body. The caller supplies the tag so different order lists sharing one
     * listener can be told apart.
     */
    public void appMyOrder(String userId, Integer page_index, Integer page_size, Integer status, Integer role, Integer time, String keywords, Integer type, final int requestTag) {
        AppMyOrderRequest appMyOrderRequest = new AppMyOrderRequest(userId, page_index, page_size, status, role, time, keywords, type);
        appMyOrderResult(gson.toJson(appMyOrderRequest), null, requestTag);
    }


    public void appMyOrderResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<AppMyOrderResponse> observable = ApiManager.getInstance().getApiService().appMyOrder(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<AppMyOrderResponse>() {
            @Override
            public void onSuccess(AppMyOrderResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * A null orderId is left out of the JSON if the request object keeps it as null.
     */
    public void payModel(String userId, Long orderId) {
        PayModelRequest payModelRequest = new PayModelRequest(userId, orderId);
        // Fixed tag 676 identifies this response to the listener.
        payModelResult(gson.toJson(payModelRequest), null, 676);
    }


    public void payModelResult(String orders, String invoiceInfo, final int requestTag) {

        Observable<PayModelResponse> observable = ApiManager.getInstance().getApiService().payModel(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<PayModelResponse>() {
            @Override
            public void onSuccess(PayModelResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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
     * orders and invoiceInfo are packed into the JSON body together, and the service's second
     * parameter is null. Callers must handle UnsupportedEncodingException.
     */
    public void submitOrders(String orders, String invoiceInfo) throws UnsupportedEncodingException {
        SubmitOrdersRequest pickUpGoodsRequest = new SubmitOrdersRequest(orders, invoiceInfo);
        // Fixed tag 662 identifies this response to the listener.
        submitOrdersResult(gson.toJson(pickUpGoodsRequest), null, 662);
    }

    public void submitOrdersResult(String orders, String invoiceInfo, final int requestTag) {
        Observable<SubmitOrdersResponse> observable = ApiManager.getInstance().getApiService().submitOrders(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<SubmitOrdersResponse>() {
            @Override
            public void onSuccess(SubmitOrdersResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    onNetResult.onResult(requestTag, payResultResponse);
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


}
