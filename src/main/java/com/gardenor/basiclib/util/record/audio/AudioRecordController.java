/*
 * Records microphone PCM into a WAV file through one shared instance. prepare builds the
 * AudioRecord, startRecord starts a writer thread running writeLoop, and pause, stopRecord, cancel
 * and release end that thread by changing status and calling finishThread. The volatile status is
 * the only signal between callers and the writer: the loop keeps reading only while it is
 * AUDIO_RECORD_START. The file begins with a 44-byte placeholder that writeWavHeader fills in when
 * the loop ends, so a pause or stop ends with a finished header, and a later resume appends after
 * the earlier data.
 */
package com.gardenor.basiclib.util.record.audio;

import android.media.AudioRecord;

import com.gardenor.basiclib.util.record.RecordListener;
import com.gardenor.basiclib.util.record.audio.state.AudioRecordStatus;
import com.gardenor.basiclib.util.record.audio.state.RecordConfig;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.bytes.BytesReceiver;
import app.bytes.BytesSender;
import bytes.BytesDataListener;

/**
 * 录音控制：用 AudioRecord 录 PCM，写成 wav 文件
 */
public class AudioRecordController {

    private static final AudioRecordController instance = new AudioRecordController();

    private RecordConfig config = new RecordConfig();
    private String filePath;
    /**
     * Volatile because the writer thread polls it in writeLoop while the public methods change it
     * under the lock.
     */
    private volatile AudioRecordStatus status = AudioRecordStatus.AUDIO_RECORD_IDLE;
    private BytesReceiver onCompleteListener;
    private BytesSender fftDataListener;
    private BytesDataListener dataListener;
    private RecordListener recordListener;

    private AudioRecord audioRecord;
    private int bufferSize;
    private Thread recordThread;

    private AudioRecordController() {
    }

    public static AudioRecordController getInstance() {
        return instance;
    }

