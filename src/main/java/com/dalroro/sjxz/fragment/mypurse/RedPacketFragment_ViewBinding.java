/*
 * Finds the red-packet fragment's six views by id under the given root view, including the warning
 * text, and stores them in its bound fields; unbind clears them again. The constructor must run on
 * the UI thread after the layout is inflated. findRequiredViewAsType throws if an id is missing or
 * the view has another type, so the layout must contain warn_tv as well as the list and state
 * views.
 */
package com.dalroro.sjxz.fragment.mypurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.MyLoadMoreView;
import com.dalroro.sjxz.customview.MyRefreshHeadView;
import com.dalroro.sjxz.customview.StateLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class RedPacketFragment_ViewBinding implements Unbinder {
  private RedPacketFragment target;

  @UiThread
  public RedPacketFragment_ViewBinding(RedPacketFragment target, View source) {
    this.target = target;

    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", MyRefreshHeadView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", MyLoadMoreView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.warnTv = Utils.findRequiredViewAsType(source, R.id.warn_tv, "field 'warnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled first, so calling unbind twice throws
    // IllegalStateException instead of repeating the work. All six fields are then cleared so the
    // fragment releases every view it was given.
    RedPacketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.stateLayout = null;
    target.warnTv = null;
  }
}
