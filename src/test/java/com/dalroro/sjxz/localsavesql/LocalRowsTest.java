package com.dalroro.sjxz.localsavesql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.localsql.db.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** USER_INFO and PAGE_INFO row 1 stored and loaded through the app's greenDAO helpers. */
@RunWith(RobolectricTestRunner.class)
public class LocalRowsTest {

    private final DaoSession session = ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession();

    @Test
    public void userRowOneHoldsTheTokenUntilDeleted() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        UserInfo u = new UserInfo();
        u.setId(1);
        u.setUToken("tok-1");
        UserInfoHelper.insertOrReplace(session, u);
        session.clear();
        assertEquals("tok-1", UserInfoHelper.getToken(activity));
        UserInfoHelper.delete(activity, 1L);
        assertNull(UserInfoHelper.SearchUserInfo(session, 1L));
    }

    @Test
    public void pageRowOneKeepsTheChosenSite() {
        PageInfo p = PageInfoHelper.SearchPageInfo(session, 1L);
        p.setWebsite("gz");
        p.setCityname("广州");
        PageInfoHelper.insertOrReplace(session, p);
        session.clear();
        assertEquals("gz", PageInfoHelper.SearchPageInfo(session, 1L).getWebsite());
    }
}
