/*
 * Wires a NavigationView to its inflated title bar. It finds six child views by id and stores them
 * in the view's fields. It puts a click listener on the four clickable ones, and each listener
 * forwards to onViewClicked. unbind reverses this by clearing the fields and listeners, and may
 * run only once.
 */
package com.dalroro.sjxz.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class NavigationView_ViewBinding implements Unbinder {
  private NavigationView target;

  /**
   * There is one field per clickable view, holding the exact view that got a listener so that
   * unbind can remove it.
   */
  private View view2131363031;
  private View view2131363033;
  private View view2131363032;
  private View view2131363034;

  @UiThread
  public NavigationView_ViewBinding(NavigationView target) {
    // The navigation view is both the target and the root searched for its children.
    this(target, target);
  }

  @UiThread
  public NavigationView_ViewBinding(final NavigationView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id. castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.titlebar_left_image, "field 'titlebarLeftImage' and method 'onViewClicked'");
    target.titlebarLeftImage = Utils.castView(view, R.id.titlebar_left_image, "field 'titlebarLeftImage'", ImageView.class);
    view2131363031 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the handler's switch can tell the four sources
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.titlebarCenterTextview = Utils.findRequiredViewAsType(source, R.id.titlebar_center_textview, "field 'titlebarCenterTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_right_textview, "field 'titlebarRightTextview' and method 'onViewClicked'");
    target.titlebarRightTextview = Utils.castView(view, R.id.titlebar_right_textview, "field 'titlebarRightTextview'", TextView.class);
    view2131363034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.titlebar_right_image, "field 'titlebar_right_image' and method 'onViewClicked'");
    target.titlebar_right_image = Utils.castView(view, R.id.titlebar_right_image, "field 'titlebar_right_image'", ImageView.class);
    view2131363033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right2_textview, "field 'titlebarRight2Textview' and method 'onViewClicked'");
    target.titlebarRight2Textview = Utils.castView(view, R.id.titlebar_right2_textview, "field 'titlebarRight2Textview'", TextView.class);
    view2131363032 = view;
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
    NavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind hits the check above and throws.
    this.target = null;

    target.titlebarLeftImage = null;
    target.titlebarCenterTextview = null;
    target.titlebarRightTextview = null;
    target.titleRl = null;
    target.titlebar_right_image = null;
    target.titlebarRight2Textview = null;

    // Removing the listeners drops their references back to the navigation view.
    view2131363031.setOnClickListener(null);
    view2131363031 = null;
    view2131363034.setOnClickListener(null);
    view2131363034 = null;
    view2131363033.setOnClickListener(null);
    view2131363033 = null;
    view2131363032.setOnClickListener(null);
    view2131363032 = null;
  }
}
