/*
 * Stops the owner's ringtone when a MSG_STOP_RINGING message arrives on the looper that
 * RongCallManager passes in, which is the main looper. Other message codes get no action, and
 * instrumentation hooks wrap each message.
 */
package com.gardenor.voip;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class CallHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final RongCallManager owner;

    CallHandler(RongCallManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        super.handleMessage(msg);
        // handleSessionConnected sends this message 15 seconds after it starts the background
        // ringtone.
        if (msg.what == RongCallManager.MSG_STOP_RINGING) {
            owner.ringer.stopRingtone();
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
