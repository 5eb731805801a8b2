/*
 * Fills the sub-order holder's ten view fields (two ImageViews, six TextViews and two
 * LinearLayouts) from the ids of the same names inside the given row view, and unbind sets every
 * one of them back to null. Binding runs once per holder, from ButterKnife.bind in its
 * constructor.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class TbChildOrderAdapter$TBChildViewHolder_ViewBinding implements Unbinder {
  private TbChildOrderAdapter.TBChildViewHolder target;

  @UiThread
  public TbChildOrderAdapter$TBChildViewHolder_ViewBinding(
      TbChildOrderAdapter.TBChildViewHolder target, View source) {
    this.target = target;
    // Each lookup is required: findRequiredViewAsType throws when the id is missing from the
    // layout or the view has another type, and it names the field in the message.
    target.im_tbchildorder_goodicon = Utils.findRequiredViewAsType(source, R.id.im_tbchildorder_goodicon, "field 'im_tbchildorder_goodicon'", ImageView.class);
    target.tv_tbchildorder_describe = Utils.findRequiredViewAsType(source, R.id.tv_tbchildorder_describe, "field 'tv_tbchildorder_describe'", TextView.class);
    target.tv_tbchildorder_size = Utils.findRequiredViewAsType(source, R.id.tv_tbchildorder_size, "field 'tv_tbchildorder_size'", TextView.class);
    target.tv_tbchileorder_relation = Utils.findRequiredViewAsType(source, R.id.tv_tbchileorder_relation, "field 'tv_tbchileorder_relation'", TextView.class);
    target.tv_tbchildorder_relationnum = Utils.findRequiredViewAsType(source, R.id.tv_tbchildorder_relationnum, "field 'tv_tbchildorder_relationnum'", TextView.class);
    target.tv_tbchildorder_tbprice = Utils.findRequiredViewAsType(source, R.id.tv_tbchildorder_tbprice, "field 'tv_tbchildorder_tbprice'", TextView.class);
    target.tv_tbchildorder_xzprice = Utils.findRequiredViewAsType(source, R.id.tv_tbchildorder_xzprice, "field 'tv_tbchildorder_xzprice'", TextView.class);
    target.im_tbchildorder_xzicon = Utils.findRequiredViewAsType(source, R.id.im_tbchildorder_xzicon, "field 'im_tbchildorder_xzicon'", ImageView.class);
    target.ll_tbchildorder_tbroot = Utils.findRequiredViewAsType(source, R.id.ll_tbchildorder_tbroot, "field 'll_tbchildorder_tbroot'", LinearLayout.class);
    target.ll_tbchildorder_xzroot = Utils.findRequiredViewAsType(source, R.id.ll_tbchildorder_xzroot, "field 'll_tbchildorder_xzroot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbChildOrderAdapter.TBChildViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.im_tbchildorder_goodicon = null;
    target.tv_tbchildorder_describe = null;
    target.tv_tbchildorder_size = null;
    target.tv_tbchileorder_relation = null;
    target.tv_tbchildorder_relationnum = null;
    target.tv_tbchildorder_tbprice = null;
    target.tv_tbchildorder_xzprice = null;
    target.im_tbchildorder_xzicon = null;
    target.ll_tbchildorder_tbroot = null;
    target.ll_tbchildorder_xzroot = null;
  }
}
