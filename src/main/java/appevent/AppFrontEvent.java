package appevent;

/**
 * EventBus event: the app came back to the foreground (posted by AppStateEvents).
 */
public class AppFrontEvent {
}
