/*
 * Message carrying one string, refreshEvent, for refreshing the shopping cart. The class assigns
 * the string no meaning.
 */
package com.dalroro.sjxz.event.message;

public class ShopCartRefreshEvent {
    private String refreshEvent;

    public ShopCartRefreshEvent(String refreshEvent) {
        this.refreshEvent = refreshEvent;
    }

    public String getRefreshEvent() {
        return refreshEvent;
    }

    public void setRefreshEvent(String refreshEvent) {
        this.refreshEvent = refreshEvent;
    }
}
