/*
 * Stores and reads message box rows in the inner_messages table. Both writers share bindColumns,
 * which binds the fourteen columns in the order of COLUMNS. All three queries share read, which
 * maps each cursor row back to an InnerMessageBean. LandingParamsConverter turns landing_param
 * into a string on the way in and into a map on the way out. Each write call runs in one
 * transaction, so a whole list is either stored or rolled back.
 */
package com.gardenor.community.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.data.LandingParamsConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of InnerMessageDao over the inner_messages table (see AppDatabase_Impl);
 * landing_param goes through LandingParamsConverter, the database's type converter.
 */
public final class InnerMessageDao_Impl implements InnerMessageDao {
    /**
     * Order matters: positions 1 to 14 here are the bind indexes used in bindColumns.
     */
    private static final String COLUMNS = "`id`,`message_id`,`message_type`,`user_id`,`message_title`,`message_img`,`message_content`,`message_time`,`message_end_time`,`jump_url`,`jump_type`,`landing_type`,`landing_param`,`is_read`";

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<InnerMessageBean> __insertionAdapterOfInnerMessageBean;
    private final EntityDeletionOrUpdateAdapter<InnerMessageBean> __updateAdapterOfInnerMessageBean;

    public InnerMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInnerMessageBean = new EntityInsertionAdapter<InnerMessageBean>(__db) {
            public String createQuery() {
                // OR IGNORE skips, instead of throwing, any row that would break a table
                // constraint such as a repeated key, so such rows in a batch are dropped quietly.
                // nullif turns an id of 0 into NULL.
                return "INSERT OR IGNORE INTO `inner_messages` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, InnerMessageBean entity) {
                bindColumns(stmt, entity);
            }
        };
        this.__updateAdapterOfInnerMessageBean = new EntityDeletionOrUpdateAdapter<InnerMessageBean>(__db) {
            public String createQuery() {
                // OR REPLACE makes an update that clashes with a constraint delete the clashing
                // row instead of failing.
                return "UPDATE OR REPLACE `inner_messages` SET `id` = ?,`message_id` = ?,`message_type` = ?,`user_id` = ?,`message_title` = ?,`message_img` = ?,`message_content` = ?,`message_time` = ?,`message_end_time` = ?,`jump_url` = ?,`jump_type` = ?,`landing_type` = ?,`landing_param` = ?,`is_read` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, InnerMessageBean entity) {
                bindColumns(stmt, entity);
                // Index 15 is the WHERE id, so the row is found by the bean's own id. An id not in
                // the table changes no row and counts 0.
                stmt.bindLong(15, entity.getId());
            }
        };
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        // Null strings must go through bindNull, since bindString does not take a null.
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static void bindColumns(SupportSQLiteStatement stmt, InnerMessageBean entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMessageID());
        stmt.bindLong(3, entity.getMessageType());
        stmt.bindLong(4, entity.getUserId());
        bindString(stmt, 5, entity.getMessageTitle());
        bindString(stmt, 6, entity.getMessageImg());
        bindString(stmt, 7, entity.getMessageContent());
        stmt.bindLong(8, entity.getMessageTime());
        stmt.bindLong(9, entity.getMessageEndTime());
        bindString(stmt, 10, entity.getJumpUrl());
        stmt.bindLong(11, entity.getJumpType());
        bindString(stmt, 12, entity.getLandingType());
        bindString(stmt, 13, LandingParamsConverter.toStr(entity.getLandingParam()));
        // SQLite has no boolean type, so is_read is stored as 1 or 0 and read back as true for any
        // nonzero value.
        stmt.bindLong(14, entity.isRead() ? 1 : 0);
    }

    public void insert(final List<InnerMessageBean> msgs) {
        this.__db.assertNotSuspendingTransaction();
        // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // whole list.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfInnerMessageBean.insert(msgs);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public int update(final InnerMessageBean... msgs) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        int _total;
        try {
            // The total is the number of rows changed across all beans. For example, 3 beans of
            // which one matches no row give 2.
            _total = this.__updateAdapterOfInnerMessageBean.handleMultiple(msgs);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _total;
    }

    public List<InnerMessageBean> queryMsgs(final int start, final int num) {
        // LIMIT offset,count: start 20 and num 10 give the 21st to 30th newest messages by
        // message_time.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM inner_messages ORDER BY message_time DESC LIMIT ?,? ", 2);
        _statement.bindLong(1, start);
        _statement.bindLong(2, num);
        // read releases the statement, so it must not be used after this call.
        return read(_statement);
    }

    public List<InnerMessageBean> getUnreadNum() {
        // Returns the unread rows themselves, not a count; the list size is the number unread.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM inner_messages WHERE is_read = 0", 0));
    }

    public InnerMessageBean getLatesMsg() {
        List<InnerMessageBean> list = read(RoomSQLiteQuery.acquire("SELECT * FROM inner_messages ORDER BY message_time DESC LIMIT 1 ", 0));
        // Null when the table is empty.
        return list.isEmpty() ? null : list.get(0);
    }

    private List<InnerMessageBean> read(RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes are looked up by name once per query, and a missing column throws before any
            // row is read.
            int id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int messageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            int messageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
            int userId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int title = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
            int img = CursorUtil.getColumnIndexOrThrow(_cursor, "message_img");
            int content = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
            int time = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
            int endTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_end_time");
            int jumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_url");
            int jumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_type");
            int landingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_type");
            int landingParam = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_param");
            int isRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            // Sizing the list from the cursor count avoids regrowing it.
            List<InnerMessageBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                InnerMessageBean _item = new InnerMessageBean();
                _item.setId(_cursor.getLong(id));
                _item.setMessageID(_cursor.getInt(messageId));
                _item.setMessageType(_cursor.getInt(messageType));
                _item.setUserId(_cursor.getLong(userId));
                _item.setMessageTitle(_cursor.getString(title));
                _item.setMessageImg(_cursor.getString(img));
                _item.setMessageContent(_cursor.getString(content));
                _item.setMessageTime(_cursor.getLong(time));
                _item.setMessageEndTime(_cursor.getLong(endTime));
                _item.setJumpUrl(_cursor.getString(jumpUrl));
                _item.setJumpType(_cursor.getInt(jumpType));
                _item.setLandingType(_cursor.getString(landingType));
                _item.setLandingParam(LandingParamsConverter.toMap(_cursor.getString(landingParam)));
                _item.setRead(_cursor.getInt(isRead) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
