/*
 * Tells registered listeners when the soft keyboard opens and closes. From construction on it
 * handles every global layout of the root view. Each layout takes the root view's height minus the
 * height of the visible window frame. The single flag turns these readings into edge-triggered
 * calls, so listeners hear only changes and not every layout.
 */
package com.dalroro.sjxz.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘的弹出和收起: compares the visible height of the window with the height of the root
 * view; a difference of more than 100px counts as an open keyboard.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Example: a 1920px root view with a visible frame from 0 to 1100 gives 820, which is
        // above 100, so each listener gets onSoftKeyboardOpened(820).
        final int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // A difference of exactly 100 matches neither branch, so the flag and the listeners are
        // left as they were.
        if (!isSoftKeyboardOpened && heightDiff > 100) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < 100) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
