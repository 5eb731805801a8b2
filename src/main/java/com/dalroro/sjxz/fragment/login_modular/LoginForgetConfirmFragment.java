/*
 * Final step of a password reset: the user enters a new password twice and taps the button, which
 * calls LoginForgetConfirmPresenter.settingNewPassword(). The phone number and short-message code
 * arrive in the fragment arguments under LOGINNAME and SHORTMSGCODE. Those arguments are set
 * through getInstance, as LoginForgetPasswordFragment.jumpToConfirmPage does. Through the view
 * interface they are returned by getPhoneNum and getMsgCode, along with the two password fields.
 * The host must be a LoginActivity, captured in onAttach, because the presenter, the reminder
 * navigation and backToLast all go through it.
 */
package com.dalroro.sjxz.fragment.login_modular;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.fragment.dialogfragment.EditTextDialogFragment;
import com.dalroro.sjxz.mvp_pattern.presenter.login_modular.LoginForgetConfirmPresenter;
import com.dalroro.sjxz.mvp_pattern.view.login_modular.ILoginForgetConfirmFragmentView;

public class LoginForgetConfirmFragment extends BaseFragment implements ILoginForgetConfirmFragmentView {
    /**
     * Both stay null when the fragment was created without arguments.
     */
    private String loginName,loginSMGCode;
    private LoginActivity loginActivity;
    @BindView(R.id.et_register_password)EditText et_register_password;
    @BindView(R.id.et_register_confirmpassword) EditText et_register_confirmpassword;
    @BindView(R.id.btn_next_register)Button btn_next_register;
    private LoginForgetConfirmPresenter forgetConfirmPresenter ;

    public static LoginForgetConfirmFragment getInstance(Bundle args) {
        LoginForgetConfirmFragment fragment = new LoginForgetConfirmFragment();
        fragment.setArguments(args);
        return         fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        loginActivity=(LoginActivity) activity;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            loginName = bundle.getString("LOGINNAME");
            loginSMGCode = bundle.getString("SHORTMSGCODE");
        }
        forgetConfirmPresenter =new LoginForgetConfirmPresenter(this,loginActivity);

        // Each tap only forwards to the presenter; this fragment itself does not compare or check
        // the two password fields.
        btn_next_register.setOnClickListener(v -> {
            forgetConfirmPresenter.settingNewPassword();
        });
    }

    public String getPassword() {
        return  et_register_password.getText().toString();
    }

    public String getPasswordConfirm() {
        return et_register_confirmpassword.getText().toString();
    }

    public void showRemind(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGCONTAINMSG",message);
        // A new dialog is built on every call, so each reminder carries only its own message.
        EditTextDialogFragment  editTextDialog = EditTextDialogFragment.getInstance(bundle);
        editTextDialog.setOnDialogClickListener(view -> {
            editTextDialog.dismiss();
            // Only this exact message text leads on to the registration screen (jump code 2); any
            // other reminder just closes the dialog.
            if (message.equals("该手机号还没有注册,请先去注册")){
                loginActivity.jumpToShortMsgFragment(new LoginRegisterFragment(),2,null);
            }
        });
        if (!editTextDialog.isAdded()){
            editTextDialog.show(loginActivity.getSupportFragmentManager(),"EditTextDialog");
        }
    }

    public String getPhoneNum() {
        return loginName;
    }

    public String getMsgCode() {
        return loginSMGCode;
    }

    public void backToLast() {
        loginActivity.removeTaskFragment(true);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_forgetconfirm;
    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }
}
