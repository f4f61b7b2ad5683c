/*
 * Reports screen on, screen off and unlock events to one ScreenStateListener. Nothing is
 * registered until setListener is called. That call stores the listener, registers ScreenReceiver
 * for the three broadcasts through ReceiverUtil, and then reports the current power state from
 * PowerManager, so the listener hears onScreenOn or onScreenOff at once instead of waiting for the
 * next broadcast. Later broadcasts reach the listener through ScreenReceiver, which reads the
 * listener field when each broadcast arrives. unregisterReceiver detaches the receiver from the
 * context given to the constructor.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.gardenor.basiclib.util.ReceiverUtil;

/**
 * 屏幕状态监听器
 */
public class ScreenStateMonitor {

    private Context context;
    private ScreenStateListener listener;
    private ScreenReceiver receiver;

    public interface ScreenStateListener {
        void onScreenOn();

        void onUserPresent();

        void onScreenOff();
    }

    public ScreenStateMonitor(Context context) {
        this.context = context;
        receiver = new ScreenReceiver();
    }

    /**
     * Turns the current interactive state into one call: true gives onScreenOn and false gives
     * onScreenOff. onUserPresent is never sent from here, only from a broadcast.
     */
    private void notifyScreenState() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        if (isScreenOn) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        ReceiverUtil.registerReceiverCompat(context, receiver, filter);
    }

    private class ScreenReceiver extends BroadcastReceiver {
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            // Broadcasts that arrive while no listener is set are dropped, though lastAction is
            // still updated.
            if (listener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                listener.onUserPresent();
            }
        }
    }

    /**
     * The receiver is registered before the current state is read, so a change that happens
     * between the two steps still arrives as a broadcast.
     */
    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
        registerReceiver();
        notifyScreenState();
    }

    public void unregisterReceiver() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
