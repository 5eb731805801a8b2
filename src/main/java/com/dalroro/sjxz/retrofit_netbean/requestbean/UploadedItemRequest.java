/*
 * Builds a signed paged request with a type, an index, a size and a token. Getters and setters
 * come first, but all signing happens in the constructor. It copies the arguments, stamps
 * timeOpenApi with the millisecond time, and builds a TreeMap of the parameters. signOpenApi is
 * then set to MD5util.md5Password over setSignMap's output plus a fixed suffix. Setters change
 * fields only, so the signature reflects the constructor's values.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class UploadedItemRequest extends RequestBean {

    private String signOpenApi;

    private String timeOpenApi;

    private Integer type;

    private Integer index;

    private Integer size;

    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UploadedItemRequest(Integer type, Integer index, Integer size, String token) {
        super();
        this.type = type;
        this.index = index;
        this.size = size;
        this.token = token;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", timeStamp);
        treeMap.put("_token", token);
        // Every parameter is put unconditionally. A null Integer becomes the text "null" through
        // String.valueOf(Object), so a null type is signed under _type as the four letters null.
        treeMap.put("_type", String.valueOf(type));
        treeMap.put("_index", String.valueOf(index));
        treeMap.put("_size", String.valueOf(size));
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeStamp);

        setSignOpenApi(MD5util.md5Password(setSignMap(treeMap) + "YOUR_SIGN_SECRET"));
    }
}
