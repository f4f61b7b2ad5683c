/*
 * Base callback for map events with empty default hooks; subclasses override only what they use.
 */
package app.data.observable;

import java.util.Map;

/**
 * Map 变化的监听器回调
 */
public abstract class MapChangeListener<K, V> {
    public void onMapReset(Map<K, V> map) {
    }

    public void onPut(K key, V value) {
    }

    public void onRemove(K key, V value) {
    }
}
