/*
 * Builds a signed request naming a user token, a goods ID, a store ID and a site. The constructor
 * copies the four values and records the current millisecond time in timeOpenApi. It signs a
 * TreeMap whose keys iterate as _goodsId, _signOpenApi, _storeId, _timeOpenApi, _token, _webSite,
 * request_json_str_. The string from setSignMap, with a fixed suffix appended, goes to
 * MD5util.md5Password, and the result is stored as signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class GoodsCollectRequest extends RequestBean {
    /**
     *_token(このユーザーの_token)
     */
    private String token;
    /**
    *商品ID
    */
    private Long goodsId;
    /**
    *商店ID
    */
    private Long storeId;
    /**
    *サイトアドレス
    */
    private String webSite;
    /**
     * Signatureリクエストサーバーのパラメータの後、再びmd5暗号化処理。
     */
    private String signOpenApi;
    /**
     * パラメータのリクエストタイムスタンプとしてsingOpenApi。
     */
    private String timeOpenApi;


    public String getSignOpenApi() {
        return signOpenApi;
    }

    public void setSignOpenApi(String signOpenApi) {
        this.signOpenApi = signOpenApi;
    }

    public String getTimeOpenApi() {
        return timeOpenApi;
    }

    public void setTimeOpenApi(String timeOpenApi) {
        this.timeOpenApi = timeOpenApi;
    }
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    /**
     * All fields are assigned before the map is filled, because the signature is taken from them
     * once; setters used later do not recompute signOpenApi.
     */
    public GoodsCollectRequest(String token, Long goodsId, Long storeId, String webSite) {
        super();
        this.token = token;
        this.goodsId = goodsId;
        this.storeId = storeId;
        this.webSite = webSite;
        // The same timestamp string is stored in timeOpenApi and signed under two keys, which ties
        // the signature to the time value sent.
        String timeStamp=String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String,String> map= new TreeMap<>();
        map.put("request_json_str_",timeStamp);
        map.put("_token",token);
        // String.valueOf turns a null goodsId or storeId into "null", so such an ID is signed as
        // that text.
        map.put("_goodsId", String.valueOf(goodsId));
        map.put("_storeId", String.valueOf(storeId));
        map.put("_webSite",webSite);
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",timeStamp);
        String sign= MD5util.md5Password(setSignMap(map)+ "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }
}
