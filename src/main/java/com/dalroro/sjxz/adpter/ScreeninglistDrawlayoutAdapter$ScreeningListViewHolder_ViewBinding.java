/*
 * Binds a screening-list row's category text, its RelativeLayout container and its selection icon
 * to the holder's fields, and clears them again. Each lookup requires the id to exist and the view
 * to match the field's type. The field names differ from the ids they are bound to. unbind clears
 * the stored holder first, so a second call throws.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class ScreeninglistDrawlayoutAdapter$ScreeningListViewHolder_ViewBinding implements Unbinder {
  private ScreeninglistDrawlayoutAdapter.ScreeningListViewHolder target;

  @UiThread
  public ScreeninglistDrawlayoutAdapter$ScreeningListViewHolder_ViewBinding(
      ScreeninglistDrawlayoutAdapter.ScreeningListViewHolder target, View source) {
    this.target = target;

    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_screeninglist_category, "field 'tv_category'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_screeninglist_item, "field 'rl_item'", RelativeLayout.class);
    target.im_icon = Utils.findRequiredViewAsType(source, R.id.im_screeninglis_pressicon, "field 'im_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeninglistDrawlayoutAdapter.ScreeningListViewHolder target = this.target;
    // Checking and clearing target together means each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_category = null;
    target.rl_item = null;
    target.im_icon = null;
  }
}
