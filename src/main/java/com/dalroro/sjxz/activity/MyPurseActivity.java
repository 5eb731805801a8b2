/*
 * Wallet screen with a title bar and three entries: binding settings, balance and earnings.
 * Binding settings opens AlipayListInfoActivity. Balance and earnings both open
 * MyPurseInfoActivity and differ only in the account_type extra they pass, 1 for balance and 2 for
 * earnings.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的钱包 余额 收益
 */

public class MyPurseActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;

    @Override
    public void uApp_EventStatisticStart() {
    }

    @Override
    public void uApp_EventStatisticEnd() {
    }

    @Override
    public boolean isNeedTouchListen() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_purse;
    }

    @Override
    public void initView() {
        // Sets the status bar and the title bar, showing only the left image and the wallet title.
        setWindowStatusBarColor(R.color.white);
        titleNavView.link(this);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        titleNavView.setCenterTextView(R.string.myself_mypurse_title);
    }

    /**
     * Taps arrive through the binding's debounced listeners; an id not listed in the switch falls
     * through and does nothing.
     */
    @OnClick({R.id.bind_setting_tv, R.id.moneyInfo_tv, R.id.redPacketInfo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_setting_tv://绑定设置
                startActivity(new Intent(MyPurseActivity.this,AlipayListInfoActivity.class));
                break;
            case R.id.moneyInfo_tv://我的余额
                Intent intent=new Intent(MyPurseActivity.this,MyPurseInfoActivity.class);
                // account_type 1 is what separates the balance screen from the earnings screen
                // below, which passes 2 to the same activity.
                intent.putExtra("account_type",1);
                startActivity(intent);
                break;
            case R.id.redPacketInfo_tv://我的收益
                Intent intent1=new Intent(MyPurseActivity.this,MyPurseInfoActivity.class);
                intent1.putExtra("account_type",2);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
