/*
 * Builds the signed body of the itemSearch call in its constructor. The constructor stores the
 * fourteen fields and takes one timestamp. It then puts those fields, the time twice and an empty
 * sign entry into a sorted map, seventeen entries in all. Finally it sets signOpenApi to the
 * md5Password of setSignMap's text for that map with a salt constant appended.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/**
 * Request of itemSearch: a page of goods by keyword (hex-encoded), site, market, shop and
 * category, with price range, order and filters. A null store is left out of the JSON.
 */
public class ItemSearchRequest extends RequestBean {
    private String keyword;
    private String webSite;
    private long marketId;
    private long storeId;
    private long cid;
    private int index;
    private int size;
    private String orderBy;
    private int type;
    private String fprice;
    private String eprice;
    private String preview;
    private String area;
    /**
     * A boxed Long, unlike the primitive storeId, so this one can be null.
     */
    private Long store;

    private String signOpenApi;
    private String timeOpenApi;

    public ItemSearchRequest(String keyword, String webSite, long marketId, long storeId, long cid, int index, int size,
                             String orderBy, int type, String fprice, String eprice, String preview, String area,
                             Long store) {
        // Only the keyword is hex-encoded, and the encoded form is what goes into the signature.
        this.keyword = strTo16(keyword);
        this.webSite = webSite;
        this.marketId = marketId;
        this.storeId = storeId;
        this.cid = cid;
        this.index = index;
        this.size = size;
        this.orderBy = orderBy;
        this.type = type;
        this.fprice = fprice;
        this.eprice = eprice;
        this.preview = preview;
        this.area = area;
        this.store = store;
        // The same timestamp goes into timeOpenApi, request_json_str_ and _timeOpenApi, so the
        // sent time matches the signed time.
        String time_ = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time_);
        // TreeMap orders keys by String comparison, e.g. _cid before _eprice before _fprice, and
        // every '_' key before request_json_str_; the put order below has no effect.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("request_json_str_", time_);
        map.put("_keyword", this.keyword);
        map.put("_webSite", this.webSite);
        // The primitive fields always yield plain digits, e.g. a marketId of 0 is signed as "0";
        // the string fields go in exactly as passed.
        map.put("_marketId", String.valueOf(this.marketId));
        map.put("_storeId", String.valueOf(this.storeId));
        map.put("_cid", String.valueOf(this.cid));
        map.put("_index", String.valueOf(this.index));
        map.put("_size", String.valueOf(this.size));
        map.put("_orderBy", this.orderBy);
        map.put("_type", String.valueOf(this.type));
        map.put("_fprice", this.fprice);
        map.put("_eprice", this.eprice);
        map.put("_preview", this.preview);
        map.put("_area", this.area);
        // String.valueOf gives the text "null" for a null store, and that text is what enters the
        // signed map.
        map.put("_store", String.valueOf(this.store));
        // The sign key is signed with an empty value, since its real value is the result being
        // built here.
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
