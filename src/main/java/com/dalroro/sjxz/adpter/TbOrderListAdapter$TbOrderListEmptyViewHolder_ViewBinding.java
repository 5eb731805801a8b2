/*
 * Binds the empty-state holder's single TextView from its view by id, and nulls it again on
 * unbind. The lookup is required, so a layout without that id fails at bind time.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class TbOrderListAdapter$TbOrderListEmptyViewHolder_ViewBinding implements Unbinder {
  private TbOrderListAdapter.TbOrderListEmptyViewHolder target;

  @UiThread
  public TbOrderListAdapter$TbOrderListEmptyViewHolder_ViewBinding(
      TbOrderListAdapter.TbOrderListEmptyViewHolder target, View source) {
    this.target = target;

    target.empty_tv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'empty_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbOrderListAdapter.TbOrderListEmptyViewHolder target = this.target;
    // Unbinding is allowed once: the target is cleared first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_tv = null;
  }
}
