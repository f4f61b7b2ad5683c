package cn.rongcloud.callplus.impl;

/**
 * Told when the call user's state has gone wrong beyond recovery, so that the client uninitialises.
 */
public interface IRCCallUserExceptionStateListener {

    void onExceptionState();
}
