/*
 * Builds a signed, paged order-list request with an optional order id. The constructor copies the
 * token, page, page size and webSite, then puts them with the current millisecond time into a
 * TreeMap. The order id is stored and signed only when it is non-null. MD5util hashes the
 * inherited setSignMap output plus a fixed suffix, and the hash becomes signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppTbOrderRequest extends RequestBean {
    private String token;
    private String webSite;
    private Long orderId;
    private int page;
    private int pageSize;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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


    public AppTbOrderRequest(String token, Long orderId, int page, int pageSize, String webSite) {
        // orderId is not assigned here. It is set only inside the null check below, so a null
        // argument leaves the field null.
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;
        this.webSite = webSite;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("request_json_str_", time);
        params.put("_token", this.token);
        params.put("_page", String.valueOf(this.page));
        // String.valueOf(Object) signs a null webSite as the text "null" rather than leaving it
        // out.
        params.put("_webSite", String.valueOf(this.webSite));
        params.put("_pageSize", String.valueOf(this.pageSize));
        // When orderId is null, the _orderId key is absent from the map, so one key fewer is
        // signed; an id of 15 is signed as "15".
        if (orderId != null) {
            this.orderId = orderId;
            params.put("_orderId", String.valueOf(this.orderId));
        }
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);
        String sign = MD5util.md5Password(setSignMap(params) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(sign);
    }

}
