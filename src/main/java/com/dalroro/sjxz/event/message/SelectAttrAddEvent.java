package com.dalroro.sjxz.event.message;

/**
 * Carries a String from the attribute popup or the pay-password dialog to its subscribers.
 */
public class SelectAttrAddEvent {
    private String message;

    public SelectAttrAddEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
