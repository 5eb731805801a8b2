/*
 * Builds a signed, paged request for one shop on a site. The constructor records the site, shop
 * id, page index and page size, stamps the time, turns every value into map text, and signs the
 * string setSignMap returns for the sorted map. timeOpenApi and signOpenApi are fixed at
 * construction, and the setters do not recompute them.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class ShopCatRequest extends RequestBean {
    private Long shopId;     //店编码

    //子集市id、网站
    private String webSite;

    private Integer index;//页
    private Integer size;//条

    private String timeOpenApi, signOpenApi;

    public ShopCatRequest(String webSite,Long shopId, Integer index, Integer size) {
            this.webSite = webSite;

            this.shopId = shopId;

        this.index = index;
        this.size = size;

        String request_json_str_ =System.currentTimeMillis()+"";
        setTimeOpenApi(request_json_str_);

        // Keys sort as _index, _shopId, _signOpenApi, _size, _timeOpenApi, _webSite,
        // request_json_str_.
        TreeMap map = new TreeMap();
        map.put("request_json_str_", request_json_str_);
        // String.valueOf on a null Long or Integer gives the text "null". For example, with index
        // 2 and size null the map holds "2" and "null".
        map.put("_shopId", String.valueOf(shopId));
        map.put("_index", String.valueOf(index));
        map.put("_size", String.valueOf(size));

        map.put("_webSite", webSite);
        map.put("_signOpenApi", "");
        map.put("_timeOpenApi", request_json_str_);

        String cpy = setSignMap(map);
        String md5 = MD5util.md5Password(cpy + "SIGN_SECRET_PLACEHOLDER");
        setSignOpenApi(md5);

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

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
