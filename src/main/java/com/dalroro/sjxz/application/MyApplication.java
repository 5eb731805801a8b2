package com.dalroro.sjxz.application;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;
import com.dalroro.sjxz.localsql.db.DaoMaster;
import com.dalroro.sjxz.localsql.db.DaoSession;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * Application of the app: holds the greenDAO session, the activities registered by key (1 is
 * MainActivity), on the first start writes the PAGE_INFO row 1 that SplashActivity and every
 * page read, and keeps the crash log that MainActivity uploads on the next start.
 */
public class MyApplication extends Application {
    /**本地数据库名称*/
    public static final String DB_NAME = "sjxz.db";

    /**
     * The single PAGE_INFO row, as PageInfoHelper callers look it up.
     */
    private static final long PAGE_INFO_ID = 1L;
    /**首次安装的默认站点*/
    private static final String DEFAULT_WEBSITE = "hz";
    private static final String DEFAULT_CITY = "杭州";

    private static MyApplication instances;

    private DaoSession mDaoSession;

    /**
     * Activities registered by their key. MainActivity registers itself as 1.
     */
    private Map<Integer, Activity> mActivityMap = new HashMap<>();

    public static MyApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        initCrashLog();
        setDatabase();
        initPageInfo();
        // Java-heap memory chunks, so decoding does not depend on the native image pipeline.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build());
    }

    /**
     * 崩溃日志: an uncaught exception's stack trace goes to crash/crashLog.log, then on to the
     * handler that was there before.
     */
    private void initCrashLog() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            File dir = new File(Environment.getExternalStorageDirectory() + "/DalroRo_SJXZ/crash");
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new File(dir, "crashLog.log"))) {
                e.printStackTrace(out);
            } catch (FileNotFoundException ignored) {
                // no storage: nothing to keep
            }
            previous.uncaughtException(thread, e);
        });
    }

    /**
     * 设置greenDao
     */
    private void setDatabase() {
        // DevOpenHelper: a schema version change drops and recreates the four tables.
        mDaoSession = DaoMaster.newDevSession(this, DB_NAME);
    }

    /**
     * 首次启动写入页面信息
     * Only when row 1 is absent, so a later start keeps the stored site, sex and first-run state.
     * coming_app 1 makes SplashActivity show the privacy dialog; the default site is Hangzhou,
     * which distinguishes men's and women's goods (hasSex 1), and the sex starts as men's.
     */
    private void initPageInfo() {
        if (PageInfoHelper.SearchPageInfo(mDaoSession, PAGE_INFO_ID) == null) {
            PageInfo pageInfo = new PageInfo();
            pageInfo.setId(PAGE_INFO_ID);
            pageInfo.setWebsite(DEFAULT_WEBSITE);
            pageInfo.setCityname(DEFAULT_CITY);
            pageInfo.setSex(PageInfoHelper.searchForMan);
            pageInfo.setSexcategrey(getString(R.string.home_sex));
            pageInfo.setHasSex(1);
            pageInfo.setComing_app(1);
            pageInfo.setHasRecordDownLoad(0);
            PageInfoHelper.insert(mDaoSession, pageInfo);
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 保存activity
     */
    public void addActivity(int key, Activity activity) {
        mActivityMap.put(key, activity);
    }

    /**
     * 获取保存的activity, null when none was registered under this key.
     */
    public Activity getMapActivity(int key) {
        return mActivityMap.get(key);
    }
}
