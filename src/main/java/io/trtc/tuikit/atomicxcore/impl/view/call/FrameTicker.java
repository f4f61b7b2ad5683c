/*
 * A self-reposting Runnable that drives a GifDrawable's Movie. Each run sets the movie time from
 * elapsed uptime, invalidates the image view and reposts itself on the drawable's handler after 16
 * ms. It stops rescheduling once the drawable's started flag is false. Instrumentation hooks wrap
 * every run on both exit paths.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import android.os.SystemClock;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Advances the animation frame roughly every 16 ms while the drawable is started.
 */
@NBSInstrumented
public final class FrameTicker implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final GifDrawable gifDrawable;

    public FrameTicker(GifDrawable gifDrawable) {
        this.gifDrawable = gifDrawable;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Returning without reposting ends the loop, so restarting needs a fresh post.
        if (!this.gifDrawable.started) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        int duration = this.gifDrawable.movie.duration();
        if (duration > 0) {
            GifDrawable gifDrawable = this.gifDrawable;
            // The time wraps within one cycle: with a duration of 1000 and 2350 ms since
            // startTime, the frame time is 350.
            gifDrawable.movie.setTime((int) ((uptimeMillis - gifDrawable.startTime) % duration));
        } else {
            // A zero or negative duration keeps the movie on its first frame.
            this.gifDrawable.movie.setTime(0);
        }
        this.gifDrawable.imageView.invalidate();
        this.gifDrawable.handler.postDelayed(this, 16L);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
