/*
 * Builds the signed parameters for fetching article categories for one property ID. The
 * constructor stores the ID and records one millisecond timestamp in timeOpenApi and under two map
 * keys. The sorted map goes to setSignMap, a fixed suffix is appended, and MD5util.md5Password
 * produces signOpenApi. The setters override RequestBean's methods but do not re-sign anything.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/***
 *  功能介绍:资讯分类  <br>
 */

public class AppNewZiXunCatRequest extends RequestBean {


    /**
     * 名称          参数名  数据类型 数据格式 备注
     * 物业ID      webSite String sjxz_1001 物业ID
     */
    private String webSite;


    private String signOpenApi;
    private String timeOpenApi;


    /**
     * The TreeMap iterates _signOpenApi, _timeOpenApi, _webSite, then request_json_str_. A null
     * webSite is put in as null without conversion.
     */
    public AppNewZiXunCatRequest(String webSite){
        this.webSite=webSite;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_",time);
        treeMap.put("_webSite",this.webSite);

        // The signature entry is added empty because the signature is computed only after this map
        // is turned into a string.
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);

        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";
        this.setSignOpenApi(MD5util.md5Password(json_str));
    }


    @Override
    public String getWebSite() {
        return webSite;
    }

    /**
     * Changing webSite after construction leaves signOpenApi matching the old value.
     */
    @Override
    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    @Override
    public String getSignOpenApi() {
        return signOpenApi;
    }

    @Override
    public void setSignOpenApi(String signOpenApi) {
        this.signOpenApi = signOpenApi;
    }

    @Override
    public String getTimeOpenApi() {
        return timeOpenApi;
    }

    @Override
    public void setTimeOpenApi(String timeOpenApi) {
        this.timeOpenApi = timeOpenApi;
    }
}
