/*
 * Builds a signed request holding just the user's token. The constructor saves the token and
 * writes the current millisecond time to timeOpenApi. It signs a TreeMap iterating as
 * _signOpenApi, _timeOpenApi, _token, request_json_str_. The string from setSignMap, with a fixed
 * suffix appended, is hashed by MD5util.md5Password into signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class ImSellerRequest extends RequestBean {
    /**
     * _token(このユーザーの_token)
     */
    private String token;
    /**
     * Signatureリクエストサーバーのパラメータの後、再びmd5暗号化処理。
     */
    private String signOpenApi;
    /**
     * パラメータのリクエストタイムスタンプとしてsingOpenApi。
     */
    private String timeOpenApi;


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

    /**
     * The signature is produced once here; setToken afterwards changes the field but leaves
     * signOpenApi computed from the original token.
     */
    public ImSellerRequest(String _token) {
        this.token = _token;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_", timeStamp);
        map.put("_token", this.token);
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", timeStamp);
        String sign = MD5util.md5Password(setSignMap(map) + "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
