package com.dalroro.sjxz.retrofit_assembly;

import com.dalroro.sjxz.retrofit_netbean.requestbean.CatGoodsSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CatSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DelItemCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DelStoreCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DoStoreCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.InstockMyItemRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ItemCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.MarketsRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.PersonCenterSwitchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SelMarketByPidRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ShopSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.StoreCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.TopCatChildrenRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.TopCatRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UploadedItemRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.WebsiteCatRequest;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CatGoodsSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CatSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DelItemCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DelStoreCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DoStoreCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ItemCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MarketsResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OneShopResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PersonCenterSwitchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SelMarketByPidResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.StoreCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.TopCatChildrenResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.TopCatResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UploadedItemResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.WebsiteCatResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.UnsupportedEncodingException;

/**
 * Rxjava+Retrofit 完成网络请求
 */
public class RxjavaNetHelper {
    /**
     * One Gson instance with default settings serves every request. With default settings, fields
     * that are null, such as a null Integer pid, are left out of the JSON instead of being written
     * as null.
     */
    private Gson gson = new Gson();//将需要请求的实体数据类转为json

    /**
     * Checked when each result arrives, not when the request starts. If the listener is cleared in
     * between, that result is dropped without any notice. Success and failure both come here with
     * the request's tag, so one listener can serve every call in this class.
     */
    public OnNetResult onNetResult;//请求结果的回调接口

    /**
     * Every request chain calls bindToLifecycle on this activity, so it must be set before any
     * request method runs. Once the activity reaches the matching end event, the stream is cut off
     * and no callback arrives after that.
     */
    private RxAppCompatActivity mRxActivity;

