/*
 * Builds a signed request from a token, goodsId and numId. The constructor reads the clock once
 * and places the token, both ids as decimal text and the timestamp in a sorted TreeMap. It stores
 * the MD5 of the inherited setSignMap output plus a fixed suffix as signOpenApi. The setters only
 * write fields and do not re-sign.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class RelevanceGoodsRequest extends RequestBean {
    private String  token;
    private long    goodsId;
    private long    numId;
    private String  signOpenApi;//md5签名
    private String  timeOpenApi;//请求时间戳


    public RelevanceGoodsRequest(String token, long goodsId, long numId){
        this.token = token;
        this.goodsId = goodsId;
        this.numId = numId;
        String currentTime = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(currentTime);
        // Sorted key order: _goodsId, _numId, _signOpenApi, _timeOpenApi, _token,
        // request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",currentTime);
        // The token parameter is used directly rather than this.token; both hold the same value at
        // this point.
        map.put("_token",token);
        // Both ids are primitives, so they are never null and String.valueOf writes plain decimal,
        // for example 42L becomes "42".
        map.put("_goodsId",String.valueOf(this.goodsId));
        map.put("_numId",String.valueOf(this.numId));
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", currentTime);
        String signAfterMd5 = MD5util.md5Password(setSignMap(map) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(signAfterMd5);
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

    public long getNumId() {
        return numId;
    }

    public void setNumId(long numId) {
        this.numId = numId;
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
