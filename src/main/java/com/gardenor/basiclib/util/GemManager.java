package com.gardenor.basiclib.util;

import java.util.ArrayDeque;

/**
 * The gem library of the AI room: animation paths of the gems waiting to be shown, handed out in
 * order. An empty library answers "" and the caller picks a gem itself.
 */
public class GemManager {
    private static final GemManager INSTANCE = new GemManager();
    private final ArrayDeque<String> gems = new ArrayDeque<>();

    public static GemManager getInstance() {
        return INSTANCE;
    }

    public synchronized String nextGemPath() {
        String path = gems.poll();
        return path == null ? "" : path;
    }
}
