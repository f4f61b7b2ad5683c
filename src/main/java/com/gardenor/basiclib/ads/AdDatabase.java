/*
 * Room database holding the ad_popup table, exposed as one lazily built process-wide instance that
 * destroyInstance can close and reset.
 */
package com.gardenor.basiclib.ads;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

@Database(entities = {AdPopup.class}, version = 1, exportSchema = false)
public abstract class AdDatabase extends RoomDatabase {

    public abstract AdPopupDao adPopupDao();

    private static volatile AdDatabase instance;

    // Double-checked locking on the volatile field: the unsynchronized read serves later calls,
    // and the second read inside the lock stops two threads from building two databases.
    public static AdDatabase getInstance() {
        AdDatabase result = instance;
        if (result == null) {
            synchronized (AdDatabase.class) {
                result = instance;
                if (result == null) {
                    // The file name is prefixed with GlobalParams.lastMessage as read at build
                    // time, so a later change takes effect only after destroyInstance. A schema
                    // version change drops the data instead of migrating it.
                    result = Room.databaseBuilder(AppDeviceInfo.getAppContext(), AdDatabase.class, GlobalParams.lastMessage + "_ad_popup.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                    instance = result;
                }
            }
        }
        return result;
    }


    public static synchronized void destroyInstance() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

}
