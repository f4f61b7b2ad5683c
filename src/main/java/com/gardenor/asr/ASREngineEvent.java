/*
 * Base of every listener event; each subclass here names itself by its simple class name.
 */
package com.gardenor.asr;

public abstract class ASREngineEvent {

    protected String mEventName;

    public String getEventName() {
        return mEventName;
    }
}
