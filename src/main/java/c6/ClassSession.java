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
}
