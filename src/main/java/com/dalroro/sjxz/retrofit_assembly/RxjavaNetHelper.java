/*
 * Turns calls from screens into JSON-encoded requests and reports each reply to one listener,
 * keyed by an integer tag. Most endpoints are a pair of methods. A builder fills a request bean,
 * encodes it with the shared Gson and passes the JSON, a null second argument and a tag to a
 * sender. The sender gets a stream from ApiManager's service, ties it to the host activity's
 * lifecycle, runs it off the main thread and observes it on the main thread. Replies reach
 * onNetResult only if it is non-null when they arrive, and some senders also drop them while
 * isCancle is set; every sender except downLoadApk needs mRxActivity to be non-null.
 */
package com.dalroro.sjxz.retrofit_assembly;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AboutMeRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AccountInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AddGoodsToCartRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AddUpToWxRecordRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AddressInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AgreeRefundMoneyRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AliPayAccountListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AnalyzeAddressRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppAllGlGoodsRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppCancelOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppDownLoadRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppFloorListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppItemDetailRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppMarketListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppMyOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunAddArticleRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunAddCommentRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunCanAddedCatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunCatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunCommentListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunGiveLikeRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppOrderAliPayRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppOrderCountdownRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppOrderDetailRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppOrderTbSendRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppRechagePayRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppStartAdvertRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppSubmitTbOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppTbOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppTbStatusRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppUserPayTradeRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppZiXunInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppZiXunListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppZiXunSearchListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BindAliPayAccountRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BindMainImgTbRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BindPropImgTbRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BindUserRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BugFeedbackRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CartOrderNumRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CartRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CatGoodsSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CatSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ChangeExpressRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ChangePasswordRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CollectAddrRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CollectedAddrListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CommonGoodsSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ConfirmOrderRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ContactGroupRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CreateOrdersRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DelAddrRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DelItemCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DelStoreCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DeleteAliPayAccountRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DoStoreCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.EditChildOrderNumRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ForcedUpdateRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ForgetPasswordRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ForgetXzPayPwdRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.GetNewNGoodsRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.GetPhoneMsgRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.GoodsCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.GroupOrderNumRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ImSellerRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ImgSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ImgSpreadRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ImgUploadRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.InstockMyItemRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ItemCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ItemSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ItemSpreadRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.LocalSiteRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.LoginRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.MakePhoneDetailRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.MakePhoneToTbRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.MarketsRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.MoveOrderToCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.NewUserFeedBackRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OneItemRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OneShopRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderDetailContactRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderRefundApplyRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderRefundLogRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderRefundMoneyInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderRefundRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OtherCostRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.PayModelRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.PersonCenterSwitchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.PhoneCanRegistRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.PostListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RealWithDrawMonyRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RefundLogRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RefundMoneyApplyRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RefundMoneyRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RegistRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RelevanceGoodsRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RemoveOrdersRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SearchNavRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelAddrRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelInviteActivityStatusRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelMarketByPidRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelPublishDataRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelTbShopcatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelTbTemplateRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelTbWindowNumRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SenderListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ShopCatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ShopGoodsSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ShopSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SitesRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.StatisticsUserBehaviorRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.StoreCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SubmitOrdersRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.TopCatChildrenRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.TopCatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UpToTbRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UpToWxRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UpdateTbShopcatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UpdateTbTemplateRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UploadedItemRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UserInviteRedPackRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UserbalanceShowRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ViewOrdersRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.WebsiteCatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.WithDrawPageInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.WithDrawRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.WxLoginRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.XzPayRequest;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AboutMeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AccountInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AddGoodsToCartResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AddUpToWxRecordResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AddressInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AliPayAccountListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AnalyzeAddressResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppAllGlGoodsResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppCancelOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppDownLoadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppFloorListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppItemDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppMarketListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppMyOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunAddArticleResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunAddCommentResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCanAddedCatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCommentListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunGiveLikeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderAliPayResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderCountdownResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderTbSendResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppRechagePayResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppStartAdvertResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppSubmitTbOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppTbOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppTbStatusResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppUserPayTradeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppZiXunInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppZiXunListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppZiXunSearchListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.BindImgTbResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.BindUserResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.BugFeedBackResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CartOrderNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CartResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CatGoodsSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CatSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ChangeExpressResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ChangePasswordResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CollectAddrResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CollectedAddrListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CommonGoodsSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ConfirmOrderResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ContactGroupResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CreateOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DelAddrResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DelItemCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DelStoreCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DoStoreCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.EditChildOrderNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ForcedUpdateResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ForgetPasswordResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetNewNGoodsResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetPhoneMsgResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GoodsCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GroupOrderNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImSellerResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImgSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImgSpreadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImgUploadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.InstockMyItemResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ItemCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ItemSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ItemSpreadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.LocalSiteResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.LoginResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MakePhoneDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MakePhoneToTbResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MarketsResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MoveOrderToCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.NewUserFeedBackResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OneItemResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OneShopResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderDetailContactResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundApplyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundMoneyInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderRefundResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OtherCostResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PayModelResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PersonCenterSwitchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PhoneCanRegistResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PostListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RealWithDrawMonyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundLogResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundMoneyApplyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RefundMoneyResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RegistResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RelevanceGoodsResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RemoveOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SearchNavResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelAddrResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelInviteActivityStatusResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelMarketByPidResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelPublishDataResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbShopcatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbTemplateResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbWindowNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SenderListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopCatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopGoodsSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SitesResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.StatisticsUserBehaviorResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.StoreCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SubmitOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.TopCatChildrenResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.TopCatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpToTbResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpToWxResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpdateTbShopcatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpdateTbTemplateResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UploadPicResultResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UploadedItemResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UserInviteRedPackResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UserbalanceShowResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ViewOrdersResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.WebsiteCatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.WithDrawPageInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.WxLoginResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.XzPayResponse;
import com.dalroro.sjxz.utils.LogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.UnsupportedEncodingException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds request beans, serialises them to JSON and sends them through the API
 * service; results are delivered to onNetResult.
 * <p>
 * Rxjava+Retrofit 完成网络请求
 * <p>
 * Each public entry builds a request object, serializes it with Gson, and sends it through
 * ApiManager's service with a null key and a fixed request tag. The response or error goes to
 * onNetResult on the main thread, tagged so the listener can tell which request it belongs to.
 * <p>
 * Description : rxjava
 * <p>
 * 网络请求：请求体转为 json 后发送，结果按 requestTag 回调给 OnNetResult
 * <p>
 * Wraps each API call for one activity. A public method builds a request bean and turns it into a
 * JSON string with Gson. A matching method then sends it, binds it to the activity lifecycle and
 * hands the reply to onNetResult on the main thread. Each reply comes with a fixed integer tag,
 * which is the listener's only way to tell replies apart, so tags must stay unique.
 * <p>
 * Each endpoint has a pair of methods. A builder fills a request bean, turns it into JSON with
 * Gson and passes a fixed request tag. A sender runs the call and reports back through onNetResult
 * with that tag. The tag is the only thing that tells responses apart in the one shared listener,
 * so every builder uses its own value, and a listener switching on them must change with them.
 *
 * <p>
 * Title: RxjavaNetHelper
 * </p>
 * <p>
 * Description: RxJava + Retrofit
 * </p>
 */
public class RxjavaNetHelper {
    /**
     * Delivery gate that is read when a callback runs, not when a request is sent. Only the
     * senders from selPublishDataResult through groupOrderNumResult, plus UploadPicOther and
     * UploadPicDetail, check it. While it is true those callbacks pass neither result nor error to
     * the listener. Nothing on the send path reads it, so the network call still goes out and
     * completes. The flag stays set until setCancle(false) is called.
     */
    private boolean isCancle;
    /**
     * One Gson instance encodes every request bean. With Gson's default settings, bean fields that
     * are null are left out of the JSON. So a boxed argument such as a null Long or Integer is
     * simply absent from the request rather than sent as null.
     */
    private Gson gson = new Gson();
    /**
     * Lifecycle provider for every Rx sender. Each one composes its stream with this activity's
     * bindToLifecycle or bindUntilEvent, so it must be non-null before any request is sent. The
     * activity constructor sets it directly. The fragment constructor sets it only when the
     * fragment's host is an RxAppCompatActivity.
     */
    private RxAppCompatActivity mRxActivity;
    /**
     * Kept from the fragment constructor. Every stream is bound to the host activity's lifecycle,
     * not to this fragment's. A request started from a fragment therefore keeps running after the
     * fragment alone goes away, until the activity reaches the bound event.
     */
    private RxFragment mRxFragment;

    /**
     * Binds every request to this activity's lifecycle. A listener still has to be assigned
     * through setOnNetResult or the public field before any reply can be delivered.
     */
    public RxjavaNetHelper(RxAppCompatActivity activity) {
        this.mRxActivity = activity;
    }

    /**
     * The fragment must already be attached when this runs, because its activity is read only
     * once, here. If the fragment is detached or its host is not an RxAppCompatActivity,
     * mRxActivity stays null. Each Rx sender would then throw NullPointerException at its compose
     * step.
     */
    public RxjavaNetHelper(RxFragment fragment) {
        this.mRxFragment = fragment;
        // instanceof is false for a null activity, so a detached fragment leaves mRxActivity unset
        // instead of failing in the constructor.
        if (fragment.getActivity() instanceof RxAppCompatActivity) {
            this.mRxActivity = (RxAppCompatActivity) fragment.getActivity();
        }
    }


    /**
     * The single listener for all requests made through this helper. It is read when each reply
     * arrives, not when the request is sent. Replacing it mid-flight therefore redirects pending
     * replies, and nulling it discards them. It is declared with the raw OnNetResult type, so
     * onResult receives a plain Object that the listener must cast according to the tag.
     */
    public OnNetResult onNetResult;

    /**
     * True while the gated senders are discarding replies; the flag has no effect on whether
     * requests are made.
     */
    public boolean isCancle() {
        return isCancle;
    }

    /**
     * Applies to replies already in flight as well as later ones, because gated callbacks read the
     * field on the main thread when they run. Senders that do not check the flag keep delivering
     * whatever its value.
     */
    public void setCancle(boolean cancle) {
        isCancle = cancle;
    }

    /**
     * 获取详情信息
     *
     * @param webSite 站点ID
     * @param marketId 商品id
     * @param wangType 旺旺类型
     */
    public void getGoodsInfo(String webSite, long marketId, String wangType) {
        // OneItemRequest takes site, item id and account type in that order. The reply comes back
        // under tag 616. getAppItemDetail reports under 616 too, so a listener that receives 616
        // must tell a OneItemResponse from an AppItemDetailResponse by its type.
        OneItemRequest oneItemRequest = new OneItemRequest(webSite, marketId, wangType);
        // The second argument is handed unchanged to the service method's second parameter. Every
        // builder in this class passes null there; only direct callers of a sender can supply
        // something else.
        goodsInfo(gson.toJson(oneItemRequest), null, 616);
    }

