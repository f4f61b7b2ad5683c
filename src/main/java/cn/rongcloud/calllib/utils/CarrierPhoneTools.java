/*
 * Reports to the call signalling layer whether the device's cellular line is busy during a call,
 * and reads that line state from TelephonyManager. Both reportCarrierPhoneStatus overloads log the
 * task, draw a fresh random bundle ID, send it with the callId and an RCCallReason through
 * CallSignalManager.sysStatusUp, and on failure pass the same bundle ID to
 * CallUtils.retrySysStatusUpWork. One overload takes the reason from its caller; the other derives
 * it from isCarrierCall. getCallState and isCarrierCall share one lazily fetched TelephonyManager,
 * and the single instance comes from a holder class.
 */
package cn.rongcloud.calllib.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.signal.CallSignalManager;

public class CarrierPhoneTools {

    /**
     * Used when the caller already knows the reason, as PhoneStateReceiver does with ON_PHONE or
     * ON_PHONE_ENDED; reason must be non-null because name() is read before sending.
     */
    public void reportCarrierPhoneStatus(String callId, RCCallReason reason) {
        CallReportUtil.libTask("carrierPhone", "callId|reason", callId, reason.name());
        // One ID per report, so a retry after a failed send reuses the ID of that send rather than
        // making a new one.
        String bundleID = CallUtils.randomUUID();
        CallSignalManager.getInstance().sysStatusUp(bundleID, callId, reason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("carrierPhone", "desc", "");
            }

            @Override
            public void onFailed(CallErrorCode error) {
                CallReportUtil.libError("carrierPhone", "code", error.getValue());
                retryReportCarrierPhoneStatus(bundleID, callId, reason, true);
            }
        });
    }

    /**
     * Derives the reason from the live line state: ringing or off-hook with a usable SIM gives
     * ON_PHONE, and anything else, including a null context, gives ON_PHONE_ENDED.
     */
    public void reportCarrierPhoneStatus(Context context, String callId) {
        RCCallReason reason = RCCallReason.NONE;
        if (isCarrierCall(context)) {
            reason = RCCallReason.ON_PHONE;
        } else {
            reason = RCCallReason.ON_PHONE_ENDED;
        }
        CallReportUtil.libTask("carrierPhone", "callId|reason", callId, reason.name());
        String bundleID = CallUtils.randomUUID();
        // A copy the anonymous callback can capture, since reason is reassigned above and so is
        // not effectively final.
        RCCallReason finalReason = reason;
        CallSignalManager.getInstance().sysStatusUp(bundleID, callId, reason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("carrierPhone", "callId", callId);
            }

            @Override
            public void onFailed(CallErrorCode error) {
                CallReportUtil.libError("carrierPhone", "callId|code", callId, error.getValue());
                retryReportCarrierPhoneStatus(bundleID, callId, finalReason, true);
            }
        });
    }

    private static class Holder {
        static CarrierPhoneTools instance = new CarrierPhoneTools();
    }

    public static CarrierPhoneTools getInstance() {
        return CarrierPhoneTools.Holder.instance;
    }

    private CarrierPhoneTools() {
    }

    /**
     * Fetched from the first non-null context given to getCallState or isCarrierCall and reused
     * after that.
     */
    private TelephonyManager mTelephonyManager;

    private void retryReportCarrierPhoneStatus(String bundleId, String callId, RCCallReason reason, boolean success) {
        CallUtils.retrySysStatusUpWork(bundleId, callId, reason, success, "retryReportCarrierPhoneStatus");
    }

    /**
     * Returns TelephonyManager's CALL_STATE_* value, or -1 for a null context, which matches none
     * of those states.
     */
    public int getCallState(Context context) {
        if (context == null) {
            return -1;
        }
        if (null == mTelephonyManager) {
            mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return mTelephonyManager.getCallState();

    }

    public boolean isCarrierCall(Context context) {
        if (context == null) {
            CallReportUtil.libError("carrierPhone", "desc", "isCarrierCall.Context is empty");
            return false;
        }
        // If anything below throws, the defaults decide the result: isExistReady stays false, or,
        // if the exception comes after it, callState stays 0 (CALL_STATE_IDLE), so every exception
        // path returns false.
        boolean isExistReady = false;
        int callState = 0;
        int simState = 0;
        try {
            if (null == mTelephonyManager) {
                mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            }
            simState = mTelephonyManager.getSimState();
            isExistReady = (simState != TelephonyManager.SIM_STATE_ABSENT) && (simState != TelephonyManager.SIM_STATE_NOT_READY) && (simState != TelephonyManager.SIM_STATE_PERM_DISABLED);
            callState = mTelephonyManager.getCallState();
        } catch (Exception e) {
            CallReportUtil.libStatus("carrierPhone", "desc", "Exception:" + e.toString());
        }
        boolean isCarrierCall = false;
        if (isExistReady) {
            isCarrierCall = (TelephonyManager.CALL_STATE_OFFHOOK == callState) || (TelephonyManager.CALL_STATE_RINGING == callState);
        }
        CallReportUtil.libStatus("carrierPhone", "isCarrierCall|callState|simState", isCarrierCall, callState, simState);
        return isCarrierCall;
    }
}
