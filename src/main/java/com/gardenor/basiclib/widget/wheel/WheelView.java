/*
 * Draws a vertical picker whose middle row is the current item, with rows above and below fading
 * out, and lets the user drag or fling between items. Touches go through a GestureDetector: drags
 * call doScroll directly, and flings run a Scroller that computeScroll feeds into doScroll frame
 * by frame. doScroll keeps scrollOffset within about one row by moving currentItem whenever the
 * offset passes a full row height. justify snaps to the nearest item when the finger lifts or the
 * fling ends, and finishScrolling then reports the result. Changing listeners hear every step,
 * while changed listeners hear once per settled gesture or per direct setCurrentItem.
 */
package com.gardenor.basiclib.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：中间一行为当前条目，上下拖动或甩动切换，可循环。
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFFAAAAAA;

    private WheelAdapter<?> adapter;
    private int selectedColor = SELECTED_COLOR;
    private int normalColor = NORMAL_COLOR;
    private android.graphics.drawable.Drawable centerDrawable;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean cyclic;
    /**
     * Row height in pixels, computed lazily by getItemHeight; 0 means it has not been computed
     * yet.
     */
    private int itemHeight;
    /** 拖动偏移，像素，正数表示向下 */
    private int scrollOffset;
    /**
     * True from the first drag or fling of a gesture until finishScrolling; while it is true,
     * changed listeners are told nothing until the gesture ends.
     */
    private boolean scrolling;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Scroller position at the previous computeScroll frame, so each frame scrolls by the
     * difference; it is reset to 0 when a fling starts at 0.
     */
    private int lastScrollY;

    /**
     * changedListeners hear a settled change, while changingListeners hear each step during a drag
     * or fling.
     */
    private final List<OnWheelChangedListener> changedListeners = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text is 18sp, and the row height is derived from its font metrics.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFE5E5E5);
        // Uses one pixel per density unit, so the divider lines are 1dp thick.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (scrolling) {
                    // Touching during a fling stops it where it is; scrolling stays true, so the
                    // new drag continues the same gesture.
                    scroller.forceFinished(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous position minus the current one, so negating it makes a
                // downward finger move positive, the sign scrollOffset uses.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                // The fling starts at y 0 with effectively unbounded limits; computeScroll turns
                // each change in getCurrY into a doScroll delta.
                lastScrollY = 0;
                int max = 0x7FFFFFFF;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
        // With long press enabled, a finger held still before dragging would trigger a long press,
        // after which GestureDetector sends no onScroll for that gesture.
        gestureDetector.setIsLongpressEnabled(false);
    }

    // region 设置

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = getCount();
        // Keeps currentItem inside the new range, so item 8 with a 5-item adapter becomes 4; an
        // empty adapter leaves it unchanged. requestLayout is needed because the measured width
        // depends on the adapter's longest entry.
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }


    /** Drawn behind the selected item, in place of the two lines. */
    public void setCenterDrawable(android.graphics.drawable.Drawable drawable) {
        centerDrawable = drawable;
        invalidate();
    }

    public void setTextColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        // At least one row; onMeasure multiplies the row height by this.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前条目，越界时循环模式取模，否则忽略
     */
    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Cyclic wrap: with 10 items, -3 becomes ((-3 % 10) + 10) % 10 = 7, and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollOffset = 0;
            notifyChanging(old, currentItem);
            // During a gesture, the changed notification is left to finishScrolling, which
            // compares against the item at gesture start.
            if (!scrolling) {
                notifyChanged(old, currentItem);
            }
            invalidate();
        }
    }

    public int getItemHeight() {
        if (itemHeight == 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Text height times 2.2 gives the spacing between rows; the value is cached after the
            // first call because nothing in this class resets itemHeight.
            itemHeight = (int) Math.ceil((fm.bottom - fm.top) * 2.2f);
        }
        return itemHeight;
    }

    // endregion

    // region 监听

    public void addChangedListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public void removeChangedListener(OnWheelChangedListener listener) {
        changedListeners.remove(listener);
    }

    /**
     * 滚动过程中当前条目每变一次都回调
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollListener(OnWheelScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        addScrollListener(listener);
    }

    private void notifyChanging(int oldValue, int newValue) {
        // Iterates over a copy so a listener can add or remove listeners during its callback
        // without breaking the loop.
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
            l.onChanged(this, oldValue, newValue);
        }
    }

    private void notifyChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener l : new ArrayList<>(changedListeners)) {
            l.onChanged(this, oldValue, newValue);
        }
    }

    // endregion

    // region 滚动

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int scrollStartItem;

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            // Remembered so finishScrolling can report a single changed event, from the item at
            // gesture start to the final one.
            scrollStartItem = currentItem;
            for (OnWheelScrollListener l : new ArrayList<>(scrollListeners)) {
                l.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            // Snaps the drawing onto the current item; justify has already moved currentItem to
            // the nearest row if the offset was past half a row.
            scrollOffset = 0;
            invalidate();
            for (OnWheelScrollListener l : new ArrayList<>(scrollListeners)) {
                l.onScrollingFinished(this);
            }
            // A gesture that ends on its starting item reports no changed event, even if it passed
            // other items on the way.
            if (scrollStartItem != currentItem) {
                notifyChanged(scrollStartItem, currentItem);
            }
        }
    }

    private void doScroll(int delta) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int h = getItemHeight();
        scrollOffset += delta;
        // Integer division truncates toward zero, so the item moves only once the offset reaches a
        // full row, and a downward offset moves to earlier items. With h 100, offset 0 and delta
        // 130: steps is 1, target is currentItem-1, and the offset becomes 130-100 = 30.
        int steps = scrollOffset / h;
        int target = currentItem - steps;
        if (!cyclic) {
            if (target < 0) {
                target = 0;
                // Without cycling, the offset past the first item is capped at half a row. At item
                // 0 a drag of 130 leaves target at 0 and the offset at min(130, 50) = 50, so
                // justify will not move it; the last item is capped the same way below.
                scrollOffset = Math.min(scrollOffset, (currentItem) * h + h / 2);
            } else if (target >= count) {
                target = count - 1;
                scrollOffset = Math.max(scrollOffset, -(count - 1 - currentItem) * h - h / 2);
            }
        }
        if (target != currentItem) {
            int old = currentItem;
            // Target can be out of range here only in cyclic mode, since the clamps above cover
            // the rest. It is wrapped, while the offset is reduced by the unwrapped step count.
            int normalized = cyclic ? ((target % count) + count) % count : target;
            scrollOffset -= (currentItem - target) * h;
            currentItem = normalized;
            notifyChanging(old, currentItem);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even when the view is disabled or has no adapter, so they do not
        // reach views behind it.
        if (!isEnabled() || adapter == null) {
            return true;
        }
        if (getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // When the finger lifts without a fling, the scroller is already finished, so snapping
        // happens here; after a fling, computeScroll snaps once the fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return handled || true;
    }

    /**
     * 松手后对齐到最近的条目
     */
    private void justify() {
        int h = getItemHeight();
        // Past half a row, scrolls the rest of the way so doScroll steps to the neighbouring item.
        // An offset of 60 with h 100 adds 40, reaches 100, moves to the previous item and leaves
        // offset 0; an offset of -70 adds -30 the other way. Otherwise finishScrolling just zeroes
        // the offset.
        if (Math.abs(scrollOffset) > h / 2) {
            doScroll(scrollOffset > 0 ? h - scrollOffset : -h - scrollOffset);
        }
        finishScrolling();
    }

    @Override
    public void computeScroll() {
        // Runs on each animation frame while a fling is active.
        if (scrolling && !scroller.isFinished() && scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    // endregion

    // region 绘制

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        // The width fits the longest entry plus two characters, counted in widths of "0" and at
        // least 4 characters; the height fits visibleItems rows.
        int maxLen = adapter == null ? 4 : Math.max(4, adapter.getMaximumLength());
        int desiredWidth = (int) (textPaint.measureText("0") * (maxLen + 2)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        int h = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the text is vertically centred on y instead of sitting on it.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Draws one extra row on each side so rows sliding in during a drag appear: 5 visible
        // items give half 3 and rows -3..3.
        int half = visibleItems / 2 + 1;
        if (centerDrawable != null) {
            // The drawable covers the middle row across the full width.
            centerDrawable.setBounds(0, (int) (centerY - h / 2f), getWidth(), (int) (centerY + h / 2f));
            centerDrawable.draw(canvas);
        }
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * h + scrollOffset;
            // The fraction of the way from the centre to half rows away, capped at 1. Alpha falls
            // from 255 at the centre to 255 × 0.3 = 76 at that distance.
            float distance = Math.min(1f, Math.abs(y - centerY) / (h * (half)));
            // Only the middle row, and only while the drag is under half a row, uses the selected
            // colour, matching the row justify would settle on.
            textPaint.setColor(i == 0 && Math.abs(scrollOffset) < h / 2 ? selectedColor : normalColor);
            textPaint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(text, centerX, y + baselineShift, textPaint);
        }
        // Divider lines bound the middle row only when there is no centre drawable.
        if (centerDrawable == null) {
            canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
            canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        }
    }

    // endregion
}
