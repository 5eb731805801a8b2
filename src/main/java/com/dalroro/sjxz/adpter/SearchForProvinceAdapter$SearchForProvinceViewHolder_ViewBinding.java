/*
 * Fills the province row holder's name view from its row view and clears it on unbind, after
 * dropping the stored holder so a repeated unbind throws.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SearchForProvinceAdapter$SearchForProvinceViewHolder_ViewBinding implements Unbinder {
  private SearchForProvinceAdapter.SearchForProvinceViewHolder target;

  @UiThread
  public SearchForProvinceAdapter$SearchForProvinceViewHolder_ViewBinding(
      SearchForProvinceAdapter.SearchForProvinceViewHolder target, View source) {
    this.target = target;

    // The lookup fails with this field description if the row layout lacks the id or holds a view
    // of another type.
    target.tv_itemsearchprovince_name = Utils.findRequiredViewAsType(source, R.id.tv_itemsearchprovince_name, "field 'tv_itemsearchprovince_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForProvinceAdapter.SearchForProvinceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_itemsearchprovince_name = null;
  }
}
