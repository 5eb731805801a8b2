/*
 * Fills eleven view fields of SearchViewActivity by ID and wires four of those views to
 * target.onViewClick. Those four are clear-history, back, use-photo and the search text. Each of
 * those gets a ButterKnife DebouncingOnClickListener, so one method receives the four clicks and
 * must tell them apart by the View passed in. References to the four clickable views are kept in
 * their own fields because unbind nulls the activity's fields before it removes the listeners. Any
 * missing ID or wrong view type makes construction throw, and unbind may run only once.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class SearchViewActivity_ViewBinding implements Unbinder {
  private SearchViewActivity target;

  /**
   * Held separately so unbind can detach the listener after target.tv_clearhissearch has been set
   * to null.
   */
  private View clearHisSearchClickView;

  private View imSearchviewBackClickView;

  private View imSearchviewUsephotoClickView;

  private View tvSearchviewSearchClickView;

  @UiThread
  public SearchViewActivity_ViewBinding(SearchViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchViewActivity_ViewBinding(final SearchViewActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'et_search'", EditText.class);
    target.rl_hissearch = Utils.findRequiredViewAsType(source, R.id.rl_hissearch, "field 'rl_hissearch'", RecyclerView.class);
    // findRequiredView fetches the untyped view first, so the same object is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_clearhissearch, "field 'tv_clearhissearch' and method 'onViewClick'");
    target.tv_clearhissearch = Utils.castView(view, R.id.tv_clearhissearch, "field 'tv_clearhissearch'", TextView.class);
    clearHisSearchClickView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so doClick passes at most one of them
    // to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_searchview_back, "field 'im_searchview_back' and method 'onViewClick'");
    target.im_searchview_back = Utils.castView(view, R.id.im_searchview_back, "field 'im_searchview_back'", ImageView.class);
    imSearchviewBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_searchview_usephoto, "field 'im_searchview_usephoto' and method 'onViewClick'");
    target.im_searchview_usephoto = Utils.castView(view, R.id.im_searchview_usephoto, "field 'im_searchview_usephoto'", ImageView.class);
    imSearchviewUsephotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The IDs from here to the search button are only bound, not clicked, apart from
    // tv_searchview_search below.
    target.ll_searchContain = Utils.findRequiredViewAsType(source, R.id.ll_searchContain, "field 'll_searchContain'", LinearLayout.class);
    target.tl_searchview_switch = Utils.findRequiredViewAsType(source, R.id.tl_searchview_switch, "field 'tl_searchview_switch'", TabLayout.class);
    target.im_searchview_nohisicon = Utils.findRequiredViewAsType(source, R.id.im_searchview_nohisicon, "field 'im_searchview_nohisicon'", ImageView.class);
    target.tv_searchinfo_nohistext = Utils.findRequiredViewAsType(source, R.id.tv_searchinfo_nohistext, "field 'tv_searchinfo_nohistext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_searchview_search, "field 'tv_searchview_search' and method 'onViewClick'");
    target.tv_searchview_search = Utils.castView(view, R.id.tv_searchview_search, "field 'tv_searchview_search'", TextView.class);
    tvSearchviewSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The field name cl_searchresultfragmentcontainl and the ID cl_searchresultfragmentcontain
    // differ by a trailing letter; the lookup uses the ID.
    target.cl_searchresultfragmentcontainl = Utils.findRequiredViewAsType(source, R.id.cl_searchresultfragmentcontain, "field 'cl_searchresultfragmentcontainl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewActivity target = this.target;
    // Throws on a second call, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rl_hissearch = null;
    target.tv_clearhissearch = null;
    target.im_searchview_back = null;
    target.im_searchview_usephoto = null;
    target.ll_searchContain = null;
    target.tl_searchview_switch = null;
    target.im_searchview_nohisicon = null;
    target.tv_searchinfo_nohistext = null;
    target.tv_searchview_search = null;
    target.cl_searchresultfragmentcontainl = null;

    // Removing each listener stops a late click from calling onViewClick on an unbound activity;
    // the saved view references make this possible after the fields above are nulled.
    clearHisSearchClickView.setOnClickListener(null);
    clearHisSearchClickView = null;
    imSearchviewBackClickView.setOnClickListener(null);
    imSearchviewBackClickView = null;
    imSearchviewUsephotoClickView.setOnClickListener(null);
    imSearchviewUsephotoClickView = null;
    tvSearchviewSearchClickView.setOnClickListener(null);
    tvSearchviewSearchClickView = null;
  }
}
