/*
 * Binds the fragment's list, refresh layout and state layout from the inflated root view by id,
 * throwing if a view is missing or of the wrong type. unbind nulls those fields so the fragment
 * holds no views after teardown.
 */
package com.dalroro.sjxz.fragment.collectfavorite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectFavoriteShopsFragment_ViewBinding implements Unbinder {
  private CollectFavoriteShopsFragment target;

  @UiThread
  public CollectFavoriteShopsFragment_ViewBinding(CollectFavoriteShopsFragment target,
      View source) {
    this.target = target;

    target.rl_collectfavoriteshops = Utils.findRequiredViewAsType(source, R.id.rl_collectfavoriteshops, "field 'rl_collectfavoriteshops'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sl_collectfavoriteshops_state = Utils.findRequiredViewAsType(source, R.id.sl_collectfavoriteshops_state, "field 'sl_collectfavoriteshops_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFavoriteShopsFragment target = this.target;
    // A second unbind throws because target has already been cleared; target is cleared before the
    // fields so that repeat calls are detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_collectfavoriteshops = null;
    target.refreshLayout = null;
    target.sl_collectfavoriteshops_state = null;
  }
}
