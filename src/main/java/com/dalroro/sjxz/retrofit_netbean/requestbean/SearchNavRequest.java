/*
 * Builds a signed request body for a navigation search. The constructor records the site and an
 * optional type, stamps the current time, collects the parameters in a sorted map, and sets
 * signOpenApi from MD5util.md5Password applied to the string setSignMap returns plus a constant
 * suffix. The setters change fields only and never recompute signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class SearchNavRequest extends RequestBean {

    private Integer type;
    private String  webSite;
    private String timeOpenApi, signOpenApi;

    public SearchNavRequest(Integer type, String webSite) {
        this.webSite = webSite;

        String request_json_str_ = System.currentTimeMillis() + "";
        setTimeOpenApi(request_json_str_);

        TreeMap map = new TreeMap();
        map.put("request_json_str_", request_json_str_);
        // A type of 0 leaves the type field null and leaves _type out of the signed map. A null
        // type throws NullPointerException here, because the comparison unboxes it.
        if (type != 0) {
            this.type = type;
            map.put("_type", String.valueOf(type));
        }
        map.put("_webSite", webSite);
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", request_json_str_);
        String cpy = setSignMap(map);
       String md5= MD5util.md5Password(cpy+"SIGN_SECRET_PLACEHOLDER");
        setSignOpenApi(md5);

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }
}
