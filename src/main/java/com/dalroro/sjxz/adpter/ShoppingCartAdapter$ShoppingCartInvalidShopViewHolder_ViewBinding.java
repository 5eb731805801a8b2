/*
 * Binds the single clear text view of the invalid-shop header row into its holder, and clears it
 * on unbind, which throws if called a second time.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShoppingCartAdapter$ShoppingCartInvalidShopViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ShoppingCartInvalidShopViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartInvalidShopViewHolder_ViewBinding(
      ShoppingCartAdapter.ShoppingCartInvalidShopViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the row layout lacks this id or the view is not a
    // TextView.
    target.tv_shopcart_clear = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_clear, "field 'tv_shopcart_clear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ShoppingCartInvalidShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopcart_clear = null;
  }
}
