/*
 * Base list adapter that plays one audio URL at a time through a single, lazily created
 * MediaPlayer; subclasses call toggleAudioState from their rows. playingPosition (-1 for none) and
 * paused hold the playback state, and each change calls notifyDataSetChanged so rows redraw. The
 * adapter is the player's own completion, error and prepared listener, so playback starts once
 * async preparation ends; release drops the player.
 */
package com.gardenor.bespoke.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.util.ResourceUtil;

public abstract class AudioPlayerAdapter extends BaseAdapter implements 
MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
	
	private MediaPlayer mediaPlayer;
	
	public String audioUrl;
	public String audioTitle;
	public String audioKey;
	public String audioTag;
	protected int playingPosition = -1;
	protected boolean paused = false;
	protected Activity activity;
	
	public AudioPlayerAdapter(Activity activity){
		this.activity = activity;
	}
	
	// 播放
	private void playAudio(String url, int position) {
		PromptManager.showToast(activity, ResourceUtil.getLocalizedString("media_loading_please_wait"));
		// The player is reused across rows; reset returns it to the idle state so a new data
		// source can be set.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnPreparedListener(this);
		} else {
			mediaPlayer.reset();
		}
		// Cleared first so an empty URL or a failed setDataSource leaves no row marked as playing.
		playingPosition = -1;
		if (TextUtils.isEmpty(url)) {
			notifyDataSetChanged();
			return;
		}
		playingPosition = position;
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			 PromptManager.showToast(activity, ResourceUtil.getLocalizedString("bespoke_media_play_error"));
			 mediaPlayer.reset();
			playingPosition = -1;
		}
		notifyDataSetChanged();
	}
	
	protected void toggleAudioState(String url, int position) {
		// Same row: pause while playing, resume only after a user pause, and ignore taps while the
		// player is still preparing.
		if (playingPosition == position) {// 与播放中相同音频
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				paused = true;
			} else if(mediaPlayer == null || !paused){
				return;
			} else {
				mediaPlayer.start();
				paused = false;
			}
			notifyDataSetChanged();
		} else {
			paused = false;
			playAudio(url, position);
		}
	}
	
	public boolean release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = null;
		paused = false;
		if (playingPosition >= 0) {
			playingPosition = -1;
			notifyDataSetChanged();
		}
		return false;
	};
	
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Callbacks arriving after release find a null player and do nothing.
		if(mediaPlayer == null) {
			return;
		}
		mediaPlayer.reset();
		playingPosition = -1;
		notifyDataSetChanged();
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if(mediaPlayer == null) {
			return false;
		}
		PromptManager.showToast(activity, ResourceUtil.getLocalizedString("bespoke_media_play_error"));
		mediaPlayer.reset();
		playingPosition = -1;
		notifyDataSetChanged();
		return false;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		if(mediaPlayer == null) {
			return;
		}
		mediaPlayer.start();
	}
	
}
