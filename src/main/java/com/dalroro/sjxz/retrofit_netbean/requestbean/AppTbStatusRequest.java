/*
 * Signs a status query that carries only the caller's token. The constructor stores the token,
 * takes the current millisecond time, and places the token, the time and an empty sign entry into
 * a TreeMap. It saves the MD5util hash of the inherited setSignMap result plus a fixed suffix as
 * signOpenApi, with the time in timeOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppTbStatusRequest extends RequestBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    private String signOpenApi;
    private String timeOpenApi;

    public AppTbStatusRequest(String token) {
        this.token = token;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);

        // A TreeMap keeps its keys in sorted order, so any walk over the entries sees the same
        // order whatever order they were put in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("request_json_str_", time);
        params.put("_token", this.token);
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);
        String sign = MD5util.md5Password(setSignMap(params) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(sign);
    }
}
