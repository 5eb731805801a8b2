/*
 * Message carrying a single flag, isUploadRefresh, set at construction and changeable through its
 * setter.
 */
package com.dalroro.sjxz.event.message;

public class UploadRefreshModeEvent {
    private boolean isUploadRefresh;

    public UploadRefreshModeEvent(boolean isUploadRefresh) {
        this.isUploadRefresh = isUploadRefresh;
    }

    public boolean isUploadRefresh() {
        return isUploadRefresh;
    }

    public void setUploadRefresh(boolean uploadRefresh) {
        isUploadRefresh = uploadRefresh;
    }
}
