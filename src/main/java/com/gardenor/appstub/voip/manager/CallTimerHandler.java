/*
 * Drives the call timer: each tick formats the time elapsed since the manager's start, hands it to
 * the callback and to the overlay window, then queues the next tick one second later.
 */
package com.gardenor.appstub.voip.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.gardenor.appstub.R;

class CallTimerHandler extends Handler {

    final CallOverlayManger manager;

    CallTimerHandler(CallOverlayManger manager, Looper myLooper) {
        super(myLooper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (msg.what == CallOverlayManger.TIMER_START) {
            // Example: 125,000 ms gives 125 s, shown as 02:05; minutes are not capped at 59, so
            // one hour shows 60:00.
            long durationTime = System.currentTimeMillis() - CallOverlayManger.getCallTime(manager);
            String time = String.format("%02d:%02d", (durationTime / 1000) / 60, (durationTime / 1000) % 60);
            if (CallOverlayManger.getTimerCallBack(manager) != null)
                CallOverlayManger.getTimerCallBack(manager).onTimer(time);
            if (CallOverlayManger.getEasyWindow(manager) != null) {
                CallOverlayManger.getEasyWindow(manager).setText(R.id.mtvOverlayTime, time);
                // setText alone does not redraw the floating window; postUpdate pushes the new
                // text to it.
                CallOverlayManger.getEasyWindow(manager).postUpdate();
            }
            // Rescheduling is unconditional, so the loop stops only when release removes pending
            // messages.
            CallOverlayManger.getHandler(manager).sendEmptyMessageDelayed(CallOverlayManger.TIMER_START, 1000);
        }
    }
}
