/*
 * Binds the screening-list activity's views by id under a root view and routes clicks on eight of
 * them to the activity's onViewClick method. Each clickable view is looked up as a plain View,
 * cast into its field, and also kept in a private View field of this class so that unbind can
 * later remove its listener. unbind nulls every bound field of the activity, detaches those eight
 * listeners and can run only once.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

/**
 * 筛选结果页面
 */
public class ScreeningListPageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * cleared.
   */
  private ScreeningListPageActivity target;

  /**
   * These eight View fields keep the clickable views after the activity's own fields are nulled,
   * so unbind can still reach them to remove their listeners.
   */
  private View view2131362514;

  private View view2131362788;

  private View view2131362787;

  private View view2131363311;

  private View view2131363308;

  private View view2131362270;

  private View view2131362318;

  private View view2131362781;

  @UiThread
  public ScreeningListPageActivity_ViewBinding(ScreeningListPageActivity target) {
    // Uses the window's decor view as the root, so the activity must already have its content view
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity parameter is final so the anonymous click listeners below can capture it and call
   * onViewClick on it.
   */
  @UiThread
  public ScreeningListPageActivity_ViewBinding(final ScreeningListPageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped, castView checks it
    // against the field's type, and the same object is then stored and given a listener.
    View view;
    // Views without click handling take a single typed lookup; a missing id or wrong view type
    // throws, and binding stops there.
    target.tl_screeninglist_choice = Utils.findRequiredViewAsType(source, R.id.tl_screeninglist_choice, "field 'tl_screeninglist_choice'", TabLayout.class);
    target.dl_sreeningpage = Utils.findRequiredViewAsType(source, R.id.dl_sreeningpage, "field 'dl_sreeningpage'", DrawerLayout.class);
    target.ll_dlcontain = Utils.findRequiredViewAsType(source, R.id.ll_dlcontain, "field 'll_dlcontain'", LinearLayout.class);
    target.rl_screeninglist_totalclass = Utils.findRequiredViewAsType(source, R.id.rl_screeninglist_totalclass, "field 'rl_screeninglist_totalclass'", RecyclerView.class);
    target.rl_screeninglist_classication = Utils.findRequiredViewAsType(source, R.id.rl_screeninglist_classication, "field 'rl_screeninglist_classication'", RecyclerView.class);
    target.rl_screeninglist_marketclass = Utils.findRequiredViewAsType(source, R.id.rl_screeninglist_marketclass, "field 'rl_screeninglist_marketclass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_screeningpage_screening, "field 'll_screeningpage_screening' and method 'onViewClick'");
    target.ll_screeningpage_screening = Utils.castView(view, R.id.ll_screeningpage_screening, "field 'll_screeningpage_screening'", LinearLayout.class);
    view2131362514 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its pending reset has
    // run on the main thread, so a rapid double tap reaches onViewClick once; the clicked view is
    // passed on so onViewClick can tell the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rl_screeninglist_releasetime = Utils.findRequiredViewAsType(source, R.id.rl_screeninglist_releasetime, "field 'rl_screeninglist_releasetime'", RecyclerView.class);
    target.im_screening_switchmodle = Utils.findRequiredViewAsType(source, R.id.im_screening_switchmodle, "field 'im_screening_switchmodle'", ImageView.class);
    target.tv_screeninglist_titletext = Utils.findRequiredViewAsType(source, R.id.tv_screeninglist_titletext, "field 'tv_screeninglist_titletext'", TextView.class);
    target.im_screening_marketarrow = Utils.findRequiredViewAsType(source, R.id.im_screening_marketarrow, "field 'im_screening_marketarrow'", ImageView.class);
    // The market row uses the same lookup, cast, store and listener steps as the screening view
    // above, and every later clickable view repeats them.
    view = Utils.findRequiredView(source, R.id.rl_screeninlist_market, "field 'rl_screeninlist_market' and method 'onViewClick'");
    target.rl_screeninlist_market = Utils.castView(view, R.id.rl_screeninlist_market, "field 'rl_screeninlist_market'", RelativeLayout.class);
    view2131362788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screeninlist_classicationall, "field 'rl_screeninlist_classicationall' and method 'onViewClick'");
    target.rl_screeninlist_classicationall = Utils.castView(view, R.id.rl_screeninlist_classicationall, "field 'rl_screeninlist_classicationall'", RelativeLayout.class);
    view2131362787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.im_screening_arrow = Utils.findRequiredViewAsType(source, R.id.im_screening_arrow, "field 'im_screening_arrow'", ImageView.class);
    target.tv_screeninglist_market = Utils.findRequiredViewAsType(source, R.id.tv_screeninglist_market, "field 'tv_screeninglist_market'", TextView.class);
    target.tv_screeninglist_titleclass = Utils.findRequiredViewAsType(source, R.id.tv_screeninglist_titleclass, "field 'tv_screeninglist_titleclass'", TextView.class);
    target.tv_screeninglist_classication = Utils.findRequiredViewAsType(source, R.id.tv_screeninglist_classication, "field 'tv_screeninglist_classication'", TextView.class);
    // Confirm and cancel both go to the same onViewClick handler, so which button was pressed is
    // known only from the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_screeninglist_confirm, "field 'tv_screeninglist_confirm' and method 'onViewClick'");
    target.tv_screeninglist_confirm = Utils.castView(view, R.id.tv_screeninglist_confirm, "field 'tv_screeninglist_confirm'", TextView.class);
    view2131363311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screeninglist_cancle, "field 'tv_screeninglist_cancle' and method 'onViewClick'");
    target.tv_screeninglist_cancle = Utils.castView(view, R.id.tv_screeninglist_cancle, "field 'tv_screeninglist_cancle'", TextView.class);
    view2131363308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id im_backicon is bound to the field rl_back, and that field is typed as ImageView.
    view = Utils.findRequiredView(source, R.id.im_backicon, "field 'rl_back' and method 'onViewClick'");
    target.rl_back = Utils.castView(view, R.id.im_backicon, "field 'rl_back'", ImageView.class);
    view2131362270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_screeninglist_jumptosearchview, "field 'im_screeninglist_jumptosearchview' and method 'onViewClick'");
    target.im_screeninglist_jumptosearchview = Utils.castView(view, R.id.im_screeninglist_jumptosearchview, "field 'im_screeninglist_jumptosearchview'", ImageView.class);
    view2131362318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The two price inputs are only bound; this class attaches nothing to them.
    target.et_screeninglist_minprice = Utils.findRequiredViewAsType(source, R.id.et_screeninglist_minprice, "field 'et_screeninglist_minprice'", EditText.class);
    target.et_screeninglist_maxprice = Utils.findRequiredViewAsType(source, R.id.et_screeninglist_maxprice, "field 'et_screeninglist_maxprice'", EditText.class);
    // The last clickable view; after it, exactly eight views hold listeners, one per stored View
    // field.
    view = Utils.findRequiredView(source, R.id.rl_screening_switchmodle, "field 'rl_screening_switchmodle' and method 'onViewClick'");
    target.rl_screening_switchmodle = Utils.castView(view, R.id.rl_screening_switchmodle, "field 'rl_screening_switchmodle'", RelativeLayout.class);
    view2131362781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.vp_screeningpage_orderbypage = Utils.findRequiredViewAsType(source, R.id.vp_screeningpage_orderbypage, "field 'vp_screeningpage_orderbypage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningListPageActivity target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves stay in the layout.
    target.tl_screeninglist_choice = null;
    target.dl_sreeningpage = null;
    target.ll_dlcontain = null;
    target.rl_screeninglist_totalclass = null;
    target.rl_screeninglist_classication = null;
    target.rl_screeninglist_marketclass = null;
    target.ll_screeningpage_screening = null;
    target.rl_screeninglist_releasetime = null;
    target.im_screening_switchmodle = null;
    target.tv_screeninglist_titletext = null;
    target.im_screening_marketarrow = null;
    target.rl_screeninlist_market = null;
    target.rl_screeninlist_classicationall = null;
    target.im_screening_arrow = null;
    target.tv_screeninglist_market = null;
    target.tv_screeninglist_titleclass = null;
    target.tv_screeninglist_classication = null;
    target.tv_screeninglist_confirm = null;
    target.tv_screeninglist_cancle = null;
    target.rl_back = null;
    target.im_screeninglist_jumptosearchview = null;
    target.et_screeninglist_minprice = null;
    target.et_screeninglist_maxprice = null;
    target.rl_screening_switchmodle = null;
    target.vp_screeningpage_orderbypage = null;

    // Each stored view loses its listener, which holds the activity through the captured target,
    // and then the stored reference is dropped.
    view2131362514.setOnClickListener(null);
    view2131362514 = null;
    view2131362788.setOnClickListener(null);
    view2131362788 = null;
    view2131362787.setOnClickListener(null);
    view2131362787 = null;
    view2131363311.setOnClickListener(null);
    view2131363311 = null;
    view2131363308.setOnClickListener(null);
    view2131363308 = null;
    view2131362270.setOnClickListener(null);
    view2131362270 = null;
    view2131362318.setOnClickListener(null);
    view2131362318 = null;
    view2131362781.setOnClickListener(null);
    view2131362781 = null;
  }
}
