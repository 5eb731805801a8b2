package com.dalroro.sjxz;

import com.dalroro.sjxz.application.MyApplication;

/**
 * Host set-up only: Robolectric leaves ApplicationInfo.nativeLibraryDir null, which Fresco's
 * SoLoader needs as a folder; everything else is the app's own MyApplication.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getCacheDir().getPath();
        super.onCreate();
    }
}
