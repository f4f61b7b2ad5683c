/*
 * Wraps a caller-supplied Map and relays puts, removals and clears to MapChangeListener instances
 * held in a CopyOnWriteArrayList. The map is kept by reference, so edits made directly on getMap()
 * reach no listener. A null map turns every mutation into a no-op.
 */
package app.data.observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 可被监听的 Map
 * 支持多种监听器
 * 可实时更新监听器数据
 */
public class ObservableMap<K, V> {
    private final List<MapChangeListener<K, V>> listeners = new CopyOnWriteArrayList<>();
    private final Map<K, V> map;

    public ObservableMap(Map<K, V> map) {
        this.map = map;
    }

    public void clear() {
        if (map != null) {
            map.clear();

            for (MapChangeListener<K, V> l : listeners) {
                l.onMapReset(map);
            }
        }
    }

    public Map<K, V> getMap() {
        return map;
    }

    public void addListener(MapChangeListener<K, V> listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
        // A new listener receives the whole current map at once, so it can build its initial state
        // before any later event arrives.
        listener.onMapReset(map);
    }

    public void put(K key, V value) {
        // Null values are skipped, so listeners never receive onPut with a null value.
        if (value == null || map == null) {
            return;
        }

        map.put(key, value);
        for (MapChangeListener<K, V> l : listeners) {
            l.onPut(key, value);
        }
    }

    public void remove(K key) {
        if (map != null) {
            V value = map.remove(key);
            // Map.remove returns null for an absent key, so no event is sent in that case.
            if (value == null) {
                return;
            }

            for (MapChangeListener<K, V> l : listeners) {
                l.onRemove(key, value);
            }
        }
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    public void removeListener(MapChangeListener<K, V> listener) {
        listeners.remove(listener);
    }
}
