/*
 * Connects InfoNewActivity's ten view fields to views found under a source view. The one-argument
 * constructor uses the window's decor view as the source. Clicks on comment_info_tv,
 * info_useful_tv, info_useless_tv and info_share_tv all go to the one onViewClicked(View) method,
 * which receives the clicked view so it can tell the four apart. The other six fields are only
 * looked up and cast, and a missing view or a view of the wrong type makes the binding fail.
 * unbind nulls every field and detaches the four listeners, and calling it again throws.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.StateLayout;

public class InfoNewActivity_ViewBinding implements Unbinder {
  private InfoNewActivity target;

  /**
   * Each of these four fields keeps one clickable view, so unbind can detach its listener.
   */
  private View view2131362008;

  private View view2131362394;

  private View view2131362395;

  private View view2131362393;

  @UiThread
  public InfoNewActivity_ViewBinding(InfoNewActivity target) {
    // Uses the decor view as the root, so it must be called after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoNewActivity_ViewBinding(final InfoNewActivity target, View source) {
    this.target = target;

    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.infoRl = Utils.findRequiredViewAsType(source, R.id.info_rl, "field 'infoRl'", RecyclerView.class);
    // findRequiredView and then castView are used instead of a single typed lookup, because the
    // same view object also needs to be kept for its listener.
    view = Utils.findRequiredView(source, R.id.comment_info_tv, "field 'commentInfoTv' and method 'onViewClicked'");
    target.commentInfoTv = Utils.castView(view, R.id.comment_info_tv, "field 'commentInfoTv'", TextView.class);
    view2131362008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the shared handler can tell which of the four views was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_useful_tv, "field 'infoUsefulTv' and method 'onViewClicked'");
    target.infoUsefulTv = Utils.castView(view, R.id.info_useful_tv, "field 'infoUsefulTv'", TextView.class);
    view2131362394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_useless_tv, "field 'infoUselessTv' and method 'onViewClicked'");
    target.infoUselessTv = Utils.castView(view, R.id.info_useless_tv, "field 'infoUselessTv'", TextView.class);
    view2131362395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_share_tv, "field 'infoShareTv' and method 'onViewClicked'");
    target.infoShareTv = Utils.castView(view, R.id.info_share_tv, "field 'infoShareTv'", TextView.class);
    view2131362393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click handling here and are only assigned.
    target.infoCl = Utils.findRequiredViewAsType(source, R.id.info_cl, "field 'infoCl'", ConstraintLayout.class);
    target.slInfoState = Utils.findRequiredViewAsType(source, R.id.sl_info_state, "field 'slInfoState'", StateLayout.class);
    target.addOneTv = Utils.findRequiredViewAsType(source, R.id.add_one_tv, "field 'addOneTv'", TextView.class);
    target.fabZixunInfo = Utils.findRequiredViewAsType(source, R.id.fab_zixun_info, "field 'fabZixunInfo'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.titleNavView = null;
    target.infoRl = null;
    target.commentInfoTv = null;
    target.infoUsefulTv = null;
    target.infoUselessTv = null;
    target.infoShareTv = null;
    target.infoCl = null;
    target.slInfoState = null;
    target.addOneTv = null;
    target.fabZixunInfo = null;

    // The listeners are removed one by one so none of the four views still refers to the activity.
    view2131362008.setOnClickListener(null);
    view2131362008 = null;
    view2131362394.setOnClickListener(null);
    view2131362394 = null;
    view2131362395.setOnClickListener(null);
    view2131362395 = null;
    view2131362393.setOnClickListener(null);
    view2131362393 = null;
  }
}
