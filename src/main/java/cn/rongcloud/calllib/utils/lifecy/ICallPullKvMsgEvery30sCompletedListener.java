/*
 * Callback that receives the current call id, session status, state machine string and a target
 * call id, passed on through CallEventLifecycleUtils.onData.
 */
package cn.rongcloud.calllib.utils.lifecy;

import cn.rongcloud.calllib.api.RCCallSessionStatus;

public interface ICallPullKvMsgEvery30sCompletedListener {
    void onData(String currentCallId, RCCallSessionStatus currentCallSessionStatus,
                String currentCallStateMachine, String targetCallId);
}
