/*
 * Looks up the empty-search text view in the row view and stores it in the holder's field, then
 * clears that field and the stored holder on unbind; a missing or mistyped view makes the lookup
 * fail at construction.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SearchForGoodsResultAdapter$SearchEmptyViewHolder_ViewBinding implements Unbinder {
  private SearchForGoodsResultAdapter.SearchEmptyViewHolder target;

  @UiThread
  public SearchForGoodsResultAdapter$SearchEmptyViewHolder_ViewBinding(
      SearchForGoodsResultAdapter.SearchEmptyViewHolder target, View source) {
    this.target = target;

    target.tv_searchempty_describe = Utils.findRequiredViewAsType(source, R.id.tv_empty_descrebetion, "field 'tv_searchempty_describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForGoodsResultAdapter.SearchEmptyViewHolder target = this.target;
    // Throws when called after the holder was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_searchempty_describe = null;
  }
}
