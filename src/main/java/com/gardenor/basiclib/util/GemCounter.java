package com.gardenor.basiclib.util;

/**
 * Counts the gems a room has shown.
 */
public class GemCounter {
    private int count;

    public void increment() {
        count++;
    }

    /** A gem's sound played: counts as one gem shown. */
    public void play() {
        count++;
    }

    /** The room's gem sounds are done with: the count starts over. */
    public void release() {
        count = 0;
    }

    /** The gems on the bar merged into the box: counting starts over. */
    public void onGemsMerge() {
        count = 0;
    }

    /** A gem rain started: its gems are counted as they are caught. */
    public void onRainStart() {
    }

    /** The gem panel shows what was counted; nothing changes. */
    public void onPanelShow() {
    }

    public int getCount() {
        return count;
    }
}
