/*
 * Binds the Alipay account row's name text view and check box, and sends a click on either one to
 * the holder's onViewClicked. Each view is found once and then cast, because the same view backs
 * both a field and the click method. The two views are also kept in this object so unbind can
 * detach their listeners after the holder reference has been cleared.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class PullCashAlipayAccountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PullCashAlipayAccountAdapter.MyViewHolder target;

  /**
   * These keep the clickable views reachable for unbind, because the holder's own fields are
   * nulled before the listeners are removed.
   */
  private View alipayAccountNameView;
  private View alipayAccountCbView;

  @UiThread
  public PullCashAlipayAccountAdapter$MyViewHolder_ViewBinding(
      final PullCashAlipayAccountAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.alipay_account_name_tv, "field 'alipayAccountNameTv' and method 'onViewClicked'");
    target.alipayAccountNameTv = Utils.castView(view, R.id.alipay_account_name_tv, "field 'alipayAccountNameTv'", TextView.class);
    alipayAccountNameView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_account_cb, "field 'alipayAccountCb' and method 'onViewClicked'");
    target.alipayAccountCb = Utils.castView(view, R.id.alipay_account_cb, "field 'alipayAccountCb'", CheckBox.class);
    alipayAccountCbView = view;
    // Same route as the name view. Both views share one handler that tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PullCashAlipayAccountAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayAccountNameTv = null;
    target.alipayAccountCb = null;

    // The listeners capture the holder. Removing them stops the views from calling into an unbound
    // holder.
    alipayAccountNameView.setOnClickListener(null);
    alipayAccountNameView = null;
    alipayAccountCbView.setOnClickListener(null);
    alipayAccountCbView = null;
  }
}
