/*
 * Shows a row of day cells built from a list of DateModel. Each cell draws its weekday, its day of
 * month and, when selected, a filled circle behind the day. Taps are handled by the container
 * rather than the cells. onTouchEvent keeps a copy of the last ACTION_UP, and performClick maps
 * its point to a child, toggles that child and reports the set of selected indices. setTimeData
 * rebuilds the cells in list order, so each index in the set is also an index into timeData.
 */
package com.gardenor.openclass.school.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.openclass.bean.OpenClassOptions.DateModel;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OpenClassDateFilterView extends LinearLayout {

    /**
     * Holds indices of selected children. Being a HashSet, it keeps no tap order and no
     * duplicates.
     */
    private Set<Integer> selectedPositions = new HashSet<>();
    private List<DateModel> timeData;
    private SelectChangeListener selectChangeListener;

    public OpenClassDateFilterView(Context context) {
        super(context);
    }

    public OpenClassDateFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public OpenClassDateFilterView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Unselects every recorded cell before emptying the set. The listener is not notified here.
     */
    public void clearSelection() {
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (iterator.hasNext()) {
            DatePickerCell view = (DatePickerCell) getChildAt(iterator.next());
            view.setSelected(false);
        }
        selectedPositions.clear();
    }

    /**
     * Returns the first visible child whose hit rectangle contains the point, in this view's
     * coordinates. Gaps between cells and GONE children give null.
     */
    private View findChildAt(int x, int y) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final Rect hitRect = new Rect();
            child.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    public List<DateModel> getTimeData() {
        return timeData;
    }

    /**
     * Holds a copy of the last ACTION_UP, because performClick receives no coordinates. obtain()
     * makes the copy that outlives the dispatched event.
     */
    private MotionEvent lastTouchEvent;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastTouchEvent = MotionEvent.obtain(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // A click with no recorded touch falls back to the default handling and selects nothing.
        if (lastTouchEvent == null) {
            return super.performClick();
        }
        int x = (int) lastTouchEvent.getX();
        int y = (int) lastTouchEvent.getY();
        // Cleared so that a later click without a touch cannot reuse old coordinates.
        lastTouchEvent = null;

        View view = findChildAt(x, y);
        if (view == null) {
            // A tap that lands between cells still counts as handled, but the listener is not
            // called.
            return true;
        }
        int position = indexOfChild(view);
        if (view.isSelected()) { // 当前已经选中了, 需要取消
            view.setSelected(false);
            selectedPositions.remove(position);
        } else {
            view.setSelected(true);
            selectedPositions.add(position);
        }
        if (selectChangeListener != null) {
            // The listener gets the live set itself, so anything it changes in the set changes
            // this view's selection record.
            selectChangeListener.onSelectChanged(selectedPositions);
        }
        return true;
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    /**
     * Draws one day: the weekday text at baseline 20dp, then the day of month at 52dp, both
     * centred horizontally.
     */
    private static class DatePickerCell extends View {

        private Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint datePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Despite its name, onMeasure forces this as an exact height. The width comes from the
         * weight set in setTimeData.
         */
        static final int CELL_WIDTH = ScreenUtils.dipToPx(75.0F);
        /**
         * Kept apart from View's own selected flag. isSelected and setSelected are overridden to
         * use this field, and onDraw reads it.
         */
        private boolean selected;

        private DateModel dateModel;

        public DatePickerCell(Context context) {
            this(context, null);
        }

        public DatePickerCell(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public DatePickerCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            weekPaint.setColor(Color.parseColor("#999999"));
            weekPaint.setTextAlign(Paint.Align.CENTER);
            weekPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));

            datePaint.setColor(Color.parseColor("#534440"));
            datePaint.setTextAlign(Paint.Align.CENTER);
            datePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));

            circlePaint.setColor(Color.parseColor("#FFE83C"));
            circlePaint.setStyle(Paint.Style.FILL);
        }


        /**
         * Parses date_time with the yyyy-MM-dd pattern and tests for Saturday or Sunday. A null
         * model or an empty date gives false.
         */
        public boolean isWeekend() {
            if (dateModel != null && !TextUtils.isEmpty(dateModel.date_time)) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(DateTimeUtils2.parseMillis(dateModel.date_time, "yyyy-MM-dd"));
                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
                    return true;
                }
            }
            return false;
        }


        public void bindDateModel(DateModel model) {
            this.dateModel = model;
            // The colour is changed only for weekends, so weekday cells keep the grey set in the
            // constructor.
            if (isWeekend()) {
                weekPaint.setColor(Color.parseColor("#C38700"));
            }
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (dateModel == null) {
                return;
            }
            final int width = getWidth();
            FontManager.INSTANCE.setDefaultTypeface(weekPaint);
            // 星期
            canvas.drawText(dateModel.week, width / 2, ScreenUtils.dipToPx(20.0F), weekPaint);
            // 画圆, 也即选中效果
            if (selected) {
                // The circle's centre is at 46dp and its radius is 16dp, so it spans 30dp to 62dp
                // and sits behind the day text drawn at baseline 52dp.
                canvas.drawCircle(width / 2, ScreenUtils.dipToPx(46.0F), ScreenUtils.dipToPx(16.0F), circlePaint);
            }
            // Overrides on every draw the colour set in the constructor.
            datePaint.setColor(0xFF1E1E1E);
            FontManager.INSTANCE.setDefaultTypeface(datePaint);
            // 日期, 23
            String date = dateModel.date_time;
            // Keeps the text after the last '-', which is the dd part of a yyyy-MM-dd value. A
            // value with no '-' is drawn whole, since lastIndexOf gives -1 and substring starts at
            // 0.
            canvas.drawText(date.substring(date.lastIndexOf("-") + 1), // 只取日
                    width / 2, ScreenUtils.dipToPx(52.0F), datePaint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The height is fixed to CELL_WIDTH whatever the parent offers, while the width spec
            // passes through unchanged.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(CELL_WIDTH, MeasureSpec.EXACTLY));
        }

        @Override
        public void setSelected(boolean selected) {
            // invalidate() is needed so that onDraw runs again and adds or removes the circle.
            this.selected = selected;
            invalidate();
        }
    }

    /**
     * Replaces all cells and forgets the old selection, so indices from a previous list never
     * survive. The list must not be null. Making the view clickable lets it receive the touches
     * that reach performClick.
     */
    public void setTimeData(List<DateModel> timeData) {
        removeAllViews();
        selectedPositions.clear();
        setClickable(true);

        this.timeData = timeData;
        for (int i = 0, size = timeData.size(); i < size; i++) {
            DateModel dateItem = timeData.get(i);
            DatePickerCell cell = new DatePickerCell(getContext());
            cell.bindDateModel(dateItem);
            // A width of 0 with weight 1 gives each cell an equal share of the row. For example, 7
            // dates each get one seventh.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(cell, params);
        }
    }

    public interface SelectChangeListener {

        /**
         * 选中状态改变
         *
         * @param selectPositions 选中的下标的集合
         */
        void onSelectChanged(Set<Integer> selectPositions);
    }

}
