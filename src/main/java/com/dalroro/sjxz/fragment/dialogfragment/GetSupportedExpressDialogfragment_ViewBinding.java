/*
 * Looks up the RecyclerView that GetSupportedExpressDialogfragment needs in the inflated view and
 * assigns it to the fragment's field. unbind nulls that field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.dalroro.sjxz.fragment.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class GetSupportedExpressDialogfragment_ViewBinding implements Unbinder {
  private GetSupportedExpressDialogfragment target;

  @UiThread
  public GetSupportedExpressDialogfragment_ViewBinding(GetSupportedExpressDialogfragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView, naming the
    // field in the message.
    target.rl_getsupportexpress_list = Utils.findRequiredViewAsType(source, R.id.rl_getsupportexpress_list, "field 'rl_getsupportexpress_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetSupportedExpressDialogfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_getsupportexpress_list = null;
  }
}
