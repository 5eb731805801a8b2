/*
 * Fills the three view fields of the collect-favourite empty holder from its inflated layout, and
 * clears them again on unbind. Each lookup is required, so a layout lacking empty_tv, empty_iv or
 * goto_goods_tv fails as the holder is built, with the quoted field name in the error.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SearchForShopResultAdapter$CollectFavoriteEmptyViewHolder_ViewBinding implements Unbinder {
  private SearchForShopResultAdapter.CollectFavoriteEmptyViewHolder target;

  @UiThread
  public SearchForShopResultAdapter$CollectFavoriteEmptyViewHolder_ViewBinding(SearchForShopResultAdapter.CollectFavoriteEmptyViewHolder target,
      View source) {
    this.target = target;

    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.gotoGoodsTv = Utils.findRequiredViewAsType(source, R.id.goto_goods_tv, "field 'gotoGoodsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForShopResultAdapter.CollectFavoriteEmptyViewHolder target = this.target;
    // A second unbind throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTv = null;
    target.emptyIv = null;
    target.gotoGoodsTv = null;
  }
}
