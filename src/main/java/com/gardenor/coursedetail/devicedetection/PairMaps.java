/*
 * Builds a map from four key-value pairs by wrapping each pair in a SimpleEntry and passing the
 * array to EntryMaps.ofEntries.
 */
package com.gardenor.coursedetail.devicedetection;

import java.util.AbstractMap;
import java.util.Map;

public final class PairMaps {
    public static <K,V> Map<K,V> mapOf(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        return EntryMaps.ofEntries(new Map.Entry[]{
                new AbstractMap.SimpleEntry<K, V>(k1, v1),
                new AbstractMap.SimpleEntry<K, V>(k2, v2),
                new AbstractMap.SimpleEntry<K, V>(k3, v3),
                new AbstractMap.SimpleEntry<K, V>(k4, v4)
        });
    }
}
