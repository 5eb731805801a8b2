package com.dalroro.sjxz.bean;

import java.util.ArrayList;

/**
 * A goods row of the cart's check tree with its child-order rows.
 */
public class ShopCart_GoodsBean {
    private int position;
    private Boolean check;
    private ArrayList<ShopCart_DetailBean> detailBean;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public ArrayList<ShopCart_DetailBean> getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(ArrayList<ShopCart_DetailBean> detailBean) {
        this.detailBean = detailBean;
    }

    /**
     * True when every child order of this goods is checked; a goods without child orders answers
     * its own checked state.
     */
    public boolean isAllCheck() {
        if (detailBean == null || detailBean.isEmpty()) {
            return Boolean.TRUE.equals(check);
        }
        for (ShopCart_DetailBean bean : detailBean) {
            if (!bean.isCheck()) {
                return false;
            }
        }
        return true;
    }
}
