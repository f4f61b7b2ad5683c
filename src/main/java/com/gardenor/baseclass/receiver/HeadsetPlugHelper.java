/*
 * Shares a single headset-plug broadcast receiver among any number of listeners kept in a
 * WeakElementSet. register adds a listener, creates the receiver on first use, hands it the
 * listener set and registers it with the activity once, tracked by receiverRegistered. unregister
 * removes a listener and unregisters the receiver only when the set reports no listeners left. On
 * each ACTION_HEADSET_PLUG broadcast the receiver passes the intent's state extra to every
 * non-null listener in the set.
 */
package com.gardenor.baseclass.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.gardenor.basiclib.common.utils.WeakElementSet;
import com.gardenor.basiclib.util.ReceiverUtil;

import java.util.Iterator;

public final class HeadsetPlugHelper {

    private HeadsetPlugReceiver2 headsetReceiver;
    private WeakElementSet<HeadsetStateListener> listeners;
    /**
     * True between the registerReceiverCompat call in register and the unregisterReceiver call in
     * unregister; repeated register calls check it so the receiver is registered only once.
     */
    private boolean receiverRegistered;

    private void addListener(HeadsetStateListener l) {
        if (listeners == null) {
            listeners = new WeakElementSet<>();
        }
        listeners.add(l);
    }

    private void removeListener(HeadsetStateListener l) {
        if (listeners == null) {
            return;
        }
        listeners.remove(l);
    }

    public void register(Activity activity, HeadsetStateListener l) {
        addListener(l);
        if (headsetReceiver == null) {
            headsetReceiver = new HeadsetPlugReceiver2();
        }
        // The receiver gets the same set object the helper adds to and removes from, so later
        // listener changes reach it without another setListeners call.
        headsetReceiver.setListeners(listeners);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        // The receiver is registered with the activity only while it is not already registered.
        if (!receiverRegistered) {
            ReceiverUtil.registerReceiverCompat(activity, headsetReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * The shared receiver is unregistered from the activity only once no listeners are left in
     * the set.
     */
    public void unregister(Activity activity, HeadsetStateListener l) {
        removeListener(l);
        if (headsetReceiver == null || !receiverRegistered) {
            return;
        }
        // The receiver stays registered as long as any listener remains, so one caller leaving
        // doesn't cut off headset events for the others.
        if (listeners != null && listeners.size() > 0) {
            return;
        }
        activity.unregisterReceiver(headsetReceiver);
        receiverRegistered = false;
    }

    public interface HeadsetStateListener {
        /**
         * 耳机状态改变
         *
         * @param state 0:未连接 1:已连接
         */
        void onHeadsetStateChanged(int state);
    }

    /**
     * Static nested, so it holds no reference to the helper and only sees the set given through
     * setListeners; before that, broadcasts are ignored.
     */
    private static class HeadsetPlugReceiver2 extends BroadcastReceiver {

        private static final String TAG = "HeadsetPlugReceiver";
        private WeakElementSet<HeadsetStateListener> listeners;

        public void setListeners(WeakElementSet<HeadsetStateListener> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a "state" extra are skipped, so the 0 default below is used only
            // when the extra is present but not an int.
            if (!intent.hasExtra("state")) {
                return;
            }
            int state = intent.getIntExtra("state", 0);
            if (listeners == null || listeners.size() <= 0) {
                return;
            }
            Iterator<HeadsetStateListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                HeadsetStateListener listener = iterator.next();
                // Null entries from the set are skipped rather than called.
                if (listener == null) {
                    continue;
                }
                listener.onHeadsetStateChanged(state);
            }
        }
    }
}
