/*
 * Builds a signed request for a token, a site, a code and an optional sender id. The constructor
 * keeps each value in a field, stamps the time, and collects the parameters in a sorted map. It
 * then stores MD5util.md5Password of setSignMap's output with a constant suffix as signOpenApi.
 * Only the constructor computes the signature, so later setter calls leave it unchanged.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class SenderListRequest extends RequestBean {
    private String token;//业务令牌

    private String senderId;              // 发货地 id，可不传
    private String webSite;     //子 集市 id


    private String code;

    private String timeOpenApi, signOpenApi;

    public SenderListRequest(String token, String senderId, String webSite,String code) {
        this.token = token;
        this.webSite = webSite;
        this.code = code;
        String request_json_str_ =System.currentTimeMillis()+"";

        setTimeOpenApi(request_json_str_);

        // With a sender id given, the sorted key order is _code, _senderId, _signOpenApi,
        // _timeOpenApi, _token, _webSite, request_json_str_.
        TreeMap map = new TreeMap();
        map.put("request_json_str_", request_json_str_);
        map.put("_token", token);
        // A null senderId leaves the field null and drops _senderId from the signed map. By
        // contrast, webSite and code are put in even when they are null.
        if (senderId != null) {
            this.senderId = senderId;
            map.put("_senderId", senderId);
        }
        map.put("_webSite", webSite);
        map.put("_code", code);
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", request_json_str_);

       String cpy = setSignMap(map);
       String md5= MD5util.md5Password(cpy+"SIGN_SECRET_PLACEHOLDER");
        setSignOpenApi(md5);

    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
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
