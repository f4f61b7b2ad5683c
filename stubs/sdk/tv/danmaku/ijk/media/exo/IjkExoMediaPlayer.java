/*
 * Stand-in for ijkplayer's ExoPlayer backend (tv.danmaku.ijk.media.exo, not served by any
 * registry): an IMediaPlayer that plays through ExoPlayer 2.19.1. prepareAsync prepares the media
 * item; the first READY state reports prepared, ENDED reports completion, player errors go to the
 * error listener (what = MediaPlayer.MEDIA_ERROR_UNKNOWN, extra = ExoPlayer's error code), and
 * buffering and first-frame changes go to the info listener with MediaPlayer's MEDIA_INFO_* codes.
 */
package tv.danmaku.ijk.media.exo;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.FileDescriptor;
import java.util.Map;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class IjkExoMediaPlayer extends AbstractMediaPlayer {

    private final Context context;
    private final ExoPlayer player;
    private final Handler handler;
    private String dataSource;
    private SurfaceHolder surfaceHolder;
    private boolean screenOnWhilePlaying;
    private boolean preparing;
    private boolean seeking;
    private boolean buffering;

    public IjkExoMediaPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        this.player = new ExoPlayer.Builder(this.context).setLooper(looper).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                onStateChanged(state);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                notifyOnBufferingUpdate(player.getBufferedPercentage());
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    // A seek inside the buffer may stay READY: report it once this turn ends.
                    handler.post(() -> {
                        if (seeking && player.getPlaybackState() == Player.STATE_READY) {
                            seeking = false;
                            notifyOnSeekComplete();
                        }
                    });
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                notifyOnVideoSizeChanged(videoSize.width, videoSize.height);
            }

            @Override
            public void onRenderedFirstFrame() {
                notifyOnInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }

            @Override
            public void onCues(CueGroup cueGroup) {
                StringBuilder text = new StringBuilder();
                for (Cue cue : cueGroup.cues) {
                    if (cue.text != null) {
                        if (text.length() > 0) {
                            text.append('\n');
                        }
                        text.append(cue.text);
                    }
                }
                notifyOnTimedText(text.toString());
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                preparing = false;
                boolean handled = notifyOnError(MediaPlayer.MEDIA_ERROR_UNKNOWN, error.errorCode);
                if (!handled) {
                    notifyOnCompletion();
                }
            }
        });
    }

    private void onStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            if (!preparing && !buffering) {
                buffering = true;
                notifyOnInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, player.getBufferedPercentage());
            }
        } else if (state == Player.STATE_READY) {
            if (preparing) {
                preparing = false;
                notifyOnPrepared();
            }
            if (buffering) {
                buffering = false;
                notifyOnInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, player.getBufferedPercentage());
            }
            if (seeking) {
                seeking = false;
                notifyOnSeekComplete();
            }
        } else if (state == Player.STATE_ENDED) {
            updateKeepScreenOn(false);
            notifyOnCompletion();
        }
    }

    private void setSource(String text, Uri uri, Map<String, String> headers) {
        dataSource = text;
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) {
            http.setDefaultRequestProperties(headers);
        }
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, http);
        player.setMediaSource(new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)));
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        surfaceHolder = sh;
        if (sh == null) {
            player.clearVideoSurface();
        } else {
            player.setVideoSurfaceHolder(sh);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        surfaceHolder = null;
        player.setVideoSurface(surface);
    }

    @Override
    public void setDataSource(String path) {
        setSource(path, Uri.parse(path), null);
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setSource(String.valueOf(uri), uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        setSource(String.valueOf(uri), uri, headers);
    }

    /** ExoPlayer reads from URIs only; a bare file descriptor can't be given to it. */
    @Override
    public void setDataSource(FileDescriptor fd) {
        throw new UnsupportedOperationException("IjkExoMediaPlayer plays URIs, not file descriptors");
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("prepareAsync called before setDataSource");
        }
        preparing = true;
        player.prepare();
    }

    @Override
    public void start() {
        player.setPlayWhenReady(true);
        updateKeepScreenOn(true);
    }

    @Override
    public void stop() {
        player.stop();
        updateKeepScreenOn(false);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
        updateKeepScreenOn(false);
    }

    @Override
    public void seekTo(long msec) {
        seeking = true;
        player.seekTo(msec);
    }

    @Override
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        return player.getPlayWhenReady() && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getVideoWidth() {
        return videoSize().width;
    }

    @Override
    public int getVideoHeight() {
        return videoSize().height;
    }

    /**
     * The size the video renderer reports, or else the size the file gives its video track (a
     * device with no decoder for the track reports none).
     */
    private VideoSize videoSize() {
        VideoSize size = player.getVideoSize();
        if (size.width == 0) {
            for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
                if (group.getType() == C.TRACK_TYPE_VIDEO) {
                    Format format = group.getTrackFormat(0);
                    return new VideoSize(Math.max(format.width, 0), Math.max(format.height, 0));
                }
            }
        }
        return size;
    }

    @Override
    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    @Override
    public void setLooping(boolean looping) {
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public boolean isLooping() {
        return player.getRepeatMode() == Player.REPEAT_MODE_ONE;
    }

    /** ExoPlayer has one volume for both channels: it gets the mean of the two. */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume((leftVolume + rightVolume) / 2f);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        updateKeepScreenOn(isPlaying());
    }

    private void updateKeepScreenOn(boolean playing) {
        if (surfaceHolder != null) {
            surfaceHolder.setKeepScreenOn(screenOnWhilePlaying && playing);
        }
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(Util.getAudioUsageForStreamType(streamtype))
                .setContentType(Util.getAudioContentTypeForStreamType(streamtype))
                .build(), false);
    }

    @Override
    public void reset() {
        player.stop();
        player.clearMediaItems();
        dataSource = null;
        preparing = false;
        seeking = false;
        buffering = false;
        updateKeepScreenOn(false);
    }

    @Override
    public void release() {
        updateKeepScreenOn(false);
        surfaceHolder = null;
        player.release();
        resetListeners();
    }
}
