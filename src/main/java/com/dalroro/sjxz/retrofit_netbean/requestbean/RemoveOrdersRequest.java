/*
 * Builds a signed request to remove child orders given as one string of ids. The field keeps the
 * string as passed, while the signed map receives its UTF-8 URL-encoded form. The constructor
 * declares UnsupportedEncodingException because URLEncoder.encode with a charset name does. The
 * signature is computed once here from the sorted map, a fixed suffix and MD5.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

/**
 * 移除订单
 */

public class RemoveOrdersRequest extends RequestBean{

    private String  token;
    //子订单id列表
    private String  childOrderIds;
    private String  signOpenApi;//md5签名
    private String  timeOpenApi;//请求时间戳

    /**
     * UTF-8 is a charset every Java platform must support, so this name does not trigger the
     * declared exception, though callers still have to catch or declare it.
     */
    public RemoveOrdersRequest(String token, String childOrderIds) throws UnsupportedEncodingException{
        this.token = token;
        this.childOrderIds = childOrderIds;
        String currentTime = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(currentTime);
        // Sorted key order: _childOrderIds, _signOpenApi, _timeOpenApi, _token, request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",currentTime);
        map.put("_token",token);
        // URL-encoding rewrites separators before signing, for example "12,34" is signed as
        // "12%2C34" and a space becomes "+"; the childOrderIds field keeps the raw text.
        map.put("_childOrderIds",URLEncoder.encode(childOrderIds,"UTF-8"));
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

    public String getChildOrderIds() {
        return childOrderIds;
    }

    public void setChildOrderIds(String childOrderIds) {
        this.childOrderIds = childOrderIds;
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
