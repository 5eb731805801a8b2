/*
 * Drives the goods browsing screens against a local BackendServer: setUp starts the server, resets
 * process statics and opens MainActivity on Home through HomeBrowseTest's helpers, then each test
 * taps into today's new goods or a category's screening page. The helpers find a row by its text,
 * collect goods titles, pick the fragments of one type from an activity, open the filter drawer
 * and choose a sort tab. Lists fill from their own requests, so every check on them waits up to 5
 * seconds. tearDown stops the server and resets statics again, so the pages of one test are not
 * left registered for the next.
 */
package com.dalroro.sjxz.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.ScreeningListPageActivity;
import com.dalroro.sjxz.activity.TodayNewGoodsActivity;
import com.dalroro.sjxz.fragment.ScreenListPage.ScreenListPageFragment;
import com.dalroro.sjxz.fragment.main.GoodsPageFragment;
import com.dalroro.sjxz.fragment.todaynewgoods.TodayNewGoodsFragment;
import com.dalroro.sjxz.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Today's new goods, categories, filter and sort, from MainActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBrowseTest {

    /**
     * A new server from each setUp, stopped in tearDown.
     */
    private BackendServer server;
    /**
     * MainActivity as startOnHome leaves it on its home page; the tests read its current tab
     * fragment.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server starts before MainActivity, so the requests Home sends while opening have a
        // server to answer them.
        server = AppRun.startServer();
        HomeBrowseTest.freshProcess();
        main = HomeBrowseTest.startOnHome();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        HomeBrowseTest.freshProcess();
    }

    /** The first row under the list whose texts hold the text, scrolled into view; null if none. */
    static View rowWith(RecyclerView list, String text) {
        // Rows are visited by adapter position through HomeBrowseTest.row, which scrolls and lays
        // out the list so that rows off screen get a view; the first match ends the loop, so a
        // later row with the same text is never returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = HomeBrowseTest.row(list, i);
            if (AppRun.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The goods titles a list shows, in order. */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = HomeBrowseTest.row(list, i).findViewById(R.id.tv_homehead_goodsdescribe);
            // Rows without a title view, such as the closing all-data-loaded row, are skipped, so
            // the result can be shorter than the item count: 8 items on today's first page give 7
            // titles.
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * Keeps the order of the fragment manager's list; on TodayNewGoodsActivity that list grows as
     * tab pages are created, so callers fetch it again rather than keeping an old copy.
     */
    private static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                out.add(type.cast(f));
            }
        }
        return out;
    }

    /** Taps the filter button and shows the drawer's slide. */
    private static void openDrawer(Activity screening) {
        AppRun.click(screening.findViewById(R.id.ll_screeningpage_screening));
        slide(screening);
        // Checks that after the frames the drawer on the end edge has really reached the open
        // state.
        assertTrue(((DrawerLayout) screening.findViewById(R.id.dl_sreeningpage)).isDrawerOpen(Gravity.END));
    }

    /**
     * Shows the drawer's slide, in or out: the host draws no frames, and the DrawerLayout moves
     * its drawer while it is drawn, so the window is drawn frame by frame.
     */
    private static void slide(Activity screening) {
        View decor = screening.getWindow().getDecorView();
        // An off-screen bitmap the size of the decor view gives draw a target; 40 frames of 16 ms
        // move the looper on by 640 ms of slide time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** Taps the sort tab the user sees with this label; the page then shown. */
    private static Fragment sortBy(Activity screening, List<ScreenListPageFragment> orders, String label) {
        // The TabLayout's first child is its strip of tab views; a tab is matched by its label,
        // must already have a width from layout before it is tapped, and the pager's current item
        // afterwards picks the page out of orders, which assumes orders lists the pages in pager
        // order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screening.findViewById(R.id.tl_screeninglist_choice)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (AppRun.texts(strip.getChildAt(i)).contains(label)) {
                assertTrue(strip.getChildAt(i).getWidth() > 0);
                AppRun.click(strip.getChildAt(i));
                return orders.get(((ViewPager) screening.findViewById(R.id.vp_screeningpage_orderbypage)).getCurrentItem());
            }
        }
        // Failing here points at the missing tab instead of failing later on a null page.
        throw new AssertionError("no tab " + label);
    }

    private static RecyclerView list(Fragment f) {
        // Every goods page in these screens holds its list under rl_baseitem_list; getView is null
        // until the fragment's view has been created.
        return f.getView().findViewById(R.id.rl_baseitem_list);
    }

    @Test
    public void todaysNewGoodsListsTheSitesGoodsNewestFirstPerTab() throws Exception {
        RecyclerView quick = main.mCurrentFragment.getView().findViewById(R.id.rl_quickenter);
        // The entry is found by its label among Home's quick entries, and follow yields the
        // activity the tap started.
        AppRun.click(rowWith(quick, "今日新品"));
        Activity today = AppRun.follow(2000);
        assertTrue(today instanceof TodayNewGoodsActivity);
        TabLayout tabs = today.findViewById(R.id.tab_todaynewgoods_categroyname);
        // Two tabs load from a request: the all-goods tab and the tab of the current sex.
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == 2, 5000));
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("男装", tabs.getTabAt(1).getText().toString());
        List<TodayNewGoodsFragment> pages = fragments((FragmentActivity) today, TodayNewGoodsFragment.class);
        // 8 items on the first page: seven goods, then the all-data-loaded row checked at position
        // 7.
        assertTrue(AppRun.waitFor(() -> list(pages.get(0)).getAdapter().getItemCount() == 8, 5000));
        List<String> all = titles(list(pages.get(0)));
        assertEquals("男士纯棉短袖T恤 圆领", all.get(0));
        assertEquals("女士碎花连衣裙 夏季", all.get(1));
        assertEquals("女士风衣外套 已下架款", all.get(6));
        assertTrue(AppRun.texts(HomeBrowseTest.row(list(pages.get(0)), 7)).contains(today.getString(R.string.alldatadown)));

        tabs.getTabAt(1).select();
        // The men's page is created only once its tab is selected, so the fragment list is fetched
        // again on each try until a second page exists and its list holds 3 goods plus the closing
        // row, 4 items.
        assertTrue(AppRun.waitFor(() -> fragments((FragmentActivity) today, TodayNewGoodsFragment.class).size() == 2
                && list(fragments((FragmentActivity) today, TodayNewGoodsFragment.class).get(1)).getAdapter().getItemCount() == 4, 5000));
        RecyclerView men = list(fragments((FragmentActivity) today, TodayNewGoodsFragment.class).get(1));
        assertEquals(List.of("男士纯棉短袖T恤 圆领", "男士短袖T恤 印花", "男士商务长袖衬衫"), titles(men));
        // The second men's row opens GoodsDetailActivity with that goods' id, 1003, as itemid.
        AppRun.click(HomeBrowseTest.row(men, 1));
        Intent detail = AppRun.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1003L, detail.getLongExtra("itemid", 0));
    }

    @Test
    public void categoryOpensTheSortedListsAndTheFilterNarrowsThemDownToTheEmptyPage() throws Exception {
        AppRun.click(main.findViewById(R.id.rb_goods));
        RecyclerView cats = main.mCurrentFragment.getView().findViewById(R.id.rl_classificationlist);
        assertTrue(main.mCurrentFragment instanceof GoodsPageFragment);
        // The category list comes from a request, so the row is waited for before it is tapped.
        assertTrue(AppRun.waitFor(() -> rowWith(cats, "T恤") != null, 5000));
        AppRun.click(rowWith(cats, "T恤"));
        Activity screening = AppRun.follow(2000);

        assertTrue(screening instanceof ScreeningListPageActivity);
        List<ScreenListPageFragment> orders = fragments((FragmentActivity) screening, ScreenListPageFragment.class);
        // Four sort pages, one for each tab label, each loading the same two goods in its own
        // order.
        assertEquals(4, orders.size());
        assertTrue(AppRun.waitFor(() -> orders.stream().allMatch(f -> titles(list(f)).size() == 2), 5000));
        // Only the popularity order puts the printed T-shirt first; price, new and comprehensive
        // all put the cotton one first.
        assertEquals(List.of("男士短袖T恤 印花", "男士纯棉短袖T恤 圆领"), titles(list(sortBy(screening, orders, "人气"))));
        assertEquals(List.of("男士纯棉短袖T恤 圆领", "男士短袖T恤 印花"), titles(list(sortBy(screening, orders, "价格"))));
        assertEquals(List.of("男士纯棉短袖T恤 圆领", "男士短袖T恤 印花"), titles(list(sortBy(screening, orders, "新品"))));
        assertEquals(List.of("男士纯棉短袖T恤 圆领", "男士短袖T恤 印花"), titles(list(sortBy(screening, orders, "综合"))));

        openDrawer(screening);
        RecyclerView sub = screening.findViewById(R.id.rl_screeninglist_classication);
        RecyclerView markets = screening.findViewById(R.id.rl_screeninglist_marketclass);
        // The drawer's subcategory and market lists get adapters only once their own requests
        // answer.
        assertTrue(AppRun.waitFor(() -> sub.getAdapter() != null && markets.getAdapter() != null, 5000));
        assertTrue(AppRun.texts(HomeBrowseTest.row(markets, 1)).contains("四季青"));
        // Choosing the one-day release time and confirming narrows all four pages to the one goods
        // released within a day; slide then plays the drawer's closing.
        AppRun.click(rowWith(screening.findViewById(R.id.rl_screeninglist_releasetime), "1日内"));
        AppRun.click(screening.findViewById(R.id.tv_screeninglist_confirm));
        slide(screening);
        assertTrue(AppRun.waitFor(() -> orders.stream().allMatch(f -> titles(list(f)).equals(List.of("男士纯棉短袖T恤 圆领"))), 5000));

        // reopened, the drawer starts from 全部 again: the time choice is gone with the others
        openDrawer(screening);
        // With no time choice left, the shirt subcategory and a minimum price of 60 leave only the
        // business shirt on every page.
        AppRun.click(rowWith(sub, "衬衫"));
        ((EditText) screening.findViewById(R.id.et_screeninglist_minprice)).setText("60");
        AppRun.click(screening.findViewById(R.id.tv_screeninglist_confirm));
        assertTrue(AppRun.waitFor(() -> orders.stream().allMatch(f -> titles(list(f)).equals(List.of("男士商务长袖衬衫"))), 5000));

        openDrawer(screening);
        ((EditText) screening.findViewById(R.id.et_screeninglist_minprice)).setText("1000");
        AppRun.click(screening.findViewById(R.id.tv_screeninglist_confirm));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(HomeBrowseTest.row(list(orders.get(0)), 0)).contains("暂无数据"), 5000));
        assertEquals(1, list(orders.get(0)).getAdapter().getItemCount());
    }
}
