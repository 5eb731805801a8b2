/*
 * Builds a signed request for a website and an optional type. The constructor takes the current
 * millisecond time, puts the fields into a key-sorted map, and stores an MD5 digest of the
 * inherited setSignMap output plus a fixed suffix.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class WebsiteCatRequest extends RequestBean{

    private String webSite;
    /**
     * Stays null unless the constructor receives a non-null, non-zero type.
     */
    private Integer type;


    private String       signOpenApi;
    private String       timeOpenApi;



    public WebsiteCatRequest( String webSite ,Integer type ){
        this.webSite = webSite;

        long nd = System.currentTimeMillis();
        String timeOpenApi = String.valueOf(nd);

        setTimeOpenApi(timeOpenApi);
        TreeMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("request_json_str_", timeOpenApi);
        sortedMap.put("_webSite", webSite);

        // Null and zero are treated alike: for type 0, neither the field nor the _type key is set,
        // so the signature covers only _signOpenApi, _timeOpenApi, _webSite and request_json_str_.
        if(type != null && type != 0) {
            this.type = type;
            sortedMap.put("_type", String.valueOf(this.type));
        }

        sortedMap.put("_signOpenApi", "");
        sortedMap.put("_timeOpenApi", timeOpenApi);

        String sign = MD5util.md5Password(setSignMap(sortedMap)+"SIGN_KEY_PLACEHOLDER");

        setSignOpenApi(sign);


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
