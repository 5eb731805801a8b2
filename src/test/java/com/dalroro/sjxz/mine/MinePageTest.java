/*
 * Tests the Mine page of MainActivity and the screens its grid cells open: the user name and
 * badges, the login prompt without a valid session, the invite and prize web pages, feedback, and
 * customer service. Static helpers reset the page singletons, write a server session into
 * USER_INFO row 1, open MainActivity on the Mine tab, and tap grid cells by their labels;
 * ImageDetailTest and FavouritesTest reuse some of them. The order matters: freshProcess, then the
 * server, then any login row, then mineTab, so the pages are built after the login is in place.
 * Checks are made against what the screen shows, the activity that follows a tap, and the server's
 * store.
 */
package com.dalroro.sjxz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ContactCustomerServiceActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.TradeMarkRegisterActivity;
import com.dalroro.sjxz.activity.UserFeedBackActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.customview.ServiceConstraintLayout;
import com.dalroro.sjxz.fragment.main.MySelfPageFragment;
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

import java.time.Duration;
import java.util.List;

/** The Mine page and the entries of its grid, from MainActivity's Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        // Runs before the server starts, so every test here begins with new page singletons.
        freshProcess();
        server = AppRun.startServer();
        user = server.store().userByPhone("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A fresh process as on a device: the main pages and the remind dialog keep their one
     * instance in static fields, which outlive a test under Robolectric.
     */
    static void freshProcess() throws Exception {
        AppRun.forgetPageSingletons();
    }

    /** Logs in as the app's login does: a server session, its token in USER_INFO row 1. */
    static String login(BackendServer server, Store.User user) {
        UserInfo row = new UserInfo();
        row.setId(1L);
        row.setUNick(user.nick);
        // The token of a new server session for this user; it is also what login returns.
        row.setUToken(server.store().login(user));
        UserInfoHelper.insertOrReplace(((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession(), row);
        return row.getUToken();
    }

    /** MainActivity as the app opens it, switched to the Mine tab once its answers are in. */
    static MainActivity mineTab() {
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        // The wait's result is not asserted: the checks further on fail if the page never came up.
        AppRun.waitFor(() -> main.mCurrentFragment != null, 3000);
        AppRun.settle(300);
        // Drains what the home page started, so tapGrid and follow see only intents that come
        // later.
        while (AppRun.nextStarted() != null) {
            // what the home page started before the switch
        }
        AppRun.click(main.findViewById(R.id.rb_Mine));
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof MySelfPageFragment, 3000));
        // The grid is filled from its own request, so taps have to wait until it has at least one
        // child.
        AppRun.waitFor(() -> main.findViewById(R.id.my_setting_rl) != null
                && ((RecyclerView) main.findViewById(R.id.my_setting_rl)).getChildCount() > 0, 3000);
        if (UserInfoHelper.getToken(main) != null) {
            // with a login the page's taps wait for its aboutMe answer (a stale token never gets one)
            TextView name = main.findViewById(R.id.tv_username);
            AppRun.waitFor(() -> name.getText().length() > 0
                    && !main.getString(R.string.loginorregister).equals(name.getText().toString()), 3000);
        }
        return main;
    }

    /** Taps the cell of the Mine page's grid that reads label and starts what it asks for. */
    public static Activity tapGrid(MainActivity main, String label) throws Exception {
        TextView cell = gridCell(main, label);
        while (AppRun.nextStarted() != null) {
            // started before the tap: not this step's concern
        }
        AppRun.click(cell);
        return AppRun.follow(3000);
    }

    /** The cell of the Mine page's grid that reads label, once the page has listed its entries. */
    public static TextView gridCell(MainActivity main, String label) {
        RecyclerView grid = main.findViewById(R.id.my_setting_rl);
        TextView[] cell = new TextView[1];
        AppRun.waitFor(() -> {
            // All children are rescanned on each poll, because the grid may still be adding rows
            // between polls.
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView t = grid.getChildAt(i).findViewById(R.id.myselfpage_tv);
                if (label.equals(t.getText().toString())) {
                    cell[0] = t;
                    return true;
                }
            }
            return false;
        }, 5000);
        // waitFor's result is ignored here, so a missing cell shows up as this error naming the
        // label.
        if (cell[0] == null) {
            throw new AssertionError("no grid cell " + label);
        }
        return cell[0];
    }

    /** The text of the remind dialog the activity shows now. */
    static List<String> shownTexts(FragmentActivity activity) {
        // Waits up to 3 s for the dialog; the assertion after it fails if none was shown.
        AppRun.waitFor(() -> AppRun.shownDialog(activity) != null, 3000);
        DialogFragment d = AppRun.shownDialog(activity);
        assertNotNull(d);
        return AppRun.texts(d.getView());
    }

    @Test
    public void minePageShowsTheUserHisBadgesAndTheSwitchedEntries() {
        // An order with only its id and user set counts as unpaid, which makes the payment badge
        // read 1.
        Store.Order unpaid = new Store.Order();
        unpaid.id = 900001;
        unpaid.userId = user.id;
        server.store().orders.add(unpaid);
        login(server, user);
        MainActivity main = mineTab();
        TextView name = main.findViewById(R.id.tv_username);
        TextView payBadge = main.findViewById(R.id.tv_setting_payment);
        assertTrue(AppRun.waitFor(() -> user.nick.equals(name.getText().toString()), 3000));
        // the badges and the entries come from their own requests
        assertTrue(AppRun.waitFor(() -> "1".equals(payBadge.getText().toString()), 3000));
        assertEquals(View.VISIBLE, payBadge.getVisibility());
        // No order awaits delivery, so that badge stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_setting_deliver).getVisibility());
        // An array of List holds the grid texts so the polling lambda can keep its last reading;
        // creating it is an unchecked generic array.
        List<String>[] grid = new List[1];
        assertTrue(AppRun.waitFor(() -> (grid[0] = AppRun.texts(main.findViewById(R.id.my_setting_rl))).contains("我的奖品")
                && grid[0].contains("邀请好友"), 3000));
    }

    @Test
    public void withoutAValidLoginTheMinePageAsksForOne() throws Exception {
        MainActivity main = mineTab();
        TextView name = main.findViewById(R.id.tv_username);
        // Without any login row the name view shows the placeholder right away.
        assertEquals(main.getString(R.string.loginorregister), name.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_setting_payment).getVisibility());
        // A grid entry that needs a login opens LoginActivity instead of its screen.
        assertTrue(tapGrid(main, "意见反馈") instanceof LoginActivity);

        UserInfo row = new UserInfo();
        row.setId(1L);
        // A token the server never issued, so the aboutMe request cannot succeed with it.
        row.setUToken("not-a-session");
        UserInfoHelper.insertOrReplace(main, row);
        // New page singletons, so the next mineTab builds its pages with the stale row already
        // stored.
        freshProcess();
        MainActivity again = mineTab();
        // With a stale token, LoginActivity starts without any tap, and the name keeps the
        // placeholder.
        assertTrue(AppRun.follow(3000) instanceof LoginActivity);
        assertEquals(main.getString(R.string.loginorregister), ((TextView) again.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void inviteAndPrizeOpenTheirWebPagesWithTheToken() throws Exception {
        String token = login(server, user);
        MainActivity main = mineTab();
        TradeMarkRegisterActivity invite = (TradeMarkRegisterActivity) tapGrid(main, "邀请好友");
        WebView page = invite.findViewById(R.id.wb_trademarkregister_loadpage);
        // The page's URL must end in ?token= followed by the session token the login wrote.
        assertEquals("https://m.mall.example/datas/recommendVip.htm?token=" + token, shadowOf(page).getLastLoadedUrl());
        assertTrue(AppRun.texts(invite.findViewById(R.id.title_nav_view)).contains("邀请好友"));

        TradeMarkRegisterActivity prize = (TradeMarkRegisterActivity) tapGrid(main, "我的奖品");
        page = prize.findViewById(R.id.wb_trademarkregister_loadpage);
        assertEquals("https://m.mall.example/waps/awardInfo.htm?token=" + token, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsKeptByTheServer() throws Exception {
        login(server, user);
        UserFeedBackActivity feedback = (UserFeedBackActivity) tapGrid(mineTab(), "意见反馈");
        EditText text = feedback.findViewById(R.id.et_userfeedback_msg);
        text.setText("希望增加夜间模式");
        // The text has 8 characters, so the counter reads 8 of a 500 limit.
        assertEquals("8/500", ((TextView) feedback.findViewById(R.id.tv_userfeedback_textwatcher)).getText().toString());
        AppRun.click(feedback.findViewById(R.id.tv_userfeedback_commit));
        assertTrue(AppRun.waitFor(() -> server.store().feedbacks.size() == 1, 3000));
        assertEquals("希望增加夜间模式", server.store().feedbacks.get(0).get("feedback"));
        // The server takes the user id from the session, so the stored row must carry the
        // logged-in user's id.
        assertEquals(user.id, server.store().feedbacks.get(0).get("userId"));
        assertTrue(shownTexts(feedback).contains("反馈已送达,您的问题我们会及时解决!"));
        // The reminder closes after 1.2 s, and the screen must finish after it.
        shadowOf(feedback.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        login(server, user);
        UserFeedBackActivity feedback = (UserFeedBackActivity) tapGrid(mineTab(), "意见反馈");
        View commit = feedback.findViewById(R.id.tv_userfeedback_commit);
        EditText text = feedback.findViewById(R.id.et_userfeedback_msg);
        // The commit button is clickable only while the field holds text, whatever the text is.
        assertFalse(commit.isClickable());
        text.setText("x");
        assertTrue(commit.isClickable());
        text.setText("");
        assertFalse(commit.isClickable());
        // Even when it is not clickable, the click still ends in the pleaseinputfeedbackmsg
        // reminder.
        AppRun.click(commit);
        assertTrue(shownTexts(feedback).contains(feedback.getString(R.string.pleaseinputfeedbackmsg)));
        shadowOf(feedback.getMainLooper()).idleFor(Duration.ofMillis(1300));

        // Spaces make the button clickable, yet the text is refused as empty, and the store stays
        // empty.
        text.setText("   ");
        AppRun.click(commit);
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(feedback) != null
                && AppRun.texts(AppRun.shownDialog(feedback).getView()).contains("反馈内容不能为空"), 3000));
        assertEquals(0, server.store().feedbacks.size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void customerServiceListsTheGroupsAndDials() throws Exception {
        ContactCustomerServiceActivity service = (ContactCustomerServiceActivity) tapGrid(mineTab(), "联系客服");
        View list = service.findViewById(R.id.service_info_ll);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(list).contains("广州站咨询"), 3000));
        List<String> shown = AppRun.texts(list);
        assertTrue(shown.contains("客服热线") && shown.contains("400-000-0000") && shown.contains("杭州站咨询")
                && shown.contains("杭州站客服") && shown.contains("0571-10000000") && shown.contains("020-10000000"));

        // The number is only a label; the tap has to go to the row that holds it.
        View hotline = findText(list, "0571-10000000");
        // Climbs from the text to its nearest ServiceConstraintLayout ancestor, the row whose
        // click opens the call dialog.
        while (!(hotline instanceof ServiceConstraintLayout)) {
            hotline = (View) hotline.getParent();
        }
        AppRun.click(hotline);
        DialogFragment confirm = AppRun.shownDialog(service);
        assertTrue(AppRun.texts(confirm.getView()).contains("0571-10000000"));
        AppRun.click(confirm.getView().findViewById(R.id.tv_popupwindowphonecall_confirm));
        Intent dial = AppRun.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-10000000", dial.getDataString());
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals the given text,
     * or null when no view matches.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
