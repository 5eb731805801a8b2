/*
 * EditText that caps input at numLength characters and draws a grey "typed/limit" counter near its
 * bottom-right corner. The constructor sets the length filter, the paint and the padding, and
 * registers a one-shot layout listener that records the view's size. onTextChanged rewrites the
 * counter text and the height used for drawing, then asks for a redraw. onDraw paints the counter
 * from those cached values.
 */
package com.dalroro.sjxz.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.utils.DensityUtil;

public class CustomEditText extends EditText {
    private String numStr = "0/200";
    private Paint mPaint;
    private Rect mBound;
    /**
     * Used both for the input filter and as the counter's denominator, so the count shown can
     * never go past it.
     */
    private int numLength = 200;
    /**
     * Paint.setTextSize takes pixels, so the counter text is 28 px at any screen density.
     */
    private int numSize = 28;
    private EditText edit = this;
    private int editWidth;
    private int editHeight;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        numStr = "0/" + numLength;
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numLength)});
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.color_c6));
        mPaint.setTextSize(numSize);
        mBound = new Rect();
        //此种更新数据的方法，是让mBound记录了numStr的边界信息
        mPaint.getTextBounds(numStr, 0, numStr.length(), mBound);
        edit.setPadding(DensityUtil.dip2px(context, 15),
                DensityUtil.dip2px(context, 6),
                DensityUtil.dip2px(context, 15),
                DensityUtil.dip2px(context, 6));

        // 布局完成后记录控件的宽高
        ViewTreeObserver vto = getViewTreeObserver();
        // The listener removes itself on the first layout, so the size is read only once, and
        // editWidth and editHeight stay 0 until then.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                edit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                editWidth = edit.getWidth();
                editHeight = edit.getHeight();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 在右下角绘制已输入字数
        canvas.drawText(numStr, editWidth - mBound.width() - DensityUtil.dip2px(getContext(), 25),
                editHeight - mBound.height() - 10
                , mPaint);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        // The height is replaced with the view's height plus 10 dp, which moves the counter lower
        // than the value recorded at layout time.
        editHeight = getHeight() + DensityUtil.dip2px(getContext(), 10);
        numStr = text.length() + "/" + numLength;
        postInvalidate();//可在非UI线程中调用
        invalidate();//进行UI的更新，建议在主线程中使用
    }

    public void setEditHint(String s) {
        edit.setHint(s);
        requestLayout();
    }
}
