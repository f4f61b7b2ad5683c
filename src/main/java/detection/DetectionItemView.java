package detection;

import android.content.Context;

/**
 * One step of the device check (network, camera, speaker, microphone). The steps that run on
 * their own when shown are bound to the screen's callback; the network step starts through its
 * own call.
 */
public interface DetectionItemView {
    int getDetectionType();

    default void bind(Context context, int index, DetectionCallback callback) {
    }

    default void release() {
    }

    default void stopDetection() {
    }
}
