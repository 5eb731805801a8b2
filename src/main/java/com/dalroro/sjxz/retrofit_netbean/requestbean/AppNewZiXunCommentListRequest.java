/*
 * Builds the signed parameters for one page of an article's comments. articleId, page and pageSize
 * are primitives and are always signed. The token is added only when it is non-null. A single
 * millisecond timestamp is stored and signed twice. setSignMap turns the sorted map into a string,
 * a fixed suffix is appended, and MD5util.md5Password gives signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/***
 *  功能介绍: 资讯详情评论列表 <br>
 */

public class AppNewZiXunCommentListRequest extends RequestBean {

    /**
     * 参数名        数据类型           数据格式     备注
     * articleId     Long          2            文章id
     * page          Int          1            页码
     * pageSize      Int          10            每页记录数
     * token     否   String          用户token
     */
    private long articleId;
    /**
     * page and pageSize are signed as given, so a page of 0 is signed as "0".
     */
    private int page;
    private int pageSize;
    private String token;
    private  String signOpenApi;
    private String timeOpenApi;

    /**
     * With a token, the key order is _articleId, _page, _pageSize, _signOpenApi, _timeOpenApi,
     * _token, request_json_str_. The shorter "_page" comes before "_pageSize".
     */
    public AppNewZiXunCommentListRequest(long articleId, int page, int pageSize,String token){
        this.articleId =articleId;
        this.page =page;
        this.pageSize = pageSize;
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_",time);
        treeMap.put("_articleId",String.valueOf(this.articleId));
        treeMap.put("_page",String.valueOf(this.page));
        treeMap.put("_pageSize",String.valueOf(this.pageSize));
        // A null token leaves the field null and omits _token, so the request is signed without
        // it. An empty token is still added.
        if (token!=null){
            this.token=token;
            treeMap.put("_token",this.token);
        }

        // The signature key is present but empty in the signed string, since the signature is
        // computed afterwards.
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);

        // Only the entries above reach the hash. Fields set later through setters are not covered.
        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";
        this.setSignOpenApi(MD5util.md5Password(json_str));
    }

    public String getToken() {
        return token;
    }

    /**
     * This setter does not recompute signOpenApi.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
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
