package ai.selnetix.kid.data;

/**
 * Takes the lesson events that Unity reports; true when the event was handled.
 */
public interface EventRecorder {

    boolean process(Event event, String data);
}
