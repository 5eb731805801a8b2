/*
 * Links the six views of a goods row, one image and five text views, to a TbRelationViewHolder.
 * The constructor assigns each field from the row view passed in, and unbind sets all six back to
 * null. Clearing the single target reference at the start of unbind marks the binding as spent, so
 * a repeated unbind throws IllegalStateException.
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

public class TbRelationAdapter$TbRelationViewHolder_ViewBinding implements Unbinder {
  private TbRelationAdapter.TbRelationViewHolder target;

  @UiThread
  public TbRelationAdapter$TbRelationViewHolder_ViewBinding(TbRelationAdapter.TbRelationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class; the quoted
    // field text names the holder field in the error raised when the view is missing or has
    // another type.
    target.im_tbrelation_goodicon = Utils.findRequiredViewAsType(source, R.id.im_tbrelation_goodicon, "field 'im_tbrelation_goodicon'", ImageView.class);
    target.tv_tbrelation_describe = Utils.findRequiredViewAsType(source, R.id.tv_tbrelation_describe, "field 'tv_tbrelation_describe'", TextView.class);
    target.tv_tbrelation_goodsnum = Utils.findRequiredViewAsType(source, R.id.tv_tbrelation_goodsnum, "field 'tv_tbrelation_goodsnum'", TextView.class);
    target.tv_tbrelation_market = Utils.findRequiredViewAsType(source, R.id.tv_tbrelation_market, "field 'tv_tbrelation_market'", TextView.class);
    target.tv_tbrelation_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_tbrelation_goodprice, "field 'tv_tbrelation_goodprice'", TextView.class);
    target.tv_tbrelation_confirm = Utils.findRequiredViewAsType(source, R.id.tv_tbrelation_confirm, "field 'tv_tbrelation_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbRelationAdapter.TbRelationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.im_tbrelation_goodicon = null;
    target.tv_tbrelation_describe = null;
    target.tv_tbrelation_goodsnum = null;
    target.tv_tbrelation_market = null;
    target.tv_tbrelation_goodprice = null;
    target.tv_tbrelation_confirm = null;
  }
}
