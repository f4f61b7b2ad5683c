/*
 * Plays three short sound effects from raw resources through one shared SoundPool. The constructor
 * builds the pool and queues all three loads. The play methods start a clip by its stored id at
 * full volume, without looping, at normal rate, and release frees the pool.
 */
package com.gardenor.baseclass.mgr;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.BuildUtils;

public class SoundEffectPlayer {
	private SoundPool soundPool;
	private int dingSoundId, starSoundId, starReceiveSoundId;

	public SoundEffectPlayer() {
		loadSounds();
	}

	private void loadSounds() {
		if (soundPool == null) {
			// When this check passes, the pool is built with media-usage attributes; otherwise it
			// uses the legacy constructor on the music stream. Both allow three simultaneous
			// streams.
			if (BuildUtils.experimentalVersionGE(21)) {
				AudioAttributes attribute = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
				soundPool = new SoundPool.Builder().setAudioAttributes(attribute).setMaxStreams(3).build();
			} else {
				soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
			}
			// SoundPool loads asynchronously, so a play call made before loading finishes may
			// produce no sound.
			dingSoundId = soundPool.load(AppDeviceInfo.getAppContext(), R.raw.ding, 1);
			starSoundId = soundPool.load(AppDeviceInfo.getAppContext(), R.raw.star, 1);
			starReceiveSoundId = soundPool.load(AppDeviceInfo.getAppContext(), R.raw.star_recevie, 1);
		}
	}

	public void playDing() {
		if (soundPool != null) {
			soundPool.play(dingSoundId, 1.f, 1.f, 0, 0, 1.f);
		}
	}

	public void playStar() {
		if (soundPool != null) {
			soundPool.play(starSoundId, 1.f, 1.f, 0, 0, 1.f);
		}
	}

	public void playStarReceive() {
		if (soundPool != null) {
			soundPool.play(starReceiveSoundId, 1.f, 1.f, 0, 0, 1.f);
		}
	}

	public void release() {
		if (soundPool != null) {
			soundPool.release();
		}
	}
}
