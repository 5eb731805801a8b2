/*
 * Builds a signed request carrying a token, and computes timeOpenApi and signOpenApi once, in the
 * constructor.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

public class SelTbTemplateRequest extends RequestBean {

    private String token;


    private String timeOpenApi, signOpenApi;

    /**
     * The constructor declares UnsupportedEncodingException, so every caller must catch or rethrow
     * it.
     */
    public SelTbTemplateRequest(String token) throws UnsupportedEncodingException {


        this.token = token;


        String request_json_str_ = System.currentTimeMillis() + "";
        setTimeOpenApi(request_json_str_);

        // Keys sort as _signOpenApi, _timeOpenApi, _token, request_json_str_, because TreeMap
        // orders String keys and '_' sorts before lowercase letters.
        TreeMap map = new TreeMap();
        map.put("request_json_str_", request_json_str_);
        map.put("_token", token);
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", request_json_str_);

        String cpy = setSignMap(map);
        String md5 = MD5util.md5Password(cpy + "SIGN_SECRET_PLACEHOLDER");
        setSignOpenApi(md5);

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
