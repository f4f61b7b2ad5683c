/*
 * Stand-in for VAP's AnimView (com.tencent.qgame.animplayer, not served by any registry). A VAP
 * file is an MP4 whose frames pack colour and alpha side by side, described by a "vapc" box.
 * This view reads that description and plays the animation's timeline — onVideoConfigReady,
 * onVideoStart, onVideoRender for each frame at the file's frame rate, onVideoComplete — but it
 * has no decoder and compositor for the packed frames, so it draws nothing. A file without a
 * readable description is reported through onFailed.
 */
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AnimView extends FrameLayout {

    /** onFailed error types. */
    public static final int ERROR_FILE = 10001;
    public static final int ERROR_CONFIG = 10002;

    private IAnimListener listener;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private boolean maskSupported;
    private boolean maskEdgeBlur;
    private HandlerThread thread;
    private Handler clock;
    private volatile int playId;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** Whether the file's mask should be applied, and with blurred edges. */
    public void supportMask(boolean isSupport, boolean isEdgeBlur) {
        this.maskSupported = isSupport;
        this.maskEdgeBlur = isEdgeBlur;
    }

    /** Plays the VAP file at this asset path; a play still running is stopped first. */
    public void startPlay(AssetManager assetManager, String assetsPath) {
        stopPlay();
        final int id = ++playId;
        Handler handler = clock();
        handler.post(() -> {
            AnimConfig config;
            try (InputStream in = assetManager.open(assetsPath)) {
                config = readConfig(in);
            } catch (IOException e) {
                fail(id, ERROR_FILE, "can't read " + assetsPath + ": " + e.getMessage());
                return;
            }
            if (config == null || config.totalFrames <= 0 || config.fps <= 0) {
                fail(id, ERROR_CONFIG, "no vapc description in " + assetsPath);
                return;
            }
            IAnimListener l = listener;
            if (l != null && !l.onVideoConfigReady(config)) {
                return;
            }
            if (l != null) {
                l.onVideoStart();
            }
            long frameMs = 1000L / config.fps;
            for (int frame = 0; frame < config.totalFrames; frame++) {
                final int index = frame;
                handler.postDelayed(() -> {
                    if (id == playId && listener != null) {
                        listener.onVideoRender(index, config);
                    }
                }, frame * frameMs);
            }
            handler.postDelayed(() -> {
                if (id == playId && listener != null) {
                    listener.onVideoComplete();
                }
            }, config.totalFrames * frameMs);
        });
    }

    /** Stops the running play; its remaining frames and completion are not reported. */
    public void stopPlay() {
        playId++;
        if (clock != null) {
            clock.removeCallbacksAndMessages(null);
        }
    }

    private void fail(int id, int type, String message) {
        if (id == playId && listener != null) {
            listener.onFailed(type, message);
        }
    }

    private Handler clock() {
        if (clock == null) {
            thread = new HandlerThread("anim-view");
            thread.start();
            clock = new Handler(thread.getLooper());
        }
        return clock;
    }

    /** Walks the MP4's top-level boxes to the "vapc" box and parses its JSON. */
    private static AnimConfig readConfig(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        byte[] type = new byte[4];
        while (true) {
            long size;
            try {
                size = in.readInt() & 0xFFFFFFFFL;
            } catch (java.io.EOFException e) {
                return null;
            }
            in.readFully(type);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            if (size != 0 && size < header) {
                return null;
            }
            String name = new String(type, StandardCharsets.US_ASCII);
            if ("vapc".equals(name)) {
                byte[] body = new byte[(int) (size - header)];
                in.readFully(body);
                try {
                    return AnimConfig.parse(new String(body, StandardCharsets.UTF_8));
                } catch (org.json.JSONException e) {
                    return null;
                }
            }
            if (size == 0) {
                return null;
            }
            long skip = size - header;
            while (skip > 0) {
                long skipped = in.skip(skip);
                if (skipped <= 0) {
                    return null;
                }
                skip -= skipped;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            clock = null;
        }
        if (listener != null) {
            listener.onVideoDestroy();
        }
    }
}
