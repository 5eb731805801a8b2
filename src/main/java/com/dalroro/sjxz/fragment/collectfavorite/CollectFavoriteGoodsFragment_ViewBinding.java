/*
 * Binds the fragment's three view fields from a layout root for ButterKnife: the constructor looks
 * each one up by id and assigns it to the target, and the lookup fails if a view is missing or of
 * the wrong type. unbind clears those fields and forgets the target.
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

public class CollectFavoriteGoodsFragment_ViewBinding implements Unbinder {
  private CollectFavoriteGoodsFragment target;

  @UiThread
  public CollectFavoriteGoodsFragment_ViewBinding(CollectFavoriteGoodsFragment target,
      View source) {
    this.target = target;

    target.rl_collectfavoritegoods = Utils.findRequiredViewAsType(source, R.id.rl_collectfavoritegoods, "field 'rl_collectfavoritegoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sl_collectfavoritegoods_state = Utils.findRequiredViewAsType(source, R.id.sl_collectfavoritegoods_state, "field 'sl_collectfavoritegoods_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFavoriteGoodsFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so unbinding must happen once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_collectfavoritegoods = null;
    target.refreshLayout = null;
    target.sl_collectfavoritegoods_state = null;
  }
}
