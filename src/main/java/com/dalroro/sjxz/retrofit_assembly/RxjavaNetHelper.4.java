package com.dalroro.sjxz.retrofit_assembly;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AddGoodsToCartRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AddressInfoRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AnalyzeAddressRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppAllGlGoodsRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.AppItemDetailRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BindMainImgTbRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BindPropImgTbRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CollectAddrRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CollectedAddrListRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CreateOrdersRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.DelAddrRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.EditChildOrderNumRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ImSellerRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.MakePhoneToTbRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OtherCostRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.PostListRequest;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AddGoodsToCartResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AddressInfoResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AnalyzeAddressResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppAllGlGoodsResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AppItemDetailResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.BindImgTbResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CollectAddrResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CollectedAddrListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.DelAddrResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.EditChildOrderNumResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImSellerResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.MakePhoneToTbResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OtherCostResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.PostListResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpToTbResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

/**
 * Description : rxjava
 */
public class RxjavaNetHelper {
    /**
     * One shared Gson turns every request bean into the JSON string sent to the API. With default
     * settings it leaves out fields whose value is null, so a null String or Long argument is
     * missing from the body rather than sent as null.
     */
    private Gson            gson = new Gson();
    /**
     * Every request method calls bindToLifecycle() on this activity, so it must be set before the
     * first request. If it is null, the call throws a NullPointerException before anything is
     * sent.
     */
    private RxAppCompatActivity mRxActivity;// rxjava生命周期管理
    /**
     * Shared by all requests. If it is null, each result or error is dropped without notice.
     * Listeners tell responses apart only by the reqCode passed back with each one.
     */
    public OnNetResult      onNetResult;//请求回调
    /**
     * Blocks delivery of results and errors only. Requests still go out and still complete.
     */
    private boolean isCancle;//是否取消请求回调


