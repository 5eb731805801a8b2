package com.dalroro.sjxz.retrofit_assembly;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppFloorListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppMarketListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunAddCommentRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunCatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunCommentListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunGiveLikeRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppOrderTbSendRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppStartAdvertRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppZiXunInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ContactGroupRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OrderDetailContactRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelInviteActivityStatusRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UpdateTbShopcatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UpdateTbTemplateRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UserInviteRedPackRequest;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppFloorListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppMarketListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunAddCommentResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCommentListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunGiveLikeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppOrderTbSendResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppStartAdvertResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppZiXunInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ContactGroupResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OrderDetailContactResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelInviteActivityStatusResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpdateTbShopcatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpdateTbTemplateResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UserInviteRedPackResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * Title: RxjavaNetHelper
 * </p>
 * <p>
 * Description: RxJava + Retrofit
 * </p>
 */

public class RxjavaNetHelper {

    /**
     * One Gson instance serializes every request bean. Serialization happens on the caller's
     * thread, before the network call is switched to io.
     */
    private Gson gson = new Gson();
    /**
     * Every request method calls bindUntilEvent on this activity while building its chain, so it
     * must be set to a live activity before any request is started. While it is still null, each
     * request throws NullPointerException at the compose step, before anything is sent.
     */
    private RxAppCompatActivity mRxActivity = null;


    //============================= 获取当前活跃活动信息判断 =================================================
    /**
     * 获取当前活跃活动信息
     */
    public void getSelInviteActivityStatus(){
        // The bean takes no arguments, so this request body depends only on the bean's defaults.
        SelInviteActivityStatusRequest selInviteActivityStatusRequest = new SelInviteActivityStatusRequest();
        String json = gson.toJson(selInviteActivityStatusRequest);
        // The wrappers always pass a null key and a fixed tag. Each tag has to stay distinct from
        // every other tag in this class, because the listener uses it to tell responses apart: 709
        // to 712, 730 to 734, and 900 to 907.
        selInviteActivityStatus(json, null,  709);
    }

