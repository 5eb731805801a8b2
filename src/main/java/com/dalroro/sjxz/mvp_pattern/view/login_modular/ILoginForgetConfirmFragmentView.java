package com.dalroro.sjxz.mvp_pattern.view.login_modular;

/**
 * The second step of the forgotten-password page (the new password twice).
 */
public interface ILoginForgetConfirmFragmentView
{
    String getPassword();

    String getPasswordConfirm();

    void showRemind(String message);

    String getPhoneNum();

    String getMsgCode();

    void backToLast();
}
