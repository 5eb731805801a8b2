/*
 * Static wrappers over the PageInfo DAO for insert, load, delete, update and insert-or-replace.
 * Each is offered with a DaoSession or with an Activity whose application must be a MyApplication.
 */
package com.dalroro.sjxz.localsavesql;

import android.app.Activity;

import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.localsql.db.DaoSession;

public class PageInfoHelper {
    /**搜索数据库的时候使用*/
    public static int searchForMan=1;
    public static int searchForWoman=2;

    /**数据库插入页面*/
    public static void insert(DaoSession daoSession,PageInfo pageInfo){
        // Unlike insertOrReplace below, this is a plain insert, so it does not overwrite a row
        // that has the same id.
        daoSession.getPageInfoDao().insert(pageInfo);
    }
    public static void insert(Activity activity,PageInfo pageInfo){
        ((MyApplication)activity.getApplication()).getDaoSession().getPageInfoDao().insert(pageInfo);
    }
    /**数据库查询页面gson信息*/
    public static PageInfo SearchPageInfo(Activity activity, long id){
        PageInfo pageInfo = ((MyApplication)activity.getApplication()).getDaoSession().getPageInfoDao().load(id);
        return pageInfo;
    }
    public static PageInfo SearchPageInfo(DaoSession daoSession,long id){
        PageInfo pageInfo = daoSession.getPageInfoDao().load(id);
        return pageInfo;
    }
    /**数据库删除页面*/
    public static void delete(DaoSession daoSession, long id){
        daoSession.getPageInfoDao().deleteByKey(id);
    }
    public static void delete(Activity activity, long id){
        ((MyApplication)activity.getApplication()).getDaoSession().getPageInfoDao().deleteByKey(id);
    }
    /**数据库更改页面*/
    public static void correct(DaoSession daoSession,PageInfo pageInfo){
        // update changes the existing row matched by the object's id; it does not create a row.
        daoSession.getPageInfoDao().update(pageInfo);
    }
    public static void correct(Activity activity,PageInfo pageInfo){
        ((MyApplication)activity.getApplication()).getDaoSession().getPageInfoDao().update(pageInfo);
    }

    /**
     * Writes the row whether or not its id exists already, which suits saving the single row that
     * SearchPageInfo later reads back by id.
     */
    public static void insertOrReplace(DaoSession daoSession,PageInfo pageInfo){
        daoSession.getPageInfoDao().insertOrReplace(pageInfo);
    }
    public static void insertOrReplace(Activity activity,PageInfo pageInfo){
        ((MyApplication)activity.getApplication()).getDaoSession().getPageInfoDao().insertOrReplace(pageInfo);
    }
}
