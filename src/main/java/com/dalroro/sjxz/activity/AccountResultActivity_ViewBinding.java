/*
 * Connects AccountResultActivity to its layout. The constructor looks up each annotated view under
 * a root view, assigns it to the activity's field, and routes the close button's clicks to
 * onViewClicked. unbind undoes all of this. It must run at most once, because target becomes null
 * and a second call throws.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

public class AccountResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null doubles as the marker that the bindings are already
   * cleared.
   */
  private AccountResultActivity target;

  /**
   * Kept only so unbind can detach the click listener from this same view later.
   */
  private View view2131362687;

  @UiThread
  public AccountResultActivity_ViewBinding(AccountResultActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountResultActivity_ViewBinding(final AccountResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type, so a layout change that drops any of these ids fails here at startup.
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.accountResultSuccIv = Utils.findRequiredViewAsType(source, R.id.account_result_succ_iv, "field 'accountResultSuccIv'", ImageView.class);
    target.accountNumberTv = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'accountNumberTv'", TextView.class);
    target.accountModeTv = Utils.findRequiredViewAsType(source, R.id.account_mode_tv, "field 'accountModeTv'", TextView.class);
    target.accountNumberTitleTv = Utils.findRequiredViewAsType(source, R.id.account_number_title_tv, "field 'accountNumberTitleTv'", TextView.class);
    target.accountModeTitleTv = Utils.findRequiredViewAsType(source, R.id.account_mode_title_tv, "field 'accountModeTitleTv'", TextView.class);
    target.accountResultTv = Utils.findRequiredViewAsType(source, R.id.account_result_tv, "field 'accountResultTv'", TextView.class);
    target.accountResultPullCashTipTv = Utils.findRequiredViewAsType(source, R.id.account_result_pull_cash_tip_tv, "field 'accountResultPullCashTipTv'", TextView.class);
    target.accountAlipayTitleTv = Utils.findRequiredViewAsType(source, R.id.account_alipay_title_tv, "field 'accountAlipayTitleTv'", TextView.class);
    target.accountAlipayTv = Utils.findRequiredViewAsType(source, R.id.account_alipay_tv, "field 'accountAlipayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_account_submit_recharge_tv, "method 'onViewClicked'");
    view2131362687 = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a failure midway still leaves unbind
    // unusable a second time.
    this.target = null;

    target.titleNavView = null;
    target.accountResultSuccIv = null;
    target.accountNumberTv = null;
    target.accountModeTv = null;
    target.accountNumberTitleTv = null;
    target.accountModeTitleTv = null;
    target.accountResultTv = null;
    target.accountResultPullCashTipTv = null;
    target.accountAlipayTitleTv = null;
    target.accountAlipayTv = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    view2131362687.setOnClickListener(null);
    view2131362687 = null;
  }
}
