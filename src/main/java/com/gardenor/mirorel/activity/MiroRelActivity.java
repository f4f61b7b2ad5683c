/*
 * Shows and controls the FM player for whatever MiroRelManager is playing. Buttons and the seek
 * bar send commands to the shared manager. The page redraws only from the manager's callbacks, for
 * which it registers in onCreate and unregisters in onDestroy. Progress is mapped between
 * milliseconds and the seek bar's scale in both directions.
 */
package com.gardenor.mirorel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gardenor.mirorel.bean.FMModels;
import com.gardenor.mirorel.manager.MiroRelManager;

import java.util.Locale;

import com.gardenor.mirorel.databinding.PlayerActivityBinding;
import listener.HybridRequestParams;

/**
 * The FM player page (fm_activity_player): the lesson playing, its cover and progress, play/pause,
 * previous, next and play mode, all through MiroRelManager.
 */
public class MiroRelActivity extends AppCompatActivity implements HybridRequestParams {

    private PlayerActivityBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, MiroRelActivity.class);
        // A start from a non-activity context, such as a service, needs FLAG_ACTIVITY_NEW_TASK or
        // Android refuses it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MiroRelManager manager = MiroRelManager.getInstance();
        binding.playPauseButton.setOnClickListener(v -> manager.togglePlayback());
        binding.nextButton.setOnClickListener(v -> manager.playNext());
        binding.previousButton.setOnClickListener(v -> manager.playPrevious());
        binding.playModeButton.setOnClickListener(v -> manager.togglePlayMode());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release and only once the duration is known. With 200000 ms,
                // progress 50 of max 100 goes to 100000 ms; max(1, ...) avoids division by zero
                // for a zero max.
                long duration = manager.getDurationMs();
                if (duration > 0) {
                    manager.seekTo(duration * seekBar.getProgress() / Math.max(1, seekBar.getMax()));
                }
            }
        });
        manager.addListener(this);
        // After registering, the current lesson, playing state and progress are pushed in once, so
        // the page starts in step rather than waiting for the next callback.
        onCurrentLessonChanged(manager.getCurrentLesson());
        onPlayingStateChanged(manager.isPlaying());
        onProgressUpdate(manager.getPositionMs(), manager.getDurationMs());
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the manager stops calling into a finished page.
        MiroRelManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onCurrentLessonChanged(FMModels.LessonInfo newLesson) {
        if (newLesson == null) {
            // A null lesson leaves the previous title and cover in place.
            return;
        }
        binding.songTitleText.setText(newLesson.getTitle());
        String cover = newLesson.getCoverImageWithFallback();
        if (cover != null) {
            Glide.with(this).load(cover).into(binding.coverImage);
        }
    }

    @Override
    public void onPlayingStateChanged(boolean isPlaying) {
        binding.playPauseButton.setSelected(isPlaying);
    }

    @Override
    public void onProgressUpdate(long positionMs, long totalMs) {
        binding.currentTimeText.setText(time(positionMs));
        binding.totalTimeText.setText(time(totalMs));
        // Scales position to the bar: 30000 of 120000 ms with max 100 gives 25, and an unknown
        // zero total gives 0.
        binding.seekBar.setProgress(totalMs > 0 ? (int) (positionMs * binding.seekBar.getMax() / totalMs) : 0);
    }

    @Override
    public void onPlayModeChanged(int newMode) {
        // The mode number is used as the button image's drawable level.
        binding.playModeButton.setImageLevel(newMode);
    }

    @Override
    public void onPlaybackError(String errorMsg) {
        binding.playPauseButton.setSelected(false);
    }

    @Override
    public void onPlaybackComplete() {
        binding.playPauseButton.setSelected(false);
    }

    private static String time(long ms) {
        long s = Math.max(0, ms) / 1000;
        // Minutes are not wrapped into hours, so 3725000 ms shows "62:05"; negative times show
        // "00:00".
        return String.format(Locale.ENGLISH, "%02d:%02d", s / 60, s % 60);
    }
}
