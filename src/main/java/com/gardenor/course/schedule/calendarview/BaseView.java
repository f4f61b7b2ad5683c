package com.gardenor.course.schedule.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A grid of day cells: its paints, its days, the cell size and where the last touch landed. The
 * subclasses draw the cells and turn a tap into a day.
 */
public abstract class BaseView extends View implements View.OnClickListener, View.OnLongClickListener {

    /** A press that moved further than this (px) is not a tap. */
    private static final int TAP_SLOP = 50;

    CalendarViewDelegate mDelegate;
    CalendarLayout mParentLayout;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    protected List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    float mX;
    float mY;
    boolean isClick = true;
    /** The day this grid shows as selected. */
    protected Calendar mSelectedCalendar;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int textSize = HybridRequestParams.dipToPx(context, 14);
        initTextPaint(mCurMonthTextPaint, 0xFF1E1E1E, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xFFCCCCCC, textSize);
        initTextPaint(mCurMonthLunarTextPaint, 0xFF999999, textSize * 2 / 3);
        initTextPaint(mSchemeTextPaint, 0xFF1E1E1E, textSize);
        initTextPaint(mCurDayTextPaint, 0xFFFF8200, textSize);
        initTextPaint(mCurDayLunarTextPaint, 0xFFFF8200, textSize * 2 / 3);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFFFFDD23);
        mItemHeight = HybridRequestParams.dipToPx(context, 48);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    private static void initTextPaint(Paint paint, int color, int textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    void setup(CalendarViewDelegate delegate) {
        this.mDelegate = delegate;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isClick && Math.abs(event.getY() - mY) > TAP_SLOP) {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mX = event.getX();
                mY = event.getY();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /** Called before the cells are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Called before each cell is drawn with its top left corner. */
    protected void onLoopStart(int x, int y) {
    }

    boolean isInRange(Calendar calendar) {
        return mDelegate != null && mDelegate.isInRange(calendar);
    }

    /** True when the page's intercept listener keeps this day from being selected. */
    boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate.mCalendarInterceptListener != null
                && mDelegate.mCalendarInterceptListener.onCalendarIntercept(calendar);
    }

    /** Marks the days from the delegate's scheme map and redraws. */
    void update() {
        if (mItems != null && mDelegate != null) {
            for (Calendar c : mItems) {
                mDelegate.addSchemesFromMap(c);
            }
        }
        invalidate();
    }
}
