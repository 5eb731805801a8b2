/*
 * Attaches the size name, the minus and plus icons, the quantity field and the bottom divider of a
 * GoodsAttrsSelectViewHolder to the views in its item layout, and detaches them on unbind. The
 * first four are checked against their declared widget types. The divider is taken as a plain
 * View, so any view type with that id is accepted. All five references are cleared together, and a
 * second unbind throws because the target is already null.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class GoodsAttrSelectAdapter$GoodsAttrsSelectViewHolder_ViewBinding implements Unbinder {
  private GoodsAttrSelectAdapter.GoodsAttrsSelectViewHolder target;

  @UiThread
  public GoodsAttrSelectAdapter$GoodsAttrsSelectViewHolder_ViewBinding(
      GoodsAttrSelectAdapter.GoodsAttrsSelectViewHolder target, View source) {
    this.target = target;

    target.tv_goodsattrselect_categoryname = Utils.findRequiredViewAsType(source, R.id.tv_goodsattrselect_categoryname, "field 'tv_goodsattrselect_categoryname'", TextView.class);
    target.im_goodsattrselect_reduce = Utils.findRequiredViewAsType(source, R.id.im_goodsattrselect_reduce, "field 'im_goodsattrselect_reduce'", ImageView.class);
    target.im_goodsattrselect_add = Utils.findRequiredViewAsType(source, R.id.im_goodsattrselect_add, "field 'im_goodsattrselect_add'", ImageView.class);
    target.et_goodsattrselect_changenum = Utils.findRequiredViewAsType(source, R.id.et_goodsattrselect_changenum, "field 'et_goodsattrselect_changenum'", EditText.class);
    target.v_goodsattrselect_bottomline = Utils.findRequiredView(source, R.id.v_goodsattrselect_bottomline, "field 'v_goodsattrselect_bottomline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrSelectAdapter.GoodsAttrsSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes it the marker that the bindings are gone.
    this.target = null;

    target.tv_goodsattrselect_categoryname = null;
    target.im_goodsattrselect_reduce = null;
    target.im_goodsattrselect_add = null;
    target.et_goodsattrselect_changenum = null;
    target.v_goodsattrselect_bottomline = null;
  }
}
