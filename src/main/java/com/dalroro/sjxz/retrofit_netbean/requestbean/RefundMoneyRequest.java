/*
 * Builds a signed request for a child order id and a token. The constructor reads the clock once
 * and fills a sorted TreeMap with the token, the id, the timestamp and an empty signature slot. It
 * stores the MD5 of the inherited setSignMap output plus a fixed suffix as signOpenApi, and the
 * setters leave that value unchanged.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class RefundMoneyRequest extends RequestBean {
    private String  token;
    /**
     * Boxed Long, so null is possible and is signed as the text "null".
     */
    private Long    childOrderId;//子订单id
    private String  signOpenApi;//md5签名
    private String  timeOpenApi;//请求时间戳


    public RefundMoneyRequest(String token, Long childOrderId){
        this.token = token;
        this.childOrderId = childOrderId;
        String currentTime = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(currentTime);
        // Sorted key order: _childOrderId, _signOpenApi, _timeOpenApi, _token, request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",currentTime);
        map.put("_token",this.token);
        map.put("_childOrderId",String.valueOf(this.childOrderId));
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

    public Long getChildOrderId() {
        return childOrderId;
    }

    public void setChildOrderId(Long childOrderId) {
        this.childOrderId = childOrderId;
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
