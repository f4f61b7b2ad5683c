/*
 * Lays out time slots as a grid of rounded cells, one column per inner list passed to setData and
 * one row per entry, and lets the user pick one available slot. setData turns the data into
 * TimeCell objects with precomputed pixel positions and requests layout; onMeasure sizes the view
 * from the fixed column count and the tallest column; onDraw asks each cell to draw itself.
 * onTouchEvent stores the finger-up point, and onClick, which fires after it, hit-tests that
 * point, moves the single selection and reports the chosen course id to the listener.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 日期选择
 */
@NBSInstrumented
public class OcTimePickerView extends View implements View.OnClickListener {
    private static final int ROW_COUNT = 5;
    private static final int COLUMN_COUNT = 7;

    private List<TimeCell> cells;
    private int maxRows = 0;
    private TimeCell selectedCell;
    private int maxHeight;

    private OnTimeSelectedListener listener;
    private float touchY;
    private float touchX;

    public OcTimePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Linear scan in list order that returns the first cell whose rectangle contains the point;
     * the rectangle is rebuilt from the shared cell size on every call, so points in the gaps
     * between cells, or an empty or null list, give null.
     */
    public static TimeCell findCellAt(float x, float y, List<TimeCell> cells) {
        if (cells != null && cells.size() > 0) {
            for (TimeCell cell : cells) {
                RectF rect = new RectF(TimeCell.getLeft(cell),
                        TimeCell.getTop(cell),
                        TimeCell.getLeft(cell) + TimeCell.getCellWidth(),
                        TimeCell.getTop(cell) + TimeCell.getCellHeight());
                if (rect.contains(x, y)) {
                    return cell;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds all cells from scratch and drops any selection. A cell's position comes only from
     * its column and row: left = column * (width + gap) + gap, top = row * (height + gap), so with
     * width 100 and gap 16 the cell at column 2, row 1 sits at (248, 116).
     */
    public void setData(List<List<OCOpenTimeResp.TimeListBean>> allData) {
        if (cells != null) {
            cells.clear();
        }
        if (selectedCell != null) {
            selectedCell = null;
        }
        maxRows = 0;
        // A null list is treated like an empty one, leaving no cells.
        int count = allData == null ? 0 : allData.size();

        OCOpenTimeResp.TimeListBean data;
        TimeCell cell;
        for (int column = 0; column < count; column++) {
            List<OCOpenTimeResp.TimeListBean> columnData = allData.get(column);
            int rowCount = columnData.size();
            maxRows = Math.max(rowCount, maxRows);

            if (cells == null) {
                cells = new ArrayList<>();
            }

            for (int row = 0; row < rowCount; row++) {
                data = columnData.get(row);
                cell = new TimeCell();
                TimeCell.setLeft(cell, (column) * (TimeCell.getCellWidth() + TimeCell.getGap()) + TimeCell.getGap());
                TimeCell.setTop(cell, (row) * (TimeCell.getCellHeight() + TimeCell.getGap()));
                TimeCell.setColumn(cell, column);
                TimeCell.setRow(cell, row);

                TimeCell.setCourseId(cell, data.course_id);
                TimeCell.setTimeStr(cell, data.time_str);
                // A slot that is not disabled becomes selectable (2, STATE_AVAILABLE); a disabled
                // one gets 0 (STATE_NONE), which onClick ignores and draw shows as grey text only.
                TimeCell.setState(cell, data.is_disabled == 0 ? 2 : 0);

                cells.add(cell);
            }
        }

        // Layout is requested only when at least one cell was built.
        if (!CollectionUtils.isEmpty(cells)) {
            requestLayout();
        }
    }

    /**
     * 点击事件，找到可点击范围内的目标单元格
     *
     * @param view 控件本身
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // touchX and touchY come from the ACTION_UP saved in onTouchEvent, which runs before the
        // click is delivered.
        TimeCell cell = findCellAt(touchX, touchY, cells);
        if (cell == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Disabled cells and the cell that is already selected are ignored, so the listener fires
        // only when the selection actually changes.
        if (TimeCell.getState(cell) == TimeCell.STATE_NONE || TimeCell.getState(cell) == TimeCell.STATE_SELECTED) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The clicked cell is marked before the old one is reset; the two always differ because an
        // already-selected cell returned above.
        TimeCell.setState(cell, TimeCell.STATE_SELECTED);
        if (selectedCell != null) {
            TimeCell.setState(selectedCell, TimeCell.STATE_AVAILABLE);
        }
        selectedCell = cell;

        if (listener != null) {
            listener.onTimeSelected(TimeCell.getCourseId(cell));
        }
        invalidate();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setData has produced cells.
        if (canvas == null || cells == null || cells.size() <= 0) {
            return;
        }

        for (TimeCell cell : cells) {
            cell.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With no cells the view collapses to zero size.
        if (CollectionUtils.isEmpty(cells)) {
            setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
            return;
        }

        // Width always covers COLUMN_COUNT columns plus a leading gap, however many columns the
        // data has; height grows with the longest column and is raised to maxHeight when that is
        // smaller.
        int widthSize = COLUMN_COUNT * (TimeCell.getCellWidth() + TimeCell.getGap()) + TimeCell.getGap();
        int heightSize = maxRows * (TimeCell.getCellHeight() + TimeCell.getGap());
        heightSize = heightSize < maxHeight ? maxHeight : heightSize;

        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY));
    }

    /**
     * 仅保存 action up 的位置信息
     *
     * @param event 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up position is kept; the default handling still runs so the view turns
        // the touch into a click.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    public void setOnItemSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String cellCourseId);
    }

    /**
     * One grid slot: its pixel position, label, state and its own background drawables and paint.
     * Size and gap are class-wide and fixed when the class loads, and the view reaches the fields
     * through static accessors that take the cell as an argument.
     */
    private static class TimeCell {
        private static final int STATE_NONE = 0;
        private static final int STATE_SELECTED = 1;
        private static final int STATE_AVAILABLE = 2;

        private static final int COLOR_YELLOW = 0xFFFFFBDE;
        private static final int COLOR_GRAY = 0xFFF6F6F6;

        private static final int GAP = ScreenUtils.dipToPx(8.0F);
        /**
         * Five cells plus gaps fill the screen's short side. Example: a 1080 px short side with a
         * 24 px gap gives width 216 - 24 = 192 and height 192 * 40 / 70 = 109 after integer
         * division.
         */
        private static final int CELL_WIDTH = ((int) AppDeviceInfo.screenShortSide) / 5 - GAP;
        private static final int CELL_HEIGHT = CELL_WIDTH * 40 / 70;

        private GradientDrawable selectedBackground;
        private GradientDrawable normalBackground;

        private int top = 0;
        private int left = 0;

        private String timeStr;
        private int row;
        private int column;

        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int textSize = ScreenUtils.spToPxFromApp(14.0F);
        private String courseId;

        private int state = STATE_NONE;

        public TimeCell() {
            initDrawables();
        }

        static int getCellHeight() {
            return CELL_HEIGHT;
        }

        static int getGap() {
            return GAP;
        }

        static int getCellWidth() {
            return CELL_WIDTH;
        }

        static String getCourseId(TimeCell cell) {
            return cell.courseId;
        }

        static void setCourseId(TimeCell cell, String courseId) {
            cell.courseId = courseId;
        }

        static int getLeft(TimeCell cell) {
            return cell.left;
        }

        static int getTop(TimeCell cell) {
            return cell.top;
        }

        static void setTop(TimeCell cell, int top) {
            cell.top = top;
        }

        static void setLeft(TimeCell cell, int left) {
            cell.left = left;
        }

        static int getState(TimeCell cell) {
            return cell.state;
        }

        static void setState(TimeCell cell, int state) {
            cell.state = state;
        }

        static void setTimeStr(TimeCell cell, String timeStr) {
            cell.timeStr = timeStr;
        }

        static void setRow(TimeCell cell, int row) {
            cell.row = row;
        }

        static void setColumn(TimeCell cell, int column) {
            cell.column = column;
        }

        /**
         * Builds the two rounded backgrounds once per cell: the selected one filled with
         * COLOR_YELLOW, the normal one with COLOR_GRAY, each with a 1 px border.
         */
        private void initDrawables() {
            if (selectedBackground == null) {
                selectedBackground = new GradientDrawable();
                selectedBackground.setCornerRadius(ScreenUtils.dipToPx(8.0F));
                selectedBackground.setColor(COLOR_YELLOW);
                selectedBackground.setStroke(1, 0xFFFFDD23);
            }

            if (normalBackground == null) {
                normalBackground = new GradientDrawable();
                normalBackground.setCornerRadius(ScreenUtils.dipToPx(8.0F));
                normalBackground.setColor(COLOR_GRAY);
                normalBackground.setStroke(1, 0xFFE3E3E3);
            }

        }

        /**
         * The background depends on state: grey for available, yellow plus a 20 dp check icon in
         * the bottom-right corner for selected, and none for disabled, whose text is drawn
         * lighter.
         */
        public void draw(Canvas canvas) {
            Drawable drawable;
            switch (state) {
                case STATE_AVAILABLE:
                    drawable = normalBackground;
                    drawable.setBounds(left, top, left + CELL_WIDTH, top + CELL_HEIGHT);
                    drawable.draw(canvas);
                    paint.setColor(0xFF1E1E1E);
                    break;

                case STATE_SELECTED:
                    drawable = selectedBackground;
                    drawable.setBounds(left, top, left + CELL_WIDTH, top + CELL_HEIGHT);
                    drawable.draw(canvas);
                    paint.setColor(0xFF1E1E1E);

                    // The icon is fetched again on every draw of a selected cell and clipped to a
                    // square ending at the cell's bottom-right corner.
                    drawable = ContextCompat.getDrawable(AppDeviceInfo.getAppContext(), R.drawable.icon_selected_radius);
                    int padding = ScreenUtils.dipToPx(20.0F);
                    drawable.setBounds(left + CELL_WIDTH - padding, top + CELL_HEIGHT - padding, left + CELL_WIDTH, top + CELL_HEIGHT);
                    drawable.draw(canvas);
                    break;

                default:
                    paint.setColor(0xFF999999);
                    break;
            }

            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;
            // Shifts the baseline so the text's vertical middle lands on the cell's center.
            // Example: ascent -30 and descent 8 give (38 / 2) - 8 = 11, so the baseline is drawn
            // 11 px below center.
            int offY = (int) ((fontTotalHeight / 2) - fontMetrics.descent);
            canvas.drawText(timeStr, left + CELL_WIDTH / 2, top + CELL_HEIGHT / 2 + offY, paint);
        }
    }

}
