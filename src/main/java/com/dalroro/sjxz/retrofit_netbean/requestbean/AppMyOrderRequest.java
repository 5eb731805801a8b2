/*
 * Builds the signed parameters for the "my orders" list. The constructor copies the paging and
 * type values, then adds optional filters to a TreeMap only when they are present. The time is
 * captured once, stored in timeOpenApi and added under two keys. The sorted map goes to
 * setSignMap, a fixed suffix is appended, and MD5util.md5Password produces signOpenApi. The
 * setters change fields only, so values changed after construction are no longer covered by the
 * signature.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/***
 *  功能介绍:我的订单列表
 */

public class AppMyOrderRequest extends RequestBean {

    /**
     * 参数名       数据类型 数据格式             备注
     * <p>
     * token   String 线上infoEnc,线下mabyById 用户id
     * status    Int     10000         审核状态 （10000-提交、10001-已接单、10002-已完成、10003-已取消）
     * page    Int     1            页码
     * pageSize  Int     10           每页记录数
     */
    private String token;

    /**
     * Page, pageSize and type are always signed. A null value goes in as the text "null", because
     * String.valueOf(Object) returns that for null.
     */
    private Integer page;
    private Integer pageSize;
    private Integer type;
    private Integer orderType;

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     *orderType    否 Int 用户订单类型 10000 正常订单 20000退货订单 30000全部订单<br>
     */
    // 非必要字段
    private Integer status;
    //非必要字段
    private Integer keywordsType;
    //非必要字段
    private String keywords;

    private String signOpenApi;
    private String timeOpenApi;

    /**
     * With every optional value set, the TreeMap key order is _keywords, _keywordsType,
     * _orderType, _page, _pageSize, _signOpenApi, _status, _timeOpenApi, _token, _type,
     * request_json_str_. The prefix "_page" sorts before "_pageSize", and '_' sorts before 'r'.
     */
    public AppMyOrderRequest(String token, Integer status,  Integer page, Integer pageSize, Integer type, Integer keywordsType, String keywords,Integer orderType) {
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
        // orderType is stored here even when it is null. It is signed only in the check further
        // down.
        this.orderType = orderType;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", time);
        treeMap.put("_token",token );
        // A null status leaves the field null and adds no _status key, so the request is signed
        // without it.
        if (status != null) {
            this.status=status;
            treeMap.put("_status",String.valueOf(this.status));
        }
        treeMap.put("_page",String.valueOf(this.page));
        treeMap.put("_pageSize",String.valueOf(this.pageSize));
        treeMap.put("_type",String.valueOf(this.type));
        // Keywords and keywordsType count only as a pair. If either is null, neither is stored or
        // signed. The stored keywords field holds the strTo16 result, not the raw text.
        if (keywords!=null&&keywordsType!=null) {
            this.keywords=strTo16(keywords);
            treeMap.put("_keywords",this.keywords);

            this.keywordsType=keywordsType;
            treeMap.put("_keywordsType",String.valueOf(this.keywordsType));
        }
        if (orderType!=null) {
            this.orderType=orderType;
            treeMap.put("_orderType",String.valueOf(this.orderType));
        }
        // The signature key is entered with an empty value because the signature does not exist
        // until after this map is signed.
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);


        // Anything put into the map after this call would not be covered by the signature.
        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";
        setSignOpenApi(MD5util.md5Password(json_str));

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Like every setter here, this changes only the field and leaves signOpenApi as computed in
     * the constructor.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getKeywordsType() {
        return keywordsType;
    }

    public void setKeywordsType(Integer keywordsType) {
        this.keywordsType = keywordsType;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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
