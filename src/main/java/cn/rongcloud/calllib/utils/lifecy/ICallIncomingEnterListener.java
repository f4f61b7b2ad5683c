/*
 * Callback with no arguments, passed on by CallEventLifecycleUtils.onIncomingStateEnter.
 */
package cn.rongcloud.calllib.utils.lifecy;

public interface ICallIncomingEnterListener {
    void onIncomingStateEnter();
}
