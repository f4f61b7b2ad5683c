package detection;

/**
 * Receives what a device-check step reports to the device-check screen: a step's result
 * (1 passed, 0 failed), a permission it needs, a request to run a step again, and leaving.
 */
public interface DetectionCallback {
    void onDetectionResult(int type, int result);

    void onRequestPermission(int type);

    void onRedetect(int type);

    void onExitDetection();
}
