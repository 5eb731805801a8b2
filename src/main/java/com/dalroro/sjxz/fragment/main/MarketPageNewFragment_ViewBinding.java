/*
 * Looks up every view the market page fragment needs by resource id inside the inflated source
 * view and stores each in a field of the fragment. Clicks on the search-entrance row and the
 * picture-search icon go to the fragment's onViewClicked. The constructor must run on the UI
 * thread after the layout is inflated. unbind must then be called once when those views are
 * discarded: it clears the fragment's fields and both listeners, so neither side keeps the other
 * reachable.
 */
package com.dalroro.sjxz.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketPageNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MarketPageNewFragment target;

  /**
   * Kept only so unbind can remove the listener on the search entrance; the fragment field holds
   * the same view cast to LinearLayout.
   */
  private View searchEntranceClickView;

  private View picSearchClickView;

  @UiThread
  public MarketPageNewFragment_ViewBinding(final MarketPageNewFragment target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener: it is found once as a
    // plain View, then cast for the field and handed a listener.
    View view;
    target.rl_shoppingfloorlist = Utils.findRequiredViewAsType(source, R.id.rl_shoppingfloorlist, "field 'rl_shoppingfloorlist'", RecyclerView.class);
    target.rl_MallName = Utils.findRequiredViewAsType(source, R.id.rl_MallName, "field 'rl_MallName'", RecyclerView.class);
    target.tv_shoppage_searchjump = Utils.findRequiredViewAsType(source, R.id.tv_shoppage_searchjump, "field 'tv_shoppage_searchjump'", TextView.class);
    // findRequiredView throws IllegalStateException, quoting this description, if the id is not in
    // source, so a layout missing a bound id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_shoppage_searchentrance, "field 'll_shoppage_searchentrance' and method 'onViewClicked'");
    target.ll_shoppage_searchentrance = Utils.castView(view, R.id.ll_shoppage_searchentrance, "field 'll_shoppage_searchentrance'", LinearLayout.class);
    searchEntranceClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once; the anonymous class captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mr_refresh_market = Utils.findRequiredViewAsType(source, R.id.mr_refresh_market, "field 'mr_refresh_market'", SmartRefreshLayout.class);
    // lineBar is stored as a plain View, so no type check or cast is made.
    target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
    target.sl_shoppage_state = Utils.findRequiredViewAsType(source, R.id.sl_shoppage_state, "field 'sl_shoppage_state'", StateLayout.class);
    target.progress_anim = Utils.findRequiredViewAsType(source, R.id.progress_anim, "field 'progress_anim'", ProgressBar.class);
    target.tvLoadingDescribe = Utils.findRequiredViewAsType(source, R.id.tv_loading_describe, "field 'tvLoadingDescribe'", TextView.class);
    target.fl_shoppage_scrolltotop = Utils.findRequiredViewAsType(source, R.id.fl_shoppage_scrolltotop, "field 'fl_shoppage_scrolltotop'", FloatingActionButton.class);
    target.headFloorTv = Utils.findRequiredViewAsType(source, R.id.head_floor_tv, "field 'headFloorTv'", TextView.class);
    target.rlShoppageJumpsearch = Utils.findRequiredViewAsType(source, R.id.rl_shoppage_jumpsearch, "field 'rlShoppageJumpsearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_goodspage_picsearch, "field 'im_goodspage_picsearch' and method 'onViewClicked'");
    target.im_goodspage_picsearch = Utils.castView(view, R.id.im_goodspage_picsearch, "field 'im_goodspage_picsearch'", ImageView.class);
    picSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPageNewFragment target = this.target;
    // A second call finds target already null and fails here instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.rl_shoppingfloorlist = null;
    target.rl_MallName = null;
    target.tv_shoppage_searchjump = null;
    target.ll_shoppage_searchentrance = null;
    target.mr_refresh_market = null;
    target.lineBar = null;
    target.sl_shoppage_state = null;
    target.progress_anim = null;
    target.tvLoadingDescribe = null;
    target.fl_shoppage_scrolltotop = null;
    target.headFloorTv = null;
    target.rlShoppageJumpsearch = null;
    target.im_goodspage_picsearch = null;

    // Both click views are non-null once the constructor has returned normally; removing the
    // listeners drops the fragment reference they captured.
    searchEntranceClickView.setOnClickListener(null);
    searchEntranceClickView = null;
    picSearchClickView.setOnClickListener(null);
    picSearchClickView = null;
  }
}
