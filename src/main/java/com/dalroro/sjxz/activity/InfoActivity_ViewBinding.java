/*
 * Binds InfoActivity's annotated view fields by id and routes clicks on the share button to
 * onViewClicked, as a ButterKnife Unbinder whose unbind clears those fields again.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.Html5Webview;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View view7f0a0456;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or its view has the wrong type, naming
    // the field in the message.
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.informationHeadTv = Utils.findRequiredViewAsType(source, R.id.information_head_tv, "field 'informationHeadTv'", TextView.class);
    target.informationInfoTv = Utils.findRequiredViewAsType(source, R.id.information_info_tv, "field 'informationInfoTv'", TextView.class);
    target.informationTypeTimeTv = Utils.findRequiredViewAsType(source, R.id.information_type_time_tv, "field 'informationTypeTimeTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", Html5Webview.class);
    // The share view is looked up once, assigned to the field and given the click listener; it is
    // kept in view7f0a0456 so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.share_moments_tv, "field 'shareMomentsTv' and method 'onViewClicked'");
    target.shareMomentsTv = Utils.castView(view, R.id.share_moments_tv, "field 'shareMomentsTv'", TextView.class);
    view7f0a0456 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.infoCl = Utils.findRequiredViewAsType(source, R.id.info_cl, "field 'infoCl'", ConstraintLayout.class);
    target.slInfoState = Utils.findRequiredViewAsType(source, R.id.sl_info_state, "field 'slInfoState'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;
    target.informationHeadTv = null;
    target.informationInfoTv = null;
    target.informationTypeTimeTv = null;
    target.webView = null;
    target.shareMomentsTv = null;
    target.infoCl = null;
    target.slInfoState = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous click
    // listener.
    view7f0a0456.setOnClickListener(null);
    view7f0a0456 = null;
  }
}
