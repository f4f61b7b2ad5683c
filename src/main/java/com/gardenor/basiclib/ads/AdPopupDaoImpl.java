/*
 * Runs the ad_popup table's SQL for AdPopupHelper. It covers inserts that skip conflicting rows,
 * whole-row updates and deletes keyed by id, per-type deletes and reads, and two counter updates
 * keyed by both ad_id and ad_type. Each write opens its own transaction, marks it successful only
 * after the statement ran, and ends it in finally, so an exception rolls back that one call.
 * Reusable statements are built once in the constructor and are acquired and released around each
 * call. Reads map every column of each row back onto a fresh AdPopup.
 */
package com.gardenor.basiclib.ads;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AdPopupDaoImpl implements AdPopupDao {
  /**
   * Database that every statement below runs against; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts use INSERT OR IGNORE, so a row that would break a key or unique constraint is silently
   * skipped instead of failing the whole batch.
   */
  private final EntityInsertionAdapter<AdPopup> __insertionAdapterOfAdPopup;

  private final EntityDeletionOrUpdateAdapter<AdPopup> __deletionAdapterOfAdPopup;

  /**
   * Rewrites every column of the row whose id matches. With OR REPLACE, a different row already
   * holding a conflicting unique value is removed so the update can go through.
   */
  private final EntityDeletionOrUpdateAdapter<AdPopup> __updateAdapterOfAdPopup;

  /**
   * The compiled statement is shared: acquire hands it out and release must give it back,
   * otherwise later calls compile a fresh one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAdType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClickDate;

  private final SharedSQLiteStatement __preparedStmtOfIncrementDisplayTimes;

  public AdPopupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdPopup = new EntityInsertionAdapter<AdPopup>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object with a zero id never inserts the
        // literal id 0. The other fourteen placeholders follow the column list in order.
        return "INSERT OR IGNORE INTO `ad_popup` (`id`,`ad_id`,`ad_type`,`pic_url`,`request_time`,`last_show_time`,`display_times`,`click_date`,`end_time`,`order_by`,`link`,`title`,`max_display_times`,`max_entry_times`,`local_entry_times`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdPopup value) {
        // Placeholder numbers must match the column order in the SQL. Nullable strings bind NULL
        // explicitly because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getAdId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdId());
        }
        if (value.getAdType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdType());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPicUrl());
        }
        stmt.bindLong(5, value.getRequestTime());
        stmt.bindLong(6, value.getLastShowTime());
        stmt.bindLong(7, value.getDisplayTimes());
        stmt.bindLong(8, value.getClickDate());
        if (value.getEndTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndTime());
        }
        stmt.bindLong(10, value.getOrderBy());
        if (value.getLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLink());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        stmt.bindLong(13, value.getMaxDisplayTimes());
        stmt.bindLong(14, value.getMaxEntryTimes());
        stmt.bindLong(15, value.getLocalEntryTimes());
      }
    };
    this.__deletionAdapterOfAdPopup = new EntityDeletionOrUpdateAdapter<AdPopup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ad_popup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdPopup value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAdPopup = new EntityDeletionOrUpdateAdapter<AdPopup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ad_popup` SET `id` = ?,`ad_id` = ?,`ad_type` = ?,`pic_url` = ?,`request_time` = ?,`last_show_time` = ?,`display_times` = ?,`click_date` = ?,`end_time` = ?,`order_by` = ?,`link` = ?,`title` = ?,`max_display_times` = ?,`max_entry_times` = ?,`local_entry_times` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdPopup value) {
        stmt.bindLong(1, value.getId());
        if (value.getAdId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdId());
        }
        if (value.getAdType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdType());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPicUrl());
        }
        stmt.bindLong(5, value.getRequestTime());
        stmt.bindLong(6, value.getLastShowTime());
        stmt.bindLong(7, value.getDisplayTimes());
        stmt.bindLong(8, value.getClickDate());
        if (value.getEndTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndTime());
        }
        stmt.bindLong(10, value.getOrderBy());
        if (value.getLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLink());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        stmt.bindLong(13, value.getMaxDisplayTimes());
        stmt.bindLong(14, value.getMaxEntryTimes());
        stmt.bindLong(15, value.getLocalEntryTimes());
        // The sixteenth placeholder is the WHERE id, so the row found by its current id is
        // rewritten with all fields, the id included.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByAdType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Comparing with a bound NULL matches no row in SQL, so a null adType deletes nothing.
        final String _query = "DELETE FROM ad_popup WHERE ad_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClickDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the tap time and adds one to local_entry_times in a single statement, for every
        // row matching both ad_id and ad_type.
        final String _query = "UPDATE ad_popup SET click_date = ?, local_entry_times = local_entry_times + 1 WHERE ad_id = ? AND ad_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementDisplayTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one to display_times and stores the show time in a single statement;
        // AdPopupHelper.recordShow calls this after each display.
        final String _query = "UPDATE ad_popup SET display_times = display_times + 1, last_show_time = ? WHERE ad_id = ? AND ad_type = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so on an exception none of it is kept. An empty list
   * commits nothing.
   */
  @Override
  public void insert(final List<AdPopup> list) {
    // Room throws here when the caller is inside a suspending transaction; the same check opens
    // every method of this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdPopup.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPopup(final AdPopup adPopup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdPopup.insert(adPopup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows changed across all given popups; a popup whose id matches no
   * row adds 0.
   */
  @Override
  public int updatePopups(final AdPopup... popups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfAdPopup.handleMultiple(popups);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The argument is bound before the transaction begins. release sits in finally so the shared
   * statement is returned even when the delete throws.
   */
  @Override
  public void deleteByAdType(final String adType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAdType.acquire();
    int _argIndex = 1;
    if (adType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAdType.release(_stmt);
    }
  }

  @Override
  public void updateClickDate(final String adId, final String adType, final long clickDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClickDate.acquire();
    int _argIndex = 1;
    // Placeholder 1 is click_date, then ad_id and ad_type, in the order the SQL lists them.
    _stmt.bindLong(_argIndex, clickDate);
    _argIndex = 2;
    if (adId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adId);
    }
    _argIndex = 3;
    if (adType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClickDate.release(_stmt);
    }
  }

  /**
   * Example: a matching row at display_times 2 becomes 3, with last_show_time set to showTime. If
   * no row matches, nothing changes and no error is raised.
   */
  @Override
  public void incrementDisplayTimes(final String adId, final String adType, final long showTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementDisplayTimes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, showTime);
    _argIndex = 2;
    if (adId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adId);
    }
    _argIndex = 3;
    if (adType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementDisplayTimes.release(_stmt);
    }
  }

  /**
   * Returns a new list, empty rather than null, when no row has this adType. A null adType also
   * yields an empty list, because = NULL never matches.
   */
  @Override
  public List<AdPopup> getByAdType(final String adType) {
    final String _sql = "SELECT * FROM ad_popup WHERE ad_type = ?";
    // Pooled query object with room for one argument; it is released in finally after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (adType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adType);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal. The
    // cursor stays open until finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before the loop; a missing column throws
      // rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url");
      final int _cursorIndexOfRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "request_time");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time");
      final int _cursorIndexOfDisplayTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "display_times");
      final int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "click_date");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMaxDisplayTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "max_display_times");
      final int _cursorIndexOfMaxEntryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "max_entry_times");
      final int _cursorIndexOfLocalEntryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "local_entry_times");
      // The list is presized from the row count so it does not have to grow while rows are added.
      final List<AdPopup> _result = new ArrayList<AdPopup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdPopup _item;
        _item = new AdPopup();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAdId;
        // getString returns null for a NULL column, so nullable text fields come back as null.
        _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        _item.setAdId(_tmpAdId);
        final String _tmpAdType;
        _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
        _item.setAdType(_tmpAdType);
        final String _tmpPicUrl;
        _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
        _item.setPicUrl(_tmpPicUrl);
        final long _tmpRequestTime;
        _tmpRequestTime = _cursor.getLong(_cursorIndexOfRequestTime);
        _item.setRequestTime(_tmpRequestTime);
        final long _tmpLastShowTime;
        _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
        _item.setLastShowTime(_tmpLastShowTime);
        final int _tmpDisplayTimes;
        _tmpDisplayTimes = _cursor.getInt(_cursorIndexOfDisplayTimes);
        _item.setDisplayTimes(_tmpDisplayTimes);
        final long _tmpClickDate;
        // A NULL numeric column reads as 0, so a row never tapped or never shown reports 0.
        // AdPopupHelper treats 0 as no time recorded.
        _tmpClickDate = _cursor.getLong(_cursorIndexOfClickDate);
        _item.setClickDate(_tmpClickDate);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpOrderBy;
        _tmpOrderBy = _cursor.getInt(_cursorIndexOfOrderBy);
        _item.setOrderBy(_tmpOrderBy);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpMaxDisplayTimes;
        _tmpMaxDisplayTimes = _cursor.getInt(_cursorIndexOfMaxDisplayTimes);
        _item.setMaxDisplayTimes(_tmpMaxDisplayTimes);
        final int _tmpMaxEntryTimes;
        _tmpMaxEntryTimes = _cursor.getInt(_cursorIndexOfMaxEntryTimes);
        _item.setMaxEntryTimes(_tmpMaxEntryTimes);
        final int _tmpLocalEntryTimes;
        _tmpLocalEntryTimes = _cursor.getInt(_cursorIndexOfLocalEntryTimes);
        _item.setLocalEntryTimes(_tmpLocalEntryTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
