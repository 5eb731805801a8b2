/*
 * Drives the goods-detail share-to-friends flow under Robolectric against a backend started for
 * each test. setUp logs the seeded account in by writing a server-issued token into the local user
 * table. Each test then opens the share screen from goods 1001 and checks the pictures, reminds
 * and server records the flow produces. Activities are started only through launch or follow,
 * which record their controllers in started so tearDown can end them. tearDown first idles the
 * main looper so timed reminds close, then destroys the activities, then stops the server.
 */
package com.dalroro.sjxz.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.GoodsDetailActivity;
import com.dalroro.sjxz.activity.ShareToFriendsActivity;
import com.dalroro.sjxz.activity.ShareToFriendsPreviewActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.customview.NavigationView;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;
import com.dalroro.sjxz.zixun.ZiXunTest;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Goods pictures shared to WeChat Moments from the goods detail, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private BackendServer server;
    private Application app;
    /**
     * Directory where the share screen writes the picked pictures (1.jpg, 3.jpg) and the edited or
     * composed results (share_2.jpg, share_image.jpg); the tests check only that these files are
     * non-empty.
     */
    private final File shareDir = new File(Environment.getExternalStorageDirectory(), "DalroRo_SJXZ/UcropCacheDir");

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front so saving pictures is not stopped by a runtime
        // permission check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the media provider double from ZiXunTest under the MediaStore authority, so
        // media store calls made while saving pictures have a provider to reach.
        Robolectric.setupContentProvider(ZiXunTest.MediaProvider.class, MediaStore.AUTHORITY);
        Store store = server.store();
        String token;
        // The store is read and changed under its own lock, the same lock the other tests take
        // before touching it.
        synchronized (store) {
            token = store.login(store.userByPhone("13800000001"));
        }
        UserInfo u = new UserInfo();
        u.setId(1L);
        u.setUToken(token);
        // User row id 1 holding this token is the logged-in session the app reads, for the account
        // with phone 13800000001.
        UserInfoHelper.insertOrReplace(((MyApplication) app).getDaoSession(), u);
    }

    @After
    public void tearDown() {
        // Time for the app's timed reminders to close, so none stays for the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the host ends the activities, and their EventBus subscriptions go with them
        for (int i = started.size() - 1; i >= 0; i--) {
            // Going from the end of started ends the newest activity first, so a later screen is
            // gone before the one that opened it.
            started.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void shareOnePictureEditedThenANineGrid() throws Exception {
        // WeChat counts as installed once a package with its name is registered; the second test
        // shows the share tap checking this first.
        installWeChat();
        ShareToFriendsActivity share = openShare();
        // The share text is prefilled with the goods title and its price formatted to two
        // decimals.
        assertEquals("男士纯棉短袖T恤 圆领 ¥29.00", ((EditText) share.findViewById(R.id.et_sharetofriends_textmsg)).getText().toString());
        assertEquals(View.VISIBLE, share.findViewById(R.id.rl_sharetofriends_guideroot).getVisibility());
        // The first tap on the bottom button hides the guide overlay shown on entry.
        AppRun.click(share.findViewById(R.id.btn_sharetofriends_bottom));
        assertEquals(View.GONE, share.findViewById(R.id.rl_sharetofriends_guideroot).getVisibility());

        RecyclerView pictures = share.findViewById(R.id.rl_sharetofriends_imagelist);
        // Tapping the first picture picks it, and the screen saves it as 1.jpg; the file is polled
        // until it is non-empty.
        AppRun.click(pictures.getChildAt(0));
        assertTrue(AppRun.waitFor(() -> new File(shareDir, "1.jpg").length() > 0, 3000));
        RecyclerView chosen = share.findViewById(R.id.rl_sharetofriends_commitcontain);
        // Tapping the picked picture opens the crop activity for a result.
        AppRun.click(chosen.getChildAt(0));
        Activity crop = follow();
        assertTrue(crop instanceof UCropActivity);
        // Robolectric does not pass results between activities on its own, so the crop's result
        // code and intent are handed to the share screen together with the intent it started for
        // result; the edited copy is then saved as share_2.jpg.
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent,
                shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(new File(shareDir, "share_2.jpg").length() > 0);

        // Sharing the one picture gives a success toast, and the server records exactly one share
        // for goods 1001 by user 1.
        AppRun.click(share.findViewById(R.id.tv_sharetofriends_share));
        assertTrue(AppRun.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 2000));
        assertTrue(AppRun.waitFor(() -> server.store().wxShares.size() == 1, 2000));
        Map<String, Object> record = server.store().wxShares.get(0);
        assertEquals(1001L, record.get("goodsId"));
        assertEquals(1L, record.get("userId"));

        TabLayout tabs = share.findViewById(R.id.tabs_sharetofriends_alltab);
        // The third tab lists a single picture; after it is picked and saved as 3.jpg, the share
        // tap opens the style popup.
        tabs.getTabAt(2).select();
        AppRun.settle(100);
        assertEquals(1, pictures.getAdapter().getItemCount());
        AppRun.click(pictures.getChildAt(0));
        assertTrue(AppRun.waitFor(() -> new File(shareDir, "3.jpg").length() > 0, 3000));
        // The toast is reset so the later wait can only pass on the preview's own success toast.
        ShadowToast.reset();
        AppRun.click(share.findViewById(R.id.tv_sharetofriends_share));
        View styles = shadowOf(app).getLatestPopupWindow().getContentView();
        // The nine-grid choice is polled until it becomes clickable before it is tapped.
        assertTrue(AppRun.waitFor(() -> styles.findViewById(R.id.share_nine_iv).isClickable(), 3000));
        AppRun.click(styles.findViewById(R.id.share_nine_iv));
        Activity preview = follow();
        assertTrue(preview instanceof ShareToFriendsPreviewActivity);
        // The preview's nine-grid bitmap is polled until it is set; the right title button then
        // shares it, the preview finishes and the composed picture is saved as share_image.jpg.
        assertTrue(AppRun.waitFor(() -> ((ShareToFriendsPreviewActivity) preview).mNineBitmap != null, 3000));
        AppRun.click(((NavigationView) preview.findViewById(R.id.title_nav_view)).getRightText());
        assertTrue(AppRun.waitFor(() -> preview.isFinishing() && "分享成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertTrue(new File(shareDir, "share_image.jpg").length() > 0);
    }

    @Test
    public void shareNeedsWeChatAPictureAndAStyle() throws Exception {
        ShareToFriendsActivity share = openShare();
        AppRun.click(share.findViewById(R.id.tv_sharetofriends_share));
        // Without WeChat installed, the share tap shows a remind holding only the install prompt.
        assertEquals(List.of("请先安装微信应用"), remind(share));
        AppRun.settle(100);
        // Two seconds of main-looper time let the timed remind close before the next tap shows a
        // new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        installWeChat();
        AppRun.click(share.findViewById(R.id.tv_sharetofriends_share));
        // With WeChat present but no picture picked, the next remind asks for at least one
        // picture.
        assertEquals(List.of("至少上传一张图片"), remind(share));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        RecyclerView pictures = share.findViewById(R.id.rl_sharetofriends_imagelist);
        AppRun.click(pictures.getChildAt(0));
        // Picking two pictures makes the share tap open the style popup; committing it with no
        // style chosen gives a toast and no share reaches the server.
        AppRun.click(pictures.getChildAt(1));
        AppRun.click(share.findViewById(R.id.tv_sharetofriends_share));
        PopupWindow styles = shadowOf(app).getLatestPopupWindow();
        AppRun.click(styles.getContentView().findViewById(R.id.share_commit_tv));
        assertEquals("请选择分享类型", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().wxShares.isEmpty());
    }

    /**
     * Controllers of every activity this test launched, in start order; tearDown walks the list
     * backwards.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the activity as the host does and keeps it, so that tearDown ends it. */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so it
        // is on screen like one the system started.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the activity the app asked for, as AppRun.follow does, and keeps it. */
    @SuppressWarnings("unchecked")
    private Activity follow() throws Exception {
        Intent[] next = new Intent[1];
        // The intent leaves the lambda through a one-element array, since a lambda may only read
        // effectively final locals; its component class name picks the activity class to build.
        assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 2000));
        return launch((Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]);
    }

    private ShareToFriendsActivity openShare() throws Exception {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, new Intent().putExtra("itemid", 1001L));
        View button = detail.findViewById(R.id.tv_goodsdetail_sharetowx);
        // The share button is tapped only once it has a click listener, which is polled for up to
        // five seconds.
        assertTrue(AppRun.waitFor(button::hasOnClickListeners, 5000));
        // Drains the intents the detail page started on its own, so follow picks up the share
        // screen and not one of those.
        while (AppRun.nextStarted() != null) {
            // started by the detail pages: not these tests' concern
        }
        AppRun.click(button);
        ShareToFriendsActivity share = (ShareToFriendsActivity) follow();
        RecyclerView pictures = share.findViewById(R.id.rl_sharetofriends_imagelist);
        // The share screen counts as ready once its picture list shows two items.
        assertTrue(AppRun.waitFor(() -> pictures.getChildCount() == 2, 5000));
        return share;
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A PackageInfo holding only the package name is enough for the package manager to report
        // WeChat as installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    private static List<String> remind(FragmentActivity activity) {
        // Reminds are shown as a DialogFragment tagged RemindDialog, and the texts of its window's
        // views are read back; if none is shown the lookup yields null and the test fails.
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RemindDialog");
        return AppRun.texts(d.getDialog().getWindow().getDecorView());
    }
}
