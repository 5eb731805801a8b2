/*
 * Connects the four @BindView fields of TbRelationActivity to views found by id, and later clears
 * them. The constructor fills each field, and unbind nulls them and can run once per binding.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds its target only between construction and unbind.
 */
public class TbRelationActivity_ViewBinding implements Unbinder {
  private TbRelationActivity target;

  @UiThread
  public TbRelationActivity_ViewBinding(TbRelationActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbRelationActivity_ViewBinding(TbRelationActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it, failing with the quoted field name if the
    // view is absent or of another type.
    target.nv_tbrelation_title = Utils.findRequiredViewAsType(source, R.id.nv_tbrelation_title, "field 'nv_tbrelation_title'", NavigationView.class);
    target.rl_tbrelation_relationlist = Utils.findRequiredViewAsType(source, R.id.rl_tbrelation_relationlist, "field 'rl_tbrelation_relationlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sl_tbrelation_state = Utils.findRequiredViewAsType(source, R.id.sl_tbrelation_state, "field 'sl_tbrelation_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbRelationActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references after unbind.
    target.nv_tbrelation_title = null;
    target.rl_tbrelation_relationlist = null;
    target.refreshLayout = null;
    target.sl_tbrelation_state = null;
  }
}
