/*
 * Robolectric tests drive the goods detail page against a local backend that is started before
 * each test and stopped after it, then compare what the pages show or start with the backend's
 * store. Pages are reached either from Home's hot list (`openFromHome`, `openGoods`) or by
 * launching `GoodsDetailActivity` with an item id (`open`). Each path waits in `loaded` until the
 * title text arrives. Actions that need an account first call `logIn`, which writes a login row
 * that later pages in the same test read. Remind dialogs, the attribute chooser and popup windows
 * are located by fragment tag or through the shadow application.
 */
package com.dalroro.sjxz.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.CollectFavoriteActivity;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.ImageDetailActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.SearchForBitmapActivity;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.customview.SelectionAttrPopupWindow;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.fragment.main.ShoppingCartFragment;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.retrofit_netbean.responsebean.LoginResponse;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Goods detail, favourite, colour/size/quantity to the cart, share link, contact and menu. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for every test, so favourites and cart lines written by one test never
        // reach another.
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        // the host ends the activities (their EventBus subscriptions go with them)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only controllers built by `launch` are in this list, and they are destroyed newest first
        // so that a page opened over another goes before it; pages from `AppRun.launch` or
        // `AppRun.follow` are not touched here.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        // The server is stopped last, after the pages that might still call it.
        server.stop();
    }

    /**
     * JUnit 4 builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // `setup()` takes the activity through create, start and resume and makes it visible, so
        // its views exist when `c.get()` is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Home, as the app starts it, then the first goods of its hot list. */
    private GoodsDetailActivity openFromHome(MainActivity[] mainOut) throws Exception {
        // `mainOut` is an optional one-slot out-parameter: callers that need the main page later
        // pass an array, others pass null.
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment, 3000));
        if (mainOut != null) {
            mainOut[0] = main;
        }
        return openGoods(main);
    }

    /** The first goods of Home's hot list. */
    private static GoodsDetailActivity openGoods(MainActivity main) throws Exception {
        RecyclerView[] l = new RecyclerView[1];
        // Lambdas can only capture effectively final locals, so the found view is written into a
        // one-slot array inside the wait condition.
        assertTrue(AppRun.waitFor(() -> (l[0] = main.findViewById(R.id.rl_goodslist)) != null, 3000));
        RecyclerView list = l[0];
        // More than two items means at least three, so adapter position 1 exists and is not the
        // last row.
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2, 5000));
        // Draining the queued starts makes the next started intent the one caused by the row
        // click, which `AppRun.follow` then picks up.
        while (AppRun.nextStarted() != null) {
            // started by the home page: not these tests' concern
        }
        // `findViewHolderForAdapterPosition` returns null for rows that are not laid out, hence
        // the scroll before the wait.
        list.scrollToPosition(1);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        assertTrue(AppRun.waitFor(() -> (row[0] = list.findViewHolderForAdapterPosition(1)) != null, 2000));
        AppRun.click(row[0].itemView);
        return loaded((GoodsDetailActivity) AppRun.follow(2000));
    }

    /** The tab page the main page's area shows, or null. */
    private static Fragment shownPage(Activity main) {
        // Returns the current fragment only when its view is shown and sits directly in
        // `fl_MainContain`; otherwise it returns null, so a caller's `instanceof` check fails.
        Fragment f = ((MainActivity) main).mCurrentFragment;
        return f != null && f.getView() != null && f.getView().isShown()
                && f.getView().getParent() == main.findViewById(R.id.fl_MainContain) ? f : null;
    }

    /** GoodsDetailActivity with the extras the app's lists give it. */
    private GoodsDetailActivity open(long goodsId) {
        Bundle b = new Bundle();
        // The item id goes in as a long under `itemid`; for an unknown id such as 999999 the page
        // finishes instead of loading.
        b.putLong("itemid", goodsId);
        return loaded(launch(GoodsDetailActivity.class, new Intent().putExtras(b)));
    }

    private static GoodsDetailActivity loaded(GoodsDetailActivity detail) {
        TextView title = detail.findViewById(R.id.tv_goodsdetailtop_describe);
        // A non-empty title is taken as the sign that the goods data has arrived; the wait fails
        // after five seconds.
        assertTrue(AppRun.waitFor(() -> title.getText().length() > 0, 5000));
        return detail;
    }

    /** Logs the seeded account in through the login endpoint and keeps it as LoginFragment does. */
    private static void logIn(GoodsDetailActivity host) {
        // The response is captured through a one-slot array; `onNetError` is empty, so a failed
        // login shows up only as the five-second wait below failing.
        LoginResponse[] out = new LoginResponse[1];
        RxjavaNetHelper helper = new RxjavaNetHelper(host);
        helper.setOnNetResult(new RxjavaNetHelper.OnNetResult() {
            @Override
            public void onResult(int tag, Object o) {
                out[0] = (LoginResponse) o;
            }

            @Override
            public void onNetError(int tag, Throwable t) {
            }
        });
        // Logs in with the account's phone and password; the tag 1 comes back in `onResult` and is
        // ignored.
        helper.loginForAccount("13800000001", "123456", 1);
        assertTrue(AppRun.waitFor(() -> out[0] != null, 5000));
        // The row is stored under id 1 with `imSeller` 0 and the token from the response, so the
        // pages read it as a logged-in buyer.
        UserInfo info = new UserInfo();
        info.setId(1L);
        info.setImSeller(0);
        info.setUNick(out[0].getUsers().getUserNick());
        info.setUToken(out[0].getUsers().getToken());
        UserInfoHelper.insertOrReplace(host, info);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Store.User seeded(Store s) {
        // The store's first user; the cart and seller checks compare against it.
        return s.users.get(0);
    }

    /** The app's remind dialog shows the text, then closes itself after its delay. */
    private static void assertRemind(GoodsDetailActivity detail, String text) {
        Fragment[] f = new Fragment[1];
        // Waits for the `RemindDialog` fragment to have a view, then requires its texts to be
        // exactly the one expected string.
        assertTrue(AppRun.waitFor(() -> (f[0] = detail.getSupportFragmentManager().findFragmentByTag("RemindDialog")) != null
                && f[0].getView() != null, 5000));
        assertEquals(Arrays.asList(text), AppRun.texts(f[0].getView()));
        // Advancing the looper 1300 ms and then requiring the fragment to be gone means the dialog
        // must close itself within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertFalse(f[0].isAdded());
    }

    private static SelectionAttrPopupWindow choosePopup(GoodsDetailActivity detail) {
        // Opens the attribute chooser, which is a fragment tagged `PopupWindowView` rather than a
        // `PopupWindow`.
        AppRun.click(detail.findViewById(R.id.rl_goodsdetailtop_choice));
        SelectionAttrPopupWindow[] p = new SelectionAttrPopupWindow[1];
        assertTrue(AppRun.waitFor(() -> (p[0] = (SelectionAttrPopupWindow) detail.getSupportFragmentManager()
                .findFragmentByTag("PopupWindowView")) != null && p[0].getView() != null, 5000));
        AppRun.settle(1000); // OnMultiClickListener ignores a guarded tap within a second of the last
        return p[0];
    }

    private static View row(SelectionAttrPopupWindow popup, int position) {
        // Rows of the chooser's attribute list; position 0 was the M row and position 1 the L row
        // in the cart test.
        RecyclerView rows = popup.getView().findViewById(R.id.rl_selectionattr_goodsattr);
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        assertTrue(AppRun.waitFor(() -> (h[0] = rows.findViewHolderForAdapterPosition(position)) != null, 2000));
        return h[0].itemView;
    }

    @Test
    public void detailShowsTheGoodsItsPicturesShopAndSecondPage() throws Exception {
        // Opened from Home so the page gets the extras that the app's own list gives it; its item
        // id then selects the goods and shop in the store.
        GoodsDetailActivity detail = openFromHome(null);
        Store.Goods g = server.store().goods(detail.getItemId());
        Store.Shop shop = server.store().shop(g.shopId);
        List<String> seen = AppRun.texts(detail.findViewById(R.id.ll_goodsdetailtop_root));
        assertTrue(seen.contains(g.title));
        assertTrue(seen.contains("¥" + g.price));
        assertTrue(seen.contains("商品货号:" + g.goodsNo));
        // The shop number is checked against the joined list, so it may be part of a longer label.
        assertTrue(seen.toString().contains(shop.shopNum));
        WebView page2 = detail.findViewById(R.id.wb_goodscate);
        // The second page is a web view whose last loaded URL must end with the goods id, for
        // example `goodsId=1001`.
        assertTrue(shadowOf(page2).getLastLoadedUrl().endsWith("goodsId=" + g.id));

        // the banner's picture opens ImageDetailActivity with every picture
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner_goodsdetailtop)).getChildAt(0);
        // The banner's first child holds its pages; clicking the first page must start
        // `ImageDetailActivity` with one entry per stored picture.
        AppRun.click(pages.getChildAt(0));
        Intent images = AppRun.nextStarted();
        assertEquals(ImageDetailActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(g.pics.size(), images.getStringArrayListExtra("fragment_imagedetail").size());
        // Launching the image page from that intent checks that it can start with those extras.
        launch(ImageDetailActivity.class, images);

        AppRun.click(detail.findViewById(R.id.tv_goodsdetailtop_jumptoshop));
        Intent shopPage = AppRun.nextStarted();
        assertEquals(ShopInfoPageActivity.class.getName(), shopPage.getComponent().getClassName());
        // A missing `shopid` extra would read as 0 and fail the comparison.
        assertEquals(shop.id, shopPage.getLongExtra("shopid", 0));
    }

    @Test
    public void favouriteTogglesOnTheServerAndShowsInTheFavourites() throws Exception {
        // Item 1001 is opened directly and the account logged in before the first tap, so the tap
        // goes to the server rather than to the login page.
        GoodsDetailActivity detail = open(1001);
        logIn(detail);
        TextView label = detail.findViewById(R.id.tv_goodsdetail_iscollect);
        AppRun.click(detail.findViewById(R.id.ll_goodsdetail_favorites));
        assertRemind(detail, "收藏成功");
        assertEquals(detail.getString(R.string.goodsdetail_alreadycollect), label.getText().toString());
        // Exactly one collect record, pointing at goods 1001, must exist after the first tap.
        assertEquals(1, server.store().goodsCollects.size());
        assertEquals(1001, server.store().goodsCollects.get(0).targetId);

        CollectFavoriteActivity favourites = launch(CollectFavoriteActivity.class, new Intent());
        String title = server.store().goods(1001).title;
        // The favourites page loads from the server, so its text is polled until the goods title
        // appears.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(favourites.getWindow().getDecorView()).contains(title), 5000));

        // A second tap on the same control removes the record and restores the label's default
        // text.
        AppRun.click(detail.findViewById(R.id.ll_goodsdetail_favorites));
        assertRemind(detail, "取消成功");
        assertEquals(detail.getString(R.string.goodsdetail_favorites), label.getText().toString());
        assertTrue(server.store().goodsCollects.isEmpty());
    }

    @Test
    public void chosenColoursSizesAndQuantitiesGoIntoTheCart() throws Exception {
        GoodsDetailActivity detail = open(1001);
        logIn(detail);
        SelectionAttrPopupWindow popup = choosePopup(detail);
        List<String> shown = AppRun.texts(popup.getView());
        // Colours, sizes and the goods number must all be listed once the chooser opens.
        assertTrue(shown.containsAll(Arrays.asList("白色", "黑色", "M", "L", "XL", "商品货号：T001")));
        View m = row(popup, 0);
        // Two taps on the M row's plus give 2 of M in the first colour, 白色.
        AppRun.click(m.findViewById(R.id.im_goodsattrselect_add));
        AppRun.click(m.findViewById(R.id.im_goodsattrselect_add));
        // This plus moves the chooser to the next colour, 黑色; one tap on the L row then gives 1 of
        // L, so the total shown is 2 + 1 = 3.
        AppRun.click(popup.getView().findViewById(R.id.im_selectattr_add)); // next colour
        AppRun.click(row(popup, 1).findViewById(R.id.im_goodsattrselect_add));
        assertEquals("3", ((TextView) popup.getView().findViewById(R.id.tv_middle)).getText().toString());
        // Adds every chosen quantity to the cart at once.
        AppRun.click(popup.getView().findViewById(R.id.tv_goodsattrselect_add));

        assertRemind(detail, "成功加入");
        List<Store.CartLine> cart = server.store().cart;
        // One cart line per colour and size pair, kept in the order chosen and owned by the
        // store's first user.
        assertEquals(2, cart.size());
        assertEquals("白色:M:2", cart.get(0).color + ":" + cart.get(0).size + ":" + cart.get(0).num);
        assertEquals("黑色:L:1", cart.get(1).color + ":" + cart.get(1).size + ":" + cart.get(1).num);
        assertEquals(seeded(server.store()).id, cart.get(0).userId);
    }

    @Test
    public void sharingTheLinkReportsSuccessOrNoQq() {
        GoodsDetailActivity detail = open(1001);
        AppRun.click(detail.findViewById(R.id.good_detail_share_tv));
        PopupWindow share = latestPopup();
        // Tapping share shows a `PopupWindow`, found as the latest one the application created.
        assertTrue(share.isShowing());
        AppRun.click(share.getContentView().findViewById(R.id.share_wx_tv));
        // Choosing WeChat closes the window and then a success toast appears.
        assertFalse(share.isShowing());
        assertTrue(AppRun.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 3000));

        // QQ without its client: the window closes with the code's toast
        AppRun.click(detail.findViewById(R.id.good_detail_share_tv));
        AppRun.click(latestPopup().getContentView().findViewById(R.id.share_qq_tv));
        assertFalse(latestPopup().isShowing());
        assertEquals("本机暂未安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callTheShopOrHotlineQqAndTheMenusJumps() throws Exception {
        MainActivity[] main = new MainActivity[1];
        GoodsDetailActivity detail = openFromHome(main);
        Store.Shop shop = server.store().shop(server.store().goods(detail.getItemId()).shopId);

        // The phone popup's first button dials the shop's own number.
        AppRun.click(detail.findViewById(R.id.ll_goodsdetail_telephone));
        PopupWindow phone = latestPopup();
        AppRun.click(phone.getContentView().findViewById(R.id.tv_customwindow_downbtn));
        Intent dial = AppRun.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + shop.telephone, dial.getDataString());
        AppRun.click(detail.findViewById(R.id.ll_goodsdetail_telephone));
        phone = latestPopup();
        // The second button dials the fixed hotline.
        AppRun.click(phone.getContentView().findViewById(R.id.tv_customwindow_downbtn1));
        assertEquals("tel:400-000-0000", AppRun.nextStarted().getDataString());

        // the menu: QQ service (without QQ a toast, with QQ its chat), picture search, home
        AppRun.click(detail.findViewById(R.id.iv_setting));
        PopupWindow menu = latestPopup();
        AppRun.click(menu.getContentView().findViewById(R.id.rl_switchsearchkey_goods));
        // With no QQ package installed, the QQ service item only shows a toast.
        assertEquals(detail.getString(R.string.please_install_QQ), ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers a package under QQ's name with the shadow package manager, so the next tap
        // starts a QQ chat intent instead.
        shadowOf(detail.getPackageManager()).installPackage(qq);
        AppRun.click(detail.findViewById(R.id.iv_setting));
        // The test keeps using the first `menu` reference, relying on the page showing that same
        // window each time.
        AppRun.click(menu.getContentView().findViewById(R.id.rl_switchsearchkey_goods));
        assertTrue(AppRun.nextStarted().getDataString().startsWith("mqqwpa://im/chat"));

        AppRun.click(detail.findViewById(R.id.iv_setting));
        AppRun.click(menu.getContentView().findViewById(R.id.rl_switchsearchkey_search));
        Intent search = AppRun.nextStarted();
        assertEquals(SearchForBitmapActivity.class.getName(), search.getComponent().getClassName());
        // The picture search intent must carry an `imageuri` extra.
        assertNotNull(search.getStringExtra("imageuri"));

        AppRun.click(detail.findViewById(R.id.iv_setting));
        AppRun.click(menu.getContentView().findViewById(R.id.rl_switchsearchkey_shop));
        // The shop item of the menu brings the main page forward showing Home.
        assertTrue(shownPage(AppRun.follow(2000)) instanceof HomeFragment);

        // the cart icon of another goods, logged in: the main page comes back on its cart page
        detail = openGoods(main[0]);
        logIn(detail);
        AppRun.click(detail.findViewById(R.id.ll_goodsdetail_shopcart));
        Activity cart = AppRun.follow(2000);
        // The cart icon, when logged in, brings the main page back with its cart page shown.
        assertTrue(AppRun.waitFor(() -> shownPage(cart) instanceof ShoppingCartFragment, 3000));
    }

    @Test
    public void refusedWithoutLoginWithoutAChoiceToASellerAndForAnUnknownGoods() throws Exception {
        GoodsDetailActivity detail = open(1001);
        AppRun.click(detail.findViewById(R.id.ll_goodsdetail_favorites));
        // Without a stored login, both the favourite and the chooser taps start `LoginActivity`,
        // and no collect record is written.
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AppRun.click(detail.findViewById(R.id.rl_goodsdetailtop_choice));
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(server.store().goodsCollects.isEmpty());

        logIn(detail);
        SelectionAttrPopupWindow popup = choosePopup(detail);
        AppRun.click(popup.getView().findViewById(R.id.tv_goodsattrselect_add));
        // Adding with nothing chosen shows the `pleasecheckattr` remind and leaves the chooser
        // open.
        assertRemind(detail, detail.getString(R.string.pleasecheckattr));
        assertTrue(popup.isAdded());
        // A short settle gives any request time to reach the server before the cart is checked as
        // empty.
        AppRun.settle(300);
        assertTrue(server.store().cart.isEmpty());

        AppRun.click(popup.getView().findViewById(R.id.im_selectattr_close));
        // Marking the store's first user as a seller on the server alone is enough: the stored
        // login still applies on the new page, which refuses the chooser with a remind.
        seeded(server.store()).imSeller = true;
        GoodsDetailActivity again = open(1002);
        AppRun.click(again.findViewById(R.id.rl_goodsdetailtop_choice));
        assertRemind(again, "供应商不能进行此操作");
        assertNull(again.getSupportFragmentManager().findFragmentByTag("PopupWindowView"));

        Bundle b = new Bundle();
        b.putLong("itemid", 999999);
        GoodsDetailActivity none = launch(GoodsDetailActivity.class, new Intent().putExtras(b));
        // For an unknown item id the page finishes by itself and its last toast reports the
        // missing goods.
        assertTrue(AppRun.waitFor(none::isFinishing, 5000));
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
    }
}
