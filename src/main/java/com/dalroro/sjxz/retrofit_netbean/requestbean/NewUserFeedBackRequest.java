/*
 * Builds a signed feedback request with device details. The constructor converts feedback and
 * mobileModel with strTo16, URL-encodes brand, osVersion and openVersion only inside the map,
 * stamps the time, and stores in signOpenApi the hash of the setSignMap output for the key-sorted
 * map plus a fixed key. The signature is computed once, so setter changes are not reflected in it.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class NewUserFeedBackRequest  extends RequestBean{


    private String token;
    private String brand;
    private String mobileModel;
    private String osVersion;
    private String openVersion;
    private String feedback;
    private String signOpenApi;
    private String timeOpenApi;

    public NewUserFeedBackRequest(String token,
                                  String feedback, String brand, String mobileModel, String osVersion,
                                  String openVersion) throws UnsupportedEncodingException {
        this.token = token;
        // feedback and mobileModel are stored already converted, and that converted form is what
        // gets hashed.
        this.feedback = strTo16(feedback);
        this.brand = brand;
        this.mobileModel = strTo16(mobileModel);
        // brand, osVersion and openVersion stay raw in their fields; only their map entries are
        // encoded.
        this.osVersion = osVersion;
        this.openVersion = openVersion;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        params.put("_token", this.token);
        // These three values must be non-null for URLEncoder.encode, which also turns spaces into
        // '+', so "Android 10" is hashed as "Android+10".
        params.put("_brand",URLEncoder.encode(brand,"UTF-8") );
        params.put("_mobileModel", this.mobileModel);
        params.put("_osVersion",URLEncoder.encode(osVersion,"UTF-8") );
        params.put("_openVersion",URLEncoder.encode(openVersion,"UTF-8") );
        params.put("_feedback", this.feedback);
        // Empty, as the signature is derived from this map.
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);

        setSignOpenApi(MD5util.md5Password(setSignMap(params) + "YOUR_SIGN_KEY"));
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getOpenVersion() {
        return openVersion;
    }

    public void setOpenVersion(String openVersion) {
        this.openVersion = openVersion;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
