/*
 * Connects InformationActivity's view fields to the views in its layout and sends clicks on the
 * back, release and search views to onViewClick. The constructor looks up each view by id under
 * the source view and casts it to the field's type. It also keeps the three clickable views so
 * that unbind can detach their listeners. unbind clears the target's fields and listeners and may
 * run only once; a second call throws IllegalStateException.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  private View backClickView;
  private View releaseClickView;
  private View searchClickView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing; the description string names the field
    // in that error.
    target.tab_information_infocate = Utils.findRequiredViewAsType(source, R.id.tab_information_infocate, "field 'tab_information_infocate'", TabLayout.class);
    target.sl_information_state = Utils.findRequiredViewAsType(source, R.id.sl_information_state, "field 'sl_information_state'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.im_information_back, "field 'im_information_back' and method 'onViewClick'");
    target.im_information_back = Utils.castView(view, R.id.im_information_back, "field 'im_information_back'", ImageView.class);
    backClickView = view;
    // A debouncing listener collapses rapid repeated taps, so a double tap does not run
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_information_release, "field 'll_information_release' and method 'onViewClick'");
    target.ll_information_release = Utils.castView(view, R.id.ll_information_release, "field 'll_information_release'", LinearLayout.class);
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_information_search, "field 'tv_information_search' and method 'onViewClick'");
    target.tv_information_search = Utils.castView(view, R.id.tv_information_search, "field 'tv_information_search'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.informationInfocateVp = Utils.findRequiredViewAsType(source, R.id.information_infocate_vp, "field 'informationInfocateVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_information_infocate = null;
    target.sl_information_state = null;
    target.im_information_back = null;
    target.ll_information_release = null;
    target.tv_information_search = null;
    target.informationInfocateVp = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
