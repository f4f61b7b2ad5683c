/*
 * Wraps one ijkplayer IMediaPlayer behind a fixed facade and, on playback errors, replaces it with
 * the next engine from an ordered fallback list: ExoPlayer-backed first, then the ijk native
 * player, then the platform player. Most public methods forward straight to the current player
 * field, so they need a live player. The shared errorHandler is installed on every created player.
 * It either swaps engines and notifies the SwitchListener, or forwards the error to the listener
 * given through setErrorListener. A swapped-in instance carries only errorHandler, so its data
 * source, display and other listeners have to be set again, which onSwitch gives the owner a
 * chance to do.
 */
package com.gardenor.basiclib.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.WebUrlUtils;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class MediaPlayerAdapter {
    private static final String TAG = "MediaPlayerAdapter";

    private static final String NATIVE_PLAYER = "native";
    private static final String EXO_PLAYER = "ijk-exoplayer";

    private static final String IJK_PLAYER = "ijk-player";

    /**
     * Engines not yet tried, consumed from the front by createPlayer. The constructor already
     * takes the first, so a fresh adapter holds ijk-player and native.
     */
    private List<String> playerNames = new LinkedList<>();
    private IMediaPlayer player;
    /**
     * Caller's error callback. The players themselves keep errorHandler, which forwards here only
     * when no fallback is taken.
     */
    private IMediaPlayer.OnErrorListener errorListener;
    private SwitchListener switchListener;
    // On error, switch to the next player in the list (below Android R); otherwise forward the error
    private final IMediaPlayer.OnErrorListener errorHandler = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Fallback is skipped from Android R upward, so there errors go straight to
            // errorListener.
            boolean isSystemVersionR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            if (!playerNames.isEmpty() && !isSystemVersionR) {
                // Only peeks; createPlayer removes the name. Trace: the first error switches to
                // ijk-player leaving [native], the second to native leaving [], and the third is
                // forwarded.
                String playerName = playerNames.get(0);
                LevelLogger.logInfo(TAG, "play error so start next player: " + playerName);
                // Recorded before createPlayer, because createPlayer releases the failing player
                // and nulls the field read here for the url.
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "VIDEO_IJK_ERROR",
                        Pair.create("player", playerName),
                        Pair.create("url", player != null ? player.getDataSource() : ""),
                        Pair.create("model", Build.MODEL + " " + Build.PRODUCT + " " + Build.MANUFACTURER
                                + " " + Build.VERSION.RELEASE));
                // createPlayer releases the old player first, and the new one has no data source,
                // display or listeners besides errorHandler.
                player = createPlayer();
                if (switchListener != null) {
                    switchListener.onSwitch(MediaPlayerAdapter.this);
                }
            } else {
                if (mp != null)
                    LevelLogger.logInfo(TAG, "what=" + what + ", extra=" + extra +", isSystemVersionR="+isSystemVersionR);
                if (errorListener != null) {
                    return errorListener.onError(mp, what, extra);
                }
            }
            // True reports the error as handled, both after a switch and when no errorListener is
            // set.
            return true;
        }
    };

    /**
     * Private, so instances come only from create or createWithListener, and the first engine is
     * built immediately.
     */
    private MediaPlayerAdapter() {
        playerNames.add(EXO_PLAYER);
        playerNames.add(IJK_PLAYER);
        playerNames.add(NATIVE_PLAYER);
        player = createPlayer();
    }

    public static MediaPlayerAdapter create() {
        return createWithListener(null);
    }

    /**
     * The listener is stored after the constructor has built the first player; it is only read on
     * a later error.
     */
    public static MediaPlayerAdapter createWithListener(SwitchListener listener) {
        MediaPlayerAdapter adapter = new MediaPlayerAdapter();
        adapter.switchListener = listener;
        return adapter;
    }

    @Nullable
    private IMediaPlayer createPlayer() {
        // Frees the current engine and also clears errorListener before a replacement is built.
        release(); //clear before reStart player
        // With the list exhausted the result is null, and since release already ran, the player
        // field ends up null too.
        if (playerNames.isEmpty()) {
            return null;
        }
        String playerName = playerNames.remove(0);

        IMediaPlayer mediaPlayer = null;
        if (playerName.equals(NATIVE_PLAYER)) {
            mediaPlayer = new AndroidMediaPlayer();
            LevelLogger.logFileOnly(TAG, "start player: native");
        }  else if (playerName.equals(EXO_PLAYER)) {
            mediaPlayer = new IjkExoMediaPlayer(AppDeviceInfo.getAppContext());
            LevelLogger.logFileOnly(TAG, "start player: ijk-exoplayer");
        }  else if (playerName.equals(IJK_PLAYER)) {
            mediaPlayer = new IjkMediaPlayer();
            LevelLogger.logFileOnly(TAG, "start player: ijk-player");
        }

        // Every engine reports to the shared handler, which is what lets the adapter fall back.
        mediaPlayer.setOnErrorListener(errorHandler);
        return mediaPlayer;
    }

    /**
     * Like the other forwarding methods, this needs a non-null player, which is not the case after
     * release or once the fallback list has run out.
     */
    public void setDataSourcePath(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        player.setDataSource(path);
    }

    public void setDisplay(SurfaceHolder sh) {
        player.setDisplay(sh);
    }

    public void setCacheEnabled(boolean enabled) {

    }

    public void setHardwareAccelerated(boolean enabled) {

    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        player.setOnBufferingUpdateListener(onBufferingUpdateListener);
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener) {
        player.setOnCompletionListener(onCompletionListener);
    }

    public void setErrorListener(IMediaPlayer.OnErrorListener onErrorListener) {
        // Stored on the adapter, not passed to the player, and consulted by errorHandler. Any
        // release, including the one inside an engine swap, sets it back to null.
        this.errorListener = onErrorListener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        player.setOnInfoListener(onInfoListener);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
        player.setOnPreparedListener(onPreparedListener);
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        player.setOnSeekCompleteListener(onSeekCompleteListener);
    }

    public void setOnTimedTextListener(IMediaPlayer.OnTimedTextListener onTimedTextListener) {
        player.setOnTimedTextListener(onTimedTextListener);
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        player.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    public void attachContext(Context context, int type) {

    }

    public void start() throws IllegalStateException {
        player.start();
    }

    /**
     * Errors from the engine, including IllegalStateException, are printed and swallowed here
     * rather than thrown; pause does the same.
     */
    public void stop() throws IllegalStateException {
        try {
            player.stop();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    public boolean isLooping() {
        return player.isLooping();
    }

    public boolean isSeekable() {
        return false;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void pause() throws IllegalStateException {
        try {
            player.pause();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void prepareAsync() throws IllegalStateException {
        player.prepareAsync();
    }

    /**
     * Detaches the display and resets before releasing. A second call finds player null and only
     * clears errorListener.
     */
    public void release() {
        if (player != null) {
            player.setDisplay(null);
            player.reset();
            player.release();
            player = null;
        }
        errorListener = null;
    }

    /**
     * Unlike release, this keeps the instance and needs a non-null player.
     */
    public void reset() {
        player.reset();
    }

    public void seekTo(int time) throws IllegalStateException {
        player.seekTo(time);
    }

    public void setAudioStreamType(int streamtype) {
        player.setAudioStreamType(streamtype);
    }

    public void setDataSourceUri(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // The URI is converted by WebUrlUtils.toHttpsUri before being handed over, and the header
        // variant does the same.
        uri = WebUrlUtils.toHttpsUri(uri);
        player.setDataSource(context, uri);
    }

    public void setDataSourceUriHeaders(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
       uri = WebUrlUtils.toHttpsUri(uri);
       player.setDataSource(context, uri, headers);
    }

    public void setDataSourceFileDescriptor(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {
        player.setDataSource(fd);
    }

    /**
     * Called after the adapter has swapped in a new engine, with the adapter itself as the
     * argument.
     */
    public interface SwitchListener {
        void onSwitch(MediaPlayerAdapter player);
    }
}
