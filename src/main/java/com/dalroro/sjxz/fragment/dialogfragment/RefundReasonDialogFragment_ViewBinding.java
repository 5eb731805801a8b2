/*
 * Looks up the RecyclerView that RefundReasonDialogFragment needs and assigns it to the fragment's
 * field. unbind nulls that field and the stored target.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class RefundReasonDialogFragment_ViewBinding implements Unbinder {
  private RefundReasonDialogFragment target;

  @UiThread
  public RefundReasonDialogFragment_ViewBinding(RefundReasonDialogFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.rl_refundreason_reasonlist = Utils.findRequiredViewAsType(source, R.id.rl_refundreason_reasonlist, "field 'rl_refundreason_reasonlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundReasonDialogFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_refundreason_reasonlist = null;
  }
}
