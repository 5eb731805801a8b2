package com.dalroro.sjxz.mvp_pattern.view.login_modular;

import android.os.Bundle;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;

/**
 * The password login page as its presenter sees it.
 */
public interface ILoginFragmentView
{
    String getUserName();

    String getUserPassword();

    void showLoading();

    void hideLoading();

    void showRemind(String message);

    void jumpToBindView(Bundle bundle);

    void saveUserInfo(AppUser user);
}
