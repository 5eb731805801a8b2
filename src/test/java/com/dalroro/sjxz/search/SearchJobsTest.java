/*
 * Drives search features from MainActivity's Home tab against an in-process backend server:
 * keyword search for goods and shops, the saved search history, the empty-keyword reminder and a
 * site change, search by a picture from the album, and scanning a QR picture. setUp resets Home's
 * singleton, waits for Home and drains the activities started during start-up, so that each later
 * nextStarted or follow call returns only what the test caused. For the picture tests,
 * MediaStoreOfDevice registers as the media store so that ContentResolver insert and open calls
 * land in files in the cache directory. The helpers below the tests find views by text, read the
 * history rows and the saved history, and build the album pictures.
 */
package com.dalroro.sjxz.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.ScanQRcodeActivity;
import com.dalroro.sjxz.activity.SearchForBitmapActivity;
import com.dalroro.sjxz.activity.SearchViewActivity;
import com.dalroro.sjxz.activity.ShareToFriendsActivity;
import com.dalroro.sjxz.activity.ShopInfoPageActivity;
import com.dalroro.sjxz.common.Cotain;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.fragment.search.SearchResultForGoodsFragment;
import com.dalroro.sjxz.server.BackendServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Search jobs started from Home's search bar, camera icon and 扫一扫 entry. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private BackendServer server;
    /**
     * Launched in setUp; the tests open the search screens from its current fragment, Home.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Without this, a Home kept from an earlier test would be reused instead of a new one.
        HomeFragment.homeFragment = null; // the app keeps one per process; each test is a new start
        main = AppRun.launch(MainActivity.class, new Intent());
        assertTrue(AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment, 3000));
        AppRun.settle(300);
        // Pulls every pending started intent and discards it, leaving the queue empty.
        while (AppRun.nextStarted() != null) {
            // screens the start-up asked for: not these tests' concern
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Goods and shops by keyword from Home's search bar, then goods inside one shop. */
    @Test
    public void keywordSearchFindsGoodsShopsAndGoodsInAShop() throws Exception {
        SearchViewActivity search = openSearch();
        type(search, "T恤");
        AppRun.click(search.findViewById(R.id.tv_searchview_search));
        assertTrue(AppRun.waitFor(() -> shown(search).contains("男士纯棉短袖T恤 圆领"), 5000));
        assertTrue(shown(search).contains("男士短袖T恤 印花"));
        TabLayout sort = search.findViewById(R.id.tl_searchforgoodsresult);
        // The first tap on sort tab 3 puts 29.00 above 35.00, and a second tap on the same tab
        // reverses the order.
        AppRun.click(tab(sort, 3));
        assertTrue(AppRun.waitFor(() -> shown(search).indexOf("29.00") < shown(search).indexOf("35.00"), 5000));
        AppRun.click(tab(sort, 3));
        // Requires 35.00 to be present, since indexOf gives -1 for a missing text and -1 would
        // pass the comparison.
        assertTrue(AppRun.waitFor(() -> shown(search).indexOf("35.00") >= 0
                && shown(search).indexOf("35.00") < shown(search).indexOf("29.00"), 5000));

        // Tab 1 of the switch lists shops, matched on the keyword: A101 matches it and B205 does
        // not.
        AppRun.click(tab(search.findViewById(R.id.tl_searchview_switch), 1));
        assertTrue(AppRun.waitFor(() -> shown(search).contains("四季青A101"), 5000));
        assertTrue(shown(search).contains("主营：男装 T恤 衬衫"));
        assertFalse(shown(search).contains("四季青B205"));

        // Clicks the whole list row that holds the shop's name, not the name text alone.
        AppRun.click(itemOf(withText(search.getWindow().getDecorView(), "四季青A101")));
        // The shop page must be opened with the tapped shop's id, 101.
        ShopInfoPageActivity shop = (ShopInfoPageActivity) AppRun.follow(2000);
        assertEquals(101L, shop.getIntent().getLongExtra("shopid", 0));
        AppRun.settle(500);
        AppRun.click(shop.findViewById(R.id.iv_store_search));
        SearchViewActivity inShop = (SearchViewActivity) AppRun.follow(2000);
        AppRun.settle(300);
        // A search started inside a shop has no goods/shops switch.
        assertEquals(View.GONE, inShop.findViewById(R.id.tl_searchview_switch).getVisibility());
        type(inShop, "衬衫");
        AppRun.click(inShop.findViewById(R.id.tv_searchview_search));
        assertTrue(AppRun.waitFor(() -> shown(inShop).contains("男士商务长袖衬衫"), 5000));
        // Results are limited to the shop: a T-shirt found by the earlier search does not appear.
        assertFalse(shown(inShop).contains("男士纯棉短袖T恤 圆领"));
    }

    /** The history keeps the six newest keywords; a row searches again, deletes one, or all go. */
    @Test
    public void historyKeepsSixAndDeletesOneOrAll() throws Exception {
        SearchViewActivity search = openSearch();
        // Seven keywords are searched in turn; the history keeps six, so the oldest, 男士, drops
        // out.
        String[] words = {"男士", "外套", "卫衣", "连衣裙", "衬衫", "牛仔", "T恤"};
        for (String w : words) {
            type(search, w);
            AppRun.click(search.findViewById(R.id.tv_searchview_search));
            AppRun.settle(200);
        }
        // Closing and reopening the search shows that the history is read back from storage.
        search.finish();

        SearchViewActivity again = openSearch();
        // Saved newest first and joined with ##.
        assertEquals("T恤##牛仔##衬衫##连衣裙##卫衣##外套", saved(again));
        assertEquals(6, ((RecyclerView) again.findViewById(R.id.rl_hissearch)).getAdapter().getItemCount());
        assertEquals(Arrays.asList("T恤", "牛仔", "衬衫"), history(again).subList(0, 3));
        RecyclerView rows = again.findViewById(R.id.rl_hissearch);
        // Deletes the second row, 牛仔; both the shown rows and the saved string lose it.
        AppRun.click(rows.getChildAt(1).findViewById(R.id.im_searchhistory_delete));
        assertEquals(Arrays.asList("T恤", "衬衫", "连衣裙"), history(again).subList(0, 3));
        assertEquals("T恤##衬衫##连衣裙##卫衣##外套", saved(again));

        // Clicking a row puts its keyword into the search box and searches again.
        AppRun.click(rows.getChildAt(1));
        assertEquals("衬衫", ((EditText) again.findViewById(R.id.search_edit)).getText().toString());
        assertTrue(AppRun.waitFor(() -> shown(again).contains("男士商务长袖衬衫"), 5000));

        // An empty box brings the history area back into view.
        type(again, "");
        assertTrue(again.findViewById(R.id.ll_searchContain).isShown());
        AppRun.click(again.findViewById(R.id.tv_clearhissearch));
        assertFalse(again.findViewById(R.id.ll_searchContain).isShown());
        assertTrue(shown(again).contains("暂无搜索历史"));
        // Clearing removes the saved key altogether, so the read gives null.
        assertEquals(null, saved(again));
    }

    /** Search checks: an empty keyword only reminds; a site without the men/women split searches all. */
    @Test
    public void emptyKeywordRemindsAndSiteWithoutSexSplitSearches() throws Exception {
        SearchViewActivity search = openSearch();
        // Searching with an empty box only shows the please_input reminder: no result fragment is
        // added and nothing is saved.
        AppRun.click(search.findViewById(R.id.tv_searchview_search));
        assertNotNull(AppRun.shownDialog(search));
        assertTrue(AppRun.texts(AppRun.shownDialog(search).getDialog().getWindow().getDecorView())
                .contains(search.getString(R.string.please_input)));
        assertTrue(search.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SearchResultForGoodsFragment));
        assertNull(saved(search));
        search.finish();

        // The city control opens a picker; its result is fed back to MainActivity with request
        // code 1.
        AppRun.click(main.mCurrentFragment.getView().findViewById(R.id.tv_city));
        Intent picker = AppRun.nextStarted();
        // CITY_HASSEX 0 makes gz a site without the men/women split, and its search still returns
        // the children's goods.
        shadowOf(main).receiveResult(picker, 1, new Intent().putExtra("CITY_NAME", "广州")
                .putExtra("CITY_SITE", "gz").putExtra("CITY_HASSEX", 0));
        SearchViewActivity gz = openSearch();
        type(gz, "套装");
        AppRun.click(gz.findViewById(R.id.tv_searchview_search));
        assertTrue(AppRun.waitFor(() -> shown(gz).contains("儿童纯棉套装"), 5000));
        assertTrue(shown(gz).contains("儿童卫衣套装"));
    }

    /**
     * Home's camera icon, the album, a goods picture the user saved: the picture is put to the
     * storage and imgSearch answers the goods that look like it.
     */
    @Test
    public void pictureSearchFindsTheGoodsOfThePicture() throws Exception {
        // Routes media store calls to MediaStoreOfDevice so that pictures can be inserted and read
        // without a device.
        Robolectric.setupContentProvider(MediaStoreOfDevice.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Downloads a goods picture from the server into the media store before the screen asks
        // for one.
        Uri saved = savedPicture(server.baseUrl() + "img/g1004b.png");

        AppRun.click(main.mCurrentFragment.getView().findViewById(R.id.iv_image_search));
        SearchViewActivity search = (SearchViewActivity) AppRun.follow(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the screen opens the popup after 400 ms
        // The popup is read from the shadow application because it is not part of the activity's
        // views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AppRun.click(popup.getContentView().findViewById(R.id.tv_photographpopupwindow_album));
        Intent album = AppRun.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Hands the saved picture's uri back as the album's answer.
        shadowOf(search).receiveResult(album, Activity.RESULT_OK, new Intent().setData(saved));

        SearchForBitmapActivity result = (SearchForBitmapActivity) AppRun.follow(5000);
        String url = result.getIntent().getStringExtra("imageuri");
        // The picture was uploaded: the server holds a file at the path of the imageuri passed on.
        assertNotNull(server.file(Uri.parse(url).getPath()));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(result.getWindow().getDecorView()).contains("女士碎花连衣裙 夏季"), 5000));
        RecyclerView grid = result.findViewById(R.id.rl_searchforbitmap_goodslist);
        // The adapter has one row beyond the goods rows, so one goods matched.
        assertEquals(1, grid.getAdapter().getItemCount() - 1);
        AppRun.click(grid.getChildAt(0));
        // Tapping the result opens goods 1004, the goods whose picture was used.
        assertEquals(1004L, AppRun.nextStarted().getLongExtra("itemid", 0));
    }

    /**
     * Home's 扫一扫 entry, a QR picture from the album: text that names no goods gives the
     * scan-error notice; a goods link opens that goods' share page.
     */
    @Test
    public void scanningAGoodsQrCodeOpensItsSharePage() throws Exception {
        Robolectric.setupContentProvider(MediaStoreOfDevice.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The 扫一扫 entry is found by its shown text, and its list row is clicked.
        AppRun.click(itemOf(withText(main.mCurrentFragment.getView(), main.getString(R.string.scan))));
        ScanQRcodeActivity scan = (ScanQRcodeActivity) AppRun.follow(2000);

        // Two texts that name no goods, each expected to give the scan-error notice.
        for (String noGoods : new String[] {"https://www.example.com/shop/1004.html", "https://www.571xz.com/offer/shoes-x.html"}) {
            pickQrPicture(scan, noGoods);
            assertTrue(AppRun.waitFor(() -> AppRun.shownDialog(scan) != null, 5000));
            assertTrue(AppRun.texts(AppRun.shownDialog(scan).getDialog().getWindow().getDecorView())
                    .contains(scan.getString(R.string.scanerror)));
            assertFalse(scan.isFinishing());
            // Dismissing the notice lets the next round wait for a fresh dialog.
            AppRun.shownDialog(scan).dismiss();
        }

        // A link whose last part is computed from 1004; the share page it leads to is for goods
        // 1004.
        pickQrPicture(scan, "https://www.571xz.com/offer/" + Long.toHexString(1004 * 2) + ".html");
        Intent[] share = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (share[0] = AppRun.nextStarted()) != null, 5000));
        assertEquals(ShareToFriendsActivity.class.getName(), share[0].getComponent().getClassName());
        assertEquals(1004L, share[0].getLongExtra("itemid", 0));
        // A successful scan finishes the scanner.
        assertTrue(scan.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the album icon and picks a picture of a QR code of the text, made by zxing's encoder. */
    private static void pickQrPicture(ScanQRcodeActivity scan, String text) throws Exception {
        AppRun.click(scan.findViewById(R.id.im_scanqr_choosepic));
        Intent album = AppRun.nextStarted();
        // Encodes the text into a 240 × 240 module grid.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set modules become black pixels and unset ones white, giving a picture that a
                // decoder can read.
                picture.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ContentResolver cr = scan.getContentResolver();
        // Gets a new media uri; the provider makes the file on the first write.
        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = cr.openOutputStream(uri)) {
            // Written as PNG whatever name the provider gives the file.
            ImageIO.write(picture, "png", out);
        }
        // Delivers the picture as the album's result to the scanner.
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Saves the picture at url into the device's media store, as a user saving it would. */
    private static Uri savedPicture(String url) throws Exception {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // Streams the picture from the server's URL into the media store file.
        try (InputStream in = new URL(url).openStream(); OutputStream out = cr.openOutputStream(uri)) {
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return uri;
    }

    /** The device's media store: pictures kept as files, their path in the _data column. */
    public static class MediaStoreOfDevice extends ContentProvider {
        /**
         * Media id → file in the cache directory.
         */
        private final Map<Long, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids follow the number of files kept: the first insert gets 1 and the second gets 2.
            long id = files.size() + 1;
            files.put(id, new File(getContext().getCacheDir(), "media" + id + ".jpg"));
            // The returned uri carries the id that openFile and query later parse back.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File f = files.get(ContentUris.parseId(uri));
            if (f == null) {
                // An id never inserted has no file and fails the open.
                throw new FileNotFoundException(uri.toString());
            }
            // MODE_CREATE lets the first write create the file that insert only named.
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode)
                    | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the _data column is offered, holding the file path for callers that read
            // pictures by path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            File f = files.get(ContentUris.parseId(uri));
            // An unknown id gives an empty cursor rather than null.
            if (f != null) {
                c.addRow(new Object[]{f.getPath()});
            }
            return c;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row for a known id without changing anything.
            return files.containsKey(ContentUris.parseId(uri)) ? 1 : 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes the mapping only; the file stays on disk.
            return files.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    private static String saved(SearchViewActivity a) {
        // The history as saved by the search screen, or null when nothing has been saved.
        return a.getSharedPreferences("HIS_SEARCH", 0).getString(Cotain.CurrentSearchKey, null);
    }

    /** The history rows the screen shows, top to bottom. */
    private static List<String> history(SearchViewActivity a) {
        // Lets the list settle before its children are read.
        AppRun.settle(100);
        List<String> out = new ArrayList<>();
        RecyclerView rows = a.findViewById(R.id.rl_hissearch);
        // A hidden history list counts as empty.
        if (rows.isShown()) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                out.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_searchhistory_keyword)).getText().toString());
            }
        }
        return out;
    }

    private SearchViewActivity openSearch() throws Exception {
        AppRun.click(main.mCurrentFragment.getView().findViewById(R.id.tv_search));
        SearchViewActivity search = (SearchViewActivity) AppRun.follow(2000);
        // Gives the new screen time to load its history.
        AppRun.settle(300);
        return search;
    }

    private static void type(SearchViewActivity search, String text) {
        EditText edit = search.findViewById(R.id.search_edit);
        // Focus first, as a user typing would give it.
        edit.requestFocus();
        edit.setText(text);
    }

    private static List<String> shown(SearchViewActivity a) {
        // Every text shown in the activity's window.
        return AppRun.texts(a.getWindow().getDecorView());
    }

    private static View tab(TabLayout tabs, int index) {
        // The tab strip is the TabLayout's first child, and the tabs are its children.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }

    private static View withText(View root, String text) {
        // Depth-first search; returns the first shown TextView whose text matches exactly.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    private static View itemOf(View v) {
        assertNotNull(v);
        // Climbs until the parent is the RecyclerView, giving the row that holds the view.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
