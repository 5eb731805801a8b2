/*
 * Fills the two text views of the empty-cart placeholder row into its holder, and clears them
 * again on unbind. unbind works once, because the null target marks the binding as finished.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShoppingCartAdapter$ShoppingCartEmptyViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ShoppingCartEmptyViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartEmptyViewHolder_ViewBinding(
      ShoppingCartAdapter.ShoppingCartEmptyViewHolder target, View source) {
    this.target = target;

    // Both ids must be in the layout; a missing or mistyped view fails with an exception naming
    // the quoted field. The id goto_goods_tv feeds the field gotoGoodsTv.
    target.tv_empty_descrebetion = Utils.findRequiredViewAsType(source, R.id.tv_empty_descrebetion, "field 'tv_empty_descrebetion'", TextView.class);
    target.gotoGoodsTv = Utils.findRequiredViewAsType(source, R.id.goto_goods_tv, "field 'gotoGoodsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ShoppingCartEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty_descrebetion = null;
    target.gotoGoodsTv = null;
  }
}
