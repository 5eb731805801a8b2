/*
 * Draws a text view whose left compound drawable and text are centred together as one group, by
 * shifting the whole canvas before the normal drawing runs.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {// 确定有Drawable
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {// 确定左边的Drawable
                float textWidth = getPaint().measureText(getText().toString());// 文本占有宽度
                int drawablePadding = getCompoundDrawablePadding();// 文本与Drawable的间距
                int drawableWidth = drawableLeft.getIntrinsicWidth();// 图片的原始宽度
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // The shift is half the spare width: a view 300 wide with text 100, drawable 40
                // and padding 10 gives a body of 150 and moves everything right by 75. Only the
                // left drawable counts, and the text is measured as one line.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);// 平移
            }
        }
        super.onDraw(canvas);
    }
}
