/*
 * Carries an event type code with either a payload or a name and level pair; the constructor used
 * decides which fields are set, and the rest keep their defaults of null or 0.
 */
package bridge.message;

public class JsBridgeEvent {
    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_10003 = 10003;
    public static final int CODE_10007 = 10007;
    public static final int CODE_10008 = 10008;
    public static final int CODE_10009 = 10009;
    public static final int CODE_1005 = 1005;

    public int type;
    public Object data;
    public String name;
    public int level;

    public JsBridgeEvent(int type) {
        this.type = type;
    }

    public JsBridgeEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public JsBridgeEvent(int type, String name, int level) {
        this.type = type;
        this.name = name;
        this.level = level;
    }

}
