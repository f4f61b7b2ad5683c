/*
 * Splits a float spacing between grid columns with no space at the outer sides, computing each
 * side in floating point and then truncating it to whole pixels.
 */
package daltenix.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpanSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private Float totalSpacing;
    private Float unusedSpacing;

    public SpanSpacingDecoration(int spanCount, float spacing) {
        this.spanCount = spanCount;
        this.totalSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With spacing 10 and 3 columns, truncation gives 0/6, 3/3 and 6/0, so the inner gaps come
        // to 9 instead of 10.
        outRect.left = (int) (column * totalSpacing / spanCount);
        outRect.right = (int) (totalSpacing - (column + 1) * totalSpacing / spanCount);
    }
}
