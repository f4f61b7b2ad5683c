/*
 * Plays a voice clip from a URL when tapped, showing an animated background while it plays and a
 * still icon otherwise. bindVoice stores the URL and installs the click handler; play prepares a
 * MediaPlayer asynchronously and onPrepared starts it. To keep one clip playing at a time, a click
 * first posts STOP_PLAYBACK_EVENT on EventBus, and every attached view stops its own playback on
 * receiving it. The view is registered with EventBus only while attached, and detaching releases
 * the player.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.RtlUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PlayVoiceView bindVoice（url, teacherId). 如果url为空则不设置监听点击事件
 */
public class PlayVoiceView extends AppCompatImageView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

	/**
	 * Integer posted on EventBus to halt playback in every attached PlayVoiceView; onMainEvent
	 * matches it by value.
	 */
	public static final int STOP_PLAYBACK_EVENT = 2005;

	/**
	 * Created lazily by play, reused for later clips after reset, released and nulled on detach.
	 */
	private MediaPlayer player;
	private String voiceUrl;
	/**
	 * True from prepareAsync until completion, error, stopPlayback or detach, so it covers
	 * preparing too; a click starts playback only while it is false.
	 */
	private boolean playing;

	public PlayVoiceView(Context context) {
		this(context, null);
		init();
	}

	public PlayVoiceView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
		init();
	}

	public PlayVoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void setPlayingAnimation(boolean start) {
		if (start) {
			// A fresh AnimationDrawable is loaded and started on each start; stopping swaps in the
			// static icon instead of stopping the animation.
			AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.tea_intro_animation);
			setBackground(animationDrawable);
			animationDrawable.start();
		} else {
			setBackgroundResource(R.drawable.icon_introduction_3);
		}
	}

	private void releasePlayer() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	private void play(String url) {
		if (player == null) {
			player = new MediaPlayer();
			player.setOnErrorListener(this);
			player.setOnCompletionListener(this);
			player.setOnPreparedListener(this);
		} else {
			// MediaPlayer accepts setDataSource only after reset, so a reused player is stopped
			// if still playing and reset first.
			if (player.isPlaying()) player.stop();
			player.reset();
			setPlayingAnimation(false);
			playing = false;
		}
		// If setDataSource or prepareAsync throws, playing stays false and the animation stays
		// off, so the next click tries again.
		try {
			player.setDataSource(url);
			player.prepareAsync();

			playing = true;
			setPlayingAnimation(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void stopPlayback() {
		// Acts while playing or still preparing; reset also cancels a pending prepare.
		if (player != null && playing) {
			if (player.isPlaying()) player.stop();
			player.reset();
			setPlayingAnimation(false);
			playing = false;
		}
	}

	public void init() {
		RtlUtils.flipViewIfRtl(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Edit mode (layout preview) skips EventBus here and, by the same check, on detach.
		if (!isInEditMode()) EventBus.getDefault().register(this);
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		setPlayingAnimation(false);
		playing = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Releases rather than resets, so after reattaching the next click builds a new
		// MediaPlayer.
		releasePlayer();
		setPlayingAnimation(false);
		playing = false;
		if (!isInEditMode()) EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
		PromptManager.showToast(ResourceUtil.getLocalizedString("bespoke_media_play_error"));
		onCompletion(mediaPlayer);
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMainEvent(Integer integer) {
		// The boxed Integer is unboxed for the comparison; other Integer events are ignored.
		if (integer == STOP_PLAYBACK_EVENT) {
			stopPlayback();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		// prepareAsync makes no sound by itself; playback begins only here once preparation
		// finishes.
		player.start();
	}

	public void bindVoice(String url, final String teacherId) {
		// An empty URL leaves any earlier URL and click listener in place.
		if (TextUtils.isEmpty(url)) return;
		this.voiceUrl = url;
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				// Posted from the main thread, the event reaches MAIN-mode subscribers directly,
				// so other views stop before this one prepares; a click while playing or preparing
				// restarts nothing but is still logged.
				if (!playing) {
					EventBus.getDefault().post(STOP_PLAYBACK_EVENT);
					play(voiceUrl);
				}

				// The event carries the teacher id; its name depends on whether the host is the
				// teacher detail screen.
				Map<String, String> params = new HashMap<>(1);
				params.put("teacherid", teacherId);
				if (getContext() instanceof TeacherDetailActivity) {
					// 老师首页
					DataCollect.onClickEvent(getContext(), "CK_TEACHER_DETAIL_AUDIO_PLAY", params);
				} else {
					// 推荐老师
					DataCollect.onClickEvent(getContext(), "CK_REC_TEACHER_AUDIO_PLAY", params);
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}
}
