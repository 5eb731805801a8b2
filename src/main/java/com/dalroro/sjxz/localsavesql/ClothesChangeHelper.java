/*
 * Static wrappers that load or insert-or-replace ClothesChange rows by key. Each comes in two
 * forms: one takes a DaoSession directly, and the other reaches it through the Activity's
 * MyApplication.
 */
package com.dalroro.sjxz.localsavesql;

import android.app.Activity;

import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.localsql.db.DaoSession;

public class ClothesChangeHelper {
    /**判断是否刷新*/
    public static final long MAIN_PAGE = 1L;
    public static final long TYPE_PAGE = 2L;
    public static ClothesChange SearchClothesChange(Activity activity, long wInfoId){
        // The Activity's application must be a MyApplication, or this cast throws
        // ClassCastException.
        ClothesChange clothesChange = ((MyApplication)activity.getApplication()).getDaoSession().getClothesChangeDao().load(wInfoId);
        return clothesChange;
    }
    public static ClothesChange SearchClothesChange(DaoSession daoSession, long wInfoId){
        ClothesChange clothesChange = daoSession.getClothesChangeDao().load(wInfoId);
        return clothesChange;
    }
    /**
     * insertOrReplace writes the row whether or not its id already exists, so it serves for both
     * the first save and later updates.
     */
    public static void insertOrReplace(DaoSession daoSession,ClothesChange clothesChange){
        daoSession.getClothesChangeDao().insertOrReplace(clothesChange);
    }
    public static void insertOrReplace(Activity activity,ClothesChange clothesChange){
        ((MyApplication)activity.getApplication()).getDaoSession().getClothesChangeDao().insertOrReplace(clothesChange);
    }
}
