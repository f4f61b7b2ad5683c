/*
 * Supplies the recognizer with 16 kHz mono 16-bit PCM from the microphone in voice-communication
 * mode. start opens a fresh AudioRecord, enables echo cancellation and noise suppression where the
 * device offers them, and begins recording; read copies samples into the caller's buffer; stop
 * stops and releases the recorder. The recording flag and the save-files flag are static, so every
 * instance shares them: while any instance records, start on another one only logs and returns.
 */
package com.gardenor.chatgpt.viewmodel.rating.tencent;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;

import com.gardenor.chatgpt.util.AILog;
import com.tencent.aai.audio.data.PcmAudioDataSource;

public class TalkAudioRecordDataSource implements PcmAudioDataSource {

    private String TAG = "TencentAsrUtils_TalkAudioRecordDataSource";
    private int audioSource;
    private int sampleRate;
    private int channel;
    private int audioFormat;
    private int bufferSize;

    private AudioRecord audioRecord;

    /**
     * Each constructor overwrites this shared value, so the last instance created decides what
     * every instance reports.
     */
    private static boolean isSetSaveAudioRecordFiles;

    /**
     * Set by start and cleared by stop of any instance.
     */
    private static boolean recording;

    public TalkAudioRecordDataSource(boolean isSetSaveAudioRecordFiles) {
        TalkAudioRecordDataSource.isSetSaveAudioRecordFiles = isSetSaveAudioRecordFiles;
        audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        sampleRate = 16000;
        channel = AudioFormat.CHANNEL_IN_MONO;
        audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // Twice the platform minimum; getMinBufferSize returns a negative error code for an
        // unsupported format, and the check below clamps the doubled value to 0.
        bufferSize = 2 * AudioRecord.getMinBufferSize(sampleRate, channel, audioFormat);
        if (bufferSize < 0) {
            bufferSize = 0;
        }

        // audioRecord is still null here, so this call and the next return early; start attaches
        // both effects to the recorder it creates.
        setAcousticEchoCanceler();

        setNoiseSuppressor();
    }


    /**
     * Attaches to the current recorder's session; any exception from creating or enabling the
     * effect is caught and printed, so recording goes on without it.
     */
    private void setAcousticEchoCanceler() {
        //回声消除
        if (AcousticEchoCanceler.isAvailable()) {
            try {
                if (audioRecord == null) {
                    return;
                }
                AILog.Log_i(TAG, "AcousticEchoCanceler isAvailable.");
                int audioSession = audioRecord.getAudioSessionId();
                AcousticEchoCanceler acousticEchoCanceler = AcousticEchoCanceler.create(audioSession);
                int ret = acousticEchoCanceler.setEnabled(true);//enabled表示回声消除处于使能状态
                if (ret == AudioEffect.SUCCESS) {
                    AILog.Log_i(TAG, "AcousticEchoCanceler  AudioEffect SUCCESS.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same pattern as echo cancellation: it needs a live recorder and swallows any failure.
     */
    private void setNoiseSuppressor() {
        try {
            //噪声抑制
            if (NoiseSuppressor.isAvailable()) {
                if (audioRecord == null) {
                    return;
                }
                AILog.Log_i(TAG, "NoiseSuppressor isAvailable.");
                int audioSession = this.audioRecord.getAudioSessionId();
                NoiseSuppressor ns = NoiseSuppressor.create(audioSession);
                int ret = ns.setEnabled(true);//enabled表示噪声抑制处于使能状态
                if (ret == AudioEffect.SUCCESS) {
                    AILog.Log_i(TAG, "NoiseSuppressor AudioEffect SUCCESS");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSetSaveAudioRecordFiles() {
        return isSetSaveAudioRecordFiles;
    }

    @Override
    public int read(short[] audioData, int sizeInShorts) {
        if (audioRecord == null) {
            return -1;
        }
        return audioRecord.read(audioData, 0, sizeInShorts);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start() {
        // A second start is refused with a log entry only; the caller gets no error.
        if (recording) {
            AILog.Log_i(TAG, "ClientExceptionType.AUDIO_RECORD_MULTIPLE_START");
            return;
        }

        // Android 10 uses the voice-communication source directly; other versions use the source
        // field set in the constructor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, channel, audioFormat, bufferSize);
        } else {
            audioRecord = new AudioRecord(audioSource, sampleRate, channel, audioFormat, bufferSize);
        }

        // On a failed init the method returns with recording still false, so a later start tries
        // again with a new recorder.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            AILog.Log_i(TAG, "ClientExceptionType.AUDIO_RECORD_INIT_FAILED");
            return;
        }
        if (recording || audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            AILog.Log_i(TAG, "ClientExceptionType.AUDIO_RECORD_START_FAILED");
            return;
        }
        // Effects are attached to the new session before recording begins.
        setAcousticEchoCanceler();

        setNoiseSuppressor();

        recording = true;

        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        if (audioRecord != null) {
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                // AudioRecord.stop throws IllegalStateException on an uninitialized recorder,
                // hence the state check; release runs either way.
                audioRecord.stop();
            }
            audioRecord.release();
        }
        audioRecord = null;
        // Clearing the shared flag lets any instance start again; stop without a prior start just
        // resets the fields.
        recording = false;
    }

}
