/*
 * Connects a market-name row's holder to its views. The constructor looks up the name text, the
 * click marker view and the row background layout, and stores them in the holder's fields; each
 * lookup throws if its id is missing. unbind nulls all three fields, and calling it a second time
 * throws because target is already cleared.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShopFloorNameAdapter$ShopNameViewHolder_ViewBinding implements Unbinder {
  private ShopFloorNameAdapter.ShopNameViewHolder target;

  @UiThread
  public ShopFloorNameAdapter$ShopNameViewHolder_ViewBinding(
      ShopFloorNameAdapter.ShopNameViewHolder target, View source) {
    this.target = target;

    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopfloorname, "field 'tv_shopname'", TextView.class);
    // The marker is fetched as a plain View because the holder only ever changes its background
    // color.
    target.v_showclick = Utils.findRequiredView(source, R.id.v_showclick, "field 'v_showclick'");
    target.rl_mallname_itembg = Utils.findRequiredViewAsType(source, R.id.rl_mallname_itembg, "field 'rl_mallname_itembg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFloorNameAdapter.ShopNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopname = null;
    target.v_showclick = null;
    target.rl_mallname_itembg = null;
  }
}
