/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp, not served by any registry): a change
 * of a StompClient's connection: OPENED when the server has accepted the STOMP CONNECT, ERROR
 * when the socket failed or the server sent an ERROR frame, FAILED_SERVER_HEARTBEAT when the
 * server went silent past its heart-beat, CLOSED when the connection ended.
 */
package ua.naiksoftware.stomp.dto;

public class LifecycleEvent {

    public enum Type {
        OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT
    }

    private final Type type;
    private final Exception exception;
    private final String message;

    public LifecycleEvent(Type type) {
        this(type, null, null);
    }

    public LifecycleEvent(Type type, Exception exception) {
        this(type, exception, exception == null ? null : exception.getMessage());
    }

    public LifecycleEvent(Type type, String message) {
        this(type, null, message);
    }

    private LifecycleEvent(Type type, Exception exception, String message) {
        this.type = type;
        this.exception = exception;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LifecycleEvent{type=" + type + ", message=" + message + ", exception=" + exception + '}';
    }
}
