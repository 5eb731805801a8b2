/*
 * ButterKnife binder for ApplicationRecordFragment. The constructor finds the title bar and the
 * recycler view by id in the given view and assigns them to the fragment's fields. unbind clears
 * those fields again.
 */
package com.dalroro.sjxz.fragment.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class ApplicationRecordFragment_ViewBinding implements Unbinder {
  private ApplicationRecordFragment target;

  @UiThread
  public ApplicationRecordFragment_ViewBinding(ApplicationRecordFragment target, View source) {
    this.target = target;

    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationRecordFragment target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNavView = null;
    target.swipeTarget = null;
  }
}
