/*
 * Binds the login error dialog's confirm button, close icon and message text to the fragment's
 * fields by id, and nulls them on unbind so the fragment no longer references the destroyed views.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class EditTextDialogFragment_ViewBinding implements Unbinder {
    private EditTextDialogFragment target;

    @UiThread
    public EditTextDialogFragment_ViewBinding(EditTextDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from source or the view has
        // the wrong class.
        target.btn_logindialogconfirm = Utils.findRequiredViewAsType(source, R.id.btn_logindialogconfirm, "field 'btn_logindialogconfirm'", Button.class);
        target.im_loginclosedialog = Utils.findRequiredViewAsType(source, R.id.im_loginclosedialog, "field 'im_loginclosedialog'", ImageView.class);
        target.tv_loginerrormsg = Utils.findRequiredViewAsType(source, R.id.tv_loginerrormsg, "field 'tv_loginerrormsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTextDialogFragment target = this.target;
        // Guards against a second unbind, since target is cleared on the first call before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_logindialogconfirm = null;
        target.im_loginclosedialog = null;
        target.tv_loginerrormsg = null;
    }
}
