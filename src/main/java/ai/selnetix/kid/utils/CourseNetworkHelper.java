/*
 * Caches one LessonBody per course id as Gson JSON in the "course_network" preferences file opened
 * with MODE_MULTI_PROCESS. save serialises the object, get parses it back and returns its reset()
 * result, and remove and clear delete one entry or all of them. Writes use apply(), so later reads
 * in the same process see the new value at once while the disk write finishes in the background.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.LessonBody;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LogUtil;

import org.jetbrains.annotations.NotNull;

public class CourseNetworkHelper {

    private static final String TAG = "CourseNetworkHelper";
    private static String STORE_NAME = "course_network";

    /**
     * Uses the application context, while the other methods take a caller's Context; both open the
     * same named file.
     */
    public static void clear() {
        AppDeviceInfo.getAppContext().getSharedPreferences(STORE_NAME, Context.MODE_MULTI_PROCESS)
                .edit().clear().apply();
    }

    public static LessonBody get(@NotNull Context context, @NotNull String courseId) {
        SharedPreferences sp = context.getSharedPreferences(STORE_NAME,
                Context.MODE_MULTI_PROCESS);
        String json = sp.getString(courseId, null);
        LessonBody lessonBody = null;
        // A missing key and a stored empty string both return null without any parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                lessonBody = new Gson().fromJson(json, LessonBody.class);
                // The caller receives what reset() returns rather than the raw parsed object;
                // malformed JSON is logged and yields null, so a corrupted entry behaves like a
                // missing one.
                return lessonBody.reset();
            } catch (JsonSyntaxException e) {
                LogUtil.logFileOnly(TAG, "Load record failure because of There has a JsonSyntaxException");
                return null;
            }
        }
    }

    public static void remove(@NotNull Context context, @NotNull String courseId) {
        context.getSharedPreferences(STORE_NAME, Context.MODE_MULTI_PROCESS)
                .edit().remove(courseId).apply();
    }

    public static void save(@NotNull Context context, @NotNull String courseId, @NotNull LessonBody lessonBody) {
        SharedPreferences.Editor editor = context.getSharedPreferences(STORE_NAME, Context.MODE_MULTI_PROCESS).edit();
        String json = new Gson().toJson(lessonBody);
        editor.putString(courseId, json);
        editor.apply();
    }
}
