/*
 * Holds one lazily created ExoPlayer behind a process-wide singleton and drives it for one
 * PlayerView at a time. play builds the player on first use, attaches it to the view, and builds a
 * DASH, HLS or progressive source from the link. It then starts from position zero and installs a
 * fresh listener that forwards playback states to a PlayerCallback. The other controls do nothing
 * until play has created a player. bindLifecycle makes the owner's onDestroy call release, which
 * tears the player down and nulls it so the next play builds a new one.
 */
package com.gardenor.raccoon.common.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Util;

public final class ExoPlayerHelper implements DefaultLifecycleObserver {

    /**
     * Double-checked locking in getInstance relies on this field being volatile, so another thread
     * never sees a half-constructed instance.
     */
    private static volatile ExoPlayerHelper instance;
    /**
     * Created by play and set back to null by release; each control method checks it before use.
     */
    private ExoPlayer player;
    /**
     * The view the player was last attached to, which release and stop detach again.
     */
    private PlayerView playerView;
    /**
     * At most one listener stays registered, because play removes the previous one before adding
     * its own.
     */
    private Player.Listener playerListener;

    private ExoPlayerHelper() {}

    private MediaSource createMediaSource(Context context, Uri uri) {
        // 设置 DataSource Factory
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);

        // Util.inferContentType reads the URI's extension or format hint. The values 0 and 2 are
        // treated as DASH and HLS, as the case comments state, and anything else, such as an .mp4
        // link, gets a progressive source.
        int type = Util.inferContentType(uri);
        switch (type) {
            case 0: // DASH
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case 2: // HLS
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            default:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        }
    }

    public static ExoPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (ExoPlayerHelper.class) {
                if (instance == null) {
                    instance = new ExoPlayerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Because the helper is a singleton, the destruction of any bound owner releases the same
     * shared player.
     */
    public void bindLifecycle(@NonNull LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public boolean isPlaying() {
        // Reports the play-when-ready flag, so it is also true while buffering or after playback
        // has ended, as long as the flag is still set.
        return player != null && player.getPlayWhenReady();
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void play(@NonNull Context context, @NonNull String link, @NonNull PlayerView playerView, @Nullable PlayerCallback callback) {
        if (player == null) {
            // Built once and reused across calls until release sets it back to null.
            player = new ExoPlayer.Builder(context).build();
        }
        this.playerView = playerView;
        // The previously stored view is replaced without setPlayer(null) being called on it.
        playerView.setPlayer(player);
        MediaSource mediaSource = createMediaSource(context, Uri.parse(link));
        player.setPlayWhenReady(true);
        // Seeking to window 0, position 0 makes each play start from the beginning. The two false
        // arguments to prepare(MediaSource, boolean, boolean) keep that seek position and the
        // player state instead of resetting them.
        player.seekTo(0, 0);
        player.prepare(mediaSource, false, false);

        // Removing the old listener first stops callbacks from an earlier play firing for this
        // one. With a null callback, no listener remains.
        if (playerListener != null) {
            player.removeListener(playerListener);
            playerListener = null;
        }
        if (callback != null) {
            // Maps each playback state to one callback. onBuffering is only ever called with true,
            // and STATE_READY calls onStart again after each rebuffer or seek.
            playerListener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_IDLE) {
                        // 播放器空闲状态
                        callback.onIdle();
                    }
                    if (state == Player.STATE_ENDED) {
                        // 播放结束
                        callback.onCompletion();
                    }
                    if (state == Player.STATE_BUFFERING) {
                        // 播放器缓冲状态
                        callback.onBuffering(true);
                    }
                    if (state == Player.STATE_READY) {
                        callback.onStart();
                    }

                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    callback.onError(error);
                }
            };
            player.addListener(playerListener);


        }

    }

    /**
     * The view is detached before the player is stopped and released. player is then nulled, so
     * later calls do nothing until play builds a new one.
     */
    public void release() {
        if (player != null) {
            player.setPlayWhenReady(false);
            if (playerView != null) {
                playerView.setPlayer(null);
                playerView = null;
            }
            player.clearMediaItems();
            player.stop();
            player.release();
            player = null;
        }
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void seekBy(int position) {
        if (player != null) {
            // Moves relative to the current position in milliseconds; at 12000ms, seekBy(-5000)
            // goes to 7000ms.
            player.seekTo(player.getCurrentPosition() + position);
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * Called by the lifecycle of any owner passed to bindLifecycle.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        release();
    }

    public void setPlaybackSpeed(float speed) {
        if (player != null) {
            // Only the speed changes; the single-argument PlaybackParameters keeps pitch at 1.
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    /**
     * Unlike release, stop keeps the player and the stored view reference, so play can reuse the
     * same instance; the view is only detached.
     */
    public void stop() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            if (playerView != null) {
                playerView.setPlayer(null);
            }
        }
    }

    /**
     * Every method has an empty default, so callers override only the events they need.
     */
    public interface PlayerCallback {
        /**
         * 播放idle
         */
        default void onIdle() {
        }

        /**
         * 播放错误
         */
        default void onError(@NonNull PlaybackException error) {
        }

        /**
         * 缓冲状态
         */
        default void onBuffering(boolean isBuffering) {
        }

        /**
         * 播放完成
         */
        default void onCompletion() {
        }

        /**
         * 播放开始
         */
        default void onStart() {
        }

    }
}
