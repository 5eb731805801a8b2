/*
 * Records how a login ended as two independent flags, cancelled and succeeded. It is the payload
 * of LoginCancleEvent, and nothing stops both flags from being set.
 */
package com.dalroro.sjxz.event.bean;

public class LoginBackResult {
    private boolean isLoginCancle;
    private boolean isLoginSuccess;

    public LoginBackResult(boolean isLoginCancle, boolean isLoginSuccess) {
        this.isLoginCancle = isLoginCancle;
        this.isLoginSuccess = isLoginSuccess;
    }

    public boolean isLoginCancle() {
        return isLoginCancle;
    }

    public void setLoginCancle(boolean loginCancle) {
        isLoginCancle = loginCancle;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
    }
}
