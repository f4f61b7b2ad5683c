/*
 * A set of elements held only weakly, backed by a WeakHashMap whose values are one shared
 * sentinel. An entry disappears once its element is no longer reachable elsewhere, and duplicates
 * collapse by equals. Null elements are ignored by add and remove.
 */
package com.gardenor.basiclib.common.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * 避免OOM，hold住的对象要weak
 *
 */
public class WeakElementSet<E> implements Iterable<E> {
    private final WeakHashMap<E, Object> items = new WeakHashMap<E, Object>();
    private final Object PRESENT = new Object();

    public void add(E listener) {
        if (listener == null) {
            items.size();
            return;
        }

        items.put(listener, PRESENT);
    }

    public void clear() {
        items.clear();
    }

    public void remove(E listener) {
        if (listener == null) {
            items.size();
            return;
        }

        items.remove(listener);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        // Iteration runs over a snapshot, so callers may add or remove elements while looping; the
        // list holds strong references until the iterator is dropped.
        ArrayList<E> list = new ArrayList<E>(items.size());
        for (E e : items.keySet()) {
            if (e != null) {
                list.add(e);
            }
        }
        return list.iterator();
    }

    public int size() {
        return items.size();
    }

}
