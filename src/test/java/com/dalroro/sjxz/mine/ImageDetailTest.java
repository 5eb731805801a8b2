/*
 * Checks ImageDetailActivity, the picture viewer, in two ways: opened by tapping the Mine page's
 * avatar, and launched directly with a list of pictures and a start position. The first test logs
 * in with an avatar URL, opens the viewer, and checks that a long press offers saving only after
 * storage permissions are granted, and that saving writes a decodable .jpg under the app's
 * external folder. The second checks which picture each pager page carries, that the pager moves
 * between them, and that a tap on a picture closes the viewer.
 */
package com.dalroro.sjxz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.ImageDetailActivity;
import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.fragment.ImagePagerItemFragment;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The picture viewer as the Mine page's avatar (and the goods banner) open it. */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Clears the page singletons before the server starts, so the MainActivity built in the
        // avatar test gets new pages.
        MinePageTest.freshProcess();
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAvatarOpensInTheViewerAndIsSavedToTheAppFolder() throws Exception {
        Store.User user = server.store().userByPhone("13800000001");
        // The avatar URL is set on the store's user object before the session is made, so the Mine
        // page and then the viewer get this picture.
        user.headUrl = server.store().img("avatar1");
        MinePageTest.login(server, user);
        MainActivity main = MinePageTest.mineTab();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(main.findViewById(R.id.tv_username)).contains(user.nick), 3000));
        AppRun.click(main.findViewById(R.id.iv_head));
        ImageDetailActivity viewer = (ImageDetailActivity) AppRun.follow(3000);
        ViewPager pager = viewer.findViewById(R.id.ultra_imagedetail);
        // Opening from the avatar gives a single page, the avatar alone.
        assertEquals(1, pager.getAdapter().getCount());

        assertTrue(viewer.findViewById(R.id.im_imagepageritem).performLongClick());
        AppRun.settle(100);
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Without the storage permissions the long press must not leave a save menu showing.
        assertTrue(before == null || !before.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(viewer.findViewById(R.id.im_imagepageritem).performLongClick());
        PopupWindow save = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(save.isShowing());
        assertEquals(Arrays.asList("保存图片到相册", "取消"), AppRun.texts(save.getContentView()));
        // This is the button whose click closes the menu and leads to the 图片保存成功 reminder.
        AppRun.click(save.getContentView().findViewById(R.id.tv_customwindow_downbtn));
        assertFalse(save.isShowing());
        assertTrue(MinePageTest.shownTexts(viewer).contains("图片保存成功"));

        // Files land in DalroRo_SJXZ/images under the external storage root.
        File folder = new File(Environment.getExternalStorageDirectory(), "DalroRo_SJXZ/images");
        // The file is written after the reminder appears, so the test waits up to 5 s for exactly
        // one non-empty file.
        assertTrue(AppRun.waitFor(() -> folder.list() != null && folder.list().length == 1
                && new File(folder, folder.list()[0]).length() > 0, 5000));
        File saved = new File(folder, folder.list()[0]);
        assertTrue(saved.getName().endsWith(".jpg"));
        // decodeFile returns null for bytes that are not an image, so this checks the content and
        // not just the name.
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void swipingMovesBetweenThePicturesGivenAndATapCloses() {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(server.store().img("g1"), server.store().img("g2")));
        Bundle b = new Bundle();
        b.putStringArrayList("fragment_imagedetail", pictures);
        // Position 1 with two pictures means the viewer opens on the second one, g2.
        b.putInt("fragment_imageposition", 1);
        ImageDetailActivity viewer = AppRun.launch(ImageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class).putExtras(b));
        ViewPager pager = viewer.findViewById(R.id.ultra_imagedetail);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(pictures.get(1), pageUrl(pager, 1));

        // Moves the pager in code, standing for the swipe; settle lets the page change complete.
        pager.setCurrentItem(0);
        AppRun.settle(100);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(pictures.get(0), pageUrl(pager, 0));
        // instantiateItem is used here to reach the fragment behind page 0, so the click lands on
        // that page's image view.
        AppRun.click(((ImagePagerItemFragment) pager.getAdapter().instantiateItem(pager, 0)).getView()
                .findViewById(R.id.im_imagepageritem));
        assertTrue(viewer.isFinishing());
    }

    private static String pageUrl(ViewPager pager, int i) {
        // Each page fragment carries its picture in the "imageurl" argument.
        return ((ImagePagerItemFragment) pager.getAdapter().instantiateItem(pager, i)).getArguments().getString("imageurl");
    }
}
