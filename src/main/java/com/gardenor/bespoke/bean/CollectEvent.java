package com.gardenor.bespoke.bean;

/**
 * Posted after a teacher was collected (true) or removed from the collection (false).
 */
public class CollectEvent {

    public boolean isCollect;

    public CollectEvent(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
