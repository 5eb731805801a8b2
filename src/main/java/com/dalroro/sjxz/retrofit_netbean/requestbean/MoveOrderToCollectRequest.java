/*
 * Builds a signed request carrying a token, a goods-id string and a site. The constructor stamps
 * the time, puts the values into a key-sorted TreeMap with goodsIds URL-encoded, and stores the
 * hash of the setSignMap output plus a fixed key in signOpenApi. The signature is fixed at
 * construction and is not refreshed by setters.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class MoveOrderToCollectRequest extends RequestBean {


    private String token;
    private String goodsIds;
    private String webSite;
    private String signOpenApi;
    private String timeOpenApi;

    public MoveOrderToCollectRequest(String token, String goodsIds, String webSite) throws UnsupportedEncodingException {
        this.token = token;
        // The field keeps the raw text, while the map gets the URL-encoded form, so the two can
        // differ.
        this.goodsIds = goodsIds;
        this.webSite = webSite;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
//encod字符串
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        params.put("_token", token);
        params.put("_webSite", webSite);
        // UTF-8 URL encoding turns "1,2" into "1%2C2" before hashing; goodsIds must not be null
        // here.
        params.put("_goodsIds", URLEncoder.encode(this.goodsIds,"UTF-8"));
        // Empty, because the digest of this map becomes its real value.
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);

        setSignOpenApi(MD5util.md5Password(setSignMap(params)+ "YOUR_SIGN_KEY"));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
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
