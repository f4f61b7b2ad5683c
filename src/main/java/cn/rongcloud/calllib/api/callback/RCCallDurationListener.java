/*
 * Abstract listener that receives a call duration value through onDuration.
 */
package cn.rongcloud.calllib.api.callback;

public abstract class RCCallDurationListener {
    public abstract void onDuration(long duration);
}
