/*
 * Builds a signed request for one shop on a site, with an optional token. The constructor stamps
 * the time, collects the values into a key-sorted TreeMap, and stores the hash of the setSignMap
 * output plus a fixed key in signOpenApi. Changing fields later through setters leaves the
 * signature unchanged.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class OneShopRequest extends RequestBean {
    private String token;
    private Long shopId;
    private String webSite;
    private String signOpenApi;
    private String timeOpenApi;

    public OneShopRequest(Long shopId, String webSite, String token) {
        this.shopId = shopId;
        this.webSite = webSite;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        // A null shopId becomes the text "null" in the map; shopId 15 becomes "15".
        params.put("_shopId", String.valueOf(this.shopId));
        params.put("_webSite", this.webSite);
        // The token field is set and hashed only when a token is given; otherwise the field stays
        // null and "_token" is absent.
        if(token != null){
            this.token = token;
            params.put("_token", token);
        }
        // Empty, since the signature comes from this map.
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);

        setSignOpenApi(MD5util.md5Password(setSignMap(params) + "YOUR_SIGN_KEY"));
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

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
