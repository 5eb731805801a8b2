/*
 * Checks MainActivity's bottom tabs. Once the home page is current, tapping goods, shopping, mine
 * and main in turn must make mCurrentFragment the matching page class. Tapping the cart with no
 * login must start LoginActivity and leave the home page current. Each test gets a new
 * BackendServer through AppRun.startServer, which first clears page singletons and EventBus
 * subscribers left by earlier tests.
 */
package com.dalroro.sjxz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.fragment.main.GoodsPageFragment;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.fragment.main.MarketPageNewFragment;
import com.dalroro.sjxz.fragment.main.MySelfPageFragment;
import com.dalroro.sjxz.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's five tabs open; the cart without a login opens LoginActivity instead. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTabOpensItsPage() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment, 3000));
        int[] tabs = {R.id.rb_goods, R.id.rb_Shopping, R.id.rb_Mine, R.id.rb_Main};
        Class<?>[] pages = {GoodsPageFragment.class, MarketPageNewFragment.class, MySelfPageFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            AppRun.click(main.findViewById(tabs[i]));
            AppRun.settle(500);
            assertEquals(pages[i], main.mCurrentFragment.getClass());
        }
        // Empties the queue of started-activity intents, so the follow below sees the cart's start
        // and not one a page made earlier.
        while (AppRun.nextStarted() != null) {
            // started by the pages: not this test's concern
        }
        AppRun.click(main.findViewById(R.id.rb_shopcart));
        assertTrue(AppRun.follow(2000) instanceof LoginActivity);
        // The last tab tapped in the loop was rb_Main, so the home page was current before the
        // cart tap and must still be current after it.
        assertEquals(HomeFragment.class, main.mCurrentFragment.getClass());
    }
}
