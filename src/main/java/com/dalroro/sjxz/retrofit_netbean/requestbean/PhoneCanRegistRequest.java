/*
 * Builds a signed request around a phone number. The constructor stamps the current time and signs
 * the phone number with it, through the inherited setSignMap and a fixed suffix. It keeps the MD5
 * result in signOpenApi, and later setPhoneNo calls do not re-sign.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class PhoneCanRegistRequest extends RequestBean{

    private String phoneNo; //手机号
    private String signOpenApi;//md5签名
    private String timeOpenApi;//请求时间戳


    public PhoneCanRegistRequest(String phoneNo){
        this.phoneNo = phoneNo;
        String currentTime = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(currentTime);
        // Sorted order: _phoneNo, _signOpenApi, _timeOpenApi, request_json_str_.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_",currentTime);
        // The number is signed exactly as passed, with no trimming or formatting, and a null
        // number is stored as a null map value.
        map.put("_phoneNo",this.phoneNo);
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", currentTime);
        String signAfterMd5 = MD5util.md5Password(setSignMap(map) + "SIGN_KEY_PLACEHOLDER");
        setSignOpenApi(signAfterMd5);
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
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
