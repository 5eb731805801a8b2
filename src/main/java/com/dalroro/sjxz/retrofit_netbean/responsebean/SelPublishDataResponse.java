/*
 * Holds what a Taobao upload needs: a code to check, the Taobao user id, a template id, detail
 * text, and three image lists for main, detail and property images.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.GoodsPropImg;

import java.util.List;

/**
 * Answer of selPublishData: what uploading a goods to Taobao needs; code "3" asks for a new Taobao
 * login.
 */
public class SelPublishDataResponse extends BaseResponse {
    private String code;
    /**
     * A primitive long, so an unset user id reads as 0.
     */
    private long tbUserId;
    private String templateId;
    private String detail;
    private List<String> mainImgs;
    private List<String> detailImgs;
    /**
     * getPropImgs returns this held list itself, so a change made through it alters the reply
     * object.
     */
    private List<GoodsPropImg> propImgs;

    public String getCode() {
        return code;
    }

    public long getTbUserId() {
        return tbUserId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getMainImgs() {
        return mainImgs;
    }

    public List<String> getDetailImgs() {
        return detailImgs;
    }

    public List<GoodsPropImg> getPropImgs() {
        return propImgs;
    }
}
