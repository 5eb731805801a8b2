/*
 * Message wrapping a LoginBackResult. That result holds both the cancelled and the succeeded flag,
 * so receivers read either one from here.
 */
package com.dalroro.sjxz.event.message;

import com.dalroro.sjxz.event.bean.LoginBackResult;

public class LoginCancleEvent {
    private LoginBackResult loginBackResult;

    public LoginCancleEvent(LoginBackResult loginBackResult) {
        this.loginBackResult = loginBackResult;
    }

    public LoginBackResult getLoginBackResult() {
        return loginBackResult;
    }

    public void setLoginBackResult(LoginBackResult loginBackResult) {
        this.loginBackResult = loginBackResult;
    }
}
