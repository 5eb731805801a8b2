/*
 * Exercises MainActivity's Home tab against a local BackendServer and the app's PAGE_INFO,
 * MARKET_INFO and USER_INFO tables. The static helpers freshProcess, startOnHome and row serve
 * GoodsBrowseTest and MarketShopTest as well. Every test opens Home with openHome, which waits for
 * the hot list's goods and the banner's adapter, then taps through the banner, the hot list, the
 * shop grid, the city picker, the location dialog and the sex switch, checking the Intents
 * started, PAGE_INFO row 1 and the behaviours the server records. Started intents are drained
 * between steps, so nextStarted returns only what the next tap causes.
 */
package com.dalroro.sjxz.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.activity.SwitchCityActivity;
import com.dalroro.sjxz.activity.TodayNewGoodsActivity;
import com.dalroro.sjxz.activity.TradeMarkRegisterActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.fragment.dialogfragment.CommonWindowDialogFragment;
import com.dalroro.sjxz.fragment.main.GoodsPageFragment;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.fragment.main.MarketPageNewFragment;
import com.dalroro.sjxz.fragment.todaynewgoods.TodayNewGoodsFragment;
import com.dalroro.sjxz.localsavesql.MarketInfo;
import com.dalroro.sjxz.localsavesql.MarketInfoHelper;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Home, switching city, city from location and the men/women switch, from MainActivity's Home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowseTest {

    /**
     * A new server from each setUp; logIn takes the seeded user and a token from its store.
     */
    private BackendServer server;
    /**
     * Assigned by openHome; home() and the list helpers read its current fragment, so they can
     * only run after openHome.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        freshProcess();
    }

    @After
    public void tearDown() throws Exception {
        // Cleared because the location test sets it; left set, the next test would start with a
        // location fix.
        System.clearProperty("sjxz.location");
        server.stop();
        freshProcess();
    }

    /**
     * A later start of the app in a new process: the privacy consent was given on the first start,
     * and what a process keeps in statics is new: the tab fragments that MainActivity keeps
     * in static weak references (HomeFragment, MarketPageNewFragment) and the default EventBus,
     * which the pages of an earlier test would otherwise still be registered with.
     */
    static void freshProcess() throws Exception {
        SPUtils.putKeyToSp(RuntimeEnvironment.getApplication(), "HIS_SEARCH", "firstAgree", "false");
        AppRun.forgetPageSingletons();
    }

    /** MainActivity started as a later start opens it, on its home page; what it started on the way is left aside. */
    static MainActivity startOnHome() {
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        // The wait is not asserted here; settle lets the work posted while opening run and start
        // its activities, which the loop below then drops, so a test's first nextStarted sees only
        // its own tap.
        AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment, 5000);
        AppRun.settle(300);
        while (AppRun.nextStarted() != null) {
            // started while opening: not this test's concern
        }
        return main;
    }

    private View home() {
        // Null until the current fragment has created its view.
        return main.mCurrentFragment.getView();
    }

    private RecyclerView hotList() {
        return home().findViewById(R.id.rl_goodslist);
    }

    private ViewPager banner() {
        // The banner's first child is taken as its ViewPager.
        return (ViewPager) ((ViewGroup) home().findViewById(R.id.banner_maintitle)).getChildAt(0);
    }

    /** Opens Main on Home and waits for the banner and the hot list of the current site and sex. */
    private void openHome(int hotGoods) {
        main = AppRun.launch(MainActivity.class, new Intent());
        // hotGoods + 2 because the list puts a header row at position 0, so goods start at
        // position 1, and one more row closes it: openHome(2) waits for 4 items.
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment
                && hotList().getAdapter().getItemCount() == hotGoods + 2 && banner().getAdapter() != null, 5000));
    }

    private static PageInfo pageRow() {
        // Row 1 of PAGE_INFO holds the site, city, sex and hasSex values these tests check.
        return PageInfoHelper.SearchPageInfo(((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession(), 1L);
    }

    /** The seeded account logged in, as LoginActivity leaves it: USER_INFO row 1 with a token. */
    private void logIn() {
        UserInfo u = new UserInfo();
        u.setId(1L);
        // The token comes from logging the seeded account into the server's store, so later
        // requests carry a token that server knows.
        u.setUToken(server.store().login(server.store().userByPhone("13800000001")));
        UserInfoHelper.insertOrReplace(main, u);
    }

    /** Row at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        // A bound holder is used only when no layout is pending, since a pending layout can still
        // move or rebind it.
        if (shown != null && !list.isLayoutRequested()) {
            return shown.itemView;
        }
        // Otherwise the list is scrolled and laid out at a fixed 1080 by 1920, so the position
        // gets a holder; if it still has none, the last lookup fails with a NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View bannerPage(int position) {
        ViewPager pager = banner();
        // The item is set without smooth scrolling; the page on screen is the child whose left
        // edge equals the pager's scroll, because child order need not follow item order, so
        // getChildAt(position) is only a fallback.
        pager.setCurrentItem(position, false);
        AppRun.settle(50);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return pager.getChildAt(position);
    }

    private static void drainStarted() {
        // Empties the queue of started intents, so the next nextStarted returns only what the
        // following tap starts.
        while (AppRun.nextStarted() != null) {
            // earlier starts: not this step's concern
        }
    }

    @Test
    public void homeShowsSpreadsOfTheSiteAndSexAndTapsOpenShopGoodsAndCountBehaviour() throws Exception {
        openHome(2);
        // the banner and the hot goods come from their own requests
        assertTrue(AppRun.waitFor(() -> banner().getAdapter().getCount() == 2, 5000));
        TextView firstHot = row(hotList(), 1).findViewById(R.id.tv_homehead_goodsdescribe);
        assertEquals("男士短袖T恤 印花", firstHot.getText().toString());
        // The shop grid's texts come from yet another request, so they are waited for too.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(home()).contains("四季青A101"), 5000));
        drainStarted();

        // Banner page 0 links to a shop and page 1 to a goods item, so the two taps start
        // different activities, with shopid 101 and itemid 1001.
        AppRun.click(bannerPage(0));
        Intent shop = AppRun.nextStarted();
        assertEquals(ShopInfoPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(101L, shop.getLongExtra("shopid", 0));
        AppRun.click(bannerPage(1));
        Intent goods = AppRun.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1001L, goods.getLongExtra("itemid", 0));

        logIn();
        // Once logged in, tapping a hot goods item also posts a behaviour: type 3, the goods id as
        // a string in detail, and the package name as appstoreid.
        AppRun.click(row(hotList(), 1));
        assertEquals(1003L, AppRun.nextStarted().getLongExtra("itemid", 0));
        assertTrue(AppRun.waitFor(() -> server.store().behaviors.size() == 1, 5000));
        Map<String, Object> b = server.store().behaviors.get(0);
        assertEquals(3, b.get("type"));
        assertEquals("1003", b.get("detail"));
        assertEquals(main.getPackageName(), b.get("appstoreid"));

        // The grid is found by position: the fifth child of the home root is a ViewPager whose
        // first child is the GridView, so adding or reordering views in that layout breaks this
        // lookup.
        GridView shops = (GridView) ((ViewPager) ((ViewGroup) home().findViewById(R.id.ll_homefragment_root)).getChildAt(4)).getChildAt(0);
        // Clicking grid item 0 opens shop 101 and records a second behaviour, type 2, with the
        // shop id as detail.
        shops.performItemClick(shops.getChildAt(0), 0, 0);
        assertEquals(101L, AppRun.nextStarted().getLongExtra("shopid", 0));
        assertTrue(AppRun.waitFor(() -> server.store().behaviors.size() == 2, 5000));
        assertEquals(2, server.store().behaviors.get(1).get("type"));
        assertEquals("101", server.store().behaviors.get(1).get("detail"));
    }

    @Test
    public void switchingCityStoresTheSiteAndReloadsHomeForIt() throws Exception {
        openHome(2);
        // A market-list row under id 9999 is written before the switch so that the test can see
        // the city switch delete it.
        MarketInfo cached = new MarketInfo();
        cached.setId(9999L);
        cached.setJsonStr("[]");
        MarketInfoHelper.insertOrReplace(main, cached);
        drainStarted();

        AppRun.click(home().findViewById(R.id.tv_city));
        Activity pick = AppRun.follow(2000);
        assertTrue(pick instanceof SwitchCityActivity);
        RecyclerView cities = pick.findViewById(R.id.rl_switchcity_citylist);
        // The city list loads from a request; row 1 is the second city, and tapping it finishes
        // the picker with a result.
        assertTrue(AppRun.waitFor(() -> cities.getAdapter().getItemCount() >= 2, 5000));
        View gz = row(cities, 1);
        assertTrue(AppRun.texts(gz).contains("广州"));
        AppRun.click(gz);
        assertTrue(pick.isFinishing());
        // Robolectric does not hand the picker's result back to main by itself, so the shadow
        // passes the result code and intent on to main.
        shadowOf(main).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        // After the switch PAGE_INFO holds the new site and city, hasSex is back to 0, and the
        // cached market list is gone.
        assertEquals("gz", pageRow().getWebsite());
        assertEquals("广州", pageRow().getCityname());
        assertEquals(0, pageRow().getHasSex());
        assertNull(MarketInfoHelper.SearchMarketInfo(main, 9999L));
        assertEquals("广州", ((TextView) home().findViewById(R.id.tv_city)).getText().toString());
        // The new site has one hot goods, 3 items with header and closing row, and one banner
        // page; the sex switch is not shown there.
        assertTrue(AppRun.waitFor(() -> hotList().getAdapter().getItemCount() == 3
                && banner().getAdapter().getCount() == 1, 5000));
        assertEquals("儿童纯棉套装", ((TextView) row(hotList(), 1).findViewById(R.id.tv_homehead_goodsdescribe)).getText().toString());
        assertTrue(AppRun.waitFor(() -> AppRun.texts(home()).contains("十三行D318"), 5000));
        assertFalse(home().findViewById(R.id.tv_category).isShown());
    }

    @Test
    public void locationOffersItsCityAndSwitchingLoadsThatSite() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permissions are granted but no sjxz.location is set, so there is no fix and no dialog,
        // and the site stays hz.
        openHome(2); // no fix: home stays on its site
        AppRun.settle(500);
        assertNull(AppRun.shownDialog(main));
        assertEquals("hz", pageRow().getWebsite());

        freshProcess(); // a later start with a fix
        // The property is set after freshProcess and before the second MainActivity, which is when
        // the location is read.
        System.setProperty("sjxz.location", "广东省,广州市");
        openHome(2);
        // A one-element array lets the lambda hand the dialog it found out to the test.
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(AppRun.waitFor(() -> (dialog[0] = AppRun.shownDialog(main)) != null, 5000));
        assertTrue(dialog[0] instanceof CommonWindowDialogFragment);
        assertTrue(AppRun.texts(dialog[0].getView()).contains("广州"));

        AppRun.click(dialog[0].getView().findViewById(R.id.tv_commonwindow_confirm));
        // Confirming writes the located city's site to PAGE_INFO at once, before Home has
        // reloaded.
        assertEquals("gz", pageRow().getWebsite());
        assertTrue(AppRun.waitFor(() -> hotList().getAdapter().getItemCount() == 3, 5000));
        assertEquals("广州", ((TextView) home().findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void menWomenSwitchReloadsHomeGoodsTabAndTodaysNewGoods() throws Exception {
        openHome(2);
        TextView sex = home().findViewById(R.id.tv_category);
        // The switch names the sex it would switch to: tapping the women's label stores
        // searchForWoman and relabels it for men.
        assertEquals("女装", sex.getText().toString());
        AppRun.click(sex);
        assertEquals(PageInfoHelper.searchForWoman, pageRow().getSex());
        assertEquals("男装", sex.getText().toString());
        // The women's hot goods and shops replace the men's only once their requests answer.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(home()).contains("四季青B205") && "女士碎花连衣裙 夏季".equals(
                ((TextView) row(hotList(), 1).findViewById(R.id.tv_homehead_goodsdescribe)).getText().toString()), 5000));
        drainStarted();
        Intent[] web = new Intent[1];
        // the women's banner replaces the men's once its answer is in
        assertTrue(AppRun.waitFor(() -> {
            if (banner().getAdapter().getCount() != 2) {
                return false;
            }
            AppRun.click(bannerPage(1));
            web[0] = AppRun.nextStarted();
            return web[0] != null && TradeMarkRegisterActivity.class.getName().equals(web[0].getComponent().getClassName());
        }, 5000));
        // That intent launches the activity, so the test can read which page its WebView loaded.
        WebView page = AppRun.launch(TradeMarkRegisterActivity.class, web[0]).findViewById(R.id.wb_trademarkregister_loadpage);
        assertEquals("https://m.shop.example/datas/newseason.htm", shadowOf(page).getLastLoadedUrl());

        AppRun.click(main.findViewById(R.id.rb_goods));
        assertTrue(main.mCurrentFragment instanceof GoodsPageFragment);
        // The goods tab lists the categories of the current sex, so the women's list has dresses
        // but no shirts until its own switch sets men again.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(main.mCurrentFragment.getView()).contains("连衣裙"), 5000));
        assertFalse(AppRun.texts(main.mCurrentFragment.getView()).contains("衬衫"));
        AppRun.click(main.mCurrentFragment.getView().findViewById(R.id.ll_goodspage_switchsex));
        assertEquals(PageInfoHelper.searchForMan, pageRow().getSex());
        assertTrue(AppRun.waitFor(() -> AppRun.texts(main.mCurrentFragment.getView()).contains("衬衫"), 5000));

        Activity today = AppRun.launch(TodayNewGoodsActivity.class, new Intent(main, TodayNewGoodsActivity.class));
        TabLayout tabs = today.findViewById(R.id.tab_todaynewgoods_categroyname);
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == 2, 5000));
        assertEquals("男装", tabs.getTabAt(1).getText().toString());
        // TodayNewGoodsActivity's title bar switch changes the stored sex too, and the second tab
        // is relabelled once the new tabs load.
        AppRun.click(today.findViewById(R.id.titlebar_right2_textview));
        assertEquals(PageInfoHelper.searchForWoman, pageRow().getSex());
        assertTrue(AppRun.waitFor(() -> "女装".equals(String.valueOf(tabs.getTabAt(1).getText())), 5000));
        tabs.getTabAt(1).select();
        RecyclerView[] women = new RecyclerView[1];
        // The page is found by its nav id argument, 3 for the women's tab here, because fragment
        // order need not follow tab order; 5 items are expected before reading row 0.
        assertTrue(AppRun.waitFor(() -> (women[0] = newGoodsOfNav((FragmentActivity) today, 3)) != null
                && women[0].getAdapter().getItemCount() == 5, 5000));
        assertEquals("女士碎花连衣裙 夏季", ((TextView) row(women[0], 0).findViewById(R.id.tv_homehead_goodsdescribe)).getText().toString());
    }

    /** The list of today's new goods of one nav, once its page is shown. */
    private static RecyclerView newGoodsOfNav(FragmentActivity today, long navId) {
        for (Fragment f : today.getSupportFragmentManager().getFragments()) {
            // Pages whose view is not created yet are skipped, so callers retry until the selected
            // tab's page exists.
            if (f instanceof TodayNewGoodsFragment && f.getView() != null && f.getArguments().getLong("fragment_cid") == navId) {
                return f.getView().findViewById(R.id.rl_baseitem_list);
            }
        }
        return null;
    }
}
