package event;

/**
 * What a web page tells the screen hosting it: 1001 title (data: String), 1003 close,
 * 1004 hide the title bar (data: Boolean), 1005 orientation (data: 4112 portrait, 4113 landscape).
 */
public class WebInfoEvent {
    public int type;
    public Object data;

    public WebInfoEvent(int type) {
        this.type = type;
    }

    public WebInfoEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
