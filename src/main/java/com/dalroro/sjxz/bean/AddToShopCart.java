package com.dalroro.sjxz.bean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.SkuSize;

import java.util.ArrayList;

/**
 * The sizes chosen for one colour in the attribute popup; each SkuSize carries its quantity.
 */
public class AddToShopCart {
    private ArrayList<SkuSize> skuSizes;
    private String colorName;

    public AddToShopCart(ArrayList<SkuSize> skuSizes, String colorName) {
        this.skuSizes = skuSizes;
        this.colorName = colorName;
    }

    public ArrayList<SkuSize> getSkuSizes() {
        return skuSizes;
    }
}
