/*
 * Central greenDAO setup for schema version 4 covering four entity tables: it creates or drops all
 * of them together, registers their DAO classes so their configs sit in daoConfigMap, and hands
 * out DaoSession objects built from that map. OpenHelper creates every table when the database is
 * new, and DevOpenHelper handles a version change by dropping and recreating them. newDevSession
 * chains helper, master and session into one call.
 */
package com.dalroro.sjxz.localsql.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number sends an existing database through onUpgrade; with DevOpenHelper that
     * removes every stored row.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ClothesChangeDao.createTable(db, ifNotExists);
        MarketInfoDao.createTable(db, ifNotExists);
        PageInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ClothesChangeDao.dropTable(db, ifExists);
        MarketInfoDao.dropTable(db, ifExists);
        PageInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because a newly created database has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the drop succeed even for a table that was never created, and
            // onCreate then rebuilds every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO registered here gets a DaoConfig in daoConfigMap; DaoSession reads the config
        // for each of its four DAOs, so an entry absent here would leave it nothing to clone.
        registerDaoClass(ClothesChangeDao.class);
        registerDaoClass(MarketInfoDao.class);
        registerDaoClass(PageInfoDao.class);
        registerDaoClass(UserInfoDao.class);
    }

	
	
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static DaoSession newDevSession(Context context,String name) {
    	// Every call opens the database through a new helper and returns a fresh session with
    	// session-scoped caching.
    	Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
    	DaoMaster daoMaster = new DaoMaster(db);
    	DaoSession daoSession = daoMaster.newSession();
    	return daoSession;
	}
}
