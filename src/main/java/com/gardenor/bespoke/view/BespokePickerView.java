/*
 * Shows a single row of date cells, one per SearchClassTimeBean, each a sixth of the screen's
 * short side wide, with a weekday label above a numbered circle. bindTimes rebuilds the cells,
 * marks the first as selected and reports it to the listener. onTouchEvent records where the
 * finger lifted; onClick maps that point through indexAt to selectIndex, which moves the selection
 * and reports the new index with its bean. cells, timeBeans and selectedCell are kept
 * index-aligned by bindTimes. DateCell holds static sizes and one paint that every cell uses.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.bespoke.bean.search.SearchClassTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 预约页 日期选择 日历view
 */
@NBSInstrumented
public class BespokePickerView extends View implements View.OnClickListener {

    /**
     * Cell width is the screen's short side divided by this count, so six cells exactly span that
     * side.
     */
    private static final int COLUMNS = 6;
    /**
     * Number of beans in the last bind; onMeasure multiplies it by the cell width.
     */
    private int cellCount = 0;
    private List<DateCell> cells;
    /**
     * Non-null whenever cells is non-empty, because bindTimes always selects index 0; selectIndex
     * relies on this when it clears the old selection.
     */
    private DateCell selectedCell;
    private OnDateSelectListener listener;
    private ArrayList<SearchClassTimeBean> timeBeans;
    /**
     * Last ACTION_UP position, read by onClick to find the tapped cell.
     */
    private float touchX, touchY;

