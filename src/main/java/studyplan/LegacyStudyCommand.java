/*
 * Notification message for the study plan that pairs a command code, refresh 10001 or reset 10002,
 * with an optional payload; the one-argument constructor leaves data null.
 */
package studyplan;

/** 学习计划中的通知命令 */
public class LegacyStudyCommand {

    /**刷新*/
    public static final int CMD_REFRESH = 10001;
    /** 重置学习*/
    public static final int CMD_RESET = 10002;

    public int command;
    public Object  data;

    public LegacyStudyCommand(int cmd) {
        command = cmd;
    }

    public LegacyStudyCommand(int cmd, Object data) {
        command = cmd;
        this.data = data;
    }

}
