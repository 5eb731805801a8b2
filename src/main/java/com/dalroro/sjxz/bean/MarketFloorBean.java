package com.dalroro.sjxz.bean;

/**
 * One row of a market's floor list: a floor header (isFloor true, title) or a store on that floor
 * (store id, stall number, new-store flag). position counts the stores before it.
 */
public class MarketFloorBean {
    private String title;
    private long storeId;
    private String num;
    private int isNew;
    private boolean isFloor;
    private int position;

    public MarketFloorBean(String title, boolean isFloor, int position) {
        this.title = title;
        this.isFloor = isFloor;
        this.position = position;
    }

    public MarketFloorBean(long storeId, String num, int isNew, boolean isFloor, int position) {
        this.storeId = storeId;
        this.num = num;
        this.isNew = isNew;
        this.isFloor = isFloor;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public int getIsNew() {
        return isNew;
    }

    public boolean isFloor() {
        return isFloor;
    }
}
