/*
 * Binds GoodsDetailSecondPageFragment's WebView, its DetailSecondPageScrollView and the spacer
 * view, and nulls them on unbind. The spacer uses the untyped lookup because its field is a plain
 * View. A missing id throws an exception naming the field. unbind clears the target first, so
 * calling it a second time throws IllegalStateException.
 */
package com.dalroro.sjxz.fragment.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.DetailSecondPageScrollView;

public class GoodsDetailSecondPageFragment_ViewBinding implements Unbinder {
  private GoodsDetailSecondPageFragment target;

  @UiThread
  public GoodsDetailSecondPageFragment_ViewBinding(GoodsDetailSecondPageFragment target,
      View source) {
    this.target = target;

    target.wb_goodscate = Utils.findRequiredViewAsType(source, R.id.wb_goodscate, "field 'wb_goodscate'", WebView.class);
    target.ds_seconddetailpage_parentview = Utils.findRequiredViewAsType(source, R.id.ds_seconddetailpage_parentview, "field 'ds_seconddetailpage_parentview'", DetailSecondPageScrollView.class);
    target.margin_bar = Utils.findRequiredView(source, R.id.margin_bar, "field 'margin_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailSecondPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb_goodscate = null;
    target.ds_seconddetailpage_parentview = null;
    target.margin_bar = null;
  }
}
