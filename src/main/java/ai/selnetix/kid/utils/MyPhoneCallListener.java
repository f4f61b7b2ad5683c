/*
 * Watches phone call state through TelephonyManager, keeping the previous state in lastState so it
 * can tell a real transition from a repeated report.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.gardenor.basiclib.common.utils.LevelLogger;

/**
 * Forwards call state changes to one CallListener. Only a return to the idle state after a call
 * calls back, through onCallFinished. Off-hook and ringing are only logged.
 */
public class MyPhoneCallListener extends PhoneStateListener {

    private static final String TAG = "MyPhoneCallListener";

    protected CallListener listener;

    private int lastState = TelephonyManager.CALL_STATE_IDLE;

    public void register(Context context, CallListener listener) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                setCallListener(listener);
                // Reset to idle on each registration, so the idle state reported when listening
                // starts does not count as a finished call.
                lastState = TelephonyManager.CALL_STATE_IDLE;
                // An exception from listen is swallowed, and the listener then gets no call
                // states.
                telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {// state 当前状态
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                LevelLogger.logFileOnly(TAG, "电话挂断...");
                // Fires on any change into idle, so a ringing call that stops unanswered counts as
                // well as an ended call. A repeated idle report fires only once.
                if (lastState != TelephonyManager.CALL_STATE_IDLE) {
                    listener.onCallFinished();
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                LevelLogger.logFileOnly(TAG, "正在通话...");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                LevelLogger.logFileOnly(TAG, "电话响铃");
                break;
        }
        // Recorded after the switch so the check above compares against the previous state.
        lastState = state;
        super.onCallStateChanged(state, incomingNumber);
    }

    public void setCallListener(CallListener listener) {
        this.listener = listener;
    }

    public void unregister(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                // LISTEN_NONE stops all callbacks to this listener; the stored CallListener
                // reference is kept.
                telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
            } catch (Exception ex) {
            }
        }
    }

    public interface CallListener {
        void onCallFinished();

        void onCalling();

        void onCallRinging();
    }
}
