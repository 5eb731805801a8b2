/*
 * Binds the seven views of a shop result row: shop icon, name, business scope, item count, call
 * icon, reputation container and favourite checkbox. The constructor resolves each required id
 * under source and assigns it to the holder, so a row layout missing any of them throws while the
 * holder is created. Unbind nulls the same seven fields so the holder no longer keeps the views.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SearchForShopResultAdapter$SearchForShopResultViewHolder_ViewBinding implements Unbinder {
  private SearchForShopResultAdapter.SearchForShopResultViewHolder target;

  @UiThread
  public SearchForShopResultAdapter$SearchForShopResultViewHolder_ViewBinding(SearchForShopResultAdapter.SearchForShopResultViewHolder target,
      View source) {
    this.target = target;

    // Fields are assigned directly on the holder, so they must not be private there.
    target.im_searhforshopresult_shopicon = Utils.findRequiredViewAsType(source, R.id.im_searhforshopresult_shopicon, "field 'im_searhforshopresult_shopicon'", ImageView.class);
    target.tv_searchforshopresult_shopname = Utils.findRequiredViewAsType(source, R.id.tv_searchforshopresult_shopname, "field 'tv_searchforshopresult_shopname'", TextView.class);
    target.tv_searchforshopresult_scopeofbusiness = Utils.findRequiredViewAsType(source, R.id.tv_searchforshopresult_scopeofbusiness, "field 'tv_searchforshopresult_scopeofbusiness'", TextView.class);
    target.tv_searchforresultshop_goodscount = Utils.findRequiredViewAsType(source, R.id.tv_searchforresultshop_goodscount, "field 'tv_searchforresultshop_goodscount'", TextView.class);
    target.im_searchforshopresult_callshop = Utils.findRequiredViewAsType(source, R.id.im_searchforshopresult_callshop, "field 'im_searchforshopresult_callshop'", ImageView.class);
    target.ll_searchforshopresult_reputation = Utils.findRequiredViewAsType(source, R.id.ll_searchforshopresult_reputation, "field 'll_searchforshopresult_reputation'", LinearLayout.class);
    // The field cb_collectfavorite is found under the id cb_collectfavoriteshops; field names and
    // ids differ here and elsewhere, so match them by the pairs in these lines.
    target.cb_collectfavorite = Utils.findRequiredViewAsType(source, R.id.cb_collectfavoriteshops, "field 'cb_collectfavorite'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForShopResultAdapter.SearchForShopResultViewHolder target = this.target;
    // Only one unbind is allowed; the next call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_searhforshopresult_shopicon = null;
    target.tv_searchforshopresult_shopname = null;
    target.tv_searchforshopresult_scopeofbusiness = null;
    target.tv_searchforresultshop_goodscount = null;
    target.im_searchforshopresult_callshop = null;
    target.ll_searchforshopresult_reputation = null;
    target.cb_collectfavorite = null;
  }
}
