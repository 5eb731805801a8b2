/*
 * Login screen: account and password login through LoginFragmentPresenter, plus routes to
 * short-message login, password reset, LoadingTaoBaoLoginFragment and a presenter-driven login on
 * a second button, all opened through the host LoginActivity. Every registered click goes through
 * onClick, which first requires the agreement checkbox. The host is held through a WeakReference
 * taken in onAttach. The locally stored UserInfo with id 1 is loaded in initView and written again
 * by saveUserInfo. The agreement and policy links start AgreementAndPolicyActivity with a title
 * and a url in the extras.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AgreementAndPolicyActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.fragment.dialogfragment.EditTextDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.mvp_pattern.presenter.login_modular.LoginFragmentPresenter;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginFragmentView;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.OnMultiClickListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class LoginFragment extends BaseFragment implements View.OnClickListener, ILoginFragmentView {
    @BindView(R.id.btn_next_login)
    Button btn_next_login;
    @BindView(R.id.et_name_login)
    EditText et_name_login;
    @BindView(R.id.et_password_login)
    EditText et_password_login;
    @BindView(R.id.tv_forgetpassword_login)
    TextView tv_forgetpassword_login;
    @BindView(R.id.ll_taobao_login)
    LinearLayout ll_taobao_login;
    @BindView(R.id.tv_shortmsg_login)
    TextView tv_shortmsg_login;
    @BindView(R.id.im_taobao_login)
    ImageView im_taobao_login;
    @BindView(R.id.ll_wx_login)
    LinearLayout ll_wx_login;
    @BindView(R.id.im_wx_login)
    ImageView im_wx_login;
    @BindView(R.id.login_agreement)
    TextView tvAgreement;
    @BindView(R.id.login_policy)
    TextView tvPolicy;
    @BindView(R.id.login_cbAgmAndPolicy)
    CheckBox cbAgmAndPolicy;

    /**
     * Weak, so this fragment's field does not by itself keep the activity reachable.
     */
    private WeakReference<LoginActivity> LoginActivityReference;
    /**
     * Cached row with id 1, filled and written back by saveUserInfo.
     */
    private UserInfo userInfo;
    private LoginFragmentPresenter loginFragmentPresenter;
    /**
     * A single dialog reused across reminders, so showRemind can tell whether one is already on
     * screen.
     */
    private EditTextDialogFragment editTextDialog = null;


    public synchronized static LoginFragment getInstance(Bundle args) {

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LoginActivityReference = new WeakReference<LoginActivity>((LoginActivity) activity);
    }

    @Override
    public void initView() {

        LoginActivityReference.get().getWindow().setBackgroundDrawableResource(R.color.white);
        // Id 1 is the only id this class reads or writes; when no row is stored, an empty UserInfo
        // is used so saveUserInfo always has an object to fill.
        userInfo = UserInfoHelper.SearchUserInfo(LoginActivityReference.get(), 1L);
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        initClick();
        loginFragmentPresenter = new LoginFragmentPresenter(this, LoginActivityReference.get());
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AgreementAndPolicyActivity.class);
                Bundle bundle = new Bundle();
                // title and url are the two extras this class passes to
                // AgreementAndPolicyActivity, for both links.
                bundle.putString("title", "用户服务协议");
                bundle.putString("url", "http://appinterface.example/datas/appService.htm");
                intent.putExtras(bundle);
                intent.setClass(getContext(), AgreementAndPolicyActivity.class);
                startActivity(intent);
            }
        });
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", "http://appinterface.example/datas/appPrivate.htm");
                intent.putExtras(bundle);
                intent.setClass(getContext(), AgreementAndPolicyActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // True on resume and when shown, false when hidden, so the host's back icon follows this
        // fragment's visibility.
        LoginActivityReference.get().setBackIconResouce(true);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LoginActivityReference.get().setBackIconResouce(true);
        } else {
            LoginActivityReference.get().setBackIconResouce(false);
        }
    }


    private void initClick() {
        btn_next_login.setOnClickListener(this);
        tv_shortmsg_login.setOnClickListener(this);
        ll_taobao_login.setOnClickListener(this);
        tv_forgetpassword_login.setOnClickListener(this);
        ll_taobao_login.setOnClickListener(this);
        ll_wx_login.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // While the checkbox is unticked, no registered click does anything except show the toast,
        // and that includes the password-login button.
        if (cbAgmAndPolicy.isChecked()) {
            switch (v.getId()) {
                case R.id.btn_next_login:
                    loginFragmentPresenter.login();
                    break;
                case R.id.ll_taobao_login:
                    // The numbers passed to jumpToShortMsgFragment (8, 6 and 3 here, 4 in
                    // jumpToBindView) are the host's codes; targets made with getInstance(null)
                    // start with null arguments.
                    LoginActivityReference.get().jumpToShortMsgFragment(LoadingTaoBaoLoginFragment.getInstance(null), 8, null);
                    break;
                case R.id.tv_forgetpassword_login:
                    LoginActivityReference.get().jumpToShortMsgFragment(LoginForgetPasswordFragment.getInstance(null), 6, null);
                    break;
                case R.id.tv_shortmsg_login:
                    LoginActivityReference.get().jumpToShortMsgFragment(LoginShortMsgAuthentication.getInstance(null), 3, null);
                    break;
                case R.id.ll_wx_login:
                    // This branch runs only when isFastClick returns true; the installed-package
                    // check then chooses between the presenter call and a reminder with code 3.
                    if (OnMultiClickListener.isFastClick()) {
                        if (isWeixinAvilible(LoginActivityReference.get())) {
                            loginFragmentPresenter.loginForWX();
                        } else {
                            CommonRemindShowUtil.ShowCommonRemind(LoginActivityReference.get().getString(R.string.wxuninstall), LoginActivityReference.get().getSupportFragmentManager(), 3, null);
                        }
                    }
                    break;
            }
        } else {
            Toast.makeText(getContext(), "请选择同意用户服务协议和隐私政策", Toast.LENGTH_SHORT).show();
        }
    }

    public String getUserName() {
        return et_name_login.getText().toString();
    }

    public String getUserPassword() {
        return et_password_login.getText().toString();
    }

    public void showLoading() {
        if (LoginActivityReference.get() != null) {
            LoginActivityReference.get().showProgressBar();
        }
    }

    public void hideLoading() {
        if (LoginActivityReference.get() != null) {
            LoginActivityReference.get().dismissWindow();
        }
    }

    public void showRemind(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGCONTAINMSG", message);
        // Built once; later calls reuse the same instance.
        if (editTextDialog == null) {
            editTextDialog = new EditTextDialogFragment();
        }
        // If the dialog is already added, the new message is dropped and the visible one stays.
        if (!editTextDialog.isAdded()) {
            editTextDialog.setArguments(bundle);
            editTextDialog.setOnDialogClickListener(view -> editTextDialog.dismiss());
            if (!editTextDialog.isAdded()) {
                editTextDialog.show(LoginActivityReference.get().getSupportFragmentManager(), "EditTextDialog");
            }
        }
    }

    public void jumpToBindView(Bundle userPhoneNum) {
        LoginActivityReference.get().jumpToShortMsgFragment(new LoginBindPhoneNum(), 4, userPhoneNum);
    }

    public void saveUserInfo(AppUser user) {
        // The boolean flag is stored as 1 or 0.
        if (user.getImSeller()) {
            userInfo.setImSeller(1);
        } else {
            userInfo.setImSeller(0);
        }
        // Fixing the id at 1 keeps the saved row matching the id that initView passes to
        // SearchUserInfo.
        userInfo.setId((long) 1);
        userInfo.setUNick(user.getUserNick());
        userInfo.setUToken(user.getToken());
        UserInfoHelper.insertOrReplace(LoginActivityReference.get(), userInfo);
    }

    /**
     * 检测是否安装微信
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 lists packages without extra info; the loop returns true on the first exact
        // package-name match, and false when nothing matches or the list is null.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
