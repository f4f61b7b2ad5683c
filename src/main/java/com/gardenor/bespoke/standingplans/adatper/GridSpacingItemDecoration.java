/*
 * Adds item offsets for a grid whose column count is GridTimesAdapter.SPAN_COUNT: half the spacing
 * on each side, full spacing above, and no top gap on the first row.
 */
package com.gardenor.bespoke.standingplans.adatper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.bespoke.R;

/**
 * 网格间距，首行不留上边距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingItemDecoration(Context context) {
        // Read once as pixels from the dp_8 dimension resource.
        spacing = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position keep zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With 4 columns, positions 0 to 3 form row 0 and position 5 falls in row 1.
        int row = position / GridTimesAdapter.SPAN_COUNT;

        if (GlobalParams.isArabic()) {
            outRect.set(spacing / 2, spacing, spacing / 2, 0);
        } else {
            outRect.set(spacing / 2, spacing, spacing / 2, 0);
        }
        if (row == 0) {
            outRect.top = 0;
        }
    }
}