    /**
     * 获取单个店铺接口
     *
     * @param id
     * @param marketId 市场Id
     * @param request 请求标志
     */
    public void getOneShop(String id, String marketId, final int request) {

            // Unlike the other calls, id and marketId go to the service as plain values, not
            // wrapped in JSON, and the tag comes from the caller. newThread gives each request its
            // own thread, and observeOn moves the callbacks to the main thread so listeners can
            // update views directly.
            ApiManager.getInstance().getApiService().oneShop(id, marketId)
                    .compose(mRxActivity.bindToLifecycle())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<OneShopResponse>(){
                        @Override
                        public void onSuccess(OneShopResponse response) {
                            if (onNetResult != null){
                                onNetResult.onResult(request,response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // A failed request reports the same tag as a successful one would, so
                            // each tag needs handling in both onResult and onNetError.
                            if (onNetResult!=null){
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
        // The String request is sent inside the JSON body. The tag the listener sees is always
        // 621, never this string.
        DoStoreCollectRequest r = new DoStoreCollectRequest(id,status,request);
        // The wrapper methods in this class always pass extra as null.
        doStoreCollectResult(gson.toJson(r),null,621);
    }

    /**
     * 添加删除店铺收藏的返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public void doStoreCollectResult(String requestJson, String extra, final int requestTag){
        // Each call builds a fresh chain and nothing is cached or merged. Two quick calls send two
        // requests, and the listener gets two results with the same tag.
        ApiManager.getInstance().getApiService().doStoreCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<DoStoreCollectResponse>() {
                    @Override
                    public void onSuccess(DoStoreCollectResponse response) {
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
                });
    }

    /**
     * 官方类目搜索
     * @param request
     * @param pageNo
     */
    public void catSearch(String request,int pageNo){
        // Results come back with tag 631.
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
        ApiManager.getInstance().getApiService().catSearch(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<CatSearchResponse>() {
                    @Override
                    public void onSuccess(CatSearchResponse response) {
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
                });
    }

    /**
     * 查询官方类目
     * @param name
     * @param pid
     */
    public void topCat(String name,Integer pid){
        // If pid is null, Gson omits it from the JSON rather than sending null. The listener sees
        // tag 747.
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
        ApiManager.getInstance().getApiService().topCat(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<TopCatResponse>() {
                    @Override
                    public void onSuccess(TopCatResponse response) {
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
                });
    }

    /**
     * 查询子官方类目
     * @param pid
     * @param level
     * @param deep
     */
    public void topCatChildren(Long pid,String level,Integer deep){
        // A null pid or deep is omitted from the JSON. The listener sees tag 748.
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
        ApiManager.getInstance().getApiService().topCatChildren(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<TopCatChildrenResponse>() {
                    @Override
                    public void onSuccess(TopCatChildrenResponse response) {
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
                });
    }

    /**
     * 上层市场查找
     * @param region
     * @param marketId
     */
    public void selMarketByPid(String region,Long marketId){
        // A null marketId is omitted from the JSON. The listener sees tag 750.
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
        ApiManager.getInstance().getApiService().selMarketByPid(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<SelMarketByPidResponse>() {
                    @Override
                    public void onSuccess(SelMarketByPidResponse response) {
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
                });
    }

    /**
     * 个人界面模块开关
     */
    public void personCenterSwitch(){
        // Results come back with tag 749.
        PersonCenterSwitchRequest personCenterSwitchRequest = new PersonCenterSwitchRequest();
        personCenterSwitchResult(gson.toJson(personCenterSwitchRequest),null,749);
    }
    /**
     * Follows the same pattern as the other result methods: the call runs on a new thread, the
     * callbacks run on the main thread, and the tag is handed back unchanged.
     */
    public void personCenterSwitchResult(String requestJson, String extra, final int requestTag){
        ApiManager.getInstance().getApiService().personCenterSwitch(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<PersonCenterSwitchResponse>() {
                    @Override
                    public void onSuccess(PersonCenterSwitchResponse response) {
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
        // Boxed arguments left null are dropped from the JSON by Gson. priceType and stockType are
        // primitives, so they are always sent, 0 included. The listener sees tag 746.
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
        ApiManager.getInstance().getApiService().catGoodsSearch(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<CatGoodsSearchResponse>() {
                    @Override
                    public void onSuccess(CatGoodsSearchResponse response) {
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
                });
    }

    /**
     * 网市类目搜索
     * @param request
     * @param pageNo
     */
    public ResourceSubscriber webSiteCat(String request,Integer pageNo){
        // The returned subscriber lets the caller cancel the search. The listener sees tag 745.
        WebsiteCatRequest websiteCatRequest = new WebsiteCatRequest(request,pageNo);
        return webSiteCatResult(gson.toJson(websiteCatRequest),null,745);
    }

    /**
     * 网市类目搜索返回网络结果
     * @param requestJson json格式的参数列表
     * @param extra 预留的参数
     * @param requestTag 请求标志
     */
    public ResourceSubscriber webSiteCatResult(String requestJson, String extra, final int requestTag){
        // The subscriber is built apart from the chain so the same object can be both subscribed
        // and returned. Calling dispose on it cancels the request, and no further callback reaches
        // the listener.
        Flowable<WebsiteCatResponse> flowable = ApiManager.getInstance().getApiService().websiteCat(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle());

        ApiSubscriberCallBack<WebsiteCatResponse> subscriber = new ApiSubscriberCallBack<WebsiteCatResponse>() {
            @Override
            public void onSuccess(WebsiteCatResponse response) {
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

        flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Returned after subscribe, so the request is already running when the caller receives it.
        return subscriber;
    }

    /**
     * 当前所有类目搜索
     * @param name 类目名
     * @param pid 父类目id
     * @return ResourceSubscriber
     */
    public ResourceSubscriber cat(String name,int pid){
        // pid is a primitive int, so it is always sent, 0 included. The returned subscriber can be
        // disposed to cancel; the listener sees tag 607.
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
        // Same shape as webSiteCatResult: the subscriber is kept in a variable so it can be
        // returned for cancelling.
        Flowable<CatResponse> flowable = ApiManager.getInstance().getApiService().cat(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle());

        ApiSubscriberCallBack<CatResponse> subscriber = new ApiSubscriberCallBack<CatResponse>() {
            @Override
            public void onSuccess(CatResponse response) {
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

        flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * 获取市场
     * @param id
     * @param keyword
     */
    public void markets(long id,String keyword){
        // Sends tag 610. floorShops posts to the same endpoint, so a listener handling both must
        // tell them apart by tag.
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
        ApiManager.getInstance().getApiService().markets(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<MarketsResponse>(){
                    @Override
                    public void onSuccess(MarketsResponse response) {
                        if (onNetResult != null){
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
        // Same request type and same markets endpoint as markets, but the tag comes from the
        // caller. Calls given different tags can then be told apart, and 610 stays with markets.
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
        // Hits the markets endpoint, as marketsResult does; only the tag source and the returned
        // subscriber differ.
        Flowable<MarketsResponse> flowable = ApiManager.getInstance().getApiService().markets(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle());

        ApiSubscriberCallBack<MarketsResponse> subscriber = new ApiSubscriberCallBack<MarketsResponse>() {
            @Override
            public void onSuccess(MarketsResponse response) {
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

        flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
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
        // The constructor takes itemId, requestTag, status, ItemType, which is not this method's
        // parameter order. Keep the two in step when either signature changes. The requestTag
        // string goes into the JSON body; the listener always sees tag 622.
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
        ApiManager.getInstance().getApiService().itemCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ItemCollectResponse>(){
                    @Override
                    public void onSuccess(ItemCollectResponse response) {
                        if (onNetResult != null){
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
        // The requestTag string is part of the JSON body. The listener sees tag 623.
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
        ApiManager.getInstance().getApiService().delItemCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<DelItemCollectResponse>(){
                    @Override
                    public void onSuccess(DelItemCollectResponse response) {
                        if (onNetResult != null){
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
        // pageNo and pageSize are primitives and always sent. Results come back with tag 613.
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
        ApiManager.getInstance().getApiService().shopSearch(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ShopSearchResponse>(){
                    @Override
                    public void onSuccess(ShopSearchResponse response) {
                        if (onNetResult != null){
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
        // The constructor order is shopId, ShopType, status, remark, unlike this method's
        // parameters, so a swapped pair of ints would still compile. The listener sees tag 604.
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
        ApiManager.getInstance().getApiService().storeCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<StoreCollectResponse>(){
                    @Override
                    public void onSuccess(StoreCollectResponse response) {
                        if (onNetResult != null){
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
        // Results come back with tag 624.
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
        ApiManager.getInstance().getApiService().delStoreCollect(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<DelStoreCollectResponse>(){
                    @Override
                    public void onSuccess(DelStoreCollectResponse response) {
                        if (onNetResult != null){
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
        // The three ints are always sent; only keyword can be left out, when null. Results come
        // back with tag 629.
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
        ApiManager.getInstance().getApiService().uploadedItem(requestJson,extra)
                .compose(mRxActivity.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UploadedItemResponse>(){
                    @Override
                    public void onSuccess(UploadedItemResponse response) {
                        if (onNetResult != null){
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
        // Results are reported with tag 630.
        InstockMyItemRequest instockMyItemRequest = new InstockMyItemRequest(itemId,sku,remark);
        instockMyItemResult(gson.toJson(instockMyItemRequest),null,630);
    }
}
