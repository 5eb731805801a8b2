/*
 * Builds a signed request that links a payment account to the token's user, with a phone
 * validation code, an account name and a real name. The account and real name pass through the
 * inherited strTo16 before they are stored and signed, while the token and code are kept as given.
 * All four values and the current millisecond time go into a TreeMap. The MD5util hash of the
 * inherited setSignMap output plus a fixed suffix becomes signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class BindAliPayAccountRequest extends RequestBean {
    private String token;

    public String getTeleValidateCode() {
        return teleValidateCode;
    }

    public void setTeleValidateCode(String teleValidateCode) {
        this.teleValidateCode = teleValidateCode;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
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

    private String teleValidateCode;
    private String aliAccount;
    private String userRealName;
    private String signOpenApi;
    private String timeOpenApi;

    public BindAliPayAccountRequest(String token, String teleValidateCode, String aliAccount, String userRealName) {
        this.token = token;
        this.teleValidateCode = teleValidateCode;
        // The fields hold the strTo16 output, so the getters return the converted text, and the
        // setters store values without converting or re-signing.
        this.aliAccount = strTo16(aliAccount);
        this.userRealName = strTo16(userRealName);
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("request_json_str_", time);
        params.put("_token", this.token);
        // The code is signed as passed in; only the two name fields are converted.
        params.put("_teleValidateCode", this.teleValidateCode);
        params.put("_aliAccount", this.aliAccount);
        params.put("_userRealName", this.userRealName);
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
}
