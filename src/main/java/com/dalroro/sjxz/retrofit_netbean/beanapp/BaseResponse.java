package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.io.Serializable;

/**
 * Common part of every answer of the backend: whether the call succeeded and, if not, why. Screens
 * check isSuccess() first and read getException().getErrMsg() on failure; an expired login is
 * recognised by comparing that text with R.string.loginexpired.
 */
public class BaseResponse implements Serializable {
    private boolean success;
    private AppException exception;

    public boolean isSuccess() {
        return success;
    }

    public AppException getException() {
        return exception;
    }
}
