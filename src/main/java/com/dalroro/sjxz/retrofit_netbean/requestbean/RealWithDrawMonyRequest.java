/*
 * Builds a signed request from a token and a withdrawal amount given as text. The constructor
 * signs both together with one timestamp and stores the MD5 result as signOpenApi. The getters and
 * setters, some declared before the constructor, only read and write fields and never refresh the
 * signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class RealWithDrawMonyRequest extends RequestBean{
    private     String  token;
    private     String  payNum;//提款数量
    private     String  signOpenApi;//md5签名
    private     String  timeOpenApi;//请求时间戳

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

    public RealWithDrawMonyRequest(String token, String payNum){
        this.token = token;
        this.payNum = payNum;
        String currentTime = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(currentTime);
        // Sorted key order: _payNum, _signOpenApi, _timeOpenApi, _token, request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",currentTime);
        map.put("_token",this.token);
        // payNum is signed as the caller's string with no numeric parsing, so "10" and "10.00"
        // give different signing input.
        map.put("_payNum",this.payNum);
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

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }
}
