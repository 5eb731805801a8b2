/*
 * Connects the header holder's title field to the tv_shopnum TextView inside the given view, and
 * unbind sets that field back to null; the lookup is required, so a missing or wrongly typed view
 * fails at bind time.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShoppingFloorAdapter$MyHeaderViewHolder_ViewBinding implements Unbinder {
  private ShoppingFloorAdapter.MyHeaderViewHolder target;

  @UiThread
  public ShoppingFloorAdapter$MyHeaderViewHolder_ViewBinding(
      ShoppingFloorAdapter.MyHeaderViewHolder target, View source) {
    this.target = target;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_shopnum, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFloorAdapter.MyHeaderViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
