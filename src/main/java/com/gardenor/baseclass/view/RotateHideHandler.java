/*
 * Handler that hides its owning video view's rotate icon whenever it gets a message of any kind;
 * it reaches the private field through the view's static accessor.
 */
package com.gardenor.baseclass.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class RotateHideHandler extends Handler {
    final NewYouthClassVideoView owner;

    RotateHideHandler(NewYouthClassVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Runs on the looper of the thread that built the view, since the no-argument Handler
        // constructor is used; a null icon is skipped.
        if (NewYouthClassVideoView.getRotateIcon(owner) != null) {
            NewYouthClassVideoView.getRotateIcon(owner).setVisibility(View.GONE);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
}
