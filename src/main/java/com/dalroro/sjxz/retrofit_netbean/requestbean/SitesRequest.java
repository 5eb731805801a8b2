/*
 * Builds a parameterless signed request: the constructor stamps the current time in milliseconds
 * and signs only that timestamp and an empty signature slot.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class SitesRequest extends RequestBean {

    private String timeOpenApi, signOpenApi;

    public SitesRequest() {
        String request_json_str_ = System.currentTimeMillis() + "";

        setTimeOpenApi(request_json_str_);

        // Keys sort as _signOpenApi, _timeOpenApi, request_json_str_. setSignMap's string plus a
        // constant suffix is then passed to md5Password, and the result becomes signOpenApi.
        TreeMap map = new TreeMap();
        map.put("request_json_str_", request_json_str_);
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", request_json_str_);     // 请求json串的时间戳

        String cpy = setSignMap(map);

        String md5 = MD5util.md5Password(cpy + "SIGN_SECRET_PLACEHOLDER");
        setSignOpenApi(md5);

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
