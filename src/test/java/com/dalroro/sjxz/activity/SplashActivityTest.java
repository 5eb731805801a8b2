/*
 * Drives SplashActivity through Robolectric against a local BackendServer that is started fresh
 * before each test and stopped after it. There are three paths: a first launch that accepts the
 * policy dialog, picks a sex and reaches the home tab; a first launch that declines and ends the
 * process; and a later launch, set up by rewriting the stored page row, that shows the advert
 * countdown before MainActivity. The stored PageInfo row 1 is read back after each step to check
 * the launch counter and the chosen sex.
 */
package com.dalroro.sjxz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.fragment.dialogfragment.DialogPolicyFragment;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first launch and a later launch through SplashActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps state from one test out of the next.
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the same MAIN/LAUNCHER intent the home screen sends, so SplashActivity takes its
     * normal start path.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    }

    /**
     * Reads PageInfo row 1 from the app's own DaoSession, so each call sees what the activity has
     * stored so far.
     */
    private static PageInfo pageRow() {
        return PageInfoHelper.SearchPageInfo(((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession(), 1L);
    }

    @Test
    public void firstLaunchAcceptsThePolicyChoosesWomenAndOpensHome() throws Exception {
        SplashActivity splash = AppRun.launch(SplashActivity.class, launcher());
        // The dialog is kept in a one-element array because the lambda below cannot assign to a
        // local variable directly.
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(AppRun.waitFor(() -> (dialog[0] = AppRun.shownDialog(splash)) != null, 3000));
        assertTrue(dialog[0] instanceof DialogPolicyFragment);

        AppRun.click(dialog[0].getView().findViewById(R.id.tv_compulsoryrenewal_immediateupdate));
        // Accepting stores "false" under firstAgree, and the row's counter moves to 2, as the next
        // assertion checks.
        assertEquals("false", SPUtils.getKeyMessage(splash, "HIS_SEARCH", "firstAgree"));
        assertEquals(2, pageRow().getComing_app());
        Activity chooseSex = AppRun.follow(3000);
        assertTrue(chooseSex instanceof ChooseSexActivity);

        AppRun.click(chooseSex.findViewById(R.id.rl_choosesex_women));
        assertEquals(PageInfoHelper.searchForWoman, pageRow().getSex());
        Activity main = AppRun.follow(3000);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppRun.waitFor(() -> ((MainActivity) main).mCurrentFragment instanceof HomeFragment, 3000));
    }

    @Test
    public void decliningThePolicyEndsTheApp() {
        SplashActivity splash = AppRun.launch(SplashActivity.class, launcher());
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(splash) != null, 3000));
        View decline = AppRun.shownDialog(splash).getView().findViewById(R.id.tv_compulsoryrenewal_notnow);
        SecurityManager before = System.getSecurityManager();
        // The custom SecurityManager turns System.exit into a SecurityException, so the test JVM
        // survives the app ending itself. The empty checkPermission lets every other check pass,
        // including the reset in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            decline.performClick();
            // If the click returns without exiting, this AssertionError is not a
            // SecurityException, so it passes the catch and fails the test.
            throw new AssertionError("declining did not end the app");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is restored even on failure, so later tests run without the
            // exit trap.
            System.setSecurityManager(before);
        }
        // After a decline the counter is still 1. The first test shows it reaching 2 on
        // acceptance.
        assertEquals(1, pageRow().getComing_app());
    }

    @Test
    public void laterLaunchShowsTheAdvertCountdownThenHome() throws Exception {
        PageInfo row = pageRow();
        // Setting the counter to 2 makes the next launch behave as a later one, and it reaches 3
        // once the splash runs.
        row.setComing_app(2);
        PageInfoHelper.insertOrReplace(((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession(), row);

        SplashActivity splash = AppRun.launch(SplashActivity.class, launcher());
        TextView countdown = splash.findViewById(R.id.splash_show_time_tv);
        assertTrue(AppRun.waitFor(() -> countdown.getVisibility() == View.VISIBLE, 5000));
        // The countdown starts at 5, formatted through R.string.showTime.
        assertEquals(splash.getString(R.string.showTime, "5"), countdown.getText().toString());
        assertEquals(3, pageRow().getComing_app());
        // The wait is longer than the other follows because the countdown has to run out before
        // MainActivity opens.
        Activity main = AppRun.follow(8000);
        assertNotNull(main);
        assertTrue(main instanceof MainActivity);
    }
}
