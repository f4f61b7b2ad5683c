/*
 * Main-looper Handler that hides the rotate-camera icon of a YouthClassAIVideoView.
 * YouthClassAIVideoView queues a message with what 1 when it builds the icon, and this handler
 * sets the icon GONE when that message arrives.
 */
package com.gardenor.baseclass.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class HideRotateHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final YouthClassAIVideoView owner;

    HideRotateHandler(YouthClassAIVideoView owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Other message codes are ignored, and the null check covers views built without a rotate
        // icon.
        if (msg.what == 1) {
            // 60秒后隐藏旋转摄像头图标
            if (YouthClassAIVideoView.getRotateIcon(owner) != null) {
                YouthClassAIVideoView.getRotateIcon(owner).setVisibility(View.GONE);
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
