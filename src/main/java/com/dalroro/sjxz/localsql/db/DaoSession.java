/*
 * Holds one DAO for each of the four entity types, and all four share the session's database
 * connection. The constructor copies each DAO's config from the master's map and gives the copy
 * its own identity scope of the requested type. It then builds the DAO on that copy and registers
 * it under its entity class. clear empties these caches without touching the database.
 */
package com.dalroro.sjxz.localsql.db;

import com.dalroro.sjxz.localsavesql.ClothesChange;
import com.dalroro.sjxz.localsavesql.MarketInfo;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig clothesChangeDaoConfig;
    private final DaoConfig marketInfoDaoConfig;
    private final DaoConfig pageInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final ClothesChangeDao clothesChangeDao;
    private final MarketInfoDao marketInfoDao;
    private final PageInfoDao pageInfoDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the shared config in the map,
        // so entities cached here are not seen by other sessions.
        clothesChangeDaoConfig = daoConfigMap.get(ClothesChangeDao.class).clone();
        clothesChangeDaoConfig.initIdentityScope(type);

        marketInfoDaoConfig = daoConfigMap.get(MarketInfoDao.class).clone();
        marketInfoDaoConfig.initIdentityScope(type);

        pageInfoDaoConfig = daoConfigMap.get(PageInfoDao.class).clone();
        pageInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        clothesChangeDao = new ClothesChangeDao(clothesChangeDaoConfig, this);
        marketInfoDao = new MarketInfoDao(marketInfoDaoConfig, this);
        pageInfoDao = new PageInfoDao(pageInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Registering by entity class lets the session's generic entity methods find the right DAO
        // for an object.
        registerDao(ClothesChange.class, clothesChangeDao);
        registerDao(MarketInfo.class, marketInfoDao);
        registerDao(PageInfo.class, pageInfoDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * After clear, loads read rows from the database again instead of returning previously cached
     * objects.
     */
    public void clear() {
        clothesChangeDaoConfig.clearIdentityScope();
        marketInfoDaoConfig.clearIdentityScope();
        pageInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    public ClothesChangeDao getClothesChangeDao() {
        return clothesChangeDao;
    }

    public MarketInfoDao getMarketInfoDao() {
        return marketInfoDao;
    }

    public PageInfoDao getPageInfoDao() {
        return pageInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
