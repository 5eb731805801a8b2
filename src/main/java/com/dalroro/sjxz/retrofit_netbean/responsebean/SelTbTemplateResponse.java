package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbTemplate;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of selTbTemplate: the freight templates of the Taobao shop; code "3" asks for a new
 * Taobao login.
 */
public class SelTbTemplateResponse extends BaseResponse {
    private String code;
    private List<AppTbTemplate> templates;

    public String getCode() {
        return code;
    }

    public List<AppTbTemplate> getTemplates() {
        return templates;
    }
}
