/*
 * Builds a signed request for one item on a site, with an optional token. The constructor stamps
 * the time, collects the values into a key-sorted TreeMap, and stores the hash of the setSignMap
 * output plus a fixed key in signOpenApi. Setters do not recompute the signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class OneItemRequest  extends RequestBean {

    private String webSite;

    private Long itemId;

    private String signOpenApi;
    private String timeOpenApi;
    private String token;

    public OneItemRequest(String webSite, Long itemId, String token) {
        this.webSite = webSite;
        this.itemId = itemId;
        // token is stored even when null, but a null token is left out of the map below.
        this.token = token;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        params.put("_webSite", this.webSite);
        // String.valueOf on a null itemId yields the text "null", which is then hashed; itemId 7
        // is hashed as "7".
        params.put("_itemId", String.valueOf(itemId));
        if (null != token) {
            params.put("_token", token);
        }
        // Empty, because its value is the digest of this very map.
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

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
