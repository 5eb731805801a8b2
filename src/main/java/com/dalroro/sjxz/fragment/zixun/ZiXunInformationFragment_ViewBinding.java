/*
 * Connects the fragment's bound fields and its FAB click handler to views in the inflated layout,
 * and undoes this on unbind. The constructor looks up each required id in source, and ButterKnife
 * throws if a view is missing or has the wrong type. The FAB view is kept so unbind can remove its
 * listener. unbind works once: it clears the target's fields and the listener, and a second call
 * throws IllegalStateException.
 */
package com.dalroro.sjxz.fragment.zixun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZiXunInformationFragment_ViewBinding implements Unbinder {
  private ZiXunInformationFragment target;

  private View fabZixunListView;

  @UiThread
  public ZiXunInformationFragment_ViewBinding(final ZiXunInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.rl_information_infolist = Utils.findRequiredViewAsType(source, R.id.rl_information_infolist, "field 'rl_information_infolist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_zixun_list, "field 'fabZixunList' and method 'onViewClicked'");
    target.fabZixunList = Utils.castView(view, R.id.fab_zixun_list, "field 'fabZixunList'", FloatingActionButton.class);
    fabZixunListView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // scrolls to the top only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.slInformationState = Utils.findRequiredViewAsType(source, R.id.sl_information_state, "field 'slInformationState'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.rl_information_infolist = null;
    target.refreshLayout = null;
    target.fabZixunList = null;
    target.slInformationState = null;

    fabZixunListView.setOnClickListener(null);
    fabZixunListView = null;
  }
}
