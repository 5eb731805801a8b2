/*
 * Shows a bottom-anchored, full-width comment input dialog and passes the trimmed text to the host
 * activity. getInstance reuses a weakly held instance while it is still alive, and always replaces
 * its arguments. onCreateView reads the reply name, parent comment id and token from those
 * arguments, then wires the hint, the character counter, the publish button and the dismissal
 * listeners. The keyboard is requested once the dialog shows, through a layout listener guarded by
 * isWindowClose. When the activity's keyboard closes, the dialog is dismissed and that flag is
 * cleared so the next showing can request the keyboard again.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.InfoCommentListActivity;
import com.dalroro.sjxz.activity.InfoNewActivity;
import com.dalroro.sjxz.utils.LogUtils;
import com.dalroro.sjxz.utils.MyUtil;
import com.dalroro.sjxz.utils.SoftInputUtil;
import com.dalroro.sjxz.utils.SoftKeyboardStateHelper;
import com.dalroro.sjxz.utils.ToastUtils;
import com.dalroro.sjxz.utils.TokenFailUtils;

import java.lang.ref.WeakReference;

/**
 * @class describe  评论文字输入Fatment
 */
public class ZXCommentDialogFragment extends DialogFragment {
    /**
     * Lets getInstance hand back the same fragment while something else still holds it, without
     * this static field keeping it alive.
     */
    private static WeakReference<ZXCommentDialogFragment> mWR;
    private Unbinder unbinder;
    private Context mContext;
    /**
     * Set after the layout listener has asked for the keyboard, so later layout passes don't ask
     * again; onSoftKeyboardClosed resets it to false.
     */
    private boolean isWindowClose = false;//true 弹起状态    false 关闭状态
    @BindView(R.id.comment_snackroot_cl)
    CoordinatorLayout commentSnackrootCl;
    @BindView(R.id.comment_publish_tv)
    TextView commentPublishTv;
    @BindView(R.id.comment_content_et)
    EditText commentContentEt;
    @BindView(R.id.et_number_tv)
    TextView etNumberTv;
    @BindView(R.id.comment_content_ll)
    LinearLayout commentContentLl;
    private View contentView2;
    private String replyName, token;
    private long commentid;
    /**
     * Used both by the LengthFilter cap and by the counter text, which reads for example 37/200.
     */
    private int TEXT_NUMBER = 200;//输入评论文字最大数

    /**
     * Armed when the length reaches 199 and consumed when it reaches 200, so the limit toast shows
     * once per approach to the cap. Deleting back to 199 arms it again.
     */
    private boolean islMaxCount = false;//true 已经可以输入多少字了     false 还可以输入多少字

    /**
     * Returns the cached instance if its weak reference has not been cleared, otherwise creates
     * and caches a new one; either way the given bundle becomes its arguments.
     */
    public static synchronized ZXCommentDialogFragment
    getInstance(Bundle bundle) {
        ZXCommentDialogFragment fragment = mWR == null ? null : mWR.get();
        if (fragment == null) {
            fragment = new ZXCommentDialogFragment();
            mWR = new WeakReference<>(fragment);
        }
        //配置Bundle
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Sets the dim amount to zero so the screen behind the dialog is not darkened; the dialog from
     * onCreateDialog already exists at this point.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }

