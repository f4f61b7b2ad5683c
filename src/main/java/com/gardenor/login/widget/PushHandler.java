/*
 * Runs PushView's delayed close and show requests on the looper it is given, so a popup can
 * dismiss itself after its display time or retry showing later. Message 1 closes the view; message
 * 2 shows it again with forceShow set, using the bean's own display time.
 */
package com.gardenor.login.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class PushHandler extends Handler {
    final PushView pushView;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    PushHandler(PushView pushView, Looper looper) {
        super(looper);
        this.pushView = pushView;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: // close
                PushView.dismissPush(pushView);
                break;
            case 2: // show
                // The bean is null when the PushView constructor rejected its input, so a retry
                // then does nothing.
                if (PushView.getNotiBean(pushView) == null) {
                    break;
                }
                pushView.showInternal(PushView.getNotiBean(pushView).showTime, true);
                break;
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
