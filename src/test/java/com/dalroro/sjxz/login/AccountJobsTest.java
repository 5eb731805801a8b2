/*
 * Robolectric tests follow account flows through the screens that reach them: WeChat login with
 * phone binding, Taobao authorisation via its redirect, a token the server no longer knows, a
 * password change and logging out. Shared steps such as opening the login page, waiting for SMS
 * codes, reading dialog texts and seeding a login come from `LoginJobsTest`'s static helpers. Each
 * test gets a fresh backend and fresh pages. The WeChat account is supplied through a system
 * property, which `tearDown` clears. Results between pages built separately are delivered by the
 * test itself through the shadow's `receiveResult`.
 */
package com.dalroro.sjxz.login;

import static com.dalroro.sjxz.login.LoginJobsTest.SEEDED;
import static com.dalroro.sjxz.login.LoginJobsTest.agreeAndClick;
import static com.dalroro.sjxz.login.LoginJobsTest.awaitCode;
import static com.dalroro.sjxz.login.LoginJobsTest.dialogText;
import static com.dalroro.sjxz.login.LoginJobsTest.freshPages;
import static com.dalroro.sjxz.login.LoginJobsTest.logInAsSeeded;
import static com.dalroro.sjxz.login.LoginJobsTest.loggedIn;
import static com.dalroro.sjxz.login.LoginJobsTest.openLogin;
import static com.dalroro.sjxz.login.LoginJobsTest.pass;
import static com.dalroro.sjxz.login.LoginJobsTest.type;
import static com.dalroro.sjxz.login.LoginJobsTest.userOfToken;
import static com.dalroro.sjxz.login.LoginJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.mine.MinePageTest;
import com.dalroro.sjxz.activity.BindThirdPartLoginActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.LoginToTbActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.SettingActivity;
import com.dalroro.sjxz.fragment.login_modular.LoadingTaoBaoLoginFragment;
import com.dalroro.sjxz.fragment.login_modular.LoginBindPhoneNum;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.fragment.setting.ChangePasswordFragment;
import com.dalroro.sjxz.fragment.setting.SettingFragment;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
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

