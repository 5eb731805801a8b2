/*
 * Looks up the five views of a search-result row inside the given root view and stores them into
 * the holder's fields, and clears them again on unbind. The constructor fills every field once, so
 * the row layout must contain each id with the expected view type, otherwise the lookup fails at
 * bind time. unbind nulls the stored target before clearing the fields, so a second call throws
 * instead of running twice.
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

public class CommonSearchAdapter$CommonSearchViewHolder_ViewBinding implements Unbinder {
  private CommonSearchAdapter.CommonSearchViewHolder target;

  @UiThread
  public CommonSearchAdapter$CommonSearchViewHolder_ViewBinding(CommonSearchAdapter.CommonSearchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup takes an id, a label naming the field for the error message, and the class the
    // found view is cast to.
    target.tv_SearchForGoodsResult_destribe = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultgoods_goodsdescribe, "field 'tv_SearchForGoodsResult_destribe'", TextView.class);
    target.im_SearchForGoodsResult_icon = Utils.findRequiredViewAsType(source, R.id.im_searchforresultgoods_icon, "field 'im_SearchForGoodsResult_icon'", SimpleDraweeView.class);
    target.tv_SearchForGoodsResult_shopname = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultgoods_shopname, "field 'tv_SearchForGoodsResult_shopname'", TextView.class);
    target.tv_SearchForGoodsResult_price = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultgoods_price, "field 'tv_SearchForGoodsResult_price'", TextView.class);
    target.cb_collectfavorite = Utils.findRequiredViewAsType(source, R.id.cb_collectfavoritegoods, "field 'cb_collectfavorite'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchAdapter.CommonSearchViewHolder target = this.target;
    // A null target means unbind already ran; the throw makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_SearchForGoodsResult_destribe = null;
    target.im_SearchForGoodsResult_icon = null;
    target.tv_SearchForGoodsResult_shopname = null;
    target.tv_SearchForGoodsResult_price = null;
    target.cb_collectfavorite = null;
  }
}
