/*
 * Builds a signed, paged search request for goods in one shop. The constructor always signs the
 * shop id, page and page size, and adds the category value, sort order and keyword only when they
 * are given. It passes the keyword through strTo16 before storing and signing it. The signature is
 * computed once, from setSignMap's output plus a constant suffix, and later setter calls leave it
 * as it was.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class ShopGoodsSearchRequest extends RequestBean {


    /**
     * 店铺编码
     */
    private long shopId;
    /**
     * 关键字
     */
    private String keyWord;
    /**
     * 排序方式
     */
    private String orderBy;
    /**
     * 分类搜索值
     */
    private String scid;

    /**
     * 页码
     */
    private int page;
    /**
     * 每页条数
     */
    private int pageSize;

    private String timeOpenApi, signOpenApi;

    public ShopGoodsSearchRequest(long shopId, String keyWord, String orderBy, String scid,int page,int pageSize) {
        this.shopId = shopId;
        this.page = page;
        this.pageSize = pageSize;

        String request_json_str_ = System.currentTimeMillis() + "";
        setTimeOpenApi(request_json_str_);

        // With every optional value given, keys sort as _keyWord, _orderBy, _page, _pageSize,
        // _scid, _shopId, _signOpenApi, _timeOpenApi, request_json_str_.
        TreeMap map = new TreeMap();
        map.put("request_json_str_", request_json_str_);
        // Each optional value that is absent stays null in its field and is left out of the map,
        // so the set of signed keys varies with the arguments.
        if (scid != null) {
            this.scid = scid;
            map.put("_scid", this.scid);
        }
        if (orderBy != null) {
            this.orderBy = orderBy;
            map.put("_orderBy", this.orderBy);
        }
        if (keyWord != null) {
            // The field holds strTo16's result rather than the raw keyword, and getKeyWord returns
            // that result. setKeyWord, by contrast, stores its argument without conversion.
            this.keyWord=strTo16(keyWord);
            map.put("_keyWord",this.keyWord);
        }

        map.put("_shopId", String.valueOf(shopId));
        map.put("_page", String.valueOf(page));
        map.put("_pageSize", String.valueOf(pageSize));

        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", request_json_str_);     // 请求json串的时间戳

       String cpy = setSignMap(map);

       String md5=MD5util.md5Password(cpy+"SIGN_SECRET_PLACEHOLDER");
        setSignOpenApi(md5);

    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getScid() {
        return scid;
    }

    public void setScid(String scid) {
        this.scid = scid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
