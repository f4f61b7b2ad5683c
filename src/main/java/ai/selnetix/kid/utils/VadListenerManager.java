package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.RecordListener;
import ai.selnetix.kid.data.RecordListenerManager;

/**
 * The recording listeners of VadRecordHelper; those that are VadListeners also hear voice
 * detection.
 */
public class VadListenerManager extends RecordListenerManager {

    public void onVoiceDetected(float time) {
        for (RecordListener l : listeners) {
            if (l instanceof VadListener) {
                ((VadListener) l).onVoiceDetected(time);
            }
        }
    }

    public void clear() {
        listeners.clear();
    }
}
