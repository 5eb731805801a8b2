/*
 * Builds a signed refund application for one child order and a quantity. The constructor records
 * the values and reads the clock once. It converts the numbers to decimal strings in a key-sorted
 * TreeMap together with the token and timestamp. It then hashes the inherited setSignMap output
 * plus a fixed suffix into signOpenApi, and none of the setters redo this.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class RefundMoneyApplyRequest extends RequestBean {

    private String    token;             //登录令牌
    private long      childOrderId;      //子订单id
    /**
     * A primitive, so it is never null and is always signed as digits, for example 2 becomes "2";
     * no range check is made, so 0 or a negative count is signed as given.
     */
    private int       refundCount;       //退款数量
    private String    signOpenApi;       //md5签名
    private String    timeOpenApi;       //请求时间戳

    public RefundMoneyApplyRequest(String token, long childOrderId, int refundCount) {
        this.token = token;
        this.childOrderId = childOrderId;
        this.refundCount = refundCount;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        // Sorted key order: _childOrderId, _refundCount, _signOpenApi, _timeOpenApi, _token,
        // request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",time);
        map.put("_token",this.token);
        // childOrderId is a primitive long, so String.valueOf gives plain digits such as "1001"
        // and never "null".
        map.put("_childOrderId",String.valueOf(this.childOrderId));
        map.put("_refundCount",String.valueOf(this.refundCount));
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", time);
        String signAfterMd5 = MD5util.md5Password(setSignMap(map)+"SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(signAfterMd5);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getChildOrderId() {
        return childOrderId;
    }

    public void setChildOrderId(long childOrderId) {
        this.childOrderId = childOrderId;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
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
