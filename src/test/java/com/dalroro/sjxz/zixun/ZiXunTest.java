/*
 * Robolectric tests of the article pages reached from the Home quick entry: browsing by category,
 * reading, liking, commenting, searching and publishing. They run against a backend server whose
 * store each test seeds and then inspects directly. Every activity is started through launch and
 * kept in started, so tearDown can destroy them all. follow turns the next intent the app asked to
 * start into a real activity, and login writes the local user row that marks a session.
 * MediaProvider gives the picture-publishing test a media store to query and read files from.
 */
package com.dalroro.sjxz.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.InfoCommentListActivity;
import com.dalroro.sjxz.activity.InfoNewActivity;
import com.dalroro.sjxz.activity.InformationActivity;
import com.dalroro.sjxz.activity.LoginActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.ReleasePageActivity;
import com.dalroro.sjxz.activity.SearchInfoActivity;
import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.fragment.main.HomeFragment;
import com.dalroro.sjxz.localsavesql.UserInfo;
import com.dalroro.sjxz.localsavesql.UserInfoHelper;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;
import com.dalroro.sjxz.utils.SPUtils;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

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
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Article jobs from Home's 资讯 entry, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ZiXunTest {

    /**
     * One server per test, stopped in tearDown.
     */
    private BackendServer server;
    /**
     * The server's store, kept so tests can seed it and check what requests wrote.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // A new server each test starts from the same seeded store.
        server = AppRun.startServer();
        store = server.store();
        // Each test is a fresh start of the app: no fragment kept from an earlier test's process.
        HomeFragment.homeFragment = null;
    }

    @After
    public void tearDown() {
        // Time for the app's timed reminders to close, so none stays for the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the host ends the activities, and their EventBus subscriptions go with them
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        // Stopped last, once no activity can still send it requests.
        server.stop();
    }

    /** count articles of category 2 on site hz, ids after firstId, titled prefix1, prefix2, ... */
    private void addArticles(int count, long firstId, String prefix) {
        // Ids run from firstId + 1 to firstId + count. For example, addArticles(31, 9000, "经验")
        // adds ids 9001 to 9031, titled 经验1 to 经验31, all in category 2.
        synchronized (store) {
            for (int i = 1; i <= count; i++) {
                Store.Article a = new Store.Article();
                a.articleId = firstId + i;
                a.categoryId = 2;
                a.webSite = "hz";
                a.title = prefix + i;
                a.content = "<p>" + i + "</p>";
                a.createTime = "2024-01-01 10:00:00";
                store.articles.add(a);
            }
        }
    }

    @Test
    public void browseArticlesByCategoryPageByPage() throws Exception {
        addArticles(31, 9000, "经验");
        InformationActivity info = openArticles();
        TabLayout tabs = info.findViewById(R.id.tab_information_infocate);
        // Four tabs: 全部 plus the three categories the next assertion names.
        assertTrue(AppRun.waitFor(() -> tabs.getTabCount() == 4, 3000));
        List<String> shown = AppRun.texts(info.getWindow().getDecorView());
        // The all tab, shown first, already lists the added articles next to the category names.
        assertTrue(shown.toString(), shown.containsAll(List.of("全部", "网站公告", "电商经验", "行业资讯", "经验31", "经验30")));

        // The click goes to the custom view's parent, the view the tab layout listens on.
        AppRun.click((View) tabs.getTabAt(2).getCustomView().getParent());
        RecyclerView list = currentList(info);
        // 31 items is the first page the category shows.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 31, 3000));
        // A smooth scroll lets the list's scroll handling ask for the next page; the looper is
        // idled on each poll so the scroll advances.
        list.smoothScrollToPosition(30);
        assertTrue(AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // After the second page loads there are 33 items, and the assertions below show the
            // last rows hold the oldest added article, a seeded article and the end-of-list
            // footer.
            return list.getAdapter().getItemCount() == 33;
        }, 5000));
        // Jumps to the final item so the footer row is laid out and its text can be read.
        list.scrollToPosition(32);
        AppRun.settle(200);
        List<String> page2 = AppRun.texts(list);
        assertTrue(page2.toString(), page2.containsAll(List.of("经验1", "新手如何挑选爆款", "已经到底了，没有更多数据")));
        assertFalse(page2.contains("平台春节发货安排"));

        // a category of one article shows it
        AppRun.click((View) tabs.getTabAt(3).getCustomView().getParent());
        assertTrue(AppRun.waitFor(() -> AppRun.texts(currentList(info)).contains("四季青市场秋冬上新"), 3000));
    }

    @Test
    public void readLikeCommentReplyAndShareAnArticle() throws Exception {
        login();
        InfoNewActivity read = openArticle(openArticles(), "新手如何挑选爆款");
        // The page shows category, title, author and the empty-comment prompt for the seeded
        // article 502.
        assertTrue(AppRun.texts(read.getWindow().getDecorView()).containsAll(List.of("电商经验", "新手如何挑选爆款", "运营小王", "暂无评论，点击评论")));

        AppRun.click(read.findViewById(R.id.info_useful_tv));
        // The vote is sent asynchronously, so the store is polled for the liked mark.
        assertTrue(AppRun.waitFor(() -> article(502).likes.containsValue("good"), 3000));
        AppRun.click(read.findViewById(R.id.info_useless_tv));
        // A second vote of either kind on the same article is refused with a toast.
        assertEquals("不能重复操作", ShadowToast.getTextOfLatestToast());

        AppRun.click(read.findViewById(R.id.comment_info_tv));
        // Opens the comment dialog, which publishInDialog finds by its tag.
        publishInDialog(read, "好文章");
        RecyclerView rows = read.findViewById(R.id.info_rl);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(rows).contains("好文章"), 3000));
        // The id of the comment just stored, which the reply below must point to.
        long first = store.comments.get(0).id;
        AppRun.click(rows.getChildAt(1).findViewById(R.id.comment_reply_tv));
        publishInDialog(read, "同意");
        // A reply is shown as replier@replied-to, both here the logged-in test user.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(rows).contains("测试用户@测试用户"), 3000));
        assertEquals(first, store.comments.get(1).replyTo);
        assertEquals("同意", store.comments.get(1).text);

        AppRun.click(read.findViewById(R.id.info_share_tv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share popup is the latest popup window the application showed.
        AppRun.click(popup.getContentView().findViewById(R.id.share_moments_tv));
        assertTrue(AppRun.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 2000));
    }

    @Test
    public void allCommentsOfAnArticleAndReplyThere() throws Exception {
        login();
        synchronized (store) {
            // Seven comments on article 502, ids 7001 to 7007, with times one second apart.
            for (int i = 1; i <= 7; i++) {
                Store.Comment c = new Store.Comment();
                c.id = 7000 + i;
                c.articleId = 502;
                c.userId = 1;
                c.text = "评论" + i;
                c.time = "2024-01-01 10:00:0" + i;
                store.comments.add(c);
            }
        }
        InfoNewActivity read = openArticle(openArticles(), "新手如何挑选爆款");
        RecyclerView rows = read.findViewById(R.id.info_rl);
        // Polls until all seven comments are in the article's list.
        assertTrue(AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 7, 3000));
        rows.scrollToPosition(6);
        AppRun.settle(200);
        // The seventh row carries the link to the full comment list.
        View all = rows.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.item_info_all_tv);
        // The link must be visible before it is clicked.
        assertEquals(View.VISIBLE, all.getVisibility());
        AppRun.click(all);
        InfoCommentListActivity comments = (InfoCommentListActivity) follow();
        RecyclerView list = comments.findViewById(R.id.comment_rl);
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 7, 3000));
        assertTrue(AppRun.texts(list).containsAll(List.of("评论7", "评论6")));

        // The first row is comment 7007, as the replyTo check at the end of this test confirms.
        AppRun.click(list.getChildAt(0).findViewById(R.id.comment_reply_tv));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.click(popup.findViewById(R.id.comment_publish_tv));
        // Publishing with an empty field only shows a toast.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.comment_content_et)).setText("说得对");
        AppRun.click(popup.findViewById(R.id.comment_publish_tv));
        // The reply adds an eighth row to the list.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 8, 3000));
        assertEquals(7007, article502Comment("说得对").replyTo);
    }

    @Test
    public void searchArticlesKeepsTheHistory() throws Exception {
        InformationActivity info = openArticles();
        AppRun.click(info.findViewById(R.id.tv_information_search));
        SearchInfoActivity search = (SearchInfoActivity) follow();
        ((EditText) search.findViewById(R.id.et_searchinfo_keywords)).setText("爆款");
        AppRun.click(search.findViewById(R.id.tv_searchinfo_search));
        RecyclerView[] results = new RecyclerView[1];
        assertTrue(AppRun.waitFor(() -> (results[0] = search.findViewById(R.id.rl_searchresult_zixunlist)) != null
                && AppRun.texts(results[0]).contains("新手如何挑选爆款"), 3000));
        assertTrue(AppRun.texts(results[0]).contains("共1条相关搜索记录"));
        // History is kept in shared preferences as keywords, each followed by "##".
        assertEquals("爆款##", SPUtils.getKeyMessage(search, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN"));

        AppRun.click(results[0].getChildAt(0));
        // The result row opens the article page with the article id 502 in the ZXID extra.
        assertEquals(502L, AppRun.nextStarted().getLongExtra(InfoNewActivity.ZXID, 0));

        // A new search page reads that history back and lists the keyword.
        SearchInfoActivity again = launch(SearchInfoActivity.class, new Intent());
        RecyclerView history = again.findViewById(R.id.rl_searchinfo_resultlist);
        assertEquals(List.of("爆款"), AppRun.texts(history));
        AppRun.click(history.getChildAt(0));
        // Tapping a history entry runs the search again.
        assertTrue(AppRun.waitFor(() -> again.findViewById(R.id.rl_searchresult_zixunlist) != null
                && AppRun.texts(again.findViewById(R.id.rl_searchresult_zixunlist)).contains("新手如何挑选爆款"), 3000));
    }

    @Test
    public void searchFooterShowsTheCountAfterTheLastPage() throws Exception {
        // Adds ids 9101 to 9111, titled 爆款1 to 爆款11. The footer below counts 12 matches for 爆款,
        // and the final 13 items are those 12 plus the footer.
        addArticles(11, 9100, "爆款");
        SearchInfoActivity search = launch(SearchInfoActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_searchinfo_keywords)).setText("爆款");
        AppRun.click(search.findViewById(R.id.tv_searchinfo_search));
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppRun.waitFor(() -> (list[0] = search.findViewById(R.id.rl_searchresult_zixunlist)) != null
                && list[0].getAdapter().getItemCount() == 11, 3000));
        // The scroll reaches the end of the first page, which loads the next one.
        list[0].smoothScrollToPosition(10);
        assertTrue(AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list[0].getAdapter().getItemCount() == 13;
        }, 5000));
        list[0].scrollToPosition(12);
        AppRun.settle(200);
        List<String> shown = AppRun.texts(list[0]);
        assertTrue(shown.toString(), shown.contains("共12条相关搜索记录"));
        // Once no page is left, the footer no longer shows the loading text.
        assertFalse(shown.contains("正在加载...."));
    }

    @Test
    public void publishAnArticleWithAPicture() throws Exception {
        // Registers MediaProvider under the media store authority, so the app's media queries and
        // file opens reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Granted up front, so the picker flow does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 20x20 PNG on external storage, so the uploaded bytes can be compared by length.
        File pic = new File(Environment.getExternalStorageDirectory(), "DCIM/p1.png");
        pic.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        login();
        InformationActivity info = openArticles();
        AppRun.click(info.findViewById(R.id.ll_information_release));
        ReleasePageActivity release = (ReleasePageActivity) follow();
        RecyclerView cats = release.findViewById(R.id.rl_releasepage_category);
        assertTrue(AppRun.waitFor(() -> cats.getChildCount() == 2, 3000));
        // The publish page offers only two of the three categories.
        assertEquals(List.of("电商经验", "行业资讯"), AppRun.texts(cats));
        // Picks the second category, which the store records as category id 3.
        AppRun.click(cats.getChildAt(1).findViewById(R.id.tv_releasepage_catbtn));
        ((EditText) release.findViewById(R.id.et_releasepage_contain)).setText("档口拿货经验");
        ((EditText) release.findViewById(R.id.et_releasepage_text)).setText("早上六点到市场最好");

        // The first cell of the picture grid opens the album picker.
        AppRun.click(((RecyclerView) release.findViewById(R.id.rl_releasepage_pic)).getChildAt(0));
        assertEquals(AlbumActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AlbumFile chosen = new AlbumFile();
        chosen.setPath(pic.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(chosen);
        // Delivers the picker's result through its static callback, as if the user had chosen the
        // file.
        AlbumActivity.sResult.onAction(result);
        AppRun.settle(100);
        assertTrue(AppRun.texts(release.getWindow().getDecorView()).contains("已选择1/9张"));

        AppRun.click(release.findViewById(R.id.tv_releasepage_release));
        // The store held three articles before, so the new one is at index 3.
        assertTrue(AppRun.waitFor(() -> store.articles.size() == 4, 5000));
        Store.Article added = store.articles.get(3);
        assertEquals("档口拿货经验", added.title);
        assertEquals("早上六点到市场最好", added.content);
        assertEquals(3, added.categoryId);
        assertEquals(1, added.pics.size());
        // The picture URL's path names the bytes the server received; equal length means the whole
        // file was uploaded.
        assertEquals(pic.length(), server.file(new URL(added.pics.get(0)).getPath()).length);
        // The release page finishes only after a delay, so the looper is advanced in 100 ms steps.
        assertTrue(AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return release.isFinishing();
        }, 4000));
        // The article list then shows the new article.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(currentList(info)).contains("档口拿货经验"), 3000));
    }

    @Test
    public void blankCommentIsNotSentAndGuestsAreSentToLogin() throws Exception {
        InformationActivity info = openArticles();
        // No login yet, so commenting and publishing both send the user to the login page.
        InfoNewActivity read = openArticle(info, "新手如何挑选爆款");
        AppRun.click(read.findViewById(R.id.comment_info_tv));
        assertTrue(follow() instanceof LoginActivity);
        AppRun.click(info.findViewById(R.id.ll_information_release));
        assertTrue(follow() instanceof LoginActivity);

        login();
        read = openArticle(info, "新手如何挑选爆款");
        AppRun.click(read.findViewById(R.id.comment_info_tv));
        DialogFragment dialog = AppRun.shownDialog(read);
        ((EditText) dialog.getView().findViewById(R.id.comment_content_et)).setText("   ");
        AppRun.click(dialog.getView().findViewById(R.id.comment_publish_tv));
        AppRun.settle(500);
        assertTrue(dialog.getDialog().isShowing());
        dialog.dismiss();
        AppRun.settle(100);

        assertTrue(store.comments.isEmpty());
    }

    // ------------------------------------------------------------ helpers
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the activity as the host does and keeps it, so that tearDown ends it. */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, as the host does.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the activity the app asked for, as AppRun.follow does, and keeps it. */
    @SuppressWarnings("unchecked")
    private Activity follow() throws Exception {
        Intent[] next = new Intent[1];
        // Waits up to 2000 ms for an intent the app asked to start.
        assertTrue(AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null, 2000));
        // Starts the activity class the intent names, with the same intent, so its extras reach
        // the activity.
        return launch((Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]);
    }


    private InformationActivity openArticles() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        RecyclerView[] quick = new RecyclerView[1];
        // Home is ready once its fragment is current and the quick-entry list has laid out four
        // entries.
        boolean ok = AppRun.waitFor(() -> main.mCurrentFragment instanceof HomeFragment
                && (quick[0] = main.findViewById(R.id.rl_quickenter)) != null && quick[0].getChildCount() == 4, 10000);
        assertTrue(ok);
        // Drains the intents Home started, so the next follow picks up the article page.
        while (AppRun.nextStarted() != null) {
            // started by the home page: not these tests' concern
        }
        // The second quick entry opens the article pages.
        AppRun.click(quick[0].getChildAt(1));
        InformationActivity info = (InformationActivity) follow();
        // More than one item means the first page of articles has arrived.
        assertTrue(AppRun.waitFor(() -> currentList(info) != null && currentList(info).getAdapter().getItemCount() > 1, 3000));
        return info;
    }

    /** The list of the category page the ViewPager shows now (FragmentPagerAdapter's tag). */
    private static RecyclerView currentList(InformationActivity info) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". The result
        // is null until that page and its view exist.
        ViewPager pager = info.findViewById(R.id.information_infocate_vp);
        Fragment page = info.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.information_infocate_vp + ":" + pager.getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rl_information_infolist);
    }

    private InfoNewActivity openArticle(InformationActivity info, String title) throws Exception {
        RecyclerView list = currentList(info);
        // Only rows already laid out are searched, so the title must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(title)) {
                AppRun.click(list.getChildAt(i));
                InfoNewActivity read = (InfoNewActivity) follow();
                assertTrue(AppRun.waitFor(() -> AppRun.texts(read.getWindow().getDecorView()).contains(title), 3000));
                return read;
            }
        }
        throw new AssertionError(title + " not in " + AppRun.texts(list));
    }

    private static void publishInDialog(Activity host, String text) {
        // The comment dialog is looked up by the tag "zx_comment"; it must be showing.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("zx_comment");
        ((EditText) dialog.getView().findViewById(R.id.comment_content_et)).setText(text);
        AppRun.click(dialog.getView().findViewById(R.id.comment_publish_tv));
    }

    /**
     * Linear scan under the store lock; null when no article has the id.
     */
    private Store.Article article(long id) {
        synchronized (store) {
            for (Store.Article a : store.articles) {
                if (a.articleId == id) {
                    return a;
                }
            }
        }
        return null;
    }

    /**
     * First comment on article 502 with exactly this text, or null.
     */
    private Store.Comment article502Comment(String text) {
        synchronized (store) {
            for (Store.Comment c : store.comments) {
                if (c.articleId == 502 && c.text.equals(text)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The state a login leaves: the seeded account's token in USER_INFO row 1. */
    private void login() {
        String token;
        synchronized (store) {
            // Creates a session token for the seeded account on the server side.
            token = store.login(store.userByPhone("13800000001"));
        }
        UserInfo u = new UserInfo();
        // Row id 1 with the nick 测试用户, the name the reply test expects to see on both sides of the
        // @.
        u.setId(1L);
        u.setUNick("测试用户");
        u.setUToken(token);
        UserInfoHelper.insertOrReplace(((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession(), u);
    }

    /** Host part: the device's media store, which Robolectric lacks (rows of _id and _data). */
    public static class MediaProvider extends ContentProvider {
        /**
         * The path at index i has id i + 1.
         */
        private final List<String> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data"});
            for (int i = 0; i < rows.size(); i++) {
                // A row matches when the URI ends in its id, or when the first selection argument
                // equals its path. For example, after one insert, ".../1" or the argument equal to
                // the file path returns the row (1, path).
                if (uri.getLastPathSegment().equals(String.valueOf(i + 1)) || args != null && args[0].equals(rows.get(i))) {
                    c.addRow(new Object[]{i + 1, rows.get(i)});
                }
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            // Stores only the file path; the returned URI ends in the new row count, which is the
            // new row's id.
            rows.add(v.getAsString("_data"));
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Maps the id back to index id - 1 and opens that path read-only.
            return android.os.ParcelFileDescriptor.open(new File(rows.get((int) ContentUris.parseId(uri) - 1)),
                    android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public int delete(Uri uri, String sel, String[] args) {
            // Nothing is ever removed; the count of deleted rows is 0.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String sel, String[] args) {
            // Rows are never changed; the count of updated rows is 0.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every row reports the PNG type, the type of the picture the publish test writes.
            return "image/png";
        }
    }
}