    public synchronized void prepare() {
        if (audioRecord != null) {
            return;
        }
        bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.encoding);
        if (bufferSize <= 0) {
            // When the platform reports no valid minimum size, fall back to a tenth of a second of
            // audio: with the defaults 16000 × 1 × 16 / 8 / 10 = 3200 bytes.
            bufferSize = config.sampleRate * config.getChannelCount() * config.getBitsPerSample() / 8 / 10;
        }
        try {
            audioRecord = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig,
                    config.encoding, bufferSize);
        } catch (RuntimeException e) {
            // A failed constructor leaves the field null, so the next startRecord calls prepare
            // again.
            audioRecord = null;
            notifyError("AudioRecord init failed: " + e.getMessage());
            return;
        }
        setStatus(AudioRecordStatus.AUDIO_RECORD_PREPARE);
    }

    public synchronized void startRecord() {
        if (status == AudioRecordStatus.AUDIO_RECORD_START) {
            return;
        }
        if (audioRecord == null) {
            prepare();
        }
        if (audioRecord == null || filePath == null) {
            notifyError("record not ready, filePath=" + filePath);
            return;
        }
        // The writer gets its own reference, so release nulling the field does not reach into a
        // running loop.
        final AudioRecord record = audioRecord;
        final File file = new File(filePath);
        // Append only when coming back from a pause onto an existing file; otherwise writeLoop
        // truncates the file and starts a fresh recording.
        boolean resume = status == AudioRecordStatus.AUDIO_RECORD_PAUSE && file.exists();
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            notifyError("startRecording failed: " + e.getMessage());
            return;
        }
        // Status must be START before the thread runs, or writeLoop would see another status and
        // exit at once.
        setStatus(AudioRecordStatus.AUDIO_RECORD_START);
        recordThread = new Thread(() -> writeLoop(record, file, resume), "AudioRecordController");
        recordThread.start();
    }

    private void writeLoop(AudioRecord record, File file, boolean append) {
        byte[] buffer = new byte[bufferSize];
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            if (append) {
                // Seek to the end to append after the audio already recorded; the header at the
                // start is rewritten with the new total when the loop ends.
                out.seek(out.length());
            } else {
                out.setLength(0);
                // Reserve 44 zero bytes for the header, which can only be written once the data
                // length is known.
                out.write(new byte[44]);
            }
            while (status == AudioRecordStatus.AUDIO_RECORD_START) {
                int read = record.read(buffer, 0, buffer.length);
                // A zero or negative count writes nothing; the loop just checks status again.
                if (read <= 0) {
                    continue;
                }
                out.write(buffer, 0, read);
                if (dataListener != null) {
                    // The shared buffer is passed as is and is overwritten by the next read, so
                    // this listener must use the bytes within the call.
                    dataListener.onData(buffer, read);
                }
                if (fftDataListener != null) {
                    // The FFT listener gets its own copy of exactly the bytes read, so it may keep
                    // it.
                    byte[] copy = new byte[read];
                    System.arraycopy(buffer, 0, copy, 0, read);
                    fftDataListener.onBytesSent(copy);
                }
            }
            // Data length is everything after the header, e.g. 64044 bytes on disk give 64000
            // bytes, two seconds at the defaults.
            writeWavHeader(out, out.length() - 44);
        } catch (IOException e) {
            notifyError("write " + file + " failed: " + e.getMessage());
        }
    }

    /**
     * RandomAccessFile writes numbers big-endian while WAV fields are little-endian, hence
     * reverseBytes on every number below.
     */
    private void writeWavHeader(RandomAccessFile out, long dataLength) throws IOException {
        int channels = config.getChannelCount();
        int bits = config.getBitsPerSample();
        // The defaults give 16000 × 1 × 16 / 8 = 32000 bytes per second and a block align of 2.
        long byteRate = (long) config.sampleRate * channels * bits / 8;
        out.seek(0);
        out.writeBytes("RIFF");
        // The RIFF size counts the 36 header bytes after this field plus the audio data.
        out.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        // Format tag 1 marks uncompressed PCM.
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) channels));
        out.writeInt(Integer.reverseBytes(config.sampleRate));
        out.writeInt(Integer.reverseBytes((int) byteRate));
        out.writeShort(Short.reverseBytes((short) (channels * bits / 8)));
        out.writeShort(Short.reverseBytes((short) bits));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }

    public synchronized void pause() {
        if (status != AudioRecordStatus.AUDIO_RECORD_START) {
            return;
        }
        // Status changes first so the loop exits; finishThread then stops the AudioRecord and
        // waits while the loop writes the header.
        setStatus(AudioRecordStatus.AUDIO_RECORD_PAUSE);
        finishThread();
    }

    public synchronized void stopRecord() {
        if (status != AudioRecordStatus.AUDIO_RECORD_START && status != AudioRecordStatus.AUDIO_RECORD_PAUSE) {
            return;
        }
        setStatus(AudioRecordStatus.AUDIO_RECORD_STOP);
        finishThread();
        File file = filePath == null ? null : new File(filePath);
        if (onCompleteListener != null && file != null) {
            // The completion listener receives the file path as bytes in the platform default
            // charset, not the audio.
            onCompleteListener.onBytesReceived(filePath.getBytes());
        }
        if (recordListener != null) {
            // Called even when filePath is null, then with a null file.
            recordListener.onComplete(file);
        }
    }

    public synchronized void cancel() {
        setStatus(AudioRecordStatus.AUDIO_RECORD_CANCEL);
        finishThread();
        if (filePath != null) {
            // The file is deleted after the writer has been asked to stop and joined for up to two
            // seconds.
            new File(filePath).delete();
        }
    }

    public synchronized void release() {
        if (status == AudioRecordStatus.AUDIO_RECORD_START) {
            // Set directly, without notifying, only to end the loop; listeners hear just the final
            // RELEASE.
            status = AudioRecordStatus.AUDIO_RECORD_STOP;
        }
        finishThread();
        if (audioRecord != null) {
            audioRecord.release();
            // Nulling the field makes the next startRecord prepare a new AudioRecord.
            audioRecord = null;
        }
        setStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE);
    }

    private void finishThread() {
        // Stopping the AudioRecord lets a blocked read return so the loop can see the new status.
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
        Thread thread = recordThread;
        recordThread = null;
        if (thread != null) {
            try {
                // Waits at most two seconds for the writer to finish its header; the calling
                // method holds the lock meanwhile.
                thread.join(2000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt();
            }
        }
    }

    private void setStatus(AudioRecordStatus newStatus) {
        status = newStatus;
        if (recordListener != null) {
            // Listeners run on the thread that changed status, inside the synchronized method.
            recordListener.onStatusChanged(newStatus);
        }
    }

    private void notifyError(String msg) {
        if (recordListener != null) {
            // Errors from writeLoop reach the listener on the writer thread.
            recordListener.onError(msg);
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public RecordConfig getConfig() {
        return config;
    }

    public void setConfig(RecordConfig config) {
        this.config = config;
    }

    public AudioRecordStatus getStatus() {
        return status;
    }

    public void setOnCompleteListener(BytesReceiver listener) {
        this.onCompleteListener = listener;
    }

    public void setFftDataListener(BytesSender listener) {
        this.fftDataListener = listener;
    }

    public void setDataListener(BytesDataListener listener) {
        this.dataListener = listener;
    }

    public void setRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }
}
