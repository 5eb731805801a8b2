/*
 * Builds the signed parameters for posting a comment on an article. The constructor stores the
 * token and article ID, and stores context after strTo16. It adds commentsId only when one is
 * given. One millisecond timestamp is stored and signed under two keys. The sorted map is passed
 * to setSignMap, a fixed suffix is appended, and MD5util.md5Password produces signOpenApi.
 */
package com.dalroro.sjxz.retrofit_netbean.requestbean;

import com.dalroro.sjxz.retrofit_netbean.MD5util;
import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;

import java.util.TreeMap;

/***
 *  功能介绍: 资讯详情添加评论 <br>
 */

public class AppNewZiXunAddCommentRequest extends RequestBean {

    /**
     * 参数名       数据类型 数据格式 备注
     * token String 线上infoEnc,线下mabyById 用户id
     * commentsId Long 1(选传) 回复评论id（可以不传，传了就是二级评论）
     * articleId Long 2 文章id
     * context String 测试评论 评论内容
     */

    private String token;
    private Long commentsId;
    private Long articleId;
    private String context;

    private String signOpenApi;
    private String timeOpenApi;
    /**
     * Sorted key order with a commentsId is _articleId, _commentsId, _context, _signOpenApi,
     * _timeOpenApi, _token, request_json_str_.
     */
    public AppNewZiXunAddCommentRequest(String token, Long commentsId, Long articleId, String context){
        this.token =token;
        this.articleId = articleId;
        // The field keeps the strTo16 result, so getContext returns the converted text and not the
        // caller's original.
        this.context =strTo16(context);
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("request_json_str_",time);
        treeMap.put("_token",this.token);
        // A null commentsId leaves the field null and adds no key, so the signed string simply
        // lacks _commentsId.
        if (commentsId!=null){
            this.commentsId=commentsId;
            treeMap.put("_commentsId",String.valueOf(this.commentsId));
        }
        // articleId is a Long, so a null goes in as the text "null" through
        // String.valueOf(Object).
        treeMap.put("_articleId",String.valueOf(this.articleId));
        treeMap.put("_context",this.context);
        // The signature key is signed with an empty value, since the real signature is set only
        // after setSignMap and the suffix.
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", time);

        String json_str = setSignMap(treeMap);
        json_str += "SIGN_SALT_PLACEHOLDER";
        this.setSignOpenApi(MD5util.md5Password(json_str));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getCommentsId() {
        return commentsId;
    }

    public void setCommentsId(Long commentsId) {
        this.commentsId = commentsId;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public String getContext() {
        return context;
    }

    /**
     * The setters change fields only. The signature is not recomputed, so it keeps matching the
     * values given to the constructor.
     */
    public void setContext(String context) {
        this.context = context;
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
