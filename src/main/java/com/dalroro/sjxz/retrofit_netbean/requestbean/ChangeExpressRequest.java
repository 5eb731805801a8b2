/*
 * Builds a signed request that changes the express details on a refund. The constructor converts
 * the express name and code with strTo16, signs those converted values together with the token,
 * refund id and time in a key-sorted TreeMap, and stores the hash produced by the inherited
 * setSignMap plus a fixed suffix. Fields changed after construction are not re-signed.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class ChangeExpressRequest extends RequestBean {
    private String signOpenApi;
    private String timeOpenApi;

    private String token;
    private long refundId;
    private String expressName;
    private String expressCode;

    public ChangeExpressRequest(String token, long refundId,String expressName, String expressCode){
        this.token=token;
        this.refundId=refundId;
        // The fields hold the strTo16 results, so getExpressName and getExpressCode return the
        // converted values rather than the caller's text.
        this.expressName = strTo16(expressName);
        this.expressCode = strTo16(expressCode);
        String time=String.valueOf(System.currentTimeMillis());
        this.setTimeOpenApi(time);

        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_", time);
        map.put("_token",token);
        // The primitive id is signed as decimal text, so 1024 becomes "1024".
        map.put("_refundId", String.valueOf(refundId));
        map.put("_expressName", this.expressName);
        map.put("_expressCode", this.expressCode);

        // Empty here since the hash is computed before the signature is known.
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

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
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
