/*
 * Maps MarketInfo entities to the MARKET_INFO table, which holds an id, a market id, an optional
 * text column named JSON_STR and a long lastTime. The static methods create and drop the table.
 * bindValues writes an entity into an insert or update statement, and readEntity rebuilds one from
 * a cursor row, both using the column order given by Properties. The id is the primary key, and
 * after an insert the row id is copied back into the entity.
 */
package com.dalroro.sjxz.localsql.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalroro.sjxz.localsavesql.MarketInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MarketInfoDao extends AbstractDao<MarketInfo, Long> {

    public static final String TABLENAME = "MARKET_INFO";
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MarketId = new Property(1, long.class, "marketId", false, "MARKET_ID");
        public final static Property JsonStr = new Property(2, String.class, "jsonStr", false, "JSON_STR");
        public final static Property LastTime = new Property(3, long.class, "lastTime", false, "LAST_TIME");
    }


    public MarketInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MarketInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // JSON_STR is the only column without NOT NULL, matching the only object-typed field; the
        // long columns are primitives and always have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"MARKET_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"MARKET_ID\" INTEGER NOT NULL ," + // 1: marketId
                "\"JSON_STR\" TEXT," + // 2: jsonStr
                "\"LAST_TIME\" INTEGER NOT NULL );"); // 3: lastTime
    }


    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARKET_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MarketInfo entity) {
        // Clearing first matters when a statement is reused: a null jsonStr skips binding
        // parameter 3, and cleared parameters are bound as NULL, so no string from the previous
        // entity is left behind.
        stmt.clearBindings();
 
        // Statement parameters are 1-based while Properties ordinals are 0-based, so ordinal 2
        // (jsonStr) goes to parameter 3.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMarketId());
 
        String jsonStr = entity.getJsonStr();
        if (jsonStr != null) {
            stmt.bindString(3, jsonStr);
        }
        stmt.bindLong(4, entity.getLastTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MarketInfo entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMarketId());
 
        String jsonStr = entity.getJsonStr();
        if (jsonStr != null) {
            stmt.bindString(3, jsonStr);
        }
        stmt.bindLong(4, entity.getLastTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MarketInfo readEntity(Cursor cursor, int offset) {
        MarketInfo entity = new MarketInfo( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // marketId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jsonStr
            cursor.getLong(offset + 3) // lastTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MarketInfo entity, int offset) {
        // This overload refills an existing object instead of creating one, and it reads the same
        // columns as the constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setMarketId(cursor.getLong(offset + 1));
        entity.setJsonStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastTime(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MarketInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MarketInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MarketInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
