/*
 * Builds a signed registration request from a phone number, a verification code, a password and an
 * optional invite code. The password, and the invite code when given, pass through the inherited
 * strTo16 before being stored and signed, so the fields hold the converted form rather than the
 * raw input. The source field is set to a fixed value. Every value is signed with one timestamp
 * through setSignMap, a fixed suffix and MD5.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class RegistRequest extends RequestBean {

    private String telephone; //手机号
    private String code;     //验证码
    private String password; //密码
    private String inviteCode; //邀请码
    /**
     * Always 3 after construction; only setRegistResource changes it, and that does not re-sign.
     */
    private int registResource; //注册来源
    private String signOpenApi;//md5签名
    private String timeOpenApi;//请求时间戳


    /**
     * The phone argument is stored as telephone and signed under _telephone; the invitecde
     * argument is handled further down.
     */
    public RegistRequest(String phone, String code, String password,String invitecde){
        this.telephone = phone;
        this.code = code;
        /***
         * 使用strTo16将密码转为16进制
         */
        this.password = strTo16(password);
        this.registResource = 3; //来源于android
        String currentTime = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(currentTime);
        // Putting _inviteCode first has no effect on order, since TreeMap sorts the keys as _code,
        // _inviteCode, _password, _registResource, _signOpenApi, _telephone, _timeOpenApi,
        // request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        // An invite code that is null or empty leaves inviteCode null and keeps _inviteCode out of
        // the signed map, so the signature covers one key fewer.
        if (invitecde!=null && !invitecde.equals("")){
            this.inviteCode = strTo16(invitecde);
            map.put("_inviteCode",this.inviteCode);
        }

        map.put("request_json_str_",currentTime);
        map.put("_telephone",this.telephone);
        map.put("_code",this.code);
        map.put("_password",this.password);
        map.put("_registResource",String.valueOf(this.registResource));
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", currentTime);
        String signAfterMd5 = MD5util.md5Password(setSignMap(map)+"SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(signAfterMd5);
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getRegistResource() {
        return registResource;
    }

    public void setRegistResource(int registResource) {
        this.registResource = registResource;
    }
}