    /**
     * Takes JSON and the header value as given, with no wrapper that builds a request bean.
     * Callers choose their own reqCode.
     */
    public void upToTbResult(String json, String headad, final int reqCode) {
        // bindToLifecycle disposes the subscription at the lifecycle event opposite the one in
        // which the request started. For example, a request started in onResume is dropped at
        // onPause. After that, neither onSuccess nor onFailure runs, so a listener tied to a
        // finished screen is never called. Every method below uses the same pipeline.
        ApiManager.getInstance().getApiService().upToTB(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<UpToTbResponse>() {
                    // Runs on the main thread because of observeOn, so the listener can update
                    // views directly.
                    @Override
                    public void onSuccess(UpToTbResponse t) {
                        // Both flags are read when the response arrives, not when the request is
                        // sent. Setting isCancle after a request has gone out still stops its
                        // callback, and clearing it later does not bring back a response that was
                        // already dropped.
                        if (onNetResult != null && isCancle == false) {
                            onNetResult.onResult(reqCode, t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures pass through the same gate as successes, so a cancelled or
                        // listener-less helper also hides network and parse errors.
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
        // is_invalid stays a String. Following the doc above, "0" means valid and "1" means
        // invalid, and it is sent exactly as passed.
        MakePhoneToTbRequest request = new MakePhoneToTbRequest(title, source_url,
                is_invalid, account);
        // The header argument is always null from this wrapper, and 652 is the code the listener
        // must match for this response.
        makePhoneToTbResult(gson.toJson(request), null, 652);
    }

    /**
     * Public, so a caller can send ready-made JSON with its own header and reqCode instead of
     * going through makePhoneToTb.
     */
    public void makePhoneToTbResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().makePhoneToTb(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<MakePhoneToTbResponse>() {
                    @Override
                    public void onSuccess(MakePhoneToTbResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        BindMainImgTbRequest request = new BindMainImgTbRequest(sellerId, itemFile, goodsUrl);
        // 653 is the only thing that separates this response from the property-image one. Both
        // arrive as BindImgTbResponse.
        bindMainImgTbResult(gson.toJson(request), null, 653);
    }

    public void bindMainImgTbResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().bindMainImgTb(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<BindImgTbResponse>() {
                    @Override
                    public void onSuccess(BindImgTbResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        BindPropImgTbRequest request = new BindPropImgTbRequest(sellerId, itemFile, goodsUrl);
        // 654 pairs with 653 above. Reusing either code would make main-image and property-image
        // results look the same to the listener.
        bindPropImgTbResult(gson.toJson(request), null, 654);
    }

    public void bindPropImgTbResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().bindPropImgTb(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<BindImgTbResponse>() {
                    @Override
                    public void onSuccess(BindImgTbResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        // According to the doc, the APP leaves id empty. A null id is dropped from the JSON by
        // Gson, while "" is sent as an empty string.
        AddGoodsToCartRequest request = new AddGoodsToCartRequest(id, sellerId,num);
        // 656 is the reqCode for add-to-cart results.
        addGoodsToCartResult(gson.toJson(request), null, 656);
    }

    public void addGoodsToCartResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().addGoodsToCart(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AddGoodsToCartResponse>() {
                    @Override
                    public void onSuccess(AddGoodsToCartResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        AnalyzeAddressRequest request = new AnalyzeAddressRequest(addr, type);
        // 665 is the reqCode for address analysis.
        analyzeAddressResult(gson.toJson(request), null, 665);
    }

    public void analyzeAddressResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().analyzeAddress(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AnalyzeAddressResponse>() {
                    @Override
                    public void onSuccess(AnalyzeAddressResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        CollectedAddrListRequest request = new CollectedAddrListRequest(userId);
        // 663 is the reqCode for the saved-address list. It is close to delAddr's 664, so a
        // listener must compare exact values.
        collectedAddrListResult(gson.toJson(request), null, 663);
    }

    public void collectedAddrListResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().collectedAddrList(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<CollectedAddrListResponse>() {
                    @Override
                    public void onSuccess(CollectedAddrListResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        // page and limit are primitive ints, so they are always sent, with 0 if the caller passes
        // 0. needCart, classify and sellerId are dropped when null.
        AppAllGlGoodsRequest request = new AppAllGlGoodsRequest(needCart, classify, sellerId, page,limit);
        // 719 is the reqCode for the goods list. Every page request uses the same code, so a
        // listener cannot tell which page a response belongs to from the code alone.
        getAppAllGlGoodsResult(gson.toJson(request), null, 719);
    }

    public void getAppAllGlGoodsResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().appAllGlGoods(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AppAllGlGoodsResponse>() {
                    @Override
                    public void onSuccess(AppAllGlGoodsResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        AppItemDetailRequest request = new AppItemDetailRequest(itemfile, shopId, cartCache);
        // 616 is the reqCode for item detail.
        getAppItemDetailResult(gson.toJson(request), null, 616);
    }

    public void getAppItemDetailResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().appItemDetail(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AppItemDetailResponse>() {
                    @Override
                    public void onSuccess(AppItemDetailResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        // province, city and county are boxed Longs. A null one is left out of the JSON, unlike
        // the primitive fields in other requests.
        CollectAddrRequest request = new CollectAddrRequest(name, phone, address, province, city, county, areas, type);
        // This is the only wrapper that takes reqCode from the caller. Two screens can therefore
        // save addresses through the same listener and still tell their results apart.
        collectAddrResult(gson.toJson(request), null, reqCode);
    }

    public void collectAddrResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().collectAddr(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<CollectAddrResponse>() {
                    @Override
                    public void onSuccess(CollectAddrResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        AddressInfoRequest request = new AddressInfoRequest(id, userId);
        // 721 is the reqCode for address detail.
        getAddressInfoResult(gson.toJson(request), null, 721);
    }

    public void getAddressInfoResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().addressInfo(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<AddressInfoResponse>() {
                    @Override
                    public void onSuccess(AddressInfoResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        DelAddrRequest request = new DelAddrRequest(id, userId);
        // 664 is the reqCode for address deletion.
        delAddrResult(gson.toJson(request), null, 664);
    }

    public void delAddrResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().delAddr(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<DelAddrResponse>() {
                    @Override
                    public void onSuccess(DelAddrResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        // itemfile is a long here but a String in getAppItemDetail, so the same item row is
        // serialized as a JSON number in this request.
        EditChildOrderNumRequest request = new EditChildOrderNumRequest(orderId,itemfile, intent);
        // 660 is the reqCode for changing a child order's quantity.
        editChildOrderNumResult(gson.toJson(request), null, 660);
    }

    public void editChildOrderNumResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().editChildOrderNum(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<EditChildOrderNumResponse>() {
                    @Override
                    public void onSuccess(EditChildOrderNumResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        // operType is a boxed Long, so passing null leaves it out of the request.
        PostListRequest request = new PostListRequest(startTime, endTime, roleName,operType);
        // 666 is the reqCode for the post list.
        postListResult(gson.toJson(request), null, 666);
    }

    public void postListResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().postList(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<PostListResponse>() {
                    @Override
                    public void onSuccess(PostListResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        ImSellerRequest request = new ImSellerRequest(sellerId);
        // 707 is the reqCode for contacting a seller.
        imSellerResult(gson.toJson(request), null, 707);
    }

    public void imSellerResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().imSeller(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<ImSellerResponse>() {
                    @Override
                    public void onSuccess(ImSellerResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        // otherCost and intent are boxed Longs. If either is null, that field is left out of the
        // JSON rather than sent as zero.
        OtherCostRequest request = new OtherCostRequest(orderId,otherCost, openIds, remark, intent);
        // 673 is the reqCode for the other-cost update. createOrders uses the next code, 674.
        otherCostResult(gson.toJson(request), null, 673);
    }

    public void otherCostResult(String json, String headad, final int reqCode) {
        ApiManager.getInstance().getApiService().otherCost(json, headad)
                .compose(mRxActivity.bindToLifecycle())// 绑定生命周期
                .subscribeOn(Schedulers.newThread()) // 请求在子线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new ApiSubscriberCallBack<OtherCostResponse>() {
                    @Override
                    public void onSuccess(OtherCostResponse t) {
                        if (onNetResult != null && isCancle == false) {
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
        // postFee and otherFee are boxed and dropped when null, but rebate is an int and is always
        // sent, as 0 when unset.
        CreateOrdersRequest request = new CreateOrdersRequest(selected, orders, postFee, accountId, otherFee, rebate);
        // 674 is the reqCode the listener must match for order creation.
        createOrdersResult(gson.toJson(request), null, 674);
    }

}
