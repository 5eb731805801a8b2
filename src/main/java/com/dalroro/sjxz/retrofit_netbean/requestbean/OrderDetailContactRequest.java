/*
 * Builds a signed request for one goods id. The constructor stamps the time, puts the id and both
 * time entries into a key-sorted TreeMap, and stores the hash of the setSignMap output plus a
 * fixed key in signOpenApi. The signature is fixed at construction.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class OrderDetailContactRequest extends RequestBean{

    private long goodsId;
    private String signOpenApi;
    private String timeOpenApi;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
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
     * goodsId is a primitive long, so the map always holds a decimal number, for example "1024".
     */
    public OrderDetailContactRequest(long goodsId) {
        this.goodsId = goodsId;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String,String> params = new TreeMap<>();
        params.put("request_json_str_",time );
        params.put("_goodsId", String.valueOf(this.goodsId));
        // Empty, because the digest of this map fills it.
        params.put("_signOpenApi", "");
        params.put("_timeOpenApi", time);

        setSignOpenApi(MD5util.md5Password(setSignMap(params) + "YOUR_SIGN_KEY"));
    }
}
