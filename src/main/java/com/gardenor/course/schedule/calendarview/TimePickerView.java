/*
 * Draws a two-line header, the weekday over an M/d date, for DatePickerView.dayCount days starting
 * today. Each pair is centred in a column as wide as the bound grid's block width. Until a grid is
 * bound the header measures zero wide and draws nothing. Binding requests a new layout because the
 * width depends on the grid.
 */
package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.basiclib.common.global.GlobalParams;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The header over the week grid of a bound DatePickerView: one column a day from today, as wide
 * as the grid's columns and mirrored the same way right-to-left, with the weekday and the date.
 */
public class TimePickerView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DatePickerView datePicker;

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(HybridRequestParams.dipToPx(context, 12));
        textPaint.setColor(0xFF666666);
    }

    /** The grid whose day columns this header follows. */
    public void bindDatePicker(DatePickerView datePicker) {
        this.datePicker = datePicker;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero wide until bound; the height is a fixed 40dp.
        int width = datePicker == null ? 0 : DatePickerView.dayCount * datePicker.getBlockWidth();
        int height = HybridRequestParams.dipToPx(getContext(), 40);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (datePicker == null) {
            return;
        }
        int column = datePicker.getBlockWidth();
        SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat date = new SimpleDateFormat("M/d", Locale.getDefault());
        // Starts at the current moment and steps one day per column, so each draw uses the clock
        // as it is then.
        java.util.Calendar day = java.util.Calendar.getInstance();
        float lineHeight = textPaint.getTextSize() * 1.3f;
        for (int i = 0; i < DatePickerView.dayCount; i++) {
            // In Arabic the first day goes to the last slot; with 7 columns, i = 0 lands in slot
            // 6.
            int slot = GlobalParams.isArabic() ? DatePickerView.dayCount - 1 - i : i;
            float cx = slot * column + column / 2f;
            // The weekday baseline sits a quarter line above the middle and the date's baseline
            // three quarters below it, one line height (1.3 × text size) apart.
            canvas.drawText(weekday.format(day.getTime()), cx, getHeight() / 2f - lineHeight / 4, textPaint);
            canvas.drawText(date.format(day.getTime()), cx, getHeight() / 2f + lineHeight * 3 / 4, textPaint);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}
