package hybrid;

/**
 * Told by AudioPlayerManager when a played file ends, fails or is stopped.
 */
public interface HybridRequestParams {
    void onCompletion();
}
