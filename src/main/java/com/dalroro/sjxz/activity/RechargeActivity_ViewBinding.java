/*
 * Connects RechargeActivity's fields to views found by id under a source view and sends clicks on
 * four views to onViewClicked through DebouncingOnClickListener. Each clicked view is kept in a
 * field so unbind can detach its listener and clear every reference, after which the binding
 * cannot be used again.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Clicked views are held here so unbind can remove their listeners.
   */
  private View view2131362682;

  private View view2131362687;

  private View view2131362684;

  /**
   * The protocol view has no activity field, so this is its only reference for unbind.
   */
  private View view2131362645;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error; the same view gets both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.recharge_account_number_tv, "field 'rechargeAccountNumberTv' and method 'onViewClicked'");
    target.rechargeAccountNumberTv = Utils.castView(view, R.id.recharge_account_number_tv, "field 'rechargeAccountNumberTv'", EditText.class);
    view2131362684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_account_agree_cb, "field 'rechargeAccountAgreeCb' and method 'onViewClicked'");
    target.rechargeAccountAgreeCb = Utils.castView(view, R.id.recharge_account_agree_cb, "field 'rechargeAccountAgreeCb'", CheckBox.class);
    view2131362682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_account_submit_recharge_tv, "field 'rechargeAccountSubmitRechargeTv' and method 'onViewClicked'");
    target.rechargeAccountSubmitRechargeTv = Utils.castView(view, R.id.recharge_account_submit_recharge_tv, "field 'rechargeAccountSubmitRechargeTv'", TextView.class);
    view2131362687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a listener, no field on the activity.
    view = Utils.findRequiredView(source, R.id.pay_protocol_tv, "method 'onViewClicked'");
    view2131362645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any reference is released.
    this.target = null;

    target.titleNavView = null;
    target.rechargeAccountNumberTv = null;
    target.rechargeAccountAgreeCb = null;
    target.rechargeAccountSubmitRechargeTv = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131362684.setOnClickListener(null);
    view2131362684 = null;
    view2131362682.setOnClickListener(null);
    view2131362682 = null;
    view2131362687.setOnClickListener(null);
    view2131362687 = null;
    view2131362645.setOnClickListener(null);
    view2131362645 = null;
  }
}
