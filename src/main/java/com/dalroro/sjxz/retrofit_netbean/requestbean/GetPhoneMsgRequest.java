/*
 * Builds a signed request carrying a telephone number and an integer type. The constructor stores
 * both values and stamps the current millisecond time into timeOpenApi. It signs a TreeMap whose
 * keys iterate as _signOpenApi, _telephone, _timeOpenApi, _type, request_json_str_. The setSignMap
 * output plus a fixed suffix goes to MD5util.md5Password, giving signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class GetPhoneMsgRequest extends RequestBean {

    /**
     * 電話番号
     */
    private String telephone;
    /**
     * 種類
     */
    private Integer type;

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
     * Only this constructor computes the signature, so calling setTelephone or setType afterwards
     * leaves signOpenApi matching the old values.
     */
    public GetPhoneMsgRequest(String telephone, Integer type) {
        this.telephone = telephone;
        this.type = type;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_", timeStamp);
        map.put("_telephone", telephone);
        // A null type is signed as the text "null", because String.valueOf writes null that way.
        map.put("_type", String.valueOf(type));
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", timeStamp);
        String sign = MD5util.md5Password(setSignMap(map) + "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
