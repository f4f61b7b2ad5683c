package appevent;

/**
 * EventBus event: the app went to the background (posted by AppStateEvents).
 */
public class AppBackEvent {
}
