/*
 * Builds the signed request for the list of collected addresses, with only the token as payload.
 * One timestamp is stored in timeOpenApi and signed under both time keys, and the hash of the
 * sorted map from the inherited setSignMap plus a fixed suffix is kept in signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class CollectedAddrListRequest extends RequestBean {
    private String signOpenApi;
    private String timeOpenApi;
    private String token;

    public CollectedAddrListRequest(String token){
        this.token=token;
        String time=String.valueOf(System.currentTimeMillis());
        this.setTimeOpenApi(time);

        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_", time);
        map.put("_token",token);
        // Signed with an empty value because the real signature is produced from this map
        // afterwards.
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",time);
        String signStr=setSignMap(map)+"SIGN_KEY_PLACEHOLDER";//用户拼接后所有字段的md5值
        String signOpenApi=MD5util.md5Password(signStr);//服务器密码
        this.setSignOpenApi(signOpenApi);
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
