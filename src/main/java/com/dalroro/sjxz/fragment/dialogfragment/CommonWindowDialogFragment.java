/*
 * Shows a two-button confirm dialog whose city line, title, description and button labels come
 * from optional string arguments. Fixed default texts are used when no bundle is given. The cancel
 * label calls onNagtiveClick and the confirm label calls onPositiveClick on the listener set
 * through setOnDialogClickListener. The view binding lasts from onCreateView to onDestroyView, and
 * the back key is not intercepted.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;

public class CommonWindowDialogFragment extends DialogFragment {
    @BindView(R.id.tv_commonwindow_city)
    TextView tv_commonwindow_city;
    @BindView(R.id.tv_commonwindow_title)
    TextView tv_title;
    @BindView(R.id.tv_commonwindow_descrobe)
    TextView tv_describe;
    @BindView(R.id.tv_commonwindow_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_commonwindow_cancle)
    TextView tv_cancle;

    private OnDialogBtnClick mOnDialogBtnClick = null;

    private Unbinder unbinder;

    /**
     * Passing null selects the built-in default texts in onCreateView.
     */
    public static synchronized CommonWindowDialogFragment getInstance(Bundle bundle) {
        CommonWindowDialogFragment commonWindowDialogFragment = new CommonWindowDialogFragment();
        commonWindowDialogFragment.setArguments(bundle);
        return commonWindowDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_commonwindow, container);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The city line is made visible only when the key is present; otherwise it keeps the
            // layout's visibility.
            if (bundle.getString("CURRENTCITY") != null) {
                tv_commonwindow_city.setVisibility(View.VISIBLE);
                tv_commonwindow_city.setText(bundle.getString("CURRENTCITY"));
            }
            // Each absent key leaves that view's layout text, so a bundle holding only TITLE
            // changes just the title. An empty, non-null bundle does not reach the default branch
            // below.
            if (bundle.getString("TITLE") != null) {
                tv_title.setText(bundle.getString("TITLE"));
            }
            if (bundle.getString("DESCRIBE") != null) {
                tv_describe.setText(bundle.getString("DESCRIBE"));
            }
            if (bundle.getString("CONFIRM") != null) {
                tv_confirm.setText(bundle.getString("CONFIRM"));
            }
            if (bundle.getString("CANCLE") != null) {
                tv_cancle.setText(bundle.getString("CANCLE"));
            }
        } else {
            // These defaults apply only when the fragment has no arguments at all.
            tv_title.setText("确定要离开收银台吗?");
            tv_describe.setText("请尽快支付完成");
            tv_confirm.setText("确认离开");
            tv_cancle.setText("继续支付");
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click handlers read the listener at click time, so it may be attached after
                // the dialog is shown. Without one, both buttons do nothing.
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onNagtiveClick(v);
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onPositiveClick(v);
                }
            }
        });
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        // Outside touches are ignored, but the back key still cancels the dialog, and neither
        // callback is called for it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return view;
    }


    /**
     * 设置两个dialog 监听
     */
    public void setOnDialogClickListener(OnDialogBtnClick mOnDialogBtnClick) {
        this.mOnDialogBtnClick = mOnDialogBtnClick;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface OnDialogBtnClick {
        void onNagtiveClick(View view);

        void onPositiveClick(View view);
    }

}
