/*
 * Base event that holds a name fixed at construction, which subclasses pass up to identify
 * themselves.
 */
package com.gardenor.blitz.edge;

/**
 * EdgeEngineEvent是边缘计算引擎事件的基类，携带事件名称。
 */
public class EdgeEngineEvent {
    private final String eventName;

    public EdgeEngineEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
