/*
 * Recolours a Snackbar: the background colour goes on its root view, and the text colour goes on
 * the first TextView that a depth-first walk of that view's tree finds that is not a Button.
 * Because of that check, the action button keeps its own colour.
 */
package com.dalroro.sjxz.utils;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Snackbar的样式
 */
public class SnackbarUtil {

    /**
     * 设置Snackbar的文字颜色和背景颜色
     */
    public static void setSnackbarColor(Snackbar snackbar, int messageColor, int backgroundColor) {
        View view = snackbar.getView();
        view.setBackgroundColor(backgroundColor);
        TextView message = findMessageView(view);
        // Null when the tree holds no such TextView; then only the background changes.
        if (message != null) {
            message.setTextColor(messageColor);
        }
    }

    /**
     * The message is the Snackbar's only TextView that is not its action button.
     */
    private static TextView findMessageView(View view) {
        // Button extends TextView, so this check is what keeps the action button out. Children are
        // searched in order, and the first match at any depth is returned.
        if (view instanceof TextView && !(view instanceof Button)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findMessageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
