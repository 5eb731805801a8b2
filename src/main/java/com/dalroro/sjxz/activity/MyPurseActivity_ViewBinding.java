/*
 * Binds MyPurseActivity's title bar field and routes taps on three entry views to onViewClicked.
 * The entry views are not stored on the activity; the binding keeps them itself so that unbind can
 * detach their listeners. The constructor fails at once if any of the four ids is missing. unbind
 * clears the field and the listeners and may run only once.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class MyPurseActivity_ViewBinding implements Unbinder {
  private MyPurseActivity target;

  /**
   * These are held only here, because the activity has no fields for these views.
   */
  private View moneyInfoTvView;
  private View redPacketInfoTvView;
  private View bindSettingTvView;

  @UiThread
  public MyPurseActivity_ViewBinding(MyPurseActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurseActivity_ViewBinding(final MyPurseActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    // The error text names only the method, since no activity field depends on this view.
    view = Utils.findRequiredView(source, R.id.moneyInfo_tv, "method 'onViewClicked'");
    moneyInfoTvView = view;
    // Debounced, so a quick double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redPacketInfo_tv, "method 'onViewClicked'");
    redPacketInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_setting_tv, "method 'onViewClicked'");
    bindSettingTvView = view;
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
    MyPurseActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;

    // Removing the listeners drops their reference to the activity held through target.
    moneyInfoTvView.setOnClickListener(null);
    moneyInfoTvView = null;
    redPacketInfoTvView.setOnClickListener(null);
    redPacketInfoTvView = null;
    bindSettingTvView.setOnClickListener(null);
    bindSettingTvView = null;
  }
}
