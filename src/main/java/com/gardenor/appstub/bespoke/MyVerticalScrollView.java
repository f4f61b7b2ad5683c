/*
 * A NestedScrollView that reports, through ILayoutListener, whether a header area has been
 * scrolled past. This lets a page toggle something such as a collapsed title bar. On each scroll
 * change it compares the vertical offset with one of two thresholds. The first is the height of a
 * header view given through setHeadLayout. If no header view is set, it uses a fixed height from
 * setHeadHeight, optionally capped by setLayoutHideHeight. The listener must be set before
 * scrolling happens whenever a header view or a positive head height has been set. Otherwise it is
 * called while still null.
 */
package com.gardenor.appstub.bespoke;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 用于处理垂直滚动事件
 *
 */
public class MyVerticalScrollView extends NestedScrollView {
    public static final String TAG = "MyVerticalScrollView";
    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;


    private View mRlTeaDetail;
    private int mLayoutHeight = 0;
    /**
     * Defaults to Integer.MAX_VALUE, so the fixed-height branch has no upper bound until
     * setLayoutHideHeight is called.
     */
    private int mLayoutHideHeight = Integer.MAX_VALUE;
    private ILayoutListener mLayoutListener = null;

    public interface ILayoutListener {
        void changeLayoutState(boolean isHide);
    }

    public MyVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(new YScrollDetector());
    }

    public MyVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(new YScrollDetector());
    }

    public MyVerticalScrollView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(new YScrollDetector());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.i(TAG, "distanceX>>>>" + distanceX + "    " + "distanceY>>>>" + distanceY);
            // 垂直滚动禁止scrollview滚动, 条件判断还需完善
            if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A header view takes priority over the fixed head height. Its live getHeight() is read on
        // every scroll, so a header that changes size is handled automatically.
        if (mRlTeaDetail != null) {
            if (t > mRlTeaDetail.getHeight()) {
                mLayoutListener.changeLayoutState(true);
            } else {
                mLayoutListener.changeLayoutState(false);
            }
        } else if (mLayoutHeight > 0) {
            // In this branch, true is sent only while t lies strictly between the two thresholds.
            // With a head height of 200 and a hide height of 800, t = 500 gives true, while t =
            // 900 and t = 100 both give false.
            if (t > mLayoutHeight) {
                mLayoutListener.changeLayoutState(t < mLayoutHideHeight);
            } else {
                mLayoutListener.changeLayoutState(false);
            }
        }
    }

    public void setHeadHeight(int height) {
        mLayoutHeight = height;
    }

    public void setHeadLayout(View head) {
        mRlTeaDetail = head;
    }

    public void setLayoutHideHeight(int height) {
        mLayoutHideHeight = height;
    }

    public void setLayoutListener(ILayoutListener listener) {
        mLayoutListener = listener;
    }

}
