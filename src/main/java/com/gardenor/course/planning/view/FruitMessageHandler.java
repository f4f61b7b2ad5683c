/*
 * Handler that turns delayed fly messages from StudyPlanFruitView into that view's fly-to-anchor
 * animation. It acts only on a message whose what is 1000 and whose obj is a non-null ImageView,
 * and drops anything else. Every message is wrapped in instrumentation pre and post hooks.
 */
package com.gardenor.course.planning.view;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class FruitMessageHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler;
    final StudyPlanFruitView owner;

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        Object obj;
        // 1000: StudyPlanFruitView 的飞行消息
        if (msg.what == 1000 && (obj = msg.obj) != null && (obj instanceof ImageView)) {
            // This goes through the static bridge because flyToAnchor is private to
            // StudyPlanFruitView.
            StudyPlanFruitView.startFly(owner, (ImageView) obj);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    FruitMessageHandler( final StudyPlanFruitView owner) {
        nbsHandler = new NBSRunnableInspect();
        this.owner = owner;
    }
}
