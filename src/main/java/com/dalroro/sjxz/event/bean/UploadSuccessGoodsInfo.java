package com.dalroro.sjxz.event.bean;

import java.io.Serializable;

/**
 * What the upload-success page shows of the goods just uploaded: sale price, picture URL, title
 * and wholesale (cost) price. Passed in a Bundle, hence Serializable.
 */
public class UploadSuccessGoodsInfo implements Serializable {
    private String price;
    private String headImg;
    private String describe;
    private String costPrice;

    public UploadSuccessGoodsInfo(String price, String headImg, String describe, String costPrice) {
        this.price = price;
        this.headImg = headImg;
        this.describe = describe;
        this.costPrice = costPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCostPrice() {
        return costPrice;
    }
}
