/*
 * Handler bound to one ClassVideoView: any message it handles, whatever its content, hides that
 * view's rotate button if one was added.
 */
package com.gardenor.baseclass.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class HideHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler;
    final ClassVideoView videoView;

    HideHandler(ClassVideoView view) {
        // super() ties the handler to the looper of the thread that creates it.
        super();
        nbsHandler = new NBSRunnableInspect();
        videoView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // The instrumentation pre and post calls wrap the work done for each message.
        NBSRunnableInstrumentation.preRunMethod(this);
        if (ClassVideoView.getRotateButton(videoView) != null) {
            ClassVideoView.getRotateButton(videoView).setVisibility(View.GONE);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }


}
