/*
 * Builds a signed request for the log of one refund. The constructor stamps the time, puts the
 * token, the refund id and both time entries into a key-sorted TreeMap, and stores the hash of the
 * setSignMap output plus a fixed key in signOpenApi. Setters do not recompute the signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class OrderRefundLogRequest  extends RequestBean{

    private String token;
    private Long refundId;
    private String signOpenApi;
    private String timeOpenApi;

    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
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

    public OrderRefundLogRequest(String token, Long refundId) {
        this.token = token;
        this.refundId = refundId;
        String time = String.valueOf(System.currentTimeMillis());
        // The same timestamp goes into the field and both time keys, so the stored time matches
        // the hashed one.
        setTimeOpenApi(time);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        params.put("_token", this.token);
        // A null refundId is hashed as the text "null"; refundId 300 is hashed as "300".
        params.put("_refundId", String.valueOf(this.refundId));
        // Empty, as its value is derived from this map.
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);

        setSignOpenApi(MD5util.md5Password(setSignMap(params)+ "YOUR_SIGN_KEY"));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
