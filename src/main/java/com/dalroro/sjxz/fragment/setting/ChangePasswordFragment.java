/*
 * Lets a signed-in user change the login password from inside the settings screen. Three text
 * watchers store the lengths of the zero, first and second fields in shared counters. The confirm
 * button is restyled and made clickable only while all three are non-empty. A click checks for a
 * stored token and for matching first and second fields, then sends the request through
 * RxjavaNetHelper, with this fragment registered as its result listener. initView needs the views
 * bound and the host stored by onAttach, and that host has to be a SettingActivity.
 */
package com.dalroro.sjxz.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.SettingActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.ChangePasswordResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;

import java.io.UnsupportedEncodingException;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener,
        RxjavaNetHelper.OnNetResult {
    /**
     * Host captured in onAttach and used as the context for token lookups and intents. It is cast
     * to SettingActivity for the network helper and for the success callback.
     */
    private Activity activity;
    @BindView(R.id.et_changepassword_first)
    EditText et_changepassword_first;
    @BindView(R.id.et_changepassword_second)
    EditText et_changepassword_second;
    @BindView(R.id.tv_changepassword_comfirm)
    TextView tv_changepassword_comfirm;
    @BindView(R.id.et_changepassword_zero)
    EditText et_changepassword_zero;
    /**
     * Current text lengths of the zero, first and second fields. Each watcher updates only its own
     * counter, then tests all three, so the button reflects the field just edited plus the last
     * known state of the other two.
     */
    private int input_after0=0,  input_after1 = 0, input_after2 = 0;
    private RxjavaNetHelper netHelper;

    /**
     * Stores the host for later use. initView casts it to SettingActivity, so hosting this
     * fragment in any other activity fails there with a ClassCastException.
     */
    public void onAttach(Activity act) {
        super.onAttach(act);
        activity = act;
    }

    /**
     * 创建实例的时候调用
     */
    public synchronized static ChangePasswordFragment getInstance(Bundle bundle) {
        // Builds a new fragment on every call, and the bundle becomes its arguments so the
        // framework can restore them on recreation.
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        changePasswordFragment.setArguments(bundle);
        return changePasswordFragment;
    }

    /**
     * 获取布局
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_changepassword;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // The helper is tied to the host activity, and this fragment is registered as its
        // OnNetResult listener, which is why onResult receives the change-password reply.
        netHelper = new RxjavaNetHelper((SettingActivity) activity);
        netHelper.setOnNetResult(this);
        initTextListener();
    }

    private void initTextListener() {
        // Watcher for the zero field. All three watchers share the same enable rule and differ
        // only in which counter they write.
        et_changepassword_zero.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only zero versus non-zero matters here, and the value is the text length.
                // Typing a third character gives 3. Clearing a one-character
                // field gives 0.
                input_after0 = s.length();
                // Enabling needs every counter non-zero, and the isClickable checks avoid
                // restyling on every keystroke. Example: zero length 6, first 8, second 0 takes
                // the else branch and disables the button.
                if (input_after1 != 0 && input_after2 != 0&&input_after0!=0) {//按钮置为可以点击
                    if (!tv_changepassword_comfirm.isClickable()) {//如果不能点击
                        setTextViewEnable(true);
                    }
                } else {
                    if (tv_changepassword_comfirm.isClickable()) {//如果可以点击
                        setTextViewEnable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_changepassword_first.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                input_after1 = s.length();
                if (input_after1 != 0 && input_after2 != 0&&input_after0!=0) {//按钮置为可以点击
                    if (!tv_changepassword_comfirm.isClickable()) {//如果不能点击
                        setTextViewEnable(true);
                    }
                } else {
                    if (tv_changepassword_comfirm.isClickable()) {//如果可以点击
                        setTextViewEnable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_changepassword_second.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                input_after2 = s.length();
                if (input_after1 != 0 && input_after2 != 0&&input_after0!=0) {//按钮置为可以点击
                    if (!tv_changepassword_comfirm.isClickable()) {//如果不能点击
                        setTextViewEnable(true);
                    }
                } else {
                    if (tv_changepassword_comfirm.isClickable()) {//如果可以点击
                        setTextViewEnable(false);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置按钮状态
     */
    @SuppressWarnings("deprecation")
    public void setTextViewEnable(boolean set) {
        // Enabling swaps in the active background, marks the view clickable and attaches this
        // fragment as its click listener. Disabling changes only the background and clickability
        // and leaves the listener in place, so isClickable is the state the watchers test.
        if (set) {
            tv_changepassword_comfirm.setBackground(getResources().getDrawable(R.drawable.tv_changepassword_confirm));
            tv_changepassword_comfirm.setClickable(true);
            tv_changepassword_comfirm.setOnClickListener(this);
        } else {
            tv_changepassword_comfirm.setBackground(getResources().getDrawable(R.drawable.tv_changepassword_notconfirm));
            tv_changepassword_comfirm.setClickable(false);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_changepassword_comfirm) {
            // With no stored token no request is sent, and the login screen opens instead.
            if (UserInfoHelper.getToken(activity)!=null) {
                // The first and second fields must be exactly equal as strings, including case and
                // spaces. The zero field is not compared with either.
                if (et_changepassword_first.getText().toString().equals(et_changepassword_second.getText().toString())) {
                    try {
                        // Sends the zero field text, the first field text and the token. An
                        // UnsupportedEncodingException is only printed, so the user gets no
                        // message in that case.
                        netHelper.changePassword(et_changepassword_zero.getText().toString(),
                                et_changepassword_first.getText().toString(), UserInfoHelper.getToken(activity));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else
                    CommonRemindShowUtil.ShowCommonRemind("密码输入不一致", getFragmentManager(), 1, null);
            } else {
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onResult(int tag, Object bean) {
        // Only replies with tag 627 are handled, and any other tag is ignored.
        if (tag == 627) {
            ChangePasswordResponse response = (ChangePasswordResponse) bean;
            if (response.isSuccess()) {
                // On success a reminder is shown with a callback that calls back() on the host,
                // skipped when activity is null by then.
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.changesuccess),
                        getFragmentManager(), 2, () -> {
                            if (activity!=null)
                                ((SettingActivity)activity).back();
                        });
            } else if (response.getException() != null
                    && response.getException().getErrMsg().equals(getString(R.string.loginexpired))) {
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                startActivity(intent);
            } else {
                // Other failures show the reply's own error message. A failed reply without an
                // exception object shows nothing.
                if (response.getException()!=null)
                    CommonRemindShowUtil.ShowCommonRemind(response.getException().getErrMsg(), getFragmentManager(), 1, null);
            }
        }
    }

    @Override
    public void onNetError(int tag, Throwable e) {

    }

    /**
     * 销毁View时调用
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fetches both button backgrounds from resources and clears their drawable callbacks while
        // the view is torn down.
        getResources().getDrawable(R.drawable.tv_changepassword_confirm).setCallback(null);
        getResources().getDrawable(R.drawable.tv_changepassword_notconfirm).setCallback(null);
    }

    /**
     * 友盟事件统计开始
     */
    @Override
    public void uApp_EventStatisticStart() {

    }

    /**
     * 友盟事件统计结束
     */
    @Override
    public void uApp_EventStatisticEnd() {

    }
}
