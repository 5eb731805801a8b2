/*
 * Builds the signed parameters for the market list request. The constructor stores the property ID
 * and takes the current millisecond time once. It puts both into a TreeMap, and setSignMap turns
 * that map into a string. A fixed suffix is appended, and the result of MD5util.md5Password on it
 * becomes signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/***
 *  功能介绍:超市列表
 */

public class AppMarketListRequest extends RequestBean {


    /**
     * 名称            参数名        数据类型       数据格式        备注
     * 物业ID        webSite    String    sjxz_1001   物业ID
     */
    @Override
    public String getWebSite() {
        return webSite;
    }

    /**
     * Setting a new webSite here does not recompute signOpenApi, which still covers the value
     * given to the constructor.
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

    private String webSite;
    // Map  value 排序的必要字段
    private String signOpenApi;
    private String timeOpenApi;

    public AppMarketListRequest(String webSite) {

        this.webSite = webSite;
        // This one timestamp fills timeOpenApi and both time keys, so the time that is sent
        // matches the time that is signed.
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> treeMap=new TreeMap<>();
        treeMap.put("request_json_str_",time);
        treeMap.put("_webSite",this.webSite);

        // The signature cannot cover itself, so its key goes into the map with an empty value. The
        // TreeMap orders the keys as _signOpenApi, _timeOpenApi, _webSite, request_json_str_,
        // because '_' sorts before lowercase letters.
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);
        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";

        setSignOpenApi(MD5util.md5Password(json_str));
    }

}
