/*
 * Connects ChangePasswordFragment's four view fields to views found by id in the inflated layout,
 * and nulls them again on unbind. The constructor has to run before the fragment reads those
 * fields, and each binding can be released only once.
 */
package com.dalroro.sjxz.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the
    // layout or the view has another type.
    target.et_changepassword_first = Utils.findRequiredViewAsType(source, R.id.et_changepassword_first, "field 'et_changepassword_first'", EditText.class);
    target.et_changepassword_second = Utils.findRequiredViewAsType(source, R.id.et_changepassword_second, "field 'et_changepassword_second'", EditText.class);
    target.tv_changepassword_comfirm = Utils.findRequiredViewAsType(source, R.id.tv_changepassword_comfirm, "field 'tv_changepassword_comfirm'", TextView.class);
    target.et_changepassword_zero = Utils.findRequiredViewAsType(source, R.id.et_changepassword_zero, "field 'et_changepassword_zero'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_changepassword_first = null;
    target.et_changepassword_second = null;
    target.tv_changepassword_comfirm = null;
    target.et_changepassword_zero = null;
  }
}
