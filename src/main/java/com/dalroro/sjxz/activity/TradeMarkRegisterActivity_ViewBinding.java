/*
 * Binds the web view and title bar of the trade-mark register screen into its activity's fields,
 * and clears them on unbind. No listeners are attached, so unbind only nulls the two fields.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.customview.ProgressWebView;

public class TradeMarkRegisterActivity_ViewBinding implements Unbinder {
  private TradeMarkRegisterActivity target;

  @UiThread
  public TradeMarkRegisterActivity_ViewBinding(TradeMarkRegisterActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeMarkRegisterActivity_ViewBinding(TradeMarkRegisterActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ProgressWebView.
    target.wb_trademarkregister_loadpage = Utils.findRequiredViewAsType(source, R.id.wb_trademarkregister_loadpage, "field 'wb_trademarkregister_loadpage'", ProgressWebView.class);
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TradeMarkRegisterActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb_trademarkregister_loadpage = null;
    target.titleNavView = null;
  }
}
