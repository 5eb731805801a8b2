package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

/**
 * One goods category of a shop (its own or its Taobao shop) with its sub-categories.
 */
public class AppShopCat {
    private String scid;
    private String catName;
    private int itemNum;
    private List<AppShopCatSub> subCats;

    public String getScid() {
        return scid;
    }

    public String getCatName() {
        return catName;
    }

    public int getItemNum() {
        return itemNum;
    }

    public List<AppShopCatSub> getSubCats() {
        return subCats;
    }
}
