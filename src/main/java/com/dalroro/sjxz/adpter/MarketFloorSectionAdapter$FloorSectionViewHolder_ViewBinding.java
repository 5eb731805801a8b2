/*
 * Finds the title text view of a floor header holder by id and stores it on the holder. unbind
 * clears it, and calling unbind again throws an IllegalStateException.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class MarketFloorSectionAdapter$FloorSectionViewHolder_ViewBinding implements Unbinder {
  private MarketFloorSectionAdapter.FloorSectionViewHolder target;

  @UiThread
  public MarketFloorSectionAdapter$FloorSectionViewHolder_ViewBinding(
      MarketFloorSectionAdapter.FloorSectionViewHolder target, View source) {
    this.target = target;

    // The lookup is required and typed, so a layout without this id, or with another view class
    // there, fails here rather than at first use.
    target.tv_floortitle = Utils.findRequiredViewAsType(source, R.id.tv_shopnum, "field 'tv_floortitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFloorSectionAdapter.FloorSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_floortitle = null;
  }
}
