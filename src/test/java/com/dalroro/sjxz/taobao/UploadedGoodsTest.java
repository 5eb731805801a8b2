/*
 * Tests the uploaded-goods screen reached from the Mine grid, against a backend server started for
 * each test. setUp seeds three upload records for the test user, two with state 1 and one with
 * state 3. Each test opens the screen through uploadedGoods, which waits until the all-goods tab
 * has loaded. The tests then check which rows each tab fragment lists, drive the take-down
 * confirmation dialog and read the record states back from the store. Every store read or write
 * here locks the store object.
 */
package com.dalroro.sjxz.taobao;

import static com.dalroro.sjxz.taobao.UploadToTaobaoTest.expectDialog;
import static com.dalroro.sjxz.taobao.UploadToTaobaoTest.row;
import static com.dalroro.sjxz.taobao.UploadToTaobaoTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.mine.MinePageTest;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.HasBeenUploadGoodsActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.fragment.hasbeenuploadgoods.UploadGoods_AllGoodsFragment;
import com.dalroro.sjxz.fragment.hasbeenuploadgoods.UploadGoods_TBOutLine;
import com.dalroro.sjxz.fragment.hasbeenuploadgoods.UploadGoods_WaitForDealFragment;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine → 已上传商品, the goods by state, taking one off the shelf. */
@RunWith(RobolectricTestRunner.class)
public class UploadedGoodsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so the seeded uploads never carry over; tearDown stops it.
        server = AppRun.startServer();
        // what the user uploaded before: two on sale (1007's supplier has since taken it down), one taken off
        uploaded(1001, "纯棉圆领T恤", 1);
        // State 3 is the state a confirmed take-down writes, as the first test asserts; this row
        // starts already taken off.
        uploaded(1002, "商务长袖衬衫", 3);
        uploaded(1007, "风衣外套", 1);
    }

    @After
    public void tearDown() {
        UploadToTaobaoTest.stop(server);
    }

    /**
     * The order of calls sets the store list order the tests index into: get(0) is 1001 and get(2)
     * is 1007.
     */
    private void uploaded(long goodsId, String title, int state) {
        synchronized (server.store()) {
            Store.Uploaded x = new Store.Uploaded();
            // Ids derive from the goods id: goods 1001 gets record id 91001 and numIid
            // "600000001001".
            x.id = 90000 + goodsId;
            x.userId = UploadToTaobaoTest.user(server).id;
            x.goodsId = goodsId;
            x.numIid = String.valueOf(600000000000L + goodsId);
            x.title = title;
            x.price = "99.00";
            x.created = "2026-01-05 10:00:00";
            x.state = state;
            server.store().uploaded.add(x);
        }
    }

    /**
     * The list loads asynchronously, so it waits up to 5000 ms for the last seeded title before
     * any row lookup.
     */
    private HasBeenUploadGoodsActivity uploadedGoods() throws Exception {
        HasBeenUploadGoodsActivity up = UploadToTaobaoTest.open(
                MinePageTest.gridCell(UploadToTaobaoTest.mineTab(server), "已上传商品"));
        View all = page(up, UploadGoods_AllGoodsFragment.class);
        assertTrue(AppRun.waitFor(() -> texts(all).contains("风衣外套"), 5000));
        return up;
    }

    /**
     * Only fragments already added to the activity are searched; a tab page not yet created fails
     * the test with the class named.
     */
    private static View page(HasBeenUploadGoodsActivity up, Class<? extends Fragment> type) {
        for (Fragment f : up.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Both labels are checked, so a row that shows the taken-off label but still offers the
     * take-down button does not count.
     */
    private static boolean off(View row) {
        return row.findViewById(R.id.tv_hasbeenout).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.tv_readytoout).getVisibility() == View.GONE;
    }

    @Test
    public void uploadedGoodsByStateAndTakeOffTheShelf() throws Exception {
        HasBeenUploadGoodsActivity up = uploadedGoods();
        View all = page(up, UploadGoods_AllGoodsFragment.class);
        // The list of texts is the failure message, showing what the tab did load.
        assertTrue(texts(all), texts(all).contains("纯棉圆领T恤") && texts(all).contains("商务长袖衬衫"));
        assertTrue(off(row(all, "商务长袖衬衫")));
        assertFalse(off(row(all, "纯棉圆领T恤")));
        assertEquals(View.VISIBLE, row(all, "风衣外套").findViewById(R.id.tv_goodoutline).getVisibility()); // 档口已下架
        // Each tab page loads on its own, so every page is polled before it is asserted on.
        View wait = page(up, UploadGoods_WaitForDealFragment.class);
        assertTrue(AppRun.waitFor(() -> texts(wait).contains("风衣外套"), 5000));
        assertFalse(texts(wait).contains("纯棉圆领T恤") || texts(wait).contains("商务长袖衬衫"));
        View outline = page(up, UploadGoods_TBOutLine.class);
        assertTrue(AppRun.waitFor(() -> texts(outline).contains("商务长袖衬衫"), 5000));
        assertFalse(texts(outline).contains("纯棉圆领T恤") || texts(outline).contains("风衣外套"));

        AppRun.click(row(all, "纯棉圆领T恤").findViewById(R.id.tv_readytoout));
        expectDialog(up, "确认下架该商品吗？");
        AppRun.click(AppRun.shownDialog(up).getDialog().findViewById(R.id.tv_popupwindowphonecall_confirm));
        expectDialog(up, "下架成功");
        assertTrue(off(row(all, "纯棉圆领T恤")));
        synchronized (server.store()) {
            // Index 0 is goods 1001, the row just taken down, now in the same state as the seeded
            // taken-off goods.
            assertEquals(3, server.store().uploaded.get(0).state);
        }
        // Tab 2 is the taken-off page; selecting it reloads that page, which then lists both
        // taken-off goods.
        AppRun.click(((TabLayout) up.findViewById(R.id.tabs_hasbeenupload_tabtitle)).getTabAt(2).view);
        assertTrue(AppRun.waitFor(() -> texts(outline).contains("纯棉圆领T恤") && texts(outline).contains("商务长袖衬衫"), 5000));

        AppRun.click(row(outline, "纯棉圆领T恤"));
        Intent detail = AppRun.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra carries the goods id 1001, not the upload record id 91001.
        assertEquals(1001, detail.getLongExtra("itemid", 0));
    }

    @Test
    public void takingDownAfterTheListReloadedTakesDownTheTappedGoods() throws Exception {
        HasBeenUploadGoodsActivity up = uploadedGoods();
        View all = page(up, UploadGoods_AllGoodsFragment.class);
        AppRun.click(row(all, "纯棉圆领T恤").findViewById(R.id.tv_readytoout));
        expectDialog(up, "确认下架该商品吗？");
        // The new record is appended at index 3 of the store list, so get(0) and get(2) below
        // still name the same goods.
        uploaded(1003, "印花短袖T恤", 1); // uploaded meanwhile, so it comes first in the list
        for (org.robolectric.android.controller.ActivityController<?> c : UploadToTaobaoTest.STARTED) {
            if (c.get() == up) {
                // Drives the activity through the lifecycle of leaving and returning while the
                // confirmation dialog stays open.
                c.pause().stop().restart().start().resume(); // back to the screen: the list reloads
            }
        }
        assertTrue(AppRun.waitFor(() -> texts(all).contains("印花短袖T恤"), 5000));
        AppRun.click(AppRun.shownDialog(up).getDialog().findViewById(R.id.tv_popupwindowphonecall_confirm));
        expectDialog(up, "下架成功");
        synchronized (server.store()) {
            // The tapped goods is taken down even though the reload shifted every row by one.
            assertEquals(3, server.store().uploaded.get(0).state); // 纯棉圆领T恤
            // The goods now shown where the tapped one sat before the reload is left on sale.
            assertEquals(1, server.store().uploaded.get(2).state); // 风衣外套
        }
    }

    @Test
    public void expiredTaobaoLicenceOrLoginSendsToLogin() throws Exception {
        HasBeenUploadGoodsActivity up = uploadedGoods();
        View all = page(up, UploadGoods_AllGoodsFragment.class);
        synchronized (server.store()) {
            UploadToTaobaoTest.user(server).tbStatus = 2; // the Taobao licence ran out
        }
        AppRun.click(row(all, "纯棉圆领T恤").findViewById(R.id.tv_readytoout));
        AppRun.click(AppRun.shownDialog(up).getDialog().findViewById(R.id.tv_popupwindowphonecall_confirm));
        // One-element array, so the polling lambda can hand the intent it found back to the test.
        Intent[] next = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("淘宝授权已过期，请重新授权", next[0].getStringExtra("taobaoauth"));
        synchronized (server.store()) {
            // A refused take-down leaves the record's state unchanged at 1.
            assertEquals(1, server.store().uploaded.get(0).state);
            server.store().tokens.clear(); // the login ran out
        }
        UploadToTaobaoTest.reminds();
        for (org.robolectric.android.controller.ActivityController<?> c : UploadToTaobaoTest.STARTED) {
            if (c.get() == up) {
                c.pause().stop().restart().start().resume(); // back from the login page: the tab reloads
            }
        }
        assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // An expired login sends the user to the same login page as the expired licence, but
        // marked with a different extra.
        assertTrue(next[0].hasExtra("logintimeout"));
    }
}
