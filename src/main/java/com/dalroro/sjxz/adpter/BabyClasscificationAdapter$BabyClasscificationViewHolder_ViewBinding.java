/*
 * Looks up each view of a category row by id in the row's root view and stores it in the matching
 * field of the row holder. unbind later clears those fields. The constructor must run before the
 * holder's fields are read, and unbind may run only once per binding.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class BabyClasscificationAdapter$BabyClasscificationViewHolder_ViewBinding implements Unbinder {
  private BabyClasscificationAdapter.BabyClasscificationViewHolder target;

  @UiThread
  public BabyClasscificationAdapter$BabyClasscificationViewHolder_ViewBinding(BabyClasscificationAdapter.BabyClasscificationViewHolder target, View source) {
    // Kept so that unbind can reach the same holder. It also records whether the bindings are
    // still live.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout change fails here at once.
    target.rl_styleinfolist = Utils.findRequiredViewAsType(source, R.id.rl_classficationseconditem_infolist, "field 'rl_styleinfolist'", RecyclerView.class);
    target.tv_stylename = Utils.findRequiredViewAsType(source, R.id.tv_classicationitem_stylename, "field 'tv_stylename'", TextView.class);
    target.rl_badgeviewtarget = Utils.findRequiredViewAsType(source, R.id.rl_classficationitem_badgetarget, "field 'rl_badgeviewtarget'", RelativeLayout.class);
    target.tv_badgeview_countnum = Utils.findRequiredViewAsType(source, R.id.tv_classicationitem_countnum, "field 'tv_badgeview_countnum'", TextView.class);
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.im_arrowicon = Utils.findRequiredViewAsType(source, R.id.im_classicationitem_itemarrow, "field 'im_arrowicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyClasscificationAdapter.BabyClasscificationViewHolder target = this.target;
    // Because the field was cleared on the first unbind, a second call throws here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_styleinfolist = null;
    target.tv_stylename = null;
    target.rl_badgeviewtarget = null;
    target.tv_badgeview_countnum = null;
    target.v_empty = null;
    target.im_arrowicon = null;
  }
}
