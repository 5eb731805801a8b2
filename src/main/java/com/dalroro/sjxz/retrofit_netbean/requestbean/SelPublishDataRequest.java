/*
 * Builds a signed request for a token and a goods id. The constructor runs its steps in a fixed
 * order: set timeOpenApi, fill the sorted map, get the string to sign from setSignMap, then store
 * the md5Password result in signOpenApi. Only the constructor and setSignOpenApi change that
 * field.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class SelPublishDataRequest extends RequestBean {


    private String token;           //业务令牌
    private long goodsId;           //商品编码

    private String timeOpenApi, signOpenApi;

    public SelPublishDataRequest(String token, long goodsId) {
        this.token = token;
        this.goodsId = goodsId;

        String request_json_str_ = System.currentTimeMillis() + "";
        setTimeOpenApi(request_json_str_);
        TreeMap map = new TreeMap();
        map.put("request_json_str_", request_json_str_);
        map.put("_token", token);
        // goodsId is a primitive long, so it is always present and is signed as decimal text, 0
        // included.
        map.put("_goodsId", String.valueOf(goodsId));
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", request_json_str_);

        // Changing token or goodsId later through the setters leaves this signature describing the
        // values given to the constructor.
        String cpy = setSignMap(map);
        String md5 = MD5util.md5Password(cpy + "SIGN_SECRET_PLACEHOLDER");
        setSignOpenApi(md5);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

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
}
