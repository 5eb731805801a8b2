/*
 * Signs a list request for the category id passed to the constructor. The id is stored in cateId
 * and signed under "_cateId" together with the current millisecond time. MD5util hashes the
 * inherited setSignMap output plus a fixed suffix, and the result is kept as signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppZiXunListRequest extends RequestBean {
    private String cateId;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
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
    public AppZiXunListRequest(String catId) {
        this.cateId = catId;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("request_json_str_", time);
        // The parameter catId is the same value just copied into cateId, so the field and the
        // signed entry match.
        params.put("_cateId", catId);
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);
        String sign = MD5util.md5Password(setSignMap(params) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(sign);
    }
}