    /**
     * Builds a title-less dialog with a blank background drawable that a touch outside cancels,
     * placed at the bottom at full width. It needs mContext, which onAttach has set before the
     * dialog is created.
     */
    private Dialog createDialog() {
        Dialog dia = new Dialog(mContext, R.style.CommonRemindDialog);
        if (null != dia.getWindow())
            dia.getWindow().setBackgroundDrawable(new ColorDrawable());
        dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia.setContentView(R.layout.popupwindow_comment);
        dia.setCanceledOnTouchOutside(true);
        Window window = dia.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        return dia;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showKeyboard(commentContentEt);
            }
        });
        return dialog;
    }

    /**
     * Makes et focusable and focused, then requests the keyboard from a global layout listener.
     * The listener stays registered and runs on every layout pass, but isWindowClose lets only the
     * first pass after a reset call the input method manager. A null et does nothing.
     */
    public void showKeyboard(final EditText et) {
        if (et != null) {
            //设置可获得焦点
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            //请求获得焦点
            et.requestFocus();
            //调用系统输入法
            ViewTreeObserver viewTreeObserver = et.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtils.e("弹起键盘");
                    if (!isWindowClose) {
                        InputMethodManager inputManager = (InputMethodManager) et.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null)
                            inputManager.showSoftInput(et, 1);
                        isWindowClose = true;
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the unbinder so onDestroyView can release the bound views.
        contentView2 = inflater.inflate(R.layout.popupwindow_comment, container);
        unbinder = ButterKnife.bind(this, contentView2);
        // Without a bundle, replyName and token stay null and commentid stays 0, which gives the
        // placeholder hint and no parent id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            replyName = bundle.getString("replyName");
            commentid = bundle.getLong("commentid");
            token = bundle.getString("token");
        }
        // Tapping the root area closes the dialog.
        commentSnackrootCl.setOnClickListener(view -> {//隐藏键盘
            dismiss();
        });
        //内容
        commentContentLl.setOnClickListener(view -> {//弹起键盘
            commentContentEt.requestFocus();
        });
        //限制输入文字的长度
        commentContentEt.setFilters(new InputFilter[]{MyUtil.getInputFilter(mContext, commentSnackrootCl), new InputFilter.LengthFilter(TEXT_NUMBER)});
        // A reply target puts the reply prefix, the name and a colon into the hint; otherwise a
        // generic placeholder is shown.
        if (!TextUtils.isEmpty(replyName)) {
            commentContentEt.setHint(MyUtil.getStringBuilderValue("回复", replyName, ":"));
        } else {
            commentContentEt.setHint("写评论...");
        }
        commentContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The publish label turns blue once there is any text, including only spaces, and
                // gray when the field is empty.
                if (charSequence.length() > 0) {
                    commentPublishTv.setTextColor(getResources().getColor(R.color.color_2F5990));
                } else {
                    commentPublishTv.setTextColor(getResources().getColor(R.color.color_99));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();

                etNumberTv.setText(MyUtil.getStringBuilderValue(String.valueOf(length), "/", String.valueOf(TEXT_NUMBER)));
                if (length == TEXT_NUMBER - 1)
                    islMaxCount = true;
                if (length == TEXT_NUMBER && islMaxCount) {
                    ToastUtils.showMessageCenter(mContext, "字数已达上限");
                    islMaxCount = false;
                }
            }
        });
        commentPublishTv.setOnClickListener(view -> {//发布评论
            // Blank or whitespace-only text is ignored. TokenFailUtils.isToken is called first,
            // and nothing is sent unless the token is non-empty.
            if (!commentContentEt.getText().toString().trim().equals("")) {
                TokenFailUtils.isToken(mContext, token);
                if (!TextUtils.isEmpty(token)) {
                    // A commentid of 0 means a top-level comment, passed on as null; any other
                    // value is boxed and sent as the parent id.
                    Long commentid_top = null;
                    if (commentid != 0)
                        commentid_top = commentid;
                    // Only these two host types receive the comment. With any other host, the text
                    // is still cleared and the dialog still closes.
                    if (mContext instanceof InfoNewActivity) {
                        ((InfoNewActivity) mContext).saveComment(commentid_top, commentContentEt.getText().toString().trim());
                    } else if (mContext instanceof InfoCommentListActivity) {
                        ((InfoCommentListActivity) mContext).saveComment(commentid_top, commentContentEt.getText().toString().trim());
                    }
                    commentContentEt.setText("");
                    dismiss();
                    SoftInputUtil.hideSoftInput(mContext, commentContentEt);
                }
            }
        });

        // The host context must be an Activity because of this cast. The helper watches the
        // activity's decor view, so hiding the keyboard also dismisses the dialog and allows the
        // next showKeyboard to request it again.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(((Activity) mContext).getWindow().getDecorView());
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                dismiss();
                isWindowClose = false;
            }
        });
        // Back and menu are consumed and close the dialog; any other key returns false and gets
        // default handling. getDialog() is already set here because onCreateDialog ran earlier.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
                LogUtils.e("qianting...." + keyCode);
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode ==
                        KeyEvent.KEYCODE_MENU) {
                    LogUtils.e("qianting....");
                    dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

        return contentView2;
    }

    @Override
    public void onDestroyView() {
        try {
            if (unbinder != null)
                unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
