/*
 * Binds the footer holder's description TextView and AVLoadingIndicatorView from its inflated view
 * on the UI thread, and nulls both again on unbind. Each lookup by id uses a required finder, so a
 * layout lacking either id fails as soon as binding runs rather than leaving a null field.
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

public class TbOrderListAdapter$RecyclerFooter_ViewBinding implements Unbinder {
  private TbOrderListAdapter.RecyclerFooter target;

  @UiThread
  public TbOrderListAdapter$RecyclerFooter_ViewBinding(TbOrderListAdapter.RecyclerFooter target,
      View source) {
    this.target = target;

    target.tv_footer_describe = Utils.findRequiredViewAsType(source, R.id.tv_commonrecyclerview_footer, "field 'tv_footer_describe'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.progress_type, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbOrderListAdapter.RecyclerFooter target = this.target;
    // A second unbind throws here, because the first one already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_footer_describe = null;
    target.loadingView = null;
  }
}
