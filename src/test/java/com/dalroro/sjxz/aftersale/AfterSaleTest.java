/*
 * Runs the after-sale screens for a logged-in user against a local BackendServer whose Store the
 * tests seed and inspect directly. Each test builds a paid or shipped order in the store and opens
 * it through OrderDetailActivity or AfterSaleOrderActivity. Server-side steps are played through
 * OrderApi or raw posts, so the app finds a case already agreed, or with a changed amount. The
 * Store is then read to check what the app sent. All direct store access happens inside
 * synchronized (s) blocks. Tests wait for screen text with AppRun.waitFor and then read dialogs,
 * views and the next started intents.
 */
package com.dalroro.sjxz.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.AfterSaleActivity;
import com.dalroro.sjxz.activity.AfterSaleOrderActivity;
import com.dalroro.sjxz.activity.OrderDetailActivity;
import com.dalroro.sjxz.activity.ScanQRcodeActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.retrofit_assembly.RxjavaNetHelper;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.OrderApi;
import com.dalroro.sjxz.server.Store;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * The after-sale jobs on a paid order of the seeded account (13800000001), against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    private BackendServer server;
    private Store s;
    private Store.User user;
    private String token;
    /**
     * paidOrder takes three consecutive ids from this counter, in order: address, order,
     * sub-order. On a first call these are 9000000, 9000001 and 9000002.
     */
    private static long nextId = 9_000_000;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        s = server.store();
        UserInfo row = new UserInfo();
        row.setId(1L);
        // The store is locked the same way around every direct read or write in this class.
        synchronized (s) {
            user = s.userByPhone("13800000001");
            token = s.login(user);
            row.setUToken(token);
            row.setUNick(user.nick);
        }
        ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().getUserInfoDao().insertOrReplace(row);
    }

    @After
    public void tearDown() {
        // Idles the main looper first so delayed posts, such as the closing of remind dialogs, run
        // out before the server goes away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        server.stop();
    }

    /** A paid order (state 2) of one goods line (1001, 29.00 a piece) for the user; returns the order. */
    private Store.Order paidOrder(int pieces) {
        synchronized (s) {
            Store.Addr ad = new Store.Addr();
            ad.id = nextId++;
            ad.userId = user.id;
            ad.name = "张三";
            ad.phone = "13900000000";
            ad.provId = 330000;
            ad.cityId = 330100;
            ad.countyId = 330102;
            ad.detail = "文三路1号";
            ad.type = "1";
            // The address and the order are both appended to the store's lists, so the server can
            // resolve addrId when the app asks for the order.
            s.addrs.add(ad);
            Store.Order o = new Store.Order();
            o.id = nextId++;
            o.userId = user.id;
            o.addrId = ad.id;
            o.postId = 1;
            o.companyName = "圆通快递";
            o.webSite = "hz";
            o.createdMs = System.currentTimeMillis();
            o.created = Store.now();
            o.payTime = Store.now();
            o.postPrice = "8.00";
            o.servicePrice = "2.00";
            o.state = 2;
            Store.SubOrder sub = new Store.SubOrder();
            sub.childOrderId = nextId++;
            sub.goodsId = 1001;
            sub.color = "白色";
            sub.size = "L";
            sub.num = pieces;
            sub.price = "29.00";
            o.items.add(sub);
            s.orders.add(o);
            return o;
        }
    }

    /** OrderDetailActivity as the order lists open it. */
    private OrderDetailActivity detail(Store.Order o) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        i.putExtra("ORDERID", o.id);
        OrderDetailActivity d = AppRun.launch(OrderDetailActivity.class, i);
        // The goods title appearing means the detail request has answered and the rows are bound.
        assertTrue(AppRun.waitFor(() -> shows(d, "男士纯棉短袖T恤"), 5000));
        return d;
    }

    static boolean shows(Activity a, String text) {
        return AppRun.texts(a.getWindow().getDecorView()).toString().contains(text);
    }

    /**
     * Returns an empty string when no dialog is shown, so a contains() check fails instead of
     * throwing.
     */
    static String remind(FragmentActivity a) {
        DialogFragment d = AppRun.shownDialog(a);
        return d == null ? "" : AppRun.texts(d.getDialog().getWindow().getDecorView()).toString();
    }

    /** The TextView under root whose text is exactly this. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The seller ships the order. */
    private Store.Order shipped(int pieces) {
        Store.Order o = paidOrder(pieces);
        OrderApi.sellerShip(s, o.id, "YT0001");
        return o;
    }

    /** A request of the app's envelope to the replacement, as the app would send it; the answer's JSON. */
    private String post(String endpoint, String json) throws Exception {
        // The endpoint name takes the "_V258.json" suffix under the server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + endpoint + "_V258.json").openConnection();
        c.setDoOutput(true);
        // The JSON goes form-encoded as the single field request_json_str_. getInputStream throws
        // if the server answers with an error status.
        c.getOutputStream().write(("request_json_str_=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A return-and-refund case of one piece, applied for through the replacement; its id. */
    private long returnCase(Store.Order o) throws Exception {
        // The amount goes through Store.strTo16 before it is sent. Reason 2 is the same reason
        // code the UI test below stores for its chosen reason.
        String answer = post("orderRefundApply", "{\"token\":\"" + token + "\",\"childOrderId\":" + o.items.get(0).childOrderId
                + ",\"refundCount\":1,\"refundMoney\":\"" + Store.strTo16("29.00") + "\",\"refundReason\":2}");
        assertTrue(answer, answer.contains("\"success\":true"));
        synchronized (s) {
            // The new case is the last refund in the list, because the server appends cases in the
            // order they are applied for.
            return s.refunds.get(s.refunds.size() - 1).id;
        }
    }

    /** Taps the after-sale status label of the order detail's row: the case opens in AfterSaleActivity. */
    private AfterSaleActivity openCase(Store.Order o, String label) throws Exception {
        OrderDetailActivity d = detail(o);
        // The label names the case status and its piece count, for example "售后申请已同意 x1". The row
        // only shows it once the detail has loaded.
        assertTrue(label, AppRun.waitFor(() -> text(d.getWindow().getDecorView(), label) != null, 5000));
        AppRun.click(text(d.getWindow().getDecorView(), label));
        return (AfterSaleActivity) AppRun.follow(3000);
    }

    @Test
    public void refundOnlyFromTheOrderDetail() throws Exception {
        // An order that is paid but not shipped offers only the refund-only button, and the case
        // is stored as type 1.
        Store.Order o = paidOrder(2);
        OrderDetailActivity d = detail(o);
        AppRun.click(text(d.getWindow().getDecorView(), "申请退款"));
        AfterSaleActivity a = (AfterSaleActivity) AppRun.follow(3000);
        assertTrue(AppRun.waitFor(() -> shows(a, "最多 ¥ 58.00"), 5000));
        assertTrue(shows(a, "仅退款"));
        AppRun.click(a.findViewById(R.id.rl_applyforaftersale_refundsnum)); // refund one of the two pieces
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(0);
        AppRun.click(text(picker.getWindow().getDecorView(), a.getString(R.string.confirm)));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_applyforaftersale_numberforreturns)).getText().toString());
        assertTrue(shows(a, "¥29.00"));
        AppRun.click(a.findViewById(R.id.tv_applyforaftersale_commit));
        assertTrue(AppRun.waitFor(() -> shows(a, "退款处理中，请耐心等待"), 5000));
        assertTrue(shows(a, "退款总金额：￥29.00"));
        synchronized (s) {
            Store.Refund f = s.refunds.get(0);
            assertEquals(1, f.type);
            assertEquals(1, f.count);
            assertEquals("29.00", f.money);
        }
    }

    @Test
    public void returnAndRefundWithAReason() throws Exception {
        // A shipped order offers the after-sale button instead, and the resulting case is type 2,
        // a return with refund.
        Store.Order o = shipped(1);
        OrderDetailActivity d = detail(o);
        AppRun.click(text(d.getWindow().getDecorView(), "申请售后"));
        AfterSaleActivity a = (AfterSaleActivity) AppRun.follow(3000);
        assertTrue(AppRun.waitFor(() -> shows(a, "最多 ¥ 29.00"), 5000));
        AppRun.click(a.findViewById(R.id.rl_applyforaftersale_reasonforrefunds));
        DialogFragment reasons = AppRun.shownDialog(a);
        AppRun.click(row(text(reasons.getView(), "尺码不合适")));
        // The reason list stays up until the looper is idled a little past the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list closes a moment after the tap
        assertNull(AppRun.shownDialog(a));
        assertEquals("尺码不合适", ((TextView) a.findViewById(R.id.tv_applyforaftersale_choosereason)).getText().toString());
        ((EditText) a.findViewById(R.id.et_applyforaftersale_aftersaleexplain)).setText("偏小一码");
        AppRun.click(a.findViewById(R.id.tv_applyforaftersale_commit));
        assertTrue(AppRun.waitFor(() -> shows(a, "您的售后申请已提交，等待商家处理"), 5000));
        synchronized (s) {
            Store.Refund f = s.refunds.get(0);
            assertEquals(2, f.type);
            assertEquals(2, f.reason);
            assertEquals("29.00", f.money);
            assertEquals("偏小一码", f.desc);
        }
    }

    @Test
    public void applyRefusesNoReasonAndAnAmountAbovePaid() throws Exception {
        Store.Order o = shipped(1);
        OrderDetailActivity d = detail(o);
        AppRun.click(text(d.getWindow().getDecorView(), "申请售后"));
        AfterSaleActivity a = (AfterSaleActivity) AppRun.follow(3000);
        assertTrue(AppRun.waitFor(() -> shows(a, "最多 ¥ 29.00"), 5000));
        AppRun.click(a.findViewById(R.id.rl_applyforaftersale_refundsnum));
        // With a single refundable piece, tapping the count only raises a remind dialog instead of
        // opening a picker.
        assertTrue(remind(a).contains("可退件数为1时不可修改"));
        // Idling lets this remind dialog close, so the next remind() call reads the new message
        // and not the old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        AppRun.click(a.findViewById(R.id.tv_applyforaftersale_commit));
        assertTrue(remind(a).contains("请先选择退货原因"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // the page's own request with more than the piece was paid: the server refuses, the page says so
        Fragment page = a.getSupportFragmentManager().findFragmentById(R.id.fl_confirmorders_root);
        // Sends the page's own request with an amount the form would not allow. The page fragment
        // is bound as the result listener, so its error handling is the path being exercised.
        RxjavaNetHelper net = new RxjavaNetHelper(a);
        net.setOnNetResult((RxjavaNetHelper.OnNetResult) page);
        // 30.00 is more than the 29.00 paid for the one piece, so the server refuses it and the
        // refund list stays empty.
        net.orderRefundApply(token, o.items.get(0).childOrderId, 1, "30.00", 1, null);
        assertTrue(AppRun.waitFor(() -> remind(a).contains("退款金额不能超过实付金额"), 5000));
        synchronized (s) {
            assertTrue(s.refunds.isEmpty());
        }
    }

    @Test
    public void followACaseAgreeToTheChangedAmountAndReadItsHistory() throws Exception {
        Store.Order o = shipped(1);
        long id = returnCase(o);
        OrderApi.sellerAgree(s, id);
        // The return shipment is registered through the raw endpoint, so the seller can then
        // change the amount on a case whose goods are on their way back.
        String sent = post("changeExpress", "{\"token\":\"" + token + "\",\"refundId\":" + id + ",\"expressName\":\""
                + Store.strTo16("圆通快递") + "\",\"expressCode\":\"" + Store.strTo16("800123456789") + "\"}");
        assertTrue(sent, sent.contains("\"success\":true")); // the parcel went back
        OrderApi.sellerChangeMoney(s, id, "20.00");
        AfterSaleActivity a = openCase(o, "退款金额已更改 x1");
        assertTrue(AppRun.waitFor(() -> shows(a, "商家修改了退款金额，请确认是否同意"), 5000));
        assertTrue(shows(a, "退款金额：￥20.00"));
        AppRun.click(text(a.getWindow().getDecorView(), "同意"));
        assertTrue(AppRun.waitFor(() -> shows(a, "退款成功"), 5000));
        assertTrue(shows(a, "退款去向：退回至账户余额"));
        synchronized (s) {
            assertEquals(4, s.refund(id).stateNum);
            // The balance reads 520.0 once the agreed 20.00 has been credited to it.
            assertEquals(520.0, user.balance, 0.001);
        }
        // This button opens the negotiation history of the case.
        AppRun.click(a.findViewById(R.id.button));
        assertTrue(AppRun.waitFor(() -> shows(a, "协商记录") && shows(a, "申请退货退款 x1，金额 ¥29.00"), 5000));
        assertTrue(shows(a, "商家同意了退货申请，请填写退货物流"));
        RecyclerView history = a.findViewById(R.id.swipe_target);
        // Six entries cover the case from the application to the refund. Scrolling to index 5
        // makes the RecyclerView bind the last rows so their text can be found.
        assertEquals(6, history.getAdapter().getItemCount());
        history.scrollToPosition(5);
        assertTrue(AppRun.waitFor(() -> shows(a, "退款成功 ¥20.00，已退回账户余额"), 2000));
        assertTrue(shows(a, "同意了修改后的退款金额 ¥20.00"));

        // left with back before its answer comes, or before its request fails: the app stays up
        a.onBackPressed();
        // The first round leaves the history with the server up, before the log answers. The
        // second round stops the server first, so the request fails after the page has been left.
        for (boolean serverUp : new boolean[] {true, false}) {
            if (!serverUp) {
                server.stop();
            }
            assertTrue(a.findViewById(R.id.button).isShown());
            a.findViewById(R.id.button).performClick();
            // Running the pending transactions attaches the history fragment at once, so its log
            // request is sent before the back press.
            a.getSupportFragmentManager().executePendingTransactions(); // the history asks for its log
            a.onBackPressed();
            AppRun.settle(1000);
            assertFalse(AppRun.crashed());
            assertTrue(shows(a, "退款成功"));
        }
    }

    @Test
    public void returnShipmentWithTheScanner() throws Exception {
        Store.Order o = shipped(1);
        long id = returnCase(o);
        OrderApi.sellerAgree(s, id);
        AfterSaleActivity a = openCase(o, "售后申请已同意 x1");
        assertTrue(AppRun.waitFor(() -> shows(a, "商家已同意退货，请寄回商品并填写退货物流信息"), 5000));
        // The agreed case shows the return address the goods go back to.
        assertTrue(shows(a, "售后仓 0571-00000000"));
        AppRun.click(a.findViewById(R.id.add_express_addr_tv));
        assertTrue(shows(a, "填写物流信息"));
        ((EditText) a.findViewById(R.id.et_fillinexpressinfo_inputlogistic)).setText("圆通快递");
        AppRun.click(a.findViewById(R.id.im_fillinexpressinfo_scan));
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // The scanner is started for a result with SCANMODE 1, and the test launches that same
        // intent itself.
        assertEquals(1, scan.getIntExtra("SCANMODE", 0));
        // Storage permissions are granted so the scanner can go on to the album instead of asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScanQRcodeActivity c = AppRun.launch(ScanQRcodeActivity.class, scan);
        AppRun.click(c.findViewById(R.id.im_scanqr_choosepic));
        Intent album = AppRun.nextStarted();
        // The album answers with a file holding a QR code of the tracking number, which the
        // scanner decodes and hands back to the express form.
        shadowOf(c).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(codePicture("800123456789")))));
        EditText number = a.findViewById(R.id.et_fillinexpressinfo_inputtracknum);
        assertTrue(AppRun.waitFor(() -> number.getText().toString().equals("800123456789"), 5000));
        // The scanner finishes itself once it has read the code.
        assertTrue(c.isFinishing());
        AppRun.click(a.findViewById(R.id.tv_fillinexpressinfo_commit));
        assertTrue(AppRun.waitFor(() -> shows(a, "退货物流信息已提交，等待商家收货"), 5000));
        assertTrue(shows(a, "圆通快递 800123456789"));
        synchronized (s) {
            assertEquals("800123456789", s.refund(id).expressCode);
            // Submitting the shipment sets returnState to 2 on the case.
            assertEquals(2, s.refund(id).returnState);
        }
    }

    @Test
    public void trackingNumberAndCompanyAreRequired() throws Exception {
        Store.Order o = shipped(1);
        long id = returnCase(o);
        OrderApi.sellerAgree(s, id);
        AfterSaleActivity a = openCase(o, "售后申请已同意 x1");
        assertTrue(AppRun.waitFor(() -> a.findViewById(R.id.add_express_addr_tv) != null, 5000));
        AppRun.click(a.findViewById(R.id.add_express_addr_tv));
        // The company is checked before the tracking number, so an empty form reports the missing
        // company first.
        AppRun.click(a.findViewById(R.id.tv_fillinexpressinfo_commit));
        assertTrue(remind(a).contains("您还没有填写快递公司"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ((EditText) a.findViewById(R.id.et_fillinexpressinfo_inputlogistic)).setText("圆通快递");
        AppRun.click(a.findViewById(R.id.tv_fillinexpressinfo_commit));
        assertTrue(remind(a).contains("您还没有填写运单号"));
        AppRun.settle(500);
        synchronized (s) {
            // Neither refused submit reached the server, so no tracking code is stored.
            assertEquals(null, s.refund(id).expressCode);
        }
    }

    @Test
    public void afterSaleOrdersListTheOrdersWithACase() throws Exception {
        Store.Order plain = paidOrder(1);
        Store.Order o = shipped(1);
        returnCase(o);
        AfterSaleOrderActivity list = AppRun.launch(AfterSaleOrderActivity.class, new Intent());
        assertTrue(AppRun.waitFor(() -> shows(list, String.valueOf(o.id)), 5000));
        // Only orders with an after-sale case are listed, so the plain paid order must not appear.
        assertFalse(shows(list, String.valueOf(plain.id)));
        assertEquals(View.VISIBLE, list.findViewById(R.id.titlebar_right_image).getVisibility());
        AppRun.click(row(text(list.getWindow().getDecorView(), String.valueOf(o.id))));
        Intent next = AppRun.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(o.id, next.getLongExtra("ORDERID", 0));
        // The default true means this fails if the extra is missing, as well as when it is set to
        // true.
        assertFalse(next.getBooleanExtra("BACKTOMINE", true));
    }

    /** A PNG file holding a QR code of the text, as a camera frame of the scanner would show it. */
    private static String codePicture(String text) throws Exception {
        // Encodes the text as a 200 × 200 QR matrix and paints set modules black on white.
        BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File f = File.createTempFile("code", ".png");
        // The temp file is removed when the JVM exits.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    /** The list row holding the view. */
    private static View row(View v) {
        // The view must sit inside a RecyclerView; otherwise the walk runs off the top of the tree
        // and the cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View root, Class<?> type) {
        // Searches depth-first and returns the first view of the given type, or null when there is
        // none.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
