package c6;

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
}
