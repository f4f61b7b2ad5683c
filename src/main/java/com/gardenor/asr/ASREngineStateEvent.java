/*
 * Reports one engine state change: the state before, the state after and the session it happened
 * in. Every field is set through a setter after construction, so any field left unset reads as
 * null.
 */
package com.gardenor.asr;

public class ASREngineStateEvent extends ASREngineEvent {

    private ASREngineState oldState;
    private ASREngineState state;
    private String sessionId;

    public ASREngineStateEvent() {
        this.mEventName = getClass().getSimpleName();
    }

    public ASREngineState getOldState() {
        return oldState;
    }

    public void setOldState(ASREngineState oldState) {
        this.oldState = oldState;
    }

    public ASREngineState getState() {
        return state;
    }

    public void setState(ASREngineState state) {
        this.state = state;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
