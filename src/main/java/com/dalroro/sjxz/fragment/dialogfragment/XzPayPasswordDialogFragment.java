/*
 * Asks for a payment password in a transparent, titleless, animated dialog that shows the amount
 * from the "AMOUNTPAY" argument. Clicking the submit text or pressing the keyboard's Go action
 * both call gotoPay. gotoPay refuses an empty field and otherwise posts the password as a
 * SelectAttrAddEvent on the default EventBus. The forget text posts the same event type carrying
 * "gotoSettingPayPassword", and the close icon only hides the keyboard and dismisses. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.event.message.SelectAttrAddEvent;
import com.dalroro.sjxz.utils.CommonRemindShowUtil;

import org.greenrobot.eventbus.EventBus;

public class XzPayPasswordDialogFragment extends DialogFragment {
    @BindView(R.id.im_xzpaypasswrod_close)
    ImageView im_xzpaypasswrod_close;
    @BindView(R.id.tv_xzpaypassword_rechargeamount)
    TextView tv_xzpaypassword_rechargeamount;
    @BindView(R.id.et_xzpaypassword_passwordinput)
    EditText et_xzpaypassword_passwordinput;
    @BindView(R.id.tv_xzpaypassword_forget)
    TextView tv_xzpaypassword_forget;
    private Unbinder unbinder;


    /**
     * Callers should put "AMOUNTPAY" as a string in the bundle. With a null bundle the amount
     * keeps its layout text; with the key missing, getString returns null and the label reads
     * "¥null".
     */
    public static synchronized XzPayPasswordDialogFragment getInstance(Bundle bundle) {
        XzPayPasswordDialogFragment dialogFragment = new XzPayPasswordDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        getDialog().setCanceledOnTouchOutside(false);
        // Removes the title bar. The window feature has to be requested before the dialog's
        // content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_xzpaypassword, container);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tv_xzpaypassword_rechargeamount.setText("¥" + bundle.getString("AMOUNTPAY"));
        }
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input stays in view.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        et_xzpaypassword_passwordinput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    // Go is consumed only when gotoPay sent a password. On an empty field, false
                    // leaves the action to the keyboard's default handling.
                    return gotoPay(v);
                }
                return false;
            }
        });
        im_xzpaypasswrod_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBroad(v);
                dismiss();
            }
        });
        tv_xzpaypassword_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SelectAttrAddEvent("gotoSettingPayPassword"));
                dismiss();
            }
        });
        return view;
    }

    /**
     * The field is compared with "" exactly, so any non-empty text, including spaces, is posted as
     * is before dismissing. An empty field shows the inputpaypassword reminder through
     * CommonRemindShowUtil and keeps the dialog open.
     */
    private boolean gotoPay(View v) {
        if (!et_xzpaypassword_passwordinput.getText().toString().equals("")) {
            hideKeyBroad(v);
            EventBus.getDefault().post(new SelectAttrAddEvent(et_xzpaypassword_passwordinput.getText().toString()));
            dismiss();
            return true;
        } else {
            CommonRemindShowUtil.ShowCommonRemind(getResources().getString(R.string.inputpaypassword), getFragmentManager(), 3, null);
            return false;
        }
    }

    /**
     * v only supplies a context and a window token, so any view attached to this dialog works.
     * Hiding is skipped when the input method manager reports it is not active.
     */
    private void hideKeyBroad(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. A second unbind of the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_xzpaypassword_submit)
    public void onViewClicked() {
        // getView() is the root view, passed so hideKeyBroad can take its window token.
        gotoPay(getView());
    }
}
