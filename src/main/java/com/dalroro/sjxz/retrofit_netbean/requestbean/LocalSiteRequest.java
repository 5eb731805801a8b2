/*
 * Builds a signed request carrying a province name and a city name. The constructor keeps both
 * names raw in their fields and stamps the current millisecond time into timeOpenApi. It signs a
 * TreeMap iterating as _cityName, _provName, _signOpenApi, _timeOpenApi, request_json_str_. The
 * setSignMap output plus a fixed suffix is passed to MD5util.md5Password to give signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class LocalSiteRequest extends RequestBean {
    /**
     * 省名
     */
    private String provName;

    /**
     * 市名
     */
    private String cityName;

    /**
     * Signatureリクエストサーバーのパラメータの後、再びmd5暗号化処理。
     */
    private String signOpenApi;
    /**
     * パラメータのリクエストタイムスタンプとしてsingOpenApi。
     */
    private String timeOpenApi;

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public LocalSiteRequest(String provName, String cityName) throws UnsupportedEncodingException {
        super();
        this.provName = provName;
        this.cityName = cityName;
        String timeStamp=String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeStamp);
        TreeMap<String,String> map= new TreeMap<>();
        map.put("request_json_str_",timeStamp);
        // Only the signed copies are URL-encoded in UTF-8 (charset names are case-insensitive, so
        // "utf-8" works), so each byte of a non-ASCII name becomes a %XX escape while the fields
        // keep the original text.
        map.put("_provName",URLEncoder.encode(this.provName,"utf-8"));
        map.put("_cityName",URLEncoder.encode(this.cityName,"utf-8"));
        // Empty because the signature cannot cover itself; setters used afterwards do not re-sign.
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",timeStamp);
        String sign= MD5util.md5Password(setSignMap(map)+ "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }
}
