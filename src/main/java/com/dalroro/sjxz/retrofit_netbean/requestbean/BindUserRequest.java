/*
 * Builds the signed request body for binding a user: the constructor stores the caller's values,
 * takes the current time, gathers the signed fields into a key-sorted TreeMap, and stores the
 * resulting hash in signOpenApi. The signature and time are fixed at construction, so a setter
 * called afterwards changes its field without recomputing signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * 绑定用户的请求数据JavaBean
 */
public class BindUserRequest extends RequestBean{
    private String signOpenApi;
    private String timeOpenApi;

    private String tempId;
    private String telephone;
    private String code;
    private String type;
    private String userNick;
    private int registResource;

    public BindUserRequest(String tempId,String telephone,String code,String type,String userNick){
        this.tempId=tempId;
        this.telephone=telephone;
        this.code=code;
        this.type=type;
        // The nickname is stored after strTo16, and that converted value, not the raw argument, is
        // what goes into the signature map.
        this.userNick=strTo16(userNick);
        // Set to 3 on every instance and signed as the string "3".
        registResource=3;
        String time=String.valueOf(System.currentTimeMillis());

        setTimeOpenApi(time);

        // TreeMap orders keys in natural string order, so the "_" keys come before
        // "request_json_str_": here _code, _registResource, _signOpenApi, _telephone, _tempId,
        // _timeOpenApi, _type, _userNick, then request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",time);
        map.put("_tempId",tempId);
        map.put("_telephone",telephone);
        map.put("_code",code);
        map.put("_type",type);
        map.put("_userNick", this.userNick);
        map.put("_registResource",String.valueOf(registResource));
        // Put with an empty value because the signature is not known yet; the key still takes part
        // in the signed text.
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",time);
        String signStr=setSignMap(map)+"SIGN_KEY_PLACEHOLDER";//用户拼接后所有字段的md5值
        String signOpenApi=MD5util.md5Password(signStr);//服务器密码
        setSignOpenApi(signOpenApi);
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

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public int getRegistResource() {
        return registResource;
    }

    public void setRegistResource(int registResource) {
        this.registResource = registResource;
    }
}
