/*
 * Builds the signed parameters for the article list. The filters are an optional category, paging
 * values, an optional keyword and the property ID. Each value that is present is stored and put
 * into a TreeMap together with one millisecond timestamp. setSignMap turns the sorted map into a
 * string, a fixed suffix is appended, and MD5util.md5Password yields signOpenApi. The keyword is
 * signed and stored in its strTo16 form.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import android.text.TextUtils;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

public class AppNewZiXunListRequest extends RequestBean {


    /**
     * 名称           参数名 数据类型 数据格式 备注
     * 分类id        categoryId Long 1 非必须，此为空查全部
     * 物业id        webSite String sjxz_1001 物业ID
     * 页码          page Int 1 非必须
     * 每页记录数     pageSize Int 10 非必须
     * 关键字查询     keyWord String 心电 非必须，此为空查该物业全部（标题/内容）
     */

    private Long categoryId;
    private String webSite;
    private int page;
    private int pageSize;
    private String keyWord;

    private String signOpenApi;
    private String timeOpenApi;



    /**
     * With every filter present, the key order is _categoryId, _keyWord, _page, _pageSize,
     * _signOpenApi, _timeOpenApi, _webSite, request_json_str_.
     */
    public AppNewZiXunListRequest(Long categoryId,int page, int pageSize, String keyWord,String webSite){

        this.webSite=webSite;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_", time);
        // A null categoryId leaves the field null and adds no key.
        if (categoryId!=null){
            this.categoryId=categoryId;
            treeMap.put("_categoryId", String.valueOf(this.categoryId));
        }
        // String.valueOf of an int never returns an empty string, so page and pageSize are always
        // stored and signed, including 0 as "0".
        if (!TextUtils.isEmpty(String.valueOf(this.page))){
            this.page=page;
            treeMap.put("_page", String.valueOf(this.page));
        }
        if (!TextUtils.isEmpty(String.valueOf(this.pageSize))){
            this.pageSize=pageSize;
            treeMap.put("_pageSize", String.valueOf(this.pageSize));
        }
        // TextUtils.isEmpty is true for null or "". In either case no _keyWord key is added and
        // the field stays null.
        if (!TextUtils.isEmpty(keyWord)){
            this.keyWord=strTo16(keyWord);
            treeMap.put("_keyWord", this.keyWord);
        }
        // String.valueOf turns a null webSite into the text "null" for signing, while the field
        // itself stays null.
        treeMap.put("_webSite", String.valueOf(this.webSite));
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);

        // No entry added after this call is covered by the signature.
        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";
        setSignOpenApi(MD5util.md5Password(json_str));
    }



    @Override
    public String getWebSite() {
        return webSite;
    }

    @Override
    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    @Override
    public String getSignOpenApi() {
        return signOpenApi;
    }

    @Override
    public void setSignOpenApi(String signOpenApi) {
        this.signOpenApi = signOpenApi;
    }

    @Override
    public String getTimeOpenApi() {
        return timeOpenApi;
    }

    @Override
    public void setTimeOpenApi(String timeOpenApi) {
        this.timeOpenApi = timeOpenApi;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public String getKeyWord() {
        return keyWord;
    }

    /**
     * The setters store values as given and do not recompute signOpenApi.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
