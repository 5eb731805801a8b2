/*
 * Dialog fragment that shows a phone number taken from its arguments, with cancel and confirm
 * buttons, and forwards either tap to one listener. Build it through getInstance with a Bundle
 * whose "TITLE" string is displayed. onCreateView inflates and binds the layout, fills in the
 * number, wires the buttons and styles the dialog window. onDestroyView releases the bindings made
 * there.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.graphics.Color;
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

public class ShopPhoneCall extends DialogFragment implements View.OnClickListener {

    private View mPopView;
    @BindView(R.id.tv_popupwindowphonecall_cancle)
    TextView tv_phonecall_cancle;
    @BindView(R.id.tv_popupwindowphonecall_confirm)
    TextView tv_phonecall_confirm;
    @BindView(R.id.tv_popupwindow_shopphonecall)
    TextView tv_phonecall_phonenum;

    private Unbinder unbinder;
    private OnItemClickListener mListener;

    /**
     * Each call returns a new fragment rather than a shared one. args is stored with setArguments,
     * so it is still available when the fragment manager recreates the fragment. A null bundle, or
     * one without "TITLE", leaves the layout's default text.
     */
    public static synchronized ShopPhoneCall getInstance(Bundle args) {
        ShopPhoneCall shopPhoneCalls = new ShopPhoneCall();
        shopPhoneCalls.setArguments(args);
        return shopPhoneCalls;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popupwindow_shopphonecall, container);
        // The Unbinder kept here is released in onDestroyView. Binding has to happen before any of
        // the bound TextViews below is touched.
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // The key is read twice. When it is absent, the number text stays as the layout
            // defines it.
            if (bundle.getString("TITLE") != null) {
                tv_phonecall_phonenum.setText(bundle.getString("TITLE"));
            }
        }
        tv_phonecall_cancle.setOnClickListener(this);
        tv_phonecall_confirm.setOnClickListener(this);

        if (null != getDialog().getWindow()) {
            // A transparent window background means only the inflated layout's own background is
            // drawn, not the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        // Touches outside the dialog do not cancel it, so the user must use one of the two buttons
        // or the back key.
        getDialog().setCanceledOnTouchOutside(false);
        // Removes the title area, so the dialog shows only the inflated layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popupwindow_shopphonecall, null);
        tv_phonecall_cancle = (TextView) mPopView.findViewById(R.id.tv_popupwindowphonecall_cancle);
        tv_phonecall_confirm = (TextView) mPopView.findViewById(R.id.tv_popupwindowphonecall_confirm);
        tv_phonecall_phonenum = (TextView) mPopView.findViewById(R.id.tv_popupwindow_shopphonecall);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener receives the tapped TextView, so it compares ids to tell cancel from
        // confirm. Without a listener, taps do nothing.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }

    public interface OnItemClickListener {
        public void setOnItemClick(View v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view hierarchy is gone. unbinder is assigned only in
        // onCreateView, so this depends on that call having run.
        unbinder.unbind();
    }
}
