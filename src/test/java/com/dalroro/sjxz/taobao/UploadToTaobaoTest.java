/*
 * Exercises uploading goods 1001 to the user's Taobao shop under Robolectric, and supplies the
 * static helpers that TaobaoOrdersTest imports. Activities are built from the intents the app asks
 * for, and their controllers are collected in the static STARTED list; stop ends them newest
 * first, clears the list and then stops the server. login writes a server-issued token into
 * USER_INFO row 1, start and follow turn intents into running activities, and dialogs, row and
 * texts read what is on screen by walking view trees. The store is read and changed while
 * synchronized on it.
 */
package com.dalroro.sjxz.taobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.HasBeenUploadGoodsActivity;
import com.dalroro.sjxz.activity.LoginToTbActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.UploadToTBActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.fragment.dialogfragment.UploadToTBDialogFragment;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.fragment.uploadtotaobao.UploadFeightTemplateFragment;
import com.dalroro.sjxz.fragment.uploadtotaobao.UploadGoodsClasscifyFragment;
import com.dalroro.sjxz.fragment.uploadtotaobao.UploadGoods_SuccessFragment;
import com.dalroro.sjxz.fragment.uploadtotaobao.UploadToTaobaoFragment;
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
import java.util.ArrayList;
import java.util.List;

/** Goods detail → 上传到淘宝 → the user's Taobao shop, for the seeded account (bound to Taobao). */
@RunWith(RobolectricTestRunner.class)
public class UploadToTaobaoTest {

