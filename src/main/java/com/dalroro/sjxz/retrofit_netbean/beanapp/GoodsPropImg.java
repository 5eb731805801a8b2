package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One property picture of a goods to upload to Taobao: the property key and the picture URL.
 */
public class GoodsPropImg {
    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
