/*
 * Binds MyBalanceActivity's title bar and two amount text views, and routes clicks on the recharge
 * and cash-out views to onViewClicked, which tells them apart by id. unbind clears the fields and
 * removes both listeners.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View myBalanceRechargeTv;
  private View myBalanceCashTv;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.accountBalanceNumberTv = Utils.findRequiredViewAsType(source, R.id.account_balance_number_tv, "field 'accountBalanceNumberTv'", TextView.class);
    target.mybalanceFreezingAmountTv = Utils.findRequiredViewAsType(source, R.id.mybalance_freezing_amount_tv, "field 'mybalanceFreezingAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_balance_recharge_tv, "method 'onViewClicked'");
    myBalanceRechargeTv = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more
    // after a handled click, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_cash_tv, "method 'onViewClicked'");
    myBalanceCashTv = view;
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
    MyBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.titleNavView = null;
    target.accountBalanceNumberTv = null;
    target.mybalanceFreezingAmountTv = null;

    // Listeners are removed along with the fields, so the views no longer call into the activity.
    myBalanceRechargeTv.setOnClickListener(null);
    myBalanceRechargeTv = null;
    myBalanceCashTv.setOnClickListener(null);
    myBalanceCashTv = null;
  }
}
