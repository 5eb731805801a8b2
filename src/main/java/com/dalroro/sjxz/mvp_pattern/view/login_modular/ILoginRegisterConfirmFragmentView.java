package com.dalroro.sjxz.mvp_pattern.view.login_modular;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;

/**
 * The second step of registration (the password twice), which logs the new user in.
 */
public interface ILoginRegisterConfirmFragmentView
{
    String getPassword();

    String getPasswordConfirm();

    void showRemind(String s);

    String getPhoneNum();

    String getMsgCode();

    void saveUserInfo(AppUser user);

    String getInviteCode();
}
