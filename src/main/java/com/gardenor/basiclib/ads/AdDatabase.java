package com.gardenor.basiclib.ads;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

@Database(entities = {AdPopup.class}, version = 1, exportSchema = false)
public abstract class AdDatabase extends RoomDatabase {

    public abstract AdPopupDao adPopupDao();

    private static AdDatabase instance;

    public static AdDatabase getInstance() {
        if (instance == null) {
            synchronized (AdDatabase.class) {
                if (instance == null) {
                    // The file name takes GlobalParams.lastMessage as it is at the first call.
                    // Later changes keep the same instance until destroyInstance runs.
                    instance = Room.databaseBuilder(AppDeviceInfo.getAppContext(), AdDatabase.class, GlobalParams.lastMessage + "_ad_popup.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }


    // Closes and clears the singleton, so the next getInstance opens a file under the current
    // prefix.
    public static void destroyInstance() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

}
