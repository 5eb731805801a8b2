/*
 * Builds a signed request tied to an item id and token, with an optional goods id and an optional
 * detail text. The constructor stamps the time, collects whatever was supplied into a key-sorted
 * TreeMap, and stores the hash of the setSignMap output plus a fixed key in signOpenApi. Fields
 * changed later through setters are not reflected in the signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class MakePhoneToTbRequest  extends RequestBean{

    private String numIid;
    private String token;
    private String goodsId;
    private String detail;
    private String signOpenApi;
    private String timeOpenApi;

    public MakePhoneToTbRequest(String numIid, String token, String goodsId, String detail) {
        this.numIid = numIid;
        this.token = token;
        String time = String.valueOf(System.currentTimeMillis());
        // One timestamp serves the field and both time keys in the map.
        setTimeOpenApi(time);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        params.put("_numIid", numIid);
        params.put("_token", token);
        // A null goodsId leaves the field null and keeps "_goodsId" out of the map, so the
        // signature covers only supplied values.
        if (null != goodsId) {
            this.goodsId = goodsId;
            params.put("_goodsId", goodsId);
        }
        if (null != detail) {
            // detail is converted with strTo16 only when present, and the converted form is both
            // stored and hashed.
            this.detail = strTo16(detail);
            params.put("_detail", this.detail);
        }
        // Kept as an empty entry because the signature is derived from this map.
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);

        setSignOpenApi(MD5util.md5Password(setSignMap(params)+ "YOUR_SIGN_KEY"));
    }

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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
