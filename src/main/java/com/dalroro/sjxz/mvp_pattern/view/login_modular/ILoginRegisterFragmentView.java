package com.dalroro.sjxz.mvp_pattern.view.login_modular;

import android.os.Bundle;

/**
 * The first step of registration (phone number, short message code, invite code).
 */
public interface ILoginRegisterFragmentView
{
    void showRemind(String msg);

    String getPhoneNum();

    String getShortMsg();

    void startTimeCount();

    void jumpToConfirmPage(Bundle bundle);

    void setButtonUnClickable();

    String getInviteCode();

    void setInviteStatusShow();
}
