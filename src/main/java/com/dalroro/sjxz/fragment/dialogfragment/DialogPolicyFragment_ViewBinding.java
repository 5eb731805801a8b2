/*
 * Looks up the policy dialog's three text views by id in the inflated layout and assigns them to
 * the fragment's fields, then nulls those fields on unbind so the fragment drops its references to
 * the destroyed views.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class DialogPolicyFragment_ViewBinding implements Unbinder {
    private DialogPolicyFragment target;

    @UiThread
    public DialogPolicyFragment_ViewBinding(DialogPolicyFragment target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if an id is missing or the view is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_compulsoryrenew_title, "field 'tv_title'", TextView.class);
        target.tv_renewalnotnow = Utils.findRequiredViewAsType(source, R.id.tv_compulsoryrenewal_notnow, "field 'tv_renewalnotnow'", TextView.class);
        target.tv_renewalimmediate = Utils.findRequiredViewAsType(source, R.id.tv_compulsoryrenewal_immediateupdate, "field 'tv_renewalimmediate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogPolicyFragment target = this.target;
        // A second unbind fails here because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_renewalnotnow = null;
        target.tv_renewalimmediate = null;
    }
}
