/*
 * Looks up the three views of a market row holder by id inside the row view and stores them on the
 * holder's fields. unbind later clears them, and a second unbind throws because the stored holder
 * is already null.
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

public class MarketAdapter$MarketViewHolder_ViewBinding implements Unbinder {
  private MarketAdapter.MarketViewHolder target;

  @UiThread
  public MarketAdapter$MarketViewHolder_ViewBinding(MarketAdapter.MarketViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id or a view of the wrong class fails here,
    // with an error naming the quoted field.
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopfloorname, "field 'tv_shopname'", TextView.class);
    target.v_showclick = Utils.findRequiredView(source, R.id.v_showclick, "field 'v_showclick'");
    target.rl_mallname_itembg = Utils.findRequiredViewAsType(source, R.id.rl_mallname_itembg, "field 'rl_mallname_itembg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAdapter.MarketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopname = null;
    target.v_showclick = null;
    target.rl_mallname_itembg = null;
  }
}
