/*
 * Builds the signed request for the cart order count, carrying only the token. The constructor
 * takes the current time, signs the sorted map of _signOpenApi (empty), _timeOpenApi, _token and
 * request_json_str_ through the inherited setSignMap plus a fixed suffix, and stores the hash;
 * later setters do not re-sign.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * 请求参数JavaBean
 */
public class CartOrderNumRequest extends RequestBean{
    private String signOpenApi;
    private String timeOpenApi;
    private String token;

    public CartOrderNumRequest(String token){
        this.token=token;
        String time=String.valueOf(System.currentTimeMillis());
        //java获取自1970年1月1日以来的时间,给我们的请求做时间戳
        this.setTimeOpenApi(time);

        TreeMap<String, String> map = new TreeMap<>();
        //初始没有加密字段时候，用时间戳去加密
        map.put("request_json_str_", time);
        map.put("_token",token);
        // Empty because the signature does not exist yet; the key is still part of the signed
        // text.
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
