/*
 * Tests the favourites screen of the WalletTest account, for goods and for shops, as the Mine grid
 * cell 我的收藏 opens it. Each test first adds Collect rows straight to the server's store, opens the
 * screen, and waits for the rows by the names they show. It then deletes one row through edit mode
 * and checks both the screen and the store, and checks the intent that opening a goods row or
 * calling a shop starts.
 */
package com.dalroro.sjxz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.CollectFavoriteActivity;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The favourite goods and shops of the seeded account, from Mine → 我的收藏. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        WalletTest.reminds();
        WalletTest.STARTED.clear();
        server.stop();
    }

    /** What the user favourited before (goods 1001 and 1004, shops 101 and 102 of the seed). */
    private void favourite(List<Store.Collect> list, long... ids) {
        synchronized (server.store()) {
            for (long id : ids) {
                Store.Collect c = new Store.Collect();
                // The collect id is the target id plus 800000, so goods 1001 gets collect 801001
                // and shop 102 gets 800102.
                c.id = 800000 + id;
                c.userId = server.store().userByPhone(WalletTest.PHONE).id;
                c.targetId = id;
                c.webSite = "hz";
                list.add(c);
            }
        }
    }

    private CollectFavoriteActivity favourites() throws Exception {
        // Goes through the Mine tab's grid cell, as a user would, instead of launching the
        // activity directly.
        return (CollectFavoriteActivity) WalletTest.open(MinePageTest.gridCell(WalletTest.mineTab(server), "我的收藏"));
    }

    /** 编辑, tick the row that shows the text, 删除. */
    private static void deleteRow(CollectFavoriteActivity fav, String text, int checkBox) {
        AppRun.click(fav.findViewById(R.id.titlebar_right_textview));
        View row = WalletTest.row(fav.getWindow().getDecorView(), text);
        AppRun.click(row);
        // In edit mode a row tap ticks its box; outside edit mode the same tap opens the goods
        // detail, as the goods test shows later.
        assertTrue(((CheckBox) row.findViewById(checkBox)).isChecked());
        AppRun.click(fav.findViewById(R.id.tv_collectfavorite_alldelete));
        WalletTest.expectRemind(fav, "删除成功");
    }

    @Test
    public void favouriteGoodsListOpenAndDelete() throws Exception {
        favourite(server.store().goodsCollects, 1001, 1004);
        CollectFavoriteActivity fav = favourites();
        assertTrue(AppRun.waitFor(() -> WalletTest.shows(fav, "女士碎花连衣裙") && WalletTest.shows(fav, "男士纯棉短袖T恤"), 5000));

        deleteRow(fav, "女士碎花连衣裙", R.id.cb_collectfavoritegoods);
        assertTrue(!WalletTest.shows(fav, "女士碎花连衣裙") && WalletTest.shows(fav, "男士纯棉短袖T恤"));
        synchronized (server.store()) {
            assertEquals(1, server.store().goodsCollects.size());
            // The deleted dress row was goods 1004, so the one collect left targets 1001, the
            // T-shirt.
            assertEquals(1001, server.store().goodsCollects.get(0).targetId);
        }
        AppRun.click(WalletTest.row(fav.getWindow().getDecorView(), "男士纯棉短袖T恤"));
        Intent detail = AppRun.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goods id travels as the "itemid" long extra; 0 here would mean the extra was
        // missing.
        assertEquals(1001, detail.getLongExtra("itemid", 0));
    }

    @Test
    public void favouriteShopsListCallAndDelete() throws Exception {
        favourite(server.store().shopCollects, 101, 102);
        CollectFavoriteActivity fav = favourites();
        assertTrue(AppRun.waitFor(() -> WalletTest.shows(fav, "B205"), 5000)); // the pages have loaded
        // Tab index 1, the second tab, is where the test expects both shops, B205 and A101.
        AppRun.click(((TabLayout) fav.findViewById(R.id.tabs_collectfavorite_tabtitle)).getTabAt(1).view);
        assertTrue(AppRun.waitFor(() -> WalletTest.shows(fav, "B205") && WalletTest.shows(fav, "A101"), 5000));

        AppRun.click(WalletTest.row(fav.getWindow().getDecorView(), "B205").findViewById(R.id.im_searchforshopresult_callshop));
        // The remind asks to call the shop's own number before any dial intent is started.
        assertTrue(WalletTest.remind(fav).contains("13900000102"));
        AppRun.click(AppRun.shownDialog(fav).getDialog().findViewById(R.id.tv_popupwindowphonecall_confirm));
        Intent dial = AppRun.nextStarted();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000102", dial.getDataString());

        deleteRow(fav, "B205", R.id.cb_collectfavoriteshops);
        synchronized (server.store()) {
            assertEquals(1, server.store().shopCollects.size());
            // Deleting the B205 row leaves the collect for shop 101, so B205 is shop 102.
            assertEquals(101, server.store().shopCollects.get(0).targetId);
        }
        assertTrue(!WalletTest.shows(fav, "B205") && WalletTest.shows(fav, "A101"));
    }
}
