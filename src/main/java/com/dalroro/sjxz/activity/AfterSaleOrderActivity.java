/*
 * Shows the after-sale order list by placing a MineOrderFragment, given order type 2 and state 0,
 * in the root layout under a title bar whose right image opens SearchOrderActivity. The activity
 * registers with the default EventBus in initView and unregisters in onDestroy. While registered,
 * each AfterSaleSearchEvent, handled on the main thread, shows or hides that search image
 * according to event.isHave(). The back key is consumed and finishes the activity.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.ClickCallback;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.event.message.AfterSaleSearchEvent;
import com.dalroro.sjxz.fragment.myorder.MineOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后订单
 */
public class AfterSaleOrderActivity extends BaseActivity {
    @BindView(R.id.rl_aftersaleorder_root)
    RelativeLayout rl_aftersaleorder_root;

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;

    @Override
    public int getLayout() {
        return R.layout.activity_aftersaleorder;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void initView() {
        // The isRegistered guard keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setWindowStatusBarColor(R.color.white);
        initTab();
        // The fragment gets its mode from these two int arguments; replace swaps out whatever
        // already sits in the root layout.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("mineordertype", 2);
        bundle.putInt("mineorderstate", 0);
        beginTransaction.replace(R.id.rl_aftersaleorder_root, MineOrderFragment.getInstance(bundle));
        // Because onKeyDown consumes the back key and finishes the activity, the back key never
        // pops this entry.
        beginTransaction.addToBackStack("null");
        // This commit goes through even after state has been saved, but the change can be lost on
        // restore.
        beginTransaction.commitAllowingStateLoss();
    }

    private void initTab() {
        titleNavView.link(this);
        titleNavView.setCenterTextView(getString(R.string.aftersaleorder));
        // 0 equals View.VISIBLE, so the search image shows until an AfterSaleSearchEvent hides it.
        titleNavView.setShowRightImageView(0);
        titleNavView.setClickCallback(new ClickCallback() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightImgClick() {
                startActivity(new Intent(AfterSaleOrderActivity.this, SearchOrderActivity.class));
            }
        });
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //按返回键
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AfterSaleSearchEvent event) {
        // isHave() true keeps the search image visible; false removes it from the layout with
        // GONE.
        if (null != event) {
            if (event.isHave()) {
                titleNavView.setShowRightImageView(0);
            } else {
                titleNavView.setShowRightImageView(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
