package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

/**
 * One after-sale case of a child order. type and state give the kind of case and where it stands;
 * afterSaling holds the steps in progress.
 */
public class AppAfterSale {
    private long refundId;
    private int type;
    private int state;
    private int afterSaleNum;
    private List<AfterSaling> afterSaling;

    public long getRefundId() {
        return refundId;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getAfterSaleNum() {
        return afterSaleNum;
    }

    public List<AfterSaling> getAfterSaling() {
        return afterSaling;
    }

    public static class AfterSaling {
        private int type;
        private int opeAfterSaleNum;

        public int getType() {
            return type;
        }

        public int getOpeAfterSaleNum() {
            return opeAfterSaleNum;
        }
    }
}
