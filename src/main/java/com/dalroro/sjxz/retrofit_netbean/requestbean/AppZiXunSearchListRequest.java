/*
 * Signs a keyword search request. The keyword is first passed through the inherited strTo16, and
 * that converted form is both stored and signed along with the current millisecond time. The sign
 * is the MD5util hash of the inherited setSignMap output plus a fixed suffix.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppZiXunSearchListRequest extends RequestBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
    public AppZiXunSearchListRequest(String keyword) {
        // getKeyword returns this converted text, not the caller's raw keyword, and a later
        // setKeyword redoes neither the conversion nor the sign.
        this.keyword = strTo16(keyword);
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("request_json_str_", time);
        params.put("_keyword", this.keyword);
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);
        String sign = MD5util.md5Password(setSignMap(params) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(sign);
    }
}
