/*
 * Extends RtlViewPager so paging can be blocked in chosen directions and drag progress reported to
 * a listener. dispatchTouchEvent records the down x and scroll offset; on each move it passes the
 * finger delta and scroll change to the listener until the listener returns true, which happens at
 * most once per gesture. onInterceptTouchEvent and onTouchEvent share one direction test: a
 * blocked move is not intercepted and does not reach the pager's own scrolling, while onTouchEvent
 * still reports it as consumed.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.basiclib.view.rtlviewpager.RtlViewPager;

public class InterceptorViewPager extends RtlViewPager {

    /**
     * Direction bits: right is bit 0, left is bit 4, and all is both; combine them with OR.
     */
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_LEFT = 1 << 4;
    public static final int DIRECTION_ALL = 1 | (1 << 4);

    public InterceptorViewPager(@NonNull Context context) {
        super(context);
    }

    public InterceptorViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 需要拦截的方向，向左、向右、全部  默认0 不拦截
     */
    private int interceptFlags;
    private float lastX; //记录当前触摸点x坐标，用于判断滑动为向左还是向右
    private float startScrollX;  //记录按下的时候滚动的位移，用于计算滑动过程中的滚动变化
    private boolean isIntercepted; //标识本次触摸是否已被监听器处理，防止重复回调
    private InterceptorViewPager.OnTouchScrollListener onTouchScrollListener;

    //用于传递事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The superclass dispatches first, and the down state is recorded afterwards for the moves
        // that follow.
        boolean b = super.dispatchTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //重置拦截标识
                isIntercepted = false;
                lastX = ev.getX();
                // Scroll offset at the down, so dScrollX measures how far the pages moved in this
                // gesture.
                startScrollX = getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isIntercepted && onTouchScrollListener != null) {
                    float dx = ev.getX() - lastX;
                    float dScrollX = getScrollX() - startScrollX;
                    // The item index is read at each move; a true result stops further calls until
                    // the next down.
                    boolean res = onTouchScrollListener.onTouchScroll(getCurrentItem(), dx, dScrollX);
                    if(res){
                        isIntercepted = true;
                    }
                }
                // A move is reported handled whatever the superclass returned.
                b = true;
                break;
        }
        return b;
    }

    public void setInterceptFlags(int flags) {
        this.interceptFlags = flags;
    }

    public void removeInterceptFlag(int flag){
        if((interceptFlags & flag) != 0){
            // Subtracting a single bit from DIRECTION_ALL clears it: all minus right leaves left
            // (16).
            interceptFlags = interceptFlags & (DIRECTION_ALL - flag);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only single-pointer moves are tested; zero horizontal movement counts as rightward.
        if(MotionEvent.ACTION_MOVE == event.getAction() && interceptFlags > 0) {
            //判断滑动方向
            float direction = event.getX() - lastX;
            AppGlobals.isDebug();
            if(direction < 0) {//向左滑动
                if((interceptFlags & DIRECTION_LEFT) > 0){
                    return false;
                } else {
                    // 应该传递给scrollview处理
                }
            } else {
                if((interceptFlags & DIRECTION_RIGHT) > 0){
                    return false;
                }
            }
        }
        try {
            // Exceptions from the superclass are printed and treated as no interception.
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true for a blocked direction consumes the move without calling super, so the
        // pager does not scroll that way.
        if(MotionEvent.ACTION_MOVE == ev.getAction() && interceptFlags > 0) {
            //判断滑动方向
            float direction = ev.getX() - lastX;
            AppGlobals.isDebug();
            if(direction < 0) {//向左滑动
                if((interceptFlags & DIRECTION_LEFT) > 0){
                    return true;
                } else {
                    // 应该传递给scrollview处理
                }
            } else {
                if((interceptFlags & DIRECTION_RIGHT) > 0){
                    return true;
                }
            }
        }
        try {
            // Exceptions from the superclass are printed and the event is reported as not handled.
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public interface OnTouchScrollListener{
        public boolean onTouchScroll(int index, float dx, float dScrollX);
    }

    /**
     * Replaces any earlier listener; null stops the callbacks, because dispatchTouchEvent checks
     * for null.
     */
    public void setOnTouchScrollListener(InterceptorViewPager.OnTouchScrollListener onTouchScrollListener) {
        this.onTouchScrollListener = onTouchScrollListener;
    }
}
