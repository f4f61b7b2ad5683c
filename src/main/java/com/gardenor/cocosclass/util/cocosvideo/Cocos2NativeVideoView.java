/*
 * Shows a video in a rectangle over the Cocos scene and reports play, pause, stop, completion and
 * readiness to one listener as (view tag, event code) pairs. The rectangle and volume asked for
 * are kept in fields. A rectangle set while in full screen is applied when full screen is turned
 * off, and a volume set before preparation is applied in onPrepared.
 */
package com.gardenor.cocosclass.util.cocosvideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Native video view that CocosVideoPlayer lays over the Cocos scene. It reports its state through
 * the listener with the engine's video event codes (see CocosVideoPlayer.onVideoViewEvent).
 */
public class Cocos2NativeVideoView extends VideoView
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public static final int EVENT_PLAYING = 0;
    public static final int EVENT_PAUSED = 1;
    public static final int EVENT_STOPPED = 2;
    public static final int EVENT_COMPLETED = 3;
    public static final int EVENT_META_LOADED = 4;
    public static final int EVENT_READY_TO_PLAY = 6;

    public interface OnVideoEventListener {
        void onVideoEvent(int identifier, int event);
    }

    /**
     * Passed back with every event so one listener can tell several views apart.
     */
    private final int mViewTag;
    private OnVideoEventListener mListener;
    private MediaPlayer mPlayer;
    private float mVolume = 1.0f;
    /**
     * The last rectangle asked for. With these defaults, leaving full screen before any
     * setVideoRect call fills the parent at 0,0.
     */
    private int mX, mY, mWidth = ViewGroup.LayoutParams.MATCH_PARENT, mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean mFullScreen;

    public Cocos2NativeVideoView(Context context, int tag) {
        super(context);
        mViewTag = tag;
        setOnPreparedListener(this);
        setOnCompletionListener(this);
    }

    public void setVideoViewEventListener(OnVideoEventListener listener) {
        mListener = listener;
    }

    public void setVideoURL(String url) {
        setVideoPath(url);
    }

    public void setVolume(float volume) {
        mVolume = volume;
        // Before onPrepared, or after stop, there is no player, so the value only waits in
        // mVolume.
        if (mPlayer != null) {
            mPlayer.setVolume(volume, volume);
        }
    }

    public void setVideoRect(int x, int y, int width, int height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        // In full screen the new rectangle is only stored, and it is used once
        // setFullScreenEnabled(false) is called.
        if (!mFullScreen) {
            applyRect(x, y, width, height);
        }
    }

    public void setFullScreenEnabled(boolean enabled) {
        mFullScreen = enabled;
        if (enabled) {
            applyRect(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            applyRect(mX, mY, mWidth, mHeight);
        }
    }

    private void applyRect(int x, int y, int width, int height) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = x;
        lp.topMargin = y;
        setLayoutParams(lp);
    }

    @Override
    public void start() {
        super.start();
        send(EVENT_PLAYING);
    }

    @Override
    public void pause() {
        super.pause();
        send(EVENT_PAUSED);
    }

    public void stop() {
        stopPlayback();
        // Dropping the player makes later setVolume calls only store the value until the next
        // onPrepared.
        mPlayer = null;
        send(EVENT_STOPPED);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPlayer = mp;
        // Applies a volume that was set while the video was still loading.
        mp.setVolume(mVolume, mVolume);
        // Both events go out one after the other, metadata first.
        send(EVENT_META_LOADED);
        send(EVENT_READY_TO_PLAY);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        send(EVENT_COMPLETED);
    }

    private void send(int event) {
        if (mListener != null) {
            mListener.onVideoEvent(mViewTag, event);
        }
    }
}
