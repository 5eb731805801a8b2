/*
 * Runs an unpaid order through the cashier screen against an in-process backend server, paying by
 * Alipay and by the wallet with a pay password. Each test seeds the server's store with
 * unpaidOrder, opens ConfirmOrdersActivity with the order id through cashier, taps the pay choice
 * and the confirm button, and then checks both the screen (reminders, dialogs, the next started
 * activity) and the store (order state, balance, recorded pay requests). setUp starts the server,
 * resets the page singletons and logs the seeded user in, so every test begins with a fresh app
 * and a valid token. Store reads and writes are made while holding the store's lock.
 */
package com.dalroro.sjxz.order;

import static com.dalroro.sjxz.order.ConfirmOrdersTest.page;
import static com.dalroro.sjxz.order.ShoppingCartTest.remind;
import static com.dalroro.sjxz.order.ShoppingCartTest.tap;
import static com.dalroro.sjxz.order.ShoppingCartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.OrderDetailActivity;
import com.dalroro.sjxz.fragment.dialogfragment.CommonWindowDialogFragment;
import com.dalroro.sjxz.fragment.dialogfragment.PayForXZDialogFragment;
import com.dalroro.sjxz.fragment.dialogfragment.XzPayPasswordDialogFragment;
import com.dalroro.sjxz.mine.WalletTest;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * Alipay (which the stand-in leaves unpaid) and the wallet with the pay password, on the
 * cashier, opened as the order list's and the detail's 付款 open it: ConfirmOrdersActivity(ORDERID).
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    /**
     * Order id used by every test; unpaidOrder derives the ids of its address and sub-order from
     * it.
     */
    static final long ORDER = 800001;
    /**
     * Started anew for each test in setUp and stopped in tearDown.
     */
    private BackendServer server;

    /**
     * Order matters: the server must be running before login, because login asks the server's
     * store for a token.
     */
    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Drops page singletons left by an earlier test class before this test's screens are
        // built.
        ShoppingCartTest.freshProcess();
        ShoppingCartTest.login(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Clears the singletons again so that later test classes do not meet this test's pages.
        ShoppingCartTest.freshProcess();
    }

    /** An unpaid order on the server: 2 × goods 1001 at 29.00, freight 8.00, service 2.00 (68.00). */
    static Store.Order unpaidOrder(BackendServer server, long id, int state) {
        // The store is locked while its address and order lists change, as every other store
        // access in these tests does.
        Store s = server.store();
        synchronized (s) {
            Store.Addr ad = new Store.Addr();
            // Derived ids keep the address and the sub-order from colliding with the order. For
            // ORDER 800001 the address is 800002 and the child order is 800003.
            ad.id = id + 1;
            ad.userId = ShoppingCartTest.USER;
            ad.name = "李四";
            ad.phone = "13900000002";
            ad.provId = 330000;
            ad.cityId = 330100;
            ad.countyId = 330102;
            ad.detail = "解放路1号";
            ad.type = "1";
            s.addrs.add(ad);
            Store.Order o = new Store.Order();
            o.id = id;
            o.userId = ShoppingCartTest.USER;
            o.addrId = ad.id;
            o.webSite = "hz";
            // Tests pass 1, the state that the assertions later read as still unpaid; a wallet
            // payment moves it to 2.
            o.state = state;
            o.created = Store.now();
            // Creation time in milliseconds, set to now, so the cashier's cancel countdown starts
            // from a freshly made order.
            o.createdMs = System.currentTimeMillis();
            o.postPrice = "8.00";
            o.servicePrice = "2.00";
            o.companyName = "圆通快递";
            Store.SubOrder sub = new Store.SubOrder();
            sub.childOrderId = id + 2;
            sub.goodsId = 1001;
            sub.color = "白色";
            sub.size = "M";
            sub.num = 2;
            // The total is 2 × 29.00 = 58.00 for the goods, plus 8.00 freight and 2.00 service,
            // which gives the 68.00 the cashier waits for.
            sub.price = "29.00";
            o.items.add(sub);
            s.orders.add(o);
            return o;
        }
    }

    /**
     * The one-element array hands the launched activity back to the caller along with the cashier
     * page.
     */
    private View cashier(ConfirmOrdersActivity[] a) {
        // Opens the cashier with only the ORDERID extra, the same way the order list and the
        // detail screen open it.
        a[0] = AppRun.launch(ConfirmOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConfirmOrdersActivity.class)
                .putExtra("ORDERID", ORDER));
        View pay = page(a[0], "payorderfragment");
        // Showing 68.00 means the order has been loaded from the server, so the pay choices can
        // now be tapped.
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_payorder_orderprice).equals("68.00"), 3000));
        return pay;
    }

    /**
     * Reads the seeded user's balance under the store lock so that it sees the server thread's
     * latest write.
     */
    private double balance() {
        synchronized (server.store()) {
            return server.store().userById(ShoppingCartTest.USER).balance;
        }
    }

    private static DialogFragment dialog(ConfirmOrdersActivity a, Class<?> type) {
        DialogFragment[] d = new DialogFragment[1];
        // Each poll stores the dialog currently shown; isInstance is false for null or for another
        // dialog type, so the wait continues until the wanted dialog appears or 3 s pass.
        assertTrue(AppRun.waitFor(() -> type.isInstance(d[0] = AppRun.shownDialog(a)), 3000));
        return d[0];
    }

    private void typePassword(ConfirmOrdersActivity a, String pwd) {
        // Waits for the pay-password dialog first, because it opens only after the confirm tap has
        // been handled.
        DialogFragment d = dialog(a, XzPayPasswordDialogFragment.class);
        ((EditText) d.getView().findViewById(R.id.et_xzpaypassword_passwordinput)).setText(pwd);
        tap(d.getView().findViewById(R.id.tv_xzpaypassword_submit));
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndLeavingShowsTheCountdown() throws Exception {
        // The order is seeded in state 1, unpaid.
        unpaidOrder(server, ORDER, 1);
        ConfirmOrdersActivity[] a = new ConfirmOrdersActivity[1];
        View pay = cashier(a);
        tap(pay.findViewById(R.id.rl_payorder_alipay));
        tap(pay.findViewById(R.id.tv_payorder_confirm));
        // The server records each Alipay-style request in payRequests; the first one must belong
        // to this order.
        assertTrue(AppRun.waitFor(() -> !server.store().payRequests.isEmpty(), 3000));
        Map<String, Object> req = server.store().payRequests.get(0);
        assertEquals(ORDER, req.get("orderId"));
        // The server's answer says the order is unpaid, so nothing should move past this point.
        assertEquals(false, req.get("paid"));
        // Gives the client time to handle the answer before the checks that nothing happened.
        AppRun.settle(500);
        // the stand-in answered unpaid: no success notice, the cashier stays, the order stays unpaid
        assertNull(remind(a[0]));
        // No activity was started: the cashier stays open.
        assertNull(AppRun.nextStarted());
        assertEquals(1, server.store().order(ORDER).state);

        // leaving the cashier: the countdown dialog, then the order's detail
        tap(pay.findViewById(R.id.rl_back));
        DialogFragment leave = dialog(a[0], CommonWindowDialogFragment.class);
        // The order was created moments before, so the remaining time shown is in the 29th minute
        // of the hour.
        assertTrue(text(leave.getView(), R.id.tv_commonwindow_descrobe).startsWith("订单未支付，将在0小时29分钟内被取消"));
        tap(leave.getView().findViewById(R.id.tv_commonwindow_confirm));
        // Confirming the leave dialog opens the order's detail with the same ORDERID and finishes
        // the cashier.
        Intent next = ShoppingCartTest.waitStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ORDER, next.getLongExtra("ORDERID", 0));
        assertTrue(a[0].isFinishing());
    }

    @Test
    public void walletPayWithThePayPasswordPaysTheOrder() throws Exception {
        unpaidOrder(server, ORDER, 1);
        ConfirmOrdersActivity[] a = new ConfirmOrdersActivity[1];
        View pay = cashier(a);
        // The seeded user starts with 500.00 in the wallet.
        assertEquals("剩余:  ¥ 500.00", text(pay, R.id.tv_paymodel_xzpay));
        tap(pay.findViewById(R.id.rl_payorder_xzpay));
        tap(pay.findViewById(R.id.tv_payorder_confirm));
        // 123456 is the seeded account's pay password; the wrong-password test sends 654321 and is
        // refused.
        typePassword(a[0], "123456");
        // State 2 is the paid state; the server sets it once the password has been accepted.
        assertTrue(AppRun.waitFor(() -> server.store().order(ORDER).state == 2, 3000));
        // 500.00 − 68.00 = 432.00 is taken from the wallet.
        assertEquals(432.0, balance(), 1e-9);
        assertTrue(AppRun.waitFor(() -> a[0].getString(R.string.paysuccess).equals(remind(a[0])), 3000));
        // Advances the main looper by 1.9 s so that the success notice's delayed step runs and
        // starts the order detail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        Intent next = ShoppingCartTest.waitStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void walletPayAfterSettingThePayPasswordFromTheCashier() throws Exception {
        unpaidOrder(server, ORDER, 1);
        synchronized (server.store()) {
            // Clears the pay password so that the wallet confirm tap takes the set-password route
            // instead of the password dialog.
            server.store().userById(ShoppingCartTest.USER).payPassword = null;
        }
        ConfirmOrdersActivity[] a = new ConfirmOrdersActivity[1];
        View pay = cashier(a);
        tap(pay.findViewById(R.id.rl_payorder_xzpay));
        tap(pay.findViewById(R.id.tv_payorder_confirm));
        // no pay password yet: the user sets one on the pages that open over the cashier, and is back
        WalletTest.setPayPasswordOver(AppRun.controller(a[0]), server);
        // it pays nothing by itself, the new password pays
        AppRun.settle(800);
        // Setting the password did not pay by itself: no success notice and the order still
        // unpaid.
        assertNull(remind(a[0]));
        assertEquals(1, server.store().order(ORDER).state);
        // A second confirm tap now reaches the password dialog, because a password exists.
        tap(pay.findViewById(R.id.tv_payorder_confirm));
        // 654321 is the password just set; it pays the same 68.00, leaving 432.00.
        typePassword(a[0], "654321");
        assertTrue(AppRun.waitFor(() -> server.store().order(ORDER).state == 2, 3000));
        assertEquals(432.0, balance(), 1e-9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900)); // the success notice opens the order
        assertEquals(OrderDetailActivity.class.getName(), ShoppingCartTest.waitStarted().getComponent().getClassName());
    }

    @Test
    public void walletPayRefusesAnEmptyOrWrongPasswordAndTooLittleBalance() throws Exception {
        unpaidOrder(server, ORDER, 1);
        ConfirmOrdersActivity[] a = new ConfirmOrdersActivity[1];
        View pay = cashier(a);
        tap(pay.findViewById(R.id.rl_payorder_xzpay));
        tap(pay.findViewById(R.id.tv_payorder_confirm));
        // empty: a reminder, the dialog stays, nothing sent
        typePassword(a[0], "");
        // An empty password is caught on the client with the inputpaypassword reminder, and the
        // dialog stays open for another try.
        assertEquals(a[0].getString(R.string.inputpaypassword), remind(a[0]));
        assertTrue(AppRun.shownDialog(a[0]) instanceof XzPayPasswordDialogFragment);
        // Lets the main looper run what falls due in the next 1.3 s before the second attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        // wrong: the server refuses, nothing is paid
        typePassword(a[0], "654321");
        // The refusal text comes from the server's answer; the order stays in state 1 and the
        // balance stays at 500.
        assertTrue(AppRun.waitFor(() -> "支付密码错误".equals(remind(a[0])), 3000));
        assertEquals(1, server.store().order(ORDER).state);
        assertEquals(500.0, balance(), 1e-9);
        // Runs the delayed work that follows the server's refusal before the cashier is opened
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));

        // too little balance: the top-up is offered; Alipay leaves it unpaid
        synchronized (server.store()) {
            // A balance of 10.00 is below the 68.00 total, which leads the wallet choice to the
            // top-up offer.
            server.store().userById(ShoppingCartTest.USER).balance = 10;
        }
        // Launches a fresh cashier; a[0] now refers to the new activity and pay2 to its page.
        View pay2 = cashier(a);
        tap(pay2.findViewById(R.id.rl_payorder_xzpay));
        tap(pay2.findViewById(R.id.tv_payorder_confirm));
        DialogFragment offer = dialog(a[0], PayForXZDialogFragment.class);
        tap(offer.getView().findViewById(R.id.tv_payforxz_xz));
        View topUp = page(a[0], "balancerechargefragment");
        // The top-up amount is prefilled with the shortfall: 68.00 − 10.00 = 58.00.
        assertEquals("58.00", text(topUp, R.id.et_balancerecharge_rechargeamount));
        // The agreement box is ticked before confirming, as a user has to do.
        tap(topUp.findViewById(R.id.cb_balancerecharge_agree));
        tap(topUp.findViewById(R.id.tv_balancerecharge_confirm));
        // No earlier request in this test was recorded in payRequests, since the wallet attempts
        // do not add to it, so get(0) is the recharge.
        assertTrue(AppRun.waitFor(() -> !server.store().payRequests.isEmpty(), 3000));
        Map<String, Object> req = server.store().payRequests.get(0);
        assertEquals("recharge", req.get("kind"));
        assertEquals("58.00", req.get("amount"));
        assertEquals(false, req.get("paid"));
        AppRun.settle(800);
        // The recharge came back unpaid, so the balance stays at 10.00 and the order stays unpaid.
        assertEquals(10.0, balance(), 1e-9);
        assertEquals(1, server.store().order(ORDER).state);
        // The cashier is still open after the unpaid recharge.
        assertFalse(a[0].isFinishing());
    }
}
