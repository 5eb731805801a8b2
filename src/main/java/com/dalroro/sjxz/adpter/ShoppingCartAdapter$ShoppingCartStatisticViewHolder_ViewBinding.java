/*
 * Binds the two text views of a totals row, the count summary and the money total, into its
 * holder; the same holder serves valid and invalid totals rows. unbind releases them and throws if
 * repeated.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShoppingCartAdapter$ShoppingCartStatisticViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ShoppingCartStatisticViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartStatisticViewHolder_ViewBinding(
      ShoppingCartAdapter.ShoppingCartStatisticViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with an exception naming the quoted field.
    target.tv_shopcart_all = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_all, "field 'tv_shopcart_all'", TextView.class);
    target.tv_shopcart_total = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_total, "field 'tv_shopcart_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ShoppingCartStatisticViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopcart_all = null;
    target.tv_shopcart_total = null;
  }
}
