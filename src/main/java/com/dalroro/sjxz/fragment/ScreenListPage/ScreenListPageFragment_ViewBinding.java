/*
 * Fills the fragment's four view fields by looking up their ids in the given root view and
 * checking their types, then sets them back to null in unbind. findRequiredViewAsType fails at
 * once if a view is missing or has the wrong class. unbind works only once, because it clears
 * target before the fields.
 */
package com.dalroro.sjxz.fragment.ScreenListPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScreenListPageFragment_ViewBinding implements Unbinder {
  private ScreenListPageFragment target;

  @UiThread
  public ScreenListPageFragment_ViewBinding(ScreenListPageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_baseitem_list = Utils.findRequiredViewAsType(source, R.id.rl_baseitem_list, "field 'rl_baseitem_list'", RecyclerView.class);
    target.sl_baseitem_state = Utils.findRequiredViewAsType(source, R.id.sl_baseitem_state, "field 'sl_baseitem_state'", StateLayout.class);
    target.fl_baseitem_scrolltotop = Utils.findRequiredViewAsType(source, R.id.fl_baseitem_scrolltotop, "field 'fl_baseitem_scrolltotop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenListPageFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_baseitem_list = null;
    target.sl_baseitem_state = null;
    target.fl_baseitem_scrolltotop = null;
  }
}
