/*
 * Binds the profile page fragment to its inflated layout: each required view id is looked up in
 * source and stored in a fragment field. Eighteen views also get a debounced click listener that
 * forwards to the fragment's onViewClicked. Most of these listeners pass the clicked view so the
 * fragment can tell them apart; the avatar listener calls the fragment's no-argument overload
 * instead. Every view given a listener is also kept in a private field here, because unbind needs
 * it to detach the listener after nulling the fragment's fields. Construct on the UI thread and
 * call unbind once.
 */
package com.dalroro.sjxz.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.StateLayout;
import com.dalroro.sjxz.utils.CircleImageView;

public class MySelfPageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private MySelfPageFragment target;

  /**
   * This and the following View fields each mirror one clickable view and are read only in unbind,
   * to detach that view's listener.
   */
  private View invitesClickView;

  private View favoritesClickView;

  private View uploadedGoodsClickView;

  private View settingClickView;

  private View usernameClickView;

  private View myPrizeClickView;

  private View feedbackClickView;

  private View headClickView;

  private View myOrderClickView;

  private View afterSaleClickView;

  private View purseClickView;

  private View paymentClickView;

  private View deliverClickView;

  private View shippedClickView;

  private View completeClickView;

  private View cancelClickView;

  private View connectServiceClickView;

  /**
   * Unlike the others, this view has no matching fragment field, so this is the only reference
   * kept to it.
   */
  private View tborderClickView;

  @UiThread
  public MySelfPageFragment_ViewBinding(final MySelfPageFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener; it is overwritten before every
    // use.
    View view;
    // lineBar is kept as an untyped View, so no cast happens here; the typed lookups below check
    // the class and throw if the layout's view does not match.
    target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
    target.sl_myselfpager_state = Utils.findRequiredViewAsType(source, R.id.sl_myselfpager_state, "field 'sl_myselfpager_state'", StateLayout.class);
    // The description names both the field and the method because this view serves both;
    // ButterKnife puts it in the exception message if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.ll_myselfpager_Invites, "field 'llMyselfpagerInvites' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; a different widget under this id raises
    // IllegalStateException during binding instead of a ClassCastException later.
    target.llMyselfpagerInvites = Utils.castView(view, R.id.ll_myselfpager_Invites, "field 'llMyselfpagerInvites'", TextView.class);
    // Saved before the listener is attached so unbind can still reach the view after the fragment
    // field is nulled.
    invitesClickView = view;
    // The anonymous listener captures the final target parameter, not this.target, so clicks keep
    // reaching the fragment until the listener itself is removed, even after unbind has nulled
    // this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no listener.
    target.v_myselfpager_empty = Utils.findRequiredView(source, R.id.v_myselfpager_empty, "field 'v_myselfpager_empty'");
    target.afterSaleLine = Utils.findRequiredView(source, R.id.after_sale_line, "field 'afterSaleLine'");
    // Only the RecyclerView itself is bound; its items are not handled by this class.
    target.mySettingRl = Utils.findRequiredViewAsType(source, R.id.my_setting_rl, "field 'mySettingRl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_myselfpage_Favorites, "field 'll_myselfpage_Favorites' and method 'onViewClicked'");
    target.ll_myselfpage_Favorites = Utils.castView(view, R.id.ll_myselfpage_Favorites, "field 'll_myselfpage_Favorites'", TextView.class);
    favoritesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myselfpage_uploadedgoods, "field 'll_myselfpage_uploadedgoods' and method 'onViewClicked'");
    target.ll_myselfpage_uploadedgoods = Utils.castView(view, R.id.ll_myselfpage_uploadedgoods, "field 'll_myselfpage_uploadedgoods'", TextView.class);
    uploadedGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myselfpager_setting, "field 'tv_myselfpager_setting' and method 'onViewClicked'");
    target.tv_myselfpager_setting = Utils.castView(view, R.id.tv_myselfpager_setting, "field 'tv_myselfpager_setting'", TextView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_username gets both a field and a listener like the rows above; onViewClicked receives
    // this TextView, so the fragment can branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tv_username' and method 'onViewClicked'");
    target.tv_username = Utils.castView(view, R.id.tv_username, "field 'tv_username'", TextView.class);
    usernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myselfpage_myprize, "field 'll_myselfpage_myprize' and method 'onViewClicked'");
    target.ll_myselfpage_myprize = Utils.castView(view, R.id.ll_myselfpage_myprize, "field 'll_myselfpage_myprize'", TextView.class);
    myPrizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myselfpager_feedback, "field 'll_myselfpager_feedback' and method 'onViewClicked'");
    target.ll_myselfpager_feedback = Utils.castView(view, R.id.ll_myselfpager_feedback, "field 'll_myselfpager_feedback'", TextView.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cast targets CircleImageView, so the layout must use that class under this id or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the overload that takes no arguments, so this click does not go through
        // onViewClicked(View) and the fragment gets no view argument.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myselfpage_myorder, "field 'rl_myselfpage_myorder' and method 'onViewClicked'");
    target.rl_myselfpage_myorder = Utils.castView(view, R.id.rl_myselfpage_myorder, "field 'rl_myselfpage_myorder'", TextView.class);
    myOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myselfpager_aftersale, "field 'rl_myselfpager_aftersale' and method 'onViewClicked'");
    target.rl_myselfpager_aftersale = Utils.castView(view, R.id.rl_myselfpager_aftersale, "field 'rl_myselfpager_aftersale'", TextView.class);
    afterSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myselfpage_purse, "field 'llMyselfpagePurse' and method 'onViewClicked'");
    target.llMyselfpagePurse = Utils.castView(view, R.id.ll_myselfpage_purse, "field 'llMyselfpagePurse'", TextView.class);
    purseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rows from payment through cancel each get their own listener, but all forward to the
    // same onViewClicked(View), so one handler tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_setting_payment, "field 'rl_setting_payment' and method 'onViewClicked'");
    target.rl_setting_payment = Utils.castView(view, R.id.rl_setting_payment, "field 'rl_setting_payment'", TextView.class);
    paymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_deliver, "field 'rl_setting_deliver' and method 'onViewClicked'");
    target.rl_setting_deliver = Utils.castView(view, R.id.rl_setting_deliver, "field 'rl_setting_deliver'", TextView.class);
    deliverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_shipped, "field 'rl_setting_shipped' and method 'onViewClicked'");
    target.rl_setting_shipped = Utils.castView(view, R.id.rl_setting_shipped, "field 'rl_setting_shipped'", TextView.class);
    shippedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_complete, "field 'rl_setting_complete' and method 'onViewClicked'");
    target.rl_setting_complete = Utils.castView(view, R.id.rl_setting_complete, "field 'rl_setting_complete'", TextView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_cancel, "field 'rl_setting_cancel' and method 'onViewClicked'");
    target.rl_setting_cancel = Utils.castView(view, R.id.rl_setting_cancel, "field 'rl_setting_cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three TextViews are bound without listeners, so taps on them are not forwarded by this
    // binding.
    target.tv_setting_payment = Utils.findRequiredViewAsType(source, R.id.tv_setting_payment, "field 'tv_setting_payment'", TextView.class);
    target.tv_setting_deliver = Utils.findRequiredViewAsType(source, R.id.tv_setting_deliver, "field 'tv_setting_deliver'", TextView.class);
    target.tv_setting_aftersale = Utils.findRequiredViewAsType(source, R.id.tv_setting_aftersale, "field 'tv_setting_aftersale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myselfpager_connectservice, "field 'll_myselfpager_connectservice' and method 'onViewClicked'");
    target.ll_myselfpager_connectservice = Utils.castView(view, R.id.ll_myselfpager_connectservice, "field 'll_myselfpager_connectservice'", TextView.class);
    connectServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Also bound without a listener; the separate tv_myselfpager_tborder view below is the
    // clickable one.
    target.tv_setting_tborder = Utils.findRequiredViewAsType(source, R.id.tv_setting_tborder, "field 'tv_setting_tborder'", TextView.class);
    target.myself_cl = Utils.findRequiredViewAsType(source, R.id.myself_cl, "field 'myself_cl'", ConstraintLayout.class);
    // The description mentions only the method: this view is found and given a listener but stored
    // in no fragment field, so tborderClickView is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_myselfpager_tborder, "method 'onViewClicked'");
    tborderClickView = view;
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
    // Copied to a local so the fragment's fields can still be nulled after this.target is cleared.
    MySelfPageFragment target = this.target;
    // Guards against a second unbind; without it, the listener fields below would already be null
    // and throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected if the fragment outlives its layout; the
    // fragment must not touch these fields after unbind.
    target.lineBar = null;
    target.sl_myselfpager_state = null;
    target.llMyselfpagerInvites = null;
    target.v_myselfpager_empty = null;
    target.afterSaleLine = null;
    target.mySettingRl = null;
    target.ll_myselfpage_Favorites = null;
    target.ll_myselfpage_uploadedgoods = null;
    target.tv_myselfpager_setting = null;
    target.tv_username = null;
    target.ll_myselfpage_myprize = null;
    target.ll_myselfpager_feedback = null;
    target.iv_head = null;
    target.rl_myselfpage_myorder = null;
    target.rl_myselfpager_aftersale = null;
    target.llMyselfpagePurse = null;
    target.rl_setting_payment = null;
    target.rl_setting_deliver = null;
    target.rl_setting_shipped = null;
    target.rl_setting_complete = null;
    target.rl_setting_cancel = null;
    target.tv_setting_payment = null;
    target.tv_setting_deliver = null;
    target.tv_setting_aftersale = null;
    target.ll_myselfpager_connectservice = null;
    target.tv_setting_tborder = null;
    target.myself_cl = null;

    // Each anonymous listener holds the fragment, so leaving one attached would keep the fragment
    // reachable through the view tree.
    invitesClickView.setOnClickListener(null);
    invitesClickView = null;
    favoritesClickView.setOnClickListener(null);
    favoritesClickView = null;
    uploadedGoodsClickView.setOnClickListener(null);
    uploadedGoodsClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    usernameClickView.setOnClickListener(null);
    usernameClickView = null;
    myPrizeClickView.setOnClickListener(null);
    myPrizeClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    // The avatar's listener is removed like the others, even though it calls the other overload.
    headClickView.setOnClickListener(null);
    headClickView = null;
    myOrderClickView.setOnClickListener(null);
    myOrderClickView = null;
    afterSaleClickView.setOnClickListener(null);
    afterSaleClickView = null;
    purseClickView.setOnClickListener(null);
    purseClickView = null;
    paymentClickView.setOnClickListener(null);
    paymentClickView = null;
    deliverClickView.setOnClickListener(null);
    deliverClickView = null;
    shippedClickView.setOnClickListener(null);
    shippedClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    connectServiceClickView.setOnClickListener(null);
    connectServiceClickView = null;
    // tborderClickView has no fragment field, so detaching its listener here is the only cleanup
    // its view gets.
    tborderClickView.setOnClickListener(null);
    tborderClickView = null;
  }
}
