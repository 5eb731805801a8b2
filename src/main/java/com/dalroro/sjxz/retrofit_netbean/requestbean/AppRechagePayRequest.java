/*
 * Prepares a signed recharge-payment request holding a token, a recharge type and an amount
 * string. The constructor fills the fields first. It then builds a TreeMap of those values plus
 * the current millisecond time under fixed keys, hashes the inherited setSignMap output with a
 * fixed suffix through MD5util, and saves the hash in signOpenApi. Only the constructor signs, so
 * values set later through setters are not covered by the sign.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppRechagePayRequest extends RequestBean {
    private String token;
    private int rechageType;
    private String rechageMoney;
    private String signOpenApi;
    private String timeOpenApi;

    public AppRechagePayRequest(String token, int rechageType, String rechageMoney) {
        this.token = token;
        this.rechageType = rechageType;
        this.rechageMoney = rechageMoney;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("request_json_str_", time);
        params.put("_token", this.token);
        // The int type is written in decimal, for example 2 as "2".
        params.put("_rechageType", String.valueOf(this.rechageType));
        // The amount stays the caller's text, and String.valueOf(Object) turns a null amount into
        // "null".
        params.put("_rechageMoney", String.valueOf(this.rechageMoney));
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);
        String sign = MD5util.md5Password(setSignMap(params) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(sign);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getRechageType() {
        return rechageType;
    }

    public void setRechageType(int rechageType) {
        this.rechageType = rechageType;
    }

    public String getRechageMoney() {
        return rechageMoney;
    }

    public void setRechageMoney(String rechageMoney) {
        this.rechageMoney = rechageMoney;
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
