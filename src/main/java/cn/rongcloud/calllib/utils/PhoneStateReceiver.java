/*
 * Turns phone-state broadcasts into carrier-call reports for the current call session. Each
 * broadcast's state is compared with the last one handled, kept in a static field, so only changes
 * go on; a change maps RINGING or OFFHOOK to ON_PHONE and IDLE to ON_PHONE_ENDED and is passed to
 * CarrierPhoneTools.reportCarrierPhoneStatus.
 */
package cn.rongcloud.calllib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;

public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Last state handled; static so it is kept across receiver instances. Starts empty.
     */
    private static String twice = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            CallReportUtil.libError("carrierPhone", "action", action);
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // The line is queried directly only when the broadcast carried no state and nothing has
        // been handled yet; getCallState's -1 leaves state empty.
        if (TextUtils.isEmpty(state) && TextUtils.isEmpty(twice)) {
            int callState = CarrierPhoneTools.getInstance().getCallState(context);
            if (TelephonyManager.CALL_STATE_OFFHOOK == callState) {
                state = TelephonyManager.EXTRA_STATE_OFFHOOK;
            } else if (TelephonyManager.CALL_STATE_RINGING == callState) {
                state = TelephonyManager.EXTRA_STATE_RINGING;
            } else if (callState == TelephonyManager.CALL_STATE_IDLE) {
                state = TelephonyManager.EXTRA_STATE_IDLE;
            }
        }
        CallReportUtil.libStatus("carrierPhone", "state|twice", state, twice);

        if (TextUtils.isEmpty(state) || twice.equals(state)) {
            return;
        }
        // Recorded before the session check, so a state seen with no session still counts as
        // handled. Example: RINGING then OFFHOOK gives two ON_PHONE reports, a repeated OFFHOOK
        // gives none, and IDLE then gives one ON_PHONE_ENDED.
        twice = state;
        RCRTCRongCallSession callSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (callSession == null) {
            CallReportUtil.libError("carrierPhone", "desc", "callSession is empty");
            return;
        }
        RCCallReason reason = RCCallReason.IDLE;
        if (twice.equals(TelephonyManager.EXTRA_STATE_RINGING)
                || twice.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            reason = RCCallReason.ON_PHONE;
        } else if (twice.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            reason = RCCallReason.ON_PHONE_ENDED;
        }
        if (reason == RCCallReason.IDLE) {
            CallReportUtil.libError("carrierPhone", "state", state);
            return;
        }
        CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(callSession.getCallId(), reason);
    }
}
