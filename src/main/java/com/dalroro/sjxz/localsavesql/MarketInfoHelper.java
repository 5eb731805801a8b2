/*
 * Static wrappers over the MarketInfo DAO for loading and deleting by primary key, looking up by
 * marketId, and insert-or-replace. The Activity overloads reach the DaoSession through
 * MyApplication.
 */
package com.dalroro.sjxz.localsavesql;

import android.app.Activity;

import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.localsql.db.DaoSession;
import com.dalroro.sjxz.localsql.db.MarketInfoDao;

import java.util.List;

public class MarketInfoHelper {
    public static MarketInfo SearchMarketInfo(Activity activity , long id){
        MarketInfo marketInfo = ((MyApplication)activity.getApplication()).getDaoSession().getMarketInfoDao().load(id);
        return marketInfo;
    }

    /**
     * marketId is not the key, so this runs a query limited to one row. No order is set, so if
     * several rows share a marketId the one returned is unspecified; no match returns null.
     */
    public static MarketInfo SearchMarketInfoByMarketId(Activity activity, long marketId){
        List<MarketInfo> list = ((MyApplication)activity.getApplication()).getDaoSession().getMarketInfoDao().queryBuilder().where(MarketInfoDao.Properties.MarketId.eq(marketId)).limit(1).list();
        if (list!=null&&list.size()>0){
            return list.get(0);
        }else {
            return null;
        }

    }
    public static MarketInfo SearchMarketInfo(DaoSession daoSession,long id){
        MarketInfo marketInfo = daoSession.getMarketInfoDao().load(id);
        return marketInfo;
    }

    public static void insertOrReplace(DaoSession daoSession,MarketInfo marketInfo){
        daoSession.getMarketInfoDao().insertOrReplace(marketInfo);
    }
    public static void insertOrReplace(Activity activity,MarketInfo info){
        ((MyApplication)activity.getApplication()).getDaoSession().getMarketInfoDao().insertOrReplace(info);
    }
    /**
     * Deletes by the primary key id, not by marketId.
     */
    public static void delete(Activity activity, long id){
        ((MyApplication)activity.getApplication()).getDaoSession().getMarketInfoDao().deleteByKey(id);
    }
}
