/*
 * Signs a request binding an image to an item identified by numIid, in the same way as the
 * main-image request. The URL is passed through the inherited strTo16, then stored and signed with
 * the token, numIid and the current millisecond time. The MD5util hash of the inherited setSignMap
 * result plus a fixed suffix is kept in signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

public class BindPropImgTbRequest extends RequestBean {
    private String token;
    private String imgUrl;
    private String numIid;
    /**
     * Callers must handle the declared UnsupportedEncodingException.
     */
    public BindPropImgTbRequest(String token, String imgUrl, String numIid) throws UnsupportedEncodingException {
        this.token = token;
        // Only the URL is converted. The stored imgUrl is the converted text, and setImgUrl stores
        // its argument unconverted without re-signing.
        this.imgUrl = strTo16(imgUrl);
        this.numIid = numIid;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("request_json_str_", time);
        params.put("_token", token);
        params.put("_imgUrl", this.imgUrl);
        params.put("_numIid", numIid);
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);
        String sign = MD5util.md5Password(setSignMap(params) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(sign);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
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

    private String signOpenApi;
    private String timeOpenApi;
}
