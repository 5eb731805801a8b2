/*
 * Message carrying one CollectedAddr for order confirmation. The address reference is stored and
 * returned as given.
 */
package com.dalroro.sjxz.event.message;

import com.dalroro.sjxz.retrofit_netbean.beanapp.CollectedAddr;

public class ConfirmOrdersAddressEvent {
    private CollectedAddr collectedAddr;

    public ConfirmOrdersAddressEvent(CollectedAddr collectedAddr) {
        this.collectedAddr = collectedAddr;
    }

    public CollectedAddr getCollectedAddr() {
        return collectedAddr;
    }

    public void setCollectedAddr(CollectedAddr collectedAddr) {
        this.collectedAddr = collectedAddr;
    }
}
