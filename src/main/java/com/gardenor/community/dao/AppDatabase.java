/*
 * Defines the app's Room database, which holds the inner_messages and ad_index tables at schema
 * version 5, and hands out one shared instance built on first use. getInstance opens a file whose
 * name is prefixed by GlobalParams.lastMessage, permits main-thread queries, and registers
 * migrations from versions 2, 3 and 4 so that each can reach 5 in one step. Every migration step
 * sends each SQL statement through one of two branches that issue the same text, either through
 * the instrumentation helper or directly on the support database. onLoginOut closes and drops the
 * instance, so the next getInstance call builds a fresh one under the prefix current at that time.
 */
package com.gardenor.community.dao;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.community.bean.ADIndexBean;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.data.LandingParamsConverter;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 5 is the schema the entities describe, and a file at a lower version is upgraded through
 * the migrations registered below. With exportSchema false, no schema file is written at build
 * time. The type converter class is registered for the whole database.
 */
@Database(entities = {InnerMessageBean.class, ADIndexBean.class},
        version = 5, exportSchema = false)
@TypeConverters(value = LandingParamsConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so that a thread reading INSTANCE outside the lock in getInstance sees either null
    // or a fully built database, never a half-published reference; onLoginOut sets it back to
    // null.
    private static volatile AppDatabase INSTANCE = null;

    // Abstract accessors that Room implements for the database it builds.
    public abstract InnerMessageDao innerMessageDao();

    public abstract ADIndexDao adIndexDao();

    // Double-checked locking: the first null test skips the lock once the instance exists, and the
    // second, made while holding the class lock, stops two threads that both saw null from
    // building two databases over the same file.
    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The file name is GlobalParams.lastMessage followed by a fixed suffix, so
                    // each distinct prefix value gets its own database file. The prefix is read
                    // only when the instance is built, so a change to it takes effect once
                    // onLoginOut has cleared INSTANCE. allowMainThreadQueries lifts Room's check
                    // against queries on the main thread. No migration starting at version 1 is
                    // registered, and no destructive fallback is set.
                    INSTANCE = Room.databaseBuilder(AppDeviceInfo.getAppContext(),
                            AppDatabase.class,
                            GlobalParams.lastMessage + "_talk51_room.db").allowMainThreadQueries()
                            .addMigrations(new Migration(2, 3) {
                                // Version 2 to 3 only creates ad_index with its first seven
                                // columns and leaves inner_messages unchanged.
                                @Override
                                public void migrate(@NonNull SupportSQLiteDatabase database) {
                                    // Both branches send the same statement. The first routes it
                                    // through the instrumentation helper when the object is a
                                    // platform SQLiteDatabase, and the other calls execSQL on the
                                    // support interface. The same pair repeats for every statement
                                    // in every migration, so a changed statement must be edited in
                                    // both branches.
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        // IF NOT EXISTS lets the step run on a file that already
                                        // holds ad_index. Because id is INTEGER PRIMARY KEY
                                        // AUTOINCREMENT, inserting NULL for it makes SQLite assign
                                        // the next rowid, which the DAO's nullif(id, 0) relies on.
                                        // The other NOT NULL columns have no default, so every
                                        // insert must supply them.
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "CREATE TABLE IF NOT EXISTS ad_index " +
                                                "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                                "ad_id TEXT," +//ad id
                                                "pic_url TEXT," +//ad pic
                                                "request_time INTEGER NOT NULL," +//request time
                                                "last_show_time INTEGER NOT NULL," +//last show time
                                                "display_times INTEGER NOT NULL," +//display times
                                                "entry_times INTEGER NOT NULL)");
                                    } else {
                                        database.execSQL("CREATE TABLE IF NOT EXISTS ad_index " +
                                                "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                                "ad_id TEXT," +//ad id
                                                "pic_url TEXT," +//ad pic
                                                "request_time INTEGER NOT NULL," +//request time
                                                "last_show_time INTEGER NOT NULL," +//last show time
                                                "display_times INTEGER NOT NULL," +//display times
                                                "entry_times INTEGER NOT NULL)");
                                    }
                                }
                            }).addMigrations(new Migration(2, 4) {
                                // Version 2 to 4 does the 2 to 3 and 3 to 4 work in one call: it
                                // creates ad_index, then adds the two inner_messages columns.
                                @Override
                                public void migrate(@NonNull SupportSQLiteDatabase database) {
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "CREATE TABLE IF NOT EXISTS ad_index " +
                                                "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                                "ad_id TEXT," +//ad id
                                                "pic_url TEXT," +//ad pic
                                                "request_time INTEGER NOT NULL," +//request time
                                                "last_show_time INTEGER NOT NULL," +//last show time
                                                "display_times INTEGER NOT NULL," +//display times
                                                "entry_times INTEGER NOT NULL)");
                                    } else {
                                        database.execSQL("CREATE TABLE IF NOT EXISTS ad_index " +
                                                "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                                "ad_id TEXT," +//ad id
                                                "pic_url TEXT," +//ad pic
                                                "request_time INTEGER NOT NULL," +//request time
                                                "last_show_time INTEGER NOT NULL," +//last show time
                                                "display_times INTEGER NOT NULL," +//display times
                                                "entry_times INTEGER NOT NULL)");
                                    }

                                    // SQLite only accepts adding a NOT NULL column when a non-null
                                    // default is given, so default 0 is required here; existing
                                    // message rows read 0 for message_id until they are rewritten.
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE inner_messages ADD message_id INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE inner_messages ADD message_id INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                    // message_type follows the same rule, so every existing
                                    // message row ends up with 0 in both new columns.
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE inner_messages ADD message_type INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE inner_messages ADD message_type INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                }
                            }).addMigrations(new Migration(3, 4) {
                                // Version 3 to 4 expects ad_index to exist already and only widens
                                // inner_messages. SQLite rejects ALTER TABLE ADD for a column name
                                // the table already has, so this step fails on a file that already
                                // has message_id.
                                @Override
                                public void migrate(@NonNull SupportSQLiteDatabase database) {
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE inner_messages ADD message_id INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE inner_messages ADD message_id INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE inner_messages ADD message_type INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE inner_messages ADD message_type INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                }
                            }).addMigrations(new Migration(2,5) {
                                // Version 2 to 5 runs everything in order: create ad_index with
                                // seven columns, add the two inner_messages columns, then add the
                                // three newer ad_index columns. The ALTER TABLE ad_index
                                // statements need the table created first.
                                @Override
                                public void migrate(@NonNull SupportSQLiteDatabase database) {
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "CREATE TABLE IF NOT EXISTS ad_index " +
                                                "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                                "ad_id TEXT," +//ad id
                                                "pic_url TEXT," +//ad pic
                                                "request_time INTEGER NOT NULL," +//request time
                                                "last_show_time INTEGER NOT NULL," +//last show time
                                                "display_times INTEGER NOT NULL," +//display times
                                                "entry_times INTEGER NOT NULL)");
                                    } else {
                                        database.execSQL("CREATE TABLE IF NOT EXISTS ad_index " +
                                                "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                                "ad_id TEXT," +//ad id
                                                "pic_url TEXT," +//ad pic
                                                "request_time INTEGER NOT NULL," +//request time
                                                "last_show_time INTEGER NOT NULL," +//last show time
                                                "display_times INTEGER NOT NULL," +//display times
                                                "entry_times INTEGER NOT NULL)");
                                    }

                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE inner_messages ADD message_id INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE inner_messages ADD message_id INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE inner_messages ADD message_type INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE inner_messages ADD message_type INTEGER " +
                                                "NOT NULL default 0");
                                    }

                                    // click_date can only be added as NOT NULL because it has a
                                    // non-null default; the DAO binds it and reads it back as a
                                    // long.
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE ad_index ADD click_date INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE ad_index ADD click_date INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                    // end_time is added as nullable with no default, so existing
                                    // rows hold NULL there; the DAO binds null for a null end time
                                    // and reads it back with getString.
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE ad_index ADD end_time TEXT");
                                    } else {
                                        database.execSQL("ALTER TABLE ad_index ADD end_time TEXT");
                                    }
                                    // order_by again needs default 0 to be NOT NULL, so every
                                    // existing ad row holds 0 here until it is rewritten.
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE ad_index ADD order_by INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE ad_index ADD order_by INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                }
                            }).addMigrations(new Migration(3,5) {
                                // Version 3 to 5 starts with ad_index already holding its first
                                // seven columns, so it adds only the inner_messages columns from
                                // version 4 and the three ad_index columns from version 5.
                                @Override
                                public void migrate(@NonNull SupportSQLiteDatabase database) {
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE inner_messages ADD message_id INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE inner_messages ADD message_id INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE inner_messages ADD message_type INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE inner_messages ADD message_type INTEGER " +
                                                "NOT NULL default 0");
                                    }

                                    // Worked case: a version 3 file with one ad row, id 1, ends
                                    // with click_date 0, end_time NULL and order_by 0 on that row,
                                    // the same state that a 3 to 4 step followed by a 4 to 5 step
                                    // would leave.
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE ad_index ADD click_date INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE ad_index ADD click_date INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE ad_index ADD end_time TEXT");
                                    } else {
                                        database.execSQL("ALTER TABLE ad_index ADD end_time TEXT");
                                    }
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE ad_index ADD order_by INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE ad_index ADD order_by INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                }
                            }).addMigrations(new Migration(4,5) {
                                // Version 4 to 5 touches only ad_index and adds its three newer
                                // columns; inner_messages already has message_id and message_type
                                // from the step that reached 4.
                                @Override
                                public void migrate(@NonNull SupportSQLiteDatabase database) {
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE ad_index ADD click_date INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE ad_index ADD click_date INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE ad_index ADD end_time TEXT");
                                    } else {
                                        database.execSQL("ALTER TABLE ad_index ADD end_time TEXT");
                                    }
                                    // After migrating, Room checks the resulting tables against
                                    // the entity definitions, so the column names, types and NOT
                                    // NULL flags here must match the columns the DAO reads and
                                    // writes.
                                    if ((Object) database instanceof SQLiteDatabase) {
                                        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                                                "ALTER TABLE ad_index ADD order_by INTEGER NOT NULL default 0");
                                    } else {
                                        database.execSQL("ALTER TABLE ad_index ADD order_by INTEGER " +
                                                "NOT NULL default 0");
                                    }
                                }
                            })
                            .build();
                }
            }
        }
        // After onLoginOut this is a newly built database, so a caller that kept the old reference
        // holds a closed one.
        return INSTANCE;
    }

    /**
     * 登出销毁
     */
    public static void onLoginOut() {
        // Takes the same class lock as getInstance, so closing cannot interleave with a build in
        // progress; calling it twice, or before any getInstance, does nothing.
        synchronized (AppDatabase.class) {
            if (INSTANCE != null) {
                // Close first, then clear the field, so the next getInstance builds a fresh
                // database under the file-name prefix current at that moment.
                INSTANCE.close();
                INSTANCE = null;
            }
        }
    }
}
