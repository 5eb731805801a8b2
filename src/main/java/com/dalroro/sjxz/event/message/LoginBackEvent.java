/*
 * Message carrying a single flag, isLoginBack, set at construction and changeable through its
 * setter.
 */
package com.dalroro.sjxz.event.message;

public class LoginBackEvent {
    private boolean isLoginBack;

    public LoginBackEvent(boolean isLoginBack) {
        this.isLoginBack = isLoginBack;
    }

    public boolean isLoginBack() {
        return isLoginBack;
    }

    public void setLoginBack(boolean loginBack) {
        isLoginBack = loginBack;
    }
}
