/*
 * Builds a signed request body for setting a new payment password from a token and a tele
 * validation code. The constructor stores the inputs and converts the new password with strTo16.
 * It then fills a TreeMap with the parameters and one timestamp. A TreeMap iterates keys in
 * ascending string order, so the order is _newPwd, _signOpenApi, _teleValidateCode, _timeOpenApi,
 * _token, request_json_str_. The string from setSignMap, with a fixed suffix appended, goes to
 * MD5util.md5Password, and the result becomes signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class ForgetXzPayPwdRequest extends RequestBean {

    /**
     * _token(このユーザーの_token)
     */
    private String token;
    /**
     * teleValidateCode(対応tele検証コード)
     */
    private String teleValidateCode;
    /**
     * newPwd（新パスワード。strTo16で変換済み）
     */
    private String newPwd;
    /**
     * Signatureリクエストサーバーのパラメータの後、再びmd5暗号化処理。
     */
    private String signOpenApi;
    /**
     * パラメータのリクエストタイムスタンプとしてsingOpenApi。
     */
    private String timeOpenApi;

    public String getTeleValidateCode() {
        return teleValidateCode;
    }

    public void setTeleValidateCode(String teleValidateCode) {
        this.teleValidateCode = teleValidateCode;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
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

    /**
     * The signature is computed only here, and the setters assign fields without recomputing it,
     * so signOpenApi keeps matching the values given to this constructor.
     */
    public ForgetXzPayPwdRequest(String _token, String teleValidateCode, String newPwd) {
        this.token = _token;
        this.teleValidateCode = teleValidateCode;
        // The map below reads this.newPwd, so the signed value and the stored field are both the
        // strTo16 output.
        this.newPwd = strTo16(newPwd);

        // One clock reading fills timeOpenApi and both time entries, so the signature covers the
        // exact time value sent with it; a reading of 1234 ms gives "1234".
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_", timeStamp);
        map.put("_token", this.token);
        map.put("_teleValidateCode", this.teleValidateCode);
        map.put("_newPwd", this.newPwd);
        // Put in as an empty string because its real value is the result still being computed.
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
