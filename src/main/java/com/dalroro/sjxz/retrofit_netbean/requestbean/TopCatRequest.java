/*
 * Builds a signed top-category request from a webSite and an optional type. The constructor
 * records the millisecond timestamp in timeOpenApi and fills a TreeMap with the parameters.
 * signOpenApi is set to MD5util.md5Password applied to setSignMap's output with a fixed suffix.
 * Setters leave the signature unchanged.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class TopCatRequest extends RequestBean{

    private String webSite;

    private Integer type;

    private String signOpenApi;

    private String timeOpenApi;

    public TopCatRequest(String webSite, Integer type) {
        this.webSite = webSite;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", timeStamp);
        treeMap.put("_webSite", this.webSite);
        // A null or zero type leaves the type field null and omits _type. The null test must
        // precede type != 0 because that comparison unboxes the Integer.
        if (type != null && type != 0) {
            this.type = type;
            treeMap.put("_type", String.valueOf(this.type));
        }
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeStamp);

        setSignOpenApi(MD5util.md5Password(setSignMap(treeMap) + "YOUR_SIGN_SECRET"));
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
