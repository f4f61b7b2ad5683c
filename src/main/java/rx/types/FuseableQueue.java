package rx.types;

/**
 * A {@link SimpleQueue} that negotiates a fusion mode.
 *
 * @param <T> the value type
 */
public interface FuseableQueue<T> extends SimpleQueue<T> {
    // Fusion modes
    int NONE = 0;
    int SYNC = 1;
    int ASYNC = 2;
    /**
     * Modes combine as bits: ANY is SYNC | ASYNC, that is 1 | 2 = 3.
     */
    int ANY = 3;
    int BOUNDARY = 4;
    
    /**
     * @param requestedMode the fusion mode requested
     * @return the established fusion mode
     */
    int requestFusion(int requestedMode);
}
