package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.io.Serializable;

/**
 * One size of a colour of a goods, with its price and the quantity chosen.
 */
public class SkuSize implements Serializable {
    private String sizeName;
    private int num;
    private String price;
    private String color;

    public SkuSize(String sizeName, int num, String price, String color) {
        this.sizeName = sizeName;
        this.num = num;
        this.price = price;
        this.color = color;
    }

    public String getSizeName() {
        return sizeName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public String getColor() {
        return color;
    }
}
