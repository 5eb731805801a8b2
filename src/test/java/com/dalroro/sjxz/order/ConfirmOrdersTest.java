/*
 * Tests checkout under Robolectric. Each test adds one cart line of two pieces to a fresh local
 * backend, ticks it in the cart, taps 结算 and follows into ConfirmOrdersActivity. That activity
 * swaps fragments by tag: confirmation, address list, new address and payment. page() waits until
 * the tagged fragment is present, has a view and is not hidden, then returns that view. Assertions
 * read the shown texts and then the server's Store, whose orders, addrs and cart lists record what
 * the app sent. Fees follow from a price of 29.00 per piece: the goods cost 2 × 29 = 58.00, and
 * freight plus a 2.00 service charge are added to that.
 */
package com.dalroro.sjxz.order;

import static com.dalroro.sjxz.order.ShoppingCartTest.remind;
import static com.dalroro.sjxz.order.ShoppingCartTest.tap;
import static com.dalroro.sjxz.order.ShoppingCartTest.row;
import static com.dalroro.sjxz.order.ShoppingCartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Check out from the cart (ConfirmOrdersActivity): address, express, fees, place the order. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrdersTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started first, because the login that follows is made against it.
        server = AppRun.startServer();
        ShoppingCartTest.freshProcess();
        ShoppingCartTest.login(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The reset runs again after the server stops, so process state from this test does not
        // carry into the next one.
        ShoppingCartTest.freshProcess();
    }

    /** Cart → tick the first line → 结算 → the confirmation the app starts. */
    private ConfirmOrdersActivity fromCart() throws Exception {
        // The last argument, 2, is the piece count that later shows as 共1种2件商品 and gives 58.00 for
        // the goods.
        ShoppingCartTest.cartLine(server, 900001, 1001, "白色", "M", 2);
        MainActivity main = ShoppingCartTest.openCart();
        // Ticks the line through the check area of row index 2; only after that is 结算 tapped.
        tap(row(main.findViewById(R.id.rl_shopcart_goodslist), 2).findViewById(R.id.ll_shopcart_checkroot));
        tap(main.findViewById(R.id.tv_shopcart_settlement));
        ConfirmOrdersActivity confirm = (ConfirmOrdersActivity) AppRun.follow(3000);
        assertNotNull(confirm);
        return confirm;
    }

    /**
     * Polls for up to 3 s and returns the view of the fragment with this tag. The assertion fails
     * the test if the swap never happens, so callers can use the returned view at once.
     */
    static View page(ConfirmOrdersActivity a, String tag) {
        assertTrue(AppRun.waitFor(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && !f.isHidden();
        }, 3000));
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void addressByParsingThenChosenExpressFeesAndUnpaidOrder() throws Exception {
        ConfirmOrdersActivity a = fromCart();
        View confirm = page(a, "confirmorderfragment");
        // Generation mode and goods count arrive from separate requests, so each is awaited on its
        // own; the goods total is 2 × 29.00 = 58.00.
        assertTrue(AppRun.waitFor(() -> text(confirm, R.id.tv_confirmorders_generationmode).equals("代发（杭州仓）"), 3000));
        // the sender and the goods come from their own requests
        assertTrue(AppRun.waitFor(() -> text(confirm, R.id.tv_confirmorders_goodscount).equals("共1种2件商品"), 3000));
        assertEquals("¥58.00", text(confirm, R.id.tv_confirmorders_goodsallprice));

        // no address yet: placing the order is refused
        tap(confirm.findViewById(R.id.tv_confirmorders_commit));
        assertEquals(a.getString(R.string.pleasechoosearea), remind(a));
        // Advances the main looper 1.3 s so work posted by the refused tap runs before the store
        // is checked for an empty order list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(server.store().orders.isEmpty());

        // address list (empty) → new address → paste and parse → collect it
        tap(confirm.findViewById(R.id.ll_confirmorders_receivingaddress));
        View list = page(a, "collectedaddrlistfragment");
        tap(list.findViewById(R.id.tv_collectedaddrlist_newaddr));
        View add = page(a, "newreceiveaddrfragment");
        ((EditText) add.findViewById(R.id.et_newreceiveaddr_input)).setText("张三 13912345678 浙江省杭州市西湖区文三路100号");
        // One-key parsing splits the pasted line into name, phone and street detail, plus the
        // province, city and county shown joined by spaces.
        tap(add.findViewById(R.id.tv_newreceiveaddr_onekeyparsing));
        assertTrue(AppRun.waitFor(() -> text(add, R.id.et_newreceiveaddr_name).equals("张三"), 3000));
        assertEquals("13912345678", text(add, R.id.et_newreceiveaddr_phonenum));
        assertEquals("文三路100号", text(add, R.id.et_newreceiveaddr_inputdetail));
        assertEquals("浙江省 杭州市 西湖区", text(add, R.id.tv_newreceiveaddr_choosearea));
        tap(add.findViewById(R.id.tv_newreceiveaddr_collect));
        assertTrue(AppRun.waitFor(() -> a.getString(R.string.collectsuccess).equals(remind(a)), 3000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        // A collected address is stored with type "1", whereas the other test's save-and-use
        // address gets "2".
        Store.Addr saved = server.store().addrs.get(0);
        assertEquals("1", saved.type);
        assertEquals(330106, saved.countyId);

        // back on the confirmation: the address, the first express and its fees
        assertTrue(AppRun.waitFor(() -> text(confirm, R.id.tv_confirmorders_express).equals("圆通快递 ¥8.00")
                && text(confirm, R.id.tv_confirmorders_servicecharge).equals("¥2.00"), 3000));
        assertEquals("收件人：张三", text(confirm, R.id.tv_confirmorders_name));
        assertEquals("收货地址：浙江省杭州市西湖区文三路100号", text(confirm, R.id.tv_confirmorders_address));
        assertEquals("¥8.00", text(confirm, R.id.tv_confirmorders_freightprice));
        assertEquals("¥68.00", text(confirm, R.id.tv_confirmorders_totalprice));

        // the list now holds the saved address: choose it there
        tap(confirm.findViewById(R.id.ll_confirmorders_receivingaddress));
        View list2 = page(a, "collectedaddrlistfragment");
        RecyclerView rows = list2.findViewById(R.id.rl_collectedaddrlist_addr);
        // Rows bind only after the list request returns, so the first row is polled until its name
        // view exists.
        assertTrue(AppRun.waitFor(() -> row(rows, 0) != null && row(rows, 0).findViewById(R.id.tv_collectedaddrlist_name) != null, 3000));
        assertEquals("张三 13912345678", text(row(rows, 0), R.id.tv_collectedaddrlist_name));
        tap(row(rows, 0));
        page(a, "confirmorderfragment");
        assertTrue(AppRun.waitFor(() -> text(confirm, R.id.tv_confirmorders_express).equals("圆通快递 ¥8.00"), 3000));

        // place the order: unpaid on the server, the cart line gone, the cashier shows the amount
        tap(confirm.findViewById(R.id.tv_confirmorders_commit));
        View pay = page(a, "payorderfragment");
        assertTrue(AppRun.waitFor(() -> text(pay, R.id.tv_payorder_orderprice).equals("68.00"), 3000));
        Store.Order o = server.store().orders.get(0);
        assertEquals(1, o.state);
        assertEquals(saved.id, o.addrId);
        assertEquals("68.00", Store.money(o.items.get(0).num * 29.0 + Store.num(o.postPrice) + Store.num(o.servicePrice)));
        assertTrue(server.store().cart.isEmpty());
    }

    @Test
    public void addressByRegionPickerForThisOrderOtherExpressAndAddressDeleted() throws Exception {
        ConfirmOrdersActivity a = fromCart();
        View confirm = page(a, "confirmorderfragment");
        assertTrue(AppRun.waitFor(() -> text(confirm, R.id.tv_confirmorders_generationmode).length() > 0, 3000));
        // The old address is added straight into the store, under the store's lock like the other
        // edits of server data in these tests.
        Store.Addr old = new Store.Addr();
        old.id = 700001;
        old.userId = ShoppingCartTest.USER;
        old.name = "旧地址";
        old.phone = "13900000009";
        old.provId = 440000;
        old.cityId = 440100;
        old.countyId = 440104;
        old.detail = "中山路9号";
        old.type = "1";
        synchronized (server.store()) {
            server.store().addrs.add(old);
        }

        // the list: delete the old address in edit mode
        tap(confirm.findViewById(R.id.ll_confirmorders_receivingaddress));
        View list = page(a, "collectedaddrlistfragment");
        RecyclerView rows = list.findViewById(R.id.rl_collectedaddrlist_addr);
        assertTrue(AppRun.waitFor(() -> row(rows, 0) != null && row(rows, 0).findViewById(R.id.tv_collectedaddrlist_name) != null, 3000));
        // The admin toggle enters edit mode, so tapping row 0 selects it for deletion instead of
        // choosing it; the second toggle leaves edit mode once the store is empty.
        tap(list.findViewById(R.id.tv_confirmorders_admin));
        tap(row(rows, 0));
        tap(list.findViewById(R.id.tv_collectedaddrlist_delete));
        assertTrue(AppRun.waitFor(() -> server.store().addrs.isEmpty(), 3000));
        tap(list.findViewById(R.id.tv_confirmorders_admin));

        // a new address whose region is picked level by level, saved for this order only
        tap(list.findViewById(R.id.tv_collectedaddrlist_newaddr));
        View add = page(a, "newreceiveaddrfragment");
        ((EditText) add.findViewById(R.id.et_newreceiveaddr_name)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_newreceiveaddr_phonenum)).setText("13700000003");
        ((EditText) add.findViewById(R.id.et_newreceiveaddr_inputdetail)).setText("天河路3号");
        tap(add.findViewById(R.id.rl_newreceiveaddr_area));
        // The region picker is a dialog fragment; its region list and level tabs are read from its
        // view.
        android.support.v4.app.DialogFragment picker = AppRun.shownDialog(a);
        RecyclerView regions = picker.getView().findViewById(R.id.rl_searchforprovince_provinces);
        android.support.design.widget.TabLayout tabs = picker.getView().findViewById(R.id.tl_searchforprovince_tab);
        // the picker loads each level's first entry down to the county; a tap waits for that, as a user does
        String[][] steps = {{"广东省", "上城区"}, {"广州市", "越秀区"}, {"天河区", "越秀区"}};
        for (String[] step : steps) {
            assertTrue(AppRun.waitFor(() -> step[1].equals(String.valueOf(tabs.getTabAt(2).getText())), 3000));
            AppRun.settle(200);
            int at = -1;
            // Looks the name up among the bound rows; unbound positions return null and are
            // skipped, and the last match wins.
            for (int i = 0; i < regions.getAdapter().getItemCount(); i++) {
                View r = row(regions, i);
                if (r != null && step[0].equals(text(r, R.id.tv_itemsearchprovince_name))) {
                    at = i;
                }
            }
            // If no bound row shows the name, the step's name is the failure message.
            assertTrue(step[0], at >= 0);
            tap(row(regions, at));
        }
        AppRun.settle(300);
        tap(picker.getView().findViewById(R.id.tv_searchforprovince_confirm));
        assertEquals("广东省 广州市 天河区", text(add, R.id.tv_newreceiveaddr_choosearea));
        // Save-and-use stores the address as type "2" and returns to the confirmation showing the
        // new receiver.
        tap(add.findViewById(R.id.tv_newreceiveaddr_saveanduse));
        assertTrue(AppRun.waitFor(() -> "收件人：赵六".equals(text(confirm, R.id.tv_confirmorders_name)), 3000));
        Store.Addr saved = server.store().addrs.get(0);
        assertEquals("2", saved.type);
        assertEquals(440106, saved.countyId);

        // the first express comes chosen; pick the other one: its freight and the total follow
        assertTrue(AppRun.waitFor(() -> text(confirm, R.id.tv_confirmorders_totalprice).equals("¥68.00"), 3000));
        tap(confirm.findViewById(R.id.rl_confirmorders_chooseexpress));
        android.support.v4.app.DialogFragment express = AppRun.shownDialog(a);
        RecyclerView posts = express.getView().findViewById(R.id.rl_getsupportexpress_list);
        tap(row(posts, 1));
        // Idles the looper 200 ms so work posted by the tap in the dialog runs before the freight
        // is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(AppRun.waitFor(() -> text(confirm, R.id.tv_confirmorders_freightprice).equals("¥15.00"), 3000));
        assertEquals("顺丰快递 ¥15.00", text(confirm, R.id.tv_confirmorders_express));
        assertEquals("¥75.00", text(confirm, R.id.tv_confirmorders_totalprice));
        tap(confirm.findViewById(R.id.tv_confirmorders_commit));
        assertTrue(AppRun.waitFor(() -> !server.store().orders.isEmpty(), 3000));
        // The order records postId 2 for the express at row 1 and keeps the address saved for this
        // order.
        assertEquals(2, server.store().orders.get(0).postId);
        assertEquals(saved.id, server.store().orders.get(0).addrId);
    }
}
