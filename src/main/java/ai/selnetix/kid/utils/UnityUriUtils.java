package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.LessonModule;

/**
 * The suffix of a lesson module's file: UnityController saves each module under its user course
 * id alone, so there is none.
 */
public final class UnityUriUtils {

    private UnityUriUtils() {
    }

    public static String getModelSuffix(LessonModule.Module module) {
        return "";
    }
}
