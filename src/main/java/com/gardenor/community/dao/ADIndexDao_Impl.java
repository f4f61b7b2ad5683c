/*
 * Implements ADIndexDao against a RoomDatabase. It holds one prepared-statement adapter per write
 * operation and builds the read query itself. Each adapter pairs an SQL string with a bind method
 * that copies ADIndexBean getters into numbered placeholders, so the placeholder order must match
 * the column order in the string. Every method first asserts it is not inside a suspending
 * transaction, and every write runs between beginTransaction, setTransactionSuccessful and
 * endTransaction, so a failure rolls back the whole call. The read maps each cursor row back into
 * a new ADIndexBean through its setters.
 */
package com.gardenor.community.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.gardenor.community.bean.ADIndexBean;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ADIndexDao_Impl implements ADIndexDao {
    /**
     * The database that every adapter and the shared statement are bound to; all transactions
     * begin and end on it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ADIndexBean> __insertionAdapterOfADIndexBean;
    private final EntityDeletionOrUpdateAdapter<ADIndexBean> __deletionAdapterOfADIndexBean;
    private final EntityDeletionOrUpdateAdapter<ADIndexBean> __updateAdapterOfADIndexBean;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public ADIndexDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfADIndexBean = new EntityInsertionAdapter<ADIndexBean>(__db) {
            public String createQuery() {
                // The id goes through nullif(?, 0). A bean whose id is 0 is stored with a NULL id,
                // so SQLite assigns the next AUTOINCREMENT value, while a nonzero id is kept as
                // given. OR IGNORE skips a row whose id already exists without raising an error.
                return "INSERT OR IGNORE INTO `ad_index` (`id`,`ad_id`,`pic_url`,`request_time`,`last_show_time`,`display_times`,`entry_times`,`click_date`,`end_time`,`order_by`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders 1 to 10 follow the column list in createQuery. A null text field is
            // bound with bindNull because bindString does not accept null, and numeric fields are
            // always bound as longs.
            public void bind(SupportSQLiteStatement stmt, ADIndexBean entity) {
                stmt.bindLong(1, entity.getId());
                if (entity.getAdID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getAdID());
                }

                if (entity.getPicUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getPicUrl());
                }

                stmt.bindLong(4, entity.getRequestTime());
                stmt.bindLong(5, entity.getLastShowTime());
                stmt.bindLong(6, entity.getDisplayTimes());
                stmt.bindLong(7, entity.getEntryTimes());
                stmt.bindLong(8, entity.getClickDate());
                if (entity.getEndTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getEndTime());
                }

                stmt.bindLong(10, entity.getOrderBy());
            }
        };
        // The delete matches on id alone, so only the bean's id matters; a bean whose id has no
        // row deletes nothing and raises no error.
        this.__deletionAdapterOfADIndexBean = new EntityDeletionOrUpdateAdapter<ADIndexBean>(__db) {
            public String createQuery() {
                return "DELETE FROM `ad_index` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, ADIndexBean entity) {
                stmt.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfADIndexBean = new EntityDeletionOrUpdateAdapter<ADIndexBean>(__db) {
            public String createQuery() {
                // Rewrites every column, including id, of the row whose id equals placeholder 11.
                // OR REPLACE means that a row clashing on a unique constraint is deleted instead
                // of the update failing.
                return "UPDATE OR REPLACE `ad_index` SET `id` = ?,`ad_id` = ?,`pic_url` = ?,`request_time` = ?,`last_show_time` = ?,`display_times` = ?,`entry_times` = ?,`click_date` = ?,`end_time` = ?,`order_by` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, ADIndexBean entity) {
                stmt.bindLong(1, entity.getId());
                if (entity.getAdID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getAdID());
                }

                if (entity.getPicUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getPicUrl());
                }

                stmt.bindLong(4, entity.getRequestTime());
                stmt.bindLong(5, entity.getLastShowTime());
                stmt.bindLong(6, entity.getDisplayTimes());
                stmt.bindLong(7, entity.getEntryTimes());
                stmt.bindLong(8, entity.getClickDate());
                if (entity.getEndTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getEndTime());
                }

                stmt.bindLong(10, entity.getOrderBy());
                // Placeholder 11 is the WHERE id and is bound from the same getter as placeholder
                // 1, so an update never moves a row to a different id.
                stmt.bindLong(11, entity.getId());
            }
        };
        // A single statement reused across clear calls: acquire hands it out and release returns
        // it.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM ad_index";
            }
        };
    }

    public void insert(final List<ADIndexBean> data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // The whole list is inserted in one transaction. With IGNORE a duplicate id is simply
            // skipped, but any other exception bypasses setTransactionSuccessful, and
            // endTransaction then rolls back the rows already inserted. An empty list commits an
            // empty transaction.
            this.__insertionAdapterOfADIndexBean.insert(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    public void delete(final ADIndexBean bean) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__deletionAdapterOfADIndexBean.handle(bean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Returns the number of rows changed across all beans, summed by handleMultiple. For example,
     * update(a, b) where only a's id exists returns 1, and a call with no arguments returns 0.
     */
    public int update(final ADIndexBean... bean) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        int _total;
        try {
            _total = this.__updateAdapterOfADIndexBean.handleMultiple(bean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _total;
    }

    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns for reuse even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }

    }

    /**
     * Reads every row with no ORDER BY, so the list order is whatever SQLite returns; an empty
     * table gives an empty list, never null.
     */
    public List<ADIndexBean> query() {
        String _sql = "SELECT * FROM ad_index";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        List<ADIndexBean> _list;
        try {
            // Column positions are looked up by name once before the loop, so a missing column
            // throws before any row is read. These names must match the table that the migrations
            // in AppDatabase build.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAdID = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url");
            int _cursorIndexOfRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "request_time");
            int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_show_time");
            int _cursorIndexOfDisplayTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "display_times");
            int _cursorIndexOfEntryTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_times");
            int _cursorIndexOfClickDate = CursorUtil.getColumnIndexOrThrow(_cursor, "click_date");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
            List<ADIndexBean> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                ADIndexBean _item = new ADIndexBean();
                // Each setter reads the column its getter is bound to on insert; getString yields
                // null for a NULL text column such as end_time.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setAdID(_cursor.getString(_cursorIndexOfAdID));
                _item.setPicUrl(_cursor.getString(_cursorIndexOfPicUrl));
                _item.setRequestTime(_cursor.getLong(_cursorIndexOfRequestTime));
                _item.setLastShowTime(_cursor.getLong(_cursorIndexOfLastShowTime));
                _item.setDisplayTimes(_cursor.getInt(_cursorIndexOfDisplayTimes));
                _item.setEntryTimes(_cursor.getInt(_cursorIndexOfEntryTimes));
                _item.setClickDate(_cursor.getLong(_cursorIndexOfClickDate));
                _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
                _item.setOrderBy(_cursor.getInt(_cursorIndexOfOrderBy));
                _result.add(_item);
            }

            _list = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _list;
    }
}
