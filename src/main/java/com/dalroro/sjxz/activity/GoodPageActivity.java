/*
 * Hosts a GoodsPageFragment inside good_page_fl. initView builds the fragment with IS_BACK set to
 * true and adds it in a single transaction using the open transition. The layout returned by
 * getLayout must contain good_page_fl for the add to find its container.
 */
package com.dalroro.sjxz.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.fragment.main.GoodsPageFragment;

public class GoodPageActivity extends BaseActivity {
    @BindView(R.id.good_page_fl)
    FrameLayout goodPageFl;

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.transparent);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_BACK",true);
        GoodsPageFragment instance = GoodsPageFragment.getInstance(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(R.id.good_page_fl,instance);
        // commit schedules the add rather than running it at once, so the fragment appears after
        // initView returns.
        transaction.commit();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_good_page;
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
