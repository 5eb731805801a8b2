package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbTemplate;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of updateTbTemplate: the freight templates fetched anew from Taobao; code "3" asks for a
 * new Taobao login.
 */
public class UpdateTbTemplateResponse extends BaseResponse {
    private String code;
    private List<AppTbTemplate> templates;

    public String getCode() {
        return code;
    }

    public List<AppTbTemplate> getTemplates() {
        return templates;
    }
}
