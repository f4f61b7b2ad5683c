/*
 * Callback that receives the call id, passed on by CallEventLifecycleUtils.onJoinRoomCompleted.
 */
package cn.rongcloud.calllib.utils.lifecy;

public interface ICallJoinRoomCompletedListener {
    void onJoinRoomCompleted(String callId);
}
