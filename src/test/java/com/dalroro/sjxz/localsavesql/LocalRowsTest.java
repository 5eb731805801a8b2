package com.dalroro.sjxz.localsavesql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalroro.sjxz.localsql.db.DaoMaster;
import com.dalroro.sjxz.localsql.db.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** USER_INFO and PAGE_INFO row 1 stored and loaded through greenDAO under Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class LocalRowsTest {

    private DaoSession session() {
        return new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "rows-test.db")
                .getWritableDb()).newSession();
    }

    @Test
    public void userRowOneHoldsTheTokenUntilDeleted() {
        DaoSession s = session();
        UserInfo u = new UserInfo();
        u.setId(1);
        u.setUToken("tok-1");
        u.setUNick("nick");
        s.getUserInfoDao().insertOrReplace(u);
        s.clear();
        assertEquals("tok-1", s.getUserInfoDao().load(1L).getUToken());
        s.getUserInfoDao().deleteByKey(1L);
        assertNull(s.getUserInfoDao().load(1L));
    }

    @Test
    public void pageRowOneKeepsSiteAndFirstRunState() {
        DaoSession s = session();
        PageInfo p = new PageInfo();
        p.setId(1);
        p.setWebsite("hz");
        p.setComing_app(1);
        s.getPageInfoDao().insertOrReplace(p);
        p.setComing_app(2);
        s.getPageInfoDao().update(p);
        s.clear();
        PageInfo back = s.getPageInfoDao().load(1L);
        assertEquals("hz", back.getWebsite());
        assertEquals(2, back.getComing_app());
    }
}
