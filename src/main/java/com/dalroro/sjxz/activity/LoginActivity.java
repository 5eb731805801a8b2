/*
 * Hosts the login and registration pages as a stack of fragments in fl_contain_login, under a
 * title bar with a back button. Two lists record the stack: mFragmentTypeList holds an integer
 * type per page (1 is login, 2 register, 8 the page opened for the "taobaoauth" extra;
 * changeLoginTitle gives the other titles) and mFragmentList holds the fragments.
 * jumpToShortMsgFragment pushes a page and removeTaskFragment pops one. The intent extras decide
 * what happens on leaving: whether an error message shows at start, whether the main activity is
 * sent home, and whether the type-8 page leaves the activity directly. Leaving posts a login-back
 * or order-refresh event unless the caller passes true for backToPublish.
 */
package com.dalroro.sjxz.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.ProgressBarPopupWindow;
import com.dalroro.sjxz.event.bean.LoginBackResult;
import com.dalroro.sjxz.event.message.ExpressNumEvent;
import com.dalroro.sjxz.event.message.LoginBackEvent;
import com.dalroro.sjxz.event.message.LoginCancleEvent;
import com.dalroro.sjxz.event.message.MineOrderRefreshEvent;
import com.dalroro.sjxz.fragment.login_modular.LoadingTaoBaoLoginFragment;
import com.dalroro.sjxz.fragment.login_modular.LoginFragment;
import com.dalroro.sjxz.fragment.login_modular.LoginRegisterFragment;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyNetWorkUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 用户登录和注册功能主界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_register_login)
    TextView tv_register_login;
    @BindView(R.id.im_backtolast)
    ImageView im_backtolast;
    @BindView(R.id.tv_login_title)
    TextView tv_login_title;
    private ProgressBarPopupWindow mPopupWindow;
    //用来记录fragment顺序，便于跳转
    private final ArrayList<Integer> mFragmentTypeList = new ArrayList<>();
    //用来记录fragment顺序，便于跳转
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Intent extras; whether this is null decides which event removeTaskFragment posts when
     * leaving.
     */
    private Bundle bundle;
    //判断是否从主页跳来登录，返回时跳转到主界面
    private String isBackToMain = null;
    //判断是否是淘宝认证过期跳转
    private String isLicenseExpire = null;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isNeedTouchListen() {
        return true;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        mPopupWindow = new ProgressBarPopupWindow(this);
        // The login page is added as type 1 and becomes mCurrentFragment, so it sits at the bottom
        // of the page stack.
        FragmentTransaction loginTransaction = getSupportFragmentManager().beginTransaction();
        LoginFragment loginFragment = LoginFragment.getInstance(null);
        loginTransaction.add(R.id.fl_contain_login, loginFragment);
        mFragmentTypeList.add(1);
        mCurrentFragment = loginFragment;
        mFragmentList.add(loginFragment);
        loginTransaction.addToBackStack(null);
        loginTransaction.commitAllowingStateLoss();
        initClick();
        // Extras are read only after the login page is in place, so a type-8 page opened below
        // stacks on top of it.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("logintimeout") != null) {
                CommonRemindShowUtil.ShowCommonRemind(bundle.getString("logintimeout"), getSupportFragmentManager(), 1, null);
            }
            if (bundle.getString("backtomain") != null) {
                isBackToMain = bundle.getString("backtomain");
            }
            LogUtils.e("拿到跳转数据" + bundle.getString("backtomain"));
            // A "taobaoauth" extra pushes the type-8 page at once and sets isLicenseExpire, so
            // back from that page leaves the activity instead of returning to login.
            if (bundle.getString("taobaoauth") != null) {
                isLicenseExpire = bundle.getString("taobaoauth");
                LoadingTaoBaoLoginFragment loadingTaoBaoLoginFragment = new LoadingTaoBaoLoginFragment();
                jumpToShortMsgFragment(loadingTaoBaoLoginFragment, 8, null);
            }
        }
    }

    public void setBackIconResouce(boolean isGood) {
        if (isGood) {
            im_backtolast.setImageResource(R.mipmap.good_7);
        } else {
            im_backtolast.setImageResource(R.mipmap.home_7_3);
        }
    }

    private void initClick() {
        tv_register_login.setOnClickListener(this);
        im_backtolast.setOnClickListener(this);
    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_login:
                LoginRegisterFragment loginRegisterFragment = LoginRegisterFragment.getInstance(null);
                jumpToShortMsgFragment(loginRegisterFragment, 2, null);
                break;
            case R.id.im_backtolast:
                // The toolbar back button pops like the back key, but without the two events that
                // onKeyDown posts.
                removeTaskFragment(false);
                break;
            default:
                break;
        }
    }

    /**
     * 返回上一个Fragment
     */
    public void removeTaskFragment(boolean backToPublish) {
        // There are three cases. With more than one page and type 8 on top while isLicenseExpire
        // is set, it leaves the activity. With more than one page otherwise, it pops one page. A
        // lone login page leaves the activity. Passing true for backToPublish suppresses the
        // events posted on leaving.
        if (mCurrentFragment != null) {
            if (mFragmentTypeList.size() > 1) {
                if (isLicenseExpire != null && mFragmentTypeList.get(mFragmentTypeList.size() - 1) == 8) {
                    LogUtils.e("淘宝登陆返回");
                    if (!backToPublish) {
                        if (bundle != null) {
                            // With extras present an order-refresh event is posted, without them a
                            // login-back event.
                            EventBus.getDefault().post(new MineOrderRefreshEvent("test"));
                        } else {
                            EventBus.getDefault().post(new LoginBackEvent(true));
                        }
                    }
                    finish();
                } else {
                    // Hides the current page, shows the one below and titles the bar from the new
                    // top type. For example, types [1, 2] on back become [1], the title reads
                    // login and the register link shows again.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    if (!mCurrentFragment.isHidden()) {
                        transaction.hide(mCurrentFragment);
                    }
                    mFragmentList.remove(mFragmentList.size() - 1);
                    mCurrentFragment = mFragmentList.get(mFragmentList.size() - 1);
                    transaction.show(mCurrentFragment);
                    mFragmentTypeList.remove(mFragmentTypeList.size() - 1);
                    // The fragment manager's back stack is popped along with the two lists.
                    getSupportFragmentManager().popBackStack();
                    changeLoginTitle(mFragmentTypeList.get(mFragmentTypeList.size() - 1));
                    transaction.commitAllowingStateLoss();
                }
            } else if (mFragmentTypeList.size() == 1) {
                // Only a lone login page (type 1) leaves; a lone page of any other type does
                // nothing.
                if (mFragmentTypeList.get(0) == 1) {
                    LogUtils.e("登陆返回");
                    if (!backToPublish) {
                        if (bundle != null) {
                            EventBus.getDefault().post(new MineOrderRefreshEvent("test"));
                        } else {
                            EventBus.getDefault().post(new LoginBackEvent(true));
                        }
                    }
                    mFragmentTypeList.remove(mFragmentTypeList.size() - 1);
                    getSupportFragmentManager().popBackStack();
                    // Result code -7 goes back to the caller before finishing.
                    setResult(-7);
                    finish();
                    // After finishing, and only when the backtomain extra was set, the main
                    // activity stored in the application under key 1 is told to jump home, if it
                    // is present.
                    if (isBackToMain != null) {
                        MyApplication myApplication = (MyApplication) LoginActivity.this.getApplication();
                        if (myApplication != null) {
                            MainActivity map = (MainActivity) myApplication.getMapActivity(1);
                            if (map != null) {
                                map.jumpToHome();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 跳转到对应的Fragment
     */
    public void jumpToShortMsgFragment(Fragment newFragment, int targetFragmentType, Bundle bundle) {
        // A type or fragment already in its list is not added again; the title follows the
        // requested type either way.
        jumpNewFragment(newFragment, R.id.fl_contain_login, bundle);
        if (!mFragmentTypeList.contains(targetFragmentType)) {
            mFragmentTypeList.add(targetFragmentType);
        }
        if (!mFragmentList.contains(newFragment)) {
            mFragmentList.add(newFragment);
        }
        changeLoginTitle(targetFragmentType);
    }

    /**
     * 改变标题栏文字和注册按钮显示
     */
    private void changeLoginTitle(int targetFragmentType) {
        // The register link shows only on the login page (type 1). Types 2 and 5 share the
        // register title, 6 and 7 the forgot-password title, and any other type keeps the current
        // title.
        if (targetFragmentType != 1) {
            tv_register_login.setVisibility(View.GONE);
        } else {
            tv_register_login.setVisibility(View.VISIBLE);
        }
        switch (targetFragmentType) {
            case 1:
                tv_login_title.setText(getResources().getString(R.string.login));
                break;
            case 2:
                tv_login_title.setText(getResources().getString(R.string.register));
                break;
            case 3:
                tv_login_title.setText(getResources().getString(R.string.login_shortmessage_title));
                break;
            case 4:
                tv_login_title.setText(getResources().getString(R.string.bindphonenum));
                break;
            case 5:
                tv_login_title.setText(getResources().getString(R.string.register));
                break;
            case 6:
                tv_login_title.setText(getResources().getString(R.string.login_forgetpassword2));
                break;
            case 7:
                tv_login_title.setText(getResources().getString(R.string.login_forgetpassword2));
                break;
            case 8:
                tv_login_title.setText(getString(R.string.logintotaobao));
                break;
            default:
                break;
        }
    }

    public void setPageTitle(String titile) {
        // A null title is ignored so the current one stays.
        if (titile != null) {
            tv_login_title.setText(titile);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both events are posted only for the back key, before the page is left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginCancleEvent(new LoginBackResult(true, false)));
            EventBus.getDefault().post(new ExpressNumEvent(2));
            removeTaskFragment(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showProgressBar() {
        // Nothing is shown when getAPNType returns -1. If the popup is already showing, this call
        // dismisses it instead, so it works as a toggle.
        if (MyNetWorkUtils.getAPNType(this) != -1) {
            if (mPopupWindow != null && !isFinishing()) {
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAtLocation((View) findViewById(R.id.ll_login_root), Gravity.CENTER, 0, 0);
                } else {
                    mPopupWindow.dismiss();
                }

            }
        }
    }

    public void dismissWindow() {
        // Dismisses only while the activity is not finishing and the popup is up.
        if (!isFinishing() && mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses here even while finishing, which dismissWindow skips.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
