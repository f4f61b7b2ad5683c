/*
 * Draws each day cell of a month grid for the calendar view. drawSelectionMark fills a circle
 * behind the selected day. drawDayText draws a grey circle behind today when it is not selected,
 * then the day number. drawSchemeMark puts small coloured dots near the bottom of the cell, one
 * per scheme of that day. Every position is worked out from the cell origin x, y, the inherited
 * mItemWidth, mItemHeight and mTextBaseLine, and pixel sizes fixed in the constructor from dp
 * values. Only days of the current month get a number; days of other months draw none.
 */
package com.gardenor.course.schedule.calendarviewproject.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.course.R;
import com.gardenor.course.schedule.calendarview.Calendar;
import com.gardenor.course.schedule.calendarview.MonthView;

import java.util.List;

public class IndexMonthView extends MonthView {
    // 自定义日期局控制参数
    private int mRadius;

    /**
     * 自定义的绘制对象
     */
    private Paint mTodayPaint = new Paint();
    /**
     * Paint shared by all scheme dots; drawSchemeMark sets its colour again for each scheme before
     * drawing it.
     */
    private Paint mSchemePaint = new Paint();
    // 点的上下边距
    private int mCircleRadius;
    /**
     * 圆心位置和当前日期的距离
     */
    private int mCircleOffSet;
    private int mTodayPaddingLeft;

    public IndexMonthView(Context context) {
        super(context);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setColor(0xff333333);
        mSchemePaint.setFakeBoldText(true);

        // Each size is rounded to whole pixels by dpToPx; at density 2.0 each of these three
        // becomes 8px.
        mCircleRadius = dpToPx(getContext(), 4);
        mCircleOffSet = dpToPx(getContext(), 4);
        mTodayPaddingLeft = dpToPx(getContext(), 4);

        mTodayPaint.setAntiAlias(true);
        mTodayPaint.setStyle(Paint.Style.FILL);
        mTodayPaint.setColor(0xffeaeaea);
    }

    /**
     * Converts dp to pixels with the display density and rounds half up by adding 0.5 before the
     * int cast; e.g. 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5px.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // The integer division happens before the multiply; e.g. for a 100x80 cell, min is 80, 80
        // / 11 = 7, and 7 * 5 = 35.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void drawSchemeMark(Canvas canvas, Calendar calendar, int x, int y) {
        List<com.gardenor.course.schedule.calendarview.Calendar.Scheme> listScheme = calendar.getSchemes();
        // With one scheme, offs stays 0 and the dot is centred. With two or more, type-1 schemes
        // move to one side and every other type to the other, each by half of 8dp (8px at density
        // 2). Several schemes of the same type therefore land on the same point.
        boolean hasMuchSign = listScheme.size() > 1 ? true : false;
        int offs = 0;
        for (int i = 0; i < listScheme.size(); i++) {
            com.gardenor.course.schedule.calendarview.Calendar.Scheme scheme = listScheme.get(i);
            if (hasMuchSign) {
                if (scheme.getType() == 1) {
                    // When isArabic() is true the sides swap: the type-1 dot moves right (positive
                    // offs) and the others move left, the reverse of the default.
                    if (GlobalParams.isArabic()) {
                        offs = (int) (0.5 * dpToPx(IndexMonthView.this.getContext(), 8));
                    } else {
                        offs = (int) (-0.5 * dpToPx(IndexMonthView.this.getContext(), 8));
                    }
                } else {
                    if (!GlobalParams.isArabic()) {
                        offs = (int) (0.5 * dpToPx(IndexMonthView.this.getContext(), 8));
                    } else {
                        offs = (int) (-0.5 * dpToPx(IndexMonthView.this.getContext(), 8));
                    }
                }
            }
            if (scheme.getType() == 1) {
                mSchemePaint.setColor(getResources().getColor(R.color.open_class_dot));
                // The dot center sits 3 * mCircleRadius above y + mItemHeight. At density 2 that is 24px.
                canvas.drawCircle(x + mItemWidth / 2 + offs, y + mItemHeight - 3 * mCircleRadius, dpToPx(getContext(), 3), mSchemePaint);
            } else {
                mSchemePaint.setColor(getResources().getColor(R.color.one_one_dot));
                canvas.drawCircle(x + mItemWidth / 2 + offs, y + mItemHeight - 3 * mCircleRadius, dpToPx(getContext(), 3), mSchemePaint);
            }
        }
    }

    @Override
    protected boolean drawSelectionMark(Canvas canvas, com.gardenor.course.schedule.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        // cx, cy is the cell centre; the circle is lifted 2 * mCircleRadius above it. Its radius
        // is half the cell height less mCircleRadius and 5dp; e.g. at density 2 with a 120px cell,
        // 60 - 8 - 10 = 42px, centred 16px above the middle.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy - 2 * mCircleRadius/*往上偏移一点*/, mItemHeight / 2 - mCircleRadius - dpToPx(getContext(), 5), mSelectedPaint);
        return true;
    }

    @Override
    protected void drawDayText(Canvas canvas, com.gardenor.course.schedule.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // cy is an offset added to mTextBaseLine, not a centre: it starts from y and moves the
        // text up by a sixth of the cell height.
        int cy = y - mItemHeight / 6;
        // 1.绘制今天日期背景
        if (calendar.isCurrentDay() && !isSelected) {
            // Uses the same centre and radius as the circle in drawSelectionMark, so today's grey
            // disc covers the same area as a selection would. It is skipped when today is
            // selected, so only the selection disc shows.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2 - 2 * mCircleRadius/*往上偏移一点*/, mItemHeight / 2 - mCircleRadius - dpToPx(getContext(), 5), mTodayPaint);
        }
        // 2.绘制日期文字
        if (hasScheme) {
            // Scheme days outside the current month draw no number at all.
            if (calendar.isCurrentMonth()) {
                // 如果是此刻以前的日期, 选中的字体默认为白色
                if (calendar.isOldDay()) {
                    // Among past days that have a scheme, only the selected one uses mSchemeTextPaint. The others
                    // use mOtherMonthTextPaint.
                    if (isSelected) {
                        canvas.drawText(String.valueOf(calendar.getDay()),
                                cx,
                                mTextBaseLine + cy,
                                mSchemeTextPaint);
                    } else {
                        canvas.drawText(String.valueOf(calendar.getDay()),
                                cx,
                                mTextBaseLine + cy,
                                mOtherMonthTextPaint);
                    }
                } else {
                    // Scheme days that are not past use mSchemeTextPaint whether they are selected
                    // or not.
                    canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            mTextBaseLine + cy,
                            mSchemeTextPaint);
                }
            }
        } else {
            if (calendar.isCurrentMonth()) {
                // Past days and unselectable days without a scheme share paint mOtherMonthTextPaint.
                if (calendar.isOldDay() || calendar.isUnselectedDay()) {
                    canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            mTextBaseLine + cy,
                            mOtherMonthTextPaint);
                } else {
                    canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            mTextBaseLine + cy,
                            mCurMonthTextPaint);
                }
            }
        }
    }
}
