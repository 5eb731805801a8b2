package com.dalroro.sjxz.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * The loading indicator shown over a screen while a request runs: a spinning progress bar on a
 * transparent background. The caller places it with showAtLocation and removes it with dismiss.
 */
public class ProgressBarPopupWindow extends PopupWindow {

    public ProgressBarPopupWindow(Context context) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        this.setContentView(progressBar);
        this.setWidth(LayoutParams.WRAP_CONTENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // Not focusable, so the back key and the screen's own handling still reach the activity
        // while the indicator shows.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
