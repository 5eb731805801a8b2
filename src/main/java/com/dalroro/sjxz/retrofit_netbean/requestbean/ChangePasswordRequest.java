/*
 * Builds a signed password-change request. The constructor runs both the old and the new password
 * through strTo16, signs those converted values with the token and the current time in a
 * key-sorted TreeMap, and stores the hash from the inherited setSignMap plus a fixed suffix in
 * signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

public class ChangePasswordRequest extends RequestBean {
    private String signOpenApi;
    private String timeOpenApi;

    private String newPwd;
    private String oldPwd;
    private String token;

    public ChangePasswordRequest(String oldPwd,String newPwd,String token) throws UnsupportedEncodingException {
        // Both passwords are kept only in converted form; the getters return what was signed, not
        // the raw input.
        this.oldPwd = strTo16(oldPwd);
        this.newPwd = strTo16(newPwd);
        this.token = token;
        String time=String.valueOf(System.currentTimeMillis());
        this.setTimeOpenApi(time);

        TreeMap<String, String> map = new TreeMap<>();
        // Sorted order puts _newPwd before _oldPwd and request_json_str_ last, whatever the order
        // of these put calls.
        map.put("request_json_str_", time);
        map.put("_oldPwd", this.oldPwd);
        map.put("_newPwd", this.newPwd);
        map.put("_token",token);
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

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
