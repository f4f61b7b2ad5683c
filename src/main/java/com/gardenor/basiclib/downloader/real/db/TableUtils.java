/*
 * Inspects a SQLite database for the download cache. It builds per-user table names, checks
 * whether a table or a column exists, and decides whether a table's stored columns no longer match
 * a TableSchema. isSchemaOutdated calls tableExists first and then compares columns, so both a
 * missing table and a changed one report true. Queries go through
 * NBSSQLiteInstrumentation.rawQuery, and the two exists checks log any exception and answer false.
 */
package com.gardenor.basiclib.downloader.real.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 本类使用数据库工具类, 目前提供以下功能: 表字段是否存在,表是否存在,根据表字段的定义去判断是否需要重新创建表
 */
@NBSInstrumented
public class TableUtils {

    /** 根据基表名和用户id拿到表名**/
    public static String buildTableName(String baseTable,String userId){
        // Null parts become empty strings and the underscore is always kept, so ("task", null)
        // gives "task_" and (null, "42") gives "_42".
        if (userId == null){
            userId  =  "";
        }
        if (baseTable == null){
            baseTable = "";
        }
        return baseTable+"_"+userId;
    }

    public static boolean hasColumn(SQLiteDatabase sqLiteDatabase, String name, String column) {
        if (name == null || sqLiteDatabase == null || column == null) {
            return false;
        }

        if (!sqLiteDatabase.isOpen()) {
            return false;
        }

        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still carries the table's column names,
            // which is all getColumnIndex needs. A missing table makes the query throw, which ends
            // as false.
            cursor = NBSSQLiteInstrumentation.rawQuery(sqLiteDatabase, "SELECT * FROM " + name + " LIMIT 0", null);
            if (cursor != null && cursor.getColumnIndex(column) != -1) {
                return true;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 判断本地表字段是否与创建的表字段一致
     */
    public static boolean isSchemaOutdated(SQLiteDatabase db, TableSchema tableSchema) {
        // A table that is absent, or that cannot be checked because db is null or closed, counts
        // as outdated.
        if (!tableExists(db, tableSchema.name)) {
            return true;
        }

        Cursor data = null;
        final String sql = "select * from " + tableSchema.name;
        if (db == null) {
            data = db.rawQuery(sql, null);
        } else {
            data = NBSSQLiteInstrumentation.rawQuery(db, sql, null);
        }

        // A null cursor is treated as up to date.
        if (data == null) {
            return false;
        }

        try {
            int count = tableSchema.columnCount();
            // Counts must match first, then every stored column name must be known to the schema.
            // E.g. schema url,state,size against stored url,state,total: the counts are equal, but
            // total gives -1, so the method returns true.
            if (count != data.getColumnCount()) {
                return true;
            }
            for (int i = 0; i < count; i++) {
                if (tableSchema.indexOfColumn(data.getColumnName(i)) == -1) {
                    return true;
                }
            }
            return false;
        } finally {
            // Closes the cursor on every return path of the comparison.
            data.close();
        }
    }

    /**
     * 判断本地该表是否存在
     */
    public static boolean tableExists(SQLiteDatabase db, String name) {
        if (name == null || db == null) {
            return false;
        }
        if (!db.isOpen()) {
            return false;
        }
        Cursor cursor = null;
        try {
            // Type and name are bound as parameters, and the count is above zero only when a table
            // of that name is listed.
            cursor = NBSSQLiteInstrumentation.rawQuery(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    new String[]{"table", name});
            // An empty result is answered as false.
            if (!cursor.moveToFirst()) {
                return false;
            }

            final int count = cursor.getInt(0);
            return count > 0;
        } catch (Exception e) {
            ExceptionLogger.log(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }
}
