/*
 * Connects PullCashActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view in the source tree, casts it to the field's type and
 * stores it on the target. For five ids it also attaches a debouncing listener that forwards to
 * onViewClicked. The clickable views are kept so that unbind can detach their listeners; unbind
 * nulls the target's fields, and a second call throws.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class PullCashActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeat call is detected.
   */
  private PullCashActivity target;

  /**
   * Held only so that unbind can remove the click listeners from these views.
   */
  private View cashTypeTvView;
  private View cashAccountNumberTvView;
  private View cashAccountAgreeCbView;
  private View cashAccountSubmitCashTvView;
  private View payProtocolTvView;

  @UiThread
  public PullCashActivity_ViewBinding(PullCashActivity target) {
    // With no explicit root, views are searched from the window's decor view, so this must run
    // after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PullCashActivity_ViewBinding(final PullCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.cash_type_tv, "field 'cashTypeTv' and method 'onViewClicked'");
    target.cashTypeTv = Utils.castView(view, R.id.cash_type_tv, "field 'cashTypeTv'", TextView.class);
    cashTypeTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive back to back, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_account_number_tv, "field 'cashAccountNumberTv' and method 'onViewClicked'");
    target.cashAccountNumberTv = Utils.castView(view, R.id.cash_account_number_tv, "field 'cashAccountNumberTv'", EditText.class);
    cashAccountNumberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_account_agree_cb, "field 'cashAccountAgreeCb' and method 'onViewClicked'");
    target.cashAccountAgreeCb = Utils.castView(view, R.id.cash_account_agree_cb, "field 'cashAccountAgreeCb'", CheckBox.class);
    cashAccountAgreeCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_account_submit_cash_tv, "field 'cashAccountSubmitCashTv' and method 'onViewClicked'");
    target.cashAccountSubmitCashTv = Utils.castView(view, R.id.cash_account_submit_cash_tv, "field 'cashAccountSubmitCashTv'", TextView.class);
    cashAccountSubmitCashTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashAccountPsTv = Utils.findRequiredViewAsType(source, R.id.cash_account_ps_tv, "field 'cashAccountPsTv'", TextView.class);
    target.cashAccountActualNumberTv = Utils.findRequiredViewAsType(source, R.id.cash_account_actual_number_tv, "field 'cashAccountActualNumberTv'", TextView.class);
    target.activityParent = Utils.findRequiredViewAsType(source, R.id.activity_parent, "field 'activityParent'", ConstraintLayout.class);
    // pay_protocol_tv has no field on the activity, only a click binding, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.pay_protocol_tv, "method 'onViewClicked'");
    payProtocolTvView = view;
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
    PullCashActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;
    target.cashTypeTv = null;
    target.cashAccountNumberTv = null;
    target.cashAccountAgreeCb = null;
    target.cashAccountSubmitCashTv = null;
    target.cashAccountPsTv = null;
    target.cashAccountActualNumberTv = null;
    target.activityParent = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    cashTypeTvView.setOnClickListener(null);
    cashTypeTvView = null;
    cashAccountNumberTvView.setOnClickListener(null);
    cashAccountNumberTvView = null;
    cashAccountAgreeCbView.setOnClickListener(null);
    cashAccountAgreeCbView = null;
    cashAccountSubmitCashTvView.setOnClickListener(null);
    cashAccountSubmitCashTvView = null;
    payProtocolTvView.setOnClickListener(null);
    payProtocolTvView = null;
  }
}
