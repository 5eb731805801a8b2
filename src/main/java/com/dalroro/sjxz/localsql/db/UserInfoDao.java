/*
 * Maps UserInfo objects to rows of the SQLite table USER_INFO through greenDAO's AbstractDao,
 * keyed by a long held in column _id. createTable and dropTable manage the schema. The two
 * bindValues methods write an entity's 21 fields into statement parameters 1 to 21, and the two
 * readEntity methods read them back from cursor columns offset+0 to offset+20. All of these rely
 * on one column order, the ordinals declared in Properties, so adding, removing or moving a column
 * means changing Properties, the CREATE TABLE text, both bindValues methods and both readEntity
 * methods together. After an insert, updateKeyAfterInsert copies the new row id into the entity.
 */
package com.dalroro.sjxz.localsql.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalroro.sjxz.localsavesql.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Table name; it matches the quoted name in the SQL built by createTable and dropTable, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only one flagged as primary key. The ordinal is the cursor column offset
         * read in readEntity and is one less than the parameter index used in bindValues.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UId = new Property(1, String.class, "uId", false, "U_ID");
        public final static Property UName = new Property(2, String.class, "uName", false, "U_NAME");
        public final static Property UToken = new Property(3, String.class, "uToken", false, "U_TOKEN");
        public final static Property UNick = new Property(4, String.class, "uNick", false, "U_NICK");
        /**
         * Properties of type int map to INTEGER NOT NULL columns, because a primitive cannot hold
         * null, while the String properties map to TEXT columns that accept NULL.
         */
        public final static Property UStatus = new Property(5, int.class, "uStatus", false, "U_STATUS");
        public final static Property UHasShop = new Property(6, int.class, "uHasShop", false, "U_HAS_SHOP");
        public final static Property UHasBindTb = new Property(7, int.class, "uHasBindTb", false, "U_HAS_BIND_TB");
        public final static Property USex = new Property(8, int.class, "uSex", false, "U_SEX");
        public final static Property UCreateTime = new Property(9, String.class, "uCreateTime", false, "U_CREATE_TIME");
        public final static Property ULastVisit = new Property(10, String.class, "uLastVisit", false, "U_LAST_VISIT");
        public final static Property UPortraitUrl = new Property(11, String.class, "uPortraitUrl", false, "U_PORTRAIT_URL");
        public final static Property UBalance = new Property(12, String.class, "uBalance", false, "U_BALANCE");
        public final static Property UPostAddrId = new Property(13, String.class, "uPostAddrId", false, "U_POST_ADDR_ID");
        public final static Property UCollGoodsCount = new Property(14, int.class, "uCollGoodsCount", false, "U_COLL_GOODS_COUNT");
        public final static Property UIntStoreCount = new Property(15, int.class, "uIntStoreCount", false, "U_INT_STORE_COUNT");
        public final static Property USafeLevel = new Property(16, int.class, "uSafeLevel", false, "U_SAFE_LEVEL");
        public final static Property UBindedWXList = new Property(17, String.class, "uBindedWXList", false, "U_BINDED_WXLIST");
        public final static Property UBindedTBList = new Property(18, String.class, "uBindedTBList", false, "U_BINDED_TBLIST");
        public final static Property ImSeller = new Property(19, int.class, "imSeller", false, "IM_SELLER");
        public final static Property UPhoneBind = new Property(20, String.class, "uPhoneBind", false, "U_PHONE_BIND");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao. This one takes no session, and
     * the next one also links the DAO to a DaoSession.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "USER_INFO", so running
        // it on an existing table does nothing. With false, SQLite reports an error if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the order readEntity relies on when it reads a full row: _id at
        // offset+0 through U_PHONE_BIND at offset+20. The trailing numbers in the line comments
        // give each column's ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"U_ID\" TEXT," + // 1: uId
                "\"U_NAME\" TEXT," + // 2: uName
                "\"U_TOKEN\" TEXT," + // 3: uToken
                "\"U_NICK\" TEXT," + // 4: uNick
                "\"U_STATUS\" INTEGER NOT NULL ," + // 5: uStatus
                "\"U_HAS_SHOP\" INTEGER NOT NULL ," + // 6: uHasShop
                "\"U_HAS_BIND_TB\" INTEGER NOT NULL ," + // 7: uHasBindTb
                "\"U_SEX\" INTEGER NOT NULL ," + // 8: uSex
                "\"U_CREATE_TIME\" TEXT," + // 9: uCreateTime
                "\"U_LAST_VISIT\" TEXT," + // 10: uLastVisit
                "\"U_PORTRAIT_URL\" TEXT," + // 11: uPortraitUrl
                "\"U_BALANCE\" TEXT," + // 12: uBalance
                "\"U_POST_ADDR_ID\" TEXT," + // 13: uPostAddrId
                "\"U_COLL_GOODS_COUNT\" INTEGER NOT NULL ," + // 14: uCollGoodsCount
                "\"U_INT_STORE_COUNT\" INTEGER NOT NULL ," + // 15: uIntStoreCount
                "\"U_SAFE_LEVEL\" INTEGER NOT NULL ," + // 16: uSafeLevel
                "\"U_BINDED_WXLIST\" TEXT," + // 17: uBindedWXList
                "\"U_BINDED_TBLIST\" TEXT," + // 18: uBindedTBList
                "\"IM_SELLER\" INTEGER NOT NULL ," + // 19: imSeller
                "\"U_PHONE_BIND\" TEXT);"); // 20: uPhoneBind
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "USER_INFO", which does nothing when
        // there is no table. Otherwise dropping a missing table raises an error. Either way every
        // stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement may have been bound for an earlier entity. Null strings below are skipped
        // rather than bound, so clearing first is what turns them into SQL NULL instead of leaving
        // the previous entity's value.
        stmt.clearBindings();
        // Parameter indexes are one-based, so each index is the Properties ordinal plus one: Id
        // (ordinal 0) binds at 1 and UPhoneBind (ordinal 20) binds at 21.
        stmt.bindLong(1, entity.getId());
 
        // A String is bound only when it is non-null. A null leaves the cleared parameter, which
        // stores NULL in the matching TEXT column.
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(2, uId);
        }
 
        String uName = entity.getUName();
        if (uName != null) {
            stmt.bindString(3, uName);
        }
 
        String uToken = entity.getUToken();
        if (uToken != null) {
            stmt.bindString(4, uToken);
        }
 
        String uNick = entity.getUNick();
        if (uNick != null) {
            stmt.bindString(5, uNick);
        }
        // The int fields are bound with no null check, which matches their NOT NULL columns.
        stmt.bindLong(6, entity.getUStatus());
        stmt.bindLong(7, entity.getUHasShop());
        stmt.bindLong(8, entity.getUHasBindTb());
        stmt.bindLong(9, entity.getUSex());
 
        String uCreateTime = entity.getUCreateTime();
        if (uCreateTime != null) {
            stmt.bindString(10, uCreateTime);
        }
 
        String uLastVisit = entity.getULastVisit();
        if (uLastVisit != null) {
            stmt.bindString(11, uLastVisit);
        }
 
        String uPortraitUrl = entity.getUPortraitUrl();
        if (uPortraitUrl != null) {
            stmt.bindString(12, uPortraitUrl);
        }
 
        String uBalance = entity.getUBalance();
        if (uBalance != null) {
            stmt.bindString(13, uBalance);
        }
 
        String uPostAddrId = entity.getUPostAddrId();
        if (uPostAddrId != null) {
            stmt.bindString(14, uPostAddrId);
        }
        stmt.bindLong(15, entity.getUCollGoodsCount());
        stmt.bindLong(16, entity.getUIntStoreCount());
        stmt.bindLong(17, entity.getUSafeLevel());
 
        String uBindedWXList = entity.getUBindedWXList();
        if (uBindedWXList != null) {
            stmt.bindString(18, uBindedWXList);
        }
 
        String uBindedTBList = entity.getUBindedTBList();
        if (uBindedTBList != null) {
            stmt.bindString(19, uBindedTBList);
        }
        stmt.bindLong(20, entity.getImSeller());
 
        String uPhoneBind = entity.getUPhoneBind();
        if (uPhoneBind != null) {
            stmt.bindString(21, uPhoneBind);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but for Android's SQLiteStatement. The
     * two must keep identical indexes and null handling or the two statement paths will write
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(2, uId);
        }
 
        String uName = entity.getUName();
        if (uName != null) {
            stmt.bindString(3, uName);
        }
 
        String uToken = entity.getUToken();
        if (uToken != null) {
            stmt.bindString(4, uToken);
        }
 
        String uNick = entity.getUNick();
        if (uNick != null) {
            stmt.bindString(5, uNick);
        }
        stmt.bindLong(6, entity.getUStatus());
        stmt.bindLong(7, entity.getUHasShop());
        stmt.bindLong(8, entity.getUHasBindTb());
        stmt.bindLong(9, entity.getUSex());
 
        String uCreateTime = entity.getUCreateTime();
        if (uCreateTime != null) {
            stmt.bindString(10, uCreateTime);
        }
 
        String uLastVisit = entity.getULastVisit();
        if (uLastVisit != null) {
            stmt.bindString(11, uLastVisit);
        }
 
        String uPortraitUrl = entity.getUPortraitUrl();
        if (uPortraitUrl != null) {
            stmt.bindString(12, uPortraitUrl);
        }
 
        String uBalance = entity.getUBalance();
        if (uBalance != null) {
            stmt.bindString(13, uBalance);
        }
 
        String uPostAddrId = entity.getUPostAddrId();
        if (uPostAddrId != null) {
            stmt.bindString(14, uPostAddrId);
        }
        stmt.bindLong(15, entity.getUCollGoodsCount());
        stmt.bindLong(16, entity.getUIntStoreCount());
        stmt.bindLong(17, entity.getUSafeLevel());
 
        String uBindedWXList = entity.getUBindedWXList();
        if (uBindedWXList != null) {
            stmt.bindString(18, uBindedWXList);
        }
 
        String uBindedTBList = entity.getUBindedTBList();
        if (uBindedTBList != null) {
            stmt.bindString(19, uBindedTBList);
        }
        stmt.bindLong(20, entity.getImSeller());
 
        String uPhoneBind = entity.getUPhoneBind();
        if (uPhoneBind != null) {
            stmt.bindString(21, uPhoneBind);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns. The offset lets the row's columns start
        // later in a cursor than column 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 21 values to the constructor in column order. Each
        // TEXT column is checked with isNull so a stored NULL becomes a Java null. The INTEGER
        // columns are read directly because the schema forbids NULL in them.
        UserInfo entity = new UserInfo( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uToken
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uNick
            cursor.getInt(offset + 5), // uStatus
            cursor.getInt(offset + 6), // uHasShop
            cursor.getInt(offset + 7), // uHasBindTb
            cursor.getInt(offset + 8), // uSex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uCreateTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uLastVisit
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // uPortraitUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uBalance
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // uPostAddrId
            cursor.getInt(offset + 14), // uCollGoodsCount
            cursor.getInt(offset + 15), // uIntStoreCount
            cursor.getInt(offset + 16), // uSafeLevel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // uBindedWXList
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // uBindedTBList
            cursor.getInt(offset + 19), // imSeller
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // uPhoneBind
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Same mapping as the constructor version, but it overwrites every field of an existing
        // entity through its setters, including setting a String to null when its column holds
        // NULL.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUStatus(cursor.getInt(offset + 5));
        entity.setUHasShop(cursor.getInt(offset + 6));
        entity.setUHasBindTb(cursor.getInt(offset + 7));
        entity.setUSex(cursor.getInt(offset + 8));
        entity.setUCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setULastVisit(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUPortraitUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUBalance(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUPostAddrId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUCollGoodsCount(cursor.getInt(offset + 14));
        entity.setUIntStoreCount(cursor.getInt(offset + 15));
        entity.setUSafeLevel(cursor.getInt(offset + 16));
        entity.setUBindedWXList(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUBindedTBList(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setImSeller(cursor.getInt(offset + 19));
        entity.setUPhoneBind(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, SQLite uses it as the row id. Inserting a
        // row that gets rowId 42 therefore sets the entity's id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key instead of throwing. Otherwise the primitive id is boxed
        // to a Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place, not
        // only inserted and deleted.
        return true;
    }
    
}
