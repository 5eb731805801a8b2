/*
 * Holds one site entry, filled only by deserialization. A missing hasSex reads as 0, and missing
 * texts read as null.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One site (city) of the app.
 */
public class AppSite {
    private String webSite;
    private String siteName;
    private int hasSex;

    public String getWebSite() {
        return webSite;
    }

    public String getSiteName() {
        return siteName;
    }

    public int getHasSex() {
        return hasSex;
    }
}
