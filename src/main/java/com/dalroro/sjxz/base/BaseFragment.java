package com.dalroro.sjxz.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.utils.TokenFailUtils;

/**
 * Base of the app's fragments: inflates getLayout() into v, binds the views with ButterKnife and
 * runs initView() once the view exists. The statistic hooks run on resume and pause.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The root view inflated from getLayout().
     */
    protected View v;

    private Unbinder unbinder;

    /**
     * 布局文件
     */
    public abstract int getLayout();

    /**
     * 初始化控件, called each time the view is created, after the views are bound.
     */
    public abstract void initView();

    /**
     * 页面统计开始
     */
    public abstract void uApp_EventStatisticStart();

    /**
     * 页面统计结束
     */
    public abstract void uApp_EventStatisticEnd();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(getLayout(), container, false);
        // A recreated view is bound again; the earlier binding is released first.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        uApp_EventStatisticStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        uApp_EventStatisticEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 获取token
     * Returns the stored login token, or null when nobody is logged in. With needLogin true a
     * missing token also opens the login screen.
     */
    public String isNeedToken(Activity activity, boolean needLogin) {
        String token = UserInfoHelper.getToken(activity);
        if (token == null && needLogin && activity != null) {
            TokenFailUtils.gotoLogin(activity);
        }
        return token;
    }
}
