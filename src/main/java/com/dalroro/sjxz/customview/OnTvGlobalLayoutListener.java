package com.dalroro.sjxz.customview;

import android.graphics.Paint;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Re-wraps a TextView's text by hand once the view is laid out. TextView's own wrapping breaks
 * mixed Chinese, Latin and punctuation text early, leaving ragged lines; here every line is filled
 * character by character up to the available width, and explicit line breaks are put in. The
 * listener removes itself after the first layout that gives the view a width.
 */
public class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private TextView mTextView;

    public OnTvGlobalLayoutListener(TextView textView) {
        this.mTextView = textView;
    }

    @Override
    public void onGlobalLayout() {
        String newText = autoSplitText(mTextView);
        if (newText == null) {
            return;
        }
        mTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (newText.length() > 0) {
            mTextView.setText(newText);
        }
    }

    /**
     * The text with a line break wherever the next character would not fit the width. Returns null
     * while the view has no width yet.
     */
    private String autoSplitText(TextView tv) {
        String rawText = tv.getText().toString();
        Paint tvPaint = tv.getPaint();
        float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        if (tvWidth <= 0) {
            return null;
        }
        // Existing line breaks are kept.
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n", -1);
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                sbNewText.append(rawTextLine);
            } else {
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    if (lineWidth + chWidth <= tvWidth) {
                        sbNewText.append(ch);
                        lineWidth += chWidth;
                    } else {
                        sbNewText.append("\n");
                        sbNewText.append(ch);
                        lineWidth = chWidth;
                    }
                }
            }
            sbNewText.append("\n");
        }
        // The loop ends every line with a break; the last one is not part of the text.
        if (sbNewText.length() > 0) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }
}
