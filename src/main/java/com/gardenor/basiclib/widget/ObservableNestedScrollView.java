/*
 * A NestedScrollView that reports every scroll change, together with whether a finger is down, and
 * a scroll state of idle, dragging or settling. A down event seen in onInterceptTouchEvent sets
 * the touching flag, and an up or cancel clears it and schedules an idle check. The checks run on
 * a main-thread Handler, which declares idle once the offset is unchanged across two consecutive
 * checks with no touch. Listeners get a state change only when the state actually differs.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ObservableNestedScrollView extends NestedScrollView {
    //顺动持续多久后再来判断 滚动状态
    private static final int IDLE_CHECK_DELAY_MS = 200;
    /**
     * Message code for the delayed idle check. Each new check replaces the one pending.
     */
    private static final int MSG_CHECK_SCROLL = 1;

    /**
     * Set only by a down event seen in interception, and cleared by an up or cancel from either
     * touch path.
     */
    private boolean touching = false;
    private ObservableScrollListener scrollListener;

    /**
     * Starts idle, so the first listener call on a state is for dragging or settling.
     */
    private int scrollState = ObservableScrollListener.SCROLL_STATE_IDLE;

    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // Lives inside the callback and persists between checks. It is reset after idle, so a new
        // check chain needs two checks before idle.
        private int lastScrollY = Integer.MIN_VALUE;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_CHECK_SCROLL) {
                int nowScrollY = getScrollY();
                // Example: a fling stops at y=500. The next check stores 500 and reposts. The one
                // 200ms later sees 500 again and reports idle.
                if (!touching && lastScrollY == nowScrollY) {
                    lastScrollY = Integer.MIN_VALUE;
                    setScrollState(ObservableScrollListener.SCROLL_STATE_IDLE);
                } else {
                    lastScrollY = nowScrollY;
                    postIdleCheck();
                }
                return true;
            }
            return false;
        }
    });

    public ObservableNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public ObservableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据拦截事件，判断是否正处于触屏拖动中
     */
    private void markTouchDown(MotionEvent event) {
        // Interception sees the down event before any child consumes it, which onTouchEvent alone
        // would not.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
    }

    private void handleTouchUp(MotionEvent event) {
        final int action = event.getAction();
        // Both touch paths call this, so whichever one receives the up or cancel clears the touch
        // and starts an idle check.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            postIdleCheck();
        }
    }

    private void postIdleCheck() {
        // Removing the pending message first keeps at most one check queued and restarts the 200ms
        // wait.
        handler.removeMessages(MSG_CHECK_SCROLL);
        handler.sendEmptyMessageDelayed(MSG_CHECK_SCROLL, IDLE_CHECK_DELAY_MS);
    }

    private void setScrollState(int newState) {
        // Repeated calls with the same state are dropped, so the listener hears each transition
        // only once.
        if (scrollState != newState) {
            scrollState = newState;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(this, newState);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        markTouchDown(ev);
        handleTouchUp(ev);
        return super.onInterceptTouchEvent(ev);
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A change while touching counts as a drag. Without touch it counts as settling, and each
        // change pushes the idle check 200ms further out.
        if (touching) {
            setScrollState(ObservableScrollListener.SCROLL_STATE_DRAGGING);
        } else {
            setScrollState(ObservableScrollListener.SCROLL_STATE_SETTLING);
            postIdleCheck();
        }
        if (scrollListener != null) {
            scrollListener.onScrolled(this, touching, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouchUp(ev);
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(ObservableScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    /**
     * Callback interface for monitoring observable scroll events.
     * <p/>
     * Allows for reacting to scroll position and scroll state changes.
     */
    public interface ObservableScrollListener {
        /**
         * 触屏拖动中
         */
        int SCROLL_STATE_DRAGGING = 1;
        /**
         * 非触屏拖动中的状态,在顺动 X ms后判断，空闲
         */
        int SCROLL_STATE_SETTLING = 2;
        /**
         * 顺动、拖动 完全停止
         */
        int SCROLL_STATE_IDLE = 0;

        /**
         * Callback for when the scroll view position changes.
         *
         * @param x        Horizontal position
         * @param y        Vertical position
         * @param oldx     Previous horizontal position
         * @param oldy     Previous vertical position
         * @param touching True while the user is touching the screen
         */
        void onScrolled(ObservableNestedScrollView view, boolean touching, int x, int y, int oldx, int oldy);

        /**
         * Callback for when the scroll view scroll state changes.
         *
         * @param newState The stage of scrolling
         */
        void onScrollStateChanged(ObservableNestedScrollView view, int newState);
    }
}
