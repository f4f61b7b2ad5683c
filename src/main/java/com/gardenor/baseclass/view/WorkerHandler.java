/*
 * Handler bound to the looper of the background log thread that YouthClassAIVideoView creates.
 * captureVideoFrame reaches that thread as a posted runnable, which a Handler runs directly
 * without calling handleMessage.
 */
package com.gardenor.baseclass.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class WorkerHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final YouthClassAIVideoView owner;

    WorkerHandler(YouthClassAIVideoView owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Returns early when the message is null or the owner has no log handler. Either way, the
        // method only closes the instrumentation bracket opened above and reads nothing else from
        // the message.
        if (msg == null || YouthClassAIVideoView.getLogHandler(owner) == null) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
