package app.eventbus.android;

/**
 * Final with a private constructor, so it cannot be instantiated or subclassed.
 */
public final class EventBusUtils {
    private EventBusUtils() {
        // Private constructor to prevent instantiation.
    }
}
