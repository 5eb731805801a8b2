package com.dalroro.sjxz.event.message;

/**
 * Carries the list layout type (grid or horizontal) the screening page switched to.
 */
public class RecyclerviewType {
    private int currentType;

    public RecyclerviewType(int currentType) {
        this.currentType = currentType;
    }

    public int getCurrentType() {
        return currentType;
    }
}
