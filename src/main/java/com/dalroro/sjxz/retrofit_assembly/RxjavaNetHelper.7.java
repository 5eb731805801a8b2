package com.dalroro.sjxz.retrofit_assembly;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AgreeRefundMoneyRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AliPayAccountListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppTbOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppTbStatusRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppZiXunListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppZiXunSearchListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BindAliPayAccountRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DeleteAliPayAccountRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ForgetXzPayPwdRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.LocalSiteRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderRefundLogRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderRefundMoneyInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RealWithDrawMonyRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RefundLogRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UserbalanceShowRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.WithDrawPageInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.WithDrawRequest;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AliPayAccountListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppSubmitTbOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppTbOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppTbStatusResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppZiXunListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppZiXunSearchListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.LocalSiteResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundMoneyInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RealWithDrawMonyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundLogResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UserbalanceShowResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.WithDrawPageInfoResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

/**
 * Each endpoint has a pair of methods. A builder fills a request bean, turns it into JSON with
 * Gson and passes a fixed request tag. A sender runs the call and reports back through onNetResult
 * with that tag. The tag is the only thing that tells responses apart in the one shared listener,
 * so every builder uses its own value, and a listener switching on them must change with them.
 */
public class RxjavaNetHelper {
    /**
     * Every sender dereferences this to bind the call to the activity lifecycle, so it must be
     * non-null before any request is started.
     */
    private RxAppCompatActivity mRxActivity;
    private Gson gson = new Gson();
    /**
     * Read when the result arrives, not when the request is sent. A listener set or replaced after
     * a request starts still receives that result. While it is null, both results and errors are
     * dropped without notice.
     */
    public RxjavaNetHelper.OnNetResult onNetResult;

