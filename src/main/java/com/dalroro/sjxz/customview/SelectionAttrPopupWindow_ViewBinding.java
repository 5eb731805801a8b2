/*
 * Connects the dialog's view fields to the views in its layout and clears them again. The
 * constructor looks up each view by id in the inflated root and casts it, and unbind sets every
 * field back to null and can run only once per binding.
 */
package com.dalroro.sjxz.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SelectionAttrPopupWindow_ViewBinding implements Unbinder {
  private SelectionAttrPopupWindow target;

  @UiThread
  public SelectionAttrPopupWindow_ViewBinding(SelectionAttrPopupWindow target, View source) {
    this.target = target;

    target.rl_selectionattr_goodsattr = Utils.findRequiredViewAsType(source, R.id.rl_selectionattr_goodsattr, "field 'rl_selectionattr_goodsattr'", RecyclerView.class);
    target.im_selectattr_headicon = Utils.findRequiredViewAsType(source, R.id.im_selectattr_headicon, "field 'im_selectattr_headicon'", ImageView.class);
    // Field and id names differ here and at the close icon: tv_selectattr_goodsprice fills
    // tv_selectionattr_goodsprice, and im_selectattr_close fills
    // im_selectionattr_closepopupwindow.
    target.tv_selectionattr_goodsprice = Utils.findRequiredViewAsType(source, R.id.tv_selectattr_goodsprice, "field 'tv_selectionattr_goodsprice'", TextView.class);
    target.tv_selectattr_goodsprice2 = Utils.findRequiredViewAsType(source, R.id.tv_selectattr_goodsprice2, "field 'tv_selectattr_goodsprice2'", TextView.class);
    target.im_selectionattr_closepopupwindow = Utils.findRequiredViewAsType(source, R.id.im_selectattr_close, "field 'im_selectionattr_closepopupwindow'", ImageView.class);
    target.tv_selectattr_goodsid = Utils.findRequiredViewAsType(source, R.id.tv_selectattr_goodsid, "field 'tv_selectattr_goodsid'", TextView.class);
    target.tl_selectattr = Utils.findRequiredViewAsType(source, R.id.tl_selectattr, "field 'tl_selectattr'", TabLayout.class);
    target.im_selectattr_add = Utils.findRequiredViewAsType(source, R.id.im_selectattr_add, "field 'im_selectattr_add'", ImageView.class);
    target.im_selectattr_reduce = Utils.findRequiredViewAsType(source, R.id.im_selectattr_reduce, "field 'im_selectattr_reduce'", ImageView.class);
    target.tv_goodsattrselect_statistic = Utils.findRequiredViewAsType(source, R.id.tv_goodsattrselect_statistic, "field 'tv_goodsattrselect_statistic'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_goodsattrselect_add = Utils.findRequiredViewAsType(source, R.id.tv_goodsattrselect_add, "field 'tv_goodsattrselect_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionAttrPopupWindow target = this.target;
    // A second call fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the destroyed layout's views;
    // addToShopcart checks for this null.
    target.rl_selectionattr_goodsattr = null;
    target.im_selectattr_headicon = null;
    target.tv_selectionattr_goodsprice = null;
    target.tv_selectattr_goodsprice2 = null;
    target.im_selectionattr_closepopupwindow = null;
    target.tv_selectattr_goodsid = null;
    target.tl_selectattr = null;
    target.im_selectattr_add = null;
    target.im_selectattr_reduce = null;
    target.tv_goodsattrselect_statistic = null;
    target.tv_middle = null;
    target.tv_goodsattrselect_add = null;
  }
}
