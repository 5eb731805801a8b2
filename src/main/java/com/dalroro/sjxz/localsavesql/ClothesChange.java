/*
 * Stored record of one id with a refresh flag, read and written by ClothesChangeHelper; the
 * no-argument constructor leaves id at 0 and isRefresh false.
 */
package com.dalroro.sjxz.localsavesql;

public class ClothesChange {
    private long id;

    private boolean isRefresh;

    public ClothesChange(long id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public ClothesChange() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
