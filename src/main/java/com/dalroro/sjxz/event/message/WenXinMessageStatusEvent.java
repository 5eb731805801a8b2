package com.dalroro.sjxz.event.message;

/**
 * Carries the result status of a share (success, cancel, error, no client ...) as an int.
 */
public class WenXinMessageStatusEvent {
    private int status;

    public WenXinMessageStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
