/*
 * start opens the microphone on the calling thread, then hands the AudioRecord to a daemon capture
 * thread, which owns it from then on and stops and releases it when it exits. The volatile
 * captureThread field is the only stop signal: the loop runs while that field still names its own
 * thread, so stop, cancel and deInit just clear it and interrupt. Playback keeps at most one
 * MediaPlayer in player, released on completion, when another file starts and on deInit.
 */
package com.gardenor.asr;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.gardenor.asr.util.ASRLogger;

import java.io.File;
import java.util.List;

/**
 * Engine type 1 and the audio side of every engine: captures the microphone (16 kHz mono 16-bit,
 * 100 ms blocks handed to the callback's onData while started), plays files and reports the
 * scoring actions and results to the log.
 */
class ASRBlitzManager extends ASRManager {

    private static final int SAMPLE_RATE = 16000;
    /**
     * 1600 samples, which is 100 ms at 16 kHz.
     */
    private static final int BLOCK_SAMPLES = SAMPLE_RATE / 10;

    private volatile Thread captureThread;
    private MediaPlayer player;

    @Override
    public int init(Context context, CallBack callback) {
        mContext = context;
        mCallBack = callback;
        // Nothing is opened here, since the microphone is only taken in start, so init cannot
        // fail.
        isInited = true;
        return Constant.SUCCESSED;
    }

    @Override
    public int start(ASRRecordConfig config) {
        if (!isInited) {
            return Constant.FAILED;
        }
        // Already capturing: the call succeeds without opening a second recorder.
        if (captureThread != null) {
            return Constant.SUCCESSED;
        }
        final AudioRecord record;
        try {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            // The buffer holds at least four blocks: 1600 samples × 2 bytes × 4 = 12800 bytes, or
            // the platform minimum when that is larger.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, BLOCK_SAMPLES * 2 * 4));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                // A recorder that did not reach STATE_INITIALIZED is released at once and start
                // fails.
                record.release();
                ASRLogger.e("ASRBlitzManager.start() microphone unavailable.");
                return Constant.FAILED;
            }
            record.startRecording();
        } catch (RuntimeException e) {
            ASRLogger.e(e, "ASRBlitzManager.start()");
            return Constant.FAILED;
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                capture(record);
            }
        }, "AsrCapture");
        // Daemon, so a capture left running does not keep the process alive.
        t.setDaemon(true);
        // Set before t.start() because the loop checks this field first; if it were still null,
        // the new thread would exit at once.
        captureThread = t;
        isStarted = true;
        t.start();
        return Constant.SUCCESSED;
    }

    private void capture(AudioRecord record) {
        try {
            while (captureThread == Thread.currentThread()) {
                // A fresh array for each read, so a block handed to onData is never overwritten by
                // the next read.
                short[] block = new short[BLOCK_SAMPLES];
                int read = record.read(block, 0, block.length);
                // Negative values are AudioRecord error codes and end the capture.
                if (read < 0) {
                    break;
                }
                if (read == 0) {
                    // Nothing was read, so wait 10 ms before trying again rather than spinning.
                    Thread.sleep(10);
                    continue;
                }
                CallBack cb = mCallBack;
                // Checked again because stop may have run during the blocking read; the block is
                // then dropped instead of being delivered after stop. read, not block.length, is
                // passed because a read can be short.
                if (cb != null && captureThread == Thread.currentThread()) {
                    cb.onData(Constant.TYPE_BLITZ, 0, block, read);
                }
            }
        } catch (InterruptedException ignored) {
        } finally {
            // Runs on every exit path, so the recorder is stopped and released by the thread that
            // owns it, never by stopCapture.
            record.stop();
            record.release();
        }
    }

    private void stopCapture() {
        Thread t = captureThread;
        // Clearing the field first is what ends the loop; the interrupt only cuts a 10 ms sleep
        // short. There is no join, so the recorder may still be releasing after this returns.
        captureThread = null;
        if (t != null) {
            t.interrupt();
        }
        isStarted = false;
    }

    @Override
    public int stop() {
        stopCapture();
        return Constant.SUCCESSED;
    }

    @Override
    public int cancel() {
        // Identical to stop in this engine.
        stopCapture();
        return Constant.SUCCESSED;
    }

    @Override
    public void deInit() {
        stopCapture();
        stopPlayFile();
        isInited = false;
    }

    int startPlayFile(String path) {
        // Only one file plays at a time, so a new call ends the last one first.
        stopPlayFile();
        MediaPlayer p = null;
        try {
            p = new MediaPlayer();
            p.setDataSource(path);
            p.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is released and the field cleared before the callback is told, so
                    // onPlayFileEnded can start another file.
                    stopPlayFile();
                    if (mCallBack != null) {
                        mCallBack.onPlayFileEnded();
                    }
                }
            });
            // prepare() is synchronous and blocks the caller until the file is ready.
            p.prepare();
            p.start();
            // Stored only after start succeeded; on any exception the field stays as stopPlayFile
            // left it, and the partly set up player is released below.
            player = p;
            return Constant.SUCCESSED;
        } catch (Exception e) {
            if (p != null) {
                p.release();
            }
            ASRLogger.e(e, "ASRBlitzManager.startPlayFile " + path);
            return Constant.FAILED;
        }
    }

    synchronized void stopPlayFile() {
        // Does nothing when no player is held.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Merging the recorded song with its video needs the media engine's muxer, which this module
     * does not hold: the inputs are checked and the merge is refused.
     */
    int StartMergeAVToMp4(String outFilepath, List<String> audioInputPaths, List<Integer> seek,
                          List<String> videoInputPaths) {
        // Stops at the first path that is not an existing regular file; passing every check still
        // ends in FAILED.
        for (String p : audioInputPaths) {
            if (!new File(p).isFile()) {
                ASRLogger.w("ASRBlitzManager.StartMergeAVToMp4() missing input " + p);
                return Constant.FAILED;
            }
        }
        ASRLogger.w("ASRBlitzManager.StartMergeAVToMp4() no muxer for " + outFilepath);
        return Constant.FAILED;
    }

    void StopMergeAVToMp4() {
    }

    void reportAction(int engineType, String action) {
        ASRLogger.i("asr action " + action + ", engine type " + engineType + ", session " + ASRCoreConfig.getSessionId()
                + ", scene " + ASRCoreConfig.getSceneType());
    }

    void reportResult(int engineType, int overall, String json) {
        // Only the overall score and the ids are logged; the result JSON is not.
        ASRLogger.i("asr result overall " + overall + ", engine type " + engineType + ", session "
                + ASRCoreConfig.getSessionId());
    }
}
