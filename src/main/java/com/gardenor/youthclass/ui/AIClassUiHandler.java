/*
 * Runs UI steps for AIClassActivity on the given looper, chosen by the message's what value. Value
 * 1 fades the hang-up view, value 2 shows and redraws the wave line, and value 3 reschedules
 * itself and captures the student video. Any other value is ignored.
 */
package com.gardenor.youthclass.ui;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class AIClassUiHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler;
    final AIClassActivity aiClassActivity;
    AIClassUiHandler(AIClassActivity myActivity, Looper looper) {
        super(looper);
        this.nbsHandler = new NBSRunnableInspect();
        this.aiClassActivity = myActivity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Fades alpha from 1 to 0 over 500 ms; the view stays in layout, it just becomes
                // transparent.
                ObjectAnimator hangupAnim = ObjectAnimator.ofFloat(aiClassActivity.mIvHangupCall, "alpha", 1.0f, 0.0f);
                hangupAnim.setDuration(500);
                hangupAnim.start();
                break;
            case 2:
                // postInvalidateOnAnimation asks for the redraw on the next animation frame rather
                // than right away.
                aiClassActivity.mWaveLineView.setVisibility(View.VISIBLE);
                aiClassActivity.mWaveLineView.postInvalidateOnAnimation();
                break;
            case 3:
                // Re-arm the periodic capture every 10 seconds
                aiClassActivity.mHandler.removeMessages(3);
                // The delay works out to 1000*10 = 10000 ms; the message is queued on this
                // handler, and the capture call runs after the next one is already scheduled.
                sendEmptyMessageDelayed(3,1000*10);
                aiClassActivity.mVideoStuArea.getCaptureGraphics();
                break;
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
