/*
 * Holds one goods line of the order being confirmed, filled only by deserialization.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One goods line of the order being confirmed.
 */
public class ViewOrder {
    private String title;
    private String imgSrc;
    private String color;
    private String size;
    /**
     * price is a double and num an int. A line total computed from them uses floating point, so
     * price 0.1 times num 3 gives 0.30000000000000004.
     */
    private double price;
    private int num;

    public String getTitle() {
        return title;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public double getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }
}