    /**
     * 接口处理
     *
     * @param jsonData   传递的json对象数据
     * @param requestTag 回调的tag
     */
    public void goodsInfo(String jsonData, String jsonId, final int requestTag) {
        // Uses bindUntilEvent(STOP) instead of bindToLifecycle, so the stream is cut at the
        // activity's onStop whenever it was started. A detail request still pending when the
        // screen is stopped never reaches the listener. subscribeOn(Schedulers.newThread()) starts
        // a fresh thread for each request. observeOn(mainThread) moves both callbacks onto the UI
        // thread.
        ApiManager.getInstance()
                .getApiService()
                .goodInfoForRx(jsonData, jsonId)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<OneItemResponse>() {

                    // Runs on the main thread with the decoded OneItemResponse, after the
                    // lifecycle check has let the item through.
                    @Override
                    public void onSuccess(OneItemResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // The tag is the one captured when the request was sent. Several
                            // requests in flight at once therefore each report under their own
                            // value, even though they share one listener.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    // Invoked by ApiSubscriberCallBack for a failed request. It also runs on the
                    // main thread because of the observeOn above.
                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            // Errors carry the same tag as successes. A listener switching on 616
                            // must therefore handle both onResult and onNetError for that value.
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 登录
     *
     * @param vip    账号
     * @param result 密码
     * @param isAuto 是否自动登录
     */
    public void loginForAccount(String vip, String result, int isAuto) {
        // LoginRequest takes account, password and the auto-login flag. isAuto is an int sent
        // exactly as given, with no range check here.
        LoginRequest loginRequest = new LoginRequest(vip, result, isAuto);
        // Login replies are reported under tag 600, the lowest fixed tag in this class.
        loginResult(gson.toJson(loginRequest), null, 600);
    }

    /**
     * 接口处理
     *
     * @param jsonData   传递的json对象数据
     * @param requestTag 回调的tag
     */
    public void loginResult(String jsonData, String jsonId, final int requestTag) {
        // bindToLifecycle ends the stream at the event paired with the activity's state at
        // subscription. Subscribed after onCreate it ends at onDestroy; after onStart, at onStop;
        // after onResume, at onPause. A login started from a resumed screen is therefore dropped
        // if the screen pauses before the reply arrives.
        ApiManager.getInstance()
                .getApiService()
                .loginForRx(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // Hands over the LoginResponse as is. Acting on a successful login is
                            // left entirely to the listener; this helper keeps no session state.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            // A failed login is reported with tag 600 and the Throwable from the
                            // callback, so the listener sees network and decoding failures in the
                            // same place.
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 商品收藏
     *
     * @param webSite
     * @param marketId
     * @param storeId
     * @param wangType
     */
    public void goodCollect(String webSite, long marketId, long storeId, String wangType) {
        // GoodsCollectRequest takes site, item id, store id and account type in that order.
        // Replies use tag 617, next to getGoodsInfo's 616.
        GoodsCollectRequest request = new GoodsCollectRequest(webSite, marketId, storeId, wangType);
        goodCollectResult(gson.toJson(request), null, 617);
    }

    /**
     * 接口处理
     *
     * @param jsonData   传递的json对象数据
     * @param requestTag 回调的tag
     */
    public void goodCollectResult(String jsonData, String jsonId, final int requestTag) {
        // Same send path as login: JSON plus the null key go to goodCollect, the stream is bound
        // with bindToLifecycle, and it runs on a new thread with callbacks on the main thread.
        ApiManager.getInstance()
                .getApiService()
                .goodCollect(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<GoodsCollectResponse>() {
                    @Override
                    public void onSuccess(GoodsCollectResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // The GoodsCollectResponse goes to the listener unchanged. Reading its
                            // server-side status is the listener's job.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 获取站点信息
     */
    public void getSites() {
        // SitesRequest has no constructor arguments. It still goes through Gson, so the endpoint
        // receives whatever default JSON the empty bean produces. Tag 735.
        SitesRequest request = new SitesRequest();
        getSitesResult(gson.toJson(request), null, 735);
    }

    /**
     * jsonID becomes the service's second argument; getSites passes null for it.
     */
    public void getSitesResult(String jsonData, String jsonID, final int requestTag) {
        ApiManager.getInstance()
                .getApiService()
                .sites(jsonData, jsonID)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<SitesResponse>() {
                    @Override
                    public void onSuccess(SitesResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // Delivered under tag 735. Like every sender before
                            // selPublishDataResult, it ignores isCancle.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    public void addUpToWXRecord(String webSite, long marketId, String wangType) {
        // Sends the same three fields as getGoodsInfo (site, item id, account type), wrapped in an
        // AddUpToWxRecordRequest. Replies use tag 634, one above upToWx's 633.
        AddUpToWxRecordRequest request = new AddUpToWxRecordRequest(webSite, marketId, wangType);
        addUpToWxResult(gson.toJson(request), null, 634);
    }

    public void addUpToWxResult(String jsonData, String jsonId, final int requestTag) {
        // Calls the addUpToWXRecord service method with the JSON and null key, bound to the
        // activity lifecycle like the other bindToLifecycle senders.
        ApiManager.getInstance()
                .getApiService()
                .addUpToWXRecord(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AddUpToWxRecordResponse>() {
                    @Override
                    public void onSuccess(AddUpToWxRecordResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // Reports the AddUpToWxRecordResponse under tag 634.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 一键上传
     *
     * @param webSite
     * @param marketId
     */
    public void upToWx(String webSite, long marketId) {
        // UpToWxRequest carries only site and item id, with no account type. The reply uses tag
        // 633.
        UpToWxRequest request = new UpToWxRequest(webSite, marketId);
        upToWxResult(gson.toJson(request), null, 633);
    }

    public void upToWxResult(String jsonData, String jsonId, final int requestTag) {
        // Hits the upToWx endpoint; a pause or stop of the screen can end the stream before the
        // reply, depending on when it was subscribed.
        ApiManager.getInstance()
                .getApiService()
                .upToWx(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpToWxResponse>() {
                    @Override
                    public void onSuccess(UpToWxResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // The UpToWxResponse arrives on the main thread under tag 633.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 查找
     *
     * @param keyword
     * @param webSite
     * @param marketId
     * @param storeId
     * @param cid
     * @param index
     * @param size
     * @param orderBy
     * @param type
     */
    public void itemSearch(String keyword, String webSite, long marketId, long storeId, long cid, int index, int size, String orderBy, int type, String fprice, String eprice, String preview, String area,
                           Long store) {
        // All fourteen arguments go into ItemSearchRequest in the same order. store is a boxed
        // Long, so passing null leaves that field out of the JSON, while the primitive longs and
        // ints, such as storeId and cid, are always sent.
        ItemSearchRequest request = new ItemSearchRequest(keyword, webSite, marketId, storeId, cid, index, size, orderBy, type, fprice, eprice, preview, area, store);
        // Logs the first nine search parameters at error level before sending. fprice, eprice,
        // preview, area and store are not included in the log line.
        LogUtils.e( "keyword:" + keyword + "--webSite:" + webSite + "--marketId:" + marketId + "--storeId:" + storeId + "--cid:" + cid + "--index:" + index + "--size:" + size + "--orderBy" + orderBy + "--type" + type);
        // Search results come back under tag 606.
        itemSearchResult(gson.toJson(request), null, 606);
    }

    public void itemSearchResult(String jsonData, String jsonId, final int requestTag) {
        // Each call opens a separate request. Nothing here cancels an earlier search, so two quick
        // searches can report under 606 in either order.
        ApiManager.getInstance()
                .getApiService()
                .itemSearch(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ItemSearchResponse>() {
                    @Override
                    public void onSuccess(ItemSearchResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // Every ItemSearchResponse shares tag 606. A listener that pages or
                            // re-searches cannot tell which query a reply belongs to from the tag
                            // alone.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 微信登录
     *
     * @param openId
     * @param nickName
     */
    public void wxLogin(String openId, String nickName) throws UnsupportedEncodingException {
        // The throws clause makes callers catch or declare UnsupportedEncodingException. The bean
        // takes openId and nickName in the same order as this method. Tag 632.
        WxLoginRequest request = new WxLoginRequest(openId, nickName);
        wxLoginResult(gson.toJson(request), null, 632);
    }

    public void wxLoginResult(String jsonData, String jsonId, final int requestTag) {
        // Sends through the wxLogin endpoint with the usual bindToLifecycle binding and new-thread
        // subscription.
        ApiManager.getInstance()
                .getApiService()
                .wxLogin(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<WxLoginResponse>() {
                    @Override
                    public void onSuccess(WxLoginResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // Delivers the WxLoginResponse under 632, separate from account
                            // login's 600.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 忘记密码设置密码
     *
     * @param phone  手机号码
     * @param msg    新密码
     * @param msgNum 验证码
     */
    public void forgetPassword(String phone, String msg, String msgNum) {
        // ForgetPasswordRequest keeps the order phone, new password, verification code. Tag 603.
        ForgetPasswordRequest request = new ForgetPasswordRequest(phone, msg, msgNum);
        forgetPasswrodResult(gson.toJson(request), null, 603);
    }

    public void forgetPasswrodResult(String jsonData, String jsonId, final int requestTag) {
        // Sends through the forgetPassword endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance()
                .getApiService()
                .forgetPassword(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ForgetPasswordResponse>() {
                    @Override
                    public void onSuccess(ForgetPasswordResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // The reset outcome arrives as a ForgetPasswordResponse under tag 603.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号码
     * @param act   操作
     */
    public void getPhoneMsg(String phone, int act) {
        // GetPhoneMsgRequest takes the phone number and an int action code, which is passed
        // through unchecked. Tag 601.
        GetPhoneMsgRequest request = new GetPhoneMsgRequest(phone, act);
        getPhoneMsgResult(gson.toJson(request), null, 601);
    }

    public void getPhoneMsgResult(String jsonData, String jsonId, final int requestTag) {
        // A new code request is made each time this is called; nothing here throttles repeated
        // requests.
        ApiManager.getInstance()
                .getApiService()
                .getPhoneMsg(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<GetPhoneMsgResponse>() {
                    @Override
                    public void onSuccess(GetPhoneMsgResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // Reports the GetPhoneMsgResponse under tag 601.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 注册
     *
     * @param phone    手机号码
     * @param password 密码
     * @param act
     * @param inCode   邀请码
     */
    public void regist(String phone, String password, String act, String inCode) {
        // RegistRequest takes phone, password, act and invitation code in that order. act is a
        // String here, unlike the int act of getPhoneMsg. Tag 602.
        RegistRequest request = new RegistRequest(phone, password, act, inCode);
        registResult(gson.toJson(request), null, 602);
    }

    public void registResult(String jsonData, String jsonId, final int requestTag) {
        // Sends through the regist endpoint with the usual bindToLifecycle binding and new-thread
        // subscription.
        ApiManager.getInstance()
                .getApiService()
                .regist(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<RegistResponse>() {
                    @Override
                    public void onSuccess(RegistResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // The RegistResponse goes to the listener under tag 602.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 微信用户绑定
     *
     * @param mobile
     * @param msg
     * @param reg_code
     * @param openid
     * @param nickname
     */
    public void bindUser(String mobile, String msg, String reg_code, String openid, String nickname) throws UnsupportedEncodingException {
        // Five strings go into BindUserRequest in the order of this method's parameters. Callers
        // must handle the declared UnsupportedEncodingException. Tag 628.
        BindUserRequest request = new BindUserRequest(mobile, msg, reg_code, openid, nickname);
        bindUserResult(gson.toJson(request), null, 628);
    }

    public void bindUserResult(String jsonData, String jsonId, final int requestTag) {
        // Sends through the bindUser endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance()
                .getApiService()
                .bindUser(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BindUserResponse>() {
                    @Override
                    public void onSuccess(BindUserResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // Reports the BindUserResponse under tag 628.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 图片搜索 id图
     *
     * @param id
     * @param type
     */
    public void imgSearch(String id, String type) throws UnsupportedEncodingException {
        // Logs type at error level before the request is built.
        LogUtils.e( "图片路径" + type);
        // The bean receives type first and id second, the reverse of this method's parameter
        // order, so keep that mapping when changing either signature.
        ImgSearchRequest request = new ImgSearchRequest(type, id);
        // Image search results use tag 614.
        imgSearchResult(gson.toJson(request), null, 614);
    }

    public void imgSearchResult(String jsonData, String jsonId, final int requestTag) {
        // Sends through the imgSearch endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance()
                .getApiService()
                .imgSearch(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ImgSearchResponse>() {
                    @Override
                    public void onSuccess(ImgSearchResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // The ImgSearchResponse is delivered under tag 614.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 查询导航
     *
     * @param webSite
     * @param type
     */
    public void searchNav(int type, String webSite) {
        // Takes type before site, matching this method's order. Tag 612.
        SearchNavRequest request = new SearchNavRequest(type, webSite);
        searchNavResult(gson.toJson(request), null, 612);
    }

    public void searchNavResult(String jsonData, String jsonId, final int requestTag) {
        // Sends through the searchNav endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance()
                .getApiService()
                .searchNav(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<SearchNavResponse>() {
                    @Override
                    public void onSuccess(SearchNavResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // Delivers the SearchNavResponse under tag 612.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 最新上架
     *
     * @param topid
     * @param webSite
     * @param page
     * @param pagesize
     */
    public void getNewGoods(long topid, String webSite, int page, int pagesize, int requestTag) {
        // The caller chooses the tag, so separate new-goods lists, for instance for different
        // topid values, can load at once and be told apart. Choosing a value already fixed for
        // another endpoint would mix that endpoint's replies with these.
        GetNewNGoodsRequest request = new GetNewNGoodsRequest(topid, webSite, page, pagesize);
        // The caller's tag is passed straight through to the sender.
        getNewGoodsResult(gson.toJson(request), null, requestTag);
    }

    public void getNewGoodsResult(String jsonData, String jsonId, final int requestTag) {
        // Calls getNewNGoods with the JSON and null key, bound to the activity lifecycle.
        ApiManager.getInstance()
                .getApiService()
                .getNewNGoods(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<GetNewNGoodsResponse>() {
                    @Override
                    public void onSuccess(GetNewNGoodsResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // The tag here is whatever the caller passed to getNewGoods, not a
                            // constant.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 全网搜索
     *
     * @param keyword
     * @param site
     * @param orderBy 排序方式
     */
    public void commonGoodsSearch(String keyword, String site, int page, int pageSize, int filter, String orderBy) {
        // CommonGoodsSearchRequest takes keyword, site, page, page size, filter and sort order,
        // all as given. Tag 743.
        CommonGoodsSearchRequest request = new CommonGoodsSearchRequest(keyword, site, page, pageSize, filter, orderBy);
        commonGoodsSearchResult(gson.toJson(request), null, 743);
    }

    public void commonGoodsSearchResult(String jsonData, String jsonId, final int requestTag) {
        // Sends through the commonGoodsSearch endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance()
                .getApiService()
                .commonGoodsSearch(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<CommonGoodsSearchResponse>() {
                    @Override
                    public void onSuccess(CommonGoodsSearchResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // Reports the CommonGoodsSearchResponse under 743, separate from
                            // itemSearch's 606.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 店铺的所有商品信息
     *
     * @param shopid
     * @param site
     * @param topid
     */
    public void shopGoodsSearch(long shopid, String site, String service, String topid, int page, int pageSize) {
        // shopid is a long while topid is a String; both are placed in the bean in this method's
        // order. Tag 744.
        ShopGoodsSearchRequest request = new ShopGoodsSearchRequest(shopid, site, service, topid, page, pageSize);
        shopGoodsSearchResult(gson.toJson(request), null, 744);
    }

    public void shopGoodsSearchResult(String jsonData, String jsonId, final int requestTag) {
        // Sends through the shopGoodsSearch endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance()
                .getApiService()
                .shopGoodsSearch(jsonData, jsonId)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ShopGoodsSearchResponse>() {
                    @Override
                    public void onSuccess(ShopGoodsSearchResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // The ShopGoodsSearchResponse arrives under tag 744.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            onNetResult.onNetError(requestTag, t);
                        }
                    }
                });
    }

    /**
     * 店铺信息
     *
     * @param store_id
     * @param site
     * @param wangtype
     */
    public void oneShop(long store_id, String site, String wangtype) {
        // OneShopRequest takes store id, site and account type. Tag 611.
        OneShopRequest request = new OneShopRequest(store_id, site, wangtype);
        // The encoded JSON lands in getOneShop's first parameter, which is named id.
        getOneShop(gson.toJson(request), null, 611);
    }

    /**
     * 获取单个店铺接口
     *
     * @param id
     * @param marketId 市场Id
     * @param request 请求标志
     */
    public void getOneShop(String id, String marketId, final int request) {

            // Despite the parameter names, id holds the JSON built by oneShop and marketId holds
            // its null second argument; request is the callback tag. They reach the service in
            // that order.
            ApiManager.getInstance().getApiService().oneShop(id, marketId)
                    .compose(mRxActivity.bindToLifecycle())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<OneShopResponse>(){
                        @Override
                        public void onSuccess(OneShopResponse response) {
                            if (onNetResult != null){
                                // Delivers the OneShopResponse under the tag passed in as request,
                                // 611 when it comes from oneShop.
                                onNetResult.onResult(request,response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (onNetResult!=null){
                                // Failures for a shop lookup go to onNetError with the same tag.
                                onNetResult.onNetError(request, e);
                            }
                        }
                    });
    }

    /**
     * 添加删除店铺收藏
     * @param id
     * @param status true添加收藏  false删除收藏
     * @param request
     */
    public void doStoreCollect(long id,boolean status,String request){
        // The String parameter named request becomes a field of DoStoreCollectRequest. It is not
        // the callback tag, which is fixed at 621. The boolean status is serialised by Gson as a
        // JSON true or false.
        DoStoreCollectRequest r = new DoStoreCollectRequest(id,status,request);
        doStoreCollectResult(gson.toJson(r),null,621);
    }

    /**
     * 添加删除店铺收藏的返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void doStoreCollectResult(String requestJson, String extra, final int requestTag){
        // extra is forwarded as the service's second argument; doStoreCollect leaves it null.
        ApiManager.getInstance().getApiService().doStoreCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<DoStoreCollectResponse>() {
                    @Override
                    public void onSuccess(DoStoreCollectResponse response) {
                        if(onNetResult != null) {
                            // Both the add and the remove outcome come back under the same tag,
                            // 621. The listener has to remember which one it asked for.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(onNetResult != null) {
                            onNetResult.onNetError(requestTag,e);
                        }
                    }
                });
    }

    /**
     * 官方类目搜索
     * @param request
     * @param pageNo
     */
    public void catSearch(String request,int pageNo){
        // Wraps the search text and a page number; tag 631.
        CatSearchRequest catSearchRequest = new CatSearchRequest(request,pageNo);
        catSearchResult(gson.toJson(catSearchRequest),null,631);
    }

    /**
     * 官方类目搜索的返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void catSearchResult(String requestJson, String extra, final int requestTag){
        // Sends through the catSearch endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().catSearch(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<CatSearchResponse>() {
                    @Override
                    public void onSuccess(CatSearchResponse response) {
                        if(onNetResult != null) {
                            // The CatSearchResponse is reported under 631.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(onNetResult != null) {
                            onNetResult.onNetError(requestTag,e);
                        }
                    }
                });
    }

    /**
     * 查询官方类目
     * @param name
     * @param pid
     */
    public void topCat(String name,Integer pid){
        // pid is a boxed Integer. Passing null leaves it out of the JSON entirely, which is
        // different from sending 0. Tag 747.
        TopCatRequest topCatRequest = new TopCatRequest(name,pid);
        topCatResult(gson.toJson(topCatRequest),null,747);
    }

    /**
     * 查询官方类目的返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void topCatResult(String requestJson, String extra, final int requestTag){
        // Sends through the topCat endpoint with the usual bindToLifecycle binding and new-thread
        // subscription.
        ApiManager.getInstance().getApiService().topCat(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<TopCatResponse>() {
                    @Override
                    public void onSuccess(TopCatResponse response) {
                        if(onNetResult != null) {
                            // Delivers the TopCatResponse under 747.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(onNetResult != null) {
                            onNetResult.onNetError(requestTag,e);
                        }
                    }
                });
    }

    /**
     * 查询子官方类目
     * @param pid
     * @param level
     * @param deep
     */
    public void topCatChildren(Long pid,String level,Integer deep){
        // pid (Long) and deep (Integer) are boxed and dropped from the JSON when null; level is a
        // String. Tag 748.
        TopCatChildrenRequest topCatChildrenRequest = new TopCatChildrenRequest(pid,level,deep);
        topCatChildrenResult(gson.toJson(topCatChildrenRequest),null,748);
    }

    /**
     * 查询子官方类目返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void topCatChildrenResult(String requestJson, String extra, final int requestTag){
        // Sends through the topCatChildren endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().topCatChildren(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<TopCatChildrenResponse>() {
                    @Override
                    public void onSuccess(TopCatChildrenResponse response) {
                        if(onNetResult != null) {
                            // The TopCatChildrenResponse arrives under 748. Loading several levels
                            // at once gives replies that are distinguishable only by their
                            // content.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(onNetResult != null) {
                            onNetResult.onNetError(requestTag,e);
                        }
                    }
                });
    }

    /**
     * 上层市场查找
     * @param region
     * @param marketId
     */
    public void selMarketByPid(String region,Long marketId){
        // marketId is a boxed Long, so null is omitted from the JSON. Tag 750.
        SelMarketByPidRequest selMarketByPidRequest = new SelMarketByPidRequest(region,marketId);
        selMarketByPidResult(gson.toJson(selMarketByPidRequest),null,750);
    }

    /**
     * 上层市场查找返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void selMarketByPidResult(String requestJson, String extra, final int requestTag){
        // Sends through the selMarketByPid endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().selMarketByPid(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<SelMarketByPidResponse>() {
                    @Override
                    public void onSuccess(SelMarketByPidResponse response) {
                        if(onNetResult != null) {
                            // Reports the SelMarketByPidResponse under tag 750.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(onNetResult != null) {
                            onNetResult.onNetError(requestTag,e);
                        }
                    }
                });
    }

    /**
     * 个人界面模块开关
     */
    public void personCenterSwitch(){
        // The bean takes no arguments; the request still carries its Gson form. Tag 749.
        PersonCenterSwitchRequest personCenterSwitchRequest = new PersonCenterSwitchRequest();
        personCenterSwitchResult(gson.toJson(personCenterSwitchRequest),null,749);
    }
    public void personCenterSwitchResult(String requestJson, String extra, final int requestTag){
        // Sends through the personCenterSwitch endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().personCenterSwitch(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<PersonCenterSwitchResponse>() {
                    @Override
                    public void onSuccess(PersonCenterSwitchResponse response) {
                        if(onNetResult != null) {
                            // The PersonCenterSwitchResponse is delivered under 749.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(onNetResult != null) {
                            onNetResult.onNetError(requestTag,e);
                        }
                    }
                });
    }


    /**
     * 类目搜索宝贝
     * @param catId
     * @param shopId
     * @param keyword
     * @param brandId
     * @param sort
     * @param order
     * @param pageNo
     * @param pageSize
     * @param region
     * @param priceType
     * @param stockType
     * @param tag
     */
    public void catGoodsSearch(Long catId,Long shopId,String keyword,Long brandId,
                               String sort,String order,Integer pageNo,Integer pageSize,
                               String region,int priceType,int stockType,String tag){
        // Twelve arguments go into the bean in this method's order. The boxed ones (catId, shopId,
        // brandId, pageNo, pageSize) vanish from the JSON when null, while priceType and stockType
        // are always sent. Tag 746.
        CatGoodsSearchRequest catGoodsSearchRequest = new CatGoodsSearchRequest(catId,shopId,keyword,brandId,sort,order,pageNo,pageSize,region,priceType,stockType,tag);
        catGoodsSearchResult(gson.toJson(catGoodsSearchRequest),null,746);
    }

    /**
     * 类目搜索宝贝返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void catGoodsSearchResult(String requestJson, String extra, final int requestTag){
        // Sends through the catGoodsSearch endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().catGoodsSearch(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<CatGoodsSearchResponse>() {
                    @Override
                    public void onSuccess(CatGoodsSearchResponse response) {
                        if(onNetResult != null) {
                            // Results come back under tag 746.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(onNetResult != null) {
                            onNetResult.onNetError(requestTag,e);
                        }
                    }
                });
    }

    /**
     * 网市类目搜索
     * @param request
     * @param pageNo
     */
    public ResourceSubscriber webSiteCat(String request,Integer pageNo){
        // Unlike the void builders, this one hands back the subscriber so the caller can stop
        // delivery. For example, it can dispose an older search before starting a new page. Tag
        // 745.
        WebsiteCatRequest websiteCatRequest = new WebsiteCatRequest(request,pageNo);
        // Returns whatever webSiteCatResult returns: the live subscriber for this request.
        return webSiteCatResult(gson.toJson(websiteCatRequest),null,745);
    }

    /**
     * 网市类目搜索返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public ResourceSubscriber webSiteCatResult(String requestJson, String extra, final int requestTag){
        // The lifecycle transformer goes onto the stream first. Nothing runs until the subscribe
        // call below, so building the chain in two steps changes nothing about timing.
        Flowable<WebsiteCatResponse> flowable = ApiManager.getInstance().getApiService().websiteCat(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle());

        // Held in a local variable because it is both subscribed and returned. It is a
        // ResourceSubscriber, so dispose() cancels the upstream request, and no reply reaches the
        // listener after that.
        ApiSubscriberCallBack<WebsiteCatResponse> subscriber = new ApiSubscriberCallBack<WebsiteCatResponse>() {
            @Override
            public void onSuccess(WebsiteCatResponse response) {
                // A disposed subscriber never gets here, so a caller that disposed it needs no tag
                // check of its own.
                if(onNetResult != null) {
                    onNetResult.onResult(requestTag,response);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if(onNetResult != null) {
                    onNetResult.onNetError(requestTag,e);
                }
            }
        };

        // Subscribing starts the request. subscribeOn placed after the lifecycle binding still
        // moves the network call onto a new thread.
        flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Returned after subscribe, so the caller always gets an already active subscriber. When
        // this is called on the main thread, the reply cannot arrive before the method returns,
        // because observeOn posts it to that thread.
        return subscriber;
    }

    /**
     * 当前所有类目搜索
     * @param name 类目名
     * @param pid 父类目id
     * @return ResourceSubscriber
     */
    public ResourceSubscriber cat(String name,int pid){
        // pid is a primitive int, so it is always in the JSON, unlike topCat's boxed pid. Tag 607.
        CatRequest catRequest = new CatRequest(name,pid);
        return catResult(gson.toJson(catRequest),null, 607);
    }

    /**
     * 当前所有类目搜索返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public ResourceSubscriber catResult(String requestJson, String extra, final int requestTag){
        // Same two-step shape as webSiteCatResult, for the cat endpoint and CatResponse.
        Flowable<CatResponse> flowable = ApiManager.getInstance().getApiService().cat(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle());

        ApiSubscriberCallBack<CatResponse> subscriber = new ApiSubscriberCallBack<CatResponse>() {
            @Override
            public void onSuccess(CatResponse response) {
                if(onNetResult != null) {
                    // Delivers the CatResponse under the tag given to catResult, which is 607 when
                    // it comes from cat.
                    onNetResult.onResult(requestTag,response);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if(onNetResult != null) {
                    onNetResult.onNetError(requestTag,e);
                }
            }
        };

        flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // The subscriber is handed back for disposal, just as in webSiteCatResult.
        return subscriber;
    }

    /**
     * 获取市场
     * @param id
     * @param keyword
     */
    public void markets(long id,String keyword){
        // MarketsRequest takes an id and a keyword. Tag 610.
        MarketsRequest marketsRequest = new MarketsRequest(id,keyword);
        marketsResult(gson.toJson(marketsRequest),null, 610);
    }

    /**
     * 获取市场返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void marketsResult(String requestJson, String extra, final int requestTag){
        // Fire-and-forget counterpart of floorShopsResult; both call the markets endpoint.
        ApiManager.getInstance().getApiService().markets(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<MarketsResponse>(){
                    @Override
                    public void onSuccess(MarketsResponse response) {
                        if (onNetResult != null){
                            // Reports the MarketsResponse under 610.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult!=null){
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 获取楼层店铺
     * @param id
     * @param keyword
     * @param requestTag
     */
    public ResourceSubscriber floorShops(long id, String keyword, final int requestTag){
        // Reuses MarketsRequest and the markets endpoint; only the tag and the returned subscriber
        // differ from markets(). A caller running both on one listener should pick a tag other
        // than 610 to keep the replies apart.
        MarketsRequest marketsRequest = new MarketsRequest(id,keyword);
        return floorShopsResult(gson.toJson(marketsRequest),null,requestTag);
    }

    /**
     * 获取楼层店铺网络结果
     * @param requestJson
     * @param extra
     * @param requestTag
     */
    public ResourceSubscriber floorShopsResult(String requestJson,String extra,final int requestTag){
        // Same markets call as marketsResult, but the subscriber is kept so the caller can dispose
        // it.
        Flowable<MarketsResponse> flowable = ApiManager.getInstance().getApiService().markets(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle());

        ApiSubscriberCallBack<MarketsResponse> subscriber = new ApiSubscriberCallBack<MarketsResponse>() {
            @Override
            public void onSuccess(MarketsResponse response) {
                if(onNetResult != null) {
                    // The tag is the caller's, from floorShops.
                    onNetResult.onResult(requestTag,response);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if(onNetResult != null) {
                    onNetResult.onNetError(requestTag,e);
                }
            }
        };

        flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Handed back so a floor view can dispose it when it no longer needs the reply.
        return subscriber;
    }

    /**
     * 添加删除宝贝收藏接口
     * @param itemId 商品ID
     * @param status
     * @param ItemType
     * @param requestTag
     */
    public void itemCollect(String itemId,int status,int ItemType,String requestTag){
        // The String parameter named requestTag is a request field, not the callback tag, which is
        // fixed at 622. It goes second into the bean, ahead of status and ItemType, so the bean's
        // order differs from this method's.
        ItemCollectRequest itemCollectRequest = new ItemCollectRequest(itemId,requestTag,status,ItemType);
        itemCollectResult(gson.toJson(itemCollectRequest),null,622);
    }

    /**
     * 添加删除宝贝收藏接口返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void itemCollectResult(String requestJson, String extra, final int requestTag){
        // Sends through the itemCollect endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().itemCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ItemCollectResponse>(){
                    @Override
                    public void onSuccess(ItemCollectResponse response) {
                        if (onNetResult != null){
                            // Adding and removing both report under 622; the listener has to
                            // remember which status it sent.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult!=null){
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 删除宝贝收藏接口
     * @param itemId 商品ID
     * @param requestTag
     */
    public void delItemCollect(String itemId,String requestTag) throws UnsupportedEncodingException {
        // As in itemCollect, the String requestTag is sent inside the bean; the callback tag is
        // fixed at 623. Callers must handle the declared UnsupportedEncodingException.
        DelItemCollectRequest delItemCollectRequest = new DelItemCollectRequest(itemId,requestTag);
        delItemCollectResult(gson.toJson(delItemCollectRequest),null,623);
    }

    /**
     * 删除宝贝收藏接口返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void delItemCollectResult(String requestJson, String extra, final int requestTag){
        // Sends through the delItemCollect endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().delItemCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<DelItemCollectResponse>(){
                    @Override
                    public void onSuccess(DelItemCollectResponse response) {
                        if (onNetResult != null){
                            // Reports the DelItemCollectResponse under 623, one above
                            // itemCollect's 622.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult!=null){
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 店铺搜索
     * @param keyword 关键字
     * @param marketSimplePath 市场路径
     * @param pageNo 当前页码
     * @param pageSize 每页数量
     */
    public void shopSearch(String keyword ,String marketSimplePath, int pageNo, int pageSize) throws UnsupportedEncodingException {
        // Keyword, market path, page and page size go into the bean in that order. Tag 613.
        ShopSearchRequest shopSearchRequest = new ShopSearchRequest(keyword,marketSimplePath,pageNo,pageSize);
        shopSearchResult(gson.toJson(shopSearchRequest),null,613);
    }

    /**
     * 店铺搜索网络结果
     * @param requestJson json格式的参数
     * @param extra 预留
     * @param requestTag 请求的标签
     */
    public void shopSearchResult(String requestJson, String extra, final int requestTag){
        // Sends through the shopSearch endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().shopSearch(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ShopSearchResponse>(){
                    @Override
                    public void onSuccess(ShopSearchResponse response) {
                        if (onNetResult != null){
                            // The ShopSearchResponse arrives under tag 613.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult!=null){
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 收藏店铺接口
     * @param shopId 店铺ID
     * @param remark 备注
     * @param ShopType
     * @param status 状态
     */
    public void storeCollect(String shopId,String remark,int ShopType,int status){
        // The bean takes shopId, ShopType, status, remark. That is a different order from this
        // method's (shopId, remark, ShopType, status), so keep the mapping when editing either
        // signature. Tag 604.
        StoreCollectRequest storeCollectRequest = new StoreCollectRequest(shopId,ShopType,status,remark);
        storeCollectResult(gson.toJson(storeCollectRequest),null,604);
    }

    /**
     * 收藏店铺接口的结果
     * @param requestJson json格式的数据
     * @param extra 预留
     * @param requestTag 请求的标签
     */
    public void storeCollectResult(String requestJson, String extra, final int requestTag){
        // Sends through the storeCollect endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().storeCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<StoreCollectResponse>(){
                    @Override
                    public void onSuccess(StoreCollectResponse response) {
                        if (onNetResult != null){
                            // Delivers the StoreCollectResponse under 604.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult!=null){
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 取消店铺收藏接口
     * @param shopId 店铺ID
     * @param remark 备注
     */
    public void delStoreCollect(String shopId,String remark) throws UnsupportedEncodingException {
        // The bean takes shopId then remark, as this method does. Tag 624.
        DelStoreCollectRequest delStoreCollectRequest = new DelStoreCollectRequest(shopId,remark);
        delStoreCollectResult(gson.toJson(delStoreCollectRequest),null,624);
    }

    /**
     * 取消店铺收藏接口的结果
     * @param requestJson json格式的数据
     * @param extra 预留
     * @param requestTag 请求的标签
     */
    public void delStoreCollectResult(String requestJson, String extra, final int requestTag){
        // Sends through the delStoreCollect endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().delStoreCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<DelStoreCollectResponse>(){
                    @Override
                    public void onSuccess(DelStoreCollectResponse response) {
                        if (onNetResult != null){
                            // Reports under 624, separate from storeCollect's 604 and
                            // doStoreCollect's 621.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult!=null){
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 个人查询已发布宝贝接口
     * @param pageNo 当前页
     * @param pageSize 每页数量
     * @param status 状态
     * @param keyword 搜索的关键词
     */
    public void uploadedItem(int pageNo,int pageSize,int status,String keyword){
        // Page number, page size, status filter and keyword, in this order. Tag 629.
        UploadedItemRequest uploadedItemRequest = new UploadedItemRequest(pageNo,pageSize,status,keyword);
        uploadedItemResult(gson.toJson(uploadedItemRequest),null,629);
    }

    /**
     * 个人查询已发布宝贝接口返回
     * @param requestJson json格式数据
     * @param extra 预留
     * @param requestTag 请求标识
     */
    public void uploadedItemResult(String requestJson,String extra,final int requestTag){
        // Sends through the uploadedItem endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().uploadedItem(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UploadedItemResponse>(){
                    @Override
                    public void onSuccess(UploadedItemResponse response) {
                        if (onNetResult != null){
                            // The UploadedItemResponse arrives under 629. Each page request reuses
                            // the tag, so out-of-order pages look the same to the listener.
                            onNetResult.onResult(requestTag,response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult!=null){
                            onNetResult.onNetError(requestTag, e);
                        }
                    }
                });
    }

    /**
     * 个人下架宝贝的接口
     * @param itemId 宝贝ID
     * @param sku
     * @param remark 备注
     */
    public void instockMyItem(long itemId,String sku,String remark){
        // itemId is a long, sku and remark are Strings. Tag 630.
        InstockMyItemRequest instockMyItemRequest = new InstockMyItemRequest(itemId,sku,remark);
        instockMyItemResult(gson.toJson(instockMyItemRequest),null,630);
    }

    /***************
     * 提交仓库中的数据至淘宝API
     ******************/
    public void instockMyItemResult(String jsonObject, String key, final int requestTag) {
        // key is forwarded as the service's second argument. The chain is the same as the other
        // bindToLifecycle senders, written on fewer lines.
        ApiManager.getInstance().getApiService().instockMyItem(jsonObject, key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new
                        ApiSubscriberCallBack<InstockMyItemResponse>() {
                            @Override
                            public void onSuccess(InstockMyItemResponse response) {
                                if (onNetResult != null) {
                                    // Reports the InstockMyItemResponse under 630.
                                    onNetResult.onResult(requestTag, response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable ex) {
                                if (onNetResult!= null){
                                    onNetResult.onNetError(requestTag, ex);
                                }
                            }
                        }
                );
    }



    /***修改密码***********/
    public void changePassword(String oldPassWord,String newPassWord,String userName)throws
            UnsupportedEncodingException {
        // Old password, new password and user name, in this order. Callers must handle the
        // declared UnsupportedEncodingException. Tag 627.
        ChangePasswordRequest vo = new ChangePasswordRequest(oldPassWord,newPassWord,userName);
        changePasswrodResult(gson.toJson(vo),null, 627);
    }

    public void changePasswrodResult(String jsonObject,String key,final int requestTag){
        // Sends through the changePassword endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().changePassword(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<ChangePasswordResponse>() {
            @Override
            public void onSuccess(ChangePasswordResponse response) {
                if (onNetResult !=null ){
                    // The ChangePasswordResponse is delivered under 627. Login state is not
                    // touched here.
                    onNetResult.onResult(requestTag,response);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (onNetResult!= null){
                    onNetResult.onNetError(requestTag,ex);
                }
            }
        });
    }


    /**** 上传照片 626***********/
    public void imgUpload(String imgCode,String title) throws UnsupportedEncodingException {
        // imgCode is placed in the JSON body as given, so a large encoded image makes an equally
        // large request string. Tag 626.
        ImgUploadRequest vo = new ImgUploadRequest(imgCode,title);
        imgUploadResult(gson.toJson(vo),null, 626);
    }
    public void imgUploadResult(String jsonObject,String key,final int requestTag){
        // Sends through the imgUpload endpoint under bindToLifecycle. A long upload can be cut off
        // by a pause or stop, depending on when it was subscribed.
        ApiManager.getInstance().getApiService().imgUpload(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<ImgUploadResponse>() {
                    @Override
                    public void onSuccess(ImgUploadResponse response) {
                        if (onNetResult !=null){
                            // Reports the ImgUploadResponse under 626.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (onNetResult!= null){
                            onNetResult.onNetError(requestTag, ex);
                        }
                    }
                });
    }

    /** 新资讯添加文章     740 ******/

    public void appNewZiXunAddArticle(String cont, int pageType, String push, String title, String appClient)
            throws UnsupportedEncodingException {
        // Article content, page type, push flag, title and client string, in this order. Tag 740.
        AppNewZiXunAddArticleRequest vo = new AppNewZiXunAddArticleRequest(cont,pageType,push,title,appClient);
        appNewZiXunAddArticleResult(gson.toJson(vo),null, 740);
    }

    public void appNewZiXunAddArticleResult(String jsonObject,String key,final int requestTag){
        // Sends through the appNewZiXunAddArticle endpoint with the usual bindToLifecycle binding
        // and new-thread subscription.
        ApiManager.getInstance().getApiService().appNewZiXunAddArticle(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<AppNewZiXunAddArticleResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunAddArticleResponse response) {
                        if (onNetResult !=null){
                            // Delivers the AppNewZiXunAddArticleResponse under 740.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (onNetResult!= null){
                            onNetResult.onNetError(requestTag, ex);
                        }
                    }
                });
    }
    /**
     * 新资讯可以添加到的分类  741
     ************/

    public void appNewZiXunCanAddedCat(String appClient){
        // Only the client string is sent. Tag 741.
        AppNewZiXunCanAddedCatRequest vo = new AppNewZiXunCanAddedCatRequest(appClient);
        appNewZiXunCanAddedCatResult(gson.toJson(vo),null, 741);
    }

    public void appNewZiXunCanAddedCatResult(String jsonObject,String key,final int requestTag){
        // Sends through the appNewZiXunCanAddedCat endpoint with the usual bindToLifecycle binding
        // and new-thread subscription.
        ApiManager.getInstance().getApiService().appNewZiXunCanAddedCat(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<AppNewZiXunCanAddedCatResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunCanAddedCatResponse response) {
                        if (onNetResult !=null){
                            // The reply arrives under 741, next to the add-article tag 740.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (onNetResult!= null){
                            onNetResult.onNetError(requestTag, ex);
                        }
                    }
                });
    }


    /** 新版用户反馈  638 *****/

    public void userFeedBack(String appVersion, String feedBackContent, String osVersion, String phonePicPath, String concatWay, String appClient)
            throws UnsupportedEncodingException {
        // Six strings go into NewUserFeedBackRequest in this method's order. Tag 638.
        NewUserFeedBackRequest vo = new NewUserFeedBackRequest(appVersion,feedBackContent,osVersion,phonePicPath,concatWay,appClient);
        userFeedBackResult(gson.toJson(vo),null, 638);
    }

    public void userFeedBackResult(String jsonObject,String key,final int requestTag){
        // Calls the newUserFeedBack service method, whose name differs from this helper's
        // userFeedBack.
        ApiManager.getInstance().getApiService().newUserFeedBack(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<NewUserFeedBackResponse>() {
                    @Override
                    public void onSuccess(NewUserFeedBackResponse response) {
                        if (onNetResult !=null){
                            // Reports the NewUserFeedBackResponse under 638.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (onNetResult!= null){
                            onNetResult.onNetError(requestTag, ex);
                        }
                    }
                });
    }

    /******店铺信息*******/
    public void shopCat(String token, long shopId, int cid, int pageNum) {
        // The token travels inside the JSON body with shopId, cid and page number. Tag 625.
        ShopCatRequest vo = new ShopCatRequest(token,shopId,cid,pageNum);
        shopCatResult(gson.toJson(vo),null, 625);
    }

    public void shopCatResult(String jsonObject,String key,final int requestTag){
        // Sends through the shopCat endpoint with the usual bindToLifecycle binding and new-thread
        // subscription.
        ApiManager.getInstance().getApiService().shopCat(jsonObject,key) .compose(mRxActivity.bindToLifecycle
                ()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ShopCatResponse>() {
                    @Override
                    public void onSuccess(ShopCatResponse response) {
                        if (onNetResult !=null){
                            // The ShopCatResponse is delivered under 625.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (onNetResult!= null){
                            onNetResult.onNetError(requestTag, ex);
                        }
                    }
                });
    }

    /******* 8、我的页面 ********/
    public void aboutMe(String token) {
        // Only the token is sent. Tag 605.
        AboutMeRequest vo = new AboutMeRequest(token);
        aboutMeResult(gson.toJson(vo),null, 605);
    }
    public void aboutMeResult(String jsonObject,String key,final int requestTag){
        // Sends through the aboutMe endpoint with the usual bindToLifecycle binding and new-thread
        // subscription.
        ApiManager.getInstance().getApiService().aboutMe(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<AboutMeResponse>() {
                    @Override
                    public void onSuccess(AboutMeResponse response) {
                        if (onNetResult !=null){
                            // Reports the AboutMeResponse under 605.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (onNetResult!= null){
                            onNetResult.onNetError(requestTag, ex);
                        }
                    }
                });
    }
    /****** 9、Bug反馈  639********/

    public void bugFeedBack(String appVersion, String bugDescribe, String osVersion, String phonePicPath, String concatWay, String appClient)
            throws UnsupportedEncodingException {
        // Same six-string shape as userFeedBack, but with bugDescribe in the second slot. Tag 639,
        // one above userFeedBack's 638.
        BugFeedbackRequest vo = new BugFeedbackRequest(appVersion,bugDescribe,osVersion,phonePicPath,concatWay,appClient);
        bugFeedBackResult(gson.toJson(vo),null, 639);

    }

    public void bugFeedBackResult(String jsonObject,String key,final int requestTag){
        // Sends through the bugFeedback endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().bugFeedback(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BugFeedBackResponse>() {
            @Override
            public void onSuccess(BugFeedBackResponse response) {
                if (onNetResult !=null){
                    // Delivers the BugFeedBackResponse under 639.
                    onNetResult.onResult(requestTag, response);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (onNetResult!= null){
                    onNetResult.onNetError(requestTag, ex);
                }
            }
        });
    }


    /**10.店铺招代理接口  640 ********/

    public void imgSpread(String base64Image, String fileName) throws UnsupportedEncodingException {
        // The whole base64 image goes into the JSON, next to the file name. Tag 640.
        ImgSpreadRequest vo = new ImgSpreadRequest(base64Image,fileName);
        imgSpreadResult(gson.toJson(vo),null, 640);
    }

    public void imgSpreadResult(String jsonObject,String key,final int requestTag){
        // Bound until onDestroy rather than with bindToLifecycle, so the upload survives the
        // activity being paused or stopped, for example while the user switches apps. Only
        // destroying the activity drops the reply.
        ApiManager.getInstance().getApiService().imgSpread(jsonObject,key).compose(mRxActivity
                .bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ImgSpreadResponse>() {
                    @Override
                    public void onSuccess(ImgSpreadResponse response) {
                        if (onNetResult !=null){
                            // Reports the ImgSpreadResponse under 640.
                            onNetResult.onResult(requestTag, response);
                        }

                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (onNetResult!= null){
                            onNetResult.onNetError(requestTag, ex);
                        }
                    }
                });
    }


    /*** 更改招代理接口，请求标识由调用方传入 */
    public void itemSpread(String base64Image, String fileName,int tag) throws UnsupportedEncodingException {
        // Same input as imgSpread, but in an ItemSpreadRequest and with a tag chosen by the
        // caller.
        ItemSpreadRequest vo = new ItemSpreadRequest(base64Image,fileName);
        itemSpreadResult(gson.toJson(vo),null, tag);
    }

    public void itemSpreadResult(String jsonObject,String key,final int requestTag){
        // Also lives until onDestroy, so a stopped screen still receives the result when it comes
        // back.
        ApiManager.getInstance().getApiService().itemSpread(jsonObject,key).compose(mRxActivity
                .bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ItemSpreadResponse>() {
                    @Override
                    public void onSuccess(ItemSpreadResponse response) {
                        if (onNetResult !=null){
                            // The tag is the caller's value from itemSpread.
                            onNetResult.onResult(requestTag, response);
                        }

                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (onNetResult!= null){
                            onNetResult.onNetError(requestTag, ex);
                        }
                    }
                });
    }

    /*****11.统计用户行为  642***********/

    public void statisticsUserBehavior(String envenType, String faceType, String faceType1, int timess, String time)
            throws UnsupportedEncodingException {
        // Five fields, including the int timess, go into the bean in this method's order. Tag 642.
        StatisticsUserBehaviorRequest vo = new StatisticsUserBehaviorRequest(envenType,faceType,faceType1,timess,time);
        statisticsUserBehaviorResult(gson.toJson(vo),null, 642);
    }

    public void statisticsUserBehaviorResult(String jsonObject,String key,final int requestTag){
        // Sends through the statisticsUserBehavior endpoint with the usual bindToLifecycle binding
        // and new-thread subscription.
        ApiManager.getInstance().getApiService().statisticsUserBehavior(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<StatisticsUserBehaviorResponse>() {
            @Override
            public void onSuccess(StatisticsUserBehaviorResponse response) {
                if (onNetResult !=null){
                    // Reports the StatisticsUserBehaviorResponse under 642, so a listener that
                    // ignores the tag gets it mixed in with user-facing replies.
                    onNetResult.onResult(requestTag, response);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (onNetResult!= null){
                    onNetResult.onNetError(requestTag, ex);
                }
            }
        });
    }

    /*****12.获取一键铺货模板  643*********/

    public void selTbTemplate(String appClient) throws UnsupportedEncodingException {
        // Only the client string is sent. Tag 643.
        SelTbTemplateRequest vo = new SelTbTemplateRequest(appClient);
        selTbTemplateResult(gson.toJson(vo),null, 643);

    }
    public void selTbTemplateResult(String jsonObject,String key,final int requestTag){
        // Sends through the selTbTemplate endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().selTbTemplate(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<SelTbTemplateResponse>() {
            @Override
            public void onSuccess(SelTbTemplateResponse response) {
                if (onNetResult !=null){
                    // Delivers the SelTbTemplateResponse under 643.
                    onNetResult.onResult(requestTag, response);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (onNetResult!= null){
                    onNetResult.onNetError(requestTag, ex);
                }
            }
        });
    }


    /**14.获取自由开店开启状态  644************/


    public void selTbShopcat(String shopId) throws UnsupportedEncodingException {
        // shopId is the only field. Tag 644.
        SelTbShopcatRequest vo = new SelTbShopcatRequest(shopId);
        selTbShopcatResult(gson.toJson(vo),null, 644);

    }

    public void selTbShopcatResult(String jsonObject,String key,final int requestTag){
        // Sends through the selTbShopcat endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().selTbShopcat(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<SelTbShopcatResponse>() {
            @Override
            public void onSuccess(SelTbShopcatResponse response) {
                if (onNetResult !=null){
                    // Reports under 644.
                    onNetResult.onResult(requestTag, response);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (onNetResult!= null){
                    onNetResult.onNetError(requestTag, ex);
                }
            }
        });
    }
    /**15.判断橱窗可添加数量  645***********/

    public void selTbWindowNum(String shopId) throws UnsupportedEncodingException {
        // Takes the same single shopId as selTbShopcat but uses a different bean and tag, 645.
        SelTbWindowNumRequest vo = new SelTbWindowNumRequest(shopId);
        selTbWindowNumResult(gson.toJson(vo),null, 645);
    }

    public void selTbWindowNumResult(String jsonObject,String key,final int requestTag){
        // Sends through the selTbWindowNum endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().selTbWindowNum(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<SelTbWindowNumResponse>() {
            @Override
            public void onSuccess(SelTbWindowNumResponse response) {
                if (onNetResult !=null){
                    // The SelTbWindowNumResponse arrives under 645.
                    onNetResult.onResult(requestTag, response);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (onNetResult!= null){
                    onNetResult.onNetError(requestTag, ex);
                }
            }
        });
    }

    /** 17.意见反馈接口  713*/

    public void makePhoneDetail(String picPath, String content,String appClient) {
           // Picture path, content and client string, in this order. Tag 713.
           MakePhoneDetailRequest vo = new MakePhoneDetailRequest(picPath,content,appClient);
           makePhoneDetailResult(gson.toJson(vo),null, 713);
    }

    public void makePhoneDetailResult(String jsonObject,String key,final int requestTag){
        // Sends through the makePhoneDetail endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().makePhoneDetail(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<MakePhoneDetailResponse>() {
            @Override
            public void onSuccess(MakePhoneDetailResponse response) {
                if (onNetResult !=null){
                    // Reports the MakePhoneDetailResponse under 713.
                    onNetResult.onResult(requestTag, response);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (onNetResult!= null){
                    onNetResult.onNetError(requestTag, ex);
                }
            }
        });
    }

    /** 18.我的铺货接口  646**********/

    public void selPublishData(String shopId, long  liveId) throws UnsupportedEncodingException {
        // shopId is a String and liveId a long. Tag 646.
        SelPublishDataRequest vo = new SelPublishDataRequest(shopId,liveId);
        selPublishDataResult(gson.toJson(vo),null, 646);
    }
    public void selPublishDataResult(String jsonObject,String key,final int requestTag){
        // Sends through the selPublishData endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().selPublishData(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<SelPublishDataResponse>() {
            @Override
            public void onSuccess(SelPublishDataResponse response) {
                // The first sender in file order to consult isCancle. While it is set, this result
                // and the error below are both dropped. A listener that called setCancle(true)
                // must not wait for a reply here.
                if (onNetResult !=null&&!isCancle){
                    onNetResult.onResult(requestTag, response);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (onNetResult!= null&&!isCancle){
                    // Errors are gated by the same flag, so a cancelled screen is not shown
                    // failures for requests it abandoned.
                    onNetResult.onNetError(requestTag, ex);
                }
            }
        });
    }


    /*****19.修改标题接口 -----  648 *****/
    public void upToTb(String isWindowShop, String canOffShelf, String isAllSee, String price, String shopCatId,
                          String templateId, String canShopcar, String isHotShop, String itemId, String shopId,
                          String title, String appClient) throws UnsupportedEncodingException {
        // Twelve String fields go into UpToTbRequest in this method's order, including price and
        // flags, all as text. Callers must handle the declared UnsupportedEncodingException. Tag
        // 648.
        UpToTbRequest vo = new UpToTbRequest(isWindowShop,canOffShelf,isAllSee,price,shopCatId,templateId,canShopcar,isHotShop,itemId,shopId,
                title,appClient);
        upToTbResult(gson.toJson(vo),null, 648);
    }


    /**
     * headad is forwarded as the service's second argument, null from upToTb. reqCode is the
     * callback tag.
     */
    public void upToTbResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().upToTB(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<UpToTbResponse>() {
                    @Override
                    public void onSuccess(UpToTbResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // isCancle == false is the same test as !isCancle in other senders;
                            // replies are dropped while the flag is set.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }





    /**
     *  复制到淘宝
     * @param title
     *            商品标题
     * @param source_url
     *            详情页链接
     * @param is_invalid
     *            是否失效.0有效，1失效
     * @param account
     *            复制系统账号
     */
    public void makePhoneToTb(String title, String source_url, String is_invalid,
                              String account)  {
        // Title, source URL, invalid flag and account, all Strings, in this order. Tag 652.
        MakePhoneToTbRequest request = new MakePhoneToTbRequest(title, source_url,
                is_invalid, account);
        makePhoneToTbResult(gson.toJson(request), null, 652);
    }

    public void makePhoneToTbResult(String json, String headad, final int reqCode) {
        // Sends through the makePhoneToTb endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().makePhoneToTb(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<MakePhoneToTbResponse>() {
                    @Override
                    public void onSuccess(MakePhoneToTbResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Reports the MakePhoneToTbResponse under 652 unless the cancel flag
                            // is set.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }






    /**
     * 绑定主图
     *@param sellerId           卖家ID(卖家ID号)Prop
     *@param itemFile           商品详细(1,2,3,4,5,6,7,8,9,......)
     *@param goodsUrl           商品图片链接
     * @throws UnsupportedEncodingException
     */
    public void bindMainImgTb(String sellerId, String itemFile,
                              String goodsUrl) throws UnsupportedEncodingException {
        // Seller id, item list and image URL, in this order. Tag 653.
        BindMainImgTbRequest request = new BindMainImgTbRequest(sellerId, itemFile, goodsUrl);
        bindMainImgTbResult(gson.toJson(request), null, 653);
    }

    public void bindMainImgTbResult(String json, String headad, final int reqCode) {
        // Replies decode as BindImgTbResponse, the same type bindPropImgTbResult uses.
        ApiManager.getInstance().getApiService().bindMainImgTb(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<BindImgTbResponse>() {
                    @Override
                    public void onSuccess(BindImgTbResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Because main-image and property-image binds share a response type,
                            // only the tag (653 here, 654 there) tells them apart.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }


    /**
     * 绑定属性图
     *@param sellerId           卖家ID(卖家ID号)Prop
     *@param itemFile           商品详细(1,2,3,4,5,6,7,8,9,......)
     *@param goodsUrl           商品图片链接
     * @throws UnsupportedEncodingException
     */
    public void bindPropImgTb(String sellerId, String itemFile,
                              String goodsUrl) throws UnsupportedEncodingException {
        // Same three fields as bindMainImgTb, in a BindPropImgTbRequest. Tag 654.
        BindPropImgTbRequest request = new BindPropImgTbRequest(sellerId, itemFile, goodsUrl);
        bindPropImgTbResult(gson.toJson(request), null, 654);
    }

    public void bindPropImgTbResult(String json, String headad, final int reqCode) {
        // Calls bindPropImgTb but decodes into the shared BindImgTbResponse.
        ApiManager.getInstance().getApiService().bindPropImgTb(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<BindImgTbResponse>() {
                    @Override
                    public void onSuccess(BindImgTbResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Reports under 654; a cancelled helper drops it.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }



    /**
     * 加入购物车
     *@param id                 参数说明(对象主键;  APP传空(可不传)，其他情况传值; ;)
     *@param sellerId           卖家ID(卖家ID号)Prop
     * @throws UnsupportedEncodingException
     */
    public void addGoodsToCart(String id, String sellerId,long num) throws UnsupportedEncodingException {
        // num is a long quantity sent as given, so zero or negative values reach the server
        // unchanged. Tag 656.
        AddGoodsToCartRequest request = new AddGoodsToCartRequest(id, sellerId,num);
        addGoodsToCartResult(gson.toJson(request), null, 656);
    }

    public void addGoodsToCartResult(String json, String headad, final int reqCode) {
        // Sends through the addGoodsToCart endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().addGoodsToCart(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AddGoodsToCartResponse>() {
                    @Override
                    public void onSuccess(AddGoodsToCartResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // The AddGoodsToCartResponse arrives under 656 unless the cancel flag
                            // is set.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }



    /**
     * 分析地址
     * @param addr                地址
     * @param type                类型
     * @throws UnsupportedEncodingException
     */
    public void analyzeAddress(String addr, String type) throws UnsupportedEncodingException {
        // Raw address text plus a type string. Tag 665.
        AnalyzeAddressRequest request = new AnalyzeAddressRequest(addr, type);
        analyzeAddressResult(gson.toJson(request), null, 665);
    }

    public void analyzeAddressResult(String json, String headad, final int reqCode) {
        // Sends through the analyzeAddress endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().analyzeAddress(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AnalyzeAddressResponse>() {
                    @Override
                    public void onSuccess(AnalyzeAddressResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Reports the AnalyzeAddressResponse under 665.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }


    /**
     * 获取收藏地址列表
     * @param userId                用户ID
     */
    public void collectedAddrList(String userId)  {
        // Only the user id is sent. Tag 663.
        CollectedAddrListRequest request = new CollectedAddrListRequest(userId);
        collectedAddrListResult(gson.toJson(request), null, 663);
    }

    public void collectedAddrListResult(String json, String headad, final int reqCode) {
        // Sends through the collectedAddrList endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().collectedAddrList(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<CollectedAddrListResponse>() {
                    @Override
                    public void onSuccess(CollectedAddrListResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Delivers the list under 663 unless the cancel flag is set.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }


    /**
     * 获取全部供应商商品
     * @param needCart            是否需要购物车商品
     * @param classify            分类
     * @param sellerId            卖家ID
     */
    public void getAppAllGlGoods(String needCart, String classify,String sellerId,int page,int limit)  {
        // needCart, classify and sellerId are Strings; page and limit are ints and always present.
        // Tag 719.
        AppAllGlGoodsRequest request = new AppAllGlGoodsRequest(needCart, classify, sellerId, page,limit);
        getAppAllGlGoodsResult(gson.toJson(request), null, 719);
    }

    public void getAppAllGlGoodsResult(String json, String headad, final int reqCode) {
        // Calls the appAllGlGoods service method with the JSON and null key.
        ApiManager.getInstance().getApiService().appAllGlGoods(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AppAllGlGoodsResponse>() {
                    @Override
                    public void onSuccess(AppAllGlGoodsResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Reports the AppAllGlGoodsResponse under 719.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }



    /**
     * 获取商品详情
     * @param itemfile            商品行号
     * @param shopId              卖家ID号
     */
    public void getAppItemDetail(String itemfile, long shopId,String cartCache)  {
        // Uses tag 616, the same as getGoodsInfo. A listener using both must check whether the
        // object is an AppItemDetailResponse before casting.
        AppItemDetailRequest request = new AppItemDetailRequest(itemfile, shopId, cartCache);
        getAppItemDetailResult(gson.toJson(request), null, 616);
    }

    public void getAppItemDetailResult(String json, String headad, final int reqCode) {
        // Calls the appItemDetail service method, gated by isCancle unlike goodsInfo, which shares
        // its tag.
        ApiManager.getInstance().getApiService().appItemDetail(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AppItemDetailResponse>() {
                    @Override
                    public void onSuccess(AppItemDetailResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // This is where the shared 616 tag reaches the listener, carrying an
                            // AppItemDetailResponse.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }


    /**
     * 添加收藏地址
     * @param name            姓名
     * @param phone           电话
     * @param address         地址
     * @param type            类型
     * @param reqCode         请求标识
     */
    public void collectAddr(String name,String phone,String address,Long province,Long city,Long county,
                            String areas,String type, int reqCode)  {
        // province, city and county are boxed Longs, left out of the JSON when null. The caller
        // picks the tag, so add and edit flows can be told apart.
        CollectAddrRequest request = new CollectAddrRequest(name, phone, address, province, city, county, areas, type);
        collectAddrResult(gson.toJson(request), null, reqCode);
    }

    public void collectAddrResult(String json, String headad, final int reqCode) {
        // Sends through the collectAddr endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().collectAddr(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<CollectAddrResponse>() {
                    @Override
                    public void onSuccess(CollectAddrResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Reports under the caller's tag unless the cancel flag is set.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }



    /**
     * 获取用户地址详情
     * @param id          地址ID
     * @param userId      用户ID
     */
    public void getAddressInfo(String id,String userId)  {
        // Address id and user id, both Strings. Tag 721.
        AddressInfoRequest request = new AddressInfoRequest(id, userId);
        getAddressInfoResult(gson.toJson(request), null, 721);
    }

    public void getAddressInfoResult(String json, String headad, final int reqCode) {
        // Calls the addressInfo service method.
        ApiManager.getInstance().getApiService().addressInfo(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AddressInfoResponse>() {
                    @Override
                    public void onSuccess(AddressInfoResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // The AddressInfoResponse arrives under 721.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }


    /**
     * 删除地址
     * @param id                地址ID
     * @param userId            用户ID
     * @throws UnsupportedEncodingException
     */
    public void delAddr(String id,String userId) throws UnsupportedEncodingException {
        // Address id and user id, as in getAddressInfo. Tag 664.
        DelAddrRequest request = new DelAddrRequest(id, userId);
        delAddrResult(gson.toJson(request), null, 664);
    }

    public void delAddrResult(String json, String headad, final int reqCode) {
        // Sends through the delAddr endpoint with the usual bindToLifecycle binding and new-thread
        // subscription.
        ApiManager.getInstance().getApiService().delAddr(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<DelAddrResponse>() {
                    @Override
                    public void onSuccess(DelAddrResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Reports the DelAddrResponse under 664.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }



    /**
     * 修改子订单采购数量
     * @param orderId           订单ID
     * @param itemfile          商品行号
     * @param intent            修改采购数量
     * @throws UnsupportedEncodingException
     */
    public void editChildOrderNum(String orderId,long itemfile,int intent) throws UnsupportedEncodingException {
        // orderId is a String, itemfile a long and the new quantity an int. Tag 660.
        EditChildOrderNumRequest request = new EditChildOrderNumRequest(orderId,itemfile, intent);
        editChildOrderNumResult(gson.toJson(request), null, 660);
    }

    public void editChildOrderNumResult(String json, String headad, final int reqCode) {
        // Sends through the editChildOrderNum endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().editChildOrderNum(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<EditChildOrderNumResponse>() {
                    @Override
                    public void onSuccess(EditChildOrderNumResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Reports under 660. Rapid successive edits each report with this same
                            // tag.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }



    /**
     * 岗位列表
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param roleName  角色名
     * @param operType  操作方式
     * @throws UnsupportedEncodingException
     */
    public void postList(String startTime, String endTime, String roleName,Long operType) throws UnsupportedEncodingException {
        // operType is a boxed Long and is left out when null; the time range and role name are
        // Strings. Tag 666.
        PostListRequest request = new PostListRequest(startTime, endTime, roleName,operType);
        postListResult(gson.toJson(request), null, 666);
    }

    public void postListResult(String json, String headad, final int reqCode) {
        // Sends through the postList endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().postList(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<PostListResponse>() {
                    @Override
                    public void onSuccess(PostListResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // The PostListResponse arrives under 666.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }




    /**
     * 联系卖家
     * @param sellerId            卖家ID
     */
    public void imSeller(String sellerId) {
        // Only the seller id is sent. Tag 707.
        ImSellerRequest request = new ImSellerRequest(sellerId);
        imSellerResult(gson.toJson(request), null, 707);
    }

    public void imSellerResult(String json, String headad, final int reqCode) {
        // Sends through the imSeller endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().imSeller(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<ImSellerResponse>() {
                    @Override
                    public void onSuccess(ImSellerResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Reports the ImSellerResponse under 707.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }



    /**
     * 修改其他费用
     * @param orderId                 主订单ID
     * @param otherCost               其他费用
     * @param remark                  备注
     * @throws UnsupportedEncodingException
     */
    public void otherCost(String orderId,Long otherCost,String openIds,String remark,Long intent) throws UnsupportedEncodingException {
        // otherCost and intent are boxed Longs, dropped from the JSON when null. The five fields
        // keep this method's order. Tag 673.
        OtherCostRequest request = new OtherCostRequest(orderId,otherCost, openIds, remark, intent);
        otherCostResult(gson.toJson(request), null, 673);
    }

    public void otherCostResult(String json, String headad, final int reqCode) {
        // Sends through the otherCost endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().otherCost(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<OtherCostResponse>() {
                    @Override
                    public void onSuccess(OtherCostResponse t) {
                        if (onNetResult != null && isCancle == false) {
                            // Delivers the OtherCostResponse under 673 unless the cancel flag is
                            // set.
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onNetError(reqCode, e);
                        }
                    }
                });
    }




    /**
     * 创建订单
     * @param selected            选择地址的ID
     * @param orders              订单
     * @param postFee             邮费
     * @param accountId           销售员的ID
     * @param rebate              返利比例
     * @throws UnsupportedEncodingException
     */
    public void createOrders(String selected,String orders,Long postFee,String accountId,Long otherFee,int rebate) throws UnsupportedEncodingException {
        // postFee and otherFee are boxed Longs, left out when null; rebate is an int and always
        // sent. The six fields keep this method's order. Tag 674.
        CreateOrdersRequest request = new CreateOrdersRequest(selected, orders, postFee, accountId, otherFee, rebate);
        createOrdersResult(gson.toJson(request), null, 674);
    }


    public void createOrdersResult(String userId, String orders, final int requestTag) {
        // The parameters named userId and orders actually receive the JSON and the null key.
        // Scheduling is applied before the separate subscribe statement, which behaves like the
        // chained form.
        Flowable<CreateOrdersResponse> observable = ApiManager.getInstance().getApiService().createOrders(userId, orders)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // Subscribing here sends the order request; nothing is sent before this call.
        observable.subscribe(new ApiSubscriberCallBack<CreateOrdersResponse>() {
            @Override
            public void onSuccess(CreateOrdersResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Order creation results are gated by isCancle, so a screen that set the flag
                    // never learns the outcome through this listener.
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


    public void viewOrders(String customerId, String sessionId) throws UnsupportedEncodingException {
        // Customer id and session id, in this order. Tag 671.
        ViewOrdersRequest viewOrdersRequest = new ViewOrdersRequest(customerId, sessionId);
        viewOrdersResult(gson.toJson(viewOrdersRequest), null, 671);
    }

    public void viewOrdersResult(String orders, String invoiceInfo, final int requestTag) {
        // orders holds the JSON and invoiceInfo the null key, despite the names.
        Flowable<ViewOrdersResponse> observable = ApiManager.getInstance().getApiService().viewOrders(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<ViewOrdersResponse>() {
            @Override
            public void onSuccess(ViewOrdersResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Reports the ViewOrdersResponse under 671.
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
        // Four String fields, in this method's order. Tag 672.
        SenderListRequest senderListRequest = new SenderListRequest(userId, receiptId, companyId, mobile);
        senderListResult(gson.toJson(senderListRequest), null, 672);
    }

    public void senderListResult(String orders, String invoiceInfo, final int requestTag) {
        // Same split form as createOrdersResult, for the senderList endpoint.
        Flowable<SenderListResponse> observable = ApiManager.getInstance().getApiService().senderList(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<SenderListResponse>() {
            @Override
            public void onSuccess(SenderListResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // The SenderListResponse arrives under 672.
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


    public void confirmOrder(String orders, String invoiceInfo) throws UnsupportedEncodingException {
        // orders and invoiceInfo here are the real request values that get wrapped into the bean,
        // unlike the same-named parameters of the sender. Tag 670.
        ConfirmOrderRequest confirmOrderRequest = new ConfirmOrderRequest(orders, invoiceInfo);
        confirmOrderResult(gson.toJson(confirmOrderRequest), null, 670);
    }

    public void confirmOrderResult(String orders, String invoiceInfo, final int requestTag) {
        // In this sender, orders is the encoded JSON and invoiceInfo is null.
        Flowable<ConfirmOrderResponse> observable = ApiManager.getInstance().getApiService().confirmOrder(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<ConfirmOrderResponse>() {
            @Override
            public void onSuccess(ConfirmOrderResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Reports the ConfirmOrderResponse under 670.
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


    public void selAddr(String userId, Long id, int optType) throws UnsupportedEncodingException {
        // id is a boxed Long and optType an int. Tag 667.
        SelAddrRequest selAddrRequest = new SelAddrRequest(userId, id, optType);
        selAddrResult(gson.toJson(selAddrRequest), null, 667);
    }

    public void selAddrResult(String orders, String invoiceInfo, final int requestTag) {
        // Sends through the selAddr endpoint with the usual bindToLifecycle binding and new-thread
        // subscription.
        Flowable<SelAddrResponse> observable = ApiManager.getInstance().getApiService().selAddr(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<SelAddrResponse>() {
            @Override
            public void onSuccess(SelAddrResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Delivers the SelAddrResponse under 667.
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


    public void removeOrders(String orders, String invoiceInfo) throws UnsupportedEncodingException {
        // The two String values go into RemoveOrdersRequest in order. Tag 659.
        RemoveOrdersRequest removeOrdersRequest = new RemoveOrdersRequest(orders, invoiceInfo);
        removeOrdersResult(gson.toJson(removeOrdersRequest), null, 659);
    }

    public void removeOrdersResult(String orders, String invoiceInfo, final int requestTag) {
        // Sends through the removeOrders endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<RemoveOrdersResponse> observable = ApiManager.getInstance().getApiService().removeOrders(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<RemoveOrdersResponse>() {
            @Override
            public void onSuccess(RemoveOrdersResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Reports under 659 unless the cancel flag is set.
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


    public void cartOrderNum(String userId) {
        // Only the user id is sent. Tag 658.
        CartOrderNumRequest cartOrderNumRequest = new CartOrderNumRequest(userId);
        cartOrderNumResult(gson.toJson(cartOrderNumRequest), null, 658);
    }


    public void cartOrderNumResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the cartOrderNum endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<CartOrderNumResponse> observable = ApiManager.getInstance().getApiService().cartOrderNum(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<CartOrderNumResponse>() {
            @Override
            public void onSuccess(CartOrderNumResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // The CartOrderNumResponse arrives under 658.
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


    public void phoneCanRegist(String telephone) {
        // Only the phone number is sent. Tag 708.
        PhoneCanRegistRequest phoneCanRegistRequest = new PhoneCanRegistRequest(telephone);
        phoneCanRegistResult(gson.toJson(phoneCanRegistRequest), null, 708);
    }


    public void phoneCanRegistResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the phoneCanRegist endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<PhoneCanRegistResponse> observable = ApiManager.getInstance().getApiService().phoneCanRegist(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<PhoneCanRegistResponse>() {
            @Override
            public void onSuccess(PhoneCanRegistResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Reports the PhoneCanRegistResponse under 708, separate from register's 602.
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
        // User id plus two long ids, in this order. Tag 720.
        RelevanceGoodsRequest relevanceGoodsRequest = new RelevanceGoodsRequest(userId, goodsId, relevanceId);
        relevanceGoodsResult(gson.toJson(relevanceGoodsRequest), null, 720);
    }


    public void relevanceGoodsResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the relevanceGoods endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<RelevanceGoodsResponse> observable = ApiManager.getInstance().getApiService().relevanceGoods(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<RelevanceGoodsResponse>() {
            @Override
            public void onSuccess(RelevanceGoodsResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Delivers the RelevanceGoodsResponse under 720.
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

    public void cart(String userId, int requestTag) {
        // The caller supplies the tag, so a full cart load and a refresh can be told apart.
        CartRequest cartRequest = new CartRequest(userId);
        cartResult(gson.toJson(cartRequest), null, requestTag);
    }


    public void cartResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the cart endpoint with the usual bindToLifecycle binding and new-thread
        // subscription.
        Flowable<CartResponse> observable = ApiManager.getInstance().getApiService().cart(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<CartResponse>() {
            @Override
            public void onSuccess(CartResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Reports under the caller's tag unless the cancel flag is set.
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
        // type is an int and is always sent. Tag 742.
        AppDownLoadRequest appDownLoadRequest = new AppDownLoadRequest(type);
        appDownLoadResult(gson.toJson(appDownLoadRequest), null, 742);
    }


    public void appDownLoadResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the appDownLoad endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<AppDownLoadResponse> observable = ApiManager.getInstance().getApiService().appDownLoad(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<AppDownLoadResponse>() {
            @Override
            public void onSuccess(AppDownLoadResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // The AppDownLoadResponse arrives under 742. It is a decoded bean, unlike the
                    // raw body from downLoadApk.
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


    public void appOrderAliPay(String userId, Long id) {
        // id is a boxed Long, left out when null. Tag 677.
        AppOrderAliPayRequest appOrderAliPayRequest = new AppOrderAliPayRequest(userId, id);
        appOrderAliPayResult(gson.toJson(appOrderAliPayRequest), null, 677);
    }


    public void appOrderAliPayResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the appOrderAliPay endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<AppOrderAliPayResponse> observable = ApiManager.getInstance().getApiService().appOrderAliPay(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<AppOrderAliPayResponse>() {
            @Override
            public void onSuccess(AppOrderAliPayResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Reports under 677. While the cancel flag is set, a payment reply is
                    // discarded here.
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


    public void xzPay(String userId, Long id, String type) {
        // User id, boxed order id and a type string. Tag 678.
        XzPayRequest xzPayRequest = new XzPayRequest(userId, id, type);
        xzPayResult(gson.toJson(xzPayRequest), null, 678);
    }


    public void xzPayResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the xzPay endpoint with the usual bindToLifecycle binding and new-thread
        // subscription.
        Flowable<XzPayResponse> observable = ApiManager.getInstance().getApiService().xzPay(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<XzPayResponse>() {
            @Override
            public void onSuccess(XzPayResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Delivers the XzPayResponse under 678 unless the cancel flag is set.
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


    public void appRechagePay(String userId, int amount, String orderPay) {
        // amount is an int sent as given; orderPay is a String. Tag 679.
        AppRechagePayRequest appRechagePayRequest = new AppRechagePayRequest(userId, amount, orderPay);
        appRechagePayResult(gson.toJson(appRechagePayRequest), null, 679);
    }


    public void appRechagePayResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the appRechagePay endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<AppRechagePayResponse> observable = ApiManager.getInstance().getApiService().appRechagePay(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<AppRechagePayResponse>() {
            @Override
            public void onSuccess(AppRechagePayResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Reports the AppRechagePayResponse under 679.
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


    public void appMyOrder(String userId, Integer page_index, Integer page_size, Integer status, Integer role, Integer time, String keywords, Integer type, final int requestTag) {
        // Seven filters go into the bean, six of them boxed Integers that are left out when null,
        // plus the keywords String. The callback tag is the caller's, so several order tabs can
        // load at once.
        AppMyOrderRequest appMyOrderRequest = new AppMyOrderRequest(userId, page_index, page_size, status, role, time, keywords, type);
        // Passes the caller's tag straight to the sender.
        appMyOrderResult(gson.toJson(appMyOrderRequest), null, requestTag);
    }


    public void appMyOrderResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the appMyOrder endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<AppMyOrderResponse> observable = ApiManager.getInstance().getApiService().appMyOrder(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<AppMyOrderResponse>() {
            @Override
            public void onSuccess(AppMyOrderResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Each tab's orders come back under whatever tag that tab passed in.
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


    public void payModel(String userId, Long orderId) {
        // orderId is a boxed Long. Tag 676.
        PayModelRequest payModelRequest = new PayModelRequest(userId, orderId);
        payModelResult(gson.toJson(payModelRequest), null, 676);
    }


    public void payModelResult(String orders, String invoiceInfo, final int requestTag) {

        // Sends through the payModel endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<PayModelResponse> observable = ApiManager.getInstance().getApiService().payModel(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<PayModelResponse>() {
            @Override
            public void onSuccess(PayModelResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Reports the PayModelResponse under 676.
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

    public void submitOrders(String orders, String invoiceInfo) throws UnsupportedEncodingException {
        // Both Strings are wrapped into SubmitOrdersRequest. Tag 662.
        SubmitOrdersRequest pickUpGoodsRequest = new SubmitOrdersRequest(orders, invoiceInfo);
        submitOrdersResult(gson.toJson(pickUpGoodsRequest), null, 662);
    }

    public void submitOrdersResult(String orders, String invoiceInfo, final int requestTag) {
        // Sends through the submitOrders endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        Flowable<SubmitOrdersResponse> observable = ApiManager.getInstance().getApiService().submitOrders(orders, invoiceInfo)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiSubscriberCallBack<SubmitOrdersResponse>() {
            @Override
            public void onSuccess(SubmitOrdersResponse payResultResponse) {
                if (onNetResult != null && !isCancle) {
                    // Delivers the SubmitOrdersResponse under 662 unless the cancel flag is set.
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
     * 取消订单
     */
    public void appCancelOrder(String orderNo, Long amount,Integer buyerPaySerial) {
        // Order number, boxed amount and boxed payment serial; the nulls are left out of the JSON.
        // Tag 681.
        AppCancelOrderRequest appOrderCountdownRequest = new AppCancelOrderRequest(orderNo, amount,buyerPaySerial);
        appCancelOrderResult(gson.toJson(appOrderCountdownRequest), null, 681);
    }

    public void appCancelOrderResult(String params, String headers, final int requestTag) {
        // The explicit type argument on bindToLifecycle fixes the transformer's element type to
        // AppCancelOrderResponse; the binding itself is the same as in the other senders.
        ApiManager.getInstance().getApiService().appCancelOrder(params,headers).compose(mRxActivity.<AppCancelOrderResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppCancelOrderResponse>() {
                    @Override
                    public void onSuccess(AppCancelOrderResponse appOrderCountdownResponse) {
                        if (onNetResult != null && !isCancle) {
                            // Reports the cancellation result under 681.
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
        // userId is a boxed Long here, unlike the String user ids elsewhere. Tag 682.
        AppOrderDetailRequest appOrderDetailRequest = new AppOrderDetailRequest(orderNo, userId);
        appOrderDetailResult(gson.toJson(appOrderDetailRequest), null, 682);
    }

    public void appOrderDetailResult(String params, String headers, final int requestTag) {
        // Sends through the appOrderDetail endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().appOrderDetail(params,headers).compose(mRxActivity.<AppOrderDetailResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppOrderDetailResponse>() {
                    @Override
                    public void onSuccess(AppOrderDetailResponse appOrderDetailResponse) {
                        if (onNetResult != null && !isCancle) {
                            // The AppOrderDetailResponse arrives under 682.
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
        // Order number, save type and user id, in this order. Tag 661.
        MoveOrderToCollectRequest moveOrderToCollectRequest = new MoveOrderToCollectRequest(orderNo, saveType, userId);
        moveOrderToCollectResult(gson.toJson(moveOrderToCollectRequest), null, 661);
    }

    public void moveOrderToCollectResult(String params, String headers, final int requestTag) {
        // Sends through the moveOrderToCollect endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().moveOrderToCollect(params,headers).compose(mRxActivity.<MoveOrderToCollectResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<MoveOrderToCollectResponse>() {
                    @Override
                    public void onSuccess(MoveOrderToCollectResponse moveOrderToCollectResponse) {
                        if (onNetResult != null && !isCancle) {
                            // Reports under 661 unless the cancel flag is set.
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
        // totalAmount is a long sent as given. Tag 700.
        RefundMoneyRequest refundMoneyRequest = new RefundMoneyRequest(orderNo, totalAmount);
        refundMoneyResult(gson.toJson(refundMoneyRequest), null, 700);
    }

    public void refundMoneyResult(String params, String headers, final int requestTag) {
        // Sends through the refundMoney endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().refundMoney(params,headers).compose(mRxActivity.<RefundMoneyResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<RefundMoneyResponse>() {
                    @Override
                    public void onSuccess(RefundMoneyResponse refundMoneyResponse) {
                        if (onNetResult != null && !isCancle) {
                            // Delivers the RefundMoneyResponse under 700.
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
        // outTimeSecond is a long passed through unchanged. Tag 738.
        AppOrderCountdownRequest appOrderCountdownRequest = new AppOrderCountdownRequest(orderNo, outTimeSecond);
        appOrderCountdownResult(gson.toJson(appOrderCountdownRequest), null, 738);
    }

    public void appOrderCountdownResult(String params, String headers, final int requestTag) {
        // Sends through the appOrderCountdown endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().appOrderCountdown(params,headers).compose(mRxActivity.<AppOrderCountdownResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppOrderCountdownResponse>() {
                    @Override
                    public void onSuccess(AppOrderCountdownResponse appOrderCountdownResponse) {
                        if (onNetResult != null && !isCancle) {
                            // Reports the countdown reply under 738.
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
        // Order number and a long refund amount. Tag 701.
        OrderRefundRequest orderRefundRequest = new OrderRefundRequest(orderNo, refundAmount);
        orderRefundResult(gson.toJson(orderRefundRequest), null, 701);
    }

    public void orderRefundResult(String params, String headers, final int requestTag) {
        // Sends through the orderRefund endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().orderRefund(params,headers).compose(mRxActivity.<OrderRefundResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<OrderRefundResponse>() {
                    @Override
                    public void onSuccess(OrderRefundResponse model) {
                        if (onNetResult != null && !isCancle) {
                            // The OrderRefundResponse arrives under 701.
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
        // Six fields in this method's order. applyType and yagentFlag are ints and always sent.
        // Tag 702.
        OrderRefundApplyRequest orderRefundApplyRequest = new OrderRefundApplyRequest(orderNo, refundAmount, applyType, applyReason, yagentFlag, applyReasonDesc);
        orderRefundApplyResult(gson.toJson(orderRefundApplyRequest), null, 702);
    }

    public void orderRefundApplyResult(String params, String headers, final int requestTag) {
        // Sends through the orderRefundApply endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().orderRefundApply(params,headers).compose(mRxActivity.<OrderRefundApplyResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<OrderRefundApplyResponse>() {
                    @Override
                    public void onSuccess(OrderRefundApplyResponse model) {
                        if (onNetResult != null && !isCancle) {
                            // Reports under 702 unless the cancel flag is set.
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
        // Order number, long amount and an int complaint flag. Tag 703.
        RefundMoneyApplyRequest refundMoneyApplyRequest = new RefundMoneyApplyRequest(orderNo, totalAmount, complaintFlag);
        refundMoneyApplyResult(gson.toJson(refundMoneyApplyRequest), null, 703);
    }

    public void refundMoneyApplyResult(String params, String headers, final int requestTag) {
        // Sends through the refundMoneyApply endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().refundMoneyApply(params,headers).compose(mRxActivity.<RefundMoneyApplyResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<RefundMoneyApplyResponse>() {
                    @Override
                    public void onSuccess(RefundMoneyApplyResponse model) {
                        if (onNetResult != null && !isCancle) {
                            // Delivers the RefundMoneyApplyResponse under 703.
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
        // buyerPaySerial is a primitive long, so it is always sent, unlike appCancelOrder's boxed
        // one. Tag 704.
        ChangeExpressRequest changeExpressRequest = new ChangeExpressRequest(orderNo, buyerPaySerial, expressCompayCode, mailNo);
        changeExpressResult(gson.toJson(changeExpressRequest), null, 704);
    }

    public void changeExpressResult(String params, String headers, final int requestTag) {
        // Sends through the changeExpress endpoint with the usual bindToLifecycle binding and
        // new-thread subscription.
        ApiManager.getInstance().getApiService().changeExpress(params,headers).compose(mRxActivity.<ChangeExpressResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ChangeExpressResponse>() {
                    @Override
                    public void onSuccess(ChangeExpressResponse model) {
                        if (onNetResult != null && !isCancle) {
                            // Reports the ChangeExpressResponse under 704.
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
        // Only the group id is sent. Tag 696.
        GroupOrderNumRequest groupOrderNumRequest = new GroupOrderNumRequest(groupId);
        groupOrderNumResult(gson.toJson(groupOrderNumRequest), null, 696);
    }

    public void groupOrderNumResult(String params, String headers, final int requestTag) {
        // The last sender in file order that checks isCancle on the JSON path.
        ApiManager.getInstance().getApiService().groupOrderNum(params,headers).compose(mRxActivity.<GroupOrderNumResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<GroupOrderNumResponse>() {
                    @Override
                    public void onSuccess(GroupOrderNumResponse groupOrderNumResponse) {

                        if (onNetResult != null && !isCancle) {
                            // Delivers the GroupOrderNumResponse under 696 unless the cancel flag
                            // is set.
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
        // Only the app type string is sent. Tag 655.
        ForcedUpdateRequest forcedUpdateRequest = new ForcedUpdateRequest(appType);
        forcedUpdateResult(gson.toJson(forcedUpdateRequest), null, 655);
    }

    public void forcedUpdateResult(String params, String companyId, final int requestTag) {
        // The second parameter, named companyId, carries the null key from forcedUpdate.
        ApiManager.getInstance().getApiService().forcedUpdate(params,companyId).compose(mRxActivity.<ForcedUpdateResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ForcedUpdateResponse>() {
                    @Override
                    public void onSuccess(ForcedUpdateResponse forcedUpdateResponse) {

                        // Does not consult isCancle, so an update check is still reported while
                        // gated senders are dropping their replies.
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
        // Uses the upload service, not the API service. The five values are passed as separate
        // arguments instead of one JSON string, and the caller chooses the tag. Results are gated
        // by isCancle like the order senders.
        ApiManager.getInstance().getUploadService().uploadOther(file, fileName, password, type, remark)
                .compose(mRxActivity.<UploadPicResultResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UploadPicResultResponse>() {
                    @Override
                    public void onSuccess(UploadPicResultResponse uploadPicResultResponse) {
                        if (onNetResult != null && !isCancle) {
                            // Reports the UploadPicResultResponse under the caller's tag.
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
        // Same as UploadPicOther without the file argument. It shares the UploadPicResultResponse
        // type, so callers running both should use different tags.
        ApiManager.getInstance().getUploadService().uploadDetail(fileName, password, type, remark)
                .compose(mRxActivity.<UploadPicResultResponse>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UploadPicResultResponse>() {
                    @Override
                    public void onSuccess(UploadPicResultResponse uploadPicResultResponse) {
                        if (onNetResult != null && !isCancle) {
                            // The tag comes from the caller, as in UploadPicOther.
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
        // Uses a plain Retrofit Call with enqueue instead of Rx. There is no lifecycle binding and
        // no isCancle check, so the reply is delivered even after the activity is gone, as long as
        // a listener is set. On Android, Retrofit runs these callbacks on the main thread.
        ApiManager.getInstance().getUpLoadApiService().upLoadApp()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (onNetResult != null) {
                            // onResponse also fires for error HTTP statuses. The whole
                            // Response<ResponseBody> is passed, so the listener must check
                            // isSuccessful and read the body itself.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached only when no HTTP response was obtained, for example on an I/O
                        // failure or cancellation.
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
        // Equivalent to assigning the public field. Because each callback reads the field when it
        // runs, calling this again redirects every request still pending.
        this.onNetResult = onNetResult;
    }

    /**
     * 获取会员信息的接口
     * @param userId
     */
    public void getAccountInfo(String userId){
        // Only the user id is sent. Tag 683.
        AccountInfoRequest accountInfoRequest=new AccountInfoRequest(userId);
        accountInfo(gson.toJson(accountInfoRequest),null,683);
    }

    public void accountInfo(String params, String headers,final int requestTag) {
        // Ends at onStop, like goodsInfo, but subscribes on Schedulers.io(), which reuses pooled
        // threads instead of starting a new one per request.
        ApiManager.getInstance().getApiService().accountInfo(params, headers).
                compose(mRxActivity.<AccountInfoResponse>bindUntilEvent(ActivityEvent.STOP)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<AccountInfoResponse>() {
                    @Override
                    public void onSuccess(AccountInfoResponse accountInfoResponse) {
                        if (onNetResult != null) {
                            // Delivers the AccountInfoResponse under 683. Senders from here on
                            // ignore isCancle.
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
        // User id plus page number and size. Tag 684.
        AppUserPayTradeRequest appUserPayTradeRequest=new AppUserPayTradeRequest(userId,pageNo,pageSize);
        appUserPayTrade(gson.toJson(appUserPayTradeRequest),null,684);
    }

    public void appUserPayTrade(String params, String headers,final int requestTag) {
        // Cut at onStop but still subscribed on a new thread, unlike its neighbours that use the
        // io pool.
        ApiManager.getInstance().getApiService().appUserPayTrade(params, headers).
                compose(mRxActivity.<AppUserPayTradeResponse>bindUntilEvent(ActivityEvent.STOP)).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<AppUserPayTradeResponse>() {
                    @Override
                    public void onSuccess(AppUserPayTradeResponse appUserPayTradeResponse) {
                        if (onNetResult != null) {
                            // Reports the AppUserPayTradeResponse under 684.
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
        // Builds the same AppUserPayTradeRequest as getAppUserPayTrade but sends it to
        // appRedPackRecord under 685. The reply type is also AppUserPayTradeResponse, so only the
        // tag separates wallet records from red-packet records.
        AppUserPayTradeRequest appUserPayTradeRequest=new AppUserPayTradeRequest(userId,pageNo,pageSize);
        appRedPackRecord(gson.toJson(appUserPayTradeRequest),null,685);
    }

    public void appRedPackRecord(String params, String headers,final int requestTag) {
        // Decodes into AppUserPayTradeResponse, bound until onStop, on the io pool.
        ApiManager.getInstance().getApiService().appRedPackRecord(params, headers).
                compose(mRxActivity.<AppUserPayTradeResponse>bindUntilEvent(ActivityEvent.STOP)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<AppUserPayTradeResponse>() {
                    @Override
                    public void onSuccess(AppUserPayTradeResponse appRedPackRecordResponse) {
                        if (onNetResult != null) {
                            // The listener must check for 685 and not rely on the object type,
                            // which matches the 684 reply.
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
    /**
     * Order number and a long user id. Tag 718.
     */
    public void getAppSubmitTbOrder(String orderNo, long userId){
        AppSubmitTbOrderRequest request = new AppSubmitTbOrderRequest(orderNo, userId);
        getAppSubmitTbOrderResult(gson.toJson(request), null, 718);
    }

    /**
     * The parameters named token and json receive, in order, the encoded request and null; the
     * first one is the JSON body.
     */
    public void getAppSubmitTbOrderResult(String token, String json, final int requestTag) {
        ApiManager.getInstance().getApiService().appSubmitTbOrder(token, json).compose(this.mRxActivity.<AppSubmitTbOrderResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppSubmitTbOrderResponse>() {
            public void onSuccess(AppSubmitTbOrderResponse bean) {
                // RxjavaNetHelper.this.onNetResult is the same field that other senders read
                // unqualified.
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports the AppSubmitTbOrderResponse under 718.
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
     * Longitude and latitude are passed as Strings, in that order. Callers must handle the
     * declared UnsupportedEncodingException. Tag 736.
     */
    public void getLocalSite(String lon, String lat) throws UnsupportedEncodingException {
        LocalSiteRequest requestBean = new LocalSiteRequest(lon, lat);
        this.getLocalSiteResult(this.gson.toJson(requestBean), null, 736);
    }

    public void getLocalSiteResult(String json, String token, final int requestTag) {
        // Calls localSite, bound until onStop, on the io pool.
        ApiManager.getInstance().getApiService().localSite(json, token).compose(this.mRxActivity.<LocalSiteResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<LocalSiteResponse>() {
            public void onSuccess(LocalSiteResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // The LocalSiteResponse arrives under 736, one above getSites' 735.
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
        // Only the user id is sent. Tag 722.
        AppTbStatusRequest bean = new AppTbStatusRequest(appUserId);
        getAppTbStatusResult(this.gson.toJson(bean), null, 722);
    }

    public void getAppTbStatusResult(String json, String token, final int requestTag) {
        // Sends through the appTbStatus endpoint, cut off at onStop and subscribed on the io pool.
        ApiManager.getInstance().getApiService().appTbStatus(json, token).compose(this.mRxActivity.<AppTbStatusResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppTbStatusResponse>() {
            public void onSuccess(AppTbStatusResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports the AppTbStatusResponse under 722.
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


    public void getAliPayAccountList(String userId) {
        // Only the user id is sent. Tag 686.
        AliPayAccountListRequest bean = new AliPayAccountListRequest(userId);
        this.aliPayAccountList(this.gson.toJson(bean), null, 686);
    }

    public void aliPayAccountList(String json, String token, final int requestTag) {
        // Sends through the aliPayAccountList endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().aliPayAccountList(json, token).compose(this.mRxActivity.<AliPayAccountListResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AliPayAccountListResponse>() {
            public void onSuccess(AliPayAccountListResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Delivers the account list under 686.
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


    public void postBindAliPayAccount(String payPwd, String payMoney, String alipayAccount, String realName) {
        // Payment password, amount, account and real name go into the JSON body in this order. Tag
        // 687.
        BindAliPayAccountRequest bean = new BindAliPayAccountRequest(payPwd, payMoney, alipayAccount, realName);
        this.bindAliPayAccount(this.gson.toJson(bean), null, 687);
    }

    public void bindAliPayAccount(String json, String token, final int requestTag) {
        // Decodes into the generic BaseResponse, so the listener only gets the common fields that
        // type carries.
        ApiManager.getInstance().getApiService().bindAliPayAccount(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports the BaseResponse under 687. Bind, delete and withdraw replies share
                    // this type and differ only by tag.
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


    public void postDeleteAliPayAccount(String payPwd, String accountId) {
        // Payment password and account id. Tag 688.
        DeleteAliPayAccountRequest bean = new DeleteAliPayAccountRequest(payPwd, accountId);
        this.deleteAliPayAccount(this.gson.toJson(bean), null, 688);
    }

    public void deleteAliPayAccount(String json, String token, final int requestTag) {
        // Also decodes into BaseResponse, cut off at onStop.
        ApiManager.getInstance().getApiService().deleteAliPayAccount(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports under 688; the object type alone cannot tell it from a bind reply.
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
        // User id, new payment password and validation code. Tag 689.
        ForgetXzPayPwdRequest bean = new ForgetXzPayPwdRequest(userId, xzPayPwd, validateCode);
        this.forgetXzPayPwd(this.gson.toJson(bean), null, 689);
    }

    public void forgetXzPayPwd(String json, String token, final int requestTag) {
        // Sends through the forgetXzPayPwd endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().forgetXzPayPwd(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports the BaseResponse under 689.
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
        // Only the user id is sent. Tag 690.
        WithDrawPageInfoRequest bean = new WithDrawPageInfoRequest(userId);
        this.withDrawPageInfo(this.gson.toJson(bean), null, 690);
    }

    public void withDrawPageInfo(String json, String token, final int requestTag) {
        // Sends through the withDrawPageInfo endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().withDrawPageInfo(json, token).compose(this.mRxActivity.<WithDrawPageInfoResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<WithDrawPageInfoResponse>() {
            public void onSuccess(WithDrawPageInfoResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Delivers the WithDrawPageInfoResponse under 690.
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
        // The amount travels as a String, unlike postWithDraw's long. Tag 691.
        RealWithDrawMonyRequest bean = new RealWithDrawMonyRequest(userId, withDrawMoney);
        this.realWithDrawMony(this.gson.toJson(bean), null, 691);
    }

    public void realWithDrawMony(String json, String token, final int requestTag) {
        // Sends through the realWithDrawMony endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().realWithDrawMony(json, token).compose(this.mRxActivity.<RealWithDrawMonyResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<RealWithDrawMonyResponse>() {
            public void onSuccess(RealWithDrawMonyResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports the RealWithDrawMonyResponse under 691.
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


    public void postWithDraw(String userId, long drawMoney, String aliPayRealName, String aliPayAccount) {
        // drawMoney is a long here, while the other withdraw call takes a String amount. Tag 692.
        WithDrawRequest bean = new WithDrawRequest(userId, drawMoney, aliPayRealName, aliPayAccount);
        this.WithDraw(this.gson.toJson(bean), null, 692);
    }

    public void WithDraw(String json, String token, final int requestTag) {
        // Decodes into BaseResponse and stops at onStop.
        ApiManager.getInstance().getApiService().withDraw(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports under 692. If the screen stops first, the withdraw outcome is not
                    // delivered.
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
        // Only the user id is sent. Tag 693.
        UserbalanceShowRequest bean = new UserbalanceShowRequest(userId);
        this.UserbalanceShow(this.gson.toJson(bean), null, 693);
    }

    public void UserbalanceShow(String json, String token, final int requestTag) {
        // Sends through the userbalanceShow endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().userbalanceShow(json, token).compose(this.mRxActivity.<UserbalanceShowResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<UserbalanceShowResponse>() {
            public void onSuccess(UserbalanceShowResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Delivers the UserbalanceShowResponse under 693.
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


    public void getRefundLog(String userId, Long orderData, String refundType) {
        // orderData is a boxed Long, left out when null. Tag 694.
        RefundLogRequest bean = new RefundLogRequest(userId, orderData, refundType);
        this.refundLog(this.gson.toJson(bean), null, 694);
    }

    public void refundLog(String json, String token, final int requestTag) {
        // Sends through the refundLog endpoint, cut off at onStop and subscribed on the io pool.
        ApiManager.getInstance().getApiService().refundLog(json, token).compose(this.mRxActivity.<RefundLogResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<RefundLogResponse>() {
            public void onSuccess(RefundLogResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports the RefundLogResponse under 694.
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


    public void getOrderRefundInfo(String userId, Long orderData) {
        // Builds an OrderRefundLogRequest, but the reply decodes as OrderRefundInfoResponse. Tag
        // 695.
        OrderRefundLogRequest bean = new OrderRefundLogRequest(userId, orderData);
        this.orderRefundInfo(this.gson.toJson(bean), null, 695);
    }

    public void orderRefundInfo(String json, String token, final int requestTag) {
        // Sends through the orderRefundInfo endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().orderRefundInfo(json, token).compose(this.mRxActivity.<OrderRefundInfoResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<OrderRefundInfoResponse>() {
            public void onSuccess(OrderRefundInfoResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Delivers the OrderRefundInfoResponse under 695.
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


    public void postAgreeRefundMoney(String userId, long orderId, int refundStatus) {
        // orderId is a long and refundStatus an int; both are always sent. Tag 705.
        AgreeRefundMoneyRequest bean = new AgreeRefundMoneyRequest(userId, orderId, refundStatus);
        this.agreeRefundMoney(this.gson.toJson(bean), null, 705);
    }

    public void agreeRefundMoney(String json, String token, final int requestTag) {
        // Decodes into BaseResponse, cut off at onStop.
        ApiManager.getInstance().getApiService().agreeRefundMoney(json, token).compose(this.mRxActivity.<BaseResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResponse>() {
            public void onSuccess(BaseResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports under 705.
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


    public void getOrderRefundMoneyInfo(String userId, Long orderData) {
        // Same two inputs as getOrderRefundInfo, in a different bean. Tag 706.
        OrderRefundMoneyInfoRequest bean = new OrderRefundMoneyInfoRequest(userId, orderData);
        this.orderRefundMoneyInfo(this.gson.toJson(bean), null, 706);
    }

    public void orderRefundMoneyInfo(String json, String token, final int requestTag) {
        // Sends through the orderRefundMoneyInfo endpoint, cut off at onStop and subscribed on the
        // io pool.
        ApiManager.getInstance().getApiService().orderRefundMoneyInfo(json, token).compose(this.mRxActivity.<OrderRefundMoneyInfoResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<OrderRefundMoneyInfoResponse>() {
            public void onSuccess(OrderRefundMoneyInfoResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // The OrderRefundMoneyInfoResponse arrives under 706.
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


    public void getAppZiXunList(String appUserId) {
        // Only the user id is sent. Tag 715.
        AppZiXunListRequest bean = new AppZiXunListRequest(appUserId);
        this.getAppZiXunListResult(this.gson.toJson(bean), null, 715);
    }

    public void getAppZiXunListResult(String json, String token, final int requestTag) {
        // Sends through the appZiXunList endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().appZiXunList(json, token).compose(this.mRxActivity.<AppZiXunListResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppZiXunListResponse>() {
            public void onSuccess(AppZiXunListResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Delivers the list under 715.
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


    public void getAppTbOrder(String num, Long orderId, int status, int appUserId, String token) {
        // The token is sent inside the JSON body, not as the sender's second argument, which stays
        // null. Tag 717.
        AppTbOrderRequest bean = new AppTbOrderRequest(num, orderId, status, appUserId, token);
        this.getAppTbOrderResult(this.gson.toJson(bean), null, 717);
    }

    public void getAppTbOrderResult(String json, String token, final int requestTag) {
        // The parameter named token here receives null from getAppTbOrder.
        ApiManager.getInstance().getApiService().appTbOrder(json, token).compose(this.mRxActivity.<AppTbOrderResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppTbOrderResponse>() {
            public void onSuccess(AppTbOrderResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports the AppTbOrderResponse under 717.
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
        // Only the user id is sent. Tag 716.
        AppZiXunSearchListRequest bean = new AppZiXunSearchListRequest(appUserId);
        this.searchAppZiXunListResult(this.gson.toJson(bean), null, 716);
    }

    public void searchAppZiXunListResult(String json, String token, final int requestTag) {
        // Sends through the appZiXunSearchList endpoint, cut off at onStop and subscribed on the
        // io pool.
        ApiManager.getInstance().getApiService().appZiXunSearchList(json, token).compose(this.mRxActivity.<AppZiXunSearchListResponse>bindUntilEvent(ActivityEvent.STOP)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AppZiXunSearchListResponse>() {
            public void onSuccess(AppZiXunSearchListResponse bean) {
                if (RxjavaNetHelper.this.onNetResult != null) {
                    // Reports under 716, one above the plain list's 715.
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


    //============================= 获取当前活跃活动信息判断 =================================================
    /**
     * 获取当前活跃活动信息
     */
    public void getSelInviteActivityStatus(){
        // The bean takes no arguments; it is encoded into a local first and then sent. Tag 709.
        SelInviteActivityStatusRequest selInviteActivityStatusRequest = new SelInviteActivityStatusRequest();
        String json = gson.toJson(selInviteActivityStatusRequest);
        selInviteActivityStatus(json, null,  709);
    }

    /**
     * 获取当前活跃活动信息
     */
    public void selInviteActivityStatus(String json,String key, final int requestTag){
        // Sends through the selInviteActivityStatus endpoint, cut off at onStop and subscribed on
        // the io pool.
        ApiManager.getInstance().getApiService().selInviteActivityStatus(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<SelInviteActivityStatusResponse>() {
                    @Override
                    public void onSuccess(SelInviteActivityStatusResponse model) {
                        if (onNetResult != null) {
                            // Delivers the SelInviteActivityStatusResponse under 709.
                            onNetResult.onResult(requestTag, model);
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

    //============================= 获取当前活跃活动信息判断 =================================================

    //============================= 获取用户可领取红包信息判断 =================================================
    /**
     * 获取用户可领取红包信息
     * @param phone 手机号码
     */
    public void getUserInviteRedPack(String phone){
        // Only the phone number is sent. Tag 710.
        UserInviteRedPackRequest userInviteRedPackRequest = new UserInviteRedPackRequest(phone);
        String json = gson.toJson(userInviteRedPackRequest);
        // The sender has the same name as the request class but is a method of this helper.
        userInviteRedPackRequest(json, null,  710);
    }

    /**
     * 获取用户可领取红包信息
     */
    public void userInviteRedPackRequest(String json,String key, final int requestTag){
        // Sends through the userInviteRedPack endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().userInviteRedPack(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UserInviteRedPackResponse>() {
                    @Override
                    public void onSuccess(UserInviteRedPackResponse model) {
                        if (onNetResult != null) {
                            // Reports the UserInviteRedPackResponse under 710.
                            onNetResult.onResult(requestTag, model);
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

    //============================= 获取用户可领取红包信息判断 =================================================

    //============================= 获取草根资讯信息 =================================================
    /**
     * 获取草根资讯信息
     * @param ziXunId 资讯ID
     */
    public void getAppZiXunInfo(String ziXunId){
        // Only the article id is sent. Tag 711.
        AppZiXunInfoRequest userInviteRedPackRequest = new AppZiXunInfoRequest(ziXunId);
        String json = gson.toJson(userInviteRedPackRequest);
        appZiXunInfo(json, null,  711);
    }

    /**
     * 获取草根资讯信息
     */
    public void appZiXunInfo(String json,String key, final int requestTag){
        // Sends through the appZiXunInfo endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().appZiXunInfo(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppZiXunInfoResponse>() {
                    @Override
                    public void onSuccess(AppZiXunInfoResponse model) {
                        if (onNetResult != null) {
                            // Delivers the AppZiXunInfoResponse under 711.
                            onNetResult.onResult(requestTag, model);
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

    //============================= 获取草根资讯信息 =================================================

    //============================= 获取商圈素材获取全部商圈分享文案===========================================
    /**
     * 获取商圈素材获取全部商圈分享文案
     * @param orderNo 订单号
     * @param tbId 模板ID
     */
    public void getAppOrderTbSend(String orderNo, long tbId){
        // Order number and a long template id. Tag 712.
        AppOrderTbSendRequest userInviteRedPackRequest = new AppOrderTbSendRequest(orderNo,tbId);
        String json = gson.toJson(userInviteRedPackRequest);
        appOrderTbSend(json, null,  712);
    }

    /**
     * 获取商圈素材获取全部商圈分享文案
     */
    public void appOrderTbSend(String json,String key, final int requestTag){
        // Sends through the appOrderTbSend endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().appOrderTbSend(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppOrderTbSendResponse>() {
                    @Override
                    public void onSuccess(AppOrderTbSendResponse model) {
                        if (onNetResult != null) {
                            // Reports the AppOrderTbSendResponse under 712.
                            onNetResult.onResult(requestTag, model);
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

    //============================= 获取商圈素材获取全部商圈分享文案===========================================

    //============================= 增加商圈点击量 =======================================
    /**
     * 增加商圈点击量
     * @param shopcatData 商圈Json数据
     */
    public void updateTbShopcat(String shopcatData){
        // The data string is handed to UpdateTbShopcatRequest, and the bean as a whole is then
        // encoded. Tag 732.
        UpdateTbShopcatRequest updateTbShopcatRequest = new UpdateTbShopcatRequest(shopcatData);
        String json = gson.toJson(updateTbShopcatRequest);
        updateTbShopcatResult(json, null,  732);
    }

    /**
     * 增加商圈点击量
     */
    public void updateTbShopcatResult(String json,String key, final int requestTag){
        // Sends through the updateTbShopcat endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().updateTbShopcat(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateTbShopcatResponse>() {
                    @Override
                    public void onSuccess(UpdateTbShopcatResponse model) {
                        if (onNetResult != null) {
                            // Reports under 732. A count update that has not replied by onStop is
                            // not delivered.
                            onNetResult.onResult(requestTag, model);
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
    //============================= 增加商圈点击量 =======================================

    //============================= 增加模板点击量 =======================================
    /**
     * 增加模板点击量
     * @param templateData 模板Json数据
     */
    public void updateTbTemplate(String templateData){
        // Same shape as updateTbShopcat, for templates. Tag 733.
        UpdateTbTemplateRequest  updateTbTemplateRequest = new UpdateTbTemplateRequest(templateData);
        String json = gson.toJson(updateTbTemplateRequest);
        updateTbTemplateResult(json, null,  733);
    }

    /**
     * 增加模板点击量
     */
    public void updateTbTemplateResult(String json,String key, final int requestTag){
        // Sends through the updateTbTemplate endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().updateTbTemplate(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateTbTemplateResponse>() {
                    @Override
                    public void onSuccess(UpdateTbTemplateResponse model) {
                        if (onNetResult != null) {
                            // Delivers the UpdateTbTemplateResponse under 733.
                            onNetResult.onResult(requestTag, model);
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

    //============================= 增加模板点击量 =======================================

    //============================= 获取商圈列表 =================================================
    /**
     * 获取商圈列表
     * @param industry 商圈类型
     */
    public void getAppMarketList(String industry){
        // Only the industry string is sent. Tag 730.
        AppMarketListRequest appMarketListRequests = new AppMarketListRequest(industry);
        String json = gson.toJson(appMarketListRequests);
        appMarketList(json, null,  730);
    }

    /**
     * 获取商圈列表
     */
    public void appMarketList(String json,String key, final int requestTag){
        // Sends through the appMarketList endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().appMarketList(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppMarketListResponse>() {
                    @Override
                    public void onSuccess(AppMarketListResponse model) {
                        if (onNetResult != null) {
                            // Reports the AppMarketListResponse under 730.
                            onNetResult.onResult(requestTag, model);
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

    //============================= 获取商圈列表 =================================================

    //============================= 获取楼夹列表 =================================================
    /**
     * 获取楼夹列表
     * @param floorId 楼夹ID
     */
    public void getAppFloorList(long floorId){
        // floorId is a long and always sent. Tag 731.
        AppFloorListRequest appFloorListRequest = new AppFloorListRequest(floorId);
        String json = gson.toJson(appFloorListRequest);
        appFloorList(json, null,  731);
    }

    /**
     * 获取楼夹列表
     */
    public void appFloorList(String json,String key, final int requestTag){
        // Sends through the appFloorList endpoint, cut off at onStop and subscribed on the io
        // pool.
        ApiManager.getInstance().getApiService().appFloorList(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppFloorListResponse>() {
                    @Override
                    public void onSuccess(AppFloorListResponse model) {
                        if (onNetResult != null) {
                            // Delivers the AppFloorListResponse under 731.
                            onNetResult.onResult(requestTag, model);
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

    //============================= 获取楼夹列表 =================================================

    //============================= 获取广告信息 =================================================
    /**
     * 获取广告信息
     */
    public void getAppStartAdvert(){
        // The bean takes no arguments. Only this builder is public; the sender below is private.
        // Tag 734.
        AppStartAdvertRequest advertRequest = new AppStartAdvertRequest();
        String json = gson.toJson(advertRequest);
        appStartAdvert(json, null,  734);
    }

    /**
     * 获取广告信息
     */
    private void appStartAdvert(String json,String key, final int requestTag){
        // Private, so the fixed tag 734 is the only way this endpoint reports. Cut off at onStop.
        ApiManager.getInstance().getApiService().appStartAdvert(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppStartAdvertResponse>() {
                    @Override
                    public void onSuccess(AppStartAdvertResponse model) {
                        if (onNetResult != null) {
                            // Reports the AppStartAdvertResponse under 734.
                            onNetResult.onResult(requestTag, model);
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

    //============================= 获取广告信息  =================================================

    //==========================================简行资讯 接口============================================
    /**
     * 获取简行-资讯信息
     * @param newsId 资讯ID
     * @param token 用户token
     */
    public void getAppNewZiXunInfo(long newsId,String token){
        // Starts the 900-range tags. The token goes inside the JSON body. Tag 900.
        AppNewZiXunInfoRequest newZiXunInfoRequest = new AppNewZiXunInfoRequest(newsId,token);
        String json = gson.toJson(newZiXunInfoRequest);
        appNewZiXunInfo(json, null,  900);
    }

    /**
     * 获取简行-资讯信息
     */
    private void appNewZiXunInfo(String json,String key, final int requestTag){
        // Private sender, reachable only through getAppNewZiXunInfo, cut off at onStop.
        ApiManager.getInstance().getApiService().appNewZiXunInfo(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunInfoResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunInfoResponse model) {
                        if (onNetResult != null) {
                            // Delivers the AppNewZiXunInfoResponse under 900.
                            onNetResult.onResult(requestTag, model);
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
     * 获取简行-资讯评论列表
     * @param newsId 资讯ID
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @param token 用户token
     */
    public void getAppNewZiXunCommentList(long newsId,int pageNum,int pageSize,String token){
        // Article id, page number, page size and token, in this order. Tag 901.
        AppNewZiXunCommentListRequest newZiXunCommentListRequest = new AppNewZiXunCommentListRequest(newsId,pageNum,pageSize,token);
        String json = gson.toJson(newZiXunCommentListRequest);
        appNewZiXunCommentList(json, null,  901);
    }

    /**
     * 获取简行-资讯评论列表
     */
    private void appNewZiXunCommentList(String json,String key, final int requestTag){
        // Private sender for the comment list, cut off at onStop.
        ApiManager.getInstance().getApiService().appNewZiXunCommentList(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunCommentListResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunCommentListResponse model) {
                        if (onNetResult != null) {
                            // Reports each comment page under 901; pages are not distinguished by
                            // tag.
                            onNetResult.onResult(requestTag, model);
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
     * 更改简行-资讯点赞信息
     * @param token 用户token
     * @param newsId 简行-资讯ID
     * @param likeType 点赞类型
     */
    public void updateAppNewZiXunGiveLike(String token, long newsId, String likeType){
        // Token, article id and like type, in this order. Tag 902.
        AppNewZiXunGiveLikeRequest newZiXunGiveLikeRequest = new AppNewZiXunGiveLikeRequest(token,newsId,likeType);
        String json = gson.toJson(newZiXunGiveLikeRequest);
        appNewZiXunGiveLike(json, null,  902);
    }

    /**
     * 更改简行-资讯点赞信息
     */
    private void appNewZiXunGiveLike(String json,String key, final int requestTag){
        // Private sender for the like update, cut off at onStop.
        ApiManager.getInstance().getApiService().appNewZiXunGiveLike(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunGiveLikeResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunGiveLikeResponse model) {
                        if (onNetResult != null) {
                            // Delivers the AppNewZiXunGiveLikeResponse under 902.
                            onNetResult.onResult(requestTag, model);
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
     * 增加简行-新资讯评论
     * @param content 评论内容
     * @param newsId 列表条目Id
     * @param parentId 父评论ID
     * @param token 用户token
     */
    public void updateNewZiXunAddComment(String content,Long newsId, Long parentId,String token){
        // newsId and parentId are boxed Longs, so a null parentId is left out of the JSON rather
        // than sent as null. Tag 903.
        AppNewZiXunAddCommentRequest newZiXunAddCommentRequest = new AppNewZiXunAddCommentRequest(content,newsId,parentId,token);
        String json = gson.toJson(newZiXunAddCommentRequest);
        appNewZiXunAddComment(json, null,  903);
    }

    /**
     * 增加简行-新资讯评论
     */
    private void appNewZiXunAddComment(String json,String key, final int requestTag){
        // Private sender for adding a comment, cut off at onStop.
        ApiManager.getInstance().getApiService().appNewZiXunAddComment(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunAddCommentResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunAddCommentResponse model) {
                        if (onNetResult != null) {
                            // Reports the AppNewZiXunAddCommentResponse under 903.
                            onNetResult.onResult(requestTag, model);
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
     * 获取简行-资讯分类列表
     */
    public void getNewZiXunCat(String token){
        // Only the token is sent. Tag 904.
        AppNewZiXunCatRequest newZiXunCatRequest = new AppNewZiXunCatRequest(token);
        String json = gson.toJson(newZiXunCatRequest);
        appNewZiXunCat(json, null,  904);
    }

    /**
     * 获取简行-资讯分类列表
     */
    private void appNewZiXunCat(String json,String key, final int requestTag){
        // Private sender for the category list, cut off at onStop.
        ApiManager.getInstance().getApiService().appNewZiXunCat(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunCatResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunCatResponse model) {
                        if (onNetResult != null) {
                            // Delivers the AppNewZiXunCatResponse under 904.
                            onNetResult.onResult(requestTag, model);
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
     * 获取简行-资讯列表
     *
     * @param categoryId 分类ID
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @param keyword 关键字
     * @param token 用户token
     */
    public void getNewZiXunList(Long categoryId, int pageNum,int pageSize,String keyword,String token){
        // categoryId is a boxed Long, left out when null; keyword and token are Strings. Tag 905.
        AppNewZiXunListRequest newZiXunListRequest = new AppNewZiXunListRequest(categoryId,pageNum,pageSize,keyword,token);
        String json = gson.toJson(newZiXunListRequest);
        appNewZiXunList(json, null,  905);
    }

    /**
     * 获取简行-资讯列表
     */
    private void appNewZiXunList(String json,String key, final int requestTag){
        // Bound until onDestroy rather than onStop, so list pages still arrive after the screen
        // comes back from the background.
        ApiManager.getInstance().getApiService().appNewZiXunList(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunListResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunListResponse model) {
                        if (onNetResult != null) {
                            // Reports each list page under 905.
                            onNetResult.onResult(requestTag, model);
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

    //==========================================简行资讯 接口 End============================================

    /*============================================会话联络人资料处理============================================*/

    /**
     * 获取订单联络人列表
     *
     * @param orderId 订单ID
     */
    public void getOrderDetailContact(long orderId){
        // orderId is a long. Tag 906.
        OrderDetailContactRequest orderDetailContactRequest = new OrderDetailContactRequest(orderId);
        String json = gson.toJson(orderDetailContactRequest);
        orderDetailContact(json, null,  906);
    }

    /**
     * 获取订单联络人列表
     */
    private void orderDetailContact(String json,String key, final int requestTag){
        // Calls the orderDetail service method, decodes into OrderDetailContactResponse and lives
        // until onDestroy.
        ApiManager.getInstance().getApiService().orderDetail(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<OrderDetailContactResponse>() {
                    @Override
                    public void onSuccess(OrderDetailContactResponse model) {
                        if (onNetResult != null) {
                            // Delivers the contact list under 906.
                            onNetResult.onResult(requestTag, model);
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
     * 获取紧急联络人列表
     *
     */
    public void getContactGroup(){
        // The bean takes no arguments. Tag 907, the highest fixed tag in this class.
        ContactGroupRequest contactGroupRequest = new ContactGroupRequest();
        String json = gson.toJson(contactGroupRequest);
        contactGroup(json, null,  907);
    }

    /**
     * 获取紧急联络人列表
     */
    private void contactGroup(String json,String key, final int requestTag){
        // Private sender, bound until onDestroy and subscribed on the io pool.
        ApiManager.getInstance().getApiService().contactGroup(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ContactGroupResponse>() {
                    @Override
                    public void onSuccess(ContactGroupResponse model) {
                        if (onNetResult != null) {
                            // Reports the ContactGroupResponse under 907.
                            onNetResult.onResult(requestTag, model);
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

    /*============================================会话联络人资料处理 End============================================*/

    /**
     * 网络请求结果回调
     */
    public interface OnNetResult<T> {
        /**
         * Called with the decoded bean, or with the raw Retrofit Response for downLoadApk. Because
         * the helper holds the listener as a raw type, T is not checked at call time. An
         * implementation typed for one response class throws ClassCastException when another tag's
         * reply arrives.
         */
        void onResult(int requestTag,T model);
        /**
         * Called with the tag of the failed request and the Throwable that ended it. Callbacks
         * from Rx senders arrive on the main thread.
         */
        void onNetError(int requestTag,Throwable e);
    }
}
