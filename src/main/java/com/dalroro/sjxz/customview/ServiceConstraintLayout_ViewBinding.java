/*
 * Looks up the three child views of a ServiceConstraintLayout and stores them in its
 * package-visible fields, then nulls them again on unbind. ButterKnife.bind(this) in initView
 * reaches this class.
 */
package com.dalroro.sjxz.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ServiceConstraintLayout_ViewBinding implements Unbinder {
  private ServiceConstraintLayout target;

  @UiThread
  public ServiceConstraintLayout_ViewBinding(ServiceConstraintLayout target) {
    // The layout is both the target and the tree searched, because it inflated its own children.
    this(target, target);
  }

  @UiThread
  public ServiceConstraintLayout_ViewBinding(ServiceConstraintLayout target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.telNameTv = Utils.findRequiredViewAsType(source, R.id.tel_name_tv, "field 'telNameTv'", TextView.class);
    target.telEnterTv = Utils.findRequiredViewAsType(source, R.id.tel_enter_tv, "field 'telEnterTv'", ImageView.class);
    target.telInfo = Utils.findRequiredViewAsType(source, R.id.tel_info, "field 'telInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceConstraintLayout target = this.target;
    // A second unbind throws. The target is cleared first, so the fields are nulled once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telNameTv = null;
    target.telEnterTv = null;
    target.telInfo = null;
  }
}
