/*
 * Adds horizontal offsets that centre a grid of fixed-width items on the screen. configure
 * computes the free space on each side; getItemOffsets puts it on the outer edges of the first and
 * last columns and puts half the spacing on every inner edge. configure must run first, since a
 * spanCount of 0 makes the modulo throw ArithmeticException.
 */
package daltenix.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.raccoon.common.utils.DisplayUtil;

public class GridOffsetDecoration extends RecyclerView.ItemDecoration {
    private int edgeOffset = 0;
    private int spanCount = 0;
    private int screenWidth = 0;
    private int spacing =0;

    public GridOffsetDecoration(Context context){
        screenWidth=DisplayUtil.getScreenWidth(context);
    }


    public  void configure(final int spanCount,final  int 切图之后的宽度,final  int spacing){
        this.spanCount=spanCount;
        this.spacing=spacing;
        // Example: a 1080 screen, 3 columns, 切图之后的宽度 300 and spacing 30 give (1080 − 60 − 900) / 2
        // = 60 per side.
        edgeOffset = (screenWidth-(spanCount-1)*spacing-spanCount*切图之后的宽度)/2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spanCount 1 every position matches this branch, so the right edge gets spacing/2
        // instead of edgeOffset.
        if ((parent.getChildAdapterPosition(view) % spanCount == 0)) {
            //计算第一列的时候，position是能被span_counts整除的
            // 左边距为offset
            outRect.left =edgeOffset;
            // 中间距为spacing/2
            outRect.right = spacing/2;
        }
        //计算最后一列的时候
        else if((parent.getChildAdapterPosition(view) % spanCount == spanCount-1)){
            outRect.left = spacing/2;
            outRect.right = edgeOffset;
        }
        else{
            outRect.left = spacing/2;
            outRect.right = spacing/2;
        }
    }
}
