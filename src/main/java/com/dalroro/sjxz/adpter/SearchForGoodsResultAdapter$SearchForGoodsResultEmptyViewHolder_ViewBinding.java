/*
 * Binds the empty-state holder's text, image and action views from its row view and releases them
 * on unbind. Each lookup is required, so the row layout must contain all three ids with matching
 * view types or construction fails; unbind nulls the holder reference before the fields, so any
 * later unbind throws.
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

public class SearchForGoodsResultAdapter$SearchForGoodsResultEmptyViewHolder_ViewBinding implements Unbinder {
  private SearchForGoodsResultAdapter.SearchForGoodsResultEmptyViewHolder target;

  @UiThread
  public SearchForGoodsResultAdapter$SearchForGoodsResultEmptyViewHolder_ViewBinding(
      SearchForGoodsResultAdapter.SearchForGoodsResultEmptyViewHolder target, View source) {
    this.target = target;

    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.gotoGoodsTv = Utils.findRequiredViewAsType(source, R.id.goto_goods_tv, "field 'gotoGoodsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForGoodsResultAdapter.SearchForGoodsResultEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what lets the null check above detect a repeated unbind.
    this.target = null;

    target.emptyTv = null;
    target.emptyIv = null;
    target.gotoGoodsTv = null;
  }
}
