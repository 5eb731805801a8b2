/*
 * Fills the single text field of a GoodsAttrCategoryViewHolder from its item view, and clears it
 * again on unbind. The view is looked up by the id tv_goodsattrcategory_attr and must exist as a
 * TextView. unbind nulls the held target first, so a repeated call throws IllegalStateException
 * instead of clearing twice.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class GoodsAttrCategoryAdapter$GoodsAttrCategoryViewHolder_ViewBinding implements Unbinder {
  private GoodsAttrCategoryAdapter.GoodsAttrCategoryViewHolder target;

  @UiThread
  public GoodsAttrCategoryAdapter$GoodsAttrCategoryViewHolder_ViewBinding(
      GoodsAttrCategoryAdapter.GoodsAttrCategoryViewHolder target, View source) {
    this.target = target;

    target.tv_goodsAttrCategory = Utils.findRequiredViewAsType(source, R.id.tv_goodsattrcategory_attr, "field 'tv_goodsAttrCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrCategoryAdapter.GoodsAttrCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goodsAttrCategory = null;
  }
}
