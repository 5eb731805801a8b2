/*
 * Maps ClothesChange entities to the CLOTHES_CHANGE table for greenDAO: static methods create and
 * drop the table, the bind methods write an entity into a prepared statement, and the read methods
 * rebuild one from a cursor row. Column positions are shared by all of them, with the id in column
 * 0 and the refresh flag in column 1. The SQL, the Properties ordinals, the bind indexes and the
 * cursor offsets therefore have to change together.
 */
package com.dalroro.sjxz.localsql.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalroro.sjxz.localsavesql.ClothesChange;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ClothesChangeDao extends AbstractDao<ClothesChange, Long> {

    public static final String TABLENAME = "CLOTHES_CHANGE";

    /**
     * Properties of entity ClothesChange.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id maps to SQLite's _id column and is marked as the primary key; because it is a
         * primitive long, a value is always written and is never NULL.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property IsRefresh = new Property(1, boolean.class, "isRefresh", false, "IS_REFRESH");
    };


    public ClothesChangeDao(DaoConfig config) {
        super(config);
    }
    
    public ClothesChangeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing; false makes it fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLOTHES_CHANGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_REFRESH\" INTEGER NOT NULL );"); // 1: isRefresh
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOTHES_CHANGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClothesChange entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; readEntity turns any
        // non-zero value back into true, e.g. a stored 1 gives isRefresh true.
        stmt.bindLong(2, entity.getIsRefresh() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClothesChange entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getIsRefresh() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClothesChange readEntity(Cursor cursor, int offset) {
        ClothesChange entity = new ClothesChange( //
            cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0 // isRefresh
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClothesChange entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setIsRefresh(cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClothesChange entity, long rowId) {
        // After an insert, SQLite's row id becomes the entity's id, so the object in memory
        // carries the key that was actually stored.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClothesChange entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ClothesChange entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
