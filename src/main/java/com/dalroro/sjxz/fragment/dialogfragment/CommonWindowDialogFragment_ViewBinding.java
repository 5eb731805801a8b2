/*
 * Looks up the five TextViews of CommonWindowDialogFragment in the inflated view and clears them
 * again when unbound.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class CommonWindowDialogFragment_ViewBinding implements Unbinder {
  private CommonWindowDialogFragment target;

  @UiThread
  public CommonWindowDialogFragment_ViewBinding(CommonWindowDialogFragment target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type raises an error naming the
    // quoted field. The city view must therefore exist in the layout even when it stays hidden.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_commonwindow_title, "field 'tv_title'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_commonwindow_descrobe, "field 'tv_describe'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_commonwindow_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_commonwindow_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_commonwindow_city = Utils.findRequiredViewAsType(source, R.id.tv_commonwindow_city, "field 'tv_commonwindow_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWindowDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind throws instead of clearing the fields twice.
    this.target = null;

    target.tv_title = null;
    target.tv_describe = null;
    target.tv_confirm = null;
    target.tv_cancle = null;
    target.tv_commonwindow_city = null;
  }
}
