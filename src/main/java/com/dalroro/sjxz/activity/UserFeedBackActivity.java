/*
 * Lets a signed-in user send a piece of feedback text. The commit button is enabled only while the
 * input holds text, and a counter shows the length out of 500. A tap sends the text with the
 * device brand and model, the app version name and a fixed channel value through RxjavaNetHelper.
 * The reply arrives in onResult: on success it shows a notice and closes the page, if the error
 * matches the login-expired message it opens the login page, and otherwise it shows the server's
 * error text.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.filter.MaxTextLengthFilter;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.NewUserFeedBackResponse;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;
import com.dalroro.sjxz.utils.MyUtil;

import java.io.UnsupportedEncodingException;

/**
 *用户反馈
 */

public class UserFeedBackActivity extends BaseActivity implements RxjavaNetHelper.OnNetResult {
    @BindView(R.id.tv_userfeedback_commit)
    TextView tv_userfeedback_commit;
    @BindView(R.id.et_userfeedback_msg)
    EditText et_userfeedback_msg;
    @BindView(R.id.ll_userfeedback_root)
    LinearLayout ll_userfeedback_root;
    @BindView(R.id.tv_userfeedback_textwatcher)
    TextView tv_userfeedback_textwatcher;
    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;//toolbar

    private RxjavaNetHelper netHelper;//反馈提交请求
    /**
     * Read once in initView from UserInfoHelper and sent with every feedback request; it is not
     * reread while the page stays open.
     */
    private String mToken;

    @Override
    public void initView() {
        setWindowStatusBarColor(R.color.white);
        netHelper = new RxjavaNetHelper(this);
        // Registers this activity to receive the helper's replies in onResult and onNetError.
        netHelper.setOnNetResult(this);
        mToken = UserInfoHelper.getToken(this);
        titleNavView.link(this);
        titleNavView.setCenterTextView(R.string.myselfpager_feedback);
        tv_userfeedback_textwatcher.setText(String.valueOf("0" + "/" + "500"));
        tv_userfeedback_commit.setOnClickListener(v -> {
            // Whitespace-only text is not empty and is sent as is; truly empty text only shows a
            // reminder.
            if (!et_userfeedback_msg.getText().toString().isEmpty()) {
                PackageManager pkManager = UserFeedBackActivity.this.getPackageManager();
                PackageInfo pkInfo;
                try {
                    // Flag 0 requests basic package info, which is enough to read versionName. If
                    // the package lookup or the helper's encoding fails, the exception is only
                    // printed and the user sees no message.
                    pkInfo = pkManager.getPackageInfo(UserFeedBackActivity.this.getPackageName(), 0);
                    netHelper.userFeedBack(mToken
                            , et_userfeedback_msg.getText().toString()
                            , Build.BRAND//手机品牌
                            , Build.MODEL//手机型号
                            , pkInfo.versionName//版本号
                            , "_V258");//渠道号
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.pleaseinputfeedbackmsg), getSupportFragmentManager(), 1, null);
            }
        });
        // This call must come after setOnClickListener, which makes the view clickable again; it
        // leaves the button disabled until text is typed.
        setTextViewEnable(false);
        //用户反馈的edittext
        et_userfeedback_msg.setFilters(new InputFilter[]{new MaxTextLengthFilter(501, this, ll_userfeedback_root, getSupportFragmentManager())});
        et_userfeedback_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter follows the raw character count of the current text, spaces
                // included.
                tv_userfeedback_textwatcher.setText(MyUtil.getStringBuilderValue(String.valueOf(s.length()), "/500"));
                if (s.length() != 0) {
                    // The button changes only when its state differs, so typing does not reset the
                    // background on every keystroke.
                    if (!tv_userfeedback_commit.isClickable()) setTextViewEnable(true);
                } else {
                    if (tv_userfeedback_commit.isClickable()) setTextViewEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 根据输入框状态,修改确认按钮状态
     *
     * @param result true,存在输入;false,输入为空
     */
    private void setTextViewEnable(boolean result) {
        if (result) {
            tv_userfeedback_commit.setBackground(getResources().getDrawable(R.drawable.tv_changepassword_confirm));
            tv_userfeedback_commit.setClickable(true);
        } else {
            tv_userfeedback_commit.setBackground(getResources().getDrawable(R.drawable.tv_changepassword_notconfirm));
            tv_userfeedback_commit.setClickable(false);
        }
    }

    @Override
    public void onResult(int id, Object result) {
        // Only the reply with this id is handled; replies with any other id are ignored.
        if (id == 638) {
            NewUserFeedBackResponse userFeedBackResponse = (NewUserFeedBackResponse) result;
            if (userFeedBackResponse.isSuccess()) {
                // The callback passed with this type 2 notice is what closes the page.
                CommonRemindShowUtil.ShowCommonRemind("反馈已送达,您的问题我们会及时解决!", getSupportFragmentManager(), 2, () -> UserFeedBackActivity.this.finish());
            } else {
                // An expired login is detected by comparing the error text with the app's
                // login-expired string; the login page opens on top and this page stays in the
                // back stack. A null or empty error message shows nothing.
                if (userFeedBackResponse.getException() != null && getString(R.string.loginexpired).equals(userFeedBackResponse.getException().getErrMsg())) {
                    Intent intent = new Intent();
                    intent.setClass(UserFeedBackActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else if (userFeedBackResponse.getException() != null && userFeedBackResponse.getException().getErrMsg() != null && !userFeedBackResponse.getException().getErrMsg().equals("")) {
                    CommonRemindShowUtil.ShowCommonRemind(userFeedBackResponse.getException().getErrMsg(), getSupportFragmentManager(), 1, null);
                }
            }
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onNetError(int id, Throwable exception) {

    }

    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_userfeedback;
    }

    @Override
    public boolean isNeedTouchListen() {
        return true;
    }
}
