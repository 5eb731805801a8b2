package com.dalroro.sjxz.bean;

/**
 * One row of the market's floor list: a floor title (isFloor true) or a shop on that floor.
 * position is the row's index in the flattened list.
 */
public class Item {
    private int position;
    private boolean isFloor;
    private String name;
    private String floorName;
    private long shopId;
    private int isNew;

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFloor() {
        return isFloor;
    }

    public void setFloor(boolean floor) {
        isFloor = floor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
