/*
 * TextView that draws its text in the iconfont.ttf typeface loaded from the app's assets.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TTFTextView extends TextView {
    public TTFTextView(Context context) {
        this(context, null);
    }

    public TTFTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTFTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor chains to this one, so views built from XML or from code get the same
        // font. A new Typeface is created for each instance.
        Typeface mTypeFace = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        setTypeface(mTypeFace);
    }
}
