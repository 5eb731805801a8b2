/*
 * Fills the footer holder's text view and loading indicator from its row view, and clears them
 * again on unbind. The constructor must run first; unbind reads the stored holder, drops it, then
 * nulls each field, so a holder is bound once and unbound once.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchForGoodsResultAdapter$RecyclerFooter_ViewBinding implements Unbinder {
  private SearchForGoodsResultAdapter.RecyclerFooter target;

  @UiThread
  public SearchForGoodsResultAdapter$RecyclerFooter_ViewBinding(
      SearchForGoodsResultAdapter.RecyclerFooter target, View source) {
    this.target = target;

    target.tv_footer_describe = Utils.findRequiredViewAsType(source, R.id.tv_commonrecyclerview_footer, "field 'tv_footer_describe'", TextView.class);
    target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_type, "field 'progress_view'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForGoodsResultAdapter.RecyclerFooter target = this.target;
    // A second unbind finds the holder already dropped and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_footer_describe = null;
    target.progress_view = null;
  }
}
