/*
 * Declares the Retrofit endpoints the app calls on its server, each as a relative path resolved
 * against the base URL of the Retrofit instance that builds this interface. Most endpoints POST a
 * form body with two fields, a JSON string under COMMON_KEY_JSONDATA and a version string under
 * COMMON_KEY_VERSIONDATA. They return a Flowable that sends the request when subscribed and emits
 * the body parsed into the named response bean. upLoadApp, UploadApk, login and goodInfo return a
 * Call instead, which the caller must execute or enqueue itself. uploadDetail and uploadOther use
 * their own literal form fields. The interface holds no state, and it enforces no order between
 * calls; callers build the JSON themselves.
 */
package com.dalroro.sjxz.retrofit_assembly;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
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

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口统一格式：表单提交 JSON 数据与版本号
 */

public interface ApiService {

    // 接口参数的键名，供 @Field 注解直接引用
    String COMMON_KEY_JSONDATA = "request_json_str_";
    String COMMON_KEY_VERSIONDATA = "versionID";


    // 安卓升级以及软件自动下载更新
    @GET("SJXZ_Purchaser-release.apk")
    @Streaming
    Call<ResponseBody> upLoadApp();

    @GET
    @Streaming
    Call<ResponseBody> UploadApk(@Url String url);


    @FormUrlEncoded
    @POST("topCat_V258.json")
    Flowable<TopCatResponse> topCat(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Same request shape as topCat. Any link between the two calls, such as which parent's
     * children are wanted, can only travel inside the data JSON, because the signature has no
     * other parameter.
     */
    @FormUrlEncoded
    @POST("topCatChildren_V258.json")
    Flowable<TopCatChildrenResponse> topCatChildren(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Nothing is sent until the returned Flowable is subscribed, and each new subscription issues
     * a fresh POST, so operators such as retry repeat the request.
     */
    @FormUrlEncoded
    @POST("cat_V258.json")
    Flowable<CatResponse> cat(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * A non-2xx HTTP status reaches the subscriber through onError instead of as a RegistResponse,
     * so failure handling for this and the other Flowable endpoints belongs in the error path.
     */
    @FormUrlEncoded
    @POST("regist_V258.json")
    Flowable<RegistResponse> regist(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Posts to its own path and parses into WxLoginResponse. It shares no bean with login or
     * loginForRx.
     */
    @FormUrlEncoded
    @POST("wxLogin_V258.json")
    Flowable<WxLoginResponse> wxLogin(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Same path, fields and response bean as loginForRx; only the return type differs. This Call
     * is single use: execute blocks the calling thread, enqueue reports on a callback, and a
     * second run needs clone().
     */
    @FormUrlEncoded
    @POST("login_V258.json")
    Call<LoginResponse> login(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * The Rx form of login. The POST fires on subscription, and the LoginResponse is the
     * Flowable's only item before it completes.
     */
    @FormUrlEncoded
    @POST("login_V258.json")
    Flowable<LoginResponse> loginForRx(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ForgetPasswordResponse. The versionId string goes in its own form field, outside
     * the JSON.
     */
    @FormUrlEncoded
    @POST("forgetPassword_V258.json")
    Flowable<ForgetPasswordResponse> forgetPassword(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ChangePasswordResponse. A body the converter cannot map into that bean arrives
     * through onError, not onNext.
     */
    @FormUrlEncoded
    @POST("changePassword_V258.json")
    Flowable<ChangePasswordResponse> changePassword(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Search inputs such as keywords or paging have no parameters of their own; they must be
     * encoded into the data JSON.
     */
    @FormUrlEncoded
    @POST("catSearch_V258.json")
    Flowable<CatSearchResponse> catSearch(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * This is one of several searches (itemSearch, catGoodsSearch, shopGoodsSearch) with identical
     * signatures that differ only in path and response bean, so picking the method picks the
     * endpoint.
     */
    @FormUrlEncoded
    @POST("commonGoodsSearch_V258.json")
    Flowable<CommonGoodsSearchResponse> commonGoodsSearch(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Emits a single SearchNavResponse and then completes.
     */
    @FormUrlEncoded
    @POST("searchNav_V258.json")
    Flowable<SearchNavResponse> searchNav(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * The result comes back as PhoneCanRegistResponse. Nothing here forces it to run before
     * regist.
     */
    @FormUrlEncoded
    @POST("phoneCanRegist_V258.json")
    Flowable<PhoneCanRegistResponse> phoneCanRegist(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Each subscription sends its own POST, so a retried or resubscribed Flowable posts again.
     */
    @FormUrlEncoded
    @POST("getPhoneMsg_V258.json")
    Flowable<GetPhoneMsgResponse> getPhoneMsg(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into LocalSiteResponse. The sites endpoint further down uses a different path and
     * bean.
     */
    @FormUrlEncoded
    @POST("localSite_V258.json")
    Flowable<LocalSiteResponse> localSite(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Whatever input this needs travels inside the data JSON. The result arrives parsed as
     * AnalyzeAddressResponse.
     */
    @FormUrlEncoded
    @POST("analyzeAddress_V258.json")
    Flowable<AnalyzeAddressResponse> analyzeAddress(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Returns CartResponse. Cart-related writes such as addGoodsToCart and editChildOrderNum post
     * to their own paths.
     */
    @FormUrlEncoded
    @POST("cart_V258.json")
    Flowable<CartResponse> cart(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * itemCollect and goodCollect post to different paths and parse different beans, so they are
     * not interchangeable.
     */
    @FormUrlEncoded
    @POST("itemCollect_V258.json")
    Flowable<ItemCollectResponse> itemCollect(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * The Java name goodCollect maps to the path goodsCollect_V258.json. Renaming the method
     * leaves the request unchanged, but editing the path string moves it to another endpoint.
     */
    @FormUrlEncoded
    @POST("goodsCollect_V258.json")
    Flowable<GoodsCollectResponse> goodCollect(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into StoreCollectResponse. doStoreCollect and delStoreCollect each use a separate
     * path.
     */
    @FormUrlEncoded
    @POST("storeCollect_V258.json")
    Flowable<StoreCollectResponse> storeCollect(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * An emitted DoStoreCollectResponse only means a 2xx reply was parsed into the bean.
     */
    @FormUrlEncoded
    @POST("doStoreCollect_V258.json")
    Flowable<DoStoreCollectResponse> doStoreCollect(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into CartOrderNumResponse. groupOrderNum uses the same request shape on a separate
     * path.
     */
    @FormUrlEncoded
    @POST("cartOrderNum_V258.json")
    Flowable<CartOrderNumResponse> cartOrderNum(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into DelItemCollectResponse. The items to remove can only be named inside the JSON.
     */
    @FormUrlEncoded
    @POST("delItemCollect_V258.json")
    Flowable<DelItemCollectResponse> delItemCollect(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into DelStoreCollectResponse. Its request shape is identical to doStoreCollect; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("delStoreCollect_V258.json")
    Flowable<DelStoreCollectResponse> delStoreCollect(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ItemSearchResponse. The query goes entirely into the data JSON.
     */
    @FormUrlEncoded
    @POST("itemSearch_V258.json")
    Flowable<ItemSearchResponse> itemSearch(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into CatGoodsSearchResponse. The category to search is not a parameter here and must
     * be carried in the JSON.
     */
    @FormUrlEncoded
    @POST("catGoodsSearch_V258.json")
    Flowable<CatGoodsSearchResponse> catGoodsSearch(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ShopSearchResponse, a different bean from the goods searches around it.
     */
    @FormUrlEncoded
    @POST("shopSearch_V258.json")
    Flowable<ShopSearchResponse> shopSearch(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ShopGoodsSearchResponse. Any shop identifier travels inside the JSON.
     */
    @FormUrlEncoded
    @POST("shopGoodsSearch_V258.json")
    Flowable<ShopGoodsSearchResponse> shopGoodsSearch(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ShopCatResponse. This bean is distinct from CatResponse and from
     * SelTbShopcatResponse.
     */
    @FormUrlEncoded
    @POST("shopCat_V258.json")
    Flowable<ShopCatResponse> shopCat(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ContactGroupResponse.
     */
    @FormUrlEncoded
    @POST("contactGroup_V258.json")
    Flowable<ContactGroupResponse> contactGroup(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AddGoodsToCartResponse. A retried subscription sends the add again.
     */
    @FormUrlEncoded
    @POST("addGoodsToCart_V258.json")
    Flowable<AddGoodsToCartResponse> addGoodsToCart(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into NewUserFeedBackResponse. bugFeedback is a separate path with its own bean.
     */
    @FormUrlEncoded
    @POST("newUserFeedBack_V258.json")
    Flowable<NewUserFeedBackResponse> newUserFeedBack(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AddressInfoResponse.
     */
    @FormUrlEncoded
    @POST("addressInfo_V258.json")
    Flowable<AddressInfoResponse> addressInfo(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into CollectedAddrListResponse. collectAddr, selAddr and delAddr each post to their
     * own path.
     */
    @FormUrlEncoded
    @POST("collectedAddrList_V258.json")
    Flowable<CollectedAddrListResponse> collectedAddrList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into SelAddrResponse.
     */
    @FormUrlEncoded
    @POST("selAddr_V258.json")
    Flowable<SelAddrResponse> selAddr(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into DelAddrResponse. The address to delete can only be named inside the JSON.
     */
    @FormUrlEncoded
    @POST("delAddr_V258.json")
    Flowable<DelAddrResponse> delAddr(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into CollectAddrResponse.
     */
    @FormUrlEncoded
    @POST("collectAddr_V258.json")
    Flowable<CollectAddrResponse> collectAddr(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into GroupOrderNumResponse.
     */
    @FormUrlEncoded
    @POST("groupOrderNum_V258.json")
    Flowable<GroupOrderNumResponse> groupOrderNum(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ViewOrdersResponse.
     */
    @FormUrlEncoded
    @POST("viewOrders_V258.json")
    Flowable<ViewOrdersResponse> viewOrders(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into EditChildOrderNumResponse. Any new quantity travels inside the JSON, because the
     * signature has no numeric parameter.
     */
    @FormUrlEncoded
    @POST("editChildOrderNum_V258.json")
    Flowable<EditChildOrderNumResponse> editChildOrderNum(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into MoveOrderToCollectResponse.
     */
    @FormUrlEncoded
    @POST("moveOrderToCollect_V258.json")
    Flowable<MoveOrderToCollectResponse> moveOrderToCollect(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into PersonCenterSwitchResponse.
     */
    @FormUrlEncoded
    @POST("personCenterSwitch_V258.json")
    Flowable<PersonCenterSwitchResponse> personCenterSwitch(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AboutMeResponse.
     */
    @FormUrlEncoded
    @POST("aboutMe_V258.json")
    Flowable<AboutMeResponse> aboutMe(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * The path is spelled bugFeedback while the bean is BugFeedBackResponse; only the path string
     * decides which endpoint is called.
     */
    @FormUrlEncoded
    @POST("bugFeedback_V258.json")
    Flowable<BugFeedBackResponse> bugFeedback(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ImSellerResponse.
     */
    @FormUrlEncoded
    @POST("imSeller_V258.json")
    Flowable<ImSellerResponse> imSeller(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into SitesResponse.
     */
    @FormUrlEncoded
    @POST("sites_V258.json")
    Flowable<SitesResponse> sites(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AccountInfoResponse.
     */
    @FormUrlEncoded
    @POST("accountInfo_V258.json")
    Flowable<AccountInfoResponse> accountInfo(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into WithDrawPageInfoResponse. withDraw and realWithDrawMony post elsewhere and
     * return other beans.
     */
    @FormUrlEncoded
    @POST("withDrawPageInfo_V258.json")
    Flowable<WithDrawPageInfoResponse> withDrawPageInfo(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppMyOrderResponse.
     */
    @FormUrlEncoded
    @POST("appMyOrder_V258.json")
    Flowable<AppMyOrderResponse> appMyOrder(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppOrderDetailResponse. This is not the same endpoint as orderDetail, which
     * posts to orderDetailContact_V258.json.
     */
    @FormUrlEncoded
    @POST("appOrderDetail_V258.json")
    Flowable<AppOrderDetailResponse> appOrderDetail(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ChangeExpressResponse.
     */
    @FormUrlEncoded
    @POST("changeExpress_V258.json")
    Flowable<ChangeExpressResponse> changeExpress(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppOrderTbSendResponse.
     */
    @FormUrlEncoded
    @POST("appOrderTbSend_V258.json")
    Flowable<AppOrderTbSendResponse> appOrderTbSend(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ItemSpreadResponse. imgSpread uses the same request shape on its own path.
     */
    @FormUrlEncoded
    @POST("itemSpread_V258.json")
    Flowable<ItemSpreadResponse> itemSpread(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ImgSpreadResponse.
     */
    @FormUrlEncoded
    @POST("imgSpread_V258.json")
    Flowable<ImgSpreadResponse> imgSpread(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ImgSearchResponse. Any image reference travels as text inside the JSON.
     */
    @FormUrlEncoded
    @POST("imgSearch_V258.json")
    Flowable<ImgSearchResponse> imgSearch(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into WebsiteCatResponse.
     */
    @FormUrlEncoded
    @POST("websiteCat_V258.json")
    Flowable<WebsiteCatResponse> websiteCat(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * This is a form-encoded post, not a multipart upload. Any image content must be turned into
     * text inside the data string by the caller, and it is percent-encoded on top of that.
     */
    @FormUrlEncoded
    @POST("imgUpload_V258.json")
    Flowable<ImgUploadResponse> imgUpload(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into MarketsResponse. appMarketList and selMarketByPid are separate paths with
     * separate beans.
     */
    @FormUrlEncoded
    @POST("markets_V258.json")
    Flowable<MarketsResponse> markets(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into ForcedUpdateResponse. Downloading the package itself goes through upLoadApp or
     * UploadApk, which return a Call of raw bytes.
     */
    @FormUrlEncoded
    @POST("forcedUpdate_V258.json")
    Flowable<ForcedUpdateResponse> forcedUpdate(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into SelTbTemplateResponse. updateTbTemplate writes through a separate path.
     */
    @FormUrlEncoded
    @POST("selTbTemplate_V258.json")
    Flowable<SelTbTemplateResponse> selTbTemplate(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into UpdateTbTemplateResponse.
     */
    @FormUrlEncoded
    @POST("updateTbTemplate_V258.json")
    Flowable<UpdateTbTemplateResponse> updateTbTemplate(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into SelPublishDataResponse.
     */
    @FormUrlEncoded
    @POST("selPublishData_V258.json")
    Flowable<SelPublishDataResponse> selPublishData(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into UploadedItemResponse.
     */
    @FormUrlEncoded
    @POST("uploadedItem_V258.json")
    Flowable<UploadedItemResponse> uploadedItem(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into InstockMyItemResponse.
     */
    @FormUrlEncoded
    @POST("instockMyItem_V258.json")
    Flowable<InstockMyItemResponse> instockMyItem(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into CreateOrdersResponse. confirmOrder and submitOrders are separate endpoints, and
     * no order between them is enforced here.
     */
    @FormUrlEncoded
    @POST("createOrders_V258.json")
    Flowable<CreateOrdersResponse> createOrders(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into RefundMoneyResponse. The refund family (refundMoneyApply, agreeRefundMoney,
     * refundLog, orderRefund*) shares this request shape but not these beans.
     */
    @FormUrlEncoded
    @POST("refundMoney_V258.json")
    Flowable<RefundMoneyResponse> refundMoney(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into PayModelResponse.
     */
    @FormUrlEncoded
    @POST("payModel_V258.json")
    Flowable<PayModelResponse> payModel(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into RemoveOrdersResponse. A resubscription repeats the removal request.
     */
    @FormUrlEncoded
    @POST("removeOrders_V258.json")
    Flowable<RemoveOrdersResponse> removeOrders(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into UserbalanceShowResponse.
     */
    @FormUrlEncoded
    @POST("userbalanceShow_V258.json")
    Flowable<UserbalanceShowResponse> userbalanceShow(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into RealWithDrawMonyResponse.
     */
    @FormUrlEncoded
    @POST("realWithDrawMony_V258.json")
    Flowable<RealWithDrawMonyResponse> realWithDrawMony(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into RefundLogResponse.
     */
    @FormUrlEncoded
    @POST("refundLog_V258.json")
    Flowable<RefundLogResponse> refundLog(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into UpToWxResponse. addUpToWXRecord is a separate call with its own path.
     */
    @FormUrlEncoded
    @POST("upToWx_V258.json")
    Flowable<UpToWxResponse> upToWx(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into MakePhoneDetailResponse.
     */
    @FormUrlEncoded
    @POST("makePhoneDetail_V258.json")
    Flowable<MakePhoneDetailResponse> makePhoneDetail(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into UserInviteRedPackResponse.
     */
    @FormUrlEncoded
    @POST("userInviteRedPack_V258.json")
    Flowable<UserInviteRedPackResponse> userInviteRedPack(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * The Java name is upToTB while the path is upToTb_V258.json; only the path decides the
     * endpoint.
     */
    @FormUrlEncoded
    @POST("upToTb_V258.json")
    Flowable<UpToTbResponse> upToTB(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * The method name addUpToWXRecord differs in casing from the path addUpToWxRecord_V258.json;
     * the request follows the path.
     */
    @FormUrlEncoded
    @POST("addUpToWxRecord_V258.json")
    Flowable<AddUpToWxRecordResponse> addUpToWXRecord(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Leaves the common format: four literal form fields url, order, uid and mid, no versionID
     * field, and a path without the _V258 suffix. Because these names are literal strings instead
     * of the shared constants, changing COMMON_KEY_* does not affect them. A null argument drops
     * its field from the body.
     */
    @FormUrlEncoded
    @POST("down-img-detail-phone.json")
    Flowable<UploadPicResultResponse> uploadDetail(@Field("url") String data, @Field("order") String order, @Field("uid") String uid, @Field("mid") String mid);

    /**
     * Same fields as uploadDetail plus a fifth, literally named witch, on a different path. It
     * parses into the same UploadPicResultResponse, so one result handler can read both.
     */
    @FormUrlEncoded
    @POST("down-img-other-phone.json")
    Flowable<UploadPicResultResponse> uploadOther(@Field("url") String data, @Field("order") String order, @Field("uid") String uid, @Field("mid") String mid, @Field("witch") String witch);

    /**
     * Returns plain BaseResponse, so callers see only the base fields and no endpoint-specific
     * data.
     */
    @FormUrlEncoded
    @POST("agreeRefundMoney_V258.json")
    Flowable<BaseResponse> agreeRefundMoney(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into SelInviteActivityStatusResponse.
     */
    @FormUrlEncoded
    @POST("selInviteActivityStatus_V258.json")
    Flowable<SelInviteActivityStatusResponse> selInviteActivityStatus(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into OneShopResponse.
     */
    @FormUrlEncoded
    @POST("oneShop_V258.json")
    Flowable<OneShopResponse> oneShop(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * A Call posting to oneItem_V258.json. goodInfoForRx posts to appItem_V258.json, so even
     * though both parse OneItemResponse, they are not sync and Rx twins the way login and
     * loginForRx are.
     */
    @FormUrlEncoded
    @POST("oneItem_V258.json")
    Call<OneItemResponse> goodInfo(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parses into the same OneItemResponse as goodInfo but from appItem_V258.json, so the server
     * reply must fit that bean from either path.
     */
    @FormUrlEncoded
    @POST("appItem_V258.json")
    Flowable<OneItemResponse> goodInfoForRx(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppItemDetailResponse.
     */
    @FormUrlEncoded
    @POST("appItemDetail_V258.json")
    Flowable<AppItemDetailResponse> appItemDetail(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into RelevanceGoodsResponse.
     */
    @FormUrlEncoded
    @POST("relevanceGoods_V258.json")
    Flowable<RelevanceGoodsResponse> relevanceGoods(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);


    /**
     * Parsed into AppUserPayTradeResponse. appRedPackRecord reuses the same bean, so changing its
     * fields affects both endpoints.
     */
    @FormUrlEncoded
    @POST("appUserPayTrade_V258.json")
    Flowable<AppUserPayTradeResponse> appUserPayTrade(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);


    /**
     * Parsed into ConfirmOrderResponse.
     */
    @FormUrlEncoded
    @POST("confirmOrder_V258.json")
    Flowable<ConfirmOrderResponse> confirmOrder(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into SubmitOrdersResponse. A retried subscription posts the submission again.
     */
    @FormUrlEncoded
    @POST("submitOrders_V258.json")
    Flowable<SubmitOrdersResponse> submitOrders(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into XzPayResponse. forgetXzPayPwd is a separate endpoint that returns only
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("xzPay_V258.json")
    Flowable<XzPayResponse> xzPay(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppAllGlGoodsResponse.
     */
    @FormUrlEncoded
    @POST("appAllGlGoods_V258.json")
    Flowable<AppAllGlGoodsResponse> appAllGlGoods(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppFloorListResponse.
     */
    @FormUrlEncoded
    @POST("appFloorList_V258.json")
    Flowable<AppFloorListResponse> appFloorList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into MakePhoneToTbResponse.
     */
    @FormUrlEncoded
    @POST("makePhoneToTb_V258.json")
    Flowable<MakePhoneToTbResponse> makePhoneToTb(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into GetNewNGoodsResponse.
     */
    @FormUrlEncoded
    @POST("getNewNGoods_V258.json")
    Flowable<GetNewNGoodsResponse> getNewNGoods(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppTbStatusResponse.
     */
    @FormUrlEncoded
    @POST("appTbStatus_V258.json")
    Flowable<AppTbStatusResponse> appTbStatus(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Any pid value goes inside the data JSON, because the signature has only the two shared
     * fields.
     */
    @FormUrlEncoded
    @POST("selMarketByPid_V258.json")
    Flowable<SelMarketByPidResponse> selMarketByPid(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppStartAdvertResponse.
     */
    @FormUrlEncoded
    @POST("appStartAdvert_V258.json")
    Flowable<AppStartAdvertResponse> appStartAdvert(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppDownLoadResponse, a parsed bean rather than the raw ResponseBody that
     * UploadApk streams.
     */
    @FormUrlEncoded
    @POST("appDownLoad_V258.json")
    Flowable<AppDownLoadResponse> appDownLoad(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into SelTbWindowNumResponse.
     */
    @FormUrlEncoded
    @POST("selTbWindowNum_V258.json")
    Flowable<SelTbWindowNumResponse> selTbWindowNum(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Shares BindImgTbResponse with bindPropImgTb, so both results can go through one handler,
     * although they post to different paths.
     */
    @FormUrlEncoded
    @POST("bindMainImgTb_V258.json")
    Flowable<BindImgTbResponse> bindMainImgTb(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Same bean and request shape as bindMainImgTb; only the path differs.
     */
    @FormUrlEncoded
    @POST("bindPropImgTb_V258.json")
    Flowable<BindImgTbResponse> bindPropImgTb(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    // 拉取淘宝店铺分类
    @FormUrlEncoded
    @POST("selTbShopcat_V258.json")
    Flowable<SelTbShopcatResponse> selTbShopcat(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    // 更新淘宝店铺分类
    @FormUrlEncoded
    @POST("updateTbShopcat_V258.json")
    Flowable<UpdateTbShopcatResponse> updateTbShopcat(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * The Java name orderDetail maps to orderDetailContact_V258.json and
     * OrderDetailContactResponse. It is a different endpoint from appOrderDetail.
     */
    @FormUrlEncoded
    @POST("orderDetailContact_V258.json")
    Flowable<OrderDetailContactResponse> orderDetail(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into RefundMoneyApplyResponse.
     */
    @FormUrlEncoded
    @POST("refundMoneyApply_V258.json")
    Flowable<RefundMoneyApplyResponse> refundMoneyApply(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into OrderRefundResponse.
     */
    @FormUrlEncoded
    @POST("orderRefund_V258.json")
    Flowable<OrderRefundResponse> orderRefund(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into OrderRefundInfoResponse.
     */
    @FormUrlEncoded
    @POST("orderRefundInfo_V258.json")
    Flowable<OrderRefundInfoResponse> orderRefundInfo(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into OrderRefundApplyResponse. It is distinct from refundMoneyApply in both path and
     * bean.
     */
    @FormUrlEncoded
    @POST("orderRefundApply_V258.json")
    Flowable<OrderRefundApplyResponse> orderRefundApply(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into OrderRefundMoneyInfoResponse.
     */
    @FormUrlEncoded
    @POST("orderRefundMoneyInfo_V258.json")
    Flowable<OrderRefundMoneyInfoResponse> orderRefundMoneyInfo(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);


    /**
     * The POST goes out only when a subscriber is attached. A caller that only wants the call made
     * must still subscribe, and should handle onError.
     */
    @FormUrlEncoded
    @POST("statisticsUserBehavior_V258.json")
    Flowable<StatisticsUserBehaviorResponse> statisticsUserBehavior(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into OtherCostResponse.
     */
    @FormUrlEncoded
    @POST("otherCost_V258.json")
    Flowable<OtherCostResponse> otherCost(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into SenderListResponse.
     */
    @FormUrlEncoded
    @POST("senderList_V258.json")
    Flowable<SenderListResponse> senderList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into PostListResponse.
     */
    @FormUrlEncoded
    @POST("postList_V258.json")
    Flowable<PostListResponse> postList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppNewZiXunCatResponse. The appNewZiXun* endpoints are separate from the
     * appZiXun* ones further down, each with its own beans.
     */
    @FormUrlEncoded
    @POST("appNewZiXunCat_V258.json")
    Flowable<AppNewZiXunCatResponse> appNewZiXunCat(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppNewZiXunCanAddedCatResponse.
     */
    @FormUrlEncoded
    @POST("appNewZiXunCanAddedCat_V258.json")
    Flowable<AppNewZiXunCanAddedCatResponse> appNewZiXunCanAddedCat(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppNewZiXunListResponse. Paging or category values travel inside the JSON.
     */
    @FormUrlEncoded
    @POST("appNewZiXunList_V258.json")
    Flowable<AppNewZiXunListResponse> appNewZiXunList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppNewZiXunInfoResponse.
     */
    @FormUrlEncoded
    @POST("appNewZiXunInfo_V258.json")
    Flowable<AppNewZiXunInfoResponse> appNewZiXunInfo(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppOrderAliPayResponse.
     */
    @FormUrlEncoded
    @POST("appOrderAliPay_V258.json")
    Flowable<AppOrderAliPayResponse> appOrderAliPay(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppSubmitTbOrderResponse.
     */
    @FormUrlEncoded
    @POST("appSubmitTbOrder_V258.json")
    Flowable<AppSubmitTbOrderResponse> appSubmitTbOrder(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppTbOrderResponse.
     */
    @FormUrlEncoded
    @POST("appTbOrder_V258.json")
    Flowable<AppTbOrderResponse> appTbOrder(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppNewZiXunGiveLikeResponse. Each resubscription sends another request.
     */
    @FormUrlEncoded
    @POST("appNewZiXunGiveLike_V258.json")
    Flowable<AppNewZiXunGiveLikeResponse> appNewZiXunGiveLike(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppNewZiXunAddCommentResponse.
     */
    @FormUrlEncoded
    @POST("appNewZiXunAddComment_V258.json")
    Flowable<AppNewZiXunAddCommentResponse> appNewZiXunAddComment(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppNewZiXunCommentListResponse.
     */
    @FormUrlEncoded
    @POST("appNewZiXunCommentList_V258.json")
    Flowable<AppNewZiXunCommentListResponse> appNewZiXunCommentList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);


    /**
     * Parsed into AppOrderCountdownResponse.
     */
    @FormUrlEncoded
    @POST("appOrderCountdown_V258.json")
    Flowable<AppOrderCountdownResponse> appOrderCountdown(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);


    /**
     * Parsed into AppCancelOrderResponse.
     */
    @FormUrlEncoded
    @POST("appCancelOrder_V258.json")
    Flowable<AppCancelOrderResponse> appCancelOrder(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);


    /**
     * Parsed into AppZiXunInfoResponse, not the AppNewZiXun bean.
     */
    @FormUrlEncoded
    @POST("appZiXunInfo_V258.json")
    Flowable<AppZiXunInfoResponse> appZiXunInfo(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppZiXunListResponse.
     */
    @FormUrlEncoded
    @POST("appZiXunList_V258.json")
    Flowable<AppZiXunListResponse> appZiXunList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppZiXunSearchListResponse.
     */
    @FormUrlEncoded
    @POST("appZiXunSearchList_V258.json")
    Flowable<AppZiXunSearchListResponse> appZiXunSearchList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppMarketListResponse.
     */
    @FormUrlEncoded
    @POST("appMarketList_V258.json")
    Flowable<AppMarketListResponse> appMarketList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppNewZiXunAddArticleResponse.
     */
    @FormUrlEncoded
    @POST("appNewZiXunAddArticle_V258.json")
    Flowable<AppNewZiXunAddArticleResponse> appNewZiXunAddArticle(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AliPayAccountListResponse. bindAliPayAccount and deleteAliPayAccount return only
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("aliPayAccountList_V258.json")
    Flowable<AliPayAccountListResponse> aliPayAccountList(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Returns BaseResponse, so no account data comes back through this call.
     */
    @FormUrlEncoded
    @POST("bindAliPayAccount_V258.json")
    Flowable<BaseResponse> bindAliPayAccount(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Returns BaseResponse and has the same request shape as bindAliPayAccount; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("deleteAliPayAccount_V258.json")
    Flowable<BaseResponse> deleteAliPayAccount(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Returns BaseResponse. The amount and any target account can only be sent inside the JSON.
     */
    @FormUrlEncoded
    @POST("withDraw_V258.json")
    Flowable<BaseResponse> withDraw(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Returns BaseResponse.
     */
    @FormUrlEncoded
    @POST("forgetXzPayPwd_V258.json")
    Flowable<BaseResponse> forgetXzPayPwd(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);


    /**
     * Reuses AppUserPayTradeResponse from appUserPayTrade, so the reply from this path must fit
     * that bean's fields.
     */
    @FormUrlEncoded
    @POST("appRedPackRecord_V258.json")
    Flowable<AppUserPayTradeResponse> appRedPackRecord(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into BindUserResponse.
     */
    @FormUrlEncoded
    @POST("bindUser_V258.json")
    Flowable<BindUserResponse> bindUser(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);

    /**
     * Parsed into AppRechagePayResponse, keeping the path's spelling.
     */
    @FormUrlEncoded
    @POST("appRechagePay_V258.json")
    Flowable<AppRechagePayResponse> appRechagePay(@Field(COMMON_KEY_JSONDATA) String data, @Field(COMMON_KEY_VERSIONDATA) String versionId);
}
