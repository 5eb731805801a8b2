/*
 * Builds a signed paged request carrying a token, an index, a size and a webSite. The constructor
 * copies the arguments into fields and stamps timeOpenApi with the current time in milliseconds.
 * It then signs a sorted TreeMap of the parameters through setSignMap, a fixed suffix and
 * MD5util.md5Password, keeping the result in signOpenApi. Later setter calls do not refresh the
 * signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class StoreCollectRequest extends RequestBean{

    private String signOpenApi;

    private String timeOpenApi;

    private String token;

    private Integer index;

    private Integer size;

    private String webSite;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public StoreCollectRequest(String token, Integer index, Integer size, String webSite) {
        super();
        this.token = token;
        this.index = index;
        this.size = size;
        this.webSite = webSite;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", timeStamp);
        // Unlike the optional keys in some sibling requests, _token and _webSite are put
        // unconditionally, so a null argument becomes a null map value.
        treeMap.put("_token", token);
        treeMap.put("_webSite", webSite);
        // String.valueOf on an Integer resolves to valueOf(Object), so a null index or size is
        // signed as the text "null".
        treeMap.put("_index", String.valueOf(index));
        treeMap.put("_size", String.valueOf(size));
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeStamp);

        setSignOpenApi(MD5util.md5Password(setSignMap(treeMap) + "YOUR_SIGN_SECRET"));
    }
}
