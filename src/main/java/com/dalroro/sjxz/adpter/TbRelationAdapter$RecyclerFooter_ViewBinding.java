/*
 * Connects the footer row's text label and loading indicator to a RecyclerFooter holder by looking
 * them up by id in the footer view. The constructor fills the holder's two fields, and unbind sets
 * them and the stored target back to null, so unbind can run only once.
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

public class TbRelationAdapter$RecyclerFooter_ViewBinding implements Unbinder {
  private TbRelationAdapter.RecyclerFooter target;

  @UiThread
  public TbRelationAdapter$RecyclerFooter_ViewBinding(TbRelationAdapter.RecyclerFooter target,
      View source) {
    this.target = target;

    target.tv_footer_describe = Utils.findRequiredViewAsType(source, R.id.tv_commonrecyclerview_footer, "field 'tv_footer_describe'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.progress_type, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbRelationAdapter.RecyclerFooter target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_footer_describe = null;
    target.loadingView = null;
  }
}
