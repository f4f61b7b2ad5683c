package event;

/**
 * EventBus event inside a classroom (video open/close for a user, courseware and video areas):
 * a type (read as type or cmd), and either the user it concerns or a payload.
 */
public class ClassEvent {
    public final int type;
    public final int cmd;
    public String userId;
    public Object data;

    public ClassEvent(int type) {
        this.type = type;
        this.cmd = type;
    }

    public ClassEvent(int type, String userId) {
        this(type);
        this.userId = userId;
    }

    public ClassEvent(int type, Object data) {
        this(type);
        this.data = data;
    }
}
