package com.gardenor.coursedetail.devicedetection;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds an unmodifiable map from entries, keeping their order (a later duplicate key wins).
 */
final class EntryMaps {
    private EntryMaps() {
    }

    @SuppressWarnings("unchecked")
    static <K, V> Map<K, V> ofEntries(Map.Entry[] entries) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, V> e : entries) {
            map.put(e.getKey(), e.getValue());
        }
        return Collections.unmodifiableMap(map);
    }
}
