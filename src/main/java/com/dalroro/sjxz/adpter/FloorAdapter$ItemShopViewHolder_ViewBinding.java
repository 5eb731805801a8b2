/*
 * Finds a shop cell's name TextView and new-shop tag ImageView in the row view and stores them
 * into ItemShopViewHolder. Both views are required, so a layout lacking either id fails when the
 * holder is built. unbind releases the target before clearing the fields, making a repeated call
 * throw.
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

public class FloorAdapter$ItemShopViewHolder_ViewBinding implements Unbinder {
  private FloorAdapter.ItemShopViewHolder target;

  @UiThread
  public FloorAdapter$ItemShopViewHolder_ViewBinding(FloorAdapter.ItemShopViewHolder target,
      View source) {
    this.target = target;

    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopfloorname, "field 'tv_shopname'", TextView.class);
    target.im_newtag = Utils.findRequiredViewAsType(source, R.id.im_shopfloor_newtag, "field 'im_newtag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorAdapter.ItemShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopname = null;
    target.im_newtag = null;
  }
}
