/*
 * Samples the microphone as 16-bit mono PCM at 44100 Hz on a worker thread and turns each read
 * into a decibel level relative to full scale. Each level is posted to an AudioVisualizerView on
 * its UI thread. start creates the recorder and the thread. stop clears the volatile flag, then
 * stops and releases the recorder under the same lock the loop holds around each read, so a read
 * never runs on a released recorder.
 */
package com.gardenor.coursedetail.devicedetection;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.coursedetail.devicedetection.view.AudioVisualizerView;

public class AudioLevelMeter {

    private static final int SAMPLE_RATE = 44100;
    private volatile boolean recording;
    private AudioRecord recorder;

    private void recordLoop(final int bufferSize, final AudioVisualizerView visualizer) {
        final short[] buffer = new short[bufferSize];
        synchronized (this) {
            // If stop ran before this thread began, there is nothing to start. A failed
            // startRecording releases and nulls the recorder so that a later stop skips it.
            if (recorder == null) return;
            try {
                recorder.startRecording();
            } catch (IllegalStateException e) {
                AppLog.error("设备检测-音频采集异常 >>>>> " + e.getMessage());
                recording = false;
                recorder.release();
                recorder = null;
                return;
            }
        }

        while (recording) {
            final int read;
            synchronized (this) {
                if (recorder == null) break;
                read = recorder.read(buffer, 0, bufferSize);
            }
            if (read > 0) {
                float rms = computeRms(buffer);
                // Flooring the RMS avoids log10(0). Silence therefore maps to
                // 20*log10(0.00001/32767) ≈ -190 dB, while a full-scale RMS of 32767 gives 0 dB.
                if (rms < 0.00001) rms = 0.00001f;
                float db = (float) (20.0 * Math.log10(rms / 32767.0));
                visualizer.post(() -> pushLevel(visualizer, db));
            }
        }
    }

    private float computeRms(final short[] buffer) {
        long sum = 0;
        for (final short value : buffer) {
            // Each square is at most 32768², which fits in an int. The long sum keeps the total
            // from overflowing across the buffer.
            sum += value * value;
        }
        final double mean = (double) sum / buffer.length;
        return (float) Math.sqrt(mean);
    }

    private static void pushLevel(final AudioVisualizerView visualizer, final float level) {
        visualizer.onVolumeSample(level);
    }

    public void start(final AudioVisualizerView visualizer) {
        try {
            // Any exception during setup is caught and logged, and in that case no capture thread
            // is started.
            final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize);
            recording = true;
            new Thread(() -> recordLoop(bufferSize, visualizer)).start();
        } catch (Exception e) {
            AppLog.error("设备检测-音频采集异常 >>>>> " + e.getMessage());
        }
    }

    public void stop() {
        recording = false;
        synchronized (this) {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        }
    }
}
