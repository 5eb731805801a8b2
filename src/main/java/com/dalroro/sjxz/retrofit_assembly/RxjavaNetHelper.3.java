package com.dalroro.sjxz.retrofit_assembly;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AboutMeRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunAddArticleRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppNewZiXunCanAddedCatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BugFeedbackRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ChangePasswordRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ImgSpreadRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ImgUploadRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ItemSpreadRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.MakePhoneDetailRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.NewUserFeedBackRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelPublishDataRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelTbShopcatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelTbTemplateRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelTbWindowNumRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ShopCatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.StatisticsUserBehaviorRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UpToTbRequest;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AboutMeResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunAddArticleResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppNewZiXunCanAddedCatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.BugFeedBackResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ChangePasswordResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImgSpreadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImgUploadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.InstockMyItemResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ItemSpreadResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MakePhoneDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.NewUserFeedBackResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelPublishDataResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbShopcatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbTemplateResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelTbWindowNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopCatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.StatisticsUserBehaviorResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

/**
 * Each public entry builds a request object, serializes it with Gson, and sends it through
 * ApiManager's service with a null key and a fixed request tag. The response or error goes to
 * onNetResult on the main thread, tagged so the listener can tell which request it belongs to.
 */
public class RxjavaNetHelper {

    /**
     * Every request method calls bindToLifecycle or bindUntilEvent on this. It must be non-null
     * before any request is made, or the call throws NullPointerException before anything is sent.
     */
    private RxAppCompatActivity mRxActivity;
    /**
     * One Gson instance serializes every request. With Gson's default settings null fields are
     * left out of the JSON, so a null argument to a wrapper is omitted from the body rather than
     * sent as null.
     */
    private Gson gson = new Gson();

