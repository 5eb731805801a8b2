package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One freight template of the user's Taobao shop.
 */
public class AppTbTemplate {
    private String templateId;
    private String name;

    public String getTemplateId() {
        return templateId;
    }

    public String getName() {
        return name;
    }
}
