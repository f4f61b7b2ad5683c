package cn.rongcloud.calllib.api;

/**
 * Names the call signal that a received-call listener is told about, either when it is passed
 * through (onDirectReceivedSignal) or when it is intercepted (onInterceptSignal).
 */
public enum RCSignalRefer {
    /**
     * The server's notice of a call invitation.
     */
    PUB_INVITE_CALL,
    /**
     * A key/value message pulled for a call.
     */
    PULL_KV
}
