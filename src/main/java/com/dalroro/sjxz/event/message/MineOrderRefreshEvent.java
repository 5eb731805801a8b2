/*
 * Message carrying one string, controlevent, for refreshing order lists. The class itself gives
 * the string no meaning.
 */
package com.dalroro.sjxz.event.message;

public class MineOrderRefreshEvent {
    private String controlevent;

    public MineOrderRefreshEvent(String controlevent) {
        this.controlevent = controlevent;
    }

    public String getControlevent() {
        return controlevent;
    }

    public void setControlevent(String controlevent) {
        this.controlevent = controlevent;
    }
}
