/*
 * Binds the single description text view of the search-empty holder and nulls it on unbind. The
 * view must exist in the layout, or building the holder throws.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SearchForShopResultAdapter$SearchEmptyViewHolder_ViewBinding implements Unbinder {
  private SearchForShopResultAdapter.SearchEmptyViewHolder target;

  @UiThread
  public SearchForShopResultAdapter$SearchEmptyViewHolder_ViewBinding(SearchForShopResultAdapter.SearchEmptyViewHolder target,
      View source) {
    this.target = target;

    target.tv_emptysearch_describe = Utils.findRequiredViewAsType(source, R.id.tv_empty_descrebetion, "field 'tv_emptysearch_describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForShopResultAdapter.SearchEmptyViewHolder target = this.target;
    // Guards against unbinding twice: target is set to null just below, so only the first call
    // gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_emptysearch_describe = null;
  }
}
