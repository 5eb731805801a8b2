/*
 * Builds a signed request from a token, an item id and a detail text. The constructor converts
 * only detail with strTo16, stamps the time, fills a key-sorted TreeMap and stores the hash of the
 * setSignMap output plus a fixed key in signOpenApi. Setters afterwards do not recompute the
 * signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class MakePhoneDetailRequest extends RequestBean {


   private String token;
    private String detail;
    private String numIid;
    private String signOpenApi;
    private String timeOpenApi;

    public MakePhoneDetailRequest(String token, String detail, String numIid) {
        this.token = token;
        // The field keeps the converted detail, which is also the value placed in the map.
        this.detail = strTo16(detail);
        this.numIid = numIid;
        String time = String.valueOf(System.currentTimeMillis());
        // The same timestamp is stored here and put under both time keys below, so field and hash
        // agree.
        setTimeOpenApi(time);
        // TreeMap orders entries by key, so put order does not matter; every "_" key sorts ahead
        // of "request_json_str_" because '_' (95) comes before 'r' (114).
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        params.put("_numIid", numIid);
        params.put("_token", token);
        params.put("_detail", this.detail);
        // Left empty, since the signature cannot include its own value.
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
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
