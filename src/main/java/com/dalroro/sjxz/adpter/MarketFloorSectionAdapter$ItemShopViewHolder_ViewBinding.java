/*
 * Finds the name text and the new-tag image of a shop cell holder by id and stores them on the
 * holder. unbind nulls both, and a second unbind throws because the stored holder is then null.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class MarketFloorSectionAdapter$ItemShopViewHolder_ViewBinding implements Unbinder {
  private MarketFloorSectionAdapter.ItemShopViewHolder target;

  @UiThread
  public MarketFloorSectionAdapter$ItemShopViewHolder_ViewBinding(
      MarketFloorSectionAdapter.ItemShopViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a wrong view class stops binding
    // with an error naming the field.
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopfloorname, "field 'tv_shopname'", TextView.class);
    target.im_newtag = Utils.findRequiredViewAsType(source, R.id.im_shopfloor_newtag, "field 'im_newtag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFloorSectionAdapter.ItemShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopname = null;
    target.im_newtag = null;
  }
}
