/*
 * Checks that starting the app writes PAGE_INFO row 1 with coming_app 1, site "hz" and the men's
 * sex, and that running onCreate again leaves an already existing row as it is.
 */
package com.dalroro.sjxz.application;

import static org.junit.Assert.assertEquals;

import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start leaves PAGE_INFO row 1 as SplashActivity expects it; a later start keeps the row. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void firstStartSeedsRowOneAndALaterStartKeepsIt() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        PageInfo row = PageInfoHelper.SearchPageInfo(app.getDaoSession(), 1L);
        assertEquals(1, row.getComing_app());
        assertEquals("hz", row.getWebsite());
        assertEquals(PageInfoHelper.searchForMan, row.getSex());

        // Setting coming_app to 3 before the second onCreate lets the last check tell a kept row,
        // still 3, from a reseeded one, which would read 1.
        row.setComing_app(3);
        PageInfoHelper.insertOrReplace(app.getDaoSession(), row);
        app.onCreate();
        assertEquals(3, PageInfoHelper.SearchPageInfo(app.getDaoSession(), 1L).getComing_app());
    }
}
