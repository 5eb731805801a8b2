/*
 * Tests the Market tab and the shop page against a local BackendServer. The market list is cached
 * in MARKET_INFO row 9999 and each market's floors in a row under its own id with a save time; the
 * first test rewrites those rows to check that a recent row shows without a request while an older
 * one shows first and is then refreshed. The second test walks one shop: sort orders, following
 * with and without a login, the call dialog, paging after a scroll, and its categories. textView
 * and texts read what rows show, dragUp scrolls by touch, and followed reads the server's store.
 */
package com.dalroro.sjxz.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.BabyClasscificationActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.SearchCateActivity;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.fragment.main.MarketPageNewFragment;
import com.dalroro.sjxz.localsavesql.MarketInfo;
import com.dalroro.sjxz.localsavesql.MarketInfoHelper;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Markets, floors and shops with MARKET_INFO's cache, and the shop page, from MainActivity's Market tab. */
@RunWith(RobolectricTestRunner.class)
public class MarketShopTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        HomeBrowseTest.freshProcess();
        main = HomeBrowseTest.startOnHome();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        HomeBrowseTest.freshProcess();
    }

    /** The visible text view under root showing exactly this text, or null. */
    static TextView textView(View root, String text) {
        // Invisible subtrees are skipped whole, and text is compared after trim, so a label padded
        // with spaces still matches; the search is depth first and the first match wins.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // The texts of all rows in order, flattened into one list: a floor row and the shop rows
        // under it read as 1F, A101, 2F, B205.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(AppRun.texts(HomeBrowseTest.row(list, i)));
        }
        return out;
    }

    /** Opens the Market tab and waits for the floors of the first market. */
    private RecyclerView openMarkets() {
        AppRun.click(main.findViewById(R.id.rb_Shopping));
        assertTrue(main.mCurrentFragment instanceof MarketPageNewFragment);
        RecyclerView floors = main.mCurrentFragment.getView().findViewById(R.id.rl_shoppingfloorlist);
        // Four items are the first market's two floor rows, each followed by one shop row.
        assertTrue(AppRun.waitFor(() -> floors.getAdapter().getItemCount() == 4, 5000));
        return floors;
    }

    @Test
    public void marketsShowTheirFloorsAndShopsAndFreshFloorsComeFromTheCache() throws Exception {
        RecyclerView floors = openMarkets();
        RecyclerView markets = main.mCurrentFragment.getView().findViewById(R.id.rl_MallName);
        assertEquals(List.of("四季青", "意法服饰城"), texts(markets));
        assertEquals(List.of("1F", "A101", "2F", "B205"), texts(floors));
        // Opening the tab writes market 1's floors to row 1, the market list to row 9999 and the
        // same list to PAGE_INFO's marketlist.
        assertTrue(AppRun.waitFor(() -> MarketInfoHelper.SearchMarketInfo(main, 1L) != null
                && MarketInfoHelper.SearchMarketInfo(main, 9999L) != null, 5000));
        assertTrue(MarketInfoHelper.SearchMarketInfo(main, 9999L).getJsonStr().contains("意法服饰城"));
        assertTrue(PageInfoHelper.SearchPageInfo(main, 1L).getMarketlist().contains("意法服饰城"));

        // Floors of market 2 as a visit 5 s ago left them: shown as they are, no request.
        MarketInfo cached = new MarketInfo(2L, 2L, "[{\"floorName\":\"9F\",\"shopList\":[{\"shopId\":103,\"shopNum\":\"Z999\"}]}]",
                System.currentTimeMillis() - 5000);
        MarketInfoHelper.insertOrReplace(main, cached);
        AppRun.click(textView(HomeBrowseTest.row(markets, 1), "意法服饰城"));
        AppRun.settle(500);
        assertEquals(List.of("9F", "Z999"), texts(floors));

        // Older than 10 s: shown first, then asked for again.
        cached.setLastTime(System.currentTimeMillis() - 11000);
        MarketInfoHelper.insertOrReplace(main, cached);
        // Going to market 1 and back makes the app read row 2 again; now 11 s old, it is shown and
        // then replaced by the server's floors for market 2.
        AppRun.click(textView(HomeBrowseTest.row(markets, 0), "四季青"));
        AppRun.settle(300);
        AppRun.click(textView(HomeBrowseTest.row(markets, 1), "意法服饰城"));
        assertTrue(AppRun.waitFor(() -> texts(floors).equals(List.of("1F", "C012")), 5000));
        // The server's answer is also written back to row 2.
        assertTrue(AppRun.waitFor(() -> MarketInfoHelper.SearchMarketInfo(main, 2L).getJsonStr().contains("C012"), 5000));

        AppRun.click(textView(HomeBrowseTest.row(floors, 1), "C012"));
        Intent shop = AppRun.nextStarted();
        assertEquals(ShopInfoPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(103L, shop.getLongExtra("shopid", 0));

        // Market 1 never cached and its floors not answered: no other market's floors stand in.
        MarketInfoHelper.delete(main, 1L);
        // With row 1 deleted and the server stopped, the request for market 1 fails, and the floor
        // list must be empty rather than keep market 2's floors.
        server.stop();
        AppRun.click(textView(HomeBrowseTest.row(markets, 0), "四季青"));
        AppRun.settle(1000);
        assertEquals(List.of(), texts(floors));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900)); // the remind's own timer
    }

    @Test
    public void shopPageSortsItsGoodsFollowsCallsAndOpensItsCategories() throws Exception {
        RecyclerView floors = openMarkets();
        AppRun.click(textView(HomeBrowseTest.row(floors, 1), "A101"));
        Activity shop = AppRun.follow(2000);
        assertTrue(shop instanceof ShopInfoPageActivity);
        RecyclerView goods = shop.findViewById(R.id.rl_shopinfopage_goodslist);
        assertTrue(AppRun.waitFor(() -> GoodsBrowseTest.titles(goods).size() == 3, 5000));
        // the shop and its goods come from their own requests
        assertTrue(AppRun.waitFor(() -> "四季青A101".equals(((TextView) shop.findViewById(R.id.tv_shopinfopage_shopname)).getText().toString()), 5000));
        // The goods count and today's new count come from the shop's own request.
        assertEquals("商品数 3", ((TextView) shop.findViewById(R.id.tv_shopinfopage_goodscount)).getText().toString());
        assertEquals("今日上新 1", ((TextView) shop.findViewById(R.id.tv_shopinfopage_newgoodscount)).getText().toString());
        AppRun.click(shop.findViewById(R.id.tv_shopinfopage_popularity));
        assertTrue(AppRun.waitFor(() -> GoodsBrowseTest.titles(goods).equals(
                List.of("男士短袖T恤 印花", "男士纯棉短袖T恤 圆领", "男士商务长袖衬衫")), 5000));
        // The price tab toggles: the first tap sorts one way, and the second tap reverses that
        // order.
        AppRun.click(shop.findViewById(R.id.rl_shopinfopage_price));
        assertTrue(AppRun.waitFor(() -> GoodsBrowseTest.titles(goods).equals(
                List.of("男士纯棉短袖T恤 圆领", "男士短袖T恤 印花", "男士商务长袖衬衫")), 5000));
        AppRun.click(shop.findViewById(R.id.rl_shopinfopage_price));
        assertTrue(AppRun.waitFor(() -> GoodsBrowseTest.titles(goods).equals(
                List.of("男士商务长袖衬衫", "男士短袖T恤 印花", "男士纯棉短袖T恤 圆领")), 5000));

        // Following needs a login: without one the tap opens LoginActivity.
        AppRun.click(shop.findViewById(R.id.rl_shopinfopage_collect));
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        UserInfo u = new UserInfo();
        u.setId(1L);
        u.setUToken(server.store().login(server.store().userByPhone("13800000001")));
        // The login is written to USER_INFO row 1, as LoginActivity would leave it.
        UserInfoHelper.insertOrReplace(shop, u);
        View icon = shop.findViewById(R.id.im_shopinfopage_collecticon);
        AppRun.click(shop.findViewById(R.id.rl_shopinfopage_collect));
        // The icon's background resource shows the state, shop_17 once followed and shop_13 after
        // the second tap, and the server's collects confirm each change.
        assertTrue(AppRun.waitFor(() -> shadowOf(icon.getBackground()).getCreatedFromResId() == R.mipmap.shop_17, 5000));
        assertTrue(followed(101L));
        AppRun.click(shop.findViewById(R.id.rl_shopinfopage_collect));
        assertTrue(AppRun.waitFor(() -> shadowOf(icon.getBackground()).getCreatedFromResId() == R.mipmap.shop_13, 5000));
        assertFalse(followed(101L));

        // The call dialog shows the shop's number, and its confirm starts ACTION_DIAL with a tel:
        // URI, which opens the dialer without placing a call.
        AppRun.click(shop.findViewById(R.id.rl_shopinfopage_phone));
        DialogFragment call = AppRun.shownDialog((android.support.v4.app.FragmentActivity) shop);
        assertTrue(AppRun.texts(call.getView()).contains("13900000101"));
        AppRun.click(call.getView().findViewById(R.id.tv_popupwindowphonecall_confirm));
        Intent dial = AppRun.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getDataString());

        // with 11 goods: scrolling hides the header, the search box turns into the title, and the list pages on
        for (int i = 1; i <= 8; i++) {
            Store.Goods g = new Store.Goods();
            // Ids 1101 to 1108, all priced at 50.00, added to shop 101 next to its three goods.
            g.id = 1100 + i;
            g.shopId = 101;
            g.title = "男士休闲裤 " + i;
            g.goodsNo = "K10" + i;
            g.price = "50.00";
            g.pics.add("g1001a");
            server.store().addGoods(g);
        }
        // Tapping the comprehensive sort reloads the list, which picks up the added goods.
        AppRun.click(shop.findViewById(R.id.tv_shopinfopage_comprehensive));
        assertTrue(AppRun.waitFor(() -> goods.getAdapter().getItemCount() == 11, 5000));
        TextView top = shop.findViewById(R.id.tv_top);
        // Dragging 3000 px scrolls far past the header: the title's left drawable fades to alpha
        // 0, the title shows the shop name, and the paging the scroll sets off brings the item
        // count to 12.
        dragUp(shop, goods, 3000);
        assertEquals(0, top.getCompoundDrawables()[0].getAlpha());
        assertEquals("四季青A101", top.getText().toString());
        assertTrue(AppRun.waitFor(() -> goods.getAdapter().getItemCount() == 12, 5000));

        AppRun.click(shop.findViewById(R.id.rb_shopinfopage_classcify));
        Activity cats = AppRun.follow(2000);
        assertTrue(cats instanceof BabyClasscificationActivity);
        RecyclerView catList = cats.findViewById(R.id.rl_goodsclassfication_styleinfo);
        assertTrue(AppRun.waitFor(() -> catList.getAdapter().getItemCount() == 2, 5000));
        // Two categories, and a count of 11 for all of the shop's goods.
        assertEquals("11", ((TextView) cats.findViewById(R.id.tv_goodsclassfication_countnum)).getText().toString());
        assertTrue(AppRun.texts(HomeBrowseTest.row(catList, 0)).contains("短袖"));
        // Row 1's category opens SearchCateActivity titled with that category, which lists its 2
        // items with the business shirt first.
        AppRun.click(HomeBrowseTest.row(catList, 1));
        Activity cate = AppRun.follow(2000);
        assertTrue(cate instanceof SearchCateActivity);
        RecyclerView found = cate.findViewById(R.id.rl_searchcate_list);
        assertTrue(AppRun.waitFor(() -> found.getAdapter().getItemCount() == 2, 5000));
        assertEquals("男士商务长袖衬衫", AppRun.texts(HomeBrowseTest.row(found, 0)).get(0));
        assertEquals("衬衫", ((TextView) cate.findViewById(R.id.tv_searchcate_title)).getText().toString());
    }

    /** A finger drags the visible part of the view up by dy pixels and lifts without a fling. */
    private static void dragUp(Activity a, View v, int dy) {
        Rect r = new Rect();
        assertTrue(v.getGlobalVisibleRect(r));
        long t = SystemClock.uptimeMillis();
        // The press starts one pixel above the visible bottom, so it lands inside the view.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.bottom - 1, 0));
        for (int i = 1; i <= 20; i++) {
            // 20 moves of 20 ms each go up by dy/20, 150 px for a dy of 3000.
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, r.centerX(), r.bottom - 1 - dy * i / 20f, 0));
        }
        // The lift comes 2000 ms after the press at the last position, so the tracked speed is
        // near zero and no fling follows.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, r.centerX(), r.bottom - 1 - dy, 0));
        // Idling runs what the scroll posted, such as the header fade and the next page request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean followed(long shopId) {
        // The store is locked while its collects are read, so code that locks the store while
        // handling a request cannot change the list in mid-loop.
        synchronized (server.store()) {
            for (Store.Collect c : server.store().shopCollects) {
                // Only user 1, the seeded account logged in above, counts.
                if (c.targetId == shopId && c.userId == 1) {
                    return true;
                }
            }
            return false;
        }
    }
}
