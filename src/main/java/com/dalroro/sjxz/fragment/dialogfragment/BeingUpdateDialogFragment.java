/*
 * Shows an update progress dialog that the user cannot dismiss. Each UpToStepEvent from the
 * default EventBus moves the progress bar and the percentage label. Both the negative label and
 * the back key go to one OnDialogBtnClick callback, which the caller registers with
 * setOnDialogClickListener. The EventBus subscription and the ButterKnife binding are created in
 * onCreateView and released in onDestroyView, so they last as long as the view.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.event.message.UpToStepEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeingUpdateDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.pb_updateprogress)
    ProgressBar pb_updateprogress;
    @BindView(R.id.tv_beginupdate_currentprogress)
    TextView tv_currentprogress;
    @BindView(R.id.tv_beingupdate_negative)
    TextView tv_beingupdate_negative;

    private OnDialogBtnClick mOnDialogBtnClick = null;
    private Unbinder unbinder;

    /**
     * Each call builds a new fragment, and the bundle is only read later, in onCreateView.
     */
    public static synchronized BeingUpdateDialogFragment getInstance(Bundle bundle) {
        BeingUpdateDialogFragment beingUpdateDialogFragment = new BeingUpdateDialogFragment();
        beingUpdateDialogFragment.setArguments(bundle);
        return beingUpdateDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_beingupdate, container);
        unbinder = ButterKnife.bind(this, view);
        // This registration pairs with the unregister in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so the pairing lets a recreated view register
        // again.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // A missing key reads as 0, so only an explicit 1 swaps in the exit label, and a null
        // bundle keeps the layout text.
        if (bundle != null&&(bundle.getInt("FORCEUPDATE", 0)==1)) {
            tv_beingupdate_negative.setText(getString(R.string.Immediateexit));
        }

        tv_beingupdate_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set before or after the view
                // exists. With none set, the click does nothing.
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onNagtiveClick(v);
                }
            }
        });


        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        getDialog().setCanceledOnTouchOutside(false);
        // Requesting the no-title feature still works here because DialogFragment sets the
        // dialog's content view only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setOnKeyListener(this);
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never cancels the dialog. The callback
        // receives a null view, which handlers must allow for.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (mOnDialogBtnClick != null) {
                mOnDialogBtnClick.onNagtiveClick(null);
            }
            return true;
        }
        return false;
    }

    /**
     * 设置取消按钮监听
     */
    public void setOnDialogClickListener(OnDialogBtnClick mOnDialogBtnClick) {
        this.mOnDialogBtnClick = mOnDialogBtnClick;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadStep(UpToStepEvent upToStepEvent) {
        // ProgressBar clamps the value to its range but the label shows the raw number: a step of
        // 42 gives bar position 42 and text "42%".
        pb_updateprogress.setProgress(upToStepEvent.getCurrentStep());
        tv_currentprogress.setText(upToStepEvent.getCurrentStep() + "%");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips unregistering when EventBus no longer holds this subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }


    public interface OnDialogBtnClick {
        void onNagtiveClick(View view);
    }

}
