/*
 * A HorizontalScrollView that fans every scroll change out to registered IScrollListeners, so
 * other views can follow its offset. It also detects when scrolling has stopped, by polling.
 * startScrollerTask records the current X offset and posts scrollerTask 100 ms later. The task
 * compares the new offset with the recorded one. If they match, it fires OnScrollStoppedListener.
 * Otherwise it stores the new offset and posts itself again. Callers start detection themselves,
 * usually when a touch ends, by calling startScrollerTask.
 */
package com.gardenor.appstub.bespoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理弹性水平滚动事件
 *
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    List<IScrollListener> mListenerList = new ArrayList<IScrollListener>();
    /**
     * The polling interval in milliseconds between the two offset checks used for stop detection.
     */
    private int newCheck = 100;
    private int initialPosition;

    private OnScrollStoppedListener onScrollStoppedListener;

    public void addScrollListener(IScrollListener listener) {
        mListenerList.add(listener);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        int size = mListenerList.size();
        for (int i = 0; i < size; i++) {
            IScrollListener listener = mListenerList.get(i);
            // Null entries in the list are skipped rather than called. Listeners are never
            // removed, so each one added stays for the life of the view.
            if (listener != null) {
                listener.relateOtherScrollView(l, t, oldl, oldt);
            }
        }
    }

    public interface IScrollListener {
        void relateOtherScrollView(int l, int t, int oldl, int oldt);
    }

    private final Runnable scrollerTask = new Runnable() {

        @Override
        public void run() {

            int newPosition = getScrollX();
            // For example, X = 300 at start and 340 after 100 ms means it is still moving, so the
            // task reposts. A second reading of 340 then reports a stop.
            if (initialPosition - newPosition == 0) { // has stopped

                if (onScrollStoppedListener != null) {

                    onScrollStoppedListener.onScrollStopped();
                }
            } else {
                initialPosition = newPosition;
                MyHorizontalScrollView.this.postDelayed(scrollerTask, newCheck);
            }
        }
    };

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {

        onScrollStoppedListener = listener;
    }

    public void startScrollerTask() {

        initialPosition = getScrollX();
        // Removing any pending task first keeps repeated calls from running several polling chains
        // at the same time.
        MyHorizontalScrollView.this.removeCallbacks(scrollerTask);
        MyHorizontalScrollView.this.postDelayed(scrollerTask, newCheck);
    }

    public static interface OnScrollStoppedListener {

        void onScrollStopped();
    }
}
