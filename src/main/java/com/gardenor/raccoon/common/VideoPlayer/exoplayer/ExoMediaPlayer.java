/*
 * Adapts one ExoPlayer instance to DKPlayer's AbstractPlayer contract, which the video view
 * drives. initPlayer must run first, since every other method uses player. setDataSource only
 * stores the uri and headers, and prepareAsync builds the media source from them. The listener
 * added in initPlayer turns ExoPlayer state changes into events using two flags shared with reset
 * and release: preparing marks the wait for the first READY, and buffering pairs each buffering
 * start with one end.
 */
package com.gardenor.raccoon.common.VideoPlayer.exoplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * A DKPlayer backend that plays through ExoPlayer 2.19.1. prepareAsync prepares the media item and
 * plays once ready; the first READY state reports prepared and the start of rendering, later
 * buffering reports MEDIA_INFO_BUFFERING_START/END, ENDED reports completion and player errors
 * report an error.
 */
public class ExoMediaPlayer extends AbstractPlayer {

    /**
     * The application context when there is one, so a player kept past a screen does not hold on
     * to that screen's context.
     */
    private final Context context;
    private ExoPlayer player;
    private Uri uri;
    private Map<String, String> headers;
    private boolean preparing;
    private boolean buffering;

    public ExoMediaPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void initPlayer() {
        // ExoPlayer is tied to the looper it is built on and must be called from that thread. The
        // calling thread's looper is used, or the main one if this thread has none.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        player = new ExoPlayer.Builder(context).setLooper(looper).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                onStateChanged(state);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                if (mPlayerEventListener != null) {
                    mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
                    // Only a positive rotation that the renderer has not applied is passed on; 0
                    // means nothing to report.
                    if (videoSize.unappliedRotationDegrees > 0) {
                        mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_ROTATION_CHANGED, videoSize.unappliedRotationDegrees);
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Clearing preparing lets later state changes take the normal buffering and
                // completion path.
                preparing = false;
                if (mPlayerEventListener != null) {
                    mPlayerEventListener.onError();
                }
            }
        });
    }

    private void onStateChanged(int state) {
        if (mPlayerEventListener == null) {
            return;
        }
        // While preparing, every state except READY is ignored, so the initial BUFFERING raises no
        // buffering-start event. For example, BUFFERING then READY gives exactly onPrepared and
        // one rendering-start info.
        if (preparing) {
            if (state == Player.STATE_READY) {
                preparing = false;
                mPlayerEventListener.onPrepared();
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            }
            return;
        }
        if (state == Player.STATE_BUFFERING) {
            // The flag makes repeated BUFFERING reports produce one start, and lets READY produce
            // an end only after a start.
            if (!buffering) {
                buffering = true;
                mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
            }
        } else if (state == Player.STATE_READY) {
            if (buffering) {
                buffering = false;
                mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
            }
        } else if (state == Player.STATE_ENDED) {
            mPlayerEventListener.onCompletion();
        }
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        this.uri = Uri.parse(path);
        this.headers = headers;
    }

    /** ExoPlayer reads from URIs only; an asset file descriptor can't be given to it. */
    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        throw new UnsupportedOperationException("ExoMediaPlayer plays URIs, not file descriptors");
    }

    @Override
    public void prepareAsync() {
        if (uri == null) {
            throw new IllegalStateException("prepareAsync called before setDataSource");
        }
        // Cross-protocol redirects, such as http to https, are off by default in
        // DefaultHttpDataSource and are allowed here.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) {
            http.setDefaultRequestProperties(headers);
        }
        // DefaultDataSource reads local file, asset and content URIs itself and hands network URIs
        // to the http factory, along with its headers.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, http);
        player.setMediaSource(new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)));
        // preparing is set before prepare so that the first READY is taken as prepared. Because
        // playWhenReady is true, playback starts at that READY without a start call.
        preparing = true;
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void start() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.stop();
        player.clearMediaItems();
        player.setVideoSurface(null);
        // Flags cleared so the next prepareAsync starts from a clean state.
        preparing = false;
        buffering = false;
    }

    @Override
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        // A paused player stays READY, so playWhenReady is what separates playing from paused;
        // buffering while set to play counts as playing.
        return player.getPlayWhenReady() && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
    }

    @Override
    public void release() {
        player.release();
        preparing = false;
        buffering = false;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        // C.TIME_UNSET is returned while the duration is unknown, for example before preparation;
        // callers get 0 instead.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        if (holder == null) {
            player.clearVideoSurface();
        } else {
            player.setVideoSurfaceHolder(holder);
        }
    }

    /** ExoPlayer has one volume for both channels: it gets the mean of the two. */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // For example, left 1.0 and right 0.0 give 0.5.
        player.setVolume((leftVolume + rightVolume) / 2f);
    }

    @Override
    public void setLooping(boolean isLooping) {
        player.setRepeatMode(isLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        // The one-argument PlaybackParameters keeps pitch at 1, so only speed changes.
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public float getSpeed() {
        return player.getPlaybackParameters().speed;
    }

    /** ExoPlayer does not report the download speed. */
    @Override
    public long getTcpSpeed() {
        return 0;
    }
}
