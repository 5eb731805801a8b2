/*
 * Connects the floor row holder's rl_floorshopname field to the rl_shopfloornamelist RecyclerView
 * inside the given view; unbind clears that field again and can succeed only once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShoppingFloorAdapter$shopFloorNameViewHolder_ViewBinding implements Unbinder {
  private ShoppingFloorAdapter.shopFloorNameViewHolder target;

  @UiThread
  public ShoppingFloorAdapter$shopFloorNameViewHolder_ViewBinding(
      ShoppingFloorAdapter.shopFloorNameViewHolder target, View source) {
    this.target = target;
    target.rl_floorshopname = Utils.findRequiredViewAsType(source, R.id.rl_shopfloornamelist, "field 'rl_floorshopname'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFloorAdapter.shopFloorNameViewHolder target = this.target;
    // target is nulled on the first unbind, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_floorshopname = null;
  }
}
