/*
 * ButterKnife binding for the favorites screen that looks up its pager, tab layout, delete bar and
 * title bar and assigns them to the activity's fields. unbind nulls them again and may run only
 * once. The activity's initView depends on these fields being set beforehand.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class CollectFavoriteActivity_ViewBinding implements Unbinder {
  private CollectFavoriteActivity target;

  @UiThread
  public CollectFavoriteActivity_ViewBinding(CollectFavoriteActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectFavoriteActivity_ViewBinding(CollectFavoriteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message, so a layout mismatch fails here rather than later.
    target.vp_collectfavorite = Utils.findRequiredViewAsType(source, R.id.vp_collectfavorite, "field 'vp_collectfavorite'", ViewPager.class);
    target.tabs_collectfavorite_tabtitle = Utils.findRequiredViewAsType(source, R.id.tabs_collectfavorite_tabtitle, "field 'tabs_collectfavorite_tabtitle'", TabLayout.class);
    target.tv_collectfavorite_alldelete = Utils.findRequiredViewAsType(source, R.id.tv_collectfavorite_alldelete, "field 'tv_collectfavorite_alldelete'", TextView.class);
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFavoriteActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.vp_collectfavorite = null;
    target.tabs_collectfavorite_tabtitle = null;
    target.tv_collectfavorite_alldelete = null;
    target.titleNavView = null;
  }
}
