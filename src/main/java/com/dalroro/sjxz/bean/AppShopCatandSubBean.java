package com.dalroro.sjxz.bean;

/**
 * One row of the flattened shop-category list: a category (isCat true) or one of its
 * subcategories (isCat false), with the seller category id scid and the name.
 */
public class AppShopCatandSubBean {
    private String scid;
    private String catName;
    private boolean isCat;

    public AppShopCatandSubBean(String scid, String catName, boolean isCat) {
        this.scid = scid;
        this.catName = catName;
        this.isCat = isCat;
    }

    public String getScid() {
        return scid;
    }

    public String getCatName() {
        return catName;
    }

    public boolean isCat() {
        return isCat;
    }
}
