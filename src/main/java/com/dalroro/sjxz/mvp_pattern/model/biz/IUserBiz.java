/*
 * Business-layer contract for logging in with a login name, password and numeric login type, with
 * the outcome delivered through an IBaseNetResult callback.
 */
package com.dalroro.sjxz.mvp_pattern.model.biz;

import com.dalroro.sjxz.mvp_pattern.IBaseNetResult;

import java.io.UnsupportedEncodingException;

public interface IUserBiz
{
    void login(String loginName, String password, int loginType, IBaseNetResult callBack) throws UnsupportedEncodingException;
}
