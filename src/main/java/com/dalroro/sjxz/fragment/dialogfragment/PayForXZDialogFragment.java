/*
 * Shows a dialog with two payment choices and a close button; touches outside the dialog do not
 * close it. getInstance stores the bundle as the fragment's arguments. Tapping a choice first
 * dismisses the dialog, then calls PayForXz or PayForAliPay on the listener set through
 * setOnDialogClickListener, if one is set.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;

public class PayForXZDialogFragment extends DialogFragment {
    @BindView(R.id.tv_payforxz_xz)
    TextView tv_payforxz_xz;
    @BindView(R.id.tv_payforxz_alipay)
    TextView tv_payforxz_alipay;
    @BindView(R.id.im_payorderfragment_close)
    ImageView im_payorderfragment_close;

    private Unbinder unbinder;

    /**
     * While this is null, tapping a choice only closes the dialog.
     */
    private OnDialogBtnClick mOnDialogBtnClick = null;

    public void setOnDialogClickListener(OnDialogBtnClick onDialogClickListener) {
        mOnDialogBtnClick = onDialogClickListener;
    }

    public static synchronized PayForXZDialogFragment getInstance(Bundle bundle) {
        PayForXZDialogFragment forXZDialogFragment = new PayForXZDialogFragment();
        forXZDialogFragment.setArguments(bundle);
        return forXZDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*---------------去除mdialog的灰色背景,透明背景---------------*/
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        // The transparent background (0x000000 as an ARGB color has alpha 0) and this animation
        // are applied before the layout is inflated, while the dialog is not yet shown.
        this.getDialog().getWindow().getAttributes().windowAnimations = com.dalroro.sjxz.R.style.commonDialogAnim;
        /*---------------点击对话框外部不消失---------------*/
        this.getDialog().setCanceledOnTouchOutside(false);
        /*---------------无标题---------------*/
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_payforxz, container);
        unbinder = ButterKnife.bind(this, view);
        tv_payforxz_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the dialog is already closing when the listener runs.
                PayForXZDialogFragment.this.dismiss();
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.PayForAliPay();
                }
            }
        });
        tv_payforxz_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayForXZDialogFragment.this.dismiss();
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.PayForXz();
                }
            }
        });
        im_payorderfragment_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without notifying the listener.
                PayForXZDialogFragment.this.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView and nulls the bound views.
        unbinder.unbind();
    }

    /**
     * Implemented by the caller, with one method per payment choice.
     */
    public interface OnDialogBtnClick {
        public void PayForXz();

        public void PayForAliPay();
    }
}
