package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.RecordListener;

/**
 * A recording listener that also hears when voice is first detected.
 */
public interface VadListener extends RecordListener {

    void onVoiceDetected(float time);
}
