/*
 * Fills InfoCommentListActivity's five @BindView fields with views found under a source view and
 * sends clicks on fab_info_comment to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. unbind nulls the fields, detaches the click listener, and
 * throws if it is called a second time.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoCommentListActivity_ViewBinding implements Unbinder {
  private InfoCommentListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131362124;

  @UiThread
  public InfoCommentListActivity_ViewBinding(InfoCommentListActivity target) {
    // Must run after the activity's content view is set, because each required lookup fails when
    // its view is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoCommentListActivity_ViewBinding(final InfoCommentListActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.commentRl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'commentRl'", RecyclerView.class);
    target.commentSrl = Utils.findRequiredViewAsType(source, R.id.comment_srl, "field 'commentSrl'", SmartRefreshLayout.class);
    // The view is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.fab_info_comment, "field 'fabInfoComment' and method 'onViewClicked'");
    target.fabInfoComment = Utils.castView(view, R.id.fab_info_comment, "field 'fabInfoComment'", FloatingActionButton.class);
    view2131362124 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slCommentState = Utils.findRequiredViewAsType(source, R.id.sl_comment_state, "field 'slCommentState'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    target.titleNavView = null;
    target.commentRl = null;
    target.commentSrl = null;
    target.fabInfoComment = null;
    target.slCommentState = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbinding.
    view2131362124.setOnClickListener(null);
    view2131362124 = null;
  }
}
