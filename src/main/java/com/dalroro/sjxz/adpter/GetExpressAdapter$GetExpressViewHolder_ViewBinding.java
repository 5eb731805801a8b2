/*
 * Connects a GetExpressViewHolder to the checkbox and text view inside its item layout, and later
 * clears those references. The constructor looks up each required view by id in the source view
 * and casts it to the declared widget type. unbind may succeed only once: it nulls the target
 * first, so a second call finds null and throws IllegalStateException.
 */
package com.dalroro.sjxz.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class GetExpressAdapter$GetExpressViewHolder_ViewBinding implements Unbinder {
  private GetExpressAdapter.GetExpressViewHolder target;

  @UiThread
  public GetExpressAdapter$GetExpressViewHolder_ViewBinding(
      GetExpressAdapter.GetExpressViewHolder target, View source) {
    this.target = target;

    target.cb_expresslist_select = Utils.findRequiredViewAsType(source, R.id.cb_expresslist_select, "field 'cb_expresslist_select'", CheckBox.class);
    target.tv_expresslist_expressname = Utils.findRequiredViewAsType(source, R.id.tv_expresslist_expressname, "field 'tv_expresslist_expressname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetExpressAdapter.GetExpressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_expresslist_select = null;
    target.tv_expresslist_expressname = null;
  }
}
