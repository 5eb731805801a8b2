/*
 * Builds the signed body of the collectAddr call entirely in its constructor. The constructor
 * stores the fields and takes one timestamp. It then copies every field, that time and an empty
 * sign entry into a sorted map, and sets signOpenApi to the md5Password of setSignMap's text for
 * that map with a salt constant appended. Nothing needs calling after construction.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * Request of collectAddr: stores a delivery address. type "1" keeps it in the address book, "2"
 * stores it only for the order at hand. The name and the detail address go hex-encoded.
 */
public class CollectAddrRequest extends RequestBean {
    private String token;
    private String name;
    private String mobilePhone;
    private Long provId;
    private Long cityId;
    private Long countyId;
    private String address;
    private String type;

    private String signOpenApi;
    private String timeOpenApi;

    public CollectAddrRequest(String token, String name, String mobilePhone, Long provId, Long cityId, Long countyId,
                              String address, String type) {
        this.token = token;
        this.name = strTo16(name);
        this.mobilePhone = mobilePhone;
        this.provId = provId;
        this.cityId = cityId;
        this.countyId = countyId;
        this.address = strTo16(address);
        this.type = type;
        // One millisecond timestamp feeds timeOpenApi, request_json_str_ and _timeOpenApi, so the
        // time sent and the time signed are the same string.
        String time_ = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time_);
        // TreeMap sorts keys in String order, so the order of the put calls has no effect; every
        // '_' key sorts before request_json_str_ because '_' precedes lowercase letters.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_", time_);
        map.put("_token", this.token);
        // The hex-encoded name is signed, not the raw text.
        map.put("_name", this.name);
        map.put("_mobilePhone", this.mobilePhone);
        // String.valueOf turns a null id into the text "null", and that text is signed as is.
        map.put("_provId", String.valueOf(this.provId));
        map.put("_cityId", String.valueOf(this.cityId));
        map.put("_countyId", String.valueOf(this.countyId));
        map.put("_address", this.address);
        map.put("_type", this.type);
        // The sign key goes in with an empty value, because its real value is what this
        // constructor is computing.
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", time_);
        setSignOpenApi(MD5util.md5Password(setSignMap(map) + "YOUR_SIGN_SALT"));
    }

    public void setSignOpenApi(String signOpenApi) {
        this.signOpenApi = signOpenApi;
    }

    public void setTimeOpenApi(String timeOpenApi) {
        this.timeOpenApi = timeOpenApi;
    }
}
