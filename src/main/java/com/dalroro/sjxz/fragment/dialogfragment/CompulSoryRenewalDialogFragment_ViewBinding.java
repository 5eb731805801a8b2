/*
 * Wires the renewal dialog fragment's five view fields to views found by id in an inflated layout,
 * and clears them again on unbind. The constructor fills all fields in one pass; unbind may run
 * only once, after which the binding no longer holds the fragment.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class CompulSoryRenewalDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it to detect a repeated
     * call.
     */
    private CompulSoryRenewalDialogFragment target;

    @UiThread
    public CompulSoryRenewalDialogFragment_ViewBinding(CompulSoryRenewalDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, naming the quoted field in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_compulsoryrenew_title, "field 'tv_title'", TextView.class);
        target.tv_renewalnotnow = Utils.findRequiredViewAsType(source, R.id.tv_compulsoryrenewal_notnow, "field 'tv_renewalnotnow'", TextView.class);
        target.tv_renewalimmediate = Utils.findRequiredViewAsType(source, R.id.tv_compulsoryrenewal_immediateupdate, "field 'tv_renewalimmediate'", TextView.class);
        target.tv_compulsoryrenew_head = Utils.findRequiredViewAsType(source, R.id.tv_compulsoryrenew_head, "field 'tv_compulsoryrenew_head'", TextView.class);
        target.rl_compulsoryrenew_cancle = Utils.findRequiredViewAsType(source, R.id.rl_compulsoryrenew_cancle, "field 'rl_compulsoryrenew_cancle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompulSoryRenewalDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call hits the exception above.
        this.target = null;

        target.tv_title = null;
        target.tv_renewalnotnow = null;
        target.tv_renewalimmediate = null;
        target.tv_compulsoryrenew_head = null;
        target.rl_compulsoryrenew_cancle = null;
    }
}
