/*
 * Connects the five views of a result row (description, image, shop name, price and favourite box)
 * to the row holder's fields, and releases them on unbind. The adapter's onBindViewHolder writes
 * to these fields, so they must be filled before the first bind. The constructor stores the holder
 * so unbind can null each field later, once per construction.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchForGoodsResultAdapter$SearchForGoodsResultViewHolder_ViewBinding implements Unbinder {
  private SearchForGoodsResultAdapter.SearchForGoodsResultViewHolder target;

  @UiThread
  public SearchForGoodsResultAdapter$SearchForGoodsResultViewHolder_ViewBinding(
      SearchForGoodsResultAdapter.SearchForGoodsResultViewHolder target, View source) {
    this.target = target;

    // Each lookup passes a field description that goes into the failure message when the id is
    // missing or the view is of another type.
    target.tv_SearchForGoodsResult_destribe = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultgoods_goodsdescribe, "field 'tv_SearchForGoodsResult_destribe'", TextView.class);
    target.im_SearchForGoodsResult_icon = Utils.findRequiredViewAsType(source, R.id.im_searchforresultgoods_icon, "field 'im_SearchForGoodsResult_icon'", SimpleDraweeView.class);
    target.tv_SearchForGoodsResult_shopname = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultgoods_shopname, "field 'tv_SearchForGoodsResult_shopname'", TextView.class);
    target.tv_SearchForGoodsResult_price = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultgoods_price, "field 'tv_SearchForGoodsResult_price'", TextView.class);
    target.cb_collectfavorite = Utils.findRequiredViewAsType(source, R.id.cb_collectfavoritegoods, "field 'cb_collectfavorite'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForGoodsResultAdapter.SearchForGoodsResultViewHolder target = this.target;
    // A repeated unbind fails here because the stored holder is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_SearchForGoodsResult_destribe = null;
    target.im_SearchForGoodsResult_icon = null;
    target.tv_SearchForGoodsResult_shopname = null;
    target.tv_SearchForGoodsResult_price = null;
    target.cb_collectfavorite = null;
  }
}
