/*
 * Declares what the personal page exposes to its presenter. The presenter can read and set a
 * login-jump flag, read the user token, push order counts, nickname and head image, and get two
 * views to change directly (an invites TextView and a ConstraintLayout). Through the
 * implementation it also shows settings from a switch response and opens the login or Taobao-order
 * screens.
 */
package com.dalroro.sjxz.mvp_pattern.view.main;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.dalroro.sjxz.retrofit_netbean.responsebean.PersonCenterSwitchResponse;

/**
 * The personal page as MySelfPagePresenter sees it.
 */
public interface IMySelfPageView
{
    boolean isNeedToJumpLogin();

    void setIsNeedJumpToLogin(boolean isReadyToLogin);

    void isNetSuccess(boolean header);

    /**
     * Four counts, each a long; the last one is the Taobao order count.
     */
    void setOrderNum(long pendingPay, long delivered, long refunding, long taoBaoOrderNum);

    TextView getllMyselfpagerInvites();

    void isShowMyselfAward(int isMyAward);

    ConstraintLayout getMyself();

    void jumpToTbOrder(int state);

    void showMySelfSetting(PersonCenterSwitchResponse personCenterSwitchResponse);

    String getUserToken();

    void setLoginstyle(String str, boolean login);

    void jumpToLogin(Bundle bundle);

    void setNickName(String name);

    void setHeadImg(String uri);
}
