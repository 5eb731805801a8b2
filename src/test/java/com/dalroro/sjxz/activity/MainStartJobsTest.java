/*
 * Tests the jobs MainActivity runs on start, each against a BackendServer whose store the tests
 * edit and read. The jobs are: the version check with its update dialog, download and installer
 * hand-off; the one-time install report; upload and removal of the crash log; the push client id;
 * opening links; and the no-network overlay. The app's files live on mounted external storage
 * under DalroRo_SJXZ. Helpers set up what the host can't provide itself: package signatures, a way
 * to catch process exit, and connectivity changes.
 */
package com.dalroro.sjxz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.fragment.dialogfragment.BeingUpdateDialogFragment;
import com.dalroro.sjxz.fragment.dialogfragment.CompulSoryRenewalDialogFragment;
import com.dalroro.sjxz.fragment.main.GoodsPageFragment;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.getui_service.DemoIntentService;
import com.dalroro.sjxz.getui_service.DemoPushService;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.utils.SPUtils;

import com.dalroro.sjxz.event.message.UpToStepEvent;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

/** MainActivity's start-up jobs, with MainActivity started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainStartJobsTest {

    private BackendServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        // Every test starts with firstAgree stored as "false" in the HIS_SEARCH preferences file.
        SPUtils.putKeyToSp(app, "HIS_SEARCH", "firstAgree", "false");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * For example, appFile("crash/crashLog.log") is <external
     * storage>/DalroRo_SJXZ/crash/crashLog.log.
     */
    private static File appFile(String path) {
        return new File(Environment.getExternalStorageDirectory(), "DalroRo_SJXZ/" + path);
    }

    /** The update dialog MainActivity shows once forcedUpdate answers, or null after the wait. */
    private static CompulSoryRenewalDialogFragment updateDialog(MainActivity main, long millis) {
        // The one-element array lets the lambda pass out the last dialog it saw. The type is
        // checked again because waitFor can return after the timeout holding another dialog or
        // none.
        DialogFragment[] d = new DialogFragment[1];
        AppRun.waitFor(() -> (d[0] = AppRun.shownDialog(main)) instanceof CompulSoryRenewalDialogFragment, millis);
        return d[0] instanceof CompulSoryRenewalDialogFragment ? (CompulSoryRenewalDialogFragment) d[0] : null;
    }

    private static void signApp(Context app, String apkPath, String packageName) {
        // The host cannot parse an archive: its package manager is told what the archive holds.
        Signature sign = new Signature(new byte[] {1, 2, 3});
        // The installed app and the archive get the same signature, so the archive's package name
        // alone decides whether it matches this app: the app's own name in one test, com.other.app
        // in the other.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {sign};
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.signatures = new Signature[] {sign};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apkPath, archive);
    }

    /**
     * Runs the click under a SecurityManager whose checkExit throws. A System.exit call then
     * surfaces as a SecurityException carrying its status instead of ending the JVM.
     * checkPermission allows everything else, and the previous manager is put back in finally.
     */
    private static void assertExits(View button) {
        SecurityManager before = System.getSecurityManager();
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
            button.performClick();
            // Reached only when the click returned without calling exit.
            throw new AssertionError("the app did not end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** Records the download progress MainActivity posts to BeingUpdateDialogFragment. */
    public static class Steps {
        final List<Integer> steps = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void onStep(UpToStepEvent event) {
            steps.add(event.getCurrentStep());
        }
    }

    @Test
    public void updateDownloadsWithProgressAndOpensTheInstaller() throws Exception {
        // A versionCode other than the store's default makes MainActivity offer an update;
        // updateRules shows that the default gives no dialog.
        server.store().version.versionCode = 20240427;
        File apk = appFile("edtionInfo/SJXZ.apk");
        signApp(app, apk.getPath(), app.getPackageName());
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        CompulSoryRenewalDialogFragment ask = updateDialog(main, 5000);
        assertNotNull(ask);
        // The dialog must show the server's release notes. They are compared trimmed because
        // texts() trims each text.
        assertTrue(AppRun.texts(ask.getView()).contains(server.store().version.content.trim()));

        List<Class<?>> shown = new ArrayList<>();
        // Registered once the dialog is up, so only fragments whose views are created from the tap
        // on are recorded. Passing false watches only this manager's own fragments, not nested
        // ones.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                shown.add(f.getClass());
            }
        }, false);
        Steps steps = new Steps();
        EventBus.getDefault().register(steps);
        AppRun.click(ask.getView().findViewById(R.id.tv_compulsoryrenewal_immediateupdate));
        Intent[] started = new Intent[1];
        // Starting the installer is the signal that the download has finished; the wait lasts up
        // to 8 seconds.
        assertTrue(AppRun.waitFor(() -> (started[0] = AppRun.nextStarted()) != null, 8000));

        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        // The archive is handed to the installer as a FileProvider content URI under the
        // edtion_info path, with read permission granted by the flag checked next.
        assertEquals("content://com.dalroro.sjxz.fileProvider/edtion_info/SJXZ.apk", started[0].getData().toString());
        assertTrue((started[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The downloaded archive's version.txt must name SJXZ-20240427.apk, which ties the file to
        // the version the store announced.
        try (ZipFile zip = new ZipFile(apk)) {
            byte[] name = zip.getInputStream(zip.getEntry("version.txt")).readAllBytes();
            assertEquals("SJXZ-20240427.apk", new String(name, StandardCharsets.UTF_8));
        }
        EventBus.getDefault().unregister(steps);
        assertTrue(shown.contains(BeingUpdateDialogFragment.class));
        // Requires more than one step, each strictly above the one before and below 100. For
        // example, 12, 47, 88 passes, while a first step of 0, a repeated value or 100 fails.
        assertTrue(steps.steps.size() > 1);
        for (int i = 0; i < steps.steps.size(); i++) {
            assertTrue(steps.steps.get(i) > (i == 0 ? 0 : steps.steps.get(i - 1)) && steps.steps.get(i) < 100);
        }
        // The progress dialog must go away once the installer has been started.
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(main) == null, 2000));
    }

    @Test
    public void updateRules() throws Exception {
        // same version: nothing to update
        MainActivity same = AppRun.launch(MainActivity.class, new Intent());
        // With the store's default version, no dialog appears within 2 seconds.
        assertNull(updateDialog(same, 2000));

        // an archive of another package is not installed and is deleted
        server.store().version.versionCode = 20240428;
        File apk = appFile("edtionInfo/SJXZ.apk");
        // Signed the same way but named com.other.app, this archive does not match the app's
        // package.
        signApp(app, apk.getPath(), "com.other.app");
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        AppRun.click(updateDialog(main, 5000).getView().findViewById(R.id.tv_compulsoryrenewal_immediateupdate));
        // The dialog must close and the archive must be deleted. The settle then gives a late
        // start time to happen before the check that no installer was started.
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(main) == null && !apk.exists(), 8000));
        AppRun.settle(300);
        assertNull(AppRun.nextStarted());

        // a download answered with an error status leaves the app running
        HttpServer missing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A second server that answers every path with 404 and no body (length -1).
        missing.createContext("/", ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        missing.start();
        // From here on, the store gives out the 404 server's address as its baseUrl.
        server.store().baseUrl = "http://127.0.0.1:" + missing.getAddress().getPort() + "/";
        MainActivity notFound = AppRun.launch(MainActivity.class, new Intent());
        AppRun.click(updateDialog(notFound, 5000).getView().findViewById(R.id.tv_compulsoryrenewal_immediateupdate));
        AppRun.settle(1000);
        missing.stop(0);
        // crashed() looks for AndroidRuntime logs, so an uncaught exception during the failed
        // download would fail the test here.
        assertFalse(AppRun.crashed());

        // a forced update declined ends the app
        server.store().version.forced = 1;
        MainActivity forced = AppRun.launch(MainActivity.class, new Intent());
        // With forced set to 1, the second button reads R.string.Immediateexit, and tapping it
        // must call System.exit(0).
        TextView notNow = updateDialog(forced, 5000).getView().findViewById(R.id.tv_compulsoryrenewal_notnow);
        assertEquals(forced.getString(R.string.Immediateexit), notNow.getText().toString());
        assertExits(notNow);
    }

    @Test
    public void installIsReportedOnce() throws Exception {
        AppRun.launch(MainActivity.class, new Intent());
        // Reporting counts as done once local page-info record 1 has getHasRecordDownLoad() equal
        // to 1. By then, exactly one report of type 1 must have reached the server.
        assertTrue(AppRun.waitFor(() -> PageInfoHelper.SearchPageInfo(((MyApplication) app).getDaoSession(), 1L).getHasRecordDownLoad() == 1, 5000));
        assertEquals(1, server.store().installReports.size());
        assertEquals(1, server.store().installReports.get(0).get("type"));

        // A second launch with the record already set must send nothing: after the home page shows
        // and a second of settling, the count is still 1.
        MainActivity again = AppRun.launch(MainActivity.class, new Intent());
        assertTrue(AppRun.waitFor(() -> again.mCurrentFragment instanceof HomeFragment, 3000));
        AppRun.settle(1000);
        assertEquals(1, server.store().installReports.size());
    }

    @Test
    public void crashIsLoggedAndSentOnceAndAnEmptyLogNot() throws Exception {
        File log = appFile("crash/crashLog.log");
        // An uncaught exception on a plain thread reaches the default handler; its stack trace
        // must later arrive at the server as a bug report.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        worker.join();
        // handed on to the platform's handler
        assertTrue(ShadowLog.getLogsForTag("AndroidRuntime").stream().anyMatch(l -> "boom".equals(l.throwable.getMessage())));
        AppRun.launch(MainActivity.class, new Intent());
        // The launch uploads the crash as one report. Its bugs text starts with the exception's
        // toString and its first stack frame, and it carries the device model and version 3.6.1.
        // Afterwards the log file must be gone.
        assertTrue(AppRun.waitFor(() -> server.store().bugReports.size() == 1, 5000));
        Map<String, Object> report = server.store().bugReports.get(0);
        assertTrue(((String) report.get("bugs")).startsWith("java.lang.IllegalStateException: boom\n\tat "));
        assertEquals(Build.MODEL, report.get("mobileModel"));
        assertEquals("3.6.1", report.get("openVersion"));
        assertFalse(log.exists());

        // An empty log file must be removed by the next launch without a report being sent, so the
        // count stays at 1.
        assertTrue(log.createNewFile());
        MainActivity again = AppRun.launch(MainActivity.class, new Intent());
        assertTrue(AppRun.waitFor(() -> again.mCurrentFragment instanceof HomeFragment && !log.exists(), 5000));
        AppRun.settle(1000);
        assertEquals(1, server.store().bugReports.size());
    }

    @Test
    public void pushClientIdReachesTheIntentService() throws Exception {
        PackageManager pm = app.getPackageManager();
        // The package manager resolves both push services, so the manifest declares them.
        assertNotNull(pm.getServiceInfo(new ComponentName(app, DemoPushService.class), 0));
        assertNotNull(pm.getServiceInfo(new ComponentName(app, DemoIntentService.class), 0));
        AppRun.launch(MainActivity.class, new Intent());
        // The intent service logs the client id under the GTIntentService tag; the pattern
        // requires 32 lowercase hex digits.
        assertTrue(AppRun.waitFor(() -> ShadowLog.getLogsForTag("GTIntentService").stream()
                .anyMatch(l -> l.msg.matches("onReceiveClientId -> clientid = [0-9a-f]{32}")), 5000));
    }

    @Test
    public void linksOpenGoodsDetailOrTheGoodsTab() throws Exception {
        // A gotoAppGoods link given at launch must make the goods page current and visible, with
        // its tab checked, once the start-up task has sent its install report.
        Intent goods = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/h5/gotoAppGoods"));
        MainActivity main = AppRun.launch(MainActivity.class, goods);
        // the start-up task ends with the install report, then its choice of the first page
        assertTrue(AppRun.waitFor(() -> server.store().installReports.size() == 1, 5000));
        AppRun.settle(500);
        assertTrue(main.mCurrentFragment instanceof GoodsPageFragment);
        assertTrue(main.mCurrentFragment.isVisible());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_goods)).isChecked());

        Intent detail = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/h5/gotoAppGoodsDetail?goodsId=1002"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // A BROWSABLE detail link resolves to MainActivity.
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(detail, 0).activityInfo.name);
        // a link while the app runs: it goes to the running MainActivity
        app.startActivity(detail.setClass(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // follow hands the intent to the running instance through newIntent only if MainActivity
        // is declared singleTask. Otherwise it launches a new activity, and assertSame fails.
        assertSame(main, AppRun.follow(1000));
        Intent started = AppRun.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        // Handling the detail link starts GoodsDetailActivity with the link's goodsId as the long
        // extra itemid: goodsId=1002 gives 1002L.
        assertEquals(1002L, started.getLongExtra("itemid", 0));
    }

    /**
     * The views added to the window manager with TYPE_PHONE layout params; the test uses them to
     * find the no-network overlay.
     */
    private static List<View> overlays(Context app) {
        List<View> out = new ArrayList<>();
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_PHONE) {
                out.add(v);
            }
        }
        return out;
    }

    /**
     * Sets or clears the shadow ConnectivityManager's active network, broadcasts
     * CONNECTIVITY_ACTION so registered receivers react, and runs the main looper for 100ms.
     */
    private void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.settle(100);
    }

    @Test
    public void losingTheNetworkInFrontShowsTheOverlayAndItsReturnRemovesIt() {
        ShadowSettings.setCanDrawOverlays(true); // allowed in the system settings, as a user does it
        // Built directly rather than through AppRun.launch, so the test drives the lifecycle
        // itself, and AppRun's list does not hold this activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        network(false);
        assertEquals(1, overlays(app).size());
        // Losing the network while in front adds exactly one overlay, which shows exactly one
        // text.
        assertEquals(1, AppRun.texts(overlays(app).get(0)).size());
        network(true);
        assertTrue(overlays(app).isEmpty());

        // away and back in front: the overlay shows again; the home key removes it
        controller.pause().stop().restart().start().resume();
        network(false);
        assertEquals(1, overlays(app).size());
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)); // one without a reason changes nothing
        AppRun.settle(100);
        assertEquals(1, overlays(app).size());
        // Only a close-system-dialogs broadcast whose reason is homekey removes the overlay.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        AppRun.settle(100);
        assertTrue(overlays(app).isEmpty());

        // while stopped nothing is shown; once destroyed the receivers are gone
        controller.pause().stop();
        network(true);
        network(false);
        // While the activity is stopped, losing the network shows no overlay.
        assertTrue(overlays(app).isEmpty());
        controller.destroy();
        for (String action : new String[] {ConnectivityManager.CONNECTIVITY_ACTION, Intent.ACTION_CLOSE_SYSTEM_DIALOGS}) {
            for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action))) {
                // After destroy, no receiver for either action may have a class name starting with
                // MainActivity's name. That covers MainActivity itself and its nested and
                // anonymous classes.
                assertFalse(r.getClass().getName().startsWith(MainActivity.class.getName()));
            }
        }
    }
}
