package ai.selnetix.kid.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the Unity lessons' recordings are kept: one folder per session under CourseRecord.
 */
public final class GkidFileUtils {

    private GkidFileUtils() {
    }

    public static String getCourseRecordPath(Context context) {
        File dir = new File(context.getFilesDir(), "CourseRecord");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
