package com.gardenor.appstub.coursedetail.ui;

import android.content.Context;
import android.media.AudioManager;

/**
 * Asks for and gives back the music stream's audio focus for a player page, and routes its sound
 * to the loudspeaker.
 */
public class AudioFocusHelper {
    private final AudioManager mAudioManager;
    /**
     * Told of focus changes; may be null when the caller only needs the request.
     */
    private final AudioManager.OnAudioFocusChangeListener mListener;

    public AudioFocusHelper(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mListener = listener;
    }

    /**
     * @return true when the focus was granted
     */
    public boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                == mAudioManager.requestAudioFocus(mListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void abandonFocus() {
        mAudioManager.abandonAudioFocus(mListener);
    }

    /**
     * 切换到扬声器播放
     */
    public void goToSpeakerMode() {
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(true);
    }
}
