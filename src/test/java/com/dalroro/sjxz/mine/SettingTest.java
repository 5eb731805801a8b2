/*
 * Robolectric tests that drive the settings screen opened from the Mine tab against a backend
 * started for each test. Before each test, setUp resets process state, starts the server and logs
 * in the seeded user; tearDown stops the server. The avatar test registers MediaProvider under the
 * media store authority, picks a generated picture, and checks three things: the uploaded bytes on
 * the server, the user's headUrl, and the image viewer the Mine page opens. The second test fills
 * the cache and clears it, then follows the about page and the privacy page and its custom-scheme
 * link.
 */
package com.dalroro.sjxz.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ImageDetailActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.PrivacyManagementActivity;
import com.dalroro.sjxz.activity.SettingActivity;
import com.dalroro.sjxz.aliupload.OSSManager;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

/** The settings screen as the Mine page's 设置 opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server.
     */
    private BackendServer server;
    /**
     * The avatar test polls this object's headUrl, so it relies on the store updating this same
     * record when the upload finishes.
     */
    private Store.User user;
    /**
     * Returned by the login; the privacy page's URL must carry it as its token query parameter.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        MinePageTest.freshProcess();
        server = AppRun.startServer();
        user = server.store().userByPhone("13800000001");
        token = MinePageTest.login(server, user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device's media store, which the host lacks: keeps inserted pictures as files and answers their path. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Maps a content uri to a file in the app's files directory by its last path segment: for
         * example, a uri ending in 123 maps to media-123.jpg.
         */
        private File file(Uri uri) {
            return new File(getContext().getFilesDir(), "media-" + uri.getLastPathSegment() + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Creates no file: the file appears only once openFile is called with a writing mode.
            // The nanoTime id keeps successive inserts on distinct files.
            return Uri.withAppendedPath(uri, String.valueOf(System.nanoTime()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores projection, selection and order and always answers one row, whose DATA
            // column holds the backing file's path, so a caller reading that column gets a real
            // file path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{file(uri).getPath()});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // parseMode("w") includes create and truncate, so writing creates the file;
                // reading a uri that was never written throws FileNotFoundException.
                return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
            } catch (java.io.FileNotFoundException e) {
                // The override declares no checked exception, so the failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one changed row without storing any of the values.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes the backing file; the result is 0 when that file did not exist.
            return file(uri).delete() ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    /**
     * Waits until the username shows something other than the login prompt, because the settings
     * entry only makes sense once the page knows the login.
     */
    private static SettingActivity openSettings(MainActivity main) throws Exception {
        TextView name = main.findViewById(R.id.tv_username);
        // the page knows the login once aboutMe has answered
        assertTrue(AppRun.waitFor(() -> name.getText().length() > 0
                && !main.getString(R.string.loginorregister).equals(name.getText().toString()), 3000));
        // Drains intents queued earlier, so that follow picks up the intent the settings tap
        // starts and not an older one.
        while (AppRun.nextStarted() != null) {
            // started before the tap: not this step's concern
        }
        AppRun.click(main.findViewById(R.id.tv_myselfpager_setting));
        return (SettingActivity) AppRun.follow(3000);
    }

    @Test
    public void changeTheAvatarFromTheAlbum() throws Exception {
        // Registered before the activity starts, so the app's content resolver reaches this
        // provider for MediaStore uris.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MainActivity main = MinePageTest.mineTab();
        SettingActivity settings = openSettings(main);

        AppRun.click(settings.findViewById(R.id.im_selfdata_portrait));
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Robolectric shows no permission prompt: the test grants both permissions on the shadow
        // application and then hands the result to the activity itself, where 0 is
        // PERMISSION_GRANTED for each permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        settings.onRequestPermissionsResult(12, storage, new int[]{0, 0});
        // Lets the popup that the granted permissions lead to appear before it is checked.
        AppRun.settle(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        AppRun.click(popup.getContentView().findViewById(R.id.tv_photographpopupwindow_album));
        Intent pick = AppRun.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(settings.getFilesDir(), "picked.png");
        // A 40×30 red PNG; the width of 40 is what the check on the server's copy looks for after
        // the upload.
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picture's file uri as if the picker had answered, which triggers the upload.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits up to 5 s for the server to record the new avatar URL on the user.
        assertTrue(AppRun.waitFor(() -> user.headUrl != null, 5000));

        // The key is what follows the last '/': for a headUrl ending in /abc.jpg it is abc.jpg.
        // The URL must equal the one OSSManager builds for that key, and the server must hold
        // bytes at "/abc.jpg" that decode to width 40.
        String key = user.headUrl.substring(user.headUrl.lastIndexOf('/') + 1);
        assertEquals(OSSManager.getCurrentPicUrl(key), user.headUrl);
        byte[] put = server.file("/" + key);
        assertEquals(40, BitmapFactory.decodeByteArray(put, 0, put.length).getWidth());
        assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(settings) != null
                && AppRun.texts(AppRun.shownDialog(settings).getView()).contains("上传成功"), 3000));

        // Switching tabs away and back makes the Mine page show again with the new head, after its
        // own started intents are drained.
        settings.finish();
        AppRun.click(main.findViewById(R.id.rb_Main));
        AppRun.click(main.findViewById(R.id.rb_Mine));
        AppRun.settle(1500);
        while (AppRun.nextStarted() != null) {
            // the home page's own starts
        }
        AppRun.click(main.findViewById(R.id.iv_head));
        Intent viewer = AppRun.nextStarted();
        assertEquals(ImageDetailActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a one-item list holding exactly the uploaded URL.
        assertEquals(Collections.singletonList(user.headUrl), viewer.getStringArrayListExtra("fragment_imagedetail"));
    }

    @Test
    public void clearTheCacheOpenAboutAndPrivacyManagement() throws Exception {
        MainActivity main = MinePageTest.mineTab();
        // A 20 KiB file under the cache, so the size label cannot start at 0KB.
        File cached = new File(main.getCacheDir(), "pictures/old.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[20 * 1024]);
        SettingActivity settings = openSettings(main);
        TextView size = settings.findViewById(R.id.tv_myselfpager_clearmemory);
        assertNotEquals("0KB", size.getText().toString());
        AppRun.click(settings.findViewById(R.id.rl_setting_clearstorage));
        DialogFragment confirm = AppRun.shownDialog(settings);
        assertTrue(AppRun.texts(confirm.getView()).contains("确定清空缓存"));
        AppRun.click(confirm.getView().findViewById(R.id.tv_popupwindowphonecall_confirm));
        // Checked right after the confirm tap without waiting, so the clearing and the label
        // update happen inside the click.
        assertEquals("0KB", size.getText().toString());
        assertFalse(cached.exists());

        AppRun.click(settings.findViewById(R.id.rl_setting_aboutxz));
        Activity about = AppRun.follow(3000);
        WebView page = about.findViewById(R.id.wb_trademarkregister_loadpage);
        // The about page loads a fixed URL into its WebView, and its title bar shows the aboutxz
        // string.
        assertEquals("https://m.mall.example/datas/about.htm", shadowOf(page).getLastLoadedUrl());
        assertTrue(AppRun.texts(about.findViewById(R.id.title_nav_view)).contains(about.getString(R.string.aboutxz)));

        AppRun.click(settings.findViewById(R.id.rl_setting_privacyManagement));
        Activity privacy = AppRun.follow(3000);
        assertTrue(privacy instanceof PrivacyManagementActivity);
        page = privacy.findViewById(R.id.privateManage_wb);
        assertEquals("https://appinterface.vendor.example/datas/privateMana.htm?token=" + token, shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The custom scheme is consumed (true) and opens the system's app-details settings for
        // this package; an ordinary https link is not consumed (false) and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(page, "xzw://setCamera"));
        Intent appSettings = AppRun.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        assertEquals("package:com.dalroro.sjxz", appSettings.getDataString());
        assertFalse(client.shouldOverrideUrlLoading(page, "https://appinterface.vendor.example/datas/other.htm"));
        assertNull(AppRun.nextStarted());
    }
}
