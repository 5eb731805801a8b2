/*
 * Looks up every view of one order row and assigns it to the matching field of a
 * MyOrderAdapter.MyOrderNormalViewHolder, so the adapter can fill the row without further lookups.
 * unbind nulls the same fields so that the holder no longer keeps the views. The constructor must
 * run before the adapter reads any field, and unbind may run only once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class MyOrderAdapter$MyOrderNormalViewHolder_ViewBinding
  implements Unbinder
{
  private MyOrderAdapter.MyOrderNormalViewHolder target;

  @UiThread
  public MyOrderAdapter$MyOrderNormalViewHolder_ViewBinding(MyOrderAdapter.MyOrderNormalViewHolder target, View view)
  {
    // The target is kept only so that unbind can reach it later; all lookups below search the
    // passed root view.
    this.target = target;
    // Each lookup throws if the id is absent or the view is not of the given class, quoting the
    // field name from the third argument in the error.
    target.tv_myorder_ordernum = Utils.findRequiredViewAsType(view, R.id.tv_myorder_ordernum, "field 'tv_myorder_ordernum'", TextView.class);
    target.tv_myorder_tradetime = Utils.findRequiredViewAsType(view, R.id.tv_myorder_tradetime, "field 'tv_myorder_tradetime'", TextView.class);
    target.tv_myorder_ordermode = Utils.findRequiredViewAsType(view, R.id.tv_myorder_ordermode, "field 'tv_myorder_ordermode'", TextView.class);
    target.tv_myorder_ordercate = Utils.findRequiredViewAsType(view, R.id.tv_myorder_ordercate, "field 'tv_myorder_ordercate'", TextView.class);
    target.tv_myorder_orderprice = Utils.findRequiredViewAsType(view, R.id.tv_myorder_orderprice, "field 'tv_myorder_orderprice'", TextView.class);
    // This nested RecyclerView is the one the adapter fills with the child orders of the row.
    target.rl_myorder_orderlist = Utils.findRequiredViewAsType(view, R.id.rl_myorder_orderlist, "field 'rl_myorder_orderlist'", RecyclerView.class);
    target.tv_myorder_btn1 = Utils.findRequiredViewAsType(view, R.id.tv_myorder_btn1, "field 'tv_myorder_btn1'", TextView.class);
    target.tv_myorder_btn2 = Utils.findRequiredViewAsType(view, R.id.tv_myorder_btn2, "field 'tv_myorder_btn2'", TextView.class);
    target.my_order_taobao_iv = Utils.findRequiredViewAsType(view, R.id.my_order_taobao_iv, "field 'my_order_taobao_iv'", ImageView.class);
    target.tv_my_order_sign_taobao_tv = Utils.findRequiredViewAsType(view, R.id.tv_my_order_sign_taobao_tv, "field 'tv_my_order_sign_taobao_tv'", TextView.class);
    target.tv_my_order_send_taobao_tv = Utils.findRequiredViewAsType(view, R.id.tv_my_order_send_taobao_tv, "field 'tv_my_order_send_taobao_tv'", TextView.class);
    target.tv_myorder_expresscode = Utils.findRequiredViewAsType(view, R.id.tv_myorder_expresscode, "field 'tv_myorder_expresscode'", TextView.class);
    // This lookup does no class check, since the field is typed as a plain View.
    target.v_myorder_expressline = Utils.findRequiredView(view, R.id.v_myorder_expressline, "field 'v_myorder_expressline'");
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyOrderAdapter.MyOrderNormalViewHolder target = this.target;
    // A second unbind sees the null left by the first one and throws instead of clearing again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_myorder_ordernum = null;
    target.tv_myorder_tradetime = null;
    target.tv_myorder_ordermode = null;
    target.tv_myorder_ordercate = null;
    target.tv_myorder_orderprice = null;
    target.rl_myorder_orderlist = null;
    target.tv_myorder_btn1 = null;
    target.tv_myorder_btn2 = null;
    target.my_order_taobao_iv = null;
    target.tv_my_order_sign_taobao_tv = null;
    target.tv_my_order_send_taobao_tv = null;
    target.tv_myorder_expresscode = null;
    target.v_myorder_expressline = null;
  }
}
