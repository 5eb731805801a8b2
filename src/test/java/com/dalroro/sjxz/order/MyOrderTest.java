/*
 * Tests the my-orders screens under Robolectric, against a fresh local backend with a logged-in
 * user. Orders are seeded through PayOrderTest.unpaidOrder and edited under the store's lock.
 * myOrders() then opens the Mine tab and taps 我的订单, first draining the intents the other tabs
 * started so that the next followed activity is MyOrderActivity. tabList finds the visible page's
 * fragment for a pager index, and orderNum reads a row's order number, or null if the row is not
 * bound. The tests cover the state tabs (with cancel, Taobao sending and logistics), the addressee
 * search, and the order detail's countdown, copy buttons and contact sheet.
 */
package com.dalroro.sjxz.order;

import static com.dalroro.sjxz.order.PayOrderTest.unpaidOrder;
import static com.dalroro.sjxz.order.ShoppingCartTest.remind;
import static com.dalroro.sjxz.order.ShoppingCartTest.tap;
import static com.dalroro.sjxz.order.ShoppingCartTest.row;
import static com.dalroro.sjxz.order.ShoppingCartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.MyOrderActivity;
import com.dalroro.sjxz.activity.OrderDetailActivity;
import com.dalroro.sjxz.activity.SearchOrderActivity;
import com.dalroro.sjxz.activity.TradeMarkRegisterActivity;
import com.dalroro.sjxz.fragment.main.MySelfPageFragment;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My orders by state, searching my orders and the order detail, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShoppingCartTest.freshProcess();
        ShoppingCartTest.login(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ShoppingCartTest.freshProcess();
    }

    /** Mine tab → 我的订单 → MyOrderActivity. */
    private MyOrderActivity myOrders() throws Exception {
        // The main activity is launched directly; the wait for its first fragment is not asserted.
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        AppRun.waitFor(() -> main.mCurrentFragment != null, 3000);
        tap(main.findViewById(R.id.rb_Mine));
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof MySelfPageFragment, 3000));
        // Settles for 1 s, then takes every started intent off the queue until nextStarted returns
        // null, so follow() below sees only the one from 我的订单.
        AppRun.settle(1000);
        while (AppRun.nextStarted() != null) {
            // started by the other tabs: not this test's concern
        }
        tap(main.findViewById(R.id.rl_myselfpage_myorder));
        Activity a = AppRun.follow(3000);
        assertTrue(a instanceof MyOrderActivity);
        return (MyOrderActivity) a;
    }

    /** The order list of the tab the activity shows. */
    private static RecyclerView tabList(MyOrderActivity a, int tab) {
        // Turns the pager to the tab and settles before looking for that page's fragment.
        a.<android.support.v4.view.ViewPager>findViewById(R.id.vp_myorder).setCurrentItem(tab);
        AppRun.settle(300);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // This parses as (arguments == null) == (tab == 0). For tab 0 only a visible fragment
            // without arguments matches; for any other tab, only one whose mineorderstate argument
            // equals the index, for example 3 for 已发货.
            if (f.getView() != null && f.getUserVisibleHint() && f.getArguments() == null == (tab == 0)
                    && (tab == 0 || f.getArguments().getInt("mineorderstate") == tab)) {
                return f.getView().findViewById(R.id.rl_myorder_order);
            }
        }
        // No match means the page has no view yet or is not the visible one; the message names the
        // tab.
        throw new AssertionError("no list for tab " + tab);
    }

    private static String orderNum(RecyclerView list, int pos) {
        View r = row(list, pos);
        // Returns null when the row is not laid out or has no order-number view, which both the
        // polling waits and the empty-result checks rely on.
        return r == null || r.findViewById(R.id.tv_myorder_ordernum) == null ? null : text(r, R.id.tv_myorder_ordernum);
    }

    @Test
    public void myOrdersByStateCancelLogisticsAndTaobaoSend() throws Exception {
        // The last argument to unpaidOrder matches the tab each order later appears under: 1 puts
        // 800001 on 待付款 and 3 puts 800011 on 已发货.
        unpaidOrder(server, 800001, 1);
        Store.Order tb = unpaidOrder(server, 800011, 3);
        synchronized (server.store()) {
            tb.tbOrder = true;
            tb.outerId = "TB5001";
            tb.expressCode = "YT0001";
        }
        MyOrderActivity a = myOrders();
        RecyclerView all = tabList(a, 0);
        // The all tab lists 800011 above 800001.
        assertTrue(AppRun.waitFor(() -> "800011".equals(orderNum(all, 0)) && "800001".equals(orderNum(all, 1)), 3000));

        // 待付款: only the unpaid order; cancel it after the confirmation
        RecyclerView unpaid = tabList(a, 1);
        // Waits for both the unpaid order at row 0 and an adapter count of 2 before reading the
        // row.
        assertTrue(AppRun.waitFor(() -> "800001".equals(orderNum(unpaid, 0)) && unpaid.getAdapter().getItemCount() == 2, 3000));
        assertEquals(a.getString(R.string.pendingpay), text(row(unpaid, 0), R.id.tv_myorder_ordermode));
        assertTrue(text(row(unpaid, 0), R.id.tv_myorder_ordercate).startsWith("2件商品")); // one line of 2 pieces
        // On an unpaid row btn2 is cancel: once the dialog's positive button is tapped, the store
        // sets the order's state to 5.
        tap(row(unpaid, 0).findViewById(R.id.tv_myorder_btn2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_customdialog_positive));
        assertTrue(AppRun.waitFor(() -> server.store().order(800001).state == 5, 3000));
        assertTrue(AppRun.waitFor(() -> a.getString(R.string.dialog_str_cancel_succ).equals(remind(a)), 3000));

        // 已发货: the Taobao order; mark it sent on Taobao, then see the logistics
        RecyclerView shipped = tabList(a, 3);
        assertTrue(AppRun.waitFor(() -> "800011".equals(orderNum(shipped, 0)), 3000));
        assertEquals(View.VISIBLE, row(shipped, 0).findViewById(R.id.tv_my_order_sign_taobao_tv).getVisibility());
        // On the Taobao order, this button records one shipment in the store, after which the same
        // row shows the send label.
        tap(row(shipped, 0).findViewById(R.id.tv_my_order_sign_taobao_tv));
        assertTrue(AppRun.waitFor(() -> server.store().order(800011).tbShipments == 1
                && row(shipped, 0).findViewById(R.id.tv_my_order_send_taobao_tv).getVisibility() == View.VISIBLE, 3000));
        // On a shipped row btn2 opens logistics in TradeMarkRegisterActivity, whose loadpath ends
        // with express.htm, the current token and the order id.
        tap(row(shipped, 0).findViewById(R.id.tv_myorder_btn2));
        Intent web = ShoppingCartTest.waitStarted();
        assertEquals(TradeMarkRegisterActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("loadpath").endsWith("express.htm?token=" + com.dalroro.sjxz.localsavesql.UserInfoHelper.getToken(a) + "&orderId=800011"));
    }

    @Test
    public void searchMyOrdersByAddressee() throws Exception {
        unpaidOrder(server, 800001, 1);
        unpaidOrder(server, 800011, 2);
        synchronized (server.store()) {
            // Renaming address 800012 to 王五 makes the search below return only 800011, while
            // 800001 keeps its receiver 李四.
            server.store().addr(800012).name = "王五";
        }
        MyOrderActivity orders = myOrders();
        tap(orders.findViewById(R.id.titlebar_right_image));
        SearchOrderActivity a = (SearchOrderActivity) AppRun.follow(3000);
        assertNotNull(a);
        // The switch opens a popup; choosing 收件人 there sets the search to addressee, and the
        // switch label then shows R.string.addressee.
        tap(a.findViewById(R.id.tv_searchorder_switch));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_switchorder_addressee));
        assertEquals(a.getString(R.string.addressee), text(a.findViewById(android.R.id.content), R.id.tv_searchorder_switch));
        EditText key = a.findViewById(R.id.et_searchorder_search);
        RecyclerView list = a.findViewById(R.id.rl_searchorder_searchresult);
        // an empty keyword sends nothing
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(500);
        assertEquals(null, orderNum(list, 0));

        key.setText("王五");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.waitFor(() -> "800011".equals(orderNum(list, 0)), 3000));
        assertEquals(null, orderNum(list, 1));
        // the next keyword shows its own orders only
        key.setText("李四");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.waitFor(() -> "800001".equals(orderNum(list, 0)), 3000));
        assertEquals(null, orderNum(list, 1));
    }

    @Test
    public void orderDetailCountsDownAndCopiesTheNumbers() throws Exception {
        // Marked as a Taobao order with outer id TB5001, so the detail has a second number to
        // copy.
        Store.Order o = unpaidOrder(server, 800001, 1);
        synchronized (server.store()) {
            o.tbOrder = true;
            o.outerId = "TB5001";
        }
        MyOrderActivity orders = myOrders();
        RecyclerView all = tabList(orders, 0);
        assertTrue(AppRun.waitFor(() -> "800001".equals(orderNum(all, 0)), 3000));
        // a tap on the order's goods opens its detail
        RecyclerView goods = row(all, 0).findViewById(R.id.rl_myorder_orderlist);
        tap(row(goods, 0));
        Intent next = ShoppingCartTest.waitStarted();
        // The detail is started with the order id as the long extra ORDERID.
        assertEquals(800001, next.getLongExtra("ORDERID", 0));
        // built here rather than by AppRun.follow, so that the test can end it: its countdown timer runs until onDestroy
        org.robolectric.android.controller.ActivityController<OrderDetailActivity> screen =
                org.robolectric.Robolectric.buildActivity(OrderDetailActivity.class, next).setup();
        OrderDetailActivity a = screen.get();
        View root = a.findViewById(android.R.id.content);
        // Address, order number and fees come from the server; the total is 2 × 29 + 8 freight + 2
        // service = 68.00.
        assertTrue(AppRun.waitFor(() -> text(root, R.id.tv_orderdetail_namephone).equals("李四 13900000002"), 3000));
        assertEquals("浙江省杭州市上城区解放路1号", text(root, R.id.tv_orderdetail_addr));
        assertEquals("订单编号: 800001", text(root, R.id.tv_orderdetail_ordernum));
        assertEquals("¥8.00", text(root, R.id.tv_orderdetail_freight));
        assertEquals("¥2.00", text(root, R.id.tv_orderdetail_servicecharge));
        assertEquals("¥68.00", text(root, R.id.tv_orderdetail_totalamount));
        assertEquals(a.getString(R.string.pendingpayment), text(root, R.id.tv_orderdetail_mainstate));
        String first = text(root, R.id.tv_orderdetail_countdown);
        assertTrue(first, first.startsWith("剩余付款时间："));
        // The countdown text must change within 3 s, which shows that the timer ticks.
        assertTrue(AppRun.waitFor(() -> !text(root, R.id.tv_orderdetail_countdown).equals(first), 3000));

        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button replaces the clipboard's primary clip: the order number first, then the
        // Taobao number.
        tap(a.findViewById(R.id.tv_orderdetail_ordernum_copy));
        assertEquals("800001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单编号复制成功", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.tv_orderdetail_taobao_ordernum_copy));
        assertEquals("TB5001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // 联系客服: the sheet lists the shop's phone and the hot-line (once the contacts have come; else close, tap again)
        View[] sheet = new View[1];
        // The sheet is fetched anew on each tap, and the one-element array carries the latest one
        // out of the lambda, which cannot assign a local variable.
        assertTrue(AppRun.waitFor(() -> {
            tap(a.findViewById(R.id.my_order_service_tv));
            sheet[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            if (ShoppingCartTest.shown(sheet[0]).contains("13900000101")) {
                return true;
            }
            tap(sheet[0].findViewById(R.id.tv_orderservice_cancle));
            return false;
        }, 3000));
        assertTrue(ShoppingCartTest.shown(sheet[0]).containsAll(List.of("潮男工坊", "客服热线", "400-000-0000")));
        ViewGroup rows = sheet[0].findViewById(R.id.ll_orderservice_contacts);
        // Child 1 of the contacts is the hot-line row; tapping it starts ACTION_DIAL with a tel:
        // URI for that number rather than placing a call.
        tap(rows.getChildAt(1));
        Intent dial = ShoppingCartTest.waitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        // Runs the lifecycle down to destroy so the countdown timer ends with the test.
        screen.pause().stop().destroy();
    }
}
