/*
 * Builds the signed parameters for a request that takes only a property ID. The constructor
 * captures the current millisecond time once. It puts the time, the ID and an empty signature
 * entry into a TreeMap. setSignMap turns the map into a string, a fixed suffix is appended, and
 * MD5util.md5Password gives signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppNewZiXunCanAddedCatRequest extends RequestBean {
    /**
     *名称         参数名   数据类型 数据格式 备注
     * 物业ID     webSite String sjxz_1001 物业ID
     */
    private String webSite;

    private String signOpenApi;
    private String timeOpenApi;
    /**
     * The sorted key order is _signOpenApi, _timeOpenApi, _webSite, request_json_str_, because '_'
     * sorts before 'r'.
     */
    public AppNewZiXunCanAddedCatRequest(String webSite){
        this.webSite=webSite;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_",time);
        // The signature is computed only here. A later setWebSite call changes the field but
        // leaves signOpenApi covering this value.
        treeMap.put("_webSite",webSite);

        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);

        // The empty _signOpenApi entry and the shared time are both part of the string that gets
        // hashed.
        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";
        this.setSignOpenApi(MD5util.md5Password(json_str));

    }

    public String getWebSite() {
        return webSite;
    }

    @Override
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
