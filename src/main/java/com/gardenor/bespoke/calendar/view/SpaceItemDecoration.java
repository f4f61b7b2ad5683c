/*
 * RecyclerView calls getItemOffsets for each child during layout and adds the returned offsets
 * around it; the decoration keeps no state beyond the fixed space.
 */
package com.gardenor.bespoke.calendar.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space (px) below every item of a vertical list except the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A child that is being removed can report NO_POSITION, and without an adapter there is no
        // count to compare with; both cases keep the zero offsets.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        // With 5 items, positions 0 to 3 get the space below them and position 4 gets none.
        if (position < adapter.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
