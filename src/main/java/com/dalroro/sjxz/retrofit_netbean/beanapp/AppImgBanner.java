package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One picture advert (start page, home banner). href is the page a tap opens.
 */
public class AppImgBanner {
    private String imgsrc;
    private String href;
    private String text;

    public String getImgsrc() {
        return imgsrc;
    }

    public String getHref() {
        return href;
    }

    public String getText() {
        return text;
    }
}
