/*
 * Stores one LessonBody per course id as Gson JSON in the private "course_record" preferences
 * file. It follows the same save, get, remove and clear pattern as the network cache, but uses its
 * own file, so the two can be cleared independently. get hands back the result of reset() on the
 * parsed object.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.LessonBody;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import org.jetbrains.annotations.NotNull;

public class CourseRecordHelper {

    private static final String TAG = "CourseRecordHelper";
    private static String STORE_NAME = "course_record";

    public static void clear() {
        AppDeviceInfo.getAppContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    public static LessonBody get(@NotNull Context context, @NotNull String courseId) {
        SharedPreferences sp = context.getSharedPreferences(STORE_NAME,
                Context.MODE_PRIVATE);
        String json = sp.getString(courseId, null);
        LessonBody lessonBody = null;
        // Null and empty stored values short-circuit to null, so callers treat "no record" and
        // "empty record" alike.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                lessonBody = new Gson().fromJson(json, LessonBody.class);
                // A JsonSyntaxException is caught and logged at debug level, and null is returned;
                // a bad entry stays stored until remove or clear deletes it.
                return lessonBody.reset();
            } catch (JsonSyntaxException e) {
                Log.d(TAG, "Load record failure because of There has a JsonSyntaxException");
                return null;
            }
        }
    }

    public static void remove(@NotNull Context context, @NotNull String courseId) {
        context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
                .edit().remove(courseId).apply();
    }

    public static void save(@NotNull Context context, @NotNull String courseId, @NotNull LessonBody lessonBody) {
        SharedPreferences.Editor editor = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).edit();
        String json = new Gson().toJson(lessonBody);
        editor.putString(courseId, json);
        editor.apply();
    }
}
