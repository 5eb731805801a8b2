package com.dalroro.sjxz.event.message;

/**
 * Tells the share page whether to show itself again on return from the preview.
 */
public class ShareBackShowEvent {
    private boolean show;

    public ShareBackShowEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
