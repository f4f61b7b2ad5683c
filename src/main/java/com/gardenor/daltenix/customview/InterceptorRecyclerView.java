/*
 * A RecyclerView that can decline to intercept horizontal moves in chosen directions, so its
 * children keep them, or intercept everything when canTouch is false. dispatchTouchEvent records
 * the down x that onInterceptTouchEvent compares each move against; onTouchEvent consumes nothing.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class InterceptorRecyclerView extends RecyclerView {

    private static final String TAG = "InterceptorRecyclerView";
    /**
     * Direction bits: right is bit 0, left is bit 4, and all is both; combine them with OR.
     */
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_LEFT = 1 << 4;
    public static final int DIRECTION_ALL = 1 | (1 << 4);

    public InterceptorRecyclerView(@NonNull Context context) {
        super(context);
    }

    public InterceptorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 需要拦截的方向，向左、向右、全部  默认0 不拦截
     */
    private int interceptFlags;
    private float lastX; //记录当前触摸点x坐标，用于判断滑动为向左还是向右
    public boolean canTouch = true;

    public void setInterceptFlags(int flags) {
        this.interceptFlags = flags;
    }

    public void removeInterceptFlag(int flag){
        if((interceptFlags & flag) != 0){
            // Subtracting a single bit from DIRECTION_ALL clears it: all minus left leaves right
            // (1).
            interceptFlags = interceptFlags & (DIRECTION_ALL - flag);
        }
    }

    //用于传递事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The superclass runs first, so lastX for a down is stored after that down has been
        // dispatched; a move is reported handled whatever the children returned.
        boolean b = super.dispatchTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                b = true;
                break;
        }
        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With canTouch false every event is intercepted, so children receive none.
        if (!canTouch) {
            return true;
        }
        // getAction is compared whole, so only single-pointer moves are tested. A move left of the
        // down point with the left bit set, or any other move with the right bit set, is not
        // intercepted.
        if(MotionEvent.ACTION_MOVE == event.getAction() && interceptFlags > 0) {
            //判断滑动方向
            float dirction = event.getX() - lastX;
            if(dirction < 0) {//向左滑动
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
        // Exceptions from the superclass are printed and treated as no interception.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public interface OnInterceptListener {
        boolean onIntercept(int interceptFlag, float dx, float dy);
    }

    private OnInterceptListener interceptor;

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }
}
