/*
 * Hides the switch-camera button of the video view it was built with whenever any message arrives,
 * ignoring what the message holds. The button is fetched through the view's static accessor and
 * checked for null first, because it exists only after the view has been asked to show it. The
 * body is wrapped in instrumentation enter and exit calls.
 */
package com.gardenor.baseclass.view.video;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class HideIconHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final MultiClassVideoView videoView;

    HideIconHandler(MultiClassVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (MultiClassVideoView.getSwitchCameraButton(videoView) != null) {
            MultiClassVideoView.getSwitchCameraButton(videoView).setVisibility(View.GONE);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
