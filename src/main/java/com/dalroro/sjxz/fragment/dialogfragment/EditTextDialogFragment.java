/*
 * Shows a login error dialog with a message, a close icon and a confirm button. onCreateView reads
 * the message from the fragment arguments, styles the dialog window, inflates and binds the
 * layout, and wires the two clicks; onDestroyView releases the binding. The show override adds the
 * fragment only when no added fragment already carries the same tag.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;

/**
 * 登录时错误提示框
 */

public class EditTextDialogFragment extends DialogFragment {
    @BindView(R.id.im_loginclosedialog)
    ImageView im_loginclosedialog;//关闭按钮
    @BindView(R.id.tv_loginerrormsg)
    TextView tv_loginerrormsg;
    @BindView(R.id.btn_logindialogconfirm)
    Button btn_logindialogconfirm;
    private Unbinder unbinder;
    private OnDialogBtnClick mOnDialogBtnClick = null;
    /**
     * Read from the DIALOGCONTAINMSG argument; stays null when no arguments or no such key were
     * given.
     */
    private String mDialogContainMsg;


    /**
     * The bundle should carry the message under DIALOGCONTAINMSG; a null bundle leaves the
     * layout's own text in place.
     */
    public static synchronized EditTextDialogFragment getInstance(Bundle bundle) {
        EditTextDialogFragment editTextDialogFragment = new EditTextDialogFragment();
        editTextDialogFragment.setArguments(bundle);
        return editTextDialogFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mDialogContainMsg = bundle.getString("DIALOGCONTAINMSG");
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialogfragment_loginremind, container);
        unbinder = ButterKnife.bind(this, view);
        // A null or empty message keeps whatever text the layout defines.
        if (null != mDialogContainMsg && mDialogContainMsg.length() > 0)
            tv_loginerrormsg.setText(mDialogContainMsg);
        initClick();
        return view;
    }

    public void setOnDialogClickListener(OnDialogBtnClick onDialogBtnClick) {
        this.mOnDialogBtnClick = onDialogBtnClick;
    }

    private void initClick() {
        im_loginclosedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses without notifying the listener.
                dismiss();
            }
        });
        btn_logindialogconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and the dialog closes even when no listener
                // was set.
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onBtnClick(v);//按钮点击事件的监听接口
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //为了避免dialogfragment被多次add
        Fragment fragment = manager.findFragmentByTag(tag);
        // For example, a second show with the same tag while the first dialog is still added
        // returns without adding another copy, while a show with a different tag goes through.
        if (null == fragment || !fragment.isAdded()) {
            super.show(manager, tag);
        }
    }

    /**
     * 按钮的点击监听接口
     */
    public interface OnDialogBtnClick {
        /**
         * Receives the tapped confirm button view.
         */
        void onBtnClick(View v);
    }


}
