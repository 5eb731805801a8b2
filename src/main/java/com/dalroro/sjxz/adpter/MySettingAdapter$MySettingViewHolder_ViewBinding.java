/*
 * Looks up the settings row's text view by id in the inflated item view and stores it on the
 * holder, failing with the quoted field description if the id is missing or the view is not a
 * TextView. unbind clears that field again.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class MySettingAdapter$MySettingViewHolder_ViewBinding implements Unbinder {
  private MySettingAdapter.MySettingViewHolder target;

  @UiThread
  public MySettingAdapter$MySettingViewHolder_ViewBinding(MySettingAdapter.MySettingViewHolder target,
      View source) {
    this.target = target;

    target.myselfPageTv = Utils.findRequiredViewAsType(source, R.id.myselfpage_tv, "field 'myselfPageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingAdapter.MySettingViewHolder target = this.target;
    // unbind may run only once. A second call finds target already null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myselfPageTv = null;
  }
}
