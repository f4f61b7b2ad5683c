/*
 * Reports success with no payload, or failure through the inherited onFailed.
 */
package cn.rongcloud.calllib.api.callback;

public abstract class IRCCallResultCallback implements IRCCallFailedCallback {
    public abstract void onSuccess();
}
