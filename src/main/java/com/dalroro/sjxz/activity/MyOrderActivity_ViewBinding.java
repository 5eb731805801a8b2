/*
 * Connects MyOrderActivity's annotated fields to views in its layout and routes taps on the three
 * filter controls to onViewClicked. The constructor looks up each view by id and casts it, failing
 * at once if an id is missing or the view has another type. unbind reverses this by nulling the
 * activity's fields and removing the click listeners. The binding holds its target until unbind,
 * which may run only once.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.NoScrollViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyOrderActivity target;

  /**
   * Kept so that unbind can still detach the click listeners after the activity's own fields are
   * nulled.
   */
  private View myOrderAllTvView;
  private View myOrderTaobaoTvView;
  private View myOrderNoTaobaoTvView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tab_myorder_ordercategroy = Utils.findRequiredViewAsType(source, R.id.tab_myorder_ordercategroy, "field 'tab_myorder_ordercategroy'", TabLayout.class);
    target.vp_myorder = Utils.findRequiredViewAsType(source, R.id.vp_myorder, "field 'vp_myorder'", NoScrollViewPager.class);
    // The error text names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.my_order_all_tv, "field 'myOrderAllTv' and method 'onViewClicked'");
    target.myOrderAllTv = Utils.castView(view, R.id.my_order_all_tv, "field 'myOrderAllTv'", TextView.class);
    myOrderAllTvView = view;
    // A DebouncingOnClickListener ignores further clicks that arrive before the current one's
    // frame has passed, so a quick double tap posts one filter event, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_taobao_tv, "field 'myOrderTaobaoTv' and method 'onViewClicked'");
    target.myOrderTaobaoTv = Utils.castView(view, R.id.my_order_taobao_tv, "field 'myOrderTaobaoTv'", TextView.class);
    myOrderTaobaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_no_taobao_tv, "field 'myOrderNoTaobaoTv' and method 'onViewClicked'");
    target.myOrderNoTaobaoTv = Utils.castView(view, R.id.my_order_no_taobao_tv, "field 'myOrderNoTaobaoTv'", TextView.class);
    myOrderNoTaobaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_myorder_ordercategroy = null;
    target.vp_myorder = null;
    target.myOrderAllTv = null;
    target.myOrderTaobaoTv = null;
    target.myOrderNoTaobaoTv = null;
    target.titleNavView = null;

    // Removing the listeners drops their reference to the activity held through target.
    myOrderAllTvView.setOnClickListener(null);
    myOrderAllTvView = null;
    myOrderTaobaoTvView.setOnClickListener(null);
    myOrderTaobaoTvView = null;
    myOrderNoTaobaoTvView.setOnClickListener(null);
    myOrderNoTaobaoTvView = null;
  }
}
