/*
 * Builds a signed request for a site, optionally narrowed by mid. The constructor stamps the time,
 * fills a key-sorted TreeMap, and stores the hash of the setSignMap output plus a fixed key in
 * signOpenApi, once only.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class MarketsRequest extends RequestBean {

    private Long mid;
    private String webSite;
    private String signOpenApi;
    private String timeOpenApi;

    public MarketsRequest(Long mid, String webSite) {
        this.webSite = webSite;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        // mid is unboxed for this test, so a null mid throws NullPointerException. A mid of 0
        // leaves the field null and omits "_mid"; mid 42 is hashed as "42".
        if (mid != 0) {
            this.mid = mid;
            params.put("_mid", String.valueOf(mid));
        }
        params.put("_webSite", webSite);
        // Empty, since the signature is computed from this map.
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);

        setSignOpenApi(MD5util.md5Password(setSignMap(params)+ "YOUR_SIGN_KEY"));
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

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }
}
