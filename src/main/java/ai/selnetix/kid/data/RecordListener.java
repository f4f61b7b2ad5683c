package ai.selnetix.kid.data;

/**
 * Hears a recording: its start, each PCM frame (false asks to stop), the volume, its stop and
 * errors.
 */
public interface RecordListener {

    void onStart();

    boolean onFrame(byte[] buffer, int size);

    void onVolume(int volume);

    void onStop();

    void onError(Exception e);
}
