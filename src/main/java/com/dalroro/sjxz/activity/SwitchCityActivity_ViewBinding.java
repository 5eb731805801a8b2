/*
 * Binds the four view fields of SwitchCityActivity by id and sets them back to null on unbind,
 * following ButterKnife's Unbinder contract. The one-argument constructor looks the views up under
 * the activity window's decor view. findRequiredViewAsType fails when an id is missing or has
 * another view type. unbind works once only: a second call throws IllegalStateException because
 * target is already null.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SwitchCityActivity_ViewBinding implements Unbinder {
  private SwitchCityActivity target;

  @UiThread
  public SwitchCityActivity_ViewBinding(SwitchCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCityActivity_ViewBinding(SwitchCityActivity target, View source) {
    this.target = target;

    target.rl_switchcity_citylist = Utils.findRequiredViewAsType(source, R.id.rl_switchcity_citylist, "field 'rl_switchcity_citylist'", RecyclerView.class);
    target.im_switchcity_backicon = Utils.findRequiredViewAsType(source, R.id.im_switchcity_backicon, "field 'im_switchcity_backicon'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.st_switchcity_state = Utils.findRequiredViewAsType(source, R.id.st_switchcity_state, "field 'st_switchcity_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is caught by the null check
    // above.
    this.target = null;

    target.rl_switchcity_citylist = null;
    target.im_switchcity_backicon = null;
    target.refreshLayout = null;
    target.st_switchcity_state = null;
  }
}
