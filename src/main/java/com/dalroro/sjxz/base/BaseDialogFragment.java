package com.dalroro.sjxz.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Window;

import com.dalroro.sjxz.R;

/**
 * Base of the app's plain dialogs: no title, a transparent window so the layout draws its own
 * rounded card, the common dialog animation, and no dismissal by touching outside. The texts come
 * in through setBundle before show.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 设置弹窗显示的内容
     */
    public abstract void setBundle(Bundle bundle);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getAttributes().windowAnimations = R.style.commonDialogAnim;
            }
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
