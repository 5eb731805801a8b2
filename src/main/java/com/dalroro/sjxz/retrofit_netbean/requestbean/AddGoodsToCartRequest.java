/*
 * Signs an add-to-cart request: the constructor stores the token and goods id, converts the SKU
 * text with the inherited strTo16, and signs those values with the current time. The converted
 * SKU, not the raw text, is what goodsSku holds and what is signed, so the field and the signature
 * cover the same string.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

public class AddGoodsToCartRequest  extends RequestBean{
    private String token;
    private long  goodsId;
    private String  goodsSku;

    private String  signOpenApi;
    private String  timeOpenApi;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Declares UnsupportedEncodingException, so callers must catch or rethrow it.
     */
    public AddGoodsToCartRequest( String token, String skuData, long goodsId )
            throws UnsupportedEncodingException {
        this.token = token;
        this.goodsId = goodsId;
        this.goodsSku = strTo16( skuData );
        String time_ = String.valueOf( System.currentTimeMillis() );
        setTimeOpenApi( time_ );
        TreeMap<String, String> map = new TreeMap<>();
        map.put( "request_json_str_", time_);
        map.put( "_token", token);
        // The long id is signed as its decimal text, e.g. 42 becomes "42".
        map.put( "_goodsId", String.valueOf( goodsId)  );
        map.put( "_goodsSku", goodsSku );
        map.put( "_signOpenApi", "");
        map.put( "_timeOpenApi", time_ );
        String para = setSignMap( map );
        setSignOpenApi( MD5util.md5Password( para + "YOUR_SIGN_SALT" ) );
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoodsSku() {
        return goodsSku;
    }

    /**
     * Changing goodsSku here after construction does not recompute signOpenApi, which still covers
     * the constructor's value.
     */
    public void setGoodsSku(String goodsSku) {
        this.goodsSku = goodsSku;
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