/**
 * WeChat login, Taobao authorisation, login expiry, change the login password
 * and log out, from the screens that reach them, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        freshPages();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so that the WeChat account set by one test cannot leak into a later one.
        System.clearProperty("sjxz.share.account");
    }

    private Store.User user(String phone) {
        // Locks the store object, as the block that edits the store below does, so the lookup does
        // not overlap a change made under the same lock.
        synchronized (server.store()) {
            return server.store().userByPhone(phone);
        }
    }

    @Test
    public void weChatNewAccountBindsPhoneThenLogsInDirectly() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // With a package named like WeChat installed, the login page takes the WeChat path instead
        // of treating the client as missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The account value here ends up as the nick 微信新人 and the union id `1_wxnew0002`, as the
        // assertions below show.
        System.setProperty("sjxz.share.account", "wxnew0002,微信新人");
        String phone = "13912348888";

        LoginActivity login = openLogin();
        agreeAndClick(login, R.id.ll_wx_login);
        // An account not yet known to the server is sent to the phone-binding fragment.
        assertTrue(AppRun.waitFor(() -> login.mCurrentFragment instanceof LoginBindPhoneNum, 4000));
        type(view(login, R.id.et_name_bindphonenum), phone);
        // This control requests the SMS code; `awaitCode` then reads it from the server.
        AppRun.click(view(login, R.id.tv_forgetpassword_bindphonenum));
        type(view(login, R.id.et_password_bindphonenum), awaitCode(server, phone, 4));
        AppRun.click(view(login, R.id.btn_next_bindphonenum));
        // The page finishing marks a successful bind; the token stored locally must then map to a
        // user with the bound phone.
        assertTrue(AppRun.waitFor(login::isFinishing, 4000));
        Store.User u = userOfToken(server, UserInfoHelper.getToken(login));
        assertEquals(phone, u.phone);
        assertEquals("微信新人", u.nick);
        assertEquals("1_wxnew0002", u.wxUnionId);

        // Deleting the stored row with id 1 logs the device out, so the second page starts logged
        // out.
        UserInfoHelper.delete(login, 1L);
        Thread.sleep(1000); // the WeChat button ignores a second tap within a second
        LoginActivity again = openLogin();
        // Because the union id is now bound, this second WeChat login goes straight to the
        // `loginsuccess` dialog without binding.
        agreeAndClick(again, R.id.ll_wx_login);
        assertEquals(again.getString(R.string.loginsuccess), dialogText(again));
        // Waiting 1300 ms lets the dialog close, after which the page finishes.
        pass(1300);
        assertTrue(again.isFinishing());
        assertEquals(phone, userOfToken(server, UserInfoHelper.getToken(again)).phone);
    }

    private static void redirect(WebView web, String url) {
        // Calls the page's `WebViewClient` directly, as if the web view were navigating to the
        // URL, then idles the main looper so the work it posts runs.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void taobaoAuthorisedAccountLogsInFromTheLoginPage() {
        LoginActivity login = openLogin();
        agreeAndClick(login, R.id.ll_taobao_login);
        assertTrue(login.mCurrentFragment instanceof LoadingTaoBaoLoginFragment);
        WebView web = view(login, R.id.web_loadtaobaologin);
        // The authorisation page itself is never loaded; only its URL is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://oauth.m.taobao.com/authorize?"));
        // The OAuth page is outside; its redirect back to the backend carries the new session.
        String token = server.taobaoAuthorized(SEEDED, "2200000001");
        // `type=1` with a token means an already known account, so the login page stores that
        // token and finishes.
        redirect(web, "http://auth.examplecorp.example/redirect_auth.jsp?flag=1&type=1&token=" + token + "&userNick=&tempId=");
        assertTrue(login.isFinishing());
        assertEquals(token, UserInfoHelper.getToken(login));
        assertEquals(SEEDED, userOfToken(server, token).phone);
    }

    @Test
    public void taobaoNewUserBindsPhoneFromLoginToTbActivity() throws Exception {
        LoginToTbActivity tb = AppRun.launch(LoginToTbActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginToTbActivity.class));
        WebView web = tb.findViewById(R.id.web_loginfortb);
        // `type=0` with an empty token marks a new Taobao user; `tempId` 2200009999 becomes the
        // new account's `tbUserId` once a phone is bound.
        redirect(web, "http://auth.dalroro.example/redirect_auth.jsp?flag=1&type=0&token=&userNick=tb%25E5%25BA%2597%25E4%25B8%25BB&tempId=2200009999");
        assertTrue(tb.isFinishing());
        // The Taobao page finishes and hands over to the bind page, which `AppRun.follow` returns.
        Activity bind = AppRun.follow(2000);
        assertTrue(bind instanceof BindThirdPartLoginActivity);
        String phone = "13912347777";
        type(bind.findViewById(R.id.et_name_bindphonenum), phone);
        AppRun.click(bind.findViewById(R.id.tv_forgetpassword_bindphonenum));
        type(bind.findViewById(R.id.et_password_bindphonenum), awaitCode(server, phone, 4));
        AppRun.click(bind.findViewById(R.id.btn_next_bindphonenum));
        assertTrue(AppRun.waitFor(bind::isFinishing, 4000));
        Store.User u = userOfToken(server, UserInfoHelper.getToken(bind));
        assertEquals(phone, u.phone);
        assertEquals("tb店主", u.nick);
        assertEquals("2200009999", u.tbUserId);
    }

    @Test
    public void tokenTheServerNoLongerKnowsOpensLoginAndTheNewLoginServes() throws Exception {
        // The main page starts logged in on Mine; the favourites grid cell is looked up before the
        // store is changed.
        MainActivity main = minePage(Robolectric.buildActivity(MainActivity.class, new Intent()));
        TextView entry = MinePageTest.gridCell(main, main.getString(R.string.mycollectgoods));
        synchronized (server.store()) {
            // A collect record for goods 1001 gives the favourites page something to show once the
            // login is valid again.
            Store.Collect c = new Store.Collect();
            c.id = 801001;
            c.userId = user(SEEDED).id;
            c.targetId = 1001;
            c.webSite = "hz";
            server.store().goodsCollects.add(c);
            // Removing the stored token on the server makes the next request with it fail, which
            // is what opens the login page.
            server.store().tokens.remove(UserInfoHelper.getToken(main));
        }
        AppRun.click(entry);
        Activity favourites = AppRun.follow(3000);
        LoginActivity login = (LoginActivity) AppRun.follow(5000);
        // The login page opens with the `logintimeout` dialog.
        assertEquals(login.getString(R.string.logintimeout), dialogText(login));
        pass(1300);
        logInAsSeeded(login);
        // The test delivers result code -8 from the login page to the favourites page itself,
        // after which the favourites page must load and show the goods.
        shadowOf(favourites).receiveResult(login.getIntent(), -8, null);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(favourites.getWindow().getDecorView()).contains("男士纯棉短袖T恤 圆领"), 5000));
    }

    /** MainActivity on the Mine page, logged in as the seeded account. */
    private MainActivity minePage(ActivityController<MainActivity> mc) throws Exception {
        // The login is seeded before `setup()`, so the main page starts already logged in.
        loggedIn(server, SEEDED);
        MainActivity main = mc.setup().get();
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment, 3000));
        AppRun.click(main.findViewById(R.id.rb_Mine));
        TextView name = main.findViewById(R.id.tv_username);
        // The user name text changing to the seeded nick shows that the Mine page has loaded its
        // data.
        assertTrue(AppRun.waitFor(() -> "测试用户".equals(name.getText().toString()), 3000));
        while (AppRun.nextStarted() != null) {
            // earlier starts of the pages
        }
        return main;
    }

    /** Its settings. */
    private SettingActivity openSettings(ActivityController<MainActivity> mc) throws Exception {
        MainActivity main = minePage(mc);
        AppRun.click(main.findViewById(R.id.tv_myselfpager_setting));
        SettingActivity setting = (SettingActivity) AppRun.follow(2000);
        assertTrue(setting.mCurrentFragment instanceof SettingFragment);
        return setting;
    }

    @Test
    public void changeLoginPasswordFromSettings() throws Exception {
        // The controller is built by the caller so that a test can keep hold of the main page
        // behind the settings.
        SettingActivity setting = openSettings(Robolectric.buildActivity(MainActivity.class, new Intent()));
        AppRun.click(setting.findViewById(R.id.rl_selfdata_changepassword));
        assertTrue(setting.getSupportFragmentManager().findFragmentById(R.id.fl_setting_contain) instanceof ChangePasswordFragment);
        EditText old = setting.findViewById(R.id.et_changepassword_zero);
        EditText first = setting.findViewById(R.id.et_changepassword_first);
        EditText second = setting.findViewById(R.id.et_changepassword_second);
        old.setText("123456");
        first.setText("abc789");
        // The two new passwords differ, so the confirm tap must be refused and the server password
        // stay 123456.
        second.setText("abc780");
        AppRun.click(setting.findViewById(R.id.tv_changepassword_comfirm));
        assertEquals("密码输入不一致", dialogText(setting));
        pass(1300);
        assertEquals("123456", user(SEEDED).password);

        second.setText("abc789");
        AppRun.click(setting.findViewById(R.id.tv_changepassword_comfirm));
        assertEquals(setting.getString(R.string.changesuccess), dialogText(setting));
        // The server password changes as soon as the `changesuccess` dialog shows; after it
        // closes, the settings list comes back.
        assertEquals("abc789", user(SEEDED).password);
        pass(1300);
        assertTrue(setting.getSupportFragmentManager().findFragmentById(R.id.fl_setting_contain) instanceof SettingFragment);
        // The stored token must still be valid on the server after the password change.
        assertTrue(userOfToken(server, UserInfoHelper.getToken(setting)) != null);
        // back on the settings page: the title's arrow leaves the settings
        AppRun.click(setting.findViewById(R.id.titlebar_left_image));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void logOutFromSettingsShowsMinePageLoggedOut() throws Exception {
        // Keeping the controller lets the test reach the main page behind the settings through
        // `mc.get()`.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class, new Intent());
        SettingActivity setting = openSettings(mc);
        MainActivity main = mc.get();
        AppRun.click(setting.findViewById(R.id.tv_setting_exitloginstate));
        // The stored login row is deleted at the tap, before the `exitsuccess` dialog closes.
        assertNull(UserInfoHelper.SearchUserInfo(setting, 1L));
        assertEquals(setting.getString(R.string.exitsuccess), dialogText(setting));
        pass(1300);
        assertTrue(setting.isFinishing());
        // The settings page finishes with result -6, which the test hands to the main page itself.
        assertEquals(-6, shadowOf(setting).getResultCode());
        shadowOf(main).receiveResult(setting.getIntent(), -6, null);
        // On that result the main page returns to Home; opening Mine then shows the
        // login-or-register label instead of a name.
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment, 3000));

        AppRun.click(main.findViewById(R.id.rb_Mine));
        TextView name = main.findViewById(R.id.tv_username);
        assertTrue(AppRun.waitFor(() -> main.getString(R.string.loginorregister).equals(name.getText().toString()), 3000));
    }
}
