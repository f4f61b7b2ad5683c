/*
 * Darkens the screen with a black background and redraws chosen views on top of it as bitmaps at
 * their on-screen positions, so those views look lifted out of the dimmed layer. The shade either
 * fades in or sits at a fixed 0.4 view alpha, and it can fade itself out two seconds after
 * construction. setViews replaces the covered list on a later message, and both onDraw and
 * searchClickView re-measure each covered view and cache its bounds for getViewBound. When touch
 * interception is on, every gesture is consumed here and a short tap becomes a click on the
 * covered view under it, followed by a skip event.
 */
package com.gardenor.course.guide;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.course.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class GuideCoverView extends RelativeLayout {

    private Paint paint;
    /**
     * Views shown through the shade; onDraw paints them in list order, and searchClickView acts on
     * the first one whose bounds hold the tap point.
     */
    private List<View> coverViews;
    /**
     * Last measured screen bounds per covered view, refreshed on every draw and every tap; entries
     * are not removed by clearViews or setViews.
     */
    private HashMap<View, Rect> viewBounds;

    private boolean animated;//开启闪烁动画
    private boolean autoDisappear;//开启自动消失

    private boolean interceptTouch;//是否拦截触摸事件，设置为true之后，会拦截此View之上的所有控件的触摸事件
    private boolean shown;

    private float downX;
    private float downY;
    /**
     * Platform distance in pixels below which finger movement still counts as a tap.
     */
    private int touchSlop;
    private int touchMode;

    private boolean clickParent; //点击父view

    public GuideCoverView(Context context) {
        this(context, null);
    }

    /**
     * Sets both flags before initView because initView runs showCover at once; the other
     * constructors leave them false, which gives the fixed 0.4 alpha shade with no automatic fade.
     */
    public GuideCoverView(Context context, boolean isAnibg, boolean autoDisappear) {
        super(context);
        animated = isAnibg;
        this.autoDisappear = autoDisappear;

        initView();
    }

    public GuideCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 向覆盖视图中添加新的View
     */
    private void mergeViews(List<View> src, List<View> des) {
        if (src == null) {
            return;
        }
        if (des == null) {
            des = new ArrayList<>();
        }

        for (View view : src) {
            boolean contain = false;
            for (View gv : des) {//todo 去重算法优化
                if (gv == view) {
                    contain = true;
                }
            }
            if (contain == false) {
                des.add(view);
            }
        }
    }

    /**
     * 开启覆盖视图的动画，遮罩动画和闪烁动画
     */
    private void showCover() {
        // In animated mode only the background drawable's alpha moves, from 0 to 120 out of 255
        // (about 47 percent), so the drawn bitmaps stay opaque; the fixed mode instead sets alpha
        // on the whole view, which also dims the drawn bitmaps.
        if (animated) {
            setBackgroundColor(getResources().getColor(R.color.black));

            //设置覆盖视图先闪烁一下后显示
            ObjectAnimator animator = ObjectAnimator.ofInt(getBackground(), "alpha", 0, 120);
            animator.setDuration(800);
            animator.start();
        } else {
            //设置灰色背景
            setBackgroundColor(getResources().getColor(R.color.black));
            setAlpha(0.4f);
        }
        //最后判断是否开启自动消失功能
        if (autoDisappear) {
            // Runs once, 2000 ms after construction; autoDisappear is read only here, so setting
            // it later schedules nothing.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeOut();
                }
            }, 2000);
        }
    }

    /**
     * 获取覆盖view中view的bitmap
     */
    private Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = loadBitmapFromView(view);
        return bitmap;
    }

    /**
     * Screen position plus size gives the rectangle: a view at (100, 300) sized 200 by 80 yields
     * (100, 300, 300, 380). The rectangle is also stored in viewBounds.
     */
    private Rect measureViewBound(View view) {
        if (view == null) {
            return null;
        }

        int[] ints = new int[2];
        view.getLocationOnScreen(ints);
        int x = ints[0];
        int y = ints[1];
        LevelLogger.logFileOnly("wyl", "GuideCoverView getViewBound: X-----" + x + " Y---------" + y);
        int w = view.getWidth() + x;//此时的w就是右边x
        int h = view.getHeight() + y;//此时的h就是下边y

        Rect rect = new Rect();
        rect.set(x, y, w, h);

        viewBounds.put(view, rect);
        return rect;
    }

    private void initView() {
        coverViews = new LinkedList<>();
        paint = new Paint();
        paint.setAntiAlias(true);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        viewBounds = new HashMap<>();

        //开启动画效果
        showCover();
    }

    /**
     * Returns null until the view has been laid out with a nonzero width and height. Each call
     * allocates a new ARGB_4444 bitmap, and onDraw calls it for every covered view on every frame.
     */
    public static Bitmap loadBitmapFromView(View v) {

        if (v == null) {
            return null;
        }
        int w = v.getWidth();
        int h = v.getHeight();
        if (w > 0 && h > 0) {
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            Canvas c = new Canvas(bmp);
            // Shifts by the view's scroll offset so the bitmap shows the content as it currently
            // appears on screen.
            c.translate(-v.getScrollX(), -v.getScrollY());
            //Draws the view into the specified canvas
            v.draw(c);
            return bmp;
        } else {
            LevelLogger.logFileOnly("wyl", "loadBitmapFromView w和h小于0");
            return null;
        }
    }

    /**
     * x and y come from the touch event, which measures from this view's top-left, while the
     * bounds are screen coordinates, so the two match only when this view starts at the screen
     * origin.
     */
    private void searchClickView(int x, int y) {

        LevelLogger.logFileOnly("dd", " searchClickView 开始寻找点击的view");
        if (this.coverViews == null) {
            return;
        }

        for (View view : coverViews) {
            Rect rect = measureViewBound(view);
            if (rect == null) {
                continue;
            }
            if (rect.contains(x, y)) {
                // At guide step 5 the click goes to the child whose id is GlobalParams.loginType,
                // and the method returns without posting the skip event; if no such child exists,
                // nothing is clicked but the skip event is still posted.
                if (GuideState.getStep() == 5) {
                    View guideSkipLeaveView = view.findViewById(GlobalParams.loginType);
                    if (guideSkipLeaveView != null) {
                        guideSkipLeaveView.performClick();
                        return;
                    }
                } else if (clickParent) {
                    View parent = (View) view.getParent();
                    if (parent != null) {
                        parent.performClick();
                    }
                } else {
                    view.performClick();
                }
                // Posted after every hit except the step 5 early return; the break means at most
                // one covered view reacts per tap.
                EventBus.getDefault().post(new GuideState.GuideSkipEvent());
                break;
            }
        }
    }

    /**
     * 设置覆盖视图
     */
    public void setViews(final View... view) {
        if (view == null) {
            return;
        }

        // Posted so the change runs on the UI thread after the current message. The new views
        // replace the old ones rather than being added, a null array is ignored, and a call with
        // no arguments empties the list.
        post(new Runnable() {
            @Override
            public void run() {
                coverViews.clear();
                coverViews.addAll(Arrays.asList(view));
                requestLayout();
            }
        });
    }

    /**
     * 清除所有覆盖视图
     */
    public void clearViews() {
        if (coverViews != null) {
            coverViews.clear();
        }
    }

    /**
     * 自动消失动画
     */
    public void fadeOut() {
        // Always animates the background alpha from 120 to 0 over 800 ms, whatever its current
        // value; the view stays attached and, in intercept mode, keeps consuming touches.
        ObjectAnimator animator = ObjectAnimator.ofInt(getBackground(), "alpha", 120, 0);
        animator.setDuration(800);
        animator.start();
    }

    /**
     * Returns the bounds cached by the last draw or tap, or null for a view never measured.
     */
    public Rect getViewBound(View view) {
        if (view == null) {
            return null;
        }
        return viewBounds.get(view);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.coverViews == null) {
            return;
        }

        for (View view : coverViews) {
            Rect rect = measureViewBound(view);
            if (rect == null) {
                continue;
            }
            Bitmap bitmap = getViewBitmap(view);
            if (bitmap == null) {
                continue;
            }
            LevelLogger.logFileOnly("wyl", " onDraw X:" + rect.left + " Y:" + rect.top);
            // Screen coordinates are used directly as canvas offsets, so the bitmaps line up with
            // the real views only when this view starts at the screen's top-left.
            canvas.drawBitmap(bitmap, rect.left, rect.top, paint);
        }
    }

    private OnLayoutChangeListener layoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            LevelLogger.logFileOnly("wdd", "onLayoutChange 位置发生改变");
        }
    };
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While intercepting, children never receive touches; every event of the gesture goes to
        // onTouchEvent below.
        if (interceptTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private OnTouchListener touchConsumer = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
           return true;
        }
    };

    /**
     * 拦截模式下消费所有触摸事件，移动距离很小的抬起被当做点击，转发给所在区域的覆盖视图
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (interceptTouch) {

            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {

                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    float upX = event.getX();
                    float upY = event.getY();
                    float deltaX = Math.abs(upX - downX);
                    float deltaY = Math.abs(upY - downY);
                    //如果移动距离小于系统窗口判定距离，就认为是点击事件
                    if (deltaX < touchSlop && deltaY < touchSlop) {
                        searchClickView((int) upX, (int) upY);
                    }
                    break;
                }
            }

            //返回true，表示拦截触摸事件
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setAutoDisappear(boolean autoDisappear) {
        this.autoDisappear = autoDisappear;
    }

    public void setInterceptTouchEvent(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    public void setIsClickParent(boolean isClickParent) {
        this.clickParent = isClickParent;
    }
}