    /**
     * Takes the token before the json, the reverse of every other sender here, and passes them to
     * appSubmitTbOrder in that order. Both are Strings, so a caller that swaps them still
     * compiles.
     */
    public void getAppSubmitTbOrderResult(String token, String json, final int requestTag) {
        // bindUntilEvent(STOP) ends the stream when the activity stops. A response arriving after
        // that is discarded, and no listener is told, even though the request may already have
        // reached the server. subscribeOn(io) keeps the network work off the main thread.
        // observeOn(mainThread) brings the callbacks back to it, so listeners can touch views
        // directly.
        ApiManager.getInstance().getApiService().appSubmitTbOrder(token, json).compose(this.mRxActivity.<AppSubmitTbOrderResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppSubmitTbOrderResponse>() {
            // Success and failure both carry the captured requestTag, so one listener can serve
            // several requests in flight at once and still route each answer.
            public void onSuccess(AppSubmitTbOrderResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            // Reports with the same tag as onSuccess, so the listener must handle both paths for
            // each tag it uses.
            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * Longitude comes before latitude in both the parameters and the LocalSiteRequest constructor.
     * Swapping them still compiles since both are Strings.
     */
    public void getLocalSite(String lon, String lat) throws UnsupportedEncodingException {
        LocalSiteRequest requestBean = new LocalSiteRequest(lon, lat);
        // Builders always pass null as the token argument. Here json comes first, matching
        // localSite(json, token).
        this.getLocalSiteResult(this.gson.toJson(requestBean), null, 736);
    }

    /**
     * Public so a caller can send prebuilt JSON with a token and a tag of its own. getLocalSite is
     * the only path shown that fixes tag 736.
     */
    public void getLocalSiteResult(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().localSite(json, token).compose(this.mRxActivity.<LocalSiteResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<LocalSiteResponse>() {
            public void onSuccess(LocalSiteResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    public void getAppTbStatus(String appUserId) {
        AppTbStatusRequest bean = new AppTbStatusRequest(appUserId);
        getAppTbStatusResult(this.gson.toJson(bean), null, 722);
    }

    public void getAppTbStatusResult(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().appTbStatus(json, token).compose(this.mRxActivity.<AppTbStatusResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppTbStatusResponse>() {
            public void onSuccess(AppTbStatusResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * The tags used by the account, withdrawal and refund builders run 686 to 695 without gaps. A
     * new builder must pick a value none of them uses.
     */
    public void getAliPayAccountList(String userId) {
        AliPayAccountListRequest bean = new AliPayAccountListRequest(userId);
        this.aliPayAccountList(this.gson.toJson(bean), null, 686);
    }

    public void aliPayAccountList(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().aliPayAccountList(json, token).compose(this.mRxActivity.<AliPayAccountListResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AliPayAccountListResponse>() {
            public void onSuccess(AliPayAccountListResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * payMoney is passed into the bean unchanged. No amount formatting or checking happens on this
     * side.
     */
    public void postBindAliPayAccount(String payPwd, String payMoney, String alipayAccount, String realName) {
        BindAliPayAccountRequest bean = new BindAliPayAccountRequest(payPwd, payMoney, alipayAccount, realName);
        this.bindAliPayAccount(this.gson.toJson(bean), null, 687);
    }

    public void bindAliPayAccount(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().bindAliPayAccount(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * The pay password goes into the JSON body together with the account id. It is not passed as
     * the token argument.
     */
    public void postDeleteAliPayAccount(String payPwd, String accountId) {
        DeleteAliPayAccountRequest bean = new DeleteAliPayAccountRequest(payPwd, accountId);
        this.deleteAliPayAccount(this.gson.toJson(bean), null, 688);
    }

    public void deleteAliPayAccount(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().deleteAliPayAccount(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    public void postForgetXzPayPwd(String userId, String xzPayPwd, String validateCode) {
        ForgetXzPayPwdRequest bean = new ForgetXzPayPwdRequest(userId, xzPayPwd, validateCode);
        this.forgetXzPayPwd(this.gson.toJson(bean), null, 689);
    }

    public void forgetXzPayPwd(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().forgetXzPayPwd(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    public void getWithDrawPageInfo(String userId) {
        WithDrawPageInfoRequest bean = new WithDrawPageInfoRequest(userId);
        this.withDrawPageInfo(this.gson.toJson(bean), null, 690);
    }

    public void withDrawPageInfo(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().withDrawPageInfo(json, token).compose(this.mRxActivity.<WithDrawPageInfoResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<WithDrawPageInfoResponse>() {
            public void onSuccess(WithDrawPageInfoResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    public void getRealWithDrawMony(String userId, String withDrawMoney) {
        RealWithDrawMonyRequest bean = new RealWithDrawMonyRequest(userId, withDrawMoney);
        this.realWithDrawMony(this.gson.toJson(bean), null, 691);
    }

    public void realWithDrawMony(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().realWithDrawMony(json, token).compose(this.mRxActivity.<RealWithDrawMonyResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<RealWithDrawMonyResponse>() {
            public void onSuccess(RealWithDrawMonyResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * The amount is a long here but a String in getRealWithDrawMony. Gson writes this one as a
     * JSON number and that one as a JSON string, so the two requests do not carry an amount in the
     * same form.
     */
    public void postWithDraw(String userId, long drawMoney, String aliPayRealName, String aliPayAccount) {
        WithDrawRequest bean = new WithDrawRequest(userId, drawMoney, aliPayRealName, aliPayAccount);
        this.WithDraw(this.gson.toJson(bean), null, 692);
    }

    public void WithDraw(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().withDraw(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    public void getUserbalanceShow(String userId) {
        UserbalanceShowRequest bean = new UserbalanceShowRequest(userId);
        this.UserbalanceShow(this.gson.toJson(bean), null, 693);
    }

    public void UserbalanceShow(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().userbalanceShow(json, token).compose(this.mRxActivity.<UserbalanceShowResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<UserbalanceShowResponse>() {
            public void onSuccess(UserbalanceShowResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * orderData is a boxed Long. With Gson's default settings a null value leaves the key out of
     * the JSON entirely rather than writing null.
     */
    public void getRefundLog(String userId, Long orderData, String refundType) {
        RefundLogRequest bean = new RefundLogRequest(userId, orderData, refundType);
        this.refundLog(this.gson.toJson(bean), null, 694);
    }

    public void refundLog(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().refundLog(json, token).compose(this.mRxActivity.<RefundLogResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<RefundLogResponse>() {
            public void onSuccess(RefundLogResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * Same rule as getRefundLog: a null orderData is omitted from the JSON.
     */
    public void getOrderRefundInfo(String userId, Long orderData) {
        OrderRefundLogRequest bean = new OrderRefundLogRequest(userId, orderData);
        this.orderRefundInfo(this.gson.toJson(bean), null, 695);
    }

    public void orderRefundInfo(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().orderRefundInfo(json, token).compose(this.mRxActivity.<OrderRefundInfoResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<OrderRefundInfoResponse>() {
            public void onSuccess(OrderRefundInfoResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * orderId is a primitive long here, so it is always written, 0 included, unlike the boxed
     * orderData in the refund queries.
     */
    public void postAgreeRefundMoney(String userId, long orderId, int refundStatus) {
        AgreeRefundMoneyRequest bean = new AgreeRefundMoneyRequest(userId, orderId, refundStatus);
        this.agreeRefundMoney(this.gson.toJson(bean), null, 705);
    }

    public void agreeRefundMoney(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().agreeRefundMoney(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * A null orderData is omitted from the JSON here too. The tag 706 differs from
     * orderRefundInfo's 695, so the two responses cannot be confused in the listener.
     */
    public void getOrderRefundMoneyInfo(String userId, Long orderData) {
        OrderRefundMoneyInfoRequest bean = new OrderRefundMoneyInfoRequest(userId, orderData);
        this.orderRefundMoneyInfo(this.gson.toJson(bean), null, 706);
    }

    public void orderRefundMoneyInfo(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().orderRefundMoneyInfo(json, token).compose(this.mRxActivity.<OrderRefundMoneyInfoResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<OrderRefundMoneyInfoResponse>() {
            public void onSuccess(OrderRefundMoneyInfoResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * 715 is kept apart from 716 in searchAppZiXunList, although both requests carry only
     * appUserId. Only the tag tells the listener which list came back.
     */
    public void getAppZiXunList(String appUserId) {
        AppZiXunListRequest bean = new AppZiXunListRequest(appUserId);
        this.getAppZiXunListResult(this.gson.toJson(bean), null, 715);
    }

    public void getAppZiXunListResult(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().appZiXunList(json, token).compose(this.mRxActivity.<AppZiXunListResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppZiXunListResponse>() {
            public void onSuccess(AppZiXunListResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    /**
     * The token parameter is serialized into the AppTbOrderRequest body, while the sender's own
     * token argument is null. orderId is boxed, so a null orderId is left out of the JSON.
     */
    public void getAppTbOrder(String num, Long orderId, int status, int appUserId, String token) {
        AppTbOrderRequest bean = new AppTbOrderRequest(num, orderId, status, appUserId, token);
        this.getAppTbOrderResult(this.gson.toJson(bean), null, 717);
    }

    public void getAppTbOrderResult(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().appTbOrder(json, token).compose(this.mRxActivity.<AppTbOrderResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppTbOrderResponse>() {
            public void onSuccess(AppTbOrderResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }


    public void searchAppZiXunList(String appUserId) {
        AppZiXunSearchListRequest bean = new AppZiXunSearchListRequest(appUserId);
        this.searchAppZiXunListResult(this.gson.toJson(bean), null, 716);
    }

    public void searchAppZiXunListResult(String json, String token, final int requestTag) {
        ApiManager.getInstance().getApiService().appZiXunSearchList(json, token).compose(this.mRxActivity.<AppZiXunSearchListResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppZiXunSearchListResponse>() {
            public void onSuccess(AppZiXunSearchListResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onResult(requestTag, bean);
                }

            }

            public void onFailure(Throwable e) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    RxjavaNetHelper.this.onNetResult.onNetError(requestTag, e);
                }

            }
        });
    }

}
