// Stand-in for AVLoadingIndicatorView (com.wang.avi): a loading indicator shown in list footers
// while the next page loads. It is a plain indeterminate ProgressBar (a turning spinner); the
// callers only show and hide it through setVisibility. No XML attributes of its own are read.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
