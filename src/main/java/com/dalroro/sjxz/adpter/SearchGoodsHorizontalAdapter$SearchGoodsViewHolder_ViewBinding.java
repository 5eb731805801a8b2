/*
 * Connects the five view fields of a search-result goods row holder to views looked up by id in
 * the row's layout, and clears them again. The constructor fills each field with
 * Utils.findRequiredViewAsType, which throws if the id is missing from the source view or the view
 * is not of the given class. unbind then nulls every field and may run only once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SearchGoodsHorizontalAdapter$SearchGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as spent.
   */
  private SearchGoodsHorizontalAdapter.SearchGoodsViewHolder target;

  @UiThread
  public SearchGoodsHorizontalAdapter$SearchGoodsViewHolder_ViewBinding(
      SearchGoodsHorizontalAdapter.SearchGoodsViewHolder target, View source) {
    this.target = target;

    target.tv_SearchForGoodsResult_destribe = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultgoods_goodsdescribe, "field 'tv_SearchForGoodsResult_destribe'", TextView.class);
    target.im_SearchForGoodsResult_icon = Utils.findRequiredViewAsType(source, R.id.im_searchforresultgoods_icon, "field 'im_SearchForGoodsResult_icon'", ImageView.class);
    target.tv_SearchForGoodsResult_shopname = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultgoods_shopname, "field 'tv_SearchForGoodsResult_shopname'", TextView.class);
    target.tv_SearchForGoodsResult_price = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultgoods_price, "field 'tv_SearchForGoodsResult_price'", TextView.class);
    target.cb_collectfavorite = Utils.findRequiredViewAsType(source, R.id.cb_collectfavoritegoods, "field 'cb_collectfavorite'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsHorizontalAdapter.SearchGoodsViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_SearchForGoodsResult_destribe = null;
    target.im_SearchForGoodsResult_icon = null;
    target.tv_SearchForGoodsResult_shopname = null;
    target.tv_SearchForGoodsResult_price = null;
    target.cb_collectfavorite = null;
  }
}
