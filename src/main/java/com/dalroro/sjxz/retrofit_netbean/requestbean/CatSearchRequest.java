/*
 * Builds a signed category search request for a site with an optional first-level category. One
 * timestamp fills timeOpenApi and both time keys, _webSite is always signed, and the hash from the
 * inherited setSignMap plus a fixed suffix goes into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class CatSearchRequest extends RequestBean {
    private String signOpenApi;
    private String timeOpenApi;
    private String webSite;
    private Integer type;//种类标示 一级分类的id

    /**
     * type is a primitive here, so it cannot be null; it is boxed into the Integer field only when
     * nonzero.
     */
    public CatSearchRequest(String webSite, int type) {
        this.webSite = webSite;
        String time=String.valueOf(System.currentTimeMillis());
        this.setTimeOpenApi(time);

        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_", time);
        map.put("_webSite", webSite);
        // With type 0 the field stays null, so getType returns null rather than 0, and no _type
        // key is signed.
        if (type != 0) {//如果有分类的话
            this.type = type;
            map.put("_type", String.valueOf(type));
        }
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",time);
        String signStr=setSignMap(map)+"SIGN_KEY_PLACEHOLDER";//用户拼接后所有字段的md5值
        String signOpenApi=MD5util.md5Password(signStr);//服务器密码
        this.setSignOpenApi(signOpenApi);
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
