/*
 * Binds the shop header row's views into the holder: the shop label, the check box, its clickable
 * wrapper and the ship-from text. unbind nulls them again and refuses a second call, because the
 * target is already gone.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShoppingCartAdapter$ShoppingCartShopViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ShoppingCartShopViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartShopViewHolder_ViewBinding(
      ShoppingCartAdapter.ShoppingCartShopViewHolder target, View source) {
    this.target = target;

    // All four ids must exist in the inflated layout with these types. Otherwise the lookup fails
    // with an exception that names the quoted field.
    target.tv_shopcart_shopnum = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_shopnum, "field 'tv_shopcart_shopnum'", TextView.class);
    target.cb_shopcart_shopcheck = Utils.findRequiredViewAsType(source, R.id.cb_shopcart_shopcheck, "field 'cb_shopcart_shopcheck'", CheckBox.class);
    target.ll_shopcartcheck_root = Utils.findRequiredViewAsType(source, R.id.ll_shopcartcheck_root, "field 'll_shopcartcheck_root'", LinearLayout.class);
    target.tv_shopcart_sendplace = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_sendplace, "field 'tv_shopcart_sendplace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ShoppingCartShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which is what the null check above relies on.
    this.target = null;

    target.tv_shopcart_shopnum = null;
    target.cb_shopcart_shopcheck = null;
    target.ll_shopcartcheck_root = null;
    target.tv_shopcart_sendplace = null;
  }
}
