/*
 * Looks up the after-sale record screen's views by id and stores them in the fragment's fields,
 * casting each to its declared type. Two views, the record entry and the button, get debouncing
 * click listeners that both call the fragment's single no-argument handler. The binding keeps the
 * fragment and both clickable views so that unbind() can null every field and detach both
 * listeners later. The constructor must run before the fragment touches any bound field, and
 * unbind() must run after the fragment is done with its views.
 */
package com.dalroro.sjxz.fragment.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.customview.NavigationView;

/**
 * Binds the fragment's view fields from the inflated layout and wires its one click handler to
 * the record entry and to the button.
 * unbind() reverses both and may run only once.
 */
public class ApplicationRecordInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); a null value marks the bindings as
   * already cleared.
   */
  private ApplicationRecordInfoFragment target;

  /**
   * Kept only so unbind() can remove the click listener that the constructor attached to this
   * view.
   */
  private View applicationRecordEnterTv;

  /**
   * Kept for the same reason as applicationRecordEnterTv, for the second clickable view.
   */
  private View buttonView;

  /**
   * Every lookup here is a required lookup, so a layout that lacks one of these ids, or holds a
   * view of another type, fails during construction instead of leaving a null field.
   */
  @UiThread
  public ApplicationRecordInfoFragment_ViewBinding(final ApplicationRecordInfoFragment target,
      View source) {
    this.target = target;

    // This local is reused for each clickable view in turn; the member fields keep the references
    // that unbind() needs.
    View view;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nav_view, "field 'titleNavView'", NavigationView.class);
    target.orderContent1Tv = Utils.findRequiredViewAsType(source, R.id.order_content_1_tv, "field 'orderContent1Tv'", TextView.class);
    target.orderContent1ExpressViewstub = Utils.findRequiredViewAsType(source, R.id.order_content_1_express_viewstub, "field 'orderContent1ExpressViewstub'", ViewStub.class);
    target.refundInfoTv = Utils.findRequiredViewAsType(source, R.id.refund_info_tv, "field 'refundInfoTv'", TextView.class);
    target.orderContent2ExpressViewstub = Utils.findRequiredViewAsType(source, R.id.order_content_2_express_viewstub, "field 'orderContent2ExpressViewstub'", ViewStub.class);
    target.orderContent2AgreeRefundMoneyViewstub = Utils.findRequiredViewAsType(source, R.id.order_content_2_agree_refund_money_viewstub, "field 'orderContent2AgreeRefundMoneyViewstub'", ViewStub.class);
    target.orderContent2IsRefundMoneyViewstub = Utils.findRequiredViewAsType(source, R.id.order_content_2_is_refund_money_viewstub, "field 'orderContent2IsRefundMoneyViewstub'", ViewStub.class);
    target.goodIv = Utils.findRequiredViewAsType(source, R.id.good_iv, "field 'goodIv'", ImageView.class);
    target.goodTitleTv = Utils.findRequiredViewAsType(source, R.id.good_title_tv, "field 'goodTitleTv'", TextView.class);
    target.goodOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.good_order_code_tv, "field 'goodOrderCodeTv'", TextView.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.goodPriceTv = Utils.findRequiredViewAsType(source, R.id.good_price_tv, "field 'goodPriceTv'", TextView.class);
    target.goodExpressPriceTv = Utils.findRequiredViewAsType(source, R.id.good_express_price_tv, "field 'goodExpressPriceTv'", TextView.class);
    target.goodServicePriceTv = Utils.findRequiredViewAsType(source, R.id.good_service_price_tv, "field 'goodServicePriceTv'", TextView.class);
    target.goodTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.good_total_price_tv, "field 'goodTotalPriceTv'", TextView.class);
    target.refundCodeTv = Utils.findRequiredViewAsType(source, R.id.refund_code_tv, "field 'refundCodeTv'", TextView.class);
    target.refundPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_price_tv, "field 'refundPriceTv'", TextView.class);
    target.goodInfoTv = Utils.findRequiredViewAsType(source, R.id.good_info_tv, "field 'goodInfoTv'", TextView.class);
    // This divider is bound as a plain View with no cast, so any view type under this id is
    // accepted.
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.orderContent2Tv = Utils.findRequiredViewAsType(source, R.id.order_content_2_tv, "field 'orderContent2Tv'", TextView.class);
    // The description string names the handler method rather than a field, so a missing view is
    // reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.application_record_enter_tv, "method 'onViewClicked'");
    applicationRecordEnterTv = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same no-argument method, so the fragment gets no hint of which
        // view was tapped.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Undoes the constructor so the fragment no longer holds views that outlive its layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplicationRecordInfoFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the state reads as unbound as soon as
    // this method runs.
    this.target = null;

    target.titleNavView = null;
    target.orderContent1Tv = null;
    target.orderContent1ExpressViewstub = null;
    target.refundInfoTv = null;
    target.orderContent2ExpressViewstub = null;
    target.orderContent2AgreeRefundMoneyViewstub = null;
    target.orderContent2IsRefundMoneyViewstub = null;
    target.goodIv = null;
    target.goodTitleTv = null;
    target.goodOrderCodeTv = null;
    target.orderCodeTv = null;
    target.orderTimeTv = null;
    target.goodPriceTv = null;
    target.goodExpressPriceTv = null;
    target.goodServicePriceTv = null;
    target.goodTotalPriceTv = null;
    target.refundCodeTv = null;
    target.refundPriceTv = null;
    target.goodInfoTv = null;
    target.line4 = null;
    target.orderContent2Tv = null;

    // The anonymous listeners hold the fragment, so they are detached as well as the view
    // references being dropped.
    applicationRecordEnterTv.setOnClickListener(null);
    applicationRecordEnterTv = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
