/*
 * Shows an update prompt with an update button and a not-now button, whose texts and title come
 * from optional arguments. Both buttons and the back key go to an OnDialogBtnClick listener set
 * with setOnDialogClickListener. The back key calls the negative callback. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;

public class CompulSoryRenewalDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.tv_compulsoryrenewal_immediateupdate)
    TextView tv_renewalimmediate;
    @BindView(R.id.tv_compulsoryrenewal_notnow)
    TextView tv_renewalnotnow;
    @BindView(R.id.rl_compulsoryrenew_cancle)
    RelativeLayout rl_compulsoryrenew_cancle;
    @BindView(R.id.tv_compulsoryrenew_title)
    TextView tv_title;
    @BindView(R.id.tv_compulsoryrenew_head)
    TextView tv_compulsoryrenew_head;
    private OnDialogBtnClick mOnDialogBtnClick = null;
    private Unbinder unbinder;
    private int isFource;

    /**
     * Creates a new fragment per call, and the bundle's DIALOGUPDATETYPE, FORCEUPDATE and TITLE
     * keys are read in onCreateView.
     */
    public static synchronized CompulSoryRenewalDialogFragment getInstance(Bundle bundle) {
        CompulSoryRenewalDialogFragment CompulSoryRenewalDialogFragment = new CompulSoryRenewalDialogFragment();
        CompulSoryRenewalDialogFragment.setArguments(bundle);
        return CompulSoryRenewalDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_compulsoryrenewal, container);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without DIALOGUPDATETYPE none of the three keys is applied, so FORCEUPDATE or TITLE on
        // its own changes nothing.
        if (bundle != null && bundle.getString("DIALOGUPDATETYPE") != null) {
            // The DIALOGUPDATETYPE text goes to the view bound as tv_title, while the TITLE key
            // fills the head view.
            tv_title.setText(bundle.getString("DIALOGUPDATETYPE"));
            // Only FORCEUPDATE equal to 1 renames the not-now button to the exit label; a missing
            // key reads as 0.
            if (bundle.getInt("FORCEUPDATE", 0) == 1) {
                tv_renewalnotnow.setText(getString(R.string.Immediateexit));
            }
            if (bundle.getString("TITLE") != null) {
                tv_compulsoryrenew_head.setText(bundle.getString("TITLE"));
            }
        }
        tv_renewalnotnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click handlers read the listener field at click time and do nothing when no
                // listener is set.
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onNagtiveClick(v);
                }
            }
        });

        tv_renewalimmediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onPositiveClick(v);
                }
            }
        });

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        // With outside touches ignored and the back key consumed in onKey, the dialog stays open
        // until it is dismissed from code.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setOnKeyListener(this);
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming the back key keeps the dialog from being cancelled. The negative callback then
        // gets a null view instead of the button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mOnDialogBtnClick != null) {
                mOnDialogBtnClick.onNagtiveClick(null);
            }
            return true;
        }
        return false;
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
