/*
 * Builds and maintains the SQLite store behind AppDatabase: two tables, inner_messages and
 * ad_index, at schema version 5. createOpenHelper hands a RoomOpenHelper delegate to the
 * configured helper factory, and that delegate creates, drops, validates and opens the schema. The
 * DAO accessors lazily build one implementation each over this database. Every raw SQL statement
 * goes through NBSSQLiteInstrumentation.execSQL when the handle is a framework SQLiteDatabase and
 * through SupportSQLiteDatabase.execSQL otherwise, with identical text on both paths. The
 * invalidation tracker watches the same two tables that clearAllTables empties.
 */
package com.gardenor.community.dao;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@NBSInstrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, volatile so that a value published inside the synchronized block is seen by
   * threads that read it without locking.
   */
  private volatile InnerMessageDao _innerMessageDao;

  private volatile ADIndexDao _aDIndexDao;

  @Override
  public InnerMessageDao innerMessageDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two racing first callers from each building an InnerMessageDao_Impl.
    if (_innerMessageDao != null) {
      return _innerMessageDao;
    } else {
      synchronized(this) {
        if(_innerMessageDao == null) {
          _innerMessageDao = new InnerMessageDao_Impl(this);
        }
        return _innerMessageDao;
      }
    }
  }

  @Override
  public ADIndexDao adIndexDao() {
    // Same lazy pattern as innerMessageDao and the same lock on this instance, so at most one
    // ADIndexDao_Impl is created per database object.
    if (_aDIndexDao != null) {
      return _aDIndexDao;
    } else {
      synchronized(this) {
        if(_aDIndexDao == null) {
          _aDIndexDao = new ADIndexDao_Impl(this);
        }
        return _aDIndexDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version. Of the two trailing strings, the first is the identity hash
    // that createAllTables writes into room_master_table, and RoomOpenHelper compares the stored
    // value against these when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast goes through Object because the declared type is an interface. Only a framework
        // SQLiteDatabase takes the instrumented branch; any other implementation runs the same
        // statement directly.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Column names, types and NOT NULL flags here must stay in step with the inner_messages
          // entry in onValidateSchema, or a freshly created file would fail its own validation.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `inner_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `message_title` TEXT, `message_img` TEXT, `message_content` TEXT, `message_time` INTEGER NOT NULL, `message_end_time` INTEGER NOT NULL, `jump_url` TEXT, `jump_type` INTEGER NOT NULL, `landing_type` TEXT, `landing_param` TEXT, `is_read` INTEGER NOT NULL)");
        }else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db ,"CREATE TABLE IF NOT EXISTS `inner_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `message_title` TEXT, `message_img` TEXT, `message_content` TEXT, `message_time` INTEGER NOT NULL, `message_end_time` INTEGER NOT NULL, `jump_url` TEXT, `jump_type` INTEGER NOT NULL, `landing_type` TEXT, `landing_param` TEXT, `is_read` INTEGER NOT NULL)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Keep in step with the ad_index block of onValidateSchema, as for inner_messages.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_id` TEXT, `pic_url` TEXT, `request_time` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL, `display_times` INTEGER NOT NULL, `entry_times` INTEGER NOT NULL, `click_date` INTEGER NOT NULL, `end_time` TEXT, `order_by` INTEGER NOT NULL)");
        }else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db ,"CREATE TABLE IF NOT EXISTS `ad_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_id` TEXT, `pic_url` TEXT, `request_time` INTEGER NOT NULL, `last_show_time` INTEGER NOT NULL, `display_times` INTEGER NOT NULL, `entry_times` INTEGER NOT NULL, `click_date` INTEGER NOT NULL, `end_time` TEXT, `order_by` INTEGER NOT NULL)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // room_master_table holds the schema's identity hash, and INSERT OR REPLACE on the fixed
          // id overwrites that row rather than adding another.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db ,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7782f6451441314973b0186ee9416e85')");
        }else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db ,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7782f6451441314973b0186ee9416e85')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table survives and is rewritten when
        // createAllTables runs again.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `inner_messages`");
        }else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db ,"DROP TABLE IF EXISTS `inner_messages`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `ad_index`");
        }else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db ,"DROP TABLE IF EXISTS `ad_index`");
        }
        // Registered callbacks hear of the destructive step only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // a callback that queries or observes tables finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of inner_messages, with capacity 14 for its 14 columns. The Column
        // arguments are name, declared type, NOT NULL flag, primary-key position, default value
        // and creation source, so position 1 marks id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsInnerMessages = new HashMap<String, TableInfo.Column>(14);
        _columnsInnerMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInnerMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("message_title", new TableInfo.Column("message_title", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("message_img", new TableInfo.Column("message_img", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("message_content", new TableInfo.Column("message_content", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("message_time", new TableInfo.Column("message_time", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("message_end_time", new TableInfo.Column("message_end_time", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("jump_url", new TableInfo.Column("jump_url", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("jump_type", new TableInfo.Column("jump_type", "INTEGER", true, 0, null, 1));
        _columnsInnerMessages.put("landing_type", new TableInfo.Column("landing_type", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("landing_param", new TableInfo.Column("landing_param", "TEXT", false, 0, null, 1));
        _columnsInnerMessages.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInnerMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInnerMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInnerMessages = new TableInfo("inner_messages", _columnsInnerMessages, _foreignKeysInnerMessages, _indicesInnerMessages);
        // TableInfo.read describes the live table, and equals compares columns, foreign keys and
        // indices, so one differing flag fails the check. For example, if is_read had been created
        // nullable, its NOT NULL flag would read false against the expected true, and this branch
        // would return.
        final TableInfo _existingInnerMessages = TableInfo.read(_db, "inner_messages");
        if (! _infoInnerMessages.equals(_existingInnerMessages)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // differing column can be spotted in the two listings.
          return new RoomOpenHelper.ValidationResult(false, "inner_messages(com.gardenor.community.data.InnerMessageBean).\n"
                  + " Expected:\n" + _infoInnerMessages + "\n"
                  + " Found:\n" + _existingInnerMessages);
        }
        // ad_index is checked only after inner_messages has passed; capacity 10 matches its 10
        // columns.
        final HashMap<String, TableInfo.Column> _columnsAdIndex = new HashMap<String, TableInfo.Column>(10);
        _columnsAdIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAdIndex.put("ad_id", new TableInfo.Column("ad_id", "TEXT", false, 0, null, 1));
        _columnsAdIndex.put("pic_url", new TableInfo.Column("pic_url", "TEXT", false, 0, null, 1));
        _columnsAdIndex.put("request_time", new TableInfo.Column("request_time", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("last_show_time", new TableInfo.Column("last_show_time", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("display_times", new TableInfo.Column("display_times", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("entry_times", new TableInfo.Column("entry_times", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("click_date", new TableInfo.Column("click_date", "INTEGER", true, 0, null, 1));
        _columnsAdIndex.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, 1));
        _columnsAdIndex.put("order_by", new TableInfo.Column("order_by", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdIndex = new TableInfo("ad_index", _columnsAdIndex, _foreignKeysAdIndex, _indicesAdIndex);
        final TableInfo _existingAdIndex = TableInfo.read(_db, "ad_index");
        if (! _infoAdIndex.equals(_existingAdIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_index(com.gardenor.community.bean.ADIndexBean).\n"
                  + " Expected:\n" + _infoAdIndex + "\n"
                  + " Found:\n" + _existingAdIndex);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7782f6451441314973b0186ee9416e85", "47921d9aec6fddb2ff84528da85aba93");
    // The helper takes its file name from configuration.name and is driven by the delegate above,
    // which is called for create, migration and open as the file requires.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, only the two named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inner_messages","ad_index");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the database is configured to allow them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction: endTransaction in finally commits only after
      // setTransactionSuccessful, so a failure in the second delete rolls back the first.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `inner_messages`");
      }else {
        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db ,"DELETE FROM `inner_messages`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ad_index`");
      }else {
        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db ,"DELETE FROM `ad_index`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves the deletions into the main file before VACUUM; the cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is open. Being in finally, it also runs after a failed delete.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        }else {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db ,"VACUUM");
        }
      }
    }
  }
}
