package event;

/**
 * EventBus message between the H5 courseware side and the classrooms: a command code (read as
 * cmd, code or action), an optional type and payload, and the user it concerns.
 */
public class EventMessage {
    public final int cmd;
    public final int code;
    public final int action;
    public String type;
    public Object data;
    public String userId;

    public EventMessage(int cmd) {
        this.cmd = cmd;
        this.code = cmd;
        this.action = cmd;
    }

    public EventMessage(int cmd, Object data) {
        this(cmd);
        this.data = data;
    }

    public EventMessage(int cmd, String type, Object data) {
        this(cmd, data);
        this.type = type;
    }
}
