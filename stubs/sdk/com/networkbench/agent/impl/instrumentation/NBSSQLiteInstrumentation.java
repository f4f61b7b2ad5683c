/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the SQLiteDatabase call wrappers. Each one
 * runs the statement on the given database and hands back its result; nothing is timed.
 */
package com.networkbench.agent.impl.instrumentation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class NBSSQLiteInstrumentation {

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }

    public static void execSQL(SQLiteDatabase database, String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    public static Cursor rawQuery(SQLiteDatabase database, String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public static long insertOrThrow(SQLiteDatabase database, String table, String nullColumnHack,
                                     ContentValues values) {
        return database.insertOrThrow(table, nullColumnHack, values);
    }
}
