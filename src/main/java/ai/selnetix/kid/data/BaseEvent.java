/*
 * Tracking bean naming the current page and the page it was opened from, each with an id. The
 * no-arg constructor leaves all four null until setters fill them.
 */
package ai.selnetix.kid.data;

/**
 * The page a tracked event happens on: its class, its own id and the page it was opened from.
 */
public class BaseEvent {

    private String page;
    private String current_id;
    private String from;
    private String from_id;

    public BaseEvent() {
    }

    /**
     * Argument order matters because all four are Strings: passing current_id and from in swapped
     * positions compiles without any error.
     */
    public BaseEvent(String page, String current_id, String from, String from_id) {
        this.page = page;
        this.current_id = current_id;
        this.from = from;
        this.from_id = from_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCurrent_id() {
        return current_id;
    }

    public void setCurrent_id(String current_id) {
        this.current_id = current_id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }
}
