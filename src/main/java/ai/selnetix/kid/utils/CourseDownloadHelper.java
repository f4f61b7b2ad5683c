/*
 * Persists one integer download state per course id in the private "course_download" preferences
 * file. get falls back to NOT_DOWNLOAD for ids never saved, and clear wipes the state of every
 * course at once.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Stores the download state of each course in shared preferences.
 */
public class CourseDownloadHelper {

    /**
     * save stores whatever int it receives, so get returns one of these three states only if
     * callers pass one of them; the three values are distinct negatives.
     */
    public static int NOT_DOWNLOAD = -1;
    public static int DOWNLOADING = -2;
    public static int DOWNLOADED = -3;
    private static final String STORE_NAME = "course_download";

    public static void clear(){
        AppDeviceInfo.getAppContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    public static int get(@NotNull String courseId) {
        return AppDeviceInfo.getAppContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
                .getInt(courseId, NOT_DOWNLOAD);
    }

    public static void save(@NotNull String courseId, @NotNull int downloadState) {
        SharedPreferences.Editor editor = AppDeviceInfo.getAppContext()
                .getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putInt(courseId, downloadState);
        editor.apply();
    }
}
