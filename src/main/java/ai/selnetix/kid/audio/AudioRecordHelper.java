/*
 * One shared recorder runs one capture thread at a time: startRecord stops any earlier thread,
 * then a new thread opens the microphone, reads PCM into a reused buffer and hands each read to
 * RecordListener.onFrame, ending with onStop or onError. The volatile recording flag and thread
 * field are shared between callers and the capture thread. A thread that finds itself replaced in
 * thread leaves its loop and does not touch recording.
 */
package ai.selnetix.kid.audio;

import ai.selnetix.kid.data.EvalBaseRequest;
import ai.selnetix.kid.data.RecordListener;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records the microphone (16 kHz, mono, 16-bit PCM) on its own thread and hands each frame to
 * the listener until it asks to stop or stopRecord is called.
 */
public class AudioRecordHelper {

    public static final int SAMPLE_RATE = 16000;
    private static final AudioRecordHelper INSTANCE = new AudioRecordHelper();

    private volatile boolean recording;
    private volatile Thread thread;

    public static AudioRecordHelper getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return recording;
    }

    public synchronized void startRecord(EvalBaseRequest request, RecordListener listener) {
        // Gives the earlier capture thread up to 100 ms to finish and release its AudioRecord; if
        // it takes longer, it still ends its loop once it sees thread replaced.
        stopRecord(100);
        recording = true;
        thread = new Thread(() -> run(listener), "AudioRecordHelper");
        thread.start();
    }

    private void run(RecordListener listener) {
        // The buffer is the larger of the platform minimum and 100 ms of audio: 16000 / 10 = 1600
        // samples, times 2 bytes per 16-bit sample = 3200 bytes.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 10 * 2);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            listener.onStart();
            byte[] buffer = new byte[size];
            // Both checks are needed: the flag ends capture on stopRecord, and the thread identity
            // ends an old thread after a newer startRecord has set recording back to true.
            while (recording && thread == Thread.currentThread()) {
                int len = record.read(buffer, 0, buffer.length);
                if (len < 0) {
                    // A negative read is an AudioRecord error code; throwing routes it to onError
                    // instead of looping on it.
                    throw new IllegalStateException("AudioRecord read " + len);
                }
                // onFrame returning false ends capture as a normal stop. The same buffer is reused
                // on the next read, so the listener must consume or copy the bytes before
                // returning.
                if (len > 0 && !listener.onFrame(buffer, len)) {
                    break;
                }
            }
            // Only the current thread clears the flag, so a finishing old thread cannot cancel a
            // newer recording.
            if (thread == Thread.currentThread()) recording = false;
            listener.onStop();
        } catch (Exception e) {
            if (thread == Thread.currentThread()) recording = false;
            listener.onError(e);
        } finally {
            // stop can throw if recording never started, so its exception is swallowed and release
            // still runs.
            if (record != null) {
                try {
                    record.stop();
                } catch (Exception ignored) {
                }
                record.release();
            }
        }
    }

    /**
     * Clears the flag, then waits at most maxWaitMills for the capture thread; a value of 0 or
     * below becomes join(0), which waits until the thread ends.
     */
    public void stopRecord(int maxWaitMills) {
        recording = false;
        Thread t = thread;
        // Skips joining when called on the capture thread itself, for example from a listener
        // callback, which would otherwise wait on itself.
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(Math.max(0, maxWaitMills));
            } catch (InterruptedException e) {
                // Restores the interrupt flag so code further up the stack still sees the
                // interruption.
                Thread.currentThread().interrupt();
            }
        }
    }
}
