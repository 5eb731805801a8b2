/*
 * Maps PageInfo objects to rows of the SQLite table PAGE_INFO through the greenDAO base class,
 * covering creating and dropping the table, writing an entity into a prepared statement, and
 * reading a cursor row back into an entity. One fixed column order ties everything together: the
 * ordinals in Properties, the column list in createTable, the 1-based bind indexes in both
 * bindValues methods and the offset-based reads in readEntity. Adding, removing or reordering a
 * field means changing all of these places together, or values land in the wrong columns. The key
 * is the primitive long id stored in the _id column.
 */
package com.dalroro.sjxz.localsql.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalroro.sjxz.localsavesql.PageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The base class is typed with Long keys, but PageInfo keeps its id as a primitive long, so the
 * key is boxed on the way out (getKey, readKey) and unboxed on the way in.
 */
public class PageInfoDao extends AbstractDao<PageInfo, Long> {

    /**
     * Must match the quoted table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "PAGE_INFO";

    /**
     * Properties of entity PageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key; the column is named _id rather than ID, unlike the
         * other columns, whose names are the upper-cased property names with underscores.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Website = new Property(1, String.class, "website", false, "WEBSITE");
        public final static Property Cityname = new Property(2, String.class, "cityname", false, "CITYNAME");
        /**
         * Int-typed properties map to INTEGER NOT NULL columns, while String-typed ones map to
         * nullable TEXT columns; readEntity and bindValues handle nulls according to this split.
         */
        public final static Property Sex = new Property(3, int.class, "sex", false, "SEX");
        public final static Property Sexcategrey = new Property(4, String.class, "sexcategrey", false, "SEXCATEGREY");
        public final static Property Coming_app = new Property(5, int.class, "coming_app", false, "COMING_APP");
        public final static Property Sharecounting = new Property(6, int.class, "sharecounting", false, "SHARECOUNTING");
        public final static Property Shopcartcount = new Property(7, int.class, "shopcartcount", false, "SHOPCARTCOUNT");
        public final static Property HasSex = new Property(8, int.class, "hasSex", false, "HAS_SEX");
        public final static Property HasRecordDownLoad = new Property(9, int.class, "hasRecordDownLoad", false, "HAS_RECORD_DOWN_LOAD");
        public final static Property Homepage_title = new Property(10, String.class, "homepage_title", false, "HOMEPAGE_TITLE");
        public final static Property Homepage_recommendshop = new Property(11, String.class, "homepage_recommendshop", false, "HOMEPAGE_RECOMMENDSHOP");
        public final static Property Homepage_hotlist = new Property(12, String.class, "homepage_hotlist", false, "HOMEPAGE_HOTLIST");
        public final static Property Goodspage_list = new Property(13, String.class, "goodspage_list", false, "GOODSPAGE_LIST");
        public final static Property Cartpage_list = new Property(14, String.class, "cartpage_list", false, "CARTPAGE_LIST");
        public final static Property Aboutme = new Property(15, String.class, "aboutme", false, "ABOUTME");
        public final static Property Marketlist = new Property(16, String.class, "marketlist", false, "MARKETLIST");
        public final static Property Floorlist = new Property(17, String.class, "floorlist", false, "FLOORLIST");
    }


    /**
     * Builds the DAO with only the table configuration and no session.
     */
    public PageInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also links the DAO to a session, which the base class can use for session-level work.
     */
    public PageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id and the five int columns are declared NOT NULL, which is why readEntity reads
        // them with getInt and no null check; the TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"WEBSITE\" TEXT," + // 1: website
                "\"CITYNAME\" TEXT," + // 2: cityname
                "\"SEX\" INTEGER NOT NULL ," + // 3: sex
                "\"SEXCATEGREY\" TEXT," + // 4: sexcategrey
                "\"COMING_APP\" INTEGER NOT NULL ," + // 5: coming_app
                "\"SHARECOUNTING\" INTEGER NOT NULL ," + // 6: sharecounting
                "\"SHOPCARTCOUNT\" INTEGER NOT NULL ," + // 7: shopcartcount
                "\"HAS_SEX\" INTEGER NOT NULL ," + // 8: hasSex
                "\"HAS_RECORD_DOWN_LOAD\" INTEGER NOT NULL ," + // 9: hasRecordDownLoad
                "\"HOMEPAGE_TITLE\" TEXT," + // 10: homepage_title
                "\"HOMEPAGE_RECOMMENDSHOP\" TEXT," + // 11: homepage_recommendshop
                "\"HOMEPAGE_HOTLIST\" TEXT," + // 12: homepage_hotlist
                "\"GOODSPAGE_LIST\" TEXT," + // 13: goodspage_list
                "\"CARTPAGE_LIST\" TEXT," + // 14: cartpage_list
                "\"ABOUTME\" TEXT," + // 15: aboutme
                "\"MARKETLIST\" TEXT," + // 16: marketlist
                "\"FLOORLIST\" TEXT);"); // 17: floorlist
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail rather than
        // pass silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PageInfo entity) {
        // Clearing first matters because null strings are skipped below rather than bound; without
        // it, a reused statement would keep the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based, so each column's index is its ordinal plus one, e.g. id
        // ordinal 0 goes to index 1 and floorlist ordinal 17 goes to index 18.
        stmt.bindLong(1, entity.getId());
 
        String website = entity.getWebsite();
        // A null website is not bound at all; after clearBindings that parameter stays NULL, so
        // the column stores NULL.
        if (website != null) {
            stmt.bindString(2, website);
        }
 
        String cityname = entity.getCityname();
        if (cityname != null) {
            stmt.bindString(3, cityname);
        }
        // The int getters are widened to long for bindLong and are bound unconditionally, because
        // their columns are NOT NULL and a primitive int cannot be null.
        stmt.bindLong(4, entity.getSex());
 
        String sexcategrey = entity.getSexcategrey();
        if (sexcategrey != null) {
            stmt.bindString(5, sexcategrey);
        }
        stmt.bindLong(6, entity.getComing_app());
        stmt.bindLong(7, entity.getSharecounting());
        stmt.bindLong(8, entity.getShopcartcount());
        stmt.bindLong(9, entity.getHasSex());
        stmt.bindLong(10, entity.getHasRecordDownLoad());
 
        String homepage_title = entity.getHomepage_title();
        if (homepage_title != null) {
            stmt.bindString(11, homepage_title);
        }
 
        String homepage_recommendshop = entity.getHomepage_recommendshop();
        if (homepage_recommendshop != null) {
            stmt.bindString(12, homepage_recommendshop);
        }
 
        String homepage_hotlist = entity.getHomepage_hotlist();
        if (homepage_hotlist != null) {
            stmt.bindString(13, homepage_hotlist);
        }
 
        String goodspage_list = entity.getGoodspage_list();
        if (goodspage_list != null) {
            stmt.bindString(14, goodspage_list);
        }
 
        String cartpage_list = entity.getCartpage_list();
        if (cartpage_list != null) {
            stmt.bindString(15, cartpage_list);
        }
 
        String aboutme = entity.getAboutme();
        if (aboutme != null) {
            stmt.bindString(16, aboutme);
        }
 
        String marketlist = entity.getMarketlist();
        if (marketlist != null) {
            stmt.bindString(17, marketlist);
        }
 
        String floorlist = entity.getFloorlist();
        if (floorlist != null) {
            stmt.bindString(18, floorlist);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for the platform SQLiteStatement type; the
     * two methods must stay identical, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PageInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(2, website);
        }
 
        String cityname = entity.getCityname();
        if (cityname != null) {
            stmt.bindString(3, cityname);
        }
        stmt.bindLong(4, entity.getSex());
 
        String sexcategrey = entity.getSexcategrey();
        if (sexcategrey != null) {
            stmt.bindString(5, sexcategrey);
        }
        stmt.bindLong(6, entity.getComing_app());
        stmt.bindLong(7, entity.getSharecounting());
        stmt.bindLong(8, entity.getShopcartcount());
        stmt.bindLong(9, entity.getHasSex());
        stmt.bindLong(10, entity.getHasRecordDownLoad());
 
        String homepage_title = entity.getHomepage_title();
        if (homepage_title != null) {
            stmt.bindString(11, homepage_title);
        }
 
        String homepage_recommendshop = entity.getHomepage_recommendshop();
        if (homepage_recommendshop != null) {
            stmt.bindString(12, homepage_recommendshop);
        }
 
        String homepage_hotlist = entity.getHomepage_hotlist();
        if (homepage_hotlist != null) {
            stmt.bindString(13, homepage_hotlist);
        }
 
        String goodspage_list = entity.getGoodspage_list();
        if (goodspage_list != null) {
            stmt.bindString(14, goodspage_list);
        }
 
        String cartpage_list = entity.getCartpage_list();
        if (cartpage_list != null) {
            stmt.bindString(15, cartpage_list);
        }
 
        String aboutme = entity.getAboutme();
        if (aboutme != null) {
            stmt.bindString(16, aboutme);
        }
 
        String marketlist = entity.getMarketlist();
        if (marketlist != null) {
            stmt.bindString(17, marketlist);
        }
 
        String floorlist = entity.getFloorlist();
        if (floorlist != null) {
            stmt.bindString(18, floorlist);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this DAO read its columns when they do not start at position 0 of the
        // cursor; the key is always the first of its 18 columns.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PageInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column ordinal order, so the constructor's parameter order must
        // match the table layout exactly.
        PageInfo entity = new PageInfo(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // website
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityname
            cursor.getInt(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sexcategrey
            cursor.getInt(offset + 5), // coming_app
            cursor.getInt(offset + 6), // sharecounting
            cursor.getInt(offset + 7), // shopcartcount
            cursor.getInt(offset + 8), // hasSex
            cursor.getInt(offset + 9), // hasRecordDownLoad
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // homepage_title
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // homepage_recommendshop
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // homepage_hotlist
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // goodspage_list
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cartpage_list
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // aboutme
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // marketlist
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // floorlist
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PageInfo entity, int offset) {
        // Fills an existing object instead of creating one, overwriting every field including the
        // id, with the same offsets and null handling as the constructing version.
        entity.setId(cursor.getLong(offset + 0));
        entity.setWebsite(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.getInt(offset + 3));
        entity.setSexcategrey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComing_app(cursor.getInt(offset + 5));
        entity.setSharecounting(cursor.getInt(offset + 6));
        entity.setShopcartcount(cursor.getInt(offset + 7));
        entity.setHasSex(cursor.getInt(offset + 8));
        entity.setHasRecordDownLoad(cursor.getInt(offset + 9));
        entity.setHomepage_title(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHomepage_recommendshop(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHomepage_hotlist(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGoodspage_list(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCartpage_list(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAboutme(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMarketlist(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFloorlist(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PageInfo entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, SQLite uses it as the row id, so the rowId
        // returned by an insert is the new row's id and is written back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PageInfo entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed, so a non-null
        // entity never yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PageInfo entity) {
        // Any call throws UnsupportedOperationException, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that PageInfo objects can be changed after creation,
        // which the setter-based readEntity and updateKeyAfterInsert depend on.
        return true;
    }
    
}
