/*
 * Holds one colour and size line of the cart, the innermost level below GoodsCartGroup. It is
 * filled only by deserialization.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One child order (colour and size) in the cart.
 */
public class CartChildOrder {
    private long childOrderId;
    /**
     * Price and weight are doubles, so sums are binary floating point: 0.1 added three times gives
     * 0.30000000000000004.
     */
    private double price;
    private String color;
    private String size;
    private int num;
    /**
     * A missing key leaves disabled false.
     */
    private boolean disabled;
    private double weight;

    public long getChildOrderId() {
        return childOrderId;
    }

    public double getPrice() {
        return price;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public int getNum() {
        return num;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public double getWeight() {
        return weight;
    }
}
