package com.gardenor.basiclib.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The gem library of the AI room: animation paths of the gems waiting to be shown, handed out in
 * order. An empty library answers "" and the caller picks a gem itself.
 */
public class GemManager {
    private static final GemManager INSTANCE = new GemManager();
    private final ArrayDeque<String> gems = new ArrayDeque<>();
    /** The gems the student caught in this lesson, as animation paths. */
    private final List<String> caught = new ArrayList<>();

    public static GemManager getInstance() {
        return INSTANCE;
    }

    public synchronized String nextGemPath() {
        String path = gems.poll();
        return path == null ? "" : path;
    }

    public synchronized void addGem(String path) {
        caught.add(path);
    }

    public synchronized List<String> getCaughtGems() {
        return new ArrayList<>(caught);
    }

    public synchronized void clearGems() {
        caught.clear();
    }

    /** A new lesson: no gems waiting and none caught. */
    public synchronized void reset() {
        gems.clear();
        caught.clear();
    }

    /** The animation file of a gem path: a bare name gets the gems folder and .json. */
    public String convertGemPath(String path) {
        if (path == null || path.isEmpty() || path.contains("/")) {
            return path;
        }
        return "lottie/gem/" + (path.endsWith(".json") ? path : path + ".json");
    }
}
