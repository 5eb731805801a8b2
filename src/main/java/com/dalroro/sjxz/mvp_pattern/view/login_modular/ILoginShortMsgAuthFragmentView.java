/*
 * Screen callbacks for short-message login: the presenter reads the phone number and message text,
 * then saves user info, shows errors or reports success.
 */
package com.dalroro.sjxz.mvp_pattern.view.login_modular;

/**
 * The short-message login page.
 */
public interface ILoginShortMsgAuthFragmentView
{
    String getPhoneNum();

    String getShortMsg();

    void saveUserInfo(boolean imseller, String nick, String uToken);

    void showRemind(String errorMsg);

    void startTimeCount();

    void loginSuccess();
}
