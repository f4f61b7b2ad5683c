package com.gardenor.daltenix.book.content;

public class ContentConstants {
    /** Display mode of the guided review (the same value as BookContentAdapter.MODE_REVIEW). */
    public static final int MODE_REVIEW = 4;
}
