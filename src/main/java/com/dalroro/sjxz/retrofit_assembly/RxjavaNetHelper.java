package com.dalroro.sjxz.retrofit_assembly;

import com.dalroro.sjxz.retrofit_netbean.requestbean.AddUpToWxRecordRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.BindUserRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.CommonGoodsSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ForgetPasswordRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.GetNewNGoodsRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.GetPhoneMsgRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.GoodsCollectRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ImgSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ItemSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.LoginRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OneItemRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.OneShopRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.RegistRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SearchNavRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.ShopGoodsSearchRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SitesRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.UpToWxRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.WxLoginRequest;
import com.dalroro.sjxz.retrofit_netbean.responsebean.AddUpToWxRecordResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.BindUserResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.CommonGoodsSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ForgetPasswordResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetNewNGoodsResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetPhoneMsgResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GoodsCollectResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ImgSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ItemSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.LoginResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.OneItemResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RegistResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SearchNavResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ShopGoodsSearchResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.SitesResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.UpToWxResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.WxLoginResponse;
import com.dalroro.sjxz.utils.LogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

/**
 * Builds request beans, serialises them to JSON and sends them through the API
 * service; results are delivered to onNetResult.
 */
public class RxjavaNetHelper {
    private boolean isCancle;
    /**
     * One Gson instance serialises every request bean. Its default settings leave null fields out
     * of the JSON instead of writing them as null.
     */
    private Gson gson = new Gson();
    /**
     * Every request method composes with this activity's lifecycle, so it must be non-null before
     * any request is sent.
     */
    private RxAppCompatActivity mRxActivity;
    private RxFragment mRxFragment;

    /**
     * Requests made through this helper are tied to this activity's lifecycle and are disposed
     * with it.
     */
    public RxjavaNetHelper(RxAppCompatActivity activity) {
        this.mRxActivity = activity;
    }

    public RxjavaNetHelper(RxFragment fragment) {
        this.mRxFragment = fragment;
    }


    /**
     * One listener serves every request, and the int tag tells the listener which call answered.
     * The field is read when the response arrives, not when the request is sent. A listener
     * swapped in mid-flight gets the result, and a null listener drops both results and errors
     * without notice.
     */
    public OnNetResult onNetResult;

