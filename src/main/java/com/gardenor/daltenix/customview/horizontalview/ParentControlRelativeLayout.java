/*
 * A RelativeLayout that, when a finger goes down inside it, asks its parent to stop intercepting
 * touches so the rest of the gesture reaches this view. It clears that request on up or cancel so
 * the parent can intercept again on later gestures. It never claims the events itself and always
 * returns the RelativeLayout result.
 */
package com.gardenor.daltenix.customview.horizontalview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.gardenor.raccoon.common.utils.RaccoonLog;

/**
 * 按下时禁止父控件拦截触摸事件，抬起或取消时恢复
 */
public class ParentControlRelativeLayout extends RelativeLayout {

    /**
     * Used only as the log tag.
     */
    private String tag = ParentControlRelativeLayout.class.getSimpleName();

    public ParentControlRelativeLayout(Context context) {
        super(context, null);
    }


    public ParentControlRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ParentControlRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Logged before the request so the down event and the parent lock show up
                // together.
                RaccoonLog.warnTagged(tag, "ACTION_DOW  requestDisallowInterceptTouchEvent(true)");
                // 告诉父控件不要拦截点中控件的事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                RaccoonLog.warnTagged(tag, "ACTION_UP  requestDisallowInterceptTouchEvent(false)");
                // Cancel is handled with up because a gesture can end either way, and the request
                // must be cleared in both cases.
                getParent().requestDisallowInterceptTouchEvent(false);

                break;
        }
        // Interception is left to RelativeLayout; this method only adjusts the parent's behavior.
        return super.onInterceptTouchEvent(ev);

    }


}
