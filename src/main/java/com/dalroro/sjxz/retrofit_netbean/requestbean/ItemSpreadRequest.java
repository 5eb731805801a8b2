/*
 * Builds a signed request from a spread code and a site. The constructor stores both values
 * unchanged and records the current millisecond time in timeOpenApi. It signs a TreeMap iterating
 * as _signOpenApi, _spreadCode, _timeOpenApi, _webSite, request_json_str_. The string from
 * setSignMap, with a fixed suffix appended, is passed to MD5util.md5Password to produce
 * signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class ItemSpreadRequest extends RequestBean {
    /**
     * Signatureリクエストサーバーのパラメータの後、再びmd5暗号化処理。
     */
    private String signOpenApi;
    /**
     * パラメータのリクエストタイムスタンプとしてsingOpenApi。
     */
    private String timeOpenApi;

    /**
     * spreadCode（署名時にURLエンコードされる）
     */
    private String spreadCode;
    /**
     * サイトアドレス
     */
    private String webSite;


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

    public String getSpreadCode() {
        return spreadCode;
    }

    public void setSpreadCode(String spreadCode) {
        this.spreadCode = spreadCode;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    /**
     * Signing happens once, after the fields are set; setSpreadCode or setWebSite later leave
     * signOpenApi computed from the constructor's arguments.
     */
    public ItemSpreadRequest(String spreadCode, String webSite) throws UnsupportedEncodingException {
        super();
        this.spreadCode = spreadCode;
        this.webSite = webSite;
        String timeStamp=String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String,String> map= new TreeMap<>();
        map.put("request_json_str_",timeStamp);
        map.put("_webSite",webSite);
        // The signed value is the UTF-8 URL encoding while the field keeps the raw code, for
        // example "x/y" is signed as "x%2Fy" but stored as "x/y".
        map.put("_spreadCode",URLEncoder.encode(spreadCode,"UTF-8"));
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",timeStamp);
        String sign= MD5util.md5Password(setSignMap(map)+ "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }
}
