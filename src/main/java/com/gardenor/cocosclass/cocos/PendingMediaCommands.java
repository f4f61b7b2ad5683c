/*
 * Holds at most one Runnable per string key while not ready and runs them in order once
 * setReady(true) is called; while ready, commands run at once. Rewriting a key moves it to the end
 * of the order, and a new key is refused when the map is full.
 */
package com.gardenor.cocosclass.cocos;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the newest pending command for each media key until marked ready.
 * New keys beyond the capacity are rejected.
 */
final class PendingMediaCommands {

    private final LinkedHashMap<String, Runnable> pending = new LinkedHashMap<>();
    private final int capacity;
    private boolean ready;

    PendingMediaCommands(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity must be positive");
        }
        this.capacity = capacity;
    }

    boolean executeOrQueue(String key, Runnable command) {
        if (ready) {
            command.run();
            return true;
        }
        // A key that is already queued is always accepted. Example: capacity 2 with a and b
        // queued, a is accepted again but c is refused.
        if (!pending.containsKey(key) && pending.size() >= capacity) {
            return false;
        }

        // Removing before put moves the key to the end of the order, since put alone keeps its old
        // place.
        pending.remove(key);
        pending.put(key, command);
        return true;
    }

    void cancel(String key) {
        pending.remove(key);
    }

    void cancelPrefix(String keyPrefix) {
        Iterator<String> iterator = pending.keySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().startsWith(keyPrefix)) {
                iterator.remove();
            }
        }
    }

    void setReady(boolean ready) {
        this.ready = ready;
        // Taking a fresh first entry each pass lets a command queue or cancel entries while it
        // runs, and rechecking ready lets it stop the drain by calling setReady(false).
        while (this.ready && !pending.isEmpty()) {
            Iterator<Map.Entry<String, Runnable>> iterator = pending.entrySet().iterator();
            Runnable command = iterator.next().getValue();
            iterator.remove();
            command.run();
        }
    }

    void clear() {
        pending.clear();
    }

    int size() {
        return pending.size();
    }

    boolean isReady() {
        return ready;
    }
}
