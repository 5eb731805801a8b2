/*
 * Builds a signed request for a refund id, with an optional child order count. The constructor
 * always signs the token, the refund id and the timestamp. It adds the count only when one is
 * given, so the set of signed keys depends on the arguments. The result is the MD5 of the
 * inherited setSignMap output plus a fixed suffix.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class RefundLogRequest extends RequestBean{
    private     String  token;
    /**
     * Boxed Long; a null refundId is signed as the text "null" by String.valueOf.
     */
    private     Long    refundId;//退单id
    private     String  childOrderSize;//子订单数量
    private     String  signOpenApi;//md5签名
    private     String  timeOpenApi;//请求时间戳

    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public String getChildOrderSize() {
        return childOrderSize;
    }

    public void setChildOrderSize(String childOrderSize) {
        this.childOrderSize = childOrderSize;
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

    /**
     * The token and refundId are stored before the clock is read; childOrderSize is stored further
     * down and only when present.
     */
    public RefundLogRequest(String token, Long refundId, String childOrderSize){
        this.token = token;
        this.refundId = refundId;
        String currentTime = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(currentTime);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",currentTime);
        map.put("_token",this.token);
        map.put("_refundId",String.valueOf(this.refundId));
        // A null count skips both the field and the map entry, leaving childOrderSize null and
        // _childOrderSize absent; an empty string is still stored and signed.
        if (childOrderSize!= null){
            this.childOrderSize = childOrderSize;
            map.put("_childOrderSize",this.childOrderSize);
        }

        // With the count present, sorted order is _childOrderSize, _refundId, _signOpenApi,
        // _timeOpenApi, _token, request_json_str_.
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
}
