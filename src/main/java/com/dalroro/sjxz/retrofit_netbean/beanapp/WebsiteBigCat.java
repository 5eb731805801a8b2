package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

/**
 * One big category of a site with its categories.
 */
public class WebsiteBigCat {
    private String catName;
    private List<WebsiteCat> cat;

    public String getCatName() {
        return catName;
    }

    public List<WebsiteCat> getCat() {
        return cat;
    }
}
