/*
 * Source-retained int annotation that lists lesson type values, with a mapper that turns raw
 * lesson type numbers into those values.
 */
package app.constants;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface LessonType {
    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_4 = 4;
    int TYPE_6 = 6;
    int TYPE_8 = 8;
    int TYPE_9 = 9;
    int TYPE_10 = 10;
    int TYPE_12 = 12;
    int TYPE_13 = 13;
    int TYPE_14 = 14;
    int TYPE_16 = 16;
    int TYPE_26 = 26;
    int TYPE_29 = 29;

    int TYPE_23 = 23;

    class LessonTypeMapper {
        /***
         * 把课程类型映射为 LessonType 的值，未知类型返回 -1
         * @param lessonType 课程类型
         */
        public static @LessonType
        int toLessonType(int lessonType) {
            // Raw numbers mostly map to a constant with a different value: raw 6 gives TYPE_1 and
            // raw 4 gives TYPE_10. Several collapse together: 1 and 3 give TYPE_0, 5 and 8 give
            // TYPE_13, 10 and 23 give TYPE_9.
            switch (lessonType) {
                case 1:
                    return LessonType.TYPE_0;
                case 6:
                    return LessonType.TYPE_1;
                case 2:
                    return LessonType.TYPE_4;
                case 3:
                    return LessonType.TYPE_0;
                case 4:
                    return LessonType.TYPE_10;
                case 5:
                    return LessonType.TYPE_13;
                case 7:
                    return LessonType.TYPE_14;
                case 8:
                    return LessonType.TYPE_13;
                case 10:
                    return LessonType.TYPE_9;
                case 11:
                    return LessonType.TYPE_16;
                case 23:
                    return LessonType.TYPE_9;
                case 26:
                    return LessonType.TYPE_26;
                case 29:
                    return LessonType.TYPE_29;
                default:
                    // -1 is not one of the declared constants, so callers must check for it before
                    // treating the result as a LessonType.
                    return -1;
            }
        }
    }
}
