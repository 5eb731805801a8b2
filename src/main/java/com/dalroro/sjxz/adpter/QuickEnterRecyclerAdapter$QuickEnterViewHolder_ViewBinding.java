/*
 * Looks up the quick-entry item's label, icon and root layout by id in the item view and assigns
 * them to the holder. It fails with the quoted field description if an id is missing or the view
 * has the wrong type. unbind nulls all three fields once, and a repeat call throws.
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

public class QuickEnterRecyclerAdapter$QuickEnterViewHolder_ViewBinding implements Unbinder {
  private QuickEnterRecyclerAdapter.QuickEnterViewHolder target;

  @UiThread
  public QuickEnterRecyclerAdapter$QuickEnterViewHolder_ViewBinding(
      QuickEnterRecyclerAdapter.QuickEnterViewHolder target, View source) {
    this.target = target;

    target.tv_quickEnterBtnName = Utils.findRequiredViewAsType(source, R.id.tv_quickenter, "field 'tv_quickEnterBtnName'", TextView.class);
    target.im_quickEnterImBG = Utils.findRequiredViewAsType(source, R.id.im_quickenter, "field 'im_quickEnterImBG'", ImageView.class);
    target.ll_quickenterroot = Utils.findRequiredViewAsType(source, R.id.ll_quickenterroot, "field 'll_quickenterroot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickEnterRecyclerAdapter.QuickEnterViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quickEnterBtnName = null;
    target.im_quickEnterImBG = null;
    target.ll_quickenterroot = null;
  }
}
