/*
 * Message carrying a single flag, isRefresh, set at construction and changeable later.
 */
package com.dalroro.sjxz.event.message;

public class TbOrderRefreshEvent {
    private boolean isRefresh ;

    public TbOrderRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
