// Part of the stand-ins for the room engine's live extensions (com.tencent.cloud.tuikit.engine.extension), which no
// registry serves: observers of each user on this machine, so that one host's request reaches another.
package com.tencent.cloud.tuikit.engine.extension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LiveHub<T> {
    private final Map<String, List<T>> observers = new HashMap<>();

    synchronized void add(String user, T observer) {
        List<T> l = observers.computeIfAbsent(user, k -> new ArrayList<>());
        if (!l.contains(observer)) l.add(observer);
    }

    synchronized void remove(String user, T observer) {
        List<T> l = observers.get(user);
        if (l != null) l.remove(observer);
    }

    synchronized List<T> of(String user) {
        return new ArrayList<>(observers.getOrDefault(user, new ArrayList<>()));
    }
}
