package com.dalroro.sjxz.mvp_pattern.view.login_modular;

import android.os.Bundle;

/**
 * The first step of the forgotten-password page (phone number and short message code).
 */
public interface ILoginForgetPasswordFragmentView
{
    void showRemind(String message);

    String getPhoneNum();

    String getShortMsg();

    void startTimeCount();

    void jumpToConfirmPage(Bundle bundle);

    void setButtonUnClickable();
}
