/*
 * Builds a signed refund application for a child order. The constructor converts refundMoney and,
 * when present, refundDesc with strTo16, stamps the time, puts every value into a key-sorted
 * TreeMap, and stores in signOpenApi the hash of the setSignMap output plus a fixed key. Numeric
 * arguments are primitives, so their map entries are always decimal text. The signature is
 * computed once and is not refreshed by setters.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class OrderRefundApplyRequest extends RequestBean{
    private String token;
    private Long childOrderId;
    private Integer refundCount;
    private String refundMoney;
    private int refundReason;
    private String refundDesc;
    private String signOpenApi;
    private String timeOpenApi;

    public OrderRefundApplyRequest(String token, long childOrderId, int refundCount,
                                   String refundMoney, int refundReason, String refundDesc) {

        this.token = token;
        // The primitive arguments are boxed into the Long and Integer fields.
        this.childOrderId = childOrderId;
        this.refundCount = refundCount;
        // The stored money is the converted form, and that form is what gets hashed.
        this.refundMoney = strTo16(refundMoney);
        this.refundReason = refundReason;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        params.put("_token", this.token);
        params.put("_childOrderId", String.valueOf(this.childOrderId));
        // Primitive counts and reasons become plain decimal strings; refundCount 2 and
        // refundReason 3 are hashed as "2" and "3".
        params.put("_refundCount", String.valueOf(this.refundCount));
        params.put("_refundMoney", this.refundMoney);
        params.put("_refundReason", String.valueOf(this.refundReason));
        // refundDesc is optional: a null argument leaves the field null and omits "_refundDesc"
        // from the signature.
        if (null != refundDesc) {
            this.refundDesc = strTo16(refundDesc);
            params.put("_refundDesc", this.refundDesc);
        }
        // Empty, since the signature is the digest of this map.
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

    public Long getChildOrderId() {
        return childOrderId;
    }

    public void setChildOrderId(Long childOrderId) {
        this.childOrderId = childOrderId;
    }

    public Integer getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(Integer refundCount) {
        this.refundCount = refundCount;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public int getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(int refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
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
