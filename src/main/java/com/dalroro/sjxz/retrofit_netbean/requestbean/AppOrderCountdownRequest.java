/*
 * Builds the signed parameters for an order countdown request from a token and an order ID. The
 * constructor captures one millisecond timestamp and stores it in timeOpenApi. It puts the
 * timestamp under two keys of a TreeMap with the other values. setSignMap turns the map into a
 * string, a fixed suffix is appended, and MD5util.md5Password produces signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppOrderCountdownRequest extends RequestBean {
    /**
     * 名称        参数名   数据类型    数据格式   备注
     * token     String      XXXXX    用户token
     * orderId      Long       11      订单id
     */
    private String token;
    /**
     * orderId is a primitive long, so it is always signed, and 11 is signed as "11".
     */
    private long orderId;

    private String signOpenApi;
    private String timeOpenApi;


    public AppOrderCountdownRequest(String token, long orderId) {
        this.token=token;
        this.orderId=orderId;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", time);

        treeMap.put("_token", token);
        // The TreeMap orders the keys as _orderId, _signOpenApi, _timeOpenApi, _token,
        // request_json_str_. A null token is put in as null.
        treeMap.put("_orderId", String.valueOf(orderId));

        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);

        // The signature is fixed here. Changing token or orderId through their setters leaves
        // signOpenApi covering the original values.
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

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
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
