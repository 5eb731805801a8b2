/*
 * Builds a signed request carrying a token, a type and an optional address id. The constructor
 * stamps the current time, gathers the parameters under prefixed keys in a sorted map, and stores
 * MD5util.md5Password of setSignMap's result plus a constant suffix as signOpenApi. Later setter
 * calls do not recompute it.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class SelAddrRequest extends RequestBean {

    private int type;
    private String token;
    private Long addressId;
    private String timeOpenApi, signOpenApi;

    public SelAddrRequest(String token, Long addressId, int type) {
        this.token = token;
        this.type = type;

        String request_json_str_ = System.currentTimeMillis() + "";

        setTimeOpenApi(request_json_str_);

        // TreeMap iterates its keys in String order, whatever order they were put in. Here the
        // signed keys run _addressId, _signOpenApi, _timeOpenApi, _token, _type,
        // request_json_str_.
        TreeMap map = new TreeMap();
        map.put("request_json_str_", request_json_str_);
        map.put("_token", token);
        map.put("_type", String.valueOf(type));
        if (addressId != null) {
            this.addressId = addressId;
            map.put("_addressId", String.valueOf(addressId));
        }
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", request_json_str_);

      String cpy = setSignMap(map);
        String md5= MD5util.md5Password(cpy+"SIGN_SECRET_PLACEHOLDER");
        setSignOpenApi(md5);

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Reports 0 when no address id was given, because the field stays null in that case.
     */
    public long getAddressId() {
        return addressId == null ? 0L : addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
