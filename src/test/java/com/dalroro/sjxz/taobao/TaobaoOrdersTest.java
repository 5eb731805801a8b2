/*
 * Covers the Mine screen's Taobao order list under Robolectric. Orders seeded in the backend store
 * are listed, an item is related to app goods through a search screen, an order is bought through
 * the confirm screen, and the order-number search checks its input. The class reuses
 * UploadToTaobaoTest's static helpers and its STARTED list, so UploadToTaobaoTest.stop ends the
 * activities opened here along with the server. Tests change the store directly, inside blocks
 * synchronized on it, and then make the app reload by resuming the list or pulling to refresh.
 */
package com.dalroro.sjxz.taobao;

import static com.dalroro.sjxz.taobao.UploadToTaobaoTest.dialogs;
import static com.dalroro.sjxz.taobao.UploadToTaobaoTest.expectDialog;
import static com.dalroro.sjxz.taobao.UploadToTaobaoTest.open;
import static com.dalroro.sjxz.taobao.UploadToTaobaoTest.row;
import static com.dalroro.sjxz.taobao.UploadToTaobaoTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.LoginToTbActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.SearchTbOrderActivity;
import com.dalroro.sjxz.activity.TBOrderActivity;
import com.dalroro.sjxz.activity.TbRelationSearchActivity;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** Mine → 淘宝订单: the Taobao shop's orders, relating their goods, buying them through the app. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoOrdersTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        UploadToTaobaoTest.stop(server);
    }

    /**
     * Logs in, opens the order list from the Mine tab, and returns once order 3000000002 shows,
     * which marks the list as loaded.
     */
    private TBOrderActivity taobaoOrders() throws Exception {
        MainActivity main = UploadToTaobaoTest.mineTab(server);
        TBOrderActivity tb = open(main.findViewById(R.id.tv_myselfpager_tborder));
        assertTrue(AppRun.waitFor(() -> texts(list(tb)).contains("3000000002"), 5000));
        return tb;
    }

    private static View list(Activity a) {
        // The order list and the search-result list have different ids; choosing by activity type
        // lets the same row lookups work on both screens.
        return a.findViewById(a instanceof TBOrderActivity ? R.id.rl_tborder_orderlist : R.id.rl_searchtborder_orderlist);
    }

    /** The user comes back to the screen from the one above it. */
    private static void back(Activity a) {
        // Finds this activity's controller in the shared list and pauses then resumes it, running
        // whatever the activity does on resume; no activity above it is ended here.
        for (ActivityController<?> c : UploadToTaobaoTest.STARTED) {
            if (c.get() == a) {
                c.pause().resume();
            }
        }
    }

    private static void search(EditText field, String text) {
        field.setText(text);
        // Sends the search editor action as the keyboard's search key would, then settles the
        // looper for 50 ms.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(50);
    }

    @Test
    public void relateGoodsThenBuyTaobaoOrderThroughTheApp() throws Exception {
        TBOrderActivity tb = taobaoOrders();
        // Rows are found by their order-number text, and each order row holds its item rows.
        View first = row(list(tb), "3000000001"), second = row(list(tb), "3000000002");
        // The first order is already related to goods T001, with a total profit of ¥20.00 and the
        // buyer's address.
        assertTrue(texts(first), texts(first).contains("纯棉短袖T恤") && texts(first).contains("白色；L x2")
                && texts(first).contains("已关联货号: T001") && texts(first).contains("总利润 : ¥20.00")
                && texts(first).contains("李四 13700000002 浙江省杭州市西湖区文三路100号"));
        assertTrue(texts(second), texts(second).contains("碎花连衣裙") && texts(second).contains("已关联货号: 暂无"));

        // relate the dress of the second order to goods of the app
        TbRelationSearchActivity rel = open(row(second, "碎花连衣裙").findViewById(R.id.tv_tbchileorder_relation));
        // The keyword search lists only matching app goods; no men's goods may show.
        search(rel.findViewById(R.id.et_searchrelation_keywords), "连衣裙");
        View found = rel.findViewById(R.id.rl_searchrelation_orderlist);
        assertTrue(AppRun.waitFor(() -> row(found, "女士碎花连衣裙 夏季") != null, 5000));
        assertFalse(texts(found).contains("男士"));
        // Confirming relates the dress: the success remind shows, its timer runs out, and the
        // search screen finishes.
        AppRun.click(row(found, "女士碎花连衣裙 夏季").findViewById(R.id.tv_tbrelation_confirm));
        expectDialog(rel, "绑定成功");
        UploadToTaobaoTest.reminds();
        assertTrue(rel.isFinishing());
        synchronized (server.store()) {
            // The store now maps Taobao item 700002 to app goods 1004.
            assertEquals(Long.valueOf(1004), server.store().tbRelations.get("700002"));
            // Index 1 of the user's Taobao orders is the second order; it is changed before the
            // resume so the reload carries the new profit.
            server.store().tbOrders.get(UploadToTaobaoTest.user(server).id).get(1).profits = "5"; // a one-digit profit
        }
        // Resuming the list makes it load again, so the new relation Q004 and the profit show in
        // the second row.
        back(tb);
        assertTrue(AppRun.waitFor(() -> row(list(tb), "3000000002") != null
                && texts(row(list(tb), "3000000002")).contains("已关联货号: Q004"), 5000));
        assertTrue(texts(row(list(tb), "3000000002")).contains("总利润 : ¥5")); // now orderable, with its profit

        // buy the first order through the app
        UploadToTaobaoTest.sleep(1100);
        // The 1.1 s sleep above lets more than a second pass, so the place-order tap is not
        // ignored as a repeat.
        ConfirmOrdersActivity confirm = open(row(list(tb), "3000000001").findViewById(R.id.tv_tborder_placeorder));
        assertTrue(confirm.getIsTbOrder());
        // The confirm screen takes its address from the Taobao order's buyer.
        assertEquals("李四 13700000002 浙江省杭州市西湖区文三路100号", confirm.getAddress());
        TextView name = confirm.findViewById(R.id.tv_confirmorders_name);
        assertTrue(AppRun.waitFor(() -> name.getText().toString().equals("收件人：李四"), 5000));
        assertTrue(AppRun.waitFor(() -> texts(confirm.getWindow().getDecorView()).contains("共1种2件商品"), 5000));
        synchronized (server.store()) {
            assertEquals("2", server.store().addrs.get(0).type); // kept for this order only
        }
        TextView express = confirm.findViewById(R.id.tv_confirmorders_express);
        assertTrue(AppRun.waitFor(() -> express.getText().toString().contains("¥"), 5000)); // the express it goes by
        UploadToTaobaoTest.sleep(1100);
        // The commit tap sends the order; the store is polled without the lock, and the checks
        // that follow take it.
        AppRun.click(confirm.findViewById(R.id.tv_confirmorders_commit));
        assertTrue(AppRun.waitFor(() -> !server.store().orders.isEmpty(), 5000));
        synchronized (server.store()) {
            // The server order is marked as a Taobao order, carries the Taobao order number as its
            // outer id, and its item and address match the first order and the stored address.
            Store.Order o = server.store().orders.get(0);
            assertTrue(o.tbOrder);
            assertEquals("3000000001", o.outerId);
            assertEquals(1001, o.items.get(0).goodsId);
            assertEquals("白色", o.items.get(0).color);
            assertEquals("L", o.items.get(0).size);
            assertEquals(2, o.items.get(0).num);
            assertEquals(server.store().addrs.get(0).id, o.addrId);
        }
    }

    @Test
    public void taobaoGoodsWithoutIdAndSearchNumberChecks() throws Exception {
        TBOrderActivity tb = taobaoOrders();
        synchronized (server.store()) { // the shop's third order: its goods Taobao no longer knows
            // Seeded straight into the user's Taobao orders, this order only reaches the screen
            // after a refresh.
            Store.TbOrderSeed t = new Store.TbOrderSeed();
            t.tbId = "3000000003";
            t.address = "赵六 13700000004 浙江省杭州市西湖区文三路1号";
            t.profits = "5.00";
            Map<String, Object> item = new HashMap<>();
            item.put("numId", 0);
            item.put("title", "旧款短裤");
            item.put("color", "黑色");
            item.put("size", "M");
            item.put("num", 1);
            item.put("tbPrice", "39.00");
            t.items.add(item);
            server.store().tbOrders.get(UploadToTaobaoTest.user(server).id).add(t);
        }
        ((SmartRefreshLayout) tb.findViewById(R.id.refreshLayout)).autoRefresh(); // pulled down
        // The third order lies below the first two rows, so the list is scrolled to position 2 on
        // each poll until its row is bound.
        assertTrue(AppRun.waitFor(() -> {
            ((RecyclerView) list(tb)).scrollToPosition(2); // the user scrolls down to it
            return row(list(tb), "3000000003") != null;
        }, 5000));
        // Relating an item whose numId is 0 does not run a search: the relation screen shows an
        // invalid-ID remind and finishes.
        TbRelationSearchActivity rel = open(row(row(list(tb), "3000000003"), "旧款短裤").findViewById(R.id.tv_tbchileorder_relation));
        expectDialog(rel, "无效的淘宝ID");
        UploadToTaobaoTest.reminds();
        assertTrue(rel.isFinishing());

        // The title bar's right image opens the order-number search.
        SearchTbOrderActivity find = open(tb.findViewById(R.id.titlebar_right_image));
        EditText number = find.findViewById(R.id.et_searchtborder_keywords);

        // An empty number gives the please-input remind.
        search(number, "");
        expectDialog(find, find.getString(R.string.please_input));
        UploadToTaobaoTest.reminds();
        // Nineteen nines fill the field; a twentieth digit typed at the end is refused, the length
        // stays 19 and the over-length remind shows.
        number.setText("9999999999999999999");
        number.setSelection(19);
        number.getText().insert(19, "9"); // the 20th digit typed
        assertEquals(19, number.getText().length());
        expectDialog(find, "您输入的订单号超过有效长度");
        UploadToTaobaoTest.reminds();
        // The limit holds wherever the digit goes: inserting one at position 5 of a full 19-digit
        // number is refused too.
        number.setText("1234567890123456789");
        number.setSelection(5);
        number.getText().insert(5, "9"); // a digit typed mid-number
        assertEquals(19, number.getText().length());
        expectDialog(find, "您输入的订单号超过有效长度");
        UploadToTaobaoTest.reminds();
        // Nineteen digits pass the length check but are still refused when the number does not fit
        // in a long; 9223372036854775808 is the smallest such value.
        search(number, "9999999999999999999");
        expectDialog(find, "无效的订单编号");
        UploadToTaobaoTest.reminds();
        search(number, "9223372036854775808"); // one past the largest long
        expectDialog(find, "无效的订单编号");
        UploadToTaobaoTest.reminds();
        // A valid number lists only that order and leaves no dialog open.
        search(number, "3000000002");
        assertTrue(AppRun.waitFor(() -> texts(list(find)).contains("3000000002"), 5000));
        assertFalse(texts(list(find)).contains("3000000001"));
        assertEquals("", dialogs(find));
    }

    @Test
    public void unboundOrExpiredTaobaoAccountIsAskedToLogInToTaobao() throws Exception {
        MainActivity main = UploadToTaobaoTest.mineTab(server);
        // Each case pairs a tbStatus value with the remind's message and button text: 1 asks to
        // bind a Taobao account, 2 asks to log in again.
        String[][] cases = {{"1", "请绑定淘宝账号", "立即绑定"}, {"2", "请重新登陆淘宝账号", "重新登陆"}};
        for (String[] c : cases) {
            synchronized (server.store()) {
                // The status is set before each tap, so each case sees its own value.
                UploadToTaobaoTest.user(server).tbStatus = Integer.parseInt(c[0]);
            }
            AppRun.click(main.findViewById(R.id.tv_myselfpager_tborder));
            expectDialog(main, c[1]);
            assertTrue(dialogs(main).contains(c[2]));
            // The remind's submit button starts the Taobao login screen and closes the remind, so
            // the next case begins with no dialog.
            AppRun.click(AppRun.shownDialog(main).getDialog().findViewById(R.id.dialog_fragment_submit_tv));
            Intent next = AppRun.nextStarted();
            assertEquals(LoginToTbActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("", dialogs(main));
        }
    }

    /** The remind survives a rotation with its texts, and its button does not crash. */
    @Test
    public void taobaoRemindSurvivesRecreate() throws Exception {
        MainActivity main = UploadToTaobaoTest.mineTab(server);
        synchronized (server.store()) {
            UploadToTaobaoTest.user(server).tbStatus = 1;
        }
        AppRun.click(main.findViewById(R.id.tv_myselfpager_tborder));
        expectDialog(main, "请绑定淘宝账号");
        // Looks up main's controller in the shared STARTED list so the activity can be recreated
        // as after a rotation.
        ActivityController<?> ctl = null;
        for (ActivityController<?> c : UploadToTaobaoTest.STARTED) {
            if (c.get() == main) {
                ctl = c;
            }
        }
        // recreate destroys and rebuilds the activity; the remind's fragment comes back with the
        // new instance, which ctl.get then returns.
        ctl.recreate();
        AppRun.settle(200);
        MainActivity again = (MainActivity) ctl.get();
        assertTrue(dialogs(again), dialogs(again).contains("请绑定淘宝账号") && dialogs(again).contains("立即绑定"));
        // Tapping the restored remind's submit button must not throw; nothing further is asserted.
        AppRun.click(AppRun.shownDialog(again).getDialog().findViewById(R.id.dialog_fragment_submit_tv));
    }
}
