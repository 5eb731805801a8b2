/*
 * Connects a floor-grid item's holder to its views. The constructor looks up the shop-name text
 * and the new-tag image in the item view and stores them in the holder's fields. unbind clears
 * both fields again, and a second unbind throws because the first call already nulled target.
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

public class ShopFloorGridAdapter$ShopNameViewHolder_ViewBinding implements Unbinder {
  private ShopFloorGridAdapter.ShopNameViewHolder target;

  @UiThread
  public ShopFloorGridAdapter$ShopNameViewHolder_ViewBinding(
      ShopFloorGridAdapter.ShopNameViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // the wrong type.
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopfloorname, "field 'tv_shopname'", TextView.class);
    target.im_newtag = Utils.findRequiredViewAsType(source, R.id.im_shopfloor_newtag, "field 'im_newtag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFloorGridAdapter.ShopNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopname = null;
    target.im_newtag = null;
  }
}
