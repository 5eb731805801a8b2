/*
 * Binds one refund-reason row's text, checkbox and divider to its holder's fields, and clears them
 * again. The constructor finds each view in the row by id, and also checks the text and checkbox
 * against their expected classes. unbind clears the stored holder before the fields, so a second
 * call throws instead of running again.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class RefundReasonAdapter$RefundReasonViewHolder_ViewBinding implements Unbinder {
  private RefundReasonAdapter.RefundReasonViewHolder target;

  /**
   * Each lookup is the required form, so a missing id in the row layout fails here with the quoted
   * field name in the message.
   */
  @UiThread
  public RefundReasonAdapter$RefundReasonViewHolder_ViewBinding(
      RefundReasonAdapter.RefundReasonViewHolder target, View source) {
    this.target = target;

    target.tv_refundreason_reason = Utils.findRequiredViewAsType(source, R.id.tv_refundreason_reason, "field 'tv_refundreason_reason'", TextView.class);
    target.cb_refundreason_select = Utils.findRequiredViewAsType(source, R.id.cb_refundreason_select, "field 'cb_refundreason_select'", CheckBox.class);
    target.v_bottomline = Utils.findRequiredView(source, R.id.v_bottomline, "field 'v_bottomline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundReasonAdapter.RefundReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_refundreason_reason = null;
    target.cb_refundreason_select = null;
    target.v_bottomline = null;
  }
}