    /***************
     * 提交仓库中的数据至淘宝API
     ******************/
    public void instockMyItemResult(String jsonObject, String key, final int requestTag) {
        // There is no wrapper for this call, so the caller supplies the serialized body and key
        // itself. Schedulers.newThread starts a fresh thread per request. Callbacks are moved to
        // the main thread, so the listener may update views directly.
        ApiManager.getInstance().getApiService().instockMyItem(jsonObject, key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new
                        ApiSubscriberCallBack<InstockMyItemResponse>() {
                            @Override
                            public void onSuccess(InstockMyItemResponse response) {
                                // With no listener set, the response is discarded with no other
                                // trace.
                                if (onNetResult != null) {
                                    onNetResult.onResult(requestTag, response);
                                }
                            }

                            // Failures carry the same requestTag as successes, so the listener can
                            // match an error to the request that caused it.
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
        ChangePasswordRequest vo = new ChangePasswordRequest(oldPassWord,newPassWord,userName);
        // The key is always null from this wrapper. 627 is the tag that onResult and onNetError
        // receive for this request.
        changePasswrodResult(gson.toJson(vo),null, 627);
    }

    public void changePasswrodResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().changePassword(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<ChangePasswordResponse>() {
            @Override
            public void onSuccess(ChangePasswordResponse response) {
                if (onNetResult !=null ){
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
        ImgUploadRequest vo = new ImgUploadRequest(imgCode,title);
        // Results of this upload arrive under tag 626.
        imgUploadResult(gson.toJson(vo),null, 626);
    }
    public void imgUploadResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().imgUpload(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<ImgUploadResponse>() {
                    @Override
                    public void onSuccess(ImgUploadResponse response) {
                        if (onNetResult !=null){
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
        AppNewZiXunAddArticleRequest vo = new AppNewZiXunAddArticleRequest(cont,pageType,push,title,appClient);
        // Results arrive under tag 740. pageType is an int, so it is sent as a JSON number while
        // the other fields are strings.
        appNewZiXunAddArticleResult(gson.toJson(vo),null, 740);
    }

    public void appNewZiXunAddArticleResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().appNewZiXunAddArticle(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<AppNewZiXunAddArticleResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunAddArticleResponse response) {
                        if (onNetResult !=null){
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
        AppNewZiXunCanAddedCatRequest vo = new AppNewZiXunCanAddedCatRequest(appClient);
        // Results arrive under tag 741.
        appNewZiXunCanAddedCatResult(gson.toJson(vo),null, 741);
    }

    public void appNewZiXunCanAddedCatResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().appNewZiXunCanAddedCat(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<AppNewZiXunCanAddedCatResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunCanAddedCatResponse response) {
                        if (onNetResult !=null){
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
        NewUserFeedBackRequest vo = new NewUserFeedBackRequest(appVersion,feedBackContent,osVersion,phonePicPath,concatWay,appClient);
        // Results arrive under tag 638.
        userFeedBackResult(gson.toJson(vo),null, 638);
    }

    public void userFeedBackResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().newUserFeedBack(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<NewUserFeedBackResponse>() {
                    @Override
                    public void onSuccess(NewUserFeedBackResponse response) {
                        if (onNetResult !=null){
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
        ShopCatRequest vo = new ShopCatRequest(token,shopId,cid,pageNum);
        // shopId is a long here and goes into the JSON as a number. selTbShopcat and
        // selTbWindowNum take shopId as a String and send it quoted. Results arrive under tag 625.
        shopCatResult(gson.toJson(vo),null, 625);
    }

    public void shopCatResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().shopCat(jsonObject,key) .compose(mRxActivity.bindToLifecycle
                ()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ShopCatResponse>() {
                    @Override
                    public void onSuccess(ShopCatResponse response) {
                        if (onNetResult !=null){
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
        AboutMeRequest vo = new AboutMeRequest(token);
        // Results arrive under tag 605.
        aboutMeResult(gson.toJson(vo),null, 605);
    }
    public void aboutMeResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().aboutMe(jsonObject,key).compose(mRxActivity.bindToLifecycle()).subscribeOn
                (Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ApiSubscriberCallBack<AboutMeResponse>() {
                    @Override
                    public void onSuccess(AboutMeResponse response) {
                        if (onNetResult !=null){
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
        BugFeedbackRequest vo = new BugFeedbackRequest(appVersion,bugDescribe,osVersion,phonePicPath,concatWay,appClient);
        // Results arrive under tag 639.
        bugFeedBackResult(gson.toJson(vo),null, 639);

    }

    public void bugFeedBackResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().bugFeedback(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BugFeedBackResponse>() {
            @Override
            public void onSuccess(BugFeedBackResponse response) {
                if (onNetResult !=null){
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
        ImgSpreadRequest vo = new ImgSpreadRequest(base64Image,fileName);
        // Results arrive under tag 640. The whole base64 image is held as one JSON string in
        // memory before sending.
        imgSpreadResult(gson.toJson(vo),null, 640);
    }

    public void imgSpreadResult(String jsonObject,String key,final int requestTag){
        // Unlike most requests here, this upload is bound to DESTROY rather than bindToLifecycle.
        // It keeps running through pause and stop and is disposed only when the activity is
        // destroyed. bindToLifecycle ends the stream at the event opposite to the one current at
        // subscription, e.g. subscribing after onResume disposes it at onPause, which could cut
        // off a slow base64 upload.
        ApiManager.getInstance().getApiService().imgSpread(jsonObject,key).compose(mRxActivity
                .bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ImgSpreadResponse>() {
                    @Override
                    public void onSuccess(ImgSpreadResponse response) {
                        if (onNetResult !=null){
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
        ItemSpreadRequest vo = new ItemSpreadRequest(base64Image,fileName);
        // The tag comes from the caller, so separate screens or repeated uploads can tell their
        // results apart in onResult. If the same listener also handles other requests, it must not
        // match one of the fixed tags used here, e.g. 640.
        itemSpreadResult(gson.toJson(vo),null, tag);
    }

    public void itemSpreadResult(String jsonObject,String key,final int requestTag){
        // Same DESTROY binding as imgSpreadResult, so pausing or stopping the activity does not
        // cancel this upload.
        ApiManager.getInstance().getApiService().itemSpread(jsonObject,key).compose(mRxActivity
                .bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ItemSpreadResponse>() {
                    @Override
                    public void onSuccess(ItemSpreadResponse response) {
                        if (onNetResult !=null){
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
        StatisticsUserBehaviorRequest vo = new StatisticsUserBehaviorRequest(envenType,faceType,faceType1,timess,time);
        // timess is an int and goes into the JSON as a number; the other fields are strings.
        // Results arrive under tag 642.
        statisticsUserBehaviorResult(gson.toJson(vo),null, 642);
    }

    public void statisticsUserBehaviorResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().statisticsUserBehavior(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<StatisticsUserBehaviorResponse>() {
            @Override
            public void onSuccess(StatisticsUserBehaviorResponse response) {
                if (onNetResult !=null){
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
        SelTbTemplateRequest vo = new SelTbTemplateRequest(appClient);
        // Results arrive under tag 643.
        selTbTemplateResult(gson.toJson(vo),null, 643);

    }
    public void selTbTemplateResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().selTbTemplate(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<SelTbTemplateResponse>() {
            @Override
            public void onSuccess(SelTbTemplateResponse response) {
                if (onNetResult !=null){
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
        SelTbShopcatRequest vo = new SelTbShopcatRequest(shopId);
        // Results arrive under tag 644.
        selTbShopcatResult(gson.toJson(vo),null, 644);

    }

    public void selTbShopcatResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().selTbShopcat(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<SelTbShopcatResponse>() {
            @Override
            public void onSuccess(SelTbShopcatResponse response) {
                if (onNetResult !=null){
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
        SelTbWindowNumRequest vo = new SelTbWindowNumRequest(shopId);
        // Results arrive under tag 645.
        selTbWindowNumResult(gson.toJson(vo),null, 645);
    }

    public void selTbWindowNumResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().selTbWindowNum(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<SelTbWindowNumResponse>() {
            @Override
            public void onSuccess(SelTbWindowNumResponse response) {
                if (onNetResult !=null){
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
           MakePhoneDetailRequest vo = new MakePhoneDetailRequest(picPath,content,appClient);
           // Results arrive under tag 713.
           makePhoneDetailResult(gson.toJson(vo),null, 713);
    }

    public void makePhoneDetailResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().makePhoneDetail(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<MakePhoneDetailResponse>() {
            @Override
            public void onSuccess(MakePhoneDetailResponse response) {
                if (onNetResult !=null){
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
        SelPublishDataRequest vo = new SelPublishDataRequest(shopId,liveId);
        // Results arrive under tag 646. This is the only request whose callbacks isCancle can
        // suppress. liveId is a long and is sent as a JSON number.
        selPublishDataResult(gson.toJson(vo),null, 646);
    }
    public void selPublishDataResult(String jsonObject,String key,final int requestTag){
        ApiManager.getInstance().getApiService().selPublishData(jsonObject,key).compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<SelPublishDataResponse>() {
            @Override
            public void onSuccess(SelPublishDataResponse response) {
                // Only this request also checks isCancle. The check runs when the response
                // arrives, not when the request is sent. While it is true, both the result and the
                // error are dropped, so the caller gets no callback at all for tag 646.
                if (onNetResult !=null&&!isCancle){
                    onNetResult.onResult(requestTag, response);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (onNetResult!= null&&!isCancle){
                    onNetResult.onNetError(requestTag, ex);
                }
            }
        });
    }



    /**
     * Defaults to false. Only the selPublishData callbacks read it, and they run on the main
     * thread.
     */
    private boolean isCancle ;


    /*****19.修改标题接口 -----  648 *****/
    public void upToTb(String isWindowShop, String canOffShelf, String isAllSee, String price, String shopCatId,
                          String templateId, String canShopcar, String isHotShop, String itemId, String shopId,
                          String title, String appClient) throws UnsupportedEncodingException {
        UpToTbRequest vo = new UpToTbRequest(isWindowShop,canOffShelf,isAllSee,price,shopCatId,templateId,canShopcar,isHotShop,itemId,shopId,
                title,appClient);
        // Results arrive under tag 648, with a null key like the other wrappers. Every argument is
        // a String, so values such as price are sent quoted, exactly as passed.
        upToTbResult(gson.toJson(vo),null, 648);
    }

    /**
     * One listener serves every request, and results are told apart only by requestTag. It is read
     * when the response arrives, not when the request is made. Setting it after a call still
     * receives that call's result, and leaving it null silently drops both results and errors.
     */
    public OnNetResult onNetResult;

}
