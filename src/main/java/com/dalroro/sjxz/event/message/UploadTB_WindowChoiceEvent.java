package com.dalroro.sjxz.event.message;

/**
 * Carries the choice made in an upload/window dialog (or the text a screen passes on) as a String.
 */
public class UploadTB_WindowChoiceEvent {
    private String message;

    public UploadTB_WindowChoiceEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
