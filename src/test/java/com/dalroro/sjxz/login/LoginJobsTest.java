/*
 * Drives LoginActivity through password login, SMS login, registration, password reset and SMS
 * auto-fill against a BackendServer that is started before each test and stopped after it. Each
 * job types into the fields of the page shown, ticks the agreement box where a button needs it,
 * clicks, and reads the dialog that answers. Where an SMS code is needed, the test waits for the
 * server to record the code it made for that phone and type, then types that value back. The
 * outcome is checked twice: on screen, and in the server's store through the token the app kept or
 * the stored password.
 */
package com.dalroro.sjxz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.fragment.login_modular.LoginForgetConfirmFragment;
import com.dalroro.sjxz.fragment.login_modular.LoginFragment;
import com.dalroro.sjxz.fragment.login_modular.LoginRegisterConfirmPassswordFragment;
import com.dalroro.sjxz.fragment.login_modular.LoginRegisterFragment;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.fragment.main.MySelfPageFragment;
import com.dalroro.sjxz.localsql.db.DaoSession;
import com.dalroro.sjxz.localsavesql.UserInfo;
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

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Password login, SMS login, register, reset a forgotten password, SMS
 * auto-fill, and the checked mistakes (empty phone, wrong code, already registered, passwords
 * that differ), all through LoginActivity against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The seeded account's phone; its password is 123456, and the Mine page is expected to show
     * its nick 测试用户 once it has logged in.
     */
    static final String SEEDED = "13800000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started here and stopped in tearDown, once per test; freshPages then
        // clears the static tab pages before any MainActivity is built.
        server = AppRun.startServer();
        freshPages();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ------------------------------------------------------------ helpers for the login tests

    /** A new app process starts without the tab pages that MainActivity keeps in static fields. */
    static void freshPages() {
        HomeFragment.homeFragment = null;
        MySelfPageFragment.mySelfPageFragment = null;
    }

    /**
     * The application's DaoSession, which loggedIn hands to UserInfoHelper to write and read back
     * the login row.
     */
    static DaoSession dao() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    /** LoginActivity as the Mine page and the cart start it. */
    static LoginActivity openLogin() {
        return AppRun.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** A view of the page the activity shows now. */
    @SuppressWarnings("unchecked")
    static <T extends View> T view(BaseActivity a, int id) {
        // Searches only the fragment the activity shows now, so ids that several login pages share
        // (et_name_register, btn_next_register) resolve to the visible page's view. The cast is
        // unchecked: asking for the wrong view type fails only where the result is used.
        return (T) a.mCurrentFragment.getView().findViewById(id);
    }

    /**
     * setText changes the field the same way typing would for any TextWatcher attached to it.
     */
    static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    /** Ticks the agreement box of the page shown, then clicks. */
    static void agreeAndClick(BaseActivity a, int id) {
        ((CheckBox) view(a, R.id.login_cbAgmAndPolicy)).setChecked(true);
        AppRun.click(view(a, id));
    }

    /** Waits for a dialog and gives its message (its first visible text). */
    static String dialogText(BaseActivity a) {
        // A one-element array lets the polling lambda, which may only capture effectively final
        // locals, hand the text out.
        String[] text = new String[1];
        AppRun.waitFor(() -> {
            DialogFragment d = AppRun.shownDialog(a);
            // A dialog counts only once its view exists, and its first text is taken as the
            // message; if none shows within 4 s the method returns null and the caller's
            // assertEquals fails with the expected text.
            text[0] = d == null || d.getView() == null ? null : AppRun.texts(d.getView()).get(0);
            return text[0] != null;
        }, 4000);
        return text[0];
    }

    /** Logs in by password as the seeded account: the success reminder, then the page closes. */
    static void logInAsSeeded(LoginActivity login) {
        // 123456 is the seeded password; the mistakes test checks that the store still holds it
        // after a failed reset.
        type(view(login, R.id.et_name_login), SEEDED);
        type(view(login, R.id.et_password_login), "123456");
        agreeAndClick(login, R.id.btn_next_login);
        assertEquals(login.getString(R.string.loginsuccess), dialogText(login));
        // The success reminder closes after 1.2 s, so 1300 ms of main-looper time lets it close
        // and the page finish.
        pass(1300);
        assertTrue(login.isFinishing());
    }

    /** Presses the confirm button of the error dialog (EditTextDialogFragment). */
    static void confirmDialog(BaseActivity a) {
        // Call only once dialogText has seen the dialog; with no dialog shown, the chained getView
        // would throw instead of failing an assertion.
        AppRun.click(AppRun.shownDialog(a).getView().findViewById(R.id.btn_logindialogconfirm));
    }

    /** Lets the main looper's clock run (the short reminders close after 1.2 s). */
    static void pass(long millis) {
        // Advances the main looper's clock and runs every task that falls due, delayed posts
        // included; idle() alone would leave tasks scheduled for later untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Store.User userOfToken(BackendServer s, String token) {
        // Reads under the store's monitor, the same object the other helpers here lock before they
        // touch users or sessions.
        synchronized (s.store()) {
            return s.store().userByToken(token);
        }
    }

    /** Waits for the SMS code the server made for this phone and type; the app's answer then lands. */
    static String awaitCode(BackendServer s, String phone, int type) {
        // Type 1 is what the SMS-login screen requests in these tests, 2 the register screen and 3
        // the forgot-password screen.
        assertTrue(AppRun.waitFor(() -> s.lastCode(phone, type) != null, 4000));
        // The server holds the code as soon as it has made it; the extra half second is there so
        // the app's reply also reaches the page before the test types.
        AppRun.settle(500);
        return s.lastCode(phone, type);
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void passwordLoginFromMinePageShowsLoggedIn() throws Exception {
        // setup() runs create, start and resume; the controller is kept so the test can pause and
        // resume MainActivity later.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = mc.get();
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment, 3000));
        AppRun.click(main.findViewById(R.id.rb_Mine));
        TextView name = main.findViewById(R.id.tv_username);
        // Until someone logs in, the user-name view shows the login-or-register placeholder, and
        // that view is what the test taps.
        assertTrue(AppRun.waitFor(() -> main.getString(R.string.loginorregister).equals(name.getText().toString()), 3000));
        // Drains every intent started so far, so follow below returns the activity started by the
        // tap and not one the home page started.
        while (AppRun.nextStarted() != null) {
            // earlier starts of the pages
        }
        AppRun.click(name);
        LoginActivity login = (LoginActivity) AppRun.follow(2000);
        assertTrue(login.mCurrentFragment instanceof LoginFragment);
        logInAsSeeded(login);
        // The stored token must be a live server session that belongs to the seeded phone, not
        // just any non-null value.
        assertEquals(SEEDED, userOfToken(server, UserInfoHelper.getToken(login)).phone);

        // Pausing and resuming MainActivity is the step after which the test expects the nick in
        // place of the placeholder.
        mc.pause().resume();
        assertTrue(AppRun.waitFor(() -> "测试用户".equals(name.getText().toString()), 3000));
    }

    @Test
    public void smsLogin() {
        LoginActivity login = openLogin();
        agreeAndClick(login, R.id.tv_shortmsg_login);
        type(view(login, R.id.et_name_shortmsglogin), SEEDED);
        // On the SMS-login page this view requests the code, so the server now records a type-1
        // code for the phone.
        AppRun.click(view(login, R.id.tv_forgetpassword_shortmsglogin));
        String code = awaitCode(server, SEEDED, 1);
        type(view(login, R.id.et_password_shortmsglogin), code);
        AppRun.click(view(login, R.id.btn_next_shortmsglogin));
        assertEquals(login.getString(R.string.loginsuccess), dialogText(login));
        pass(1300);
        assertTrue(login.isFinishing());
        assertEquals(SEEDED, userOfToken(server, UserInfoHelper.getToken(login)).phone);
    }

    @Test
    public void registerWithSmsCodeAndPassword() {
        // A phone the seed does not hold, so the register screen sends for a type-2 code instead
        // of refusing it as already registered.
        String phone = "13912345678";
        LoginActivity login = openLogin();
        AppRun.click(login.findViewById(R.id.tv_register_login));
        assertTrue(login.mCurrentFragment instanceof LoginRegisterFragment);
        // Typing starts only after the register page has shown its invite-code field.
        assertTrue(AppRun.waitFor(() -> view(login, R.id.et_invitecode_register).getVisibility() == View.VISIBLE, 3000));
        type(view(login, R.id.et_name_register), phone);
        agreeAndClick(login, R.id.tv_forgetpassword);
        type(view(login, R.id.et_password), awaitCode(server, phone, 2));
        agreeAndClick(login, R.id.btn_next_register);
        // A correct code moves on to the password page, whose next button reuses the
        // btn_next_register id.
        assertTrue(login.mCurrentFragment instanceof LoginRegisterConfirmPassswordFragment);
        type(view(login, R.id.et_register_password), "pw2468");
        // view searches only the current fragment, so this is the password page's button, not the
        // one clicked before.
        AppRun.click(view(login, R.id.btn_next_register));
        assertTrue(AppRun.waitFor(login::isFinishing, 4000));
        Store.User u = userOfToken(server, UserInfoHelper.getToken(login));
        assertEquals(phone, u.phone);
        // The store keeps the password as typed, so a plain comparison checks what the app sent.
        assertEquals("pw2468", u.password);
    }

    @Test
    public void resetForgottenPasswordThenOnlyTheNewOneLogsIn() {
        LoginActivity login = openLogin();
        // The forgot-password link opens a page that uses the register page's field ids, so
        // et_name_register and et_password are reused below.
        agreeAndClick(login, R.id.tv_forgetpassword_login);
        type(view(login, R.id.et_name_register), SEEDED);
        AppRun.click(view(login, R.id.tv_forgetpassword));
        type(view(login, R.id.et_password), awaitCode(server, SEEDED, 3));
        AppRun.click(view(login, R.id.btn_next_register));
        assertTrue(login.mCurrentFragment instanceof LoginForgetConfirmFragment);
        type(view(login, R.id.et_register_password), "654321");
        type(view(login, R.id.et_register_confirmpassword), "654321");
        AppRun.click(view(login, R.id.btn_next_register));
        assertEquals(login.getString(R.string.changesuccess), dialogText(login));
        pass(1300);
        // After a reset the activity returns to the password login page instead of finishing.
        assertTrue(login.mCurrentFragment instanceof LoginFragment);

        type(view(login, R.id.et_name_login), SEEDED);
        type(view(login, R.id.et_password_login), "123456");
        agreeAndClick(login, R.id.btn_next_login);
        assertEquals("用户名或密码错误", dialogText(login));
        // The refusal dialog must be confirmed before the login page takes the next click; the
        // phone field still holds SEEDED.
        confirmDialog(login);
        type(view(login, R.id.et_password_login), "654321");
        agreeAndClick(login, R.id.btn_next_login);
        assertEquals(login.getString(R.string.loginsuccess), dialogText(login));
        pass(1300);
        assertTrue(login.isFinishing());
        assertEquals(SEEDED, userOfToken(server, UserInfoHelper.getToken(login)).phone);
    }

    /** A GSM SMS-DELIVER PDU (UCS-2 text) as the radio hands it to SMS_RECEIVED. */
    static byte[] smsPdu(String from, String body) {
        // The byte sequence is built in order: the address length, the packed digits, the fixed
        // bytes written as they stand, then the length of the text and the text itself.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x00);
        o.write(0x04);
        // The address length counts digits, not bytes: "10690000" gives 8.
        o.write(from.length());
        o.write(0x81);
        // Digits go two per byte with the second digit in the high nibble: "10690000" becomes
        // 0x01, 0x96, 0x00, 0x00, and an odd digit count gets 0xF as the last high nibble.
        for (int i = 0; i < from.length(); i += 2) {
            int hi = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            o.write(hi << 4 | (from.charAt(i) - '0'));
        }
        o.write(0x00);
        o.write(0x08);
        o.write(new byte[]{0x42, 0x10, 0x10, 0x21, 0x43, 0x00, 0x00}, 0, 7);
        // UTF-16 big-endian gives two bytes per character for this text, and the length written
        // next is that byte count, not the character count.
        byte[] ud = body.getBytes(StandardCharsets.UTF_16BE);
        o.write(ud.length);
        o.write(ud, 0, ud.length);
        return o.toByteArray();
    }

    @Test
    public void incomingSmsFillsTheCodeOfTheWaitingScreen() {
        LoginActivity login = openLogin();
        agreeAndClick(login, R.id.tv_shortmsg_login);
        type(view(login, R.id.et_name_shortmsglogin), SEEDED);
        AppRun.click(view(login, R.id.tv_forgetpassword_shortmsglogin));
        String code = awaitCode(server, SEEDED, 1);
        // "pdus" and "format" are the extras that Android's SMS_RECEIVED intent carries.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsPdu("10690000", "【星座】您的验证码是" + code + "，5分钟内有效。")})
                .putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // Runs the receiver, and whatever it posts to the main thread, before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, ((EditText) view(login, R.id.et_password_shortmsglogin)).getText().toString());
    }

    // ------------------------------------------------------------ checked mistakes

    @Test
    public void refusesEmptyPhoneWrongCodeRegisteredPhoneAndDifferentPasswords() {
        LoginActivity login = openLogin();
        // Only the password is filled in, so the empty phone is the sole mistake behind
        // loginerror_msg2.
        type(view(login, R.id.et_password_login), "123456");
        agreeAndClick(login, R.id.btn_next_login);
        assertEquals(login.getString(R.string.loginerror_msg2), dialogText(login));
        confirmDialog(login);

        // SMS login with a wrong code: the server refuses, the app shows its own text
        agreeAndClick(login, R.id.tv_shortmsg_login);
        type(view(login, R.id.et_name_shortmsglogin), SEEDED);
        AppRun.click(view(login, R.id.tv_forgetpassword_shortmsglogin));
        String code = awaitCode(server, SEEDED, 1);
        // Picks a code that surely differs from the real one: if the server made 000000 the test
        // types 111111, otherwise 000000.
        type(view(login, R.id.et_password_shortmsglogin), code.equals("000000") ? "111111" : "000000");
        AppRun.click(view(login, R.id.btn_next_shortmsglogin));
        assertEquals(login.getString(R.string.loginerror_msg1), dialogText(login));
        // A refused SMS login must leave no token in USER_INFO.
        assertNull(UserInfoHelper.getToken(login));

        // register: a phone already registered, then a wrong code for a new phone
        LoginActivity reg = openLogin();
        AppRun.click(reg.findViewById(R.id.tv_register_login));
        type(view(reg, R.id.et_name_register), SEEDED);
        agreeAndClick(reg, R.id.tv_forgetpassword);
        assertEquals(reg.getString(R.string.aleardyregist), dialogText(reg));
        // Refusing a registered phone also means no type-2 code was ever made for it.
        assertNull(server.lastCode(SEEDED, 2));
        confirmDialog(reg);
        type(view(reg, R.id.et_name_register), "13912340000");
        agreeAndClick(reg, R.id.tv_forgetpassword);
        String regCode = awaitCode(server, "13912340000", 2);
        type(view(reg, R.id.et_password), regCode.equals("000000") ? "111111" : "000000");
        agreeAndClick(reg, R.id.btn_next_register);
        assertEquals(reg.getString(R.string.shortmsgcodeerror), dialogText(reg));
        // A wrong code keeps the register page instead of moving to the password page.
        assertTrue(reg.mCurrentFragment instanceof LoginRegisterFragment);
        confirmDialog(reg);

        // reset password: the two new passwords differ
        LoginActivity reset = openLogin();
        agreeAndClick(reset, R.id.tv_forgetpassword_login);
        type(view(reset, R.id.et_name_register), SEEDED);
        AppRun.click(view(reset, R.id.tv_forgetpassword));
        type(view(reset, R.id.et_password), awaitCode(server, SEEDED, 3));
        AppRun.click(view(reset, R.id.btn_next_register));
        type(view(reset, R.id.et_register_password), "654321");
        // The two entries differ only in their last digit.
        type(view(reset, R.id.et_register_confirmpassword), "654322");
        AppRun.click(view(reset, R.id.btn_next_register));
        assertEquals(reset.getString(R.string.passwordnotsame), dialogText(reset));
        // The refused reset must leave the seeded password unchanged in the store.
        synchronized (server.store()) {
            assertEquals("123456", server.store().userByPhone(SEEDED).password);
        }
    }

    /** Puts a session of the server for this phone into USER_INFO row 1, as a login leaves it. */
    static String loggedIn(BackendServer s, String phone) {
        String token;
        String nick;
        // Creating the session and reading the nick happen together under the store's monitor.
        synchronized (s.store()) {
            Store.User u = s.store().userByPhone(phone);
            token = s.store().login(u);
            nick = u.nick;
        }
        UserInfo row = new UserInfo();
        // Row 1 is where the tests here and in MinePageTest keep the login; insertOrReplace
        // overwrites whatever row 1 held before.
        row.setId(1L);
        row.setUToken(token);
        row.setUNick(nick);
        row.setImSeller(0);
        UserInfoHelper.insertOrReplace(dao(), row);
        // Reading the row back proves the write went to the DaoSession the app uses.
        assertNotNull(UserInfoHelper.SearchUserInfo(dao(), 1L));
        return token;
    }
}
