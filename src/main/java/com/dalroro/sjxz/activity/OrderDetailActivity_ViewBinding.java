/*
 * Connects an OrderDetailActivity to its layout. The constructor looks up each view by resource id
 * and stores it in a field of the activity. It also attaches debouncing click listeners to three
 * views, and all three forward to the activity's single onViewClicked(View) handler, which can
 * tell them apart by the view it receives. unbind undoes this by nulling the activity's fields and
 * detaching the listeners. It works once per binding, and a second call throws. The binding keeps
 * its own references to the three clickable views so it can still clear their listeners after the
 * activity's fields are nulled.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null value also marks that unbind has
   * already run.
   */
  private OrderDetailActivity target;

  /**
   * These three references exist only so unbind can detach listeners. ordernumCopyView has no
   * matching field on the activity, so without these it could not be reached again.
   */
  private View taobaoOrdernumCopyView;
  private View myOrderServiceView;
  private View ordernumCopyView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // layout. The content view must already be set, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view is
    // not the given class. A layout change that breaks one of these fails at bind time rather than
    // as a later null.
    target.rl_orderdetail_title = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_title, "field 'rl_orderdetail_title'", RelativeLayout.class);
    target.tv_orderdetail_mainstate = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_mainstate, "field 'tv_orderdetail_mainstate'", TextView.class);
    target.tv_orderdetail_countdown = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_countdown, "field 'tv_orderdetail_countdown'", TextView.class);
    target.tv_orderdetail_namephone = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_namephone, "field 'tv_orderdetail_namephone'", TextView.class);
    target.tv_orderdetail_addr = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_addr, "field 'tv_orderdetail_addr'", TextView.class);
    target.rl_orderdetail_commitroot = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_commitroot, "field 'rl_orderdetail_commitroot'", RelativeLayout.class);
    target.tv_orderdetail_bottom = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_bottom, "field 'tv_orderdetail_bottom'", TextView.class);
    target.tv_orderdetail_allprice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_allprice, "field 'tv_orderdetail_allprice'", TextView.class);
    target.tv_orderdetail_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_ordernum, "field 'tv_orderdetail_ordernum'", TextView.class);
    target.tv_orderdetail_time1 = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_time1, "field 'tv_orderdetail_time1'", TextView.class);
    target.tv_orderdetail_orderid = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_orderid, "field 'tv_orderdetail_orderid'", TextView.class);
    target.tv_orderdetail_time = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_time, "field 'tv_orderdetail_time'", TextView.class);
    target.tv_orderdetail_freight = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_freight, "field 'tv_orderdetail_freight'", TextView.class);
    target.tv_orderdetail_servicecharge = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_servicecharge, "field 'tv_orderdetail_servicecharge'", TextView.class);
    target.tv_orderdetail_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_totalamount, "field 'tv_orderdetail_totalamount'", TextView.class);
    target.rl_orderdetail_orderlist = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_orderlist, "field 'rl_orderdetail_orderlist'", RecyclerView.class);
    target.tv_orderdetail_commitorders = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_commitorders, "field 'tv_orderdetail_commitorders'", TextView.class);
    target.rl_orderdetail_bottomroot = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_bottomroot, "field 'rl_orderdetail_bottomroot'", RelativeLayout.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tvOrderdetailTaobaoOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_taobao_ordernum, "field 'tvOrderdetailTaobaoOrdernum'", TextView.class);
    // The view is fetched untyped once so the same instance serves both the typed field assignment
    // through castView and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_taobao_ordernum_copy, "field 'tvOrderdetailTaobaoOrdernumCopy' and method 'onViewClicked'");
    target.tvOrderdetailTaobaoOrdernumCopy = Utils.castView(view, R.id.tv_orderdetail_taobao_ordernum_copy, "field 'tvOrderdetailTaobaoOrdernumCopy'", TextView.class);
    taobaoOrdernumCopyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_service_tv, "field 'myOrderServiceTv' and method 'onViewClicked'");
    target.myOrderServiceTv = Utils.castView(view, R.id.my_order_service_tv, "field 'myOrderServiceTv'", TextView.class);
    myOrderServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only a click target: no activity field receives it, which is why the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_ordernum_copy, "method 'onViewClicked'");
    ordernumCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above instead of
    // touching the activity again.
    this.target = null;

    // This list must stay in step with the fields assigned in the constructor. A field added there
    // but not here would keep its view reachable after unbind.
    target.rl_orderdetail_title = null;
    target.tv_orderdetail_mainstate = null;
    target.tv_orderdetail_countdown = null;
    target.tv_orderdetail_namephone = null;
    target.tv_orderdetail_addr = null;
    target.rl_orderdetail_commitroot = null;
    target.tv_orderdetail_bottom = null;
    target.tv_orderdetail_allprice = null;
    target.tv_orderdetail_ordernum = null;
    target.tv_orderdetail_time1 = null;
    target.tv_orderdetail_orderid = null;
    target.tv_orderdetail_time = null;
    target.tv_orderdetail_freight = null;
    target.tv_orderdetail_servicecharge = null;
    target.tv_orderdetail_totalamount = null;
    target.rl_orderdetail_orderlist = null;
    target.tv_orderdetail_commitorders = null;
    target.rl_orderdetail_bottomroot = null;
    target.rl_back = null;
    target.tvOrderdetailTaobaoOrdernum = null;
    target.tvOrderdetailTaobaoOrdernumCopy = null;
    target.myOrderServiceTv = null;

    // Each anonymous listener captures target, so it is removed to keep the views from holding the
    // activity after unbind.
    taobaoOrdernumCopyView.setOnClickListener(null);
    taobaoOrdernumCopyView = null;
    myOrderServiceView.setOnClickListener(null);
    myOrderServiceView = null;
    ordernumCopyView.setOnClickListener(null);
    ordernumCopyView = null;
  }
}
