/*
 * Builds a signed request holding only a token. The constructor saves the token and records the
 * current millisecond time in timeOpenApi. It signs a TreeMap of the token and timestamp via
 * setSignMap, a fixed suffix and MD5util.md5Password, keeping the result in signOpenApi. The
 * signature is fixed at construction, and setters do not update it.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class UserbalanceShowRequest extends RequestBean{

    private String token;

    private String signOpenApi;

    private String timeOpenApi;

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

    /**
     * Although the getters and setters come first, this constructor is where timeOpenApi and
     * signOpenApi are filled. Any instance made through it already carries both values.
     */
    public UserbalanceShowRequest(String token) {
        this.token = token;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", timeStamp);
        // _token is always included, even when null. That differs from requests that omit an empty
        // token.
        treeMap.put("_token", this.token);
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeStamp);

        setSignOpenApi(MD5util.md5Password(setSignMap(treeMap) + "YOUR_SIGN_SECRET"));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
