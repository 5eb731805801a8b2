/*
 * Connects the three bound fields of ContactCustomerServiceActivity to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root. Each lookup is required, so a missing id or
 * wrong view type fails at binding time, with the quoted field name in the message.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;

public class ContactCustomerServiceActivity_ViewBinding implements Unbinder {
  private ContactCustomerServiceActivity target;

  @UiThread
  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target,
      View source) {
    this.target = target;

    target.serviceInfoLl = Utils.findRequiredViewAsType(source, R.id.service_info_ll, "field 'serviceInfoLl'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCustomerServiceActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceInfoLl = null;
    target.stateLayout = null;
    target.titleNavView = null;
  }
}
