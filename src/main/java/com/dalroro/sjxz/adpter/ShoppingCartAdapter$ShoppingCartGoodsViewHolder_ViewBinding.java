/*
 * Binds the five views of a goods row into the holder: icon, title, number, check box and the
 * layout around it. unbind releases them again. The holder serves valid and invalid goods rows
 * alike, so these fields are filled for both, even where the adapter hides some.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShoppingCartAdapter$ShoppingCartGoodsViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ShoppingCartGoodsViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartGoodsViewHolder_ViewBinding(
      ShoppingCartAdapter.ShoppingCartGoodsViewHolder target, View source) {
    this.target = target;

    // Each call finds the id in source and casts it. It fails with an exception naming the quoted
    // field when the view is missing or of the wrong type.
    target.im_shopcart_goodicon = Utils.findRequiredViewAsType(source, R.id.im_shopcart_goodicon, "field 'im_shopcart_goodicon'", ImageView.class);
    target.tv_shopcart_goodtitle = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_goodtitle, "field 'tv_shopcart_goodtitle'", TextView.class);
    target.tv_shopcart_goodid = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_goodid, "field 'tv_shopcart_goodid'", TextView.class);
    target.cb_shopcart_goodscheck = Utils.findRequiredViewAsType(source, R.id.cb_shopcart_goodscheck, "field 'cb_shopcart_goodscheck'", CheckBox.class);
    target.ll_shopcart_shoproot = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_shoproot, "field 'll_shopcart_shoproot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ShoppingCartGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw at the check above.
    this.target = null;

    target.im_shopcart_goodicon = null;
    target.tv_shopcart_goodtitle = null;
    target.tv_shopcart_goodid = null;
    target.cb_shopcart_goodscheck = null;
    target.ll_shopcart_shoproot = null;
  }
}
