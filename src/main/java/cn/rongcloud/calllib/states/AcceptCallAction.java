package cn.rongcloud.calllib.states;

import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;

/**
 * An accept or join asked for while the call was only known from a push. The push connecting
 * state keeps it until the invitation arrives and then carries it out.
 */
public class AcceptCallAction {

    private final String mCallId;
    private final IRCCallResultCallback mCallback;
    /**
     * True for accept, false for join.
     */
    private final boolean mAccept;

    public AcceptCallAction(String callId, IRCCallResultCallback callback, boolean accept) {
        this.mCallId = callId;
        this.mCallback = callback;
        this.mAccept = accept;
    }

    public String getCallId() {
        return mCallId;
    }

    public IRCCallResultCallback getCallback() {
        return mCallback;
    }

    public boolean isAccept() {
        return mAccept;
    }
}
