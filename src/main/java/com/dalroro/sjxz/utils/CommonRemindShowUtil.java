/*
 * Shows a CommonRemindDialogFragment with a message and an icon type, then closes it after a delay
 * by posting to a Handler. Both overloads build the bundle, store an optional listener in static
 * state, show the dialog and queue a what=105 message that carries the fragment. MyHandler later
 * dismisses the dialog if it is still attached, then calls the stored listener once and clears it.
 */
package com.dalroro.sjxz.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;

import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.fragment.dialogfragment.CommonRemindDialogFragment;

/**
 *显示提示窗和关闭提示窗的工具类
 */

public class CommonRemindShowUtil {
    /**
     * Replaced by a new Handler on each show. The no-argument Handler binds to the calling
     * thread's Looper, so show must run on a thread that has one.
     */
    private static MyHandler myHandler;
    /**
     * Shared by all dialogs: a later non-null listener replaces an earlier one, and whichever 105
     * message is handled first runs it and clears it.
     */
    private static OnDestoryListener onDestoryListener;
    public static void ShowCommonRemind(String RemindMsg, FragmentManager mFragmentManager, int CancelOrConfirm, OnDestoryListener DestoryListener) {
        myHandler = new MyHandler();
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGREMINDMSG", RemindMsg);
        bundle.putInt("DIALOGICONTYPE", CancelOrConfirm);
        CommonRemindDialogFragment cr =  CommonRemindDialogFragment.getInstance(bundle);
        if (DestoryListener!=null){
            setDialogOnDestory(DestoryListener);
        }
        // If this check fails, nothing is shown and no message is queued, but any listener passed
        // in is already stored and waits for the next handled 105 message.
        if (cr != null && !cr.isAdded() && !cr.isRemoving() && !cr.isVisible()) {
            cr.show(mFragmentManager, "RemindDialog");
            Message mCencelMessage = new Message();
            mCencelMessage.obj = cr;
            mCencelMessage.what = 105;
            // The dialog closes automatically after 1200 ms; the other overload takes this delay
            // in milliseconds as DelayTimes.
            myHandler.sendMessageDelayed(mCencelMessage, 1200L);
        }
    }

    public static void ShowCommonRemind(String RemindMsg, FragmentManager mFragmentManager, int CancelOrConfirm, OnDestoryListener DestoryListener, int DelayTimes) {
        myHandler = new MyHandler();
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGREMINDMSG", RemindMsg);
        bundle.putInt("DIALOGICONTYPE", CancelOrConfirm);
        CommonRemindDialogFragment cr =  CommonRemindDialogFragment.getInstance(bundle);
        if (DestoryListener!=null){
            setDialogOnDestory(DestoryListener);
        }
        if (cr != null && !cr.isAdded() && !cr.isRemoving() && !cr.isVisible()) {
            cr.show(mFragmentManager, "RemindDialog");
            Message mCencelMessage = new Message();
            mCencelMessage.obj = cr;
            mCencelMessage.what = 105;
            myHandler.sendMessageDelayed(mCencelMessage, DelayTimes);
        }
    }

    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ( (msg.what == 105) && msg.obj != null ) {
                CommonRemindDialogFragment cr = (CommonRemindDialogFragment)msg.obj;
                // Dismisses only while the fragment is still attached and the host's
                // isStateEnable() returns true; the host must be a BaseActivity, or the cast
                // throws.
                if (cr!=null && cr.getFragmentManager()!=null && cr.isAdded() && ( (BaseActivity)cr.getActivity()).isStateEnable()) {
                    cr.dismiss();
                }
                // The listener runs whether or not the dialog was dismissed, and is then cleared
                // so it fires only once.
                if (onDestoryListener!=null){
                    onDestoryListener.dialogOnDestroy();
                    onDestoryListener=null;
                }
            }
        }
    }

    public interface OnDestoryListener{
        void dialogOnDestroy();
    }


    /**
     * A null argument is ignored, so this cannot clear a stored listener.
     */
    public static void setDialogOnDestory(OnDestoryListener destoryListener){
        if (destoryListener!=null){
            onDestoryListener=destoryListener;
        }
    }
}