    /**
     * 获取当前活跃活动信息
     */
    public void selInviteActivityStatus(String json,String key, final int requestTag){
        // The request is bound to the activity's STOP event. Once the activity stops, the
        // subscription is disposed and neither onSuccess nor onFailure runs, so a reply that
        // arrives after that is lost. The call runs on the io scheduler and is observed on the
        // main thread, so the listener may touch views directly.
        ApiManager.getInstance().getApiService().selInviteActivityStatus(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<SelInviteActivityStatusResponse>() {
                    @Override
                    public void onSuccess(SelInviteActivityStatusResponse model) {
                        // With no listener set, the result is dropped without notice. No other
                        // code in this class sees the response.
                        if (onNetResult != null) {
                            onNetResult.onResult(requestTag, model);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        // Failures are dropped in the same way when no listener is set. requestTag
                        // is final so that this anonymous subscriber can capture it.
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
        // The phone number is passed through as given. Nothing here checks it for null or an empty
        // value.
        UserInviteRedPackRequest userInviteRedPackRequest = new UserInviteRedPackRequest(phone);
        String json = gson.toJson(userInviteRedPackRequest);
        userInviteRedPackRequest(json, null,  710);
    }

    /**
     * 获取用户可领取红包信息
     */
    public void userInviteRedPackRequest(String json,String key, final int requestTag){
        // This is public, so callers can supply their own json, key and tag. A tag that reuses 710
        // will look like a red-pack reply to the listener.
        ApiManager.getInstance().getApiService().userInviteRedPack(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UserInviteRedPackResponse>() {
                    @Override
                    public void onSuccess(UserInviteRedPackResponse model) {
                        if (onNetResult != null) {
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
        AppZiXunInfoRequest userInviteRedPackRequest = new AppZiXunInfoRequest(ziXunId);
        String json = gson.toJson(userInviteRedPackRequest);
        // Tag 711 identifies the ziXun info reply to the listener.
        appZiXunInfo(json, null,  711);
    }

    /**
     * 获取草根资讯信息
     */
    public void appZiXunInfo(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().appZiXunInfo(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppZiXunInfoResponse>() {
                    @Override
                    public void onSuccess(AppZiXunInfoResponse model) {
                        if (onNetResult != null) {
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
        AppOrderTbSendRequest userInviteRedPackRequest = new AppOrderTbSendRequest(orderNo,tbId);
        String json = gson.toJson(userInviteRedPackRequest);
        // Tag 712. orderNo and tbId go into the bean as given.
        appOrderTbSend(json, null,  712);
    }

    /**
     * 获取商圈素材获取全部商圈分享文案
     */
    public void appOrderTbSend(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().appOrderTbSend(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppOrderTbSendResponse>() {
                    @Override
                    public void onSuccess(AppOrderTbSendResponse model) {
                        if (onNetResult != null) {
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
        UpdateTbShopcatRequest updateTbShopcatRequest = new UpdateTbShopcatRequest(shopcatData);
        String json = gson.toJson(updateTbShopcatRequest);
        // Tag 732. shopcatData is handed to the bean unchanged and then serialized along with it.
        updateTbShopcatResult(json, null,  732);
    }

    /**
     * 增加商圈点击量
     */
    public void updateTbShopcatResult(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().updateTbShopcat(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateTbShopcatResponse>() {
                    @Override
                    public void onSuccess(UpdateTbShopcatResponse model) {
                        if (onNetResult != null) {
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
        UpdateTbTemplateRequest  updateTbTemplateRequest = new UpdateTbTemplateRequest(templateData);
        String json = gson.toJson(updateTbTemplateRequest);
        // Tag 733. templateData is handled the same way as shopcatData.
        updateTbTemplateResult(json, null,  733);
    }

    /**
     * 增加模板点击量
     */
    public void updateTbTemplateResult(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().updateTbTemplate(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateTbTemplateResponse>() {
                    @Override
                    public void onSuccess(UpdateTbTemplateResponse model) {
                        if (onNetResult != null) {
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
        AppMarketListRequest appMarketListRequests = new AppMarketListRequest(industry);
        String json = gson.toJson(appMarketListRequests);
        // Tag 730, the market list. 731 is the floor list and 734 is the start advert.
        appMarketList(json, null,  730);
    }

    /**
     * 获取商圈列表
     */
    public void appMarketList(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().appMarketList(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppMarketListResponse>() {
                    @Override
                    public void onSuccess(AppMarketListResponse model) {
                        if (onNetResult != null) {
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
        AppFloorListRequest appFloorListRequest = new AppFloorListRequest(floorId);
        String json = gson.toJson(appFloorListRequest);
        appFloorList(json, null,  731);
    }

    /**
     * 获取楼夹列表
     */
    public void appFloorList(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().appFloorList(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppFloorListResponse>() {
                    @Override
                    public void onSuccess(AppFloorListResponse model) {
                        if (onNetResult != null) {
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
        AppStartAdvertRequest advertRequest = new AppStartAdvertRequest();
        String json = gson.toJson(advertRequest);
        // appStartAdvert is private, so this wrapper is the only way in. The key here is therefore
        // always null and the tag always 734.
        appStartAdvert(json, null,  734);
    }

    /**
     * 获取广告信息
     */
    private void appStartAdvert(String json,String key, final int requestTag){
        // Bound to STOP like most requests here, so a slow advert reply is lost once the activity
        // stops.
        ApiManager.getInstance().getApiService().appStartAdvert(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppStartAdvertResponse>() {
                    @Override
                    public void onSuccess(AppStartAdvertResponse model) {
                        if (onNetResult != null) {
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
        AppNewZiXunInfoRequest newZiXunInfoRequest = new AppNewZiXunInfoRequest(newsId,token);
        String json = gson.toJson(newZiXunInfoRequest);
        // The 900 range covers the private news and contact requests. Because those senders are
        // private, each of their tags comes from exactly one wrapper.
        appNewZiXunInfo(json, null,  900);
    }

    /**
     * 获取简行-资讯信息
     */
    private void appNewZiXunInfo(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().appNewZiXunInfo(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunInfoResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunInfoResponse model) {
                        if (onNetResult != null) {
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
        // pageNum and pageSize go to the server as given. No range check is done here, so zero or
        // negative values are sent unchanged.
        AppNewZiXunCommentListRequest newZiXunCommentListRequest = new AppNewZiXunCommentListRequest(newsId,pageNum,pageSize,token);
        String json = gson.toJson(newZiXunCommentListRequest);
        appNewZiXunCommentList(json, null,  901);
    }

    /**
     * 获取简行-资讯评论列表
     */
    private void appNewZiXunCommentList(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().appNewZiXunCommentList(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunCommentListResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunCommentListResponse model) {
                        if (onNetResult != null) {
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
        AppNewZiXunGiveLikeRequest newZiXunGiveLikeRequest = new AppNewZiXunGiveLikeRequest(token,newsId,likeType);
        String json = gson.toJson(newZiXunGiveLikeRequest);
        appNewZiXunGiveLike(json, null,  902);
    }

    /**
     * 更改简行-资讯点赞信息
     */
    private void appNewZiXunGiveLike(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().appNewZiXunGiveLike(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunGiveLikeResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunGiveLikeResponse model) {
                        if (onNetResult != null) {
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
        // newsId and parentId are boxed Long, so callers may pass null. This method neither
        // unboxes nor checks them.
        AppNewZiXunAddCommentRequest newZiXunAddCommentRequest = new AppNewZiXunAddCommentRequest(content,newsId,parentId,token);
        String json = gson.toJson(newZiXunAddCommentRequest);
        appNewZiXunAddComment(json, null,  903);
    }

    /**
     * 增加简行-新资讯评论
     */
    private void appNewZiXunAddComment(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().appNewZiXunAddComment(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunAddCommentResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunAddCommentResponse model) {
                        if (onNetResult != null) {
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
        AppNewZiXunCatRequest newZiXunCatRequest = new AppNewZiXunCatRequest(token);
        String json = gson.toJson(newZiXunCatRequest);
        appNewZiXunCat(json, null,  904);
    }

    /**
     * 获取简行-资讯分类列表
     */
    private void appNewZiXunCat(String json,String key, final int requestTag){
        ApiManager.getInstance().getApiService().appNewZiXunCat(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunCatResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunCatResponse model) {
                        if (onNetResult != null) {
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
        // categoryId is a boxed Long and may be null. keyword is passed as given. This list
        // request is bound to DESTROY further down.
        AppNewZiXunListRequest newZiXunListRequest = new AppNewZiXunListRequest(categoryId,pageNum,pageSize,keyword,token);
        String json = gson.toJson(newZiXunListRequest);
        appNewZiXunList(json, null,  905);
    }

    /**
     * 获取简行-资讯列表
     */
    private void appNewZiXunList(String json,String key, final int requestTag){
        // This request is bound to DESTROY rather than STOP, as are the order and contact requests
        // below. A list reply that arrives while the activity is stopped but not yet destroyed is
        // still delivered.
        ApiManager.getInstance().getApiService().appNewZiXunList(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<AppNewZiXunListResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunListResponse model) {
                        if (onNetResult != null) {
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
        // Tag 906 marks the order contact list reply.
        OrderDetailContactRequest orderDetailContactRequest = new OrderDetailContactRequest(orderId);
        String json = gson.toJson(orderDetailContactRequest);
        orderDetailContact(json, null,  906);
    }

    /**
     * 获取订单联络人列表
     */
    private void orderDetailContact(String json,String key, final int requestTag){
        // This calls orderDetail on the service, not a method named after OrderDetailContact. The
        // reply is still read as OrderDetailContactResponse. It is bound to DESTROY, so it
        // survives onStop.
        ApiManager.getInstance().getApiService().orderDetail(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<OrderDetailContactResponse>() {
                    @Override
                    public void onSuccess(OrderDetailContactResponse model) {
                        if (onNetResult != null) {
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
        // Tag 907. Like the status request, this bean has no inputs.
        ContactGroupRequest contactGroupRequest = new ContactGroupRequest();
        String json = gson.toJson(contactGroupRequest);
        contactGroup(json, null,  907);
    }

    /**
     * 获取紧急联络人列表
     */
    private void contactGroup(String json,String key, final int requestTag){
        // Also bound to DESTROY, so it survives onStop, unlike most of the requests above.
        ApiManager.getInstance().getApiService().contactGroup(json,key)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ContactGroupResponse>() {
                    @Override
                    public void onSuccess(ContactGroupResponse model) {
                        if (onNetResult != null) {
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
         * Called on the main thread with the parsed response. requestTag is the fixed number the
         * matching get/update wrapper passed, for example 709 for the active-activity status.
         */
        void onResult(int requestTag,T model);
        /**
         * Called on the main thread with the error for the same requestTag that onResult would
         * have received. It is not called for a request whose subscription the activity lifecycle
         * already ended.
         */
        void onNetError(int requestTag,Throwable e);
    }

    /**
     * This is the one listener for every request this helper makes. It is declared raw, so each
     * model reaches the listener as a plain Object, and the listener has to use requestTag to know
     * which response type to cast to. Replacing the listener while requests are in flight sends
     * their results to the new one.
     */
    public OnNetResult onNetResult = null;
}
