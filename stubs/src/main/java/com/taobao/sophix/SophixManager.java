// Stand-in for Sophix hot-fix (com.taobao.sophix): there is no patch server, so there is never a
// new patch. queryAndLoadNewPatch() finds none and loads nothing; the app sets no listener to be
// told, so it only logs the answer.
package com.taobao.sophix;

import android.util.Log;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
        Log.i("SophixManager", "no new patch");
    }
}
