package session;

/**
 * Session-wide flags read by the video guide: the skip-guide flag ("y" lets a guide opened from the
 * splash close at once), the A/B test group sent with its events, and whether language events are
 * ignored.
 */
public class ClassSession {
    public static String skipGuideFlag = "";
    public static String testGroup = "";
    public static boolean ignoreLanguageEvent;
    // The AI room's values: the RTC room and the remote stream suffix, the screen and the video
    // tile sizes the room measures, and whether it runs on a tablet.
    public static String roomId = "";
    public static String streamSuffix = "";
    public static int screenWidth;
    public static int screenHeight;
    public static int videoWidth;
    public static int videoHeight;
    public static boolean isPad;
    // The talk platform's process and session ids (the key of each message sent).
    public static String procId = "";
    public static String sessionId = "";
    // The AI room's lesson: the class item it was opened with (courseInfo is the same item as the
    // engine reads it), its ids, the student and the AI teacher, and the layout choices.
    public static com.gardenor.basiclib.bean.ClassInfoItem classInfoItem = new com.gardenor.basiclib.bean.ClassInfoItem();
    public static com.gardenor.basiclib.bean.ClassInfoItem courseInfo = classInfoItem;
    public static String appointId = "";
    public static String courseId = "";
    public static String classId = "";
    public static String teacherId = "";
    public static String acTeacherId = "0";
    public static String userId = "";
    public static String user_id = "0";
    public static String userName = "";
    /** Id of the prompt set the GPT data store asks PromptFactory for. */
    public static String R = "";
    public static String mCurTextBookType = "";
    public static int mVideoHeight;
    public static boolean isWideLayout;
    public static boolean isE2E;
    public static int isVcClass;
    public static boolean largeIcons;
    public static boolean arMode;
    public static boolean newUI;
    public static boolean titleBackground;

    public static boolean isPad() {
        return isPad;
    }

    public static boolean isArMode() {
        return arMode;
    }

    public static boolean isNewUI() {
        return newUI;
    }

    public static boolean showTitleBackground() {
        return titleBackground;
    }

    public static String getClassId() {
        return classId;
    }
}
