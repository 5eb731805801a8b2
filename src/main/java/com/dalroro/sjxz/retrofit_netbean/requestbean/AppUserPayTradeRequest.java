/*
 * Builds a signed, paged request for a token's payment trades. The constructor stores the token,
 * page and page size, converts the ints to decimal text, and signs them with the current
 * millisecond time. The inherited setSignMap result plus a fixed suffix goes through MD5util, and
 * the hash becomes signOpenApi. Only the sign and time fields have getters and setters in this
 * class.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppUserPayTradeRequest extends RequestBean {
    private String token;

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
    private int page;
    private int pageSize;

    public AppUserPayTradeRequest(String token, int page, int pageSize) {
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("request_json_str_", time);
        params.put("_token", this.token);
        // Page 1 with a size of 20 is signed as "1" and "20".
        params.put("_page", String.valueOf(this.page));
        params.put("_pageSize", String.valueOf(this.pageSize));
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);
        String sign = MD5util.md5Password(setSignMap(params) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(sign);
    }

}