    public boolean isCancle() {
        return isCancle;
    }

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
        // Every public wrapper sends null as jsonId. Only direct callers of the *Result methods
        // can pass one.
        OneItemRequest oneItemRequest = new OneItemRequest(webSite, marketId, wangType);
        // Tag 616 marks detail responses. Each tag in this class is distinct, so a listener can
        // switch on it safely.
        goodsInfo(gson.toJson(oneItemRequest), null, 616);
    }

    /**
     * 接口处理
     *
     * @param jsonData   传递的json对象数据
     * @param requestTag 回调的tag
     */
    public void goodsInfo(String jsonData, String jsonId, final int requestTag) {
        // Unlike the other requests, this one is disposed on the activity's STOP event. A detail
        // response that arrives after onStop is never delivered, even if the request was started
        // in onCreate. The network call runs on a fresh thread, and both callbacks run on the main
        // thread.
        ApiManager.getInstance()
                .getApiService()
                .goodInfoForRx(jsonData, jsonId)
                .compose(mRxActivity.bindUntilEvent(ActivityEvent.STOP))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<OneItemResponse>() {

                    @Override
                    public void onSuccess(OneItemResponse response) {
                        //设置成功回调
                        if (onNetResult != null) {
                            // requestTag is captured as final, so the listener gets the same
                            // number the caller passed in, whenever the response lands.
                            onNetResult.onResult(requestTag, response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //设置失败回调
                        if (onNetResult != null) {
                            // Failures reach the listener under the same tag as successes, so one
                            // switch can handle both outcomes.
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
        // The account, password and auto-login flag are all serialised into the JSON body.
        LoginRequest loginRequest = new LoginRequest(vip, result, isAuto);
        // Tag 600 marks login results.
        loginResult(gson.toJson(loginRequest), null, 600);
    }

    /**
     * 接口处理
     *
     * @param jsonData   传递的json对象数据
     * @param requestTag 回调的tag
     */
    public void loginResult(String jsonData, String jsonId, final int requestTag) {
        // bindToLifecycle disposes at the event that pairs with the one current at subscribe time.
        // For example, a call made in onResume is cut at onPause, and one made in onCreate is cut
        // at onDestroy. The response is then dropped.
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
     * 商品收藏
     *
     * @param webSite
     * @param marketId
     * @param storeId
     * @param wangType
     */
    public void goodCollect(String webSite, long marketId, long storeId, String wangType) {
        GoodsCollectRequest request = new GoodsCollectRequest(webSite, marketId, storeId, wangType);
        // Tag 617 marks collect results.
        goodCollectResult(gson.toJson(request), null, 617);
    }

    /**
     * 接口处理
     *
     * @param jsonData   传递的json对象数据
     * @param requestTag 回调的tag
     */
    public void goodCollectResult(String jsonData, String jsonId, final int requestTag) {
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
        // SitesRequest takes no arguments, so the JSON body holds only the bean's default field
        // values.
        SitesRequest request = new SitesRequest();
        // Tag 735 marks site-list results.
        getSitesResult(gson.toJson(request), null, 735);
    }

    /**
     * This takes jsonID rather than jsonId, but it is passed the same way as in the other *Result
     * methods.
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
     * Records an upload for one item. Tag 634 keeps its result apart from upToWx, which uses 633.
     */
    public void addUpToWXRecord(String webSite, long marketId, String wangType) {
        AddUpToWxRecordRequest request = new AddUpToWxRecordRequest(webSite, marketId, wangType);
        addUpToWxResult(gson.toJson(request), null, 634);
    }

    public void addUpToWxResult(String jsonData, String jsonId, final int requestTag) {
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
        UpToWxRequest request = new UpToWxRequest(webSite, marketId);
        // Tag 633 marks one-click upload results.
        upToWxResult(gson.toJson(request), null, 633);
    }

    public void upToWxResult(String jsonData, String jsonId, final int requestTag) {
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
        // store is a boxed Long and may be null. Gson then leaves it out of the JSON rather than
        // sending a value.
        ItemSearchRequest request = new ItemSearchRequest(keyword, webSite, marketId, storeId, cid, index, size, orderBy, type, fprice, eprice, preview, area, store);
        // Only the first nine arguments are logged. The price range, preview, area and store are
        // not.
        LogUtils.e( "keyword:" + keyword + "--webSite:" + webSite + "--marketId:" + marketId + "--storeId:" + storeId + "--cid:" + cid + "--index:" + index + "--size:" + size + "--orderBy" + orderBy + "--type" + type);
        // Tag 606 marks item-search results.
        itemSearchResult(gson.toJson(request), null, 606);
    }

    public void itemSearchResult(String jsonData, String jsonId, final int requestTag) {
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
        // Callers must handle UnsupportedEncodingException because the method declares it.
        WxLoginRequest request = new WxLoginRequest(openId, nickName);
        // Tag 632 marks WeChat login results.
        wxLoginResult(gson.toJson(request), null, 632);
    }

    public void wxLoginResult(String jsonData, String jsonId, final int requestTag) {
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
        ForgetPasswordRequest request = new ForgetPasswordRequest(phone, msg, msgNum);
        // Tag 603 marks password-reset results.
        forgetPasswrodResult(gson.toJson(request), null, 603);
    }

    public void forgetPasswrodResult(String jsonData, String jsonId, final int requestTag) {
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
        // act is sent as given. It decides which operation the code is for.
        GetPhoneMsgRequest request = new GetPhoneMsgRequest(phone, act);
        // Tag 601 marks verification-code results.
        getPhoneMsgResult(gson.toJson(request), null, 601);
    }

    public void getPhoneMsgResult(String jsonData, String jsonId, final int requestTag) {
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
        RegistRequest request = new RegistRequest(phone, password, act, inCode);
        // Tag 602 marks registration results.
        registResult(gson.toJson(request), null, 602);
    }

    public void registResult(String jsonData, String jsonId, final int requestTag) {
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
        // The method declares UnsupportedEncodingException, so callers must catch it.
        BindUserRequest request = new BindUserRequest(mobile, msg, reg_code, openid, nickname);
        // Tag 628 marks bind results.
        bindUserResult(gson.toJson(request), null, 628);
    }

    public void bindUserResult(String jsonData, String jsonId, final int requestTag) {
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
        // This logs type under an image-path label.
        LogUtils.e( "图片路径" + type);
        // ImgSearchRequest takes type first and id second, the reverse of this method's
        // parameters. Keep that order if either signature changes.
        ImgSearchRequest request = new ImgSearchRequest(type, id);
        // Tag 614 marks image-search results.
        imgSearchResult(gson.toJson(request), null, 614);
    }

    public void imgSearchResult(String jsonData, String jsonId, final int requestTag) {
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
        // The parameters are type then webSite, the reverse of the order in the doc comment. The
        // request bean takes the same order.
        SearchNavRequest request = new SearchNavRequest(type, webSite);
        // Tag 612 marks navigation results.
        searchNavResult(gson.toJson(request), null, 612);
    }

    public void searchNavResult(String jsonData, String jsonId, final int requestTag) {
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
        // topid comes first here. The result tag comes from the caller instead of being fixed.
        GetNewNGoodsRequest request = new GetNewNGoodsRequest(topid, webSite, page, pagesize);
        // Because the caller picks the tag, two lists on one screen can use this endpoint and
        // still tell their pages apart. Each caller must choose a tag that no other request here
        // uses.
        getNewGoodsResult(gson.toJson(request), null, requestTag);
    }

    public void getNewGoodsResult(String jsonData, String jsonId, final int requestTag) {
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
        CommonGoodsSearchRequest request = new CommonGoodsSearchRequest(keyword, site, page, pageSize, filter, orderBy);
        // Tag 743 marks site-wide search results. filter and orderBy are passed through unchecked.
        commonGoodsSearchResult(gson.toJson(request), null, 743);
    }

    public void commonGoodsSearchResult(String jsonData, String jsonId, final int requestTag) {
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
        ShopGoodsSearchRequest request = new ShopGoodsSearchRequest(shopid, site, service, topid, page, pageSize);
        // Tag 744 marks shop goods results. topid is a String here, unlike the long topid in
        // getNewGoods.
        shopGoodsSearchResult(gson.toJson(request), null, 744);
    }

    public void shopGoodsSearchResult(String jsonData, String jsonId, final int requestTag) {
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
        OneShopRequest request = new OneShopRequest(store_id, site, wangtype);
        // Tag 611 marks shop-info results.
        getOneShop(gson.toJson(request), null, 611);
    }
}
