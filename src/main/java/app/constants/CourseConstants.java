/*
 * Holds shared request codes and extra key strings for course and classroom screens, so the code
 * that sends a value and the code that reads it use the same constants.
 */
package app.constants;

/**
 * 课程/教室相关常量
 */
public class CourseConstants {
    public static final int REQUEST_CODE_DETAIL = 10001;
    public static final int REQUEST_CODE_ROOM = 10003;

    // Course1v1DetailBean的key
    public static final String DETAIL_BEAN_NAME = "Course1v1DetailBean";

    /**
     * 教室ID
     */
    public static final String EXTRA_ROOM_ID = "roomId";
    /**
     * from efl
     */
    public static final String EXTRA_FROM_EFL = "from_efl";
}
