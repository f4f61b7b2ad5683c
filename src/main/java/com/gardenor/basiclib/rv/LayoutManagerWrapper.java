package com.gardenor.basiclib.rv;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout for the class chat panels.
 */
public class LayoutManagerWrapper extends LinearLayoutManager {

    public LayoutManagerWrapper(Context context) {
        super(context);
    }

    /**
     * Adapter position of the last visible item, or RecyclerView.NO_POSITION.
     */
    public int getLastVisiblePosition() {
        return findLastVisibleItemPosition();
    }
}
