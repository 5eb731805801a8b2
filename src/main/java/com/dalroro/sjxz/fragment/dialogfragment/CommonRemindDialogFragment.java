/*
 * Shows a small reminder dialog with a message and one of three icons, chosen by the
 * DIALOGREMINDMSG and DIALOGICONTYPE arguments. getInstance reuses one weakly held instance. The
 * overridden show skips adding a fragment under a tag that is already added, so repeated reminders
 * don't stack. onCreate sets the style, onStart removes dimming and sizes the window to its
 * content, and onStop notifies an optional weakly held OnDestoryListener.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalroro.sjxz.R;

import java.lang.ref.WeakReference;

public class CommonRemindDialogFragment extends DialogFragment {
    private static WeakReference<CommonRemindDialogFragment> mWR;
    @BindView(R.id.tv_commonremind_title)
    TextView tv_commonremind_title;
    @BindView(R.id.im_commonremind_icon)
    ImageView im_commonremind_icon;

    private Unbinder unbinder;
    private WeakReference<OnDestoryListener> onDestoryListener = null;

    public static synchronized CommonRemindDialogFragment getInstance(Bundle bundle) {
        // A new instance is created only when none is cached, the old one was collected, or the
        // old one is still added. Otherwise the same object is returned and its arguments are replaced.
        CommonRemindDialogFragment fragment = null == mWR ? null : mWR.get();
        if (null == fragment || fragment.isAdded()) {
            fragment = new CommonRemindDialogFragment();
            // Only a weak reference is cached, so once nothing else holds the fragment it can be
            // collected and the next call builds a new one.
            mWR = new WeakReference<>(fragment);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate, so the
        // no-title style and theme apply to it.
        setStyle(STYLE_NO_TITLE, R.style.CommonRemindDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0 keeps the screen behind the dialog undimmed.
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Setting WRAP_CONTENT in onStart, after the content view is attached, sizes the
            // window to the layout rather than to any size from the theme.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_commonremind, container);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tv_commonremind_title.setText(bundle.getString("DIALOGREMINDMSG"));
            // Type 2 shows the success icon, 1 the error icon and 3 the remind icon. A missing key
            // reads as 0, and 0 or any other value keeps the layout's icon. A reused instance
            // inflates a new view each time, so an earlier icon does not carry over.
            if (bundle.getInt("DIALOGICONTYPE") == 2) {
                im_commonremind_icon.setBackgroundResource(R.mipmap.success_icon);
            }else if(bundle.getInt("DIALOGICONTYPE") == 1){
                im_commonremind_icon.setBackgroundResource(R.mipmap.error_icon1);
            }else if(bundle.getInt("DIALOGICONTYPE") == 3){
                im_commonremind_icon.setBackgroundResource(R.mipmap.remind_icon);
            }
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }


    public int getIntFromDimens(int dimen) {
        return getResources().getDimensionPixelSize(dimen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The callback fires on every stop, including when the host goes to the background while
        // the dialog shows. It is skipped once the listener has been collected.
        if (onDestoryListener != null && onDestoryListener.get() != null) {
            onDestoryListener.get().dialogOnDestroy();
        }

    }

    public void setDialogOnDestory(OnDestoryListener onDestoryListener) {
        // A null argument is ignored, so it cannot clear a listener already set.
        if (onDestoryListener != null) {
            this.onDestoryListener = new WeakReference<>(onDestoryListener);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment isAdd = manager.findFragmentByTag(tag);
        // If a fragment with this tag is already added the call does nothing, so a second reminder
        // is dropped while the first is on screen.
        if (isAdd == null || !isAdd.isAdded()) {
            super.show(manager, tag);
        }
    }

    public interface OnDestoryListener {
        void dialogOnDestroy();
    }
}
