/*
 * Fills a MyOrderFooterViewHolder with its footer text view and its AVLoadingIndicatorView spinner
 * from the inflated footer layout, and releases both references again on unbind.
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

public class MyOrderAdapter$MyOrderFooterViewHolder_ViewBinding
  implements Unbinder
{
  private MyOrderAdapter.MyOrderFooterViewHolder target;

  @UiThread
  public MyOrderAdapter$MyOrderFooterViewHolder_ViewBinding(MyOrderAdapter.MyOrderFooterViewHolder target, View view)
  {
    this.target = target;
    // Here the field names differ from the ids: tv_footer_describe reads
    // tv_commonrecyclerview_footer and loadingView reads progress_type.
    target.tv_footer_describe = Utils.findRequiredViewAsType(view, R.id.tv_commonrecyclerview_footer, "field 'tv_footer_describe'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(view, R.id.progress_type, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyOrderAdapter.MyOrderFooterViewHolder target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_footer_describe = null;
    target.loadingView = null;
  }
}
