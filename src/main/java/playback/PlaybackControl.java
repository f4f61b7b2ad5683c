package playback;

/**
 * Events of an exercise that plays audio and flips picture cards: all cards turned over, and the
 * audio stopped or paused from outside.
 */
public interface PlaybackControl {
    void onFlipFinished();

    void onAudioStop();

    void onAudioPause();
}
