package com.dalroro.sjxz.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ConfirmOrdersActivity;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.fragment.dialogfragment.CommonRemindDialogFragment;
import com.dalroro.sjxz.fragment.main.ShoppingCartFragment;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.IntFunction;

/** The cart tab and settling the selection from MainActivity's cart tab, logged in. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    static final long USER = 1;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        freshProcess();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        freshProcess();
    }

    // ---------------------------------------------------------------- helpers shared by the order tests

    /**
     * Each test stands for a fresh start of the app: the single instances that screens keep in
     * static weak references (cart tab, Mine tab, the reminder) are dropped, as a new process has
     * none; again after the test, so that later test classes do not meet them either.
     */
    static void freshProcess() throws Exception {
        AppRun.forgetPageSingletons();
    }

    /** Logs the seeded account in on the server and keeps its token in USER_INFO row 1, as a login does. */
    static void login(BackendServer server) {
        Store s = server.store();
        String token;
        synchronized (s) {
            token = s.login(s.userById(USER));
        }
        UserInfo ui = new UserInfo();
        ui.setId(1);
        ui.setUToken(token);
        UserInfoHelper.insertOrReplace(((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession(), ui);
    }

    /** Puts a line into the user's cart on the server. */
    static void cartLine(BackendServer server, long id, long goodsId, String color, String size, int num) {
        Store s = server.store();
        synchronized (s) {
            Store.CartLine c = new Store.CartLine();
            c.id = id;
            c.userId = USER;
            c.goodsId = goodsId;
            c.color = color;
            c.size = size;
            c.num = num;
            s.cart.add(c);
        }
    }

    static Store.CartLine line(BackendServer server, long id) {
        synchronized (server.store()) {
            for (Store.CartLine c : server.store().cart) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The text of the reminder (CommonRemindDialogFragment) the activity shows, or null. */
    static String remind(FragmentActivity a) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("RemindDialog");
        return f == null || !f.isAdded() ? null : f.getArguments().getString("DIALOGREMINDMSG");
    }

    /** The view of the given row of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** A user's tap: only on a view the user can see. */
    static void tap(View v) {
        assertTrue((v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId())) + " is not shown", v.isShown());
        AppRun.click(v);
    }

    /** A user's finger down and up on target, a view inside row, as the row dispatches touches. */
    static void touch(View row, View target) {
        assertTrue(target.isShown());
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the cart tab of MainActivity and waits for the server's cart to show. */
    static MainActivity openCart() {
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        AppRun.waitFor(() -> main.mCurrentFragment != null, 3000);
        tap(main.findViewById(R.id.rb_shopcart));
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof ShoppingCartFragment
                && main.findViewById(R.id.rl_shopcart_settlementroot) != null
                && main.findViewById(R.id.rl_shopcart_settlementroot).getVisibility() == View.VISIBLE, 5000));
        AppRun.settle(300); // a second load the tab may have asked for lands before the user taps
        return main;
    }

    // ---------------------------------------------------------------- tests

    @Test
    public void cartShowsLinesByShopEditsDeletesAndMovesToFavourites() {
        login(server);
        cartLine(server, 900001, 1001, "白色", "M", 2);
        cartLine(server, 900002, 1001, "黑色", "L", 1);
        cartLine(server, 900003, 1004, "粉色", "S", 3);
        MainActivity main = openCart();
        RecyclerView list = main.findViewById(R.id.rl_shopcart_goodslist);
        // rows: shop 101, goods 1001, two lines, summary; shop 102, goods 1004, one line, summary
        assertEquals(9, list.getAdapter().getItemCount());
        assertTrue(text(row(list, 0), R.id.tv_shopcart_shopnum).endsWith("A101"));
        assertEquals("共1种3件", text(row(list, 4), R.id.tv_shopcart_all));
        assertEquals("¥87.00", text(row(list, 4), R.id.tv_shopcart_total));
        assertTrue(text(row(list, 5), R.id.tv_shopcart_shopnum).endsWith("B205"));

        // the plus of the first line: 2 → 3 pieces on the server, the shop's summary follows
        tap(row(list, 2).findViewById(R.id.im_shopcart_plus));
        assertTrue(AppRun.waitFor(() -> line(server, 900001).num == 3, 3000));
        assertTrue(AppRun.waitFor(() -> "共1种4件".equals(text(row(list, 4), R.id.tv_shopcart_all)), 3000));
        assertEquals("¥116.00", text(row(list, 4), R.id.tv_shopcart_total));

        // edit mode: tick the second line and delete it
        tap(main.findViewById(R.id.tv_shopcart_edit));
        tap(row(list, 3).findViewById(R.id.ll_shopcart_checkroot));
        tap(main.findViewById(R.id.tv_shopcart_settlement));
        assertTrue(AppRun.waitFor(() -> line(server, 900002) == null && list.getAdapter().getItemCount() == 8, 3000));
        assertNotNull(line(server, 900001));

        // still in edit mode: tick goods 1004 and move it to the favourites
        tap(row(list, 5).findViewById(R.id.ll_shopcart_shoproot));
        tap(main.findViewById(R.id.tv_shopcart_movetocollect));
        assertTrue(AppRun.waitFor(() -> line(server, 900003) == null, 3000));
        synchronized (server.store()) {
            assertTrue(server.store().goodsCollects.stream().anyMatch(c -> c.userId == USER && c.targetId == 1004));
        }
        assertTrue(AppRun.waitFor(() -> "移动成功".equals(remind(main)), 3000));
    }

    @Test
    public void settlingTheTickedLinesOpensTheConfirmation() throws Exception {
        login(server);
        cartLine(server, 900001, 1001, "白色", "M", 2);
        cartLine(server, 900002, 1002, "蓝色", "L", 1);
        MainActivity main = openCart();
        RecyclerView list = main.findViewById(R.id.rl_shopcart_goodslist);
        // nothing ticked: the reminder, no request
        tap(main.findViewById(R.id.tv_shopcart_settlement));
        assertEquals(main.getString(R.string.pleasecheckgoods), remind(main));
        assertTrue(server.store().checkouts.isEmpty());

        // a goods row opens the goods where its title is touched; its check area ticks its lines
        touch(row(list, 1), row(list, 1).findViewById(R.id.tv_shopcart_goodtitle));
        Intent detail = waitStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, detail.getLongExtra("itemid", 0));
        tap(row(list, 1).findViewById(R.id.ll_shopcart_shoproot));
        assertTrue(text(main.findViewById(android.R.id.content), R.id.tv_shopcart_settlecount).startsWith("1种2件"));
        tap(main.findViewById(R.id.tv_shopcart_settlement));
        Intent next = waitStarted();
        assertEquals(ConfirmOrdersActivity.class.getName(), next.getComponent().getClassName());
        Store.Checkout co = server.store().checkouts.get(next.getStringExtra("ADDRESSCODE"));
        assertEquals(1, co.lines.size());
        assertEquals(900001, co.lines.get(0).id);
    }

    @Test
    public void untickingTheOnlyTickedShopFreesTheWebsite() {
        login(server);
        cartLine(server, 900002, 2001, "红色", "110", 1);
        cartLine(server, 900001, 1001, "白色", "M", 1);
        MainActivity main = openCart();
        RecyclerView list = main.findViewById(R.id.rl_shopcart_goodslist);
        // rows as the screen shows them: shop 201 (gz), goods, line, summary, shop 101 (hz); the
        // rows of shop 101's goods lie below the list's bottom edge
        IntFunction<View> shownRow = p -> list.findViewHolderForAdapterPosition(p).itemView;
        assertTrue(text(shownRow.apply(4), R.id.tv_shopcart_shopnum).endsWith("A101"));
        tap(shownRow.apply(4).findViewById(R.id.ll_shopcartcheck_root));
        tap(shownRow.apply(4).findViewById(R.id.ll_shopcartcheck_root));
        tap(shownRow.apply(0).findViewById(R.id.ll_shopcartcheck_root));
        Fragment prompt = main.getSupportFragmentManager().findFragmentByTag("RemindDialog");
        assertTrue(prompt == null || !prompt.isAdded());
        assertTrue(text(main.findViewById(android.R.id.content), R.id.tv_shopcart_settlecount).startsWith("1种1件"));
    }

    static Intent waitStarted() {
        Intent[] next = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 3000));
        return next[0];
    }

    static List<String> shown(View v) {
        return AppRun.texts(v);
    }
}
