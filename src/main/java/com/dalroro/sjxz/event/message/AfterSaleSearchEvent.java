/*
 * Message carrying one flag, isHave, for an after-sale search result.
 */
package com.dalroro.sjxz.event.message;

public class AfterSaleSearchEvent {
    private boolean isHave;

    public AfterSaleSearchEvent(boolean isHave) {
        this.isHave = isHave;
    }

    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }
}
