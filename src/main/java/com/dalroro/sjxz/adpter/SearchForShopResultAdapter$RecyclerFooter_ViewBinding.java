/*
 * Binds the footer holder's description text and loading indicator from the footer layout, and
 * nulls both on unbind so the holder no longer keeps the views.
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

public class SearchForShopResultAdapter$RecyclerFooter_ViewBinding implements Unbinder {
  private SearchForShopResultAdapter.RecyclerFooter target;

  @UiThread
  public SearchForShopResultAdapter$RecyclerFooter_ViewBinding(SearchForShopResultAdapter.RecyclerFooter target, View source) {
    this.target = target;

    // A missing view throws with the quoted field name in the message, not the id, which differs
    // from the field name here.
    target.tv_footer_describe = Utils.findRequiredViewAsType(source, R.id.tv_commonrecyclerview_footer, "field 'tv_footer_describe'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.progress_type, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForShopResultAdapter.RecyclerFooter target = this.target;
    // Only the first unbind gets past this check, since it clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_footer_describe = null;
    target.loadingView = null;
  }
}
