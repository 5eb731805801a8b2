/*
 * Builds a signed request for an order id, a token and a password. The password goes through the
 * inherited strTo16 before it is stored and signed, and the order id is signed as its decimal
 * text. The signature is an MD5 of the setSignMap output for the sorted map plus a fixed suffix,
 * and it is computed only once, in the constructor.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class XzPayRequest extends RequestBean{

    private long orderId;

    private String token;

    private String pwd;


    private String       signOpenApi;
    private String       timeOpenApi;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public XzPayRequest( String token, long orderId, String pwd ){
        this.token = token;
        this.orderId = orderId;
        this.pwd = strTo16(pwd);
        long nd = System.currentTimeMillis();
        String timeOpenApi = String.valueOf(nd);

        setTimeOpenApi(timeOpenApi);
        // The sorted key order is _orderId, _pwd, _signOpenApi, _timeOpenApi, _token,
        // request_json_str_. For orderId 42, the _orderId value is the text 42.
        TreeMap<String, String> sortedMap = new TreeMap<String, String>();

        sortedMap.put("request_json_str_", timeOpenApi);
        sortedMap.put("_token", token);
        sortedMap.put("_orderId", String.valueOf(orderId));
        sortedMap.put("_pwd", this.pwd);


        sortedMap.put("_signOpenApi", "");
        sortedMap.put("_timeOpenApi", timeOpenApi);

        String sign = MD5util.md5Password(setSignMap(sortedMap)+"SIGN_KEY_PLACEHOLDER");

        setSignOpenApi(sign);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * Stores the value as given, without the strTo16 conversion that the constructor applies, and
     * leaves signOpenApi unchanged.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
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
