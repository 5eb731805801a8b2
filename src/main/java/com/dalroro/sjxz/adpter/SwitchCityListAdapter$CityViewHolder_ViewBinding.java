/*
 * Connects the city holder's tv_cityname TextView and its line1 divider view to their ids inside
 * the given view; unbind sets both back to null.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SwitchCityListAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private SwitchCityListAdapter.CityViewHolder target;

  @UiThread
  public SwitchCityListAdapter$CityViewHolder_ViewBinding(SwitchCityListAdapter.CityViewHolder target,
      View source) {
    this.target = target;
    target.tv_cityname = Utils.findRequiredViewAsType(source, R.id.tv_switchcity_cityname, "field 'tv_cityname'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCityListAdapter.CityViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled right after, so a repeated call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cityname = null;
    target.line1 = null;
  }
}
