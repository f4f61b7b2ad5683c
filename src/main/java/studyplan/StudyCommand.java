/*
 * Study plan notification that pairs a command code, refresh 10001 or reset 10002, with an
 * optional payload; the single-argument constructor leaves data null.
 */
package studyplan;

/** 学习计划中的通知命令 */
public class StudyCommand{

    /**刷新*/
    public static final int CMD_REFRESH = 10001;
    /** 重置学习*/
    public static final int CMD_RESET = 10002;

    public int command;
    public Object  data;

    public StudyCommand(int cmd) {
        command = cmd;
    }

    public StudyCommand(int cmd, Object data) {
        command = cmd;
        this.data = data;
    }

}