    /**
     * Phone number of the seeded account; login and user both look the account up by it.
     */
    static final String PHONE = "13800000001";
    /**
     * Static so that the helpers and TaobaoOrdersTest share it; it outlives a single test and is
     * emptied only in stop.
     */
    static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        stop(server);
    }

    /** The reminds close, then the host ends the activities the test started, as a finished task would be. */
    static void stop(BackendServer s) {
        // Three seconds of main-looper time let the timed reminds close before the activities are
        // destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).pause().stop().destroy();
        }
        // Cleared so the next test does not destroy controllers of activities that are already
        // gone.
        STARTED.clear();
        s.stop();
    }

    /** The seeded account logged in: USER_INFO row 1 holds a token the server gave. */
    static void login(BackendServer server) {
        Store s = server.store();
        UserInfo row = new UserInfo();
        row.setId(1L);
        synchronized (s) {
            // The token and nick are read from the store under its lock; the row is then written
            // through the DAO, replacing any row 1 an earlier test left behind.
            row.setUToken(s.login(s.userByPhone(PHONE)));
            row.setUNick(s.userByPhone(PHONE).nick);
        }
        ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().getUserInfoDao().insertOrReplace(row);
    }

    static Store.User user(BackendServer server) {
        return server.store().userByPhone(PHONE);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // The activity class is loaded by the component's class name, so the caller's T must match
        // that class; setup() leaves the activity resumed and visible.
        ActivityController<T> c = Robolectric.buildActivity(
                (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        STARTED.add(c);
        return c.get();
    }

    /** Clicks the view and starts the activity the app asks for. */
    static <T extends Activity> T open(View v) throws Exception {
        AppRun.click(v);
        return follow();
    }

    static <T extends Activity> T follow() throws Exception {
        Intent[] next = new Intent[1];
        // Polls AppRun.nextStarted for up to five seconds; a one-element array carries the intent
        // out of the lambda.
        assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
        T a = start(next[0]);
        // A short settle lets the new activity's first posted work run before the caller uses it.
        AppRun.settle(100);
        return a;
    }

    /** Logged in, on the Mine tab. */
    static MainActivity mineTab(BackendServer server) throws Exception {
        login(server);
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home fragment must be in place before the Mine radio button is tapped.
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment, 3000));
        AppRun.click(main.findViewById(R.id.rb_Mine));
        // The user name 测试用户 appearing shows that the Mine page has loaded the account.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(main.findViewById(R.id.tv_username)).contains("测试用户"), 5000));
        // Drains the intents the pages started on their own, so the next follow sees only the one
        // a test's tap causes.
        while (AppRun.nextStarted() != null) {
            // started by the pages: not these tests' concern
        }
        return main;
    }

    static String texts(View v) {
        return AppRun.texts(v).toString();
    }

    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The texts of every dialog the activity shows now. */
    static String dialogs(FragmentActivity a) {
        StringBuilder out = new StringBuilder();
        // Only dialog fragments whose dialog exists and is showing count; their texts are joined
        // with no separator, so an empty result means no dialog is showing.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                out.append(texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    static void expectDialog(FragmentActivity a, String text) {
        // Polls for up to eight seconds, and the expected text becomes the failure message.
        assertTrue(text, AppRun.waitFor(() -> dialogs(a).contains(text), 8000));
    }

    /** Lets the reminds' timers run out: they close. */
    static void reminds() {
        // Three seconds is the same idle time that stop allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    /** The row of a list that shows this text, or null. */
    static View row(View root, String text) {
        // On a TextView whose whole text matches, climbs the parents until the parent is a
        // RecyclerView, so the whole list item is returned, such as an order row found from its
        // order number.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View v = root;
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        // Only visible groups are searched, depth-first in child order, so hidden rows are skipped
        // and the first match wins; calling row on a returned row finds an item row nested inside
        // it.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View r = row(((ViewGroup) root).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    /** Goods 1001 (¥29.00, profit 15.00) from its detail page → 上传到淘宝. */
    private UploadToTBActivity uploadPage() throws Exception {
        login(server);
        GoodsDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("itemid", 1001L));
        // The detail page counts as ready once the goods title shows.
        assertTrue(AppRun.waitFor(() -> shows(detail, "男士纯棉短袖T恤 圆领"), 5000));
        UploadToTBActivity up = open(detail.findViewById(R.id.tv_goodsdetail_uploadtotaobao));
        // The upload activity opens on the form fragment; later steps swap mCurrentFragment and
        // then return to this same fragment.
        assertTrue(up.mCurrentFragment instanceof UploadToTaobaoFragment);
        return up;
    }

    /** 上传 (a second tap within a second is ignored). */
    private static void upload(View form) throws InterruptedException {
        // Sleeping 1.1 s makes sure more than a second has passed since any earlier upload tap.
        sleep(1100);
        AppRun.click(form.findViewById(R.id.tv_uploadtotaobao_upload));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the bottom choice of the row and picks the answer. */
    private static void choose(View form, int rowId, int answerId) {
        AppRun.click(form.findViewById(rowId));
        // The latest popup is the bottom choice the row just opened; it must be showing, and it
        // must close once an answer is tapped.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        AppRun.click(p.getContentView().findViewById(answerId));
        assertFalse(p.isShowing());
    }

    /** 店铺分类: taps the categories, then 确定. */
    private static void chooseCategories(UploadToTBActivity up, String... names) {
        // Tapping the category row swaps in the category fragment, whose names are polled until
        // the first one shows.
        AppRun.click(up.mCurrentFragment.getView().findViewById(R.id.rl_uploadtotaobao_goodsclasscify));
        assertTrue(up.mCurrentFragment instanceof UploadGoodsClasscifyFragment);
        View cats = up.mCurrentFragment.getView();
        assertTrue(AppRun.waitFor(() -> row(cats, names[0]) != null, 5000));
        for (String name : names) {
            // Each name is tapped in turn, and the form lists the chosen categories
            // comma-separated in tap order, as in T恤,女装.
            AppRun.click(row(cats, name));
        }
        AppRun.click(cats.findViewById(R.id.tv_uploadtotaobao_confirm));
    }

    @Test
    public void uploadGoodsWithTemplateCategoriesAndOptions() throws Exception {
        UploadToTBActivity up = uploadPage();
        Fragment form = up.mCurrentFragment;
        View f = form.getView();
        assertEquals("男士纯棉短袖T恤 圆领", text(f, R.id.et_uploadtotaobao_goodstitle));
        // The form starts from the goods price 29.00 and profit 15.00; the current price is their
        // sum, 44.0.
        assertEquals("29.00", text(f, R.id.tv_uploadtotaobao_price));
        assertEquals("15.00", text(f, R.id.et_uploadtotaobao_profit));
        assertEquals("44.0", text(f, R.id.tv_uploadtotaobao_currentprice));

        AppRun.click(f.findViewById(R.id.rl_uploadtotaobao_freighttemplate));
        assertTrue(up.mCurrentFragment instanceof UploadFeightTemplateFragment);
        // Freight templates load into their own fragment; tapping one returns to the same form
        // fragment with the template's name filled in.
        assertTrue(AppRun.waitFor(() -> row(up.mCurrentFragment.getView(), "江浙沪包邮") != null, 5000));
        assertTrue(texts(up.mCurrentFragment.getView()).contains("全国包邮"));
        AppRun.click(row(up.mCurrentFragment.getView(), "江浙沪包邮"));
        assertSame(form, up.mCurrentFragment);
        assertEquals("江浙沪包邮", text(f, R.id.tv_uploadtotaobao_choicefreighttemplate));

        chooseCategories(up, "女装");
        assertSame(form, up.mCurrentFragment);
        assertEquals("女装", text(f, R.id.tv_uploadtotaobao_goodsclasscify));
        // The second pass replaces the first choice, listing the names in the order they were
        // tapped.
        chooseCategories(up, "T恤", "女装");
        assertSame(form, up.mCurrentFragment);
        assertEquals("T恤,女装", text(f, R.id.tv_uploadtotaobao_goodsclasscify));

        // The up button answers 是 for the promise row; the down button sets the start time to
        // 放入仓库.
        choose(f, R.id.rl_uploadtotaobao_promiss, R.id.tv_customwindow_upbtn);
        assertEquals("是", text(f, R.id.tv_uploadtotaobao_promiss));
        choose(f, R.id.rl_uploadtotaobao_starttime, R.id.tv_customwindow_downbtn);
        assertEquals("放入仓库", text(f, R.id.tv_uploadtotaobao_starttime));
        ((EditText) f.findViewById(R.id.et_uploadtotaobao_goodstitle)).setText("纯棉圆领短袖T恤");
        ((EditText) f.findViewById(R.id.et_uploadtotaobao_profit)).setText("21");
        // A profit of 21 on the price of 29 gives 50.0.
        assertEquals("50.0", text(f, R.id.tv_uploadtotaobao_currentprice));

        upload(f);
        // The upload shows a five-step progress dialog; once the success fragment replaces the
        // form, no dialog is left open.
        assertTrue(AppRun.shownDialog(up) instanceof UploadToTBDialogFragment);
        assertTrue(dialogs(up).contains("步骤:1/5"));
        assertTrue(AppRun.waitFor(() -> up.mCurrentFragment instanceof UploadGoods_SuccessFragment, 20000));
        View done = up.mCurrentFragment.getView();
        assertTrue(texts(done), texts(done).contains("纯棉圆领短袖T恤") && texts(done).contains("50.0")
                && texts(done).contains("批价:   ¥29.00"));
        assertEquals("", dialogs(up));

        synchronized (server.store()) {
            assertEquals(1, server.store().uploaded.size());
            Store.Uploaded x = server.store().uploaded.get(0);
            assertEquals(1001, x.goodsId);
            assertEquals("纯棉圆领短袖T恤", x.title);
            // The server keeps the price with two decimals and state 2 for 放入仓库, along with the
            // chosen template and category ids.
            assertEquals("50.00", x.price);
            assertEquals(2, x.state); // 放入仓库
            assertEquals("9002", x.postageId);
            assertEquals("8011,8002", x.sellerCids);
            assertEquals("yes", x.sellPromise);
            // Pictures are copied into the shop's picture space on the server under a path holding
            // goods id 1001, and the detail HTML must point there and no longer at the app's image
            // path.
            String space = server.baseUrl() + "tbimg/2200000001/1001/";
            assertEquals(2, x.mainImgs.size());
            assertTrue(x.mainImgs.toString(), x.mainImgs.contains(space + "main-1.png") && x.mainImgs.contains(space + "main-2.png"));
            assertEquals(2, x.propImgs.size());
            assertTrue(x.propImgs.toString(), x.propImgs.get(0).contains(space + "prop-") && x.propImgs.get(1).contains(space + "prop-"));
            assertTrue(x.detail, x.detail.contains(space + "detail-1.png") && !x.detail.contains("img/g1001d.png"));
        }
        // The detail picture file must exist on the server, not only be referenced.
        assertNotNull(server.file("/tbimg/2200000001/1001/detail-1.png"));

        AppRun.click(done.findViewById(R.id.tv_uploadsuccess_hasloaded));
        // The success page's button leads to the list of uploaded goods.
        assertEquals(HasBeenUploadGoodsActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void profitAndTitleChecks() throws Exception {
        UploadToTBActivity up = uploadPage();
        View f = up.mCurrentFragment.getView();
        EditText profit = f.findViewById(R.id.et_uploadtotaobao_profit);
        EditText title = f.findViewById(R.id.et_uploadtotaobao_goodstitle);

        // An empty field, a lone minus, a lone dot, and minus followed by dot are all refused:
        // each upload tap gives the format remind, which closes before the next try.
        for (String wrong : new String[]{"", "-", ".", "-."}) {
            profit.setText(wrong);
            upload(f);
            expectDialog(up, "请输入正确格式的利润");
            reminds();
        }
        // With no valid profit, the current price falls back to the goods price of 29.00.
        assertEquals("29.00", text(f, R.id.tv_uploadtotaobao_currentprice));

        profit.setText("-30"); // the sale price would be below 1
        // The field corrects -30 to -28.0, so the price becomes 29 - 28 = 1.0, and the too-small
        // remind shows.
        assertEquals("-28.0", profit.getText().toString());
        assertEquals("1.0", text(f, R.id.tv_uploadtotaobao_currentprice));
        expectDialog(up, "您输入的利润过小");
        reminds();
        profit.setText("123456");
        // A profit of 123456 is replaced by 99998, and the remind states the 99999 limit.
        assertEquals("99998", profit.getText().toString());
        expectDialog(up, "您输入的利润必须在99999以内");
        reminds();

        StringBuilder longTitle = new StringBuilder();
        for (int i = 0; i < 70; i++) {
            longTitle.append('a');
        }
        title.setText(longTitle);
        // Seventy letters are cut to 60 by the input filter, the counter reads 60/60, and the
        // limit remind shows.
        assertEquals(60, title.getText().length());
        assertEquals("60/60", text(f, R.id.tv_uploadtotaobao_wordlimted));
        expectDialog(up, "输入字数已达上限");
        reminds();

        title.setText("纯棉圆领短袖T恤男士夏季宽松大码半袖上衣潮流百搭打底衫新款男装"); // 31 characters pass the filter
        assertEquals("61/60", text(f, R.id.tv_uploadtotaobao_wordlimted)); // but 61 GBK bytes: Taobao refuses it
        profit.setText("10");
        // The upload tap refuses the title in an error dialog, and nothing reaches the store.
        upload(f);
        expectDialog(up, "宝贝标题不能为空且不能超过30个汉字");
        assertTrue(dialogs(up).contains("错误提示"));
        synchronized (server.store()) {
            assertTrue(server.store().uploaded.isEmpty());
        }
    }

    @Test
    public void userWithoutTaobaoBindingIsSentToTaobaoLogin() throws Exception {
        synchronized (server.store()) {
            // tbStatus 1 is the unbound case, the same value TaobaoOrdersTest pairs with the
            // bind-account remind.
            user(server).tbStatus = 1;
        }
        login(server);
        GoodsDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("itemid", 1001L));
        assertTrue(AppRun.waitFor(() -> shows(detail, "男士纯棉短袖T恤 圆领"), 5000));
        // The upload tap starts one activity, which is followed; the next activity it asks for
        // must be the Taobao login.
        open(detail.findViewById(R.id.tv_goodsdetail_uploadtotaobao));
        Intent[] next = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 5000));
        assertEquals(LoginToTbActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
