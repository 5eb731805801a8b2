/*
 * Implements the login contract by constructing a LoginRequest from the login name, password and
 * login type. The request object is not stored or handed to anything else, and the method never
 * calls the callback.
 */
package com.dalroro.sjxz.mvp_pattern.model.impl;

import com.dalroro.sjxz.mvp_pattern.IBaseNetResult;
import com.dalroro.sjxz.mvp_pattern.model.biz.IUserBiz;
import com.dalroro.sjxz.retrofit_netbean.requestbean.LoginRequest;

import java.io.UnsupportedEncodingException;

public class UserBiz implements IUserBiz
{
    @Override
    public void login(final String loginName, String password, int loginType, IBaseNetResult callBack) throws UnsupportedEncodingException
    {
        new LoginRequest(loginName, password, loginType);
    }
}
