/*
 * Assigns AlipayListInfoActivity's four bound fields from views in its layout and sends clicks on
 * the add/delete button to onViewClicked. Each lookup throws if the id is missing or the view has
 * the wrong type. unbind may run only once; it nulls the fields and removes the button's listener.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.DrawableCenterTextView;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;

public class AlipayListInfoActivity_ViewBinding implements Unbinder {
  private AlipayListInfoActivity target;

  /**
   * Holds the button view so unbind can still remove its listener after the activity's field has
   * been nulled.
   */
  private View view2131361873;

  @UiThread
  public AlipayListInfoActivity_ViewBinding(AlipayListInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayListInfoActivity_ViewBinding(final AlipayListInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // One lookup serves both the addNewAlipayTv field and the click handler; castView then checks
    // the view type.
    view = Utils.findRequiredView(source, R.id.add_new_alipay_tv, "field 'addNewAlipayTv' and method 'onViewClicked'");
    target.addNewAlipayTv = Utils.castView(view, R.id.add_new_alipay_tv, "field 'addNewAlipayTv'", DrawableCenterTextView.class);
    view2131361873 = view;
    // A tap that follows another too quickly is dropped, so one fast double tap cannot call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayListInfoActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;
    target.swipeTarget = null;
    target.addNewAlipayTv = null;
    target.stateLayout = null;

    // Removing the listener releases the activity that the anonymous listener captured.
    view2131361873.setOnClickListener(null);
    view2131361873 = null;
  }
}
