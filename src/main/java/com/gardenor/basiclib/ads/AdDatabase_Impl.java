/*
 * Implements AdDatabase for Room: it creates, drops and validates the single ad_popup table,
 * empties it on request and hands out one shared AdPopupDaoImpl. Every SQL statement is routed the
 * same way: if the database object is also a framework SQLiteDatabase, it goes through
 * NBSSQLiteInstrumentation.execSQL, otherwise straight to execSQL. Room calls createOpenHelper
 * with its configuration, and the returned helper drives the delegate callbacks below on create,
 * open, validation and destructive migration. The table's columns appear three times, in the
 * CREATE statement, the validation map and AdPopup, and all three must be kept in step.
 */
package com.gardenor.basiclib.ads;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@NBSInstrumented
public final class AdDatabase_Impl extends AdDatabase {

    /**
     * Volatile so that the unsynchronized null check in adPopupDao sees a fully built DAO
     * published by another thread.
     */
    private volatile AdPopupDao popupDao;
    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless the builder allowed main-thread queries,
        // which AdDatabase's builder does.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // 原生 SQLiteDatabase 交给 NBS 插桩执行
            boolean isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
            if (!isSQLiteDatabase) {
                _db.execSQL("DELETE FROM `ad_popup`");
            }else{
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ad_popup`");
            }
            // The transaction is marked successful only after the delete succeeds; endTransaction
            // in finally then commits it, or rolls it back if execSQL threw.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the commit, a full WAL checkpoint writes the log back to the main file, and
            // VACUUM then reclaims space. VACUUM cannot run inside a transaction, so the
            // inTransaction check skips it while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                boolean isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
                if (!isSQLiteDatabase){
                    _db.execSQL("VACUUM");
                }else{
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
                }
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the tracker watches only ad_popup.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ad_popup");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the version in AdDatabase's @Database annotation.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                boolean isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
                if (!isSQLiteDatabase) {
                    // Primitive fields become NOT NULL columns, String fields become nullable
                    // ones, and id is the autoincrement key. IF NOT EXISTS makes a rerun harmless.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_popup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_id` TEXT, `ad_type` TEXT, `pic_url` TEXT, `request_time` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL, `display_times` INTEGER NOT NULL, `click_date` INTEGER NOT NULL, `end_time` TEXT, `order_by` INTEGER NOT NULL, `link` TEXT, `title` TEXT, `max_display_times` INTEGER NOT NULL, `max_entry_times` INTEGER NOT NULL, `local_entry_times` INTEGER NOT NULL)");
                }else{
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ad_popup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_id` TEXT, `ad_type` TEXT, `pic_url` TEXT, `request_time` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL, `display_times` INTEGER NOT NULL, `click_date` INTEGER NOT NULL, `end_time` TEXT, `order_by` INTEGER NOT NULL, `link` TEXT, `title` TEXT, `max_display_times` INTEGER NOT NULL, `max_entry_times` INTEGER NOT NULL, `local_entry_times` INTEGER NOT NULL)");
                }
                boolean isSQLiteDatabase1 = (Object) _db instanceof SQLiteDatabase;
                if (!isSQLiteDatabase1) {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }else{
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                boolean isSQLiteDatabase2 = (Object) _db instanceof SQLiteDatabase;
                if (!isSQLiteDatabase2) {
                    // Stores the schema hash in a fixed row 42. This string must equal the first
                    // hash passed to RoomOpenHelper below, or opening the database throws.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dfe6d9453e2168e62cb667d94c6a3f02')");
                }else{
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dfe6d9453e2168e62cb667d94c6a3f02')");
                }
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                boolean isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
                if (!isSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `ad_popup`");
                }else{
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ad_popup`");
                }
                // Runs when the destructive fallback drops the table, so each registered callback
                // learns that its data is gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The open database is stored and the invalidation tracker set up before the user
                // callbacks run, so queries made from those callbacks already have a database to
                // use.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers ahead of any migration; no FTS table exists in this
                // schema, so this finds nothing to drop.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Builds the expected schema, one Column per field, with arguments name, affinity,
                // notNull, primary-key position, default value and how it was created. For
                // example, request_time is a Java long, so notNull is true, while pic_url is a
                // String, so notNull is false; only id has position 1.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAdPopup = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
                _columnsAdPopup.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAdPopup.put("ad_id", new androidx.room.util.TableInfo.Column("ad_id", "TEXT", false, 0, null, 1));
                _columnsAdPopup.put("ad_type", new androidx.room.util.TableInfo.Column("ad_type", "TEXT", false, 0, null, 1));
                _columnsAdPopup.put("pic_url", new androidx.room.util.TableInfo.Column("pic_url", "TEXT", false, 0, null, 1));
                _columnsAdPopup.put("request_time", new androidx.room.util.TableInfo.Column("request_time", "INTEGER", true, 0, null, 1));
                _columnsAdPopup.put("last_show_time", new androidx.room.util.TableInfo.Column("last_show_time", "INTEGER", true, 0, null, 1));
                _columnsAdPopup.put("display_times", new androidx.room.util.TableInfo.Column("display_times", "INTEGER", true, 0, null, 1));
                _columnsAdPopup.put("click_date", new androidx.room.util.TableInfo.Column("click_date", "INTEGER", true, 0, null, 1));
                _columnsAdPopup.put("end_time", new androidx.room.util.TableInfo.Column("end_time", "TEXT", false, 0, null, 1));
                _columnsAdPopup.put("order_by", new androidx.room.util.TableInfo.Column("order_by", "INTEGER", true, 0, null, 1));
                _columnsAdPopup.put("link", new androidx.room.util.TableInfo.Column("link", "TEXT", false, 0, null, 1));
                _columnsAdPopup.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsAdPopup.put("max_display_times", new androidx.room.util.TableInfo.Column("max_display_times", "INTEGER", true, 0, null, 1));
                _columnsAdPopup.put("max_entry_times", new androidx.room.util.TableInfo.Column("max_entry_times", "INTEGER", true, 0, null, 1));
                _columnsAdPopup.put("local_entry_times", new androidx.room.util.TableInfo.Column("local_entry_times", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAdPopup = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesAdPopup = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoAdPopup = new androidx.room.util.TableInfo("ad_popup", _columnsAdPopup, _foreignKeysAdPopup, _indicesAdPopup);
                final androidx.room.util.TableInfo _existingAdPopup = androidx.room.util.TableInfo.read(_db, "ad_popup");
                // Any difference in columns, keys or indices yields a failed result carrying both
                // the expected and the found table descriptions, and Room then refuses the
                // database.
                if (!_infoAdPopup.equals(_existingAdPopup)) {
                    return new RoomOpenHelper.ValidationResult(false, "ad_popup(com.gardenor.basiclib.ads.AdPopupBean).\n"
                            + " Expected:\n" + _infoAdPopup + "\n"
                            + " Found:\n" + _existingAdPopup);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
                }
                }, "dfe6d9453e2168e62cb667d94c6a3f02", "7d6f5a5d2485e9306d3c16ac012fb155");
// The helper takes its database name from the configuration and uses the callback built above; the
// configured factory creates the actual helper.
final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
        }

        @Override
public AdPopupDao adPopupDao() {
        if (popupDao != null) {
        return popupDao;
        } else {
        synchronized(this) {
        if(popupDao == null) {
        popupDao = new AdPopupDaoImpl(this);
        }
        return popupDao;
        }
        }
        }
        }
