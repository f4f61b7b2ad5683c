package session;

/**
 * The AI teacher of the room in progress: whether the teacher is a woman (the sprite and show-time
 * animations come in a woman's and a man's version).
 */
public class TeacherConfig {
    private static final TeacherConfig INSTANCE = new TeacherConfig();
    public boolean woman;

    public static TeacherConfig get() {
        return INSTANCE;
    }

    public boolean isWoman() {
        return woman;
    }
}
