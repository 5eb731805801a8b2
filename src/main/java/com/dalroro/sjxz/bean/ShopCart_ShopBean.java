/*
 * Holds one shop row of the cart's check tree: its row position, a checked flag and its goods
 * rows, each of which carries its own child-order rows.
 */
package com.dalroro.sjxz.bean;

import java.util.ArrayList;

/**
 * A shop row of the cart's check tree with its goods rows.
 */
public class ShopCart_ShopBean {
    private int position;
    /**
     * Boxed, so it stays null until setCheck is called.
     */
    private Boolean check;
    private ArrayList<ShopCart_GoodsBean> goodsBean;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public ArrayList<ShopCart_GoodsBean> getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(ArrayList<ShopCart_GoodsBean> goodsBean) {
        this.goodsBean = goodsBean;
    }
}
