/*
 * Drives the in-app web page opened from the Mine grid under Robolectric, against a local backend
 * that each test starts and stops. Each test reaches the page through MinePageTest's helpers and
 * takes the WebViewClient from the WebView's shadow. It then hands URLs straight to
 * shouldOverrideUrlLoading and checks three things: the intent started next, whether the page
 * finishes, and which main-tab fragment becomes current. The agreement test instead follows the
 * login screen to the agreement page and checks the URL last loaded into its WebView and its
 * title.
 */
package com.dalroro.sjxz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AgreementAndPolicyActivity;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.fragment.main.GoodsPageFragment;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-app web pages and the links their pages send, reached from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The reset runs before the server starts, so each test begins from MinePageTest's reset
        // state rather than whatever the previous test left.
        MinePageTest.freshProcess();
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        // Pairs the server started in setUp with a stop, so the next test's startServer gets its
        // own store.
        server.stop();
    }

    @Test
    @SuppressWarnings("deprecation")
    public void theLinksAPageSendsAreHandledAsTheCodeSays() throws Exception {
        MinePageTest.login(server, server.store().userByPhone("13800000001"));
        MainActivity main = MinePageTest.mineTab();
        Activity page = MinePageTest.tapGrid(main, "邀请好友");
        WebView web = page.findViewById(R.id.wb_trademarkregister_loadpage);
        // The client comes from the WebView's shadow, so URLs can be passed to it directly without
        // loading any page.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A goods-detail link ending in =1001 is consumed (true) and starts GoodsDetailActivity
        // with itemid 1001 as a long, while the web page stays open.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://m.mall.example/datas/gotoAppGoodsDetail=1001"));
        Intent detail = AppRun.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001L, detail.getLongExtra("itemid", 0));
        assertFalse(page.isFinishing());

        // A link with a non-http scheme is also consumed and passed on as an ACTION_VIEW intent
        // carrying the URL unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=1"));
        Intent outside = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("alipays://platformapi/startApp?appId=1", outside.getDataString());

        // The return value is not checked here; what counts is that after 300 ms the page is
        // finishing and the main activity shows its home fragment.
        client.shouldOverrideUrlLoading(web, "https://m.mall.example/datas/backtoindex");
        AppRun.settle(300);
        assertTrue(page.isFinishing());
        assertTrue(main.mCurrentFragment instanceof HomeFragment);

        // The page has finished, so the Mine tab is selected again and a new page is opened; the
        // client is fetched anew because the old WebView belonged to the finished activity.
        AppRun.click(main.findViewById(R.id.rb_Mine));
        page = MinePageTest.tapGrid(main, "邀请好友");
        web = page.findViewById(R.id.wb_trademarkregister_loadpage);
        client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "https://m.mall.example/datas/gotoAppGoods");
        AppRun.settle(300);
        assertTrue(page.isFinishing());
        assertTrue(main.mCurrentFragment instanceof GoodsPageFragment);

        AppRun.click(main.findViewById(R.id.rb_Mine));
        page = MinePageTest.tapGrid(main, "邀请好友");
        web = page.findViewById(R.id.wb_trademarkregister_loadpage);
        client = shadowOf(web).getWebViewClient();
        // A regedit link with hasLogged=0 leads to LoginActivity within a second and finishes the
        // web page.
        client.shouldOverrideUrlLoading(web, "dalroro://sjxz/regedit?hasLogged=0");
        assertTrue(AppRun.follow(1000) instanceof LoginActivity);
        assertTrue(page.isFinishing());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void aGoodsLinkWithoutANumberOpensNothing() throws Exception {
        MainActivity main = MinePageTest.mineTab();
        Activity page = MinePageTest.tapGrid(main, "邀请好友");
        WebView web = page.findViewById(R.id.wb_trademarkregister_loadpage);
        // With abc in place of the number the client returns false, so the WebView would load the
        // link itself; nothing is started and the page stays open.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.mall.example/datas/gotoAppGoodsDetail=abc"));
        assertNull(AppRun.nextStarted());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theAgreementPageShowsItsAddressAndTitle() throws Exception {
        MainActivity main = MinePageTest.mineTab();
        // Tapping the user name leads to LoginActivity, and the agreement link is polled for up to
        // 3 s before it is tapped.
        AppRun.click(main.findViewById(R.id.tv_username));
        LoginActivity login = (LoginActivity) AppRun.follow(3000);
        assertTrue(AppRun.waitFor(() -> login.findViewById(R.id.login_agreement) != null, 3000));
        AppRun.click(login.findViewById(R.id.login_agreement));
        AgreementAndPolicyActivity agreement = (AgreementAndPolicyActivity) AppRun.follow(3000);
        WebView web = agreement.findViewById(R.id.agmAndPolicy_wb);
        // The shadow reports the last URL given to the WebView, which here is the fixed agreement
        // address.
        assertEquals("http://appinterface.example/datas/appService.htm", shadowOf(web).getLastLoadedUrl());
        assertEquals("用户服务协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        // The back button finishes the agreement activity rather than going back inside the
        // WebView.
        AppRun.click(agreement.findViewById(R.id.im_backtolast));
        assertTrue(agreement.isFinishing());
    }
}
