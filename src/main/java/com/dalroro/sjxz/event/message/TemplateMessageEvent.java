/*
 * Message carrying one AppTbTemplate as its payload. The reference is stored and returned as
 * given.
 */
package com.dalroro.sjxz.event.message;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppTbTemplate;

public class TemplateMessageEvent {
    private AppTbTemplate message;

    public TemplateMessageEvent(AppTbTemplate message) {
        this.message = message;
    }

    public AppTbTemplate getMessage() {
        return message;
    }

    public void setMessage(AppTbTemplate message) {
        this.message = message;
    }
}
