/*
 * Builds a signed request naming a site and a goods id. The constructor saves both and stamps
 * timeOpenApi with the current millisecond time. signOpenApi is set to MD5util.md5Password over
 * setSignMap's rendering of a sorted TreeMap of the parameters, followed by a fixed suffix.
 * Setters change fields without re-signing.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class UpToWxRequest extends RequestBean {

    private String signOpenApi;

    private String timeOpenApi;

    private String webSite;
    private Long goodsId;

    public UpToWxRequest(String webSite, Long goodsId) {
        this.webSite = webSite;
        this.goodsId = goodsId;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", timeStamp);
        treeMap.put("_webSite", webSite);
        // A null goodsId reaches String.valueOf(Object) and is signed as the text "null", while
        // the field itself stays null.
        treeMap.put("_goodsId", String.valueOf(goodsId));
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeStamp);

        setSignOpenApi(MD5util.md5Password(setSignMap(treeMap) + "YOUR_SIGN_SECRET"));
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

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }
}
