/*
 * Connects XzPayPasswordDialogFragment to its layout: the constructor looks up the four annotated
 * views by id and type and routes clicks on the submit text to onViewClicked, and unbind clears
 * both the fields and the listener.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class XzPayPasswordDialogFragment_ViewBinding implements Unbinder {
  private XzPayPasswordDialogFragment target;

  private View view2131363442;

  @UiThread
  public XzPayPasswordDialogFragment_ViewBinding(final XzPayPasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type.
    target.im_xzpaypasswrod_close = Utils.findRequiredViewAsType(source, R.id.im_xzpaypasswrod_close, "field 'im_xzpaypasswrod_close'", ImageView.class);
    target.tv_xzpaypassword_rechargeamount = Utils.findRequiredViewAsType(source, R.id.tv_xzpaypassword_rechargeamount, "field 'tv_xzpaypassword_rechargeamount'", TextView.class);
    target.et_xzpaypassword_passwordinput = Utils.findRequiredViewAsType(source, R.id.et_xzpaypassword_passwordinput, "field 'et_xzpaypassword_passwordinput'", EditText.class);
    target.tv_xzpaypassword_forget = Utils.findRequiredViewAsType(source, R.id.tv_xzpaypassword_forget, "field 'tv_xzpaypassword_forget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xzpaypassword_submit, "method 'onViewClicked'");
    // Kept only so unbind can remove the submit view's click listener.
    view2131363442 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XzPayPasswordDialogFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_xzpaypasswrod_close = null;
    target.tv_xzpaypassword_rechargeamount = null;
    target.et_xzpaypassword_passwordinput = null;
    target.tv_xzpaypassword_forget = null;

    view2131363442.setOnClickListener(null);
    view2131363442 = null;
  }
}
