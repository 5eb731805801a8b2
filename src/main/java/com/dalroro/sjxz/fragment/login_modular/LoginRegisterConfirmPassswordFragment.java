/*
 * Collects a password for a new account and hands registration to a presenter. initView reads the
 * phone number, SMS code and invite code passed as arguments, builds the presenter with this view
 * and the host activity, and wires the button to registerNewAccount. The getters expose the typed
 * password and those argument values, while showRemind and saveUserInfo show a message or store
 * the user. onAttach must run before initView, since the presenter and the dialogs use the cached
 * activity.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.fragment.dialogfragment.EditTextDialogFragment;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.mvp_pattern.presenter.login_modular.LoginRegisterConfirmPresenter;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginRegisterConfirmFragmentView;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppUser;

/**
 * @package com.dalroro.sjxz.fragment.login_modular
 * @describe 注册界面输入新账户密码的Fragment
 */
public class LoginRegisterConfirmPassswordFragment extends BaseFragment implements ILoginRegisterConfirmFragmentView {

    @BindView(R.id.et_register_password)
    EditText et_register_password;
    @BindView(R.id.et_register_confirmpassword)
    EditText et_register_confirmpassword;
    @BindView(R.id.btn_next_register)
    Button btn_next_register;
    /**
     * Set in onAttach; the cast throws if the host is not a LoginActivity.
     */
    private LoginActivity activity;
    /**
     * Copied from the arguments in initView; they stay null when no arguments were given or a key
     * is absent.
     */
    private String loginName, loginSMGCode, loginInviteCode;
    private LoginRegisterConfirmPresenter registerConfirmPresenter;

    /**
     * args should carry the LOGINNAME, SHORTMSGCODE and LOGININVITECODE strings that initView
     * reads.
     */
    public static synchronized LoginRegisterConfirmPassswordFragment getInstance(Bundle args) {
        LoginRegisterConfirmPassswordFragment passswordFragment = new LoginRegisterConfirmPassswordFragment();
        passswordFragment.setArguments(args);
        return passswordFragment;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        this.activity = (LoginActivity) act;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_confirmpassword;
    }

    @Override
    public void initView() {
        // The confirm field is hidden, so only one password entry is visible on this screen.
        et_register_confirmpassword.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            loginName = bundle.getString("LOGINNAME");
            loginSMGCode = bundle.getString("SHORTMSGCODE");
            loginInviteCode = bundle.getString("LOGININVITECODE");
        }
        registerConfirmPresenter = new LoginRegisterConfirmPresenter(this, activity);
        // Each click starts a new registerNewAccount call; nothing here blocks repeated taps.
        btn_next_register.setOnClickListener(
                view -> registerConfirmPresenter.registerNewAccount()
        );
    }

    @Override
    public String getPassword() {
        return et_register_password.getText().toString();
    }

    @Override
    public String getPasswordConfirm() {
        // Reads the hidden confirm field, which the user cannot type into while it is GONE.
        return et_register_confirmpassword.getText().toString();
    }

    @Override
    public void showRemind(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGCONTAINMSG", s);
        EditTextDialogFragment instance = EditTextDialogFragment.getInstance(bundle);
        // Tapping the dialog only dismisses it; no other action follows.
        instance.setOnDialogClickListener(
                view -> instance.dismiss()
        );
        if (!instance.isAdded()) {
            instance.show(activity.getSupportFragmentManager(), "EditTextDialog");
        }
    }

    @Override
    public String getPhoneNum() {
        return loginName;
    }

    @Override
    public String getMsgCode() {
        return loginSMGCode;
    }

    @Override
    public void saveUserInfo(AppUser user) {
        UserInfo userInfo = new UserInfo();
        // The fixed id 1 gives every saved user the same row id, so a later save targets the same
        // entry as an earlier one.
        userInfo.setId(1L);
        userInfo.setUToken(user.getToken());
        userInfo.setUNick(user.getUserNick());
        // The boolean seller flag is stored as 1 or 0.
        if (user.getImSeller()) {
            userInfo.setImSeller(1);
        } else {
            userInfo.setImSeller(0);
        }
        UserInfoHelper.insertOrReplace(activity, userInfo);
    }

    @Override
    public String getInviteCode() {
        return loginInviteCode;
    }

}
