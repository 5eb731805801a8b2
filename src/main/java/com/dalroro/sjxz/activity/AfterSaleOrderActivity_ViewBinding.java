/*
 * Finds the two views that AfterSaleOrderActivity declares with @BindView and assigns them to its
 * fields, throwing if either id is missing or has the wrong type; unbind clears the fields again.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class AfterSaleOrderActivity_ViewBinding implements Unbinder {
  private AfterSaleOrderActivity target;

  @UiThread
  public AfterSaleOrderActivity_ViewBinding(AfterSaleOrderActivity target) {
    // With no explicit source view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleOrderActivity_ViewBinding(AfterSaleOrderActivity target, View source) {
    this.target = target;

    target.rl_aftersaleorder_root = Utils.findRequiredViewAsType(source, R.id.rl_aftersaleorder_root, "field 'rl_aftersaleorder_root'", RelativeLayout.class);
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleOrderActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_aftersaleorder_root = null;
    target.titleNavView = null;
  }
}
