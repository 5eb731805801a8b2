/*
 * Message carrying one string, shortMsg, for a short-message authentication step.
 */
package com.dalroro.sjxz.event.message;

public class AuthShortMsgEvent {
    private String shortMsg;

    public AuthShortMsgEvent(String shortMsg) {
        this.shortMsg = shortMsg;
    }

    public String getShortMsg() {
        return shortMsg;
    }

    public void setShortMsg(String shortMsg) {
        this.shortMsg = shortMsg;
    }
}
