/*
 * Binds the refresh layout, result list and state layout of the search results fragment from the
 * inflated layout, and sets them to null on unbind. Each lookup is required and typed, so a
 * missing or wrong view fails at binding, and unbind can run only once.
 */
package com.dalroro.sjxz.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultForZiXunFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private SearchResultForZiXunFragment target;

  @UiThread
  public SearchResultForZiXunFragment_ViewBinding(SearchResultForZiXunFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_searchresult_zixunlist = Utils.findRequiredViewAsType(source, R.id.rl_searchresult_zixunlist, "field 'rl_searchresult_zixunlist'", RecyclerView.class);
    target.sl_searchinfo_state = Utils.findRequiredViewAsType(source, R.id.sl_searchinfo_state, "field 'sl_searchinfo_state'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultForZiXunFragment target = this.target;
    // A repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_searchresult_zixunlist = null;
    target.sl_searchinfo_state = null;
  }
}
