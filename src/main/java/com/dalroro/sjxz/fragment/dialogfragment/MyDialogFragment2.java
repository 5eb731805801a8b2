/*
 * Keeps one shared dialog that shows a title, message and confirm text taken from a Bundle, and
 * reports the confirm tap to a listener. getInstance creates or reuses the instance and replaces
 * its bundle. onCreateView copies "MYDIALOGTITLE", "MYDIALOGCONTENT" and "MYDIALOGCONFIRM" into
 * the layout; when the bundle field is null it uses the copy saved by onSaveInstanceState.
 * onDestroy clears the listener and, if this is still the shared instance, the shared reference,
 * so the next getInstance builds a fresh fragment.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseDialogFragment;

public class MyDialogFragment2 extends BaseDialogFragment {
    public static final String TAG = "myDialogFragment2";
    public static final String DIALOG_MESSAGE = "dialog_message2";
    public static final String DIALOG_CLOSE = "dialog_close2";
    public static final String DIALOG_TITLE = "dialog_title2";
    public static final String DIALOG_BTN = "dialog_btn2";
    public static final String DIALOG_MESSAGE_DATA="dialog_message_data";
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Set in getInstance and cleared in onDestroy, in both cases while holding the class lock.
     */
    private static volatile MyDialogFragment2 myDialogFragment2 = null;

    private OnDialogBtnClick mOnDialogBtnClick = null;

    public void setOnDialogClickListener(OnDialogBtnClick onDialogClickListener) {
        mOnDialogBtnClick = onDialogClickListener;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. A
     * recreated instance starts with a null bundle and a null listener.
     */
    public MyDialogFragment2() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the texts so that a recreated instance, whose bundle field is null, can restore
        // them in onCreateView.
        outState.putBundle(DIALOG_MESSAGE_DATA, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOnDialogBtnClick = null;
        synchronized (MyDialogFragment2.class) {
            // Only the current shared instance clears the reference, so destroying an older
            // instance does not discard a newer one that getInstance has already returned.
            if (myDialogFragment2 == this) {
                myDialogFragment2 = null;
            }
        }
    }

    /**
     * The check is repeated inside the lock, and the volatile field ensures only one instance is
     * built at a time. Each call replaces the bundle, so the texts from the most recent caller are used
     * the next time the view is created.
     */
    public static MyDialogFragment2 getInstance(Bundle mBundle) {
        if (myDialogFragment2 == null) {
            synchronized (MyDialogFragment2.class) {
                if (myDialogFragment2 == null) {
                    myDialogFragment2 = new MyDialogFragment2();
                }
            }
        }
        myDialogFragment2.bundle = mBundle;
        return myDialogFragment2;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_my_stlye2, container);
        TextView dialog_my_style_title = view.findViewById(R.id.dialog_fragment_title_tv);
        ImageView dialog_my_style_close = view.findViewById(R.id.dialog_fragment_close_im);
        TextView dialog_my_style_message = view.findViewById(R.id.dialog_fragment_content_tv);
        TextView dialog_my_style_definitely = view.findViewById(R.id.dialog_fragment_submit_tv);
        TextView dialog_my_style_close_city_tv2 = view.findViewById(R.id.dialog_fragment_close_tv2);
        // The second close text is always hidden, which leaves the close image as the only close
        // control.
        dialog_my_style_close_city_tv2.setVisibility(View.GONE);
        // A bundle set by getInstance or setBundle takes precedence over the saved copy.
        if (bundle == null && savedInstanceState != null) {
            bundle = savedInstanceState.getBundle(DIALOG_MESSAGE_DATA);
        }
        if (bundle != null) {
            // Each text is replaced only when its key holds a string; otherwise the layout's own
            // text stays.
            if (dialog_my_style_title != null && bundle.getString("MYDIALOGTITLE") != null) {
                String title = bundle.getString("MYDIALOGTITLE");
                dialog_my_style_title.setText(title);
            }
            if (dialog_my_style_message != null && bundle.getString("MYDIALOGCONTENT") != null) {
                String content = bundle.getString("MYDIALOGCONTENT");
                dialog_my_style_message.setText(content);
            }
            if (dialog_my_style_definitely != null && bundle.getString("MYDIALOGCONFIRM") != null) {
                String confirm = bundle.getString("MYDIALOGCONFIRM");
                dialog_my_style_definitely.setText(confirm);
            }
        }
        dialog_my_style_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling the listener.
                MyDialogFragment2.this.dismiss();
            }
        });

        dialog_my_style_definitely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only when it has been set. Only onPositiveClick is
                // invoked from this class.
                if (mOnDialogBtnClick != null) {
                    mOnDialogBtnClick.onPositiveClick(v);
                }
            }
        });
        return view;
    }

    public interface OnDialogBtnClick {
        public void onPositiveClick(View v);

        public void onNagtiveClick(View v);
    }
}
