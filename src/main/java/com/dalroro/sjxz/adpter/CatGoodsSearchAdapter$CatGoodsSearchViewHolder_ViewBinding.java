/*
 * Finds the description, price and shop-name text views and the Fresco picture view of a search
 * result cell by id, and stores them in the cell holder. unbind clears all four fields and may run
 * only once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CatGoodsSearchAdapter$CatGoodsSearchViewHolder_ViewBinding implements Unbinder {
  private CatGoodsSearchAdapter.CatGoodsSearchViewHolder target;

  @UiThread
  public CatGoodsSearchAdapter$CatGoodsSearchViewHolder_ViewBinding(CatGoodsSearchAdapter.CatGoodsSearchViewHolder target, View source) {
    this.target = target;

    target.tv_destribe = Utils.findRequiredViewAsType(source, R.id.tv_homehead_goodsdescribe, "field 'tv_destribe'", TextView.class);
    // The picture must be a SimpleDraweeView, the Fresco view type, or the lookup throws an
    // exception naming this field.
    target.im_goodpicture = Utils.findRequiredViewAsType(source, R.id.im_homehead_goodspicture, "field 'im_goodpicture'", SimpleDraweeView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_homehead_goodssprice, "field 'tv_price'", TextView.class);
    target.tv_shopnum = Utils.findRequiredViewAsType(source, R.id.tv_homehead_shopnum, "field 'tv_shopnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatGoodsSearchAdapter.CatGoodsSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.tv_destribe = null;
    target.im_goodpicture = null;
    target.tv_price = null;
    target.tv_shopnum = null;
  }
}
