/*
 * Connects MyPurseInfoActivity's annotated fields to the views in its layout, and routes clicks on
 * the money text to onViewClicked. unbind reverses this by clearing the fields and the listener.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class MyPurseInfoActivity_ViewBinding implements Unbinder {
  private MyPurseInfoActivity target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131362574;

  @UiThread
  public MyPurseInfoActivity_ViewBinding(MyPurseInfoActivity target) {
    // Looks up the views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurseInfoActivity_ViewBinding(final MyPurseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    // findRequiredView throws if the id is missing from the layout, using this message to name the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.money_number_tv, "field 'moneyNumberTv' and method 'onViewClicked'");
    target.moneyNumberTv = Utils.castView(view, R.id.money_number_tv, "field 'moneyNumberTv'", TextView.class);
    view2131362574 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // is fully handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.redPacketTv = Utils.findRequiredViewAsType(source, R.id.red_packet_tv, "field 'redPacketTv'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurseInfoActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;
    target.moneyNumberTv = null;
    target.redPacketTv = null;
    target.tab = null;
    target.pager = null;
    target.lineBar = null;

    view2131362574.setOnClickListener(null);
    view2131362574 = null;
  }
}
