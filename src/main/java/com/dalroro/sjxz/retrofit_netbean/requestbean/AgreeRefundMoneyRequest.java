/*
 * Signs an answer to a refund from a token, a primitive refund id and an agreeState, using the
 * same timestamp-and-digest steps as its siblings. Unlike AgreeRefundMoney, it has no recharge
 * fields.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AgreeRefundMoneyRequest extends RequestBean{
    private String     token;

    /**
     * A primitive long, so no null is possible and the id is signed as decimal text, e.g. 1005
     * becomes "1005".
     */
    private long       refundId;
    private int        agreeState;

    private String     signOpenApi;
    private String     timeOpenApi;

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

    public AgreeRefundMoneyRequest(String token, long refundId, int agreeState  ) {
        this.token = token;
        this.refundId = refundId;
        this.agreeState = agreeState;

        // The same millisecond value feeds timeOpenApi, request_json_str_ and _timeOpenApi, so the
        // field matches what was signed.
        String time_ = String.valueOf( System.currentTimeMillis() );
        setTimeOpenApi( time_ );
        TreeMap<String, String> map = new TreeMap<>();
        map.put( "request_json_str_", time_);
        map.put( "_token", this.token);
        map.put( "_refundId", String.valueOf( this.refundId) );
        map.put( "_agreeState", String.valueOf( this.agreeState) );
        map.put( "_signOpenApi", "");
        map.put( "_timeOpenApi", time_ );
        String para = setSignMap( map );
        setSignOpenApi( MD5util.md5Password( para + "YOUR_SIGN_SALT" ) );
    }

    public String getToken() {
        return token;
    }

    /**
     * Setting a new token does not refresh the signature.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
