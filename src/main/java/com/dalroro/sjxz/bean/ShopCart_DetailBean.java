package com.dalroro.sjxz.bean;

/**
 * A child-order row of the cart's check tree: its row position and checked state.
 */
public class ShopCart_DetailBean {
    private int position;
    private Boolean check;

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return Boolean.TRUE.equals(check);
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }
}
