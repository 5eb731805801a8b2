/*
 * Connects MineOrderFragment's three view fields to a layout and releases them. The constructor
 * looks up each required view by id in the source view and casts it to the field's type. unbind
 * nulls the fields and the target, so a second unbind throws IllegalStateException.
 */
package com.dalroro.sjxz.fragment.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineOrderFragment_ViewBinding implements Unbinder {
  private MineOrderFragment target;

  @UiThread
  public MineOrderFragment_ViewBinding(MineOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has the wrong type.
    target.rl_myorder_order = Utils.findRequiredViewAsType(source, R.id.rl_myorder_order, "field 'rl_myorder_order'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sl_myorder_state = Utils.findRequiredViewAsType(source, R.id.sl_myorder_state, "field 'sl_myorder_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_myorder_order = null;
    target.refreshLayout = null;
    target.sl_myorder_state = null;
  }
}
