/*
 * Connects SearchForProvinceDialogFragment's list, tab bar, close icon and confirm text to the
 * views of its inflated layout and clears them again. The constructor assigns each field from the
 * given root view, and unbind, allowed once, sets them back to null.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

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

public class SearchForProvinceDialogFragment_ViewBinding implements Unbinder {
  private SearchForProvinceDialogFragment target;

  @UiThread
  public SearchForProvinceDialogFragment_ViewBinding(SearchForProvinceDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when its id is missing or the view has
    // another type, so the layout must provide all four.
    target.rl_searchforprovince_provinces = Utils.findRequiredViewAsType(source, R.id.rl_searchforprovince_provinces, "field 'rl_searchforprovince_provinces'", RecyclerView.class);
    target.tl_searchforprovince_tab = Utils.findRequiredViewAsType(source, R.id.tl_searchforprovince_tab, "field 'tl_searchforprovince_tab'", TabLayout.class);
    target.im_searchforprovince_close = Utils.findRequiredViewAsType(source, R.id.im_searchforprovince_close, "field 'im_searchforprovince_close'", ImageView.class);
    target.tv_searchforprovince_confirm = Utils.findRequiredViewAsType(source, R.id.tv_searchforprovince_confirm, "field 'tv_searchforprovince_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForProvinceDialogFragment target = this.target;
    // The target reference is dropped first, making any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_searchforprovince_provinces = null;
    target.tl_searchforprovince_tab = null;
    target.im_searchforprovince_close = null;
    target.tv_searchforprovince_confirm = null;
  }
}
