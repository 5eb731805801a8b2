/*
 * Wires the views of one cart detail row into the fields of its adapter holder, and later drops
 * those references. ButterKnife.bind, called from the holder's constructor, looks this class up by
 * the holder's binary name plus "_ViewBinding" and runs the constructor, which fills each bound
 * field from the row view. unbind then nulls the same fields and may run only once per instance.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ShoppingCartAdapter$ShoppingCartDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which is how a repeat call is
   * detected.
   */
  private ShoppingCartAdapter.ShoppingCartDetailViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view. It fails with an exception naming
   * the quoted field if the view is absent or of another type, so the layout must contain all
   * twelve ids.
   */
  @UiThread
  public ShoppingCartAdapter$ShoppingCartDetailViewHolder_ViewBinding(
      ShoppingCartAdapter.ShoppingCartDetailViewHolder target, View source) {
    this.target = target;

    target.tv_shopcart_attr = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_attr, "field 'tv_shopcart_attr'", TextView.class);
    target.tv_shopcart_unitprice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_unitprice, "field 'tv_shopcart_unitprice'", TextView.class);
    target.et_shopcart_goodcount = Utils.findRequiredViewAsType(source, R.id.et_shopcart_goodcount, "field 'et_shopcart_goodcount'", EditText.class);
    target.ll_shopcart_unitroot = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_unitroot, "field 'll_shopcart_unitroot'", LinearLayout.class);
    target.cb_shopcart_detailcheck = Utils.findRequiredViewAsType(source, R.id.cb_shopcart_detailcheck, "field 'cb_shopcart_detailcheck'", CheckBox.class);
    target.ll_shopcart_selectattrroot = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_selectattrroot, "field 'll_shopcart_selectattrroot'", LinearLayout.class);
    target.tv_shopcart_unitcount = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_unitcount, "field 'tv_shopcart_unitcount'", TextView.class);
    target.im_shopcart_reduce = Utils.findRequiredViewAsType(source, R.id.im_shopcart_reduce, "field 'im_shopcart_reduce'", ImageView.class);
    target.im_shopcart_plus = Utils.findRequiredViewAsType(source, R.id.im_shopcart_plus, "field 'im_shopcart_plus'", ImageView.class);
    target.tv_shopcart_size = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_size, "field 'tv_shopcart_size'", TextView.class);
    target.ll_shopcart_checkroot = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_checkroot, "field 'll_shopcart_checkroot'", LinearLayout.class);
    target.ll_shopcart_countroot = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_countroot, "field 'll_shopcart_countroot'", LinearLayout.class);
  }

  /**
   * Releases the row's views so the holder no longer keeps them. A subclass overriding this must
   * call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ShoppingCartDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above instead of nulling
    // the fields again.
    this.target = null;

    target.tv_shopcart_attr = null;
    target.tv_shopcart_unitprice = null;
    target.et_shopcart_goodcount = null;
    target.ll_shopcart_unitroot = null;
    target.cb_shopcart_detailcheck = null;
    target.ll_shopcart_selectattrroot = null;
    target.tv_shopcart_unitcount = null;
    target.im_shopcart_reduce = null;
    target.im_shopcart_plus = null;
    target.tv_shopcart_size = null;
    target.ll_shopcart_checkroot = null;
    target.ll_shopcart_countroot = null;
  }
}
