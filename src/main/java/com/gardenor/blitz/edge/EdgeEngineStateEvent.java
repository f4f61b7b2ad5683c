/*
 * Holds the old and new task states that EdgeEngine decodes from a native state callback with
 * EdgeTaskState.fromValue.
 */
package com.gardenor.blitz.edge;

/**
 * EdgeEngineStateEvent类表示引擎状态变化事件。
 * 包含旧状态和新状态信息。
 */
public class EdgeEngineStateEvent extends EdgeEngineEvent {
    /**
     * Both start null; in events built by EdgeEngine they are never null, because fromValue falls
     * back to INIT.
     */
    private EdgeTaskState oldState = null;
    private EdgeTaskState newState = null;

    public EdgeEngineStateEvent() {
        super("EdgeEngineStateEvent");
    }

    //------------- Getter和Setter方法 -------------
    
    public EdgeTaskState getNewState() {
        return newState;
    }
    
    public EdgeTaskState getOldState() {
        return oldState;
    }
    
    public void setNewState(EdgeTaskState newState) {
        this.newState = newState;
    }
    
    public void setOldState(EdgeTaskState oldState) {
        this.oldState = oldState;
    }
}
