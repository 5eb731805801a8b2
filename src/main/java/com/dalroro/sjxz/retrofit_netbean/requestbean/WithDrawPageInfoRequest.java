/*
 * Builds a signed request that carries only a token. The constructor records the current
 * millisecond time and signs a sorted map of the token, the time and an empty signature entry,
 * using MD5 over the inherited setSignMap output plus a fixed suffix.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class WithDrawPageInfoRequest extends RequestBean{

    private String       signOpenApi;
    private String       timeOpenApi;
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

    public WithDrawPageInfoRequest( String token) {

        this.token = token;


        long nd = System.currentTimeMillis();
        String timeOpenApi = String.valueOf(nd);

        setTimeOpenApi(timeOpenApi);
        TreeMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("request_json_str_", timeOpenApi);
        sortedMap.put("_token", token);
        // The signature key is included with an empty value because its real value is computed
        // from this map; the same time string fills both request_json_str_ and _timeOpenApi.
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
}
