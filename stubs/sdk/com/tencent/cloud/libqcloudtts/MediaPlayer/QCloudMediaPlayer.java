// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) QCloudMediaPlayer, which no registry serves.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays the synthesized pieces in the order they are queued, on its own thread, and reports
 * through the SDK's callback: start, next (per piece), progress (per character), wait when the
 * queue runs dry, stop when stopped. A piece lasts as long as its 16 kHz 16-bit mono PCM would;
 * no sound device is opened.
 */
public class QCloudMediaPlayer {

    private static final class Piece {
        final byte[] audio;
        final String text;
        final String utteranceId;

        Piece(byte[] audio, String text, String utteranceId) {
            this.audio = audio;
            this.text = text;
            this.utteranceId = utteranceId;
        }
    }

    private final QCloudPlayerCallback callback;
    private final LinkedBlockingQueue<Piece> queue = new LinkedBlockingQueue<>();
    private Thread worker;
    private volatile boolean stopped;

    public QCloudMediaPlayer(QCloudPlayerCallback callback) {
        this.callback = callback;
    }

    public synchronized QPlayerError enqueue(byte[] audio, String text, String utteranceId) {
        if (audio == null) {
            return new QPlayerError(null, QplayerErrorCode.QPLAYER_ERROR_CODE_EXCEPTION);
        }
        stopped = false;
        queue.offer(new Piece(audio, text == null ? "" : text, utteranceId));
        if (worker == null) {
            worker = new Thread(this::play, "QCloudMediaPlayer");
            worker.setDaemon(true);
            worker.start();
            callback.onTTSPlayStart();
        }
        return null;
    }

    public int getAudioQueueSize() {
        return queue.size();
    }

    public void StopPlay() {
        Thread running;
        synchronized (this) {
            stopped = true;
            queue.clear();
            running = worker;
            worker = null;
        }
        if (running != null) {
            running.interrupt();
            callback.onTTSPlayStop();
        }
    }

    private void play() {
        try {
            while (!stopped) {
                Piece piece = queue.poll();
                if (piece == null) {
                    callback.onTTSPlayWait();
                    piece = queue.take();
                }
                callback.onTTSPlayNext(piece.text, piece.utteranceId);
                long durationMs = piece.audio.length * 1000L / (16000 * 2);
                int chars = Math.max(piece.text.length(), 1);
                for (int i = 0; i < piece.text.length() && !stopped; i++) {
                    callback.onTTSPlayProgress(String.valueOf(piece.text.charAt(i)), i);
                    Thread.sleep(durationMs / chars);
                }
                if (piece.text.isEmpty()) {
                    Thread.sleep(durationMs);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
