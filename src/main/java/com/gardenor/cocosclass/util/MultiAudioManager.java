package com.gardenor.cocosclass.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays several audio files at once outside class (the Cocos preview and homework), one
 * MediaPlayer per tag; each tag reports its end or error to its own listener.
 */
public class MultiAudioManager {

    public interface OnPlaybackListener {
        void onPlaybackCompleted(String tag);

        void onPlaybackError(String tag, int mediaErrorCode, int systemErrorDetails);
    }

    private final Context mContext;
    private final Map<String, MediaPlayer> mPlayers = new HashMap<>();
    private final Map<String, String> mSources = new HashMap<>();
    private final Map<String, OnPlaybackListener> mListeners = new HashMap<>();
    private final Map<String, Boolean> mLooping = new HashMap<>();

    public MultiAudioManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Registers (or replaces) the file played under tag; a player of the old file is released. */
    public synchronized void addAudio(String tag, String path) {
        release(tag);
        mSources.put(tag, path);
    }

    public synchronized void setOnPlaybackListener(String tag, OnPlaybackListener listener) {
        mListeners.put(tag, listener);
    }

    public synchronized void setLooping(String tag, boolean looping) {
        mLooping.put(tag, looping);
        MediaPlayer player = mPlayers.get(tag);
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** Prepares the tag's file and starts it once ready; an unknown tag does nothing. */
    public synchronized void play(final String tag) {
        String path = mSources.get(tag);
        if (path == null) {
            return;
        }
        release(tag);
        final MediaPlayer player = new MediaPlayer();
        mPlayers.put(tag, player);
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        Boolean looping = mLooping.get(tag);
        player.setLooping(looping != null && looping);
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            OnPlaybackListener listener = mListeners.get(tag);
            if (listener != null) {
                listener.onPlaybackCompleted(tag);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            OnPlaybackListener listener = mListeners.get(tag);
            if (listener != null) {
                listener.onPlaybackError(tag, what, extra);
            }
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            OnPlaybackListener listener = mListeners.get(tag);
            if (listener != null) {
                listener.onPlaybackError(tag, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    /** Stops and releases the player of tag. */
    public synchronized void stop(String tag) {
        release(tag);
    }

    /** Stops and releases every player. */
    public synchronized void stopAll() {
        for (MediaPlayer player : mPlayers.values()) {
            releasePlayer(player);
        }
        mPlayers.clear();
    }

    private void release(String tag) {
        MediaPlayer player = mPlayers.remove(tag);
        if (player != null) {
            releasePlayer(player);
        }
    }

    private static void releasePlayer(MediaPlayer player) {
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException ignored) {
            // not prepared yet
        }
        player.release();
    }
}
