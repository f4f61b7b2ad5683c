package com.gardenor.daltenix.book.content;

public class BookContentConstants {
    /** Display mode of the listening screen (the same value as BookContentAdapter.MODE_LISTEN). */
    public static final int MODE_LISTEN = 3;
}
