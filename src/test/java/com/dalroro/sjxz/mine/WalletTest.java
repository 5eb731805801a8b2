/*
 * Robolectric tests of the wallet jobs reached from the Mine tab: balance and statements, top-up,
 * pay password, withdrawals and Alipay accounts, each run against a server started per test.
 * follow() builds every activity the app asks for through a Robolectric controller and keeps it in
 * STARTED, so back() can pause and resume it as the host would when the screen above closes. Tests
 * change the server's Store directly, always inside synchronized on it, to seed balances, accounts
 * and trades. tearDown lets pending reminds close, clears STARTED and stops the server.
 */
package com.dalroro.sjxz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AccountResultActivity;
import com.dalroro.sjxz.activity.AddAlipayAccountActivity;
import com.dalroro.sjxz.activity.AlipayListInfoActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.MyBalanceActivity;
import com.dalroro.sjxz.activity.MyPurseInfoActivity;
import com.dalroro.sjxz.activity.PullCashActivity;
import com.dalroro.sjxz.activity.RechargeActivity;
import com.dalroro.sjxz.activity.SettingPayPassword2Activity;
import com.dalroro.sjxz.activity.SettingPayPasswordActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.fragment.main.MySelfPageFragment;
import com.dalroro.sjxz.localsavesql.UserInfo;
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

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Wallet jobs from the Mine tab of the seeded account (balance 500.00, pay password 123456). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The seeded account's phone, used to log in, to look the user up and to read the SMS codes
     * the server sent.
     */
    static final String PHONE = "13800000001";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        // Idled first, so that reminds still open close and their callbacks run before the server
        // goes away.
        reminds();
        // STARTED is static: without this, controllers from one test would stay reachable in the
        // next.
        STARTED.clear();
        server.stop();
    }

    /** The seeded account logged in (USER_INFO row 1 holds a token the server gave), on the Mine tab. */
    static MainActivity mineTab(BackendServer server) {
        Store s = server.store();
        UserInfo row = new UserInfo();
        row.setId(1L);
        synchronized (s) {
            row.setUToken(s.login(s.userByPhone(PHONE)));
            row.setUNick(s.userByPhone(PHONE).nick);
        }
        ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().getUserInfoDao().insertOrReplace(row);
        MySelfPageFragment.mySelfPageFragment = null; // the page is a process-wide singleton: a fresh one per test
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        // The home tab must be showing before the Mine tab is tapped.
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment, 3000));
        AppRun.click(main.findViewById(R.id.rb_Mine));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(main.findViewById(R.id.tv_username)).contains(row.getUNick()), 5000));
        while (AppRun.nextStarted() != null) {
            // started by the pages: not these tests' concern
        }
        return main;
    }

    /**
     * Each activity built by follow, keyed to its controller; back and the pay-password helpers
     * remove entries when the screen is left or destroyed.
     */
    static final Map<Activity, ActivityController<? extends Activity>> STARTED = new HashMap<>();

    /** Clicks the view and starts the activity the app asks for. */
    static Activity open(View v) throws Exception {
        AppRun.click(v);
        return follow();
    }

    /** Starts the activity the app asks for. */
    @SuppressWarnings("unchecked")
    static Activity follow() throws Exception {
        // A one-element array lets the lambda keep the intent it took from the queue.
        Intent[] next = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 3000));
        // Builds the activity named by the intent's component with that intent; setup runs create,
        // start and resume.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup();
        STARTED.put(c.get(), c);
        AppRun.settle(100);
        return c.get();
    }

    /** The user comes back to this screen from the one above it. */
    static void back(Activity a) {
        // The activity must have come from follow and must still be in STARTED. Pausing and
        // resuming makes its onResume run again, which is where pages reload what the screen above
        // changed.
        STARTED.remove(a).pause().resume();
        AppRun.settle(1000);
    }

    static boolean shows(Activity a, String text) {
        // Searches every text under the window, so text in any view of the screen counts. The
        // balance check looks for the amount followed by its label across a line break.
        return AppRun.texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    /** The texts of the remind (or other dialog) the activity shows now, or "". */
    static String remind(FragmentActivity a) {
        DialogFragment d = AppRun.shownDialog(a);
        // Answers the empty string when no dialog is showing, so contains checks simply fail and
        // waitFor keeps polling.
        return d == null ? "" : AppRun.texts(d.getDialog().getWindow().getDecorView()).toString();
    }

    /** Waits for a remind with this text. */
    static void expectRemind(FragmentActivity a, String text) {
        assertTrue(text, AppRun.waitFor(() -> remind(a).contains(text), 5000));
    }

    /** Lets the 1.2 s of the reminds pass: they close (and run what waits for that). */
    static void reminds() {
        // 2000 ms on the main looper outlasts the 1.2 s a remind stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    /** The row of a list that shows this text. */
    static View row(View root, String text) {
        // Depth-first search for the first TextView containing the text, then a climb until the
        // parent is a RecyclerView, which yields the item view. The climb assumes such an ancestor
        // exists; the method returns null when no text matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            View v = root;
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View r = row(((ViewGroup) root).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private Store.User user() {
        return server.store().userByPhone(PHONE);
    }

    /**
     * Adds the account straight into the store, under its lock, for the seeded user.
     */
    private void addAccount(long id, String account) {
        synchronized (server.store()) {
            Store.AliAccount a = new Store.AliAccount();
            a.id = id;
            a.userId = user().id;
            a.account = account;
            a.realName = "张三";
            server.store().aliAccounts.add(a);
        }
    }

    private void trade(int kind, String what, String amount) {
        synchronized (server.store()) {
            Store.Trade t = new Store.Trade();
            t.userId = user().id;
            t.kind = kind;
            t.createTime = "2026-01-05 10:00:00";
            t.flowDirection = what;
            // Derived from the list size, so trades added one after another get distinct numbers:
            // T0, then T1.
            t.outTradeNo = "T" + server.store().trades.size();
            t.totalPrice = amount;
            server.store().trades.add(t);
        }
    }

    /** Mine → 我的钱包 → 资金明细 (MyPurseInfoActivity) → 余额 (MyBalanceActivity). */
    private MyBalanceActivity balancePage() throws Exception {
        // Returns once the balance page has loaded far enough to show its frozen-amount label.
        MainActivity main = mineTab(server);
        Activity purse = MinePageTest.tapGrid(main, "我的钱包");
        MyPurseInfoActivity info = (MyPurseInfoActivity) open(purse.findViewById(R.id.moneyInfo_tv));
        MyBalanceActivity balance = (MyBalanceActivity) open(info.findViewById(R.id.money_number_tv));
        assertTrue(AppRun.waitFor(() -> shows(balance, "冻结金额"), 5000));
        return balance;
    }

    @Test
    public void walletOverviewShowsBalanceRedPacketsAndStatements() throws Exception {
        // Trades are seeded before mineTab, so they are already on the server when the statements
        // load.
        trade(1, "订单支付-4711", "-35.00"); // what the user's account did before
        trade(2, "邀请红包-13900000005", "+5.00");
        MainActivity main = mineTab(server);
        Activity purse = MinePageTest.tapGrid(main, "我的钱包");
        MyPurseInfoActivity info = (MyPurseInfoActivity) open(purse.findViewById(R.id.moneyInfo_tv));
        assertTrue(AppRun.waitFor(() -> shows(info, "订单支付-4711") && shows(info, "邀请红包-13900000005"), 5000));
        assertTrue(shows(info, "-35.00") && shows(info, "+5.00"));
        assertTrue(shows(info, "500.00\n账户余额(元)"));
        // Waited for separately because this text appears later than the statements.
        assertTrue(AppRun.waitFor(() -> shows(info, "5.00+5.00"), 5000));
    }

    @Test
    public void balancePageShowsBalanceAndFrozenAmount() throws Exception {
        synchronized (server.store()) {
            // A frozen amount of 20 must appear with two decimals, as ￥20.00.
            user().blockedMoney = 20;
        }
        MyBalanceActivity balance = balancePage();
        assertTrue(AppRun.waitFor(() -> shows(balance, "冻结金额：￥20.00"), 5000));
        assertTrue(shows(balance, "¥500.00"));
    }

    @Test
    public void topUpWithAlipayStaysUnpaid() throws Exception {
        RechargeActivity recharge = (RechargeActivity) open(balancePage().findViewById(R.id.my_balance_recharge_tv));
        ((EditText) recharge.findViewById(R.id.recharge_account_number_tv)).append("100");
        AppRun.click(recharge.findViewById(R.id.recharge_account_submit_recharge_tv));
        Store s = server.store();
        // Exactly one pay request must reach the server for the typed 100.
        assertTrue(AppRun.waitFor(() -> {
            synchronized (s) {
                return s.payRequests.size() == 1;
            }
        }, 5000));
        // Gives the app time to handle the reply before checking that nothing else happened.
        AppRun.settle(1000);
        synchronized (s) {
            // The amount is sent with two decimals and the request stays unpaid. The balance stays
            // 500, no screen is started and the top-up page stays open.
            assertEquals("100.00", s.payRequests.get(0).get("amount"));
            assertEquals(false, s.payRequests.get(0).get("paid"));
            assertEquals(500.0, user().balance, 0);
        }
        assertNull(AppRun.nextStarted());
        assertFalse(recharge.isFinishing());
    }

    /** Mine → 设置 → 修改支付密码. */
    private SettingPayPasswordActivity payPasswordStep1() throws Exception {
        MainActivity main = mineTab(server);
        Activity settings = open(main.findViewById(R.id.tv_myselfpager_setting));
        SettingPayPasswordActivity step1 = (SettingPayPasswordActivity) open(settings.findViewById(R.id.rl_selfdata_changepaypassword));
        sendCode(step1);
        return step1;
    }

    /** 获取验证码 on step 1, once it shows the bound phone. */
    private static void sendCode(SettingPayPasswordActivity step1) {
        // Waits until the page shows the bound phone in masked form, which means the user data has
        // loaded before the code is requested.
        assertTrue(AppRun.waitFor(() -> shows(step1, "138****0001"), 5000));
        AppRun.click(step1.findViewById(R.id.obtain_code_tv));
        expectRemind(step1, "验证码已发送");
        reminds();
    }

    /**
     * The app has asked for 设置支付密码 over the screen below: the user gets the SMS code, sets
     * 654321 and is back on that screen, which hears the pages close as the host has it.
     */
    public static void setPayPasswordOver(ActivityController<?> below, BackendServer server) throws Exception {
        // Follows the host's order: the screen below is paused and stopped while covered. After
        // the password is set, the closing step 1 pauses, the screen below restarts and resumes,
        // and only then does step 1 stop and get destroyed.
        below.pause().stop(); // covered by the pages that set the password
        SettingPayPasswordActivity step1 = (SettingPayPasswordActivity) follow();
        sendCode(step1);
        setPayPassword(server, step1);
        STARTED.get(step1).pause();
        below.restart().resume(); // back on the screen below
        STARTED.remove(step1).stop().destroy();
        AppRun.settle(500);
    }

    /** Types the SMS code on step 1, sets 654321 on step 2; step 1 closes with it. */
    private static void setPayPassword(BackendServer server, SettingPayPasswordActivity step1) throws Exception {
        ((EditText) step1.findViewById(R.id.code_et)).setText(server.lastCode(PHONE, 6));
        SettingPayPassword2Activity step2 = (SettingPayPassword2Activity) open(step1.findViewById(R.id.setting_pay_password_tv));
        ((EditText) step2.findViewById(R.id.setting_pay_new_password)).setText("654321");
        ((EditText) step2.findViewById(R.id.setting_pay_again_password)).setText("654321");
        AppRun.click(step2.findViewById(R.id.setting_pay_password_tv));
        expectRemind(step2, "支付密码设置成功");
        synchronized (server.store()) {
            // The server must store the new password before step 2 closes.
            assertEquals("654321", server.store().userByPhone(PHONE).payPassword);
        }
        assertTrue(AppRun.waitFor(step2::isFinishing, 3000));
        STARTED.remove(step2).pause().stop().destroy(); // as the host ends a finished page
        // Step 2 has finished; its result code is delivered to step 1 for the intent step 1
        // started for result, and step 1 must finish on it.
        shadowOf(step1).receiveResult(shadowOf(step1).getNextStartedActivityForResult().intent, shadowOf(step2).getResultCode(), null);
        assertTrue(step1.isFinishing());
    }

    @Test
    public void setPayPasswordFromSettingsWithTheSmsCode() throws Exception {
        setPayPassword(server, payPasswordStep1());
    }

    @Test
    public void payPasswordRefusesAWrongCodeAndTwoDifferentPasswords() throws Exception {
        SettingPayPasswordActivity step1 = payPasswordStep1();
        String code = server.lastCode(PHONE, 6);
        ((EditText) step1.findViewById(R.id.code_et)).setText(code.equals("000000") ? "000001" : "000000");
        AppRun.click(step1.findViewById(R.id.setting_pay_password_tv));
        expectRemind(step1, "请输入正确的验证码");
        // A wrong code must leave step 1 where it is, with no step 2 started.
        assertNull(AppRun.nextStarted());
        reminds();

        ((EditText) step1.findViewById(R.id.code_et)).setText(code);
        SettingPayPassword2Activity step2 = (SettingPayPassword2Activity) open(step1.findViewById(R.id.setting_pay_password_tv));
        ((EditText) step2.findViewById(R.id.setting_pay_new_password)).setText("654321");
        ((EditText) step2.findViewById(R.id.setting_pay_again_password)).setText("654322");
        AppRun.click(step2.findViewById(R.id.setting_pay_password_tv));
        expectRemind(step2, "密码输入不一致");
        // The mismatch must not reach the server: the password stays 123456 and step 2 stays open.
        AppRun.settle(500);
        synchronized (server.store()) {
            assertEquals("123456", user().payPassword);
        }
        assertFalse(step2.isFinishing());
    }

    /** 提现 from the balance page, with the amount typed in. */
    private PullCashActivity withdrawPage(String amount) throws Exception {
        return withdrawPage(balancePage(), amount);
    }

    private PullCashActivity withdrawPage(MyBalanceActivity balance, String amount) throws Exception {
        PullCashActivity cash = (PullCashActivity) open(balance.findViewById(R.id.my_balance_cash_tv));
        assertTrue(AppRun.waitFor(() -> shows(cash, "每月可免费提现"), 5000));
        // Appended one character at a time, so the input filter judges every intermediate value,
        // as it would with a keyboard.
        for (char c : amount.toCharArray()) { // typed key by key, each through the money filter
            ((EditText) cash.findViewById(R.id.cash_account_number_tv)).append(String.valueOf(c));
        }
        // Idling 400 ms lets whatever waits for typing to stop run, such as the actual-amount
        // field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the user stops typing
        return cash;
    }

    /** Picks the account in the popup of 提现到. */
    private static void chooseAccount(PullCashActivity cash, String account) {
        AppRun.click(cash.findViewById(R.id.cash_type_tv));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clicks the account's name inside its row in the popup; the field must then show that
        // account.
        AppRun.click(row(popup, account).findViewById(R.id.alipay_account_name_tv));
        assertEquals(account, ((TextView) cash.findViewById(R.id.cash_type_tv)).getText().toString());
    }

    /** Submits and types the pay password into the dialog that opens. */
    private static void submitWithPassword(PullCashActivity cash, String password) {
        AppRun.click(cash.findViewById(R.id.cash_account_submit_cash_tv));
        // Submitting opens the pay-password dialog; the password is typed there and the dialog's
        // own submit is clicked.
        DialogFragment dialog = AppRun.shownDialog(cash);
        ((EditText) dialog.getView().findViewById(R.id.et_xzpaypassword_passwordinput)).setText(password);
        AppRun.click(dialog.getView().findViewById(R.id.tv_xzpaypassword_submit));
    }

    @Test
    public void withdrawToAnAlipayAccountAfterSettingThePayPassword() throws Exception {
        addAccount(900001, "pay@example.com");
        synchronized (server.store()) {
            // With no pay password, submitting must ask for one first.
            user().payPassword = null;
        }
        PullCashActivity cash = withdrawPage("50");
        TextView actual = cash.findViewById(R.id.cash_account_actual_number_tv);
        assertTrue(AppRun.waitFor(() -> actual.getText().toString().equals("50.00"), 5000));
        chooseAccount(cash, "pay@example.com");
        AppRun.click(cash.findViewById(R.id.cash_account_submit_cash_tv));
        expectRemind(cash, "您还未设置支付密码，请先设置");
        reminds();
        // The withdrawal page is the screen below, so its own controller from STARTED is the one
        // that gets stopped and restarted.
        setPayPasswordOver(STARTED.get(cash), server);
        submitWithPassword(cash, "654321");
        Activity result = AppRun.follow(5000);
        assertTrue(result instanceof AccountResultActivity);
        assertTrue(shows(result, "提现申请成功"));
        assertTrue(shows(result, "pay@example.com"));
        assertTrue(shows(result, "￥50"));
        synchronized (server.store()) {
            // 500 − 50 leaves 450. trades.get(0) is this withdrawal because this test seeds no
            // trades.
            assertEquals(450.0, user().balance, 0);
            Store.Trade t = server.store().trades.get(0);
            assertEquals("-50.00", t.totalPrice);
            assertTrue(t.flowDirection.contains("pay@example.com"));
        }
    }

    @Test
    public void withdrawRefusals() throws Exception {
        synchronized (server.store()) {
            user().balance = 100;
        }
        PullCashActivity cash = withdrawPage("600");
        EditText amount = cash.findViewById(R.id.cash_account_number_tv);
        // Typing 600 key by key: "6" and "60" pass the filter, "600" is refused, so the field
        // keeps 60.
        assertEquals("60", amount.getText().toString()); // the money filter refuses above 500
        AppRun.click(cash.findViewById(R.id.cash_account_submit_cash_tv));
        // With no account chosen, submitting must remind to choose one.
        expectRemind(cash, "请选择支付宝账号");
        reminds();
        // With no account yet, tapping the account field starts the add-account page rather than
        // opening a popup.
        AppRun.click(cash.findViewById(R.id.cash_type_tv)); // no account yet: the add page opens
        assertEquals(AddAlipayAccountActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        addAccount(900002, "13900000009");
        // Resuming reloads the accounts, so the one just added can be chosen.
        back(cash);
        chooseAccount(cash, "13900000009");
        // 200 exceeds the balance of 100 and is refused.
        amount.setText("200");
        AppRun.click(cash.findViewById(R.id.cash_account_submit_cash_tv));
        expectRemind(cash, "提现金额不能超过可提现金额");
        reminds();

        amount.setText("30");
        // 30 is allowed, but the wrong password is refused and the balance stays 100.
        submitWithPassword(cash, "111111");
        expectRemind(cash, "支付密码错误");
        reminds();
        synchronized (server.store()) {
            assertEquals(100.0, user().balance, 0);
        }
    }

    @Test
    public void aSecondWithdrawalIsCheckedAgainstTheRefreshedBalance() throws Exception {
        addAccount(900003, "pay@example.com");
        synchronized (server.store()) {
            user().balance = 100;
        }
        MyBalanceActivity balance = balancePage();
        PullCashActivity cash = withdrawPage(balance, "60");
        chooseAccount(cash, "pay@example.com");
        submitWithPassword(cash, "123456");
        // 100 − 60 leaves 40 on the server once the withdrawal succeeds.
        assertTrue(AppRun.follow(5000) instanceof AccountResultActivity);
        back(balance); // onResume loads the new balance
        assertTrue(AppRun.waitFor(() -> shows(balance, "¥40.00"), 5000));
        // A new withdrawal page is opened over the refreshed balance page, so 50 against the
        // remaining 40 must be refused.
        PullCashActivity again = withdrawPage(balance, "50");
        chooseAccount(again, "pay@example.com");
        AppRun.click(again.findViewById(R.id.cash_account_submit_cash_tv));
        expectRemind(again, "提现金额不能超过可提现金额");
    }

    @Test
    public void addAndDeleteAlipayAccounts() throws Exception {
        MainActivity main = mineTab(server);
        Activity purse = MinePageTest.tapGrid(main, "我的钱包");
        AlipayListInfoActivity list = (AlipayListInfoActivity) open(purse.findViewById(R.id.bind_setting_tv));
        // The seeded account starts with no Alipay accounts.
        assertTrue(AppRun.waitFor(() -> shows(list, "无支付宝账户"), 5000));
        AddAlipayAccountActivity add = (AddAlipayAccountActivity) open(list.findViewById(R.id.add_new_alipay_tv));
        assertTrue(AppRun.waitFor(() -> shows(add, "138****0001"), 5000));
        AppRun.click(add.findViewById(R.id.obtain_code_tv));
        expectRemind(add, "验证码已发送");
        reminds();
        ((EditText) add.findViewById(R.id.alipay_account_et)).setText("pay@example.com");
        ((EditText) add.findViewById(R.id.name_et)).setText("张三");
        ((EditText) add.findViewById(R.id.code_et)).setText(server.lastCode(PHONE, 5));
        AppRun.click(add.findViewById(R.id.my_balance_recharge_tv));
        // Saving closes the add page; the server must then hold exactly one account with the typed
        // name.
        assertTrue(AppRun.waitFor(add::isFinishing, 5000));
        reminds();
        synchronized (server.store()) {
            assertEquals(1, server.store().aliAccounts.size());
            assertEquals("张三", server.store().aliAccounts.get(0).realName);
        }
        // Resuming the list reloads it, which shows the new account as account and name.
        back(list);
        assertTrue(AppRun.waitFor(() -> shows(list, "pay@example.com（张三）"), 5000));

        AppRun.click(list.findViewById(R.id.titlebar_right_textview)); // 编辑
        // In edit mode, tapping the row's name selects that account for the delete below.
        AppRun.click(row(list.getWindow().getDecorView(), "pay@example.com").findViewById(R.id.alipay_account_name_tv));
        AppRun.click(list.findViewById(R.id.add_new_alipay_tv)); // 删除
        expectRemind(list, "删除成功");
        // After the delete, the list must return to its empty text and the server must hold no
        // accounts.
        assertTrue(AppRun.waitFor(() -> shows(list, "无支付宝账户"), 5000));
        synchronized (server.store()) {
            assertTrue(server.store().aliAccounts.isEmpty());
        }
    }
}
