package listener;

import com.gardenor.mirorel.bean.FMModels;

/**
 * Hears the FM player's state (MiroRelManager.addListener): the lesson, playing or paused, the
 * position, the play mode, errors and the end of a lesson. Called on the main thread.
 */
public interface HybridRequestParams {
    void onCurrentLessonChanged(FMModels.LessonInfo newLesson);

    void onPlayingStateChanged(boolean isPlaying);

    void onProgressUpdate(long positionMs, long totalMs);

    void onPlayModeChanged(int newMode);

    void onPlaybackError(String errorMsg);

    void onPlaybackComplete();
}
