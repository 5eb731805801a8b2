/*
 * Builds the signed parameters for an order payment request from a token and an order ID. One
 * millisecond timestamp is stored in timeOpenApi and put into the TreeMap under two keys.
 * setSignMap turns the map into a string, a fixed suffix is appended, and MD5util.md5Password
 * gives signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppOrderAliPayRequest extends RequestBean {
    /**
     * 参数名   数据类型   数据格式    备注
     * token    String       订单拥有者的token
     * orderId  Long       2 订单id
     * signOpenApi
     * timeOpenApi
     */

    private String token;
    /**
     * orderId is a Long, so a null value is signed as the text "null" through
     * String.valueOf(Object).
     */
    private Long orderId;

    private String signOpenApi;
    private String timeOpenApi;


    public AppOrderAliPayRequest(String token, Long orderId) {
        this.token = token;
        this.orderId = orderId;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", time);

        treeMap.put("_token", token);
        // Sorted key order is _orderId, _signOpenApi, _timeOpenApi, _token, request_json_str_,
        // because '_' sorts before 'r' and o < s < t.
        treeMap.put("_orderId", String.valueOf(orderId));

        // The signature key is entered empty, since the signature is computed only afterwards.
        // Later setter calls do not re-sign.
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);

        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";
        this.setSignOpenApi(MD5util.md5Password(json_str));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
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
