package com.gardenor.chatgpt.viewmodel.asr.azure;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.gardenor.chatgpt.util.PCMUtil;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;

import java.io.ByteArrayOutputStream;

/**
 * The microphone as the Azure speech recognizer reads it (16 kHz, 16 bit, mono PCM). What it hands
 * over is also kept, and written as a wav file to the given path when the recording finishes.
 */
public class MicrophoneStream extends PullAudioInputStreamCallback {
    private static final int SAMPLE_RATE = 16000;
    private final String filePath;
    private final ByteArrayOutputStream recorded = new ByteArrayOutputStream();
    private AudioRecord recorder;
    private boolean finished;

    public MicrophoneStream(String filePath) {
        this.filePath = filePath;
        initMic();
    }

    public AudioStreamFormat getFormat() {
        return AudioStreamFormat.getWaveFormatPCM(SAMPLE_RATE, (short) 16, (short) 1);
    }

    @Override
    public int read(byte[] bytes) {
        if (recorder == null || finished) {
            return 0;
        }
        int n = recorder.read(bytes, 0, bytes.length);
        if (n > 0) {
            recorded.write(bytes, 0, n);
        }
        return Math.max(n, 0);
    }

    /** Ends the recording; with save, what was heard goes to the wav file. */
    public void finishRecord(boolean save) {
        if (finished) {
            return;
        }
        finished = true;
        if (recorder != null) {
            recorder.stop();
        }
        if (save && filePath != null) {
            PCMUtil.pcmToWave(recorded.toByteArray(), filePath, false);
        }
    }

    @Override
    public void close() {
        finishRecord(false);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void initMic() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 3200));
        recorder.startRecording();
    }
}
