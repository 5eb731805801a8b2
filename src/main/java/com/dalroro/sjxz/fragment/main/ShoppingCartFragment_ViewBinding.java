/*
 * Finds the shopping cart fragment's sixteen required views by id in the inflated source view and
 * stores each in a fragment field; unbind nulls them again. No click listeners are attached here,
 * so unbind has only fields to clear. The constructor runs on the UI thread. unbind may be called
 * once; a second call throws.
 */
package com.dalroro.sjxz.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; afterwards it is null, which marks the binding as cleared.
   */
  private ShoppingCartFragment target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // absent from source or holds a view of another class, so a mismatched layout fails during
    // binding.
    target.rl_shopcart_goodslist = Utils.findRequiredViewAsType(source, R.id.rl_shopcart_goodslist, "field 'rl_shopcart_goodslist'", RecyclerView.class);
    target.tv_shopcart_edit = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_edit, "field 'tv_shopcart_edit'", TextView.class);
    target.tv_shopcart_movetocollect = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_movetocollect, "field 'tv_shopcart_movetocollect'", TextView.class);
    target.tv_shopcart_staticprice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_staticprice, "field 'tv_shopcart_staticprice'", TextView.class);
    target.tv_shopcart_settlecount = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_settlecount, "field 'tv_shopcart_settlecount'", TextView.class);
    target.cb_shopcart_selectall = Utils.findRequiredViewAsType(source, R.id.cb_shopcart_selectall, "field 'cb_shopcart_selectall'", CheckBox.class);
    // Typed as ConstraintLayout: the view under this id must be that class, or binding throws.
    target.rl_statutistic_root = Utils.findRequiredViewAsType(source, R.id.rl_statutistic_root, "field 'rl_statutistic_root'", ConstraintLayout.class);
    target.tv_shopcart_settlement = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_settlement, "field 'tv_shopcart_settlement'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.im_shopcart_backicon = Utils.findRequiredViewAsType(source, R.id.im_shopcart_backicon, "field 'im_shopcart_backicon'", ImageView.class);
    target.ll_shopcart_invalidremind = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_invalidremind, "field 'll_shopcart_invalidremind'", LinearLayout.class);
    target.tv_shopcart_invalidgoodscount = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_invalidgoodscount, "field 'tv_shopcart_invalidgoodscount'", TextView.class);
    target.rl_shopcart_settlementroot = Utils.findRequiredViewAsType(source, R.id.rl_shopcart_settlementroot, "field 'rl_shopcart_settlementroot'", RelativeLayout.class);
    target.ll_shopcart_selectallroot = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_selectallroot, "field 'll_shopcart_selectallroot'", LinearLayout.class);
    // Plain View lookup with no type check.
    target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
    target.sl_shopcart_state = Utils.findRequiredViewAsType(source, R.id.sl_shopcart_state, "field 'sl_shopcart_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment at hand for the nulling below after the field is cleared.
    ShoppingCartFragment target = this.target;
    // A repeated unbind fails here instead of silently nulling an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these fields; they stay null until a new binding is
    // constructed.
    target.rl_shopcart_goodslist = null;
    target.tv_shopcart_edit = null;
    target.tv_shopcart_movetocollect = null;
    target.tv_shopcart_staticprice = null;
    target.tv_shopcart_settlecount = null;
    target.cb_shopcart_selectall = null;
    target.rl_statutistic_root = null;
    target.tv_shopcart_settlement = null;
    target.refreshLayout = null;
    target.im_shopcart_backicon = null;
    target.ll_shopcart_invalidremind = null;
    target.tv_shopcart_invalidgoodscount = null;
    target.rl_shopcart_settlementroot = null;
    target.ll_shopcart_selectallroot = null;
    target.lineBar = null;
    target.sl_shopcart_state = null;
  }
}