    public BespokePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text sizes and font metrics are static, so each new picker recomputes them from its own
        // context's display metrics.
        DateCell.initTextSizes(context);
    }

    /**
     * 计算点击的是哪一个cell
     *
     * @param x     x坐标
     * @param y     y坐标
     * @param cells cell列表
     * @return cell索引
     */
    public static int indexAt(float x, float y, List<DateCell> cells) {

        // Only the lower half of the row's height counts, where the date circles are; taps on the
        // weekday labels or beyond the row give -1. Example with cellWidth 180: x = 400 and y in
        // the lower half give 400 / 180 = 2. At x exactly cellWidth * cellSize the result equals
        // cellSize, which selectIndex ignores as out of range.
        int cellSize = cells == null ? 0 : cells.size();
        if (cellSize <= 0) {
            return -1;
        }

        if (y < (DateCell.getCellHeight() / 2)
                || y > DateCell.getCellHeight()
                || x <= 0
                || x > (DateCell.getCellWidth() * cellSize)) {
            return -1;
        }

        int clickedIndex = (int) x / DateCell.getCellWidth();

        return clickedIndex;
    }

    /**
     * 为日历控件绑定数据
     */
    public void bindTimes(ArrayList<SearchClassTimeBean> timeBeans) {

        // A null list binds as empty: old cells are cleared, nothing is selected and no callback
        // fires.
        cellCount = timeBeans == null ? 0 : timeBeans.size();
        this.timeBeans = timeBeans;
        if (cells != null) {
            cells.clear();
        }
        selectedCell = null;

        for (int i = 0; i < cellCount; i++) {

            DateCell cell = new DateCell();
            SearchClassTimeBean classTimeBean = timeBeans.get(i);
            // The day text comes from the bean's date string; the full date and the week label are
            // kept alongside it.
            DateCell.setRawDate(cell, DateTimeUtils2.extractDay(classTimeBean.date));
            DateCell.setWeek(cell, classTimeBean.week);
            DateCell.setDate(cell, classTimeBean.date);
            // Cells sit side by side from x = 0, so cell i starts at cellWidth * i, e.g. 360 for i
            // = 2 with a 180px cell.
            DateCell.setX(cell, DateCell.getCellWidth() * i);


            // The list is created on the first item, so an empty first bind leaves cells null.
            if (cells == null) {
                cells = new ArrayList<>(cellCount);
            }

            // 设置默认选项
            if (i == 0) {
                // Only this first cell gets TYPE_SELECTED, so getType later reports 1 for index 0
                // and 0 for every other index. The listener hears about index 0 on each non-empty
                // bind.
                DateCell.setType(cell, DateCell.TYPE_SELECTED);
                DateCell.setSelected(cell, true);
                selectedCell = cell;

                if (listener != null) {
                    listener.onDateSelected(DateCell.getType(cell), i, classTimeBean);
                }
            }
            DateCell.setWeekend(cell, classTimeBean.is_weekend);
            DateCell.setColumn(cell, i);
            cells.add(cell);
        }

        // Relayout only when cells exist, since the measured width depends on cellCount.
        if (!CollectionUtils.isEmpty(cells)) {
            requestLayout();
        }
        invalidate();
    }

    /**
     * 选中某个位置
     *
     * @param index index
     */
    public void selectIndex(int index) {
        SearchClassTimeBean timeBean = null;
        // With no cells count is -1, so every index, including -1 from indexAt, falls through and
        // nothing changes.
        int count = cells == null ? -1 : cells.size();

        if (index >= 0 && index < count) {
            DateCell cell = cells.get(index);

            // Tapping the cell that is already selected does nothing and sends no callback.
            if (DateCell.isSelected(cell)) {
                return;
            }
            DateCell.setSelected(selectedCell, false);

            DateCell.setSelected(cell, true);
            selectedCell = cell;
            invalidate();

            // timeBeans and cells are filled from the same list in the same order, so index picks
            // the matching bean.
            if (timeBeans != null && timeBeans.size() > 0) {
                timeBean = timeBeans.get(index);
            }

            if (listener != null) {
                listener.onDateSelected(DateCell.getType(cell), index, timeBean);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (cells != null && cells.size() > 0) {

            for (DateCell cell : cells) {
                cell.draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width is one cell per bound bean and height is one cell; with no cells the view measures
        // zero by zero.
        if (cells != null && cells.size() > 0) {
            int width = DateCell.getCellWidth() * cellCount;
            int desiredHeight = DateCell.getCellHeight();
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
        } else {
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the lift position is kept, because the click that follows reads it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }

        // The superclass handles pressed state and, for a clickable view with a click listener,
        // triggers onClick after ACTION_UP.
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Uses the point stored at the last ACTION_UP; a click not caused by touch reuses that old
        // point.
        selectIndex(indexAt(touchX, touchY, cells));
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallBack(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 日期cell对象
     */
    private static class DateCell {

        public static final int TYPE_SELECTED = 1;

        /**
         * Computed once when DateCell is first loaded, from AppDeviceInfo.screenShortSide at that
         * moment.
         */
        private static final int cellWidth = (int) AppDeviceInfo.screenShortSide / BespokePickerView.COLUMNS;
        private static final int cellHeight = ScreenUtils.dipToPx(80);
        private static final float spacing = ScreenUtils.dipToPx(11);
        private static final int dotRadius = ScreenUtils.dipToPx(10);
        /**
         * One paint shared by all cells; draw sets its color and drawLabel its size before each
         * use.
         */
        private static Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private static float largeTextSize, smallTextSize;
        /**
         * Per Paint.FontMetrics, largeAscent is negative (above the baseline) and smallDescent is
         * positive.
         */
        private static float largeAscent, smallDescent;
        private static final int textOffset = ScreenUtils.dipToPx(3);

        private String rawDate, week, date;
        private int x;
        private int type = 0;
        private boolean selected = false;
        private int column = 0;
        private int weekend = 0;

        static boolean isSelected(DateCell cell) {
            return cell.selected;
        }

        static int getType(DateCell cell) {
            return cell.type;
        }

        static void setRawDate(DateCell cell, String rawDate) {
            cell.rawDate = rawDate;
        }

        static void setColumn(DateCell cell, int column) {
            cell.column = column;
        }

        static void setSelected(DateCell cell, boolean selected) {
            cell.selected = selected;
        }

        static void setType(DateCell cell, int type) {
            cell.type = type;
        }

        static void setWeekend(DateCell cell, int weekend) {
            cell.weekend = weekend;
        }

        static void setX(DateCell cell, int x) {
            cell.x = x;
        }

        static void setDate(DateCell cell, String date) {
            cell.date = date;
        }

        static void setWeek(DateCell cell, String week) {
            cell.week = week;
        }

        static int getCellHeight() {
            return cellHeight;
        }

        static int getCellWidth() {
            return cellWidth;
        }

        /**
         * When the flag is true, the text uses the small size with its baseline set so the glyph
         * bottom sits spacing above the row's middle. Otherwise the large size is used, and
         * subtracting the negative ascent puts the glyph top about spacing minus textOffset below
         * the middle. Example with cellHeight 240, spacing 33 and smallDescent 8: the small
         * baseline is at 120 - 33 - 8 = 79.
         */
        private static void drawLabel(Canvas canvas, String str, Paint paint, DateCell cell, boolean large) {
            FontManager.INSTANCE.setDefaultTypeface(paint);
            if (large) {
                paint.setTextSize(smallTextSize);
                canvas.drawText(str, cell.x + cellWidth / 2, cellHeight / 2 - spacing - smallDescent, paint);
            } else {
                paint.setTextSize(largeTextSize);
                canvas.drawText(str, cell.x + cellWidth / 2, cellHeight / 2 + spacing - textOffset - largeAscent, paint);
            }

        }

        public static void initTextSizes(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            textPaint.setColor(0xFFFFFFFF);
            // Sizes follow the user's font scale: 18sp and 12sp converted with scaledDensity.
            largeTextSize = metrics.scaledDensity * 18;
            smallTextSize = metrics.scaledDensity * 12;
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(largeTextSize);
            largeAscent = textPaint.getFontMetrics().ascent;
            textPaint.setTextSize(smallTextSize);
            smallDescent = textPaint.getFontMetrics().descent;
        }

        public void draw(Canvas canvas) {
            final int left = x;
            final int right = x + cellWidth;
            final int top = 0;
            final int bottom = cellHeight;

            // Cells lying wholly outside the current clip are skipped without drawing.
            if (canvas.quickReject(left, top, right, bottom, Canvas.EdgeType.AA)) {
                return;
            }

            int color = 0xFF999999;
            // 周末颜色
            if(!GlobalParams.isArabic()&&weekend == 1){
                color = 0xFFC38700;
            }

            textPaint.setColor(color);
            // 绘制 周x
            drawLabel(canvas, week, textPaint, this, true);

            // Metrics are read after the weekday label set the small size, so diff is half the
            // small font's height. It sets both the circle's offset below the middle and part of
            // its radius.
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float diff = (metrics.descent - metrics.ascent) / 2;
            // 绘制背景
            if (selected) {
                textPaint.setColor(0xFFFFE83C);
                // The center x from column equals x + cellWidth / 2, because bindTimes gives cell
                // i column i and x = cellWidth * i.
                canvas.drawCircle(cellWidth / 2 + cellWidth * column, cellHeight / 2 + spacing + diff, diff + dotRadius, textPaint);
            } else {
                textPaint.setColor(0xFFFFFFFF);
                canvas.drawCircle(cellWidth / 2 + cellWidth * column, cellHeight / 2 + spacing + diff, diff + dotRadius, textPaint);
            }

            // The day number is drawn last so it sits on top of the circle.
            textPaint.setColor(0xFF1E1E1E);
            // 绘制 x号
            drawLabel(canvas, rawDate, textPaint, this, false);
        }
    }

    public interface OnDateSelectListener {
        /**
         * type is the cell's stored type: 1 for index 0 of the latest bind, 0 for the rest.
         */
        void onDateSelected(int type, int index, SearchClassTimeBean timeBean);
    }
}
