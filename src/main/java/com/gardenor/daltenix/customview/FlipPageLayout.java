/*
 * Shows one adapter page at a time and flips to the previous or next page like a book leaf,
 * rotating half a page about the vertical centre line. Touch handling picks the direction from the
 * half where the finger lands, adds horizontal movement into curFlipDistance (clamped to
 * ±halfWidth) and maps it to curFlipDegree in [-180, 180]. dispatchDraw paints the static halves
 * and then the rotating half with a Camera. On release, shouldStartFlip either commits a flip that
 * is already complete or lets startFlip animate with the Scroller. computeScroll then calls
 * changePageIndex at the target angle, which rebuilds prePage, curPage and nextPage through the
 * LRU page cache. setAdapter must run before any touch, since preparePages reads adapter and
 * pageCache.
 */
package com.gardenor.daltenix.customview;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.daltenix.widget.BaseListAdapter;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 在当前view中布局的子view总数量
 * 1、上一页
 * 2、当前页
 * 3、下一页
 *
 * 记录当前所显示的页面
 *
 * 手势滑动效果，根据翻页方向调整所要显示的页面
 *   手势滑动效果的处理，当检测到是从屏幕右侧到左侧进行的滑动，那么将对下一页以覆盖的方式显示。（复写dispatchDraw）
 */
public class FlipPageLayout extends FrameLayout {

    public static final String TAG = "FlipPageLayout";

    /**
     * Both constructors call initView, so the camera, matrix, scroller and touch thresholds exist
     * before any touch or draw.
     */
    public FlipPageLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public FlipPageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 原始数据
     */
    private BaseListAdapter adapter;

    /**
     * 右半屏幕
     */
    private Rect rightRect = new Rect();
    /**
     * Left half of the view, from x 0 to halfWidth at full height; onLayout recomputes both rects
     * and dispatchDraw uses them as clip regions.
     */
    private Rect leftRect = new Rect();

    public static final int INVALID_POINTER = -1;

    private static final int NO_TARGET_PAGE = -1;

    private static final int MAX_DEGREE = 180; // 最大旋转角度

    /**
     * Direction values stored in flipType; changePageIndex and jumpToPage set flipType back to 0,
     * meaning no direction.
     */
    private static final int FLIP_PREVIOUS = 1;
    public static final int FLIP_BACKWARD = 1;

    private static final int FLIP_NEXT = 2;
    /**
     * Cap in ms for computeScrollDuration; a distance of exactly halfWidth already gives sqrt(1) *
     * 300 = 300, so the cap only applies to longer distances.
     */
    public static final int MAX_FLIP_DURATION = 300;

    // 缓存池数量
    private int cacheSize = 3;

    /**
     * True while the scroller drives a flip; it blocks new drags in onTouchEvent and calls to
     * flipPage, and computeScroll clears it when the target angle is reached.
     */
    private boolean isAnimating; // 是否处于动画状态

    /**
     * Position-keyed page cache created in setAdapter and read by getPageItem; evicting an entry
     * also removes that page's view from this layout.
     */
    private LRULinkedHashMap<Integer, PageItem> pageCache;

    /**
     * Pairs an adapter position with the view the adapter produced for it.
     */
    public static class PageItem {
        int position;
        View view;

        public int getPosition() {
            return position;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Stays -1 until preparePages reads adapter.getCount().
     */
    private int pageCount = -1;

    /**
     * 当前界面显示的是adapter中哪一项的数据
     */
    private int curPageIndex = -1;

    /**
     * preparePages rebuilds all three around curPageIndex; prePage is null on the first position
     * and nextPage on the last.
     */
    private PageItem prePage;   // 前一个page
    private PageItem curPage;   // 当前page
    private PageItem nextPage;  // 后一个page

    /**
     * 当前翻页方向：向前翻或向后翻
     */
    private int flipType;

    /**
     * 上次的位置
     */
    private int lastX;

    /**
     * Always derived from curFlipDistance by distanceToDegree: with halfWidth 540, a distance of
     * 270 gives 90.
     */
    private int curFlipDegree = 0; // -180到180 正数向左翻，负数向右翻

    private int curFlipDistance = 0; // 0-正负半屏

    /**
     * 半屏宽度
     */
    private int halfWidth;

    /**
     * Optional listener; every call site checks it for null.
     */
    private PageNotifyHelper pageNotifyHelper;

    private int touchSlop = -1;

    /**
     * Id of the finger whose x feeds lastX; handlePointerUp hands it to another finger when this
     * one lifts.
     */
    private int activePointerId = INVALID_POINTER;

    /**
     * Set once movement passes touchSlop. onInterceptTouchEvent clears it at once on UP/CANCEL,
     * but onTouchEvent clears it only 400 ms later through finishTouch.
     */
    private boolean isDragging = false; // 是否在拖动

    private Scroller scroller;

    /**
     * When both are false, no drag can start.
     */
    private boolean enableFlipNext = true;
    private boolean enableFlipPre = true;

    /**
     * Reused for every frame in dispatchDraw to build the 3D rotation about the Y axis.
     */
    private Camera camera;
    private Matrix matrix;

    /**
     * 翻页动画的目标角度
     */
    private int targetDegree = 0;
    /**
     * Page that computeScroll switches to once the animation reaches targetDegree; -1 when there
     * is none.
     */
    private int targetPageIndex;

    private int halfHeight;
    /**
     * Per-frame values for the rotating half, which dispatchDraw resets after drawing.
     */
    private View flippingView;
    private Rect clipRect;
    private int cameraDegree;

    /**
     * When true, the first drag toward the next page fires onCheckCompleted.
     */
    private boolean checkCompletedButNextFlip = false;

    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    /**
     * Makes onFlipStart fire once per gesture; ACTION_UP resets it.
     */
    private boolean isFlipStarted;

    /**
     * Sets up the drawing helpers and the scaled touch slop and fling limits from
     * ViewConfiguration; runs once per instance.
     */
    private void initView() {
        camera = new Camera();
        matrix = new Matrix();
        scroller = new Scroller(getContext(), new AccelerateDecelerateInterpolator()); // 初始化时创建，只创建一次

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();

        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public BaseListAdapter getAdapter() {
        return adapter;
    }

    public PageItem getCurPage() {
        return curPage;
    }

    public PageItem getNextPage() {
        return nextPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public PageItem getPrePage() {
        return prePage;
    }

    public boolean isEnableFlipNext() {
        return enableFlipNext;
    }

    /**
     * 拖动超过阈值时拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();

        // Once a drag is under way, every later move is taken here, so children stop receiving it.
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }

        // If FrameLayout itself intercepts, that result wins before any state is recorded.
        if (super.onInterceptTouchEvent(ev)) {
            return true;
        }
        switch (action) {

            case MotionEvent.ACTION_DOWN: {
                // The half where the finger lands fixes the direction for the whole gesture: x <=
                // halfWidth flips to the previous page, otherwise to the next.
                lastX = (int) ev.getX();
                if (lastX <= halfWidth) {
                    flipType = FLIP_PREVIOUS; // 向前翻
                } else {
                    flipType = FLIP_NEXT; // 向后翻
                }

                activePointerId = ev.getPointerId(0);

                // A down starts a fresh velocity sample, dropping any left over from an earlier
                // gesture.
                resetVelocityTracker();
                velocityTracker.addMovement(ev);

            }
            break;

            case MotionEvent.ACTION_MOVE: {
                final int pointerId = activePointerId;
                if (pointerId == INVALID_POINTER) {
                    break;
                }

                int pointerIndex = ev.findPointerIndex(pointerId);
                if (pointerIndex != -1) {
                    final int x = (int) ev.getX(pointerIndex);
                    // Only horizontal distance from the down point is compared with touchSlop, so
                    // vertical movement never starts a drag here.
                    if (Math.abs(x - lastX) > touchSlop) {
                        // With both directions disabled the move is not taken, and children keep
                        // the gesture.
                        if (!enableFlipNext && !enableFlipPre) {
                            break;
                        }

                        isDragging = true;
                        // lastX moves to the point where the drag began, so onTouchEvent measures
                        // its first delta from here.
                        lastX = x;

                        ensureVelocityTracker();
                        velocityTracker.addMovement(ev);
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true); // 不要拦截触摸事件
                        }
                    }
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                // 第几个手指
                handlePointerUp(ev);
                // Re-reads lastX from whichever pointer is now active, whether or not
                // handlePointerUp switched it.
                lastX = (int) ev.getX(ev.findPointerIndex(activePointerId));
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture has ended, so drag state, pointer id and tracker are all released.
                isDragging = false;
                activePointerId = INVALID_POINTER;
                recycleVelocityTracker();
                break;
        }

        return isDragging;
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain(); // 计算速度
        }
    }

    /**
     * Unlike ensureVelocityTracker, this also clears samples left over from an earlier gesture.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain(); // 计算速度
        } else {
            velocityTracker.clear(); // 清空速度计算
        }
    }

    /**
     * After recycling, later callers must get a tracker again through ensureVelocityTracker or
     * resetVelocityTracker.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle(); // 回收速度计算
            velocityTracker = null;
        }
    }

    /**
     * If the finger that lifted is the active one, the other of the first two pointers takes over
     * (index 0 hands to 1, any other index to 0). Velocity samples are cleared so the switch does
     * not read as a jump.
     */
    private void handlePointerUp(MotionEvent ev) {
        // Index of the lifted finger, taken from the pointer-index bits of the action.
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0; // 不停的切换
            lastX = (int) ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Runs each frame during an animation. It turns the scroller's x into an angle and, when that
     * angle is exactly 0 or ±180 and equals targetDegree, commits the page change and stops the
     * scroller.
     */
    @Override
    public void computeScroll() {
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            final int x = scroller.getCurrX();
            // Frames with no movement skip the angle update but still request another frame below.
            if (x != curFlipDistance) {
                final int degree = distanceToDegree(x);
                curFlipDistance = x;
                curFlipDegree = degree;
                RaccoonLog.warnTagged(TAG, "computeScroll curFlipDistance = " + curFlipDistance + ", curFlipDegree = " + curFlipDegree +",targetPageIndex =" + targetPageIndex);
                // 到达目标角度时切换页面
                if ((degree == 0 || degree == -180 || degree == 180) && targetDegree == degree) {
                    RaccoonLog.debugTagged("setCurPageIndex", "3");
                    // When the flip snaps back, targetPageIndex equals curPageIndex, so the
                    // listener still gets onPageChanged with equal old and new values.
                    changePageIndex(curPageIndex,targetPageIndex);
                    scroller.abortAnimation(); // 结束当前动画
                    isAnimating = false;
                } else {
                    curFlipDegree = degree; // 记录当前旋转的角度
                }
            }
            // Requests the next frame so computeScroll keeps running until the scroller finishes.
            postInvalidate();
        }
    }

    public void setOnPageNotifyHelper(PageNotifyHelper helper) {
        pageNotifyHelper = helper;
    }

    /**
     * After this, dispatchDraw draws nothing because curPage is null, until setAdapter runs again.
     */
    public void releaseAdapter() {
        if (adapter != null) {
            adapter = null;
        }
        prePage = null;
        curPage = null;
        nextPage = null;

        removeAllViews();
    }

    /**
     * Resets all page state, builds a fresh cache and lays out pages around index, then notifies
     * with index - 1 as the old page unless isByUser is true. curPageIndex is -1 during the first
     * preparePages, so only position 0 is built, as nextPage; jumpToPage then rebuilds around
     * index.
     */
    public void setAdapter(BaseListAdapter adapter, int index, boolean isByUser) {
        this.adapter = adapter;
        prePage = null;
        curPage = null;
        nextPage = null;

        pageCount = -1;
        curPageIndex = -1;
        // The capacity 4 also becomes the outer cacheSize through this constructor, so up to four
        // pages stay cached and attached.
        pageCache = new LRULinkedHashMap<>(4, 0.75f, true);

        removeAllViews();
        preparePages();

        jumpToPage(index - 1, index, isByUser);
    }

    /**
     * Commits a page switch. It clears direction, angle and distance so dispatchDraw shows only
     * the current page, rebuilds the neighbours, and always notifies the listener.
     */
    public void changePageIndex(int oldCurPageIndex, int newCurPageIndex) {

        RaccoonLog.warnTagged(TAG, "---------->setCurPageIndex pageIndex = " + newCurPageIndex +" ,oldPageIndex = " + oldCurPageIndex);
        curPageIndex = newCurPageIndex;

        flipType = 0;
        curFlipDegree = 0;
        curFlipDistance = 0;
        targetPageIndex = -1;

        preparePages();
        invalidate();

        // 通知界面刷新
        if (pageNotifyHelper != null) {
            pageNotifyHelper.onPageChanged(oldCurPageIndex, curPageIndex);
        }
    }

    /**
     * Same reset as changePageIndex, except that the listener is skipped when isByUser is true.
     */
    public void jumpToPage(int oldCurPageIndex, int newCurPageIndex, boolean isByUser) {
        RaccoonLog.warnTagged(TAG, "---------->setCurPageIndex pageIndex = " + newCurPageIndex + " ,oldPageIndex = " + oldCurPageIndex);
        curPageIndex = newCurPageIndex;

        flipType = 0;
        curFlipDegree = 0;
        curFlipDistance = 0;
        targetPageIndex = -1;

        preparePages();
        invalidate();

        // 通知界面刷新
        if (isByUser) {
            return;
        }

        if (pageNotifyHelper != null) {
            pageNotifyHelper.onPageChanged(oldCurPageIndex, curPageIndex);
        }
    }

    /**
     * Access-ordered map that evicts the least recently used page once it holds more than
     * cacheSize entries. Eviction drops the map entry and removes the page view from the layout.
     */
    public class LRULinkedHashMap<K, V> extends LinkedHashMap<K, V> {

        public LRULinkedHashMap() {
            super(cacheSize, 0.75f, true);
        }

        /**
         * The capacity argument also becomes the outer cacheSize that removeEldestEntry compares
         * against; the map is created access-ordered.
         */
        public LRULinkedHashMap(int cacheSize, float loadFactor, boolean accessOrder) {
            super(cacheSize, 0.75f, true);
            FlipPageLayout.this.cacheSize = cacheSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Runs after each put. With cacheSize 4, a fifth distinct position evicts the entry
            // least recently read or written and detaches its view.
            if (size() > cacheSize) {
                removeView(((PageItem) eldest.getValue()).view);
                return true;
            }
            return false;
        }
    }

    /**
     * 是否在需要检查这个界面是否需要展示。
     * @param canCheck
     */
    public void setCanCheckCompletedButNextFlip(boolean canCheck) {
        // Read only by checkCompletedIfNeeded.
        this.checkCompletedButNextFlip = canCheck;
    }

    public boolean isCheckCompletedButNextFlip() {
        return checkCompletedButNextFlip;
    }

    public void setEnableFlipNext(boolean enabled) {
        this.enableFlipNext = enabled;
    }

    public void setEnableFlipPre(boolean enabled) {
        this.enableFlipPre = enabled;
    }

    public boolean isEnableFlipPre() {
        return this.enableFlipPre;
    }

    /**
     * Drives the drag. Horizontal finger movement becomes curFlipDistance and curFlipDegree; on
     * lift, a finished flip is committed or the page animates to an end. It returns true except
     * for a down during an animation, which refuses that gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // An earlier ACTION_UP may have recycled the tracker, so it is obtained again if needed.
        ensureVelocityTracker();

        final int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for the down means this view receives no further events of that
                // gesture.
                if (isAnimating) {
                    return false;
                }
                lastX = (int) event.getX();
                activePointerId = event.getPointerId(0);

                if (lastX <= halfWidth) {
                    flipType = FLIP_PREVIOUS; // 向前翻
                } else {
                    flipType = FLIP_NEXT; // 向后翻
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isAnimating) {
                    break;
                }
                final int pointerId = activePointerId;

                final int pointerIndex = event.findPointerIndex(pointerId);

                if (pointerIndex != -1) {
                    final int x = (int) event.getX(pointerIndex);

                    // deltaX is positive when the finger moves left, which pushes a next-page flip
                    // toward +halfWidth.
                    int deltaX = lastX - x;
                    if (deltaX != 0) { // 滑动

                        // Starts the drag here when onInterceptTouchEvent has not already started
                        // it.
                        if (!isDragging && Math.abs(deltaX) > touchSlop) {
                            if (!enableFlipPre && !enableFlipNext) {
                                break;
                            }

                            final ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true); // 不要拦截触摸事件
                            }

                            isDragging = true;

                            // The slop is subtracted so the page does not jump: with touchSlop 16
                            // and deltaX 20, the first move adds only 4 pixels.
                            deltaX = deltaX > 0 ? deltaX - touchSlop : deltaX + touchSlop;
                            checkCompletedIfNeeded(deltaX);
                        }

                        if (isDragging) {
                            // lastX advances even when canDrag rejects the move, so rejected
                            // movement is dropped rather than added later.
                            lastX = x;
                            if (!canDrag(deltaX)) { // 按照这个方向拖动没有意义
                                break;
                            }

                            if(!isFlipStarted) {
                                if (pageNotifyHelper != null) {
                                    pageNotifyHelper.onFlipStart();
                                }
                                isFlipStarted = true;
                            }

                            // Clamping keeps each flip on its own side: previous flips stay in
                            // [-halfWidth, 0] and next flips in [0, halfWidth], so one gesture
                            // cannot cross to the other direction.
                            curFlipDistance += deltaX;
                            if (flipType == FLIP_PREVIOUS) {
                                curFlipDistance = Math.min(0, curFlipDistance);
                                curFlipDistance = Math.max(-halfWidth, curFlipDistance);
                            } else if (flipType == FLIP_NEXT) {
                                curFlipDistance = Math.max(0, curFlipDistance);
                                curFlipDistance = Math.min(halfWidth, curFlipDistance);
                            }

                            int newCurFlipDegree = distanceToDegree(curFlipDistance);
                            curFlipDegree = newCurFlipDegree;
                            invalidate(); // 这里会触发dispatchDraw
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: { // 多点触控，按下
                // A new finger becomes active and lastX jumps to it, so its first move is measured
                // from its own position.
                final int newPointerIndex = event.getActionIndex();
                lastX = (int) event.getX(newPointerIndex);
                activePointerId = event.getPointerId(newPointerIndex);

            }
            break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event); // 当多点触控时抬起的是其他的手指

                lastX = (int) event.getX(event.findPointerIndex(activePointerId)); // 将原来活跃的手指id设为lastX，然后重置VelocityTracker
                break;
            case MotionEvent.ACTION_UP: {

                // Allows onFlipStart to fire again in the next gesture.
                isFlipStarted = false;
                if (isDragging) {
                    velocityTracker.addMovement(event);
                    // Velocity in pixels per second, capped at maxFlingVelocity; positive x means
                    // the finger moved right.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int initVelocity = (int) velocityTracker.getXVelocity(activePointerId);
                    // shouldStartFlip commits a flip already dragged to its end and returns false;
                    // otherwise startFlip animates.
                    final boolean validForFlip = shouldStartFlip(initVelocity);
                    if (validForFlip) {
                        startFlip(initVelocity);
                    }
                }
            }
            // 抬起后继续执行与取消相同的清理
            case MotionEvent.ACTION_CANCEL: {
                // finishTouch clears isDragging only after 400 ms.
                activePointerId = INVALID_POINTER;
                finishTouch();
            }
            break;
        }
        // After ACTION_UP or CANCEL the tracker has been recycled and is null, so nothing is added
        // for those events.
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return true;
    }

    /**
     * Called once, when a drag starts; fires onCheckCompleted only when enabled and the drag moves
     * left on a next-page flip.
     */
    private void checkCompletedIfNeeded(int deltaX) {
        if (!checkCompletedButNextFlip) {
            return;
        }

        if (flipType == FLIP_NEXT && deltaX > 0 && pageNotifyHelper != null) {
            pageNotifyHelper.onCheckCompleted();
        }
    }

    /**
     * The drag flag is cleared 400 ms later on the UI thread, while the velocity tracker is
     * released at once.
     */
    private void finishTouch() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                clearDragging();
            }
        }, 400);
        recycleVelocityTracker();
    }

    /**
     * Chooses where the released page settles. A previous flip with a rightward fling, or no
     * velocity past -90, targets the previous page at -180 and distance -halfWidth. A next flip
     * with a leftward fling, or no velocity past 90, targets the next page at 180 and +halfWidth.
     * Any other case, or no page on that side, settles back at 0 on the current page.
     */
    private void startFlip(int vx) {

        targetPageIndex = -1;
        targetDegree = 0;
        int newFlipDistance = 0;
        if (flipType == FLIP_PREVIOUS && enableFlipPre) { // 向前翻
            if (vx > 0 || (vx == 0 && curFlipDegree < -90)) { // 可以
                targetPageIndex = curPageIndex - 1;  // 需要判断只有有上一页的时候才可以向前翻页否则不可以

                if (targetPageIndex < 0) { // 前面没有页面，不可以向前翻页
                    targetPageIndex = curPageIndex;
                    targetDegree = 0;
                } else {
                    newFlipDistance = -halfWidth;
                    targetDegree = -MAX_DEGREE; // 继续旋转180度
                }
            } else {
                targetPageIndex = curPageIndex; // 不切换
                targetDegree = 0; // 不切换，目标角度为0度
            }
        } else if (flipType == FLIP_NEXT && enableFlipNext) { // 向后翻页
            if (vx < 0 || (vx == 0 && curFlipDegree > 90)) {
                targetPageIndex = curPageIndex + 1;

                if (targetPageIndex >= pageCount) { // 后面没有页面，不可以向后翻页
                    targetPageIndex = curPageIndex;
                    targetDegree = 0;
                } else {
                    newFlipDistance = halfWidth;
                    targetDegree = MAX_DEGREE;
                }
            } else {
                targetPageIndex = curPageIndex;
                targetDegree = 0;
            }
        }

        // targetPageIndex stays -1 only when the direction is disabled or unset, and then nothing
        // animates.
        if (targetPageIndex < 0) {
            return;
        }

        // The page is already at the target angle, so the switch happens at once without
        // animating.
        if (targetDegree == curFlipDegree) {
            RaccoonLog.debugTagged("setCurPageIndex", "1");
            changePageIndex(curPageIndex, targetPageIndex);
        } else {
            // Example: with halfWidth 540 and a release at distance 300 toward the next page, the
            // scroller runs from 300 by 240 to 540 in sqrt(240/540) * 300 ≈ 200 ms.
            int flipDistance = newFlipDistance - curFlipDistance;
            final int duration = computeScrollDuration(flipDistance);
            isAnimating = true;
            scroller.startScroll(curFlipDistance, 0, flipDistance, 0, duration);

            postInvalidateOnAnimation(); // 更新动画
        }

    }

    /**
     * Duration grows with the square root of the distance as a share of halfWidth, so short
     * remaining flips still take visible time: a quarter of halfWidth gives 150 ms and a full half
     * gives 300 ms.
     */
    private int computeScrollDuration(int distanceX) {
        final int width = halfWidth;
        final double distanceRatio = (double) Math.abs(distanceX) / width;
        int duration = (int) ((Math.sqrt(distanceRatio) * 300));
        return Math.min(duration, MAX_FLIP_DURATION);
    }

    /**
     * Returns false when no animation is needed. That happens when the page rests at 0 and the
     * fling points back toward rest, or when the flip already reached ±180 and the fling does not
     * point back; in that case curPageIndex steps by one. Every other state, including an unset
     * direction, returns true so that startFlip animates.
     */
    private boolean shouldStartFlip(int vx) {
        final int oldCurPageIndex = curPageIndex;
        RaccoonLog.debugTagged("setCurPageIndex", "flipType ："+ flipType +"  curFlipDegree : " + curFlipDegree + "   vx : " + vx);
        boolean flag = false;
        if (flipType == FLIP_PREVIOUS) {
            if (curFlipDegree == 0 && vx <= 0) { // 翻页方向与拖动方向一致，且页面在初始位置，直接不切换
                // 不用切换
            } else {
                if (curFlipDegree == -180 && vx >= 0) { // 已翻到上一页
                    curPageIndex--; // 需要判断是否真的有上一页
                    flag = false;
                } else {
                    flag = true;
                }
            }
        } else if (flipType == FLIP_NEXT) {
            if (curFlipDegree == 0 && vx >= 0) { // 翻页方向与拖动方向一致，且页面在初始位置，直接不切换
                // 不用切换
            } else {
                if (curFlipDegree == 180 && vx <= 0) { // 已翻到下一页
                    curPageIndex++; // 需要判断是否真的有下一页
                    flag = false;
                } else {
                    flag = true;
                }
            }
        }
        else {
            flag = true;
        }

        // Also reached when the page is at rest, so the listener then gets onPageChanged with
        // equal old and new index.
        if (!flag) {
            RaccoonLog.debugTagged(TAG, "oldCurPageIndex="+oldCurPageIndex+",curPageIndex=" + curPageIndex);
            changePageIndex(oldCurPageIndex,curPageIndex);
        }
        return flag;
    }

    /**
     * 如果从下一页向左翻，那么这里不需要手动更改当前页码
     * 因为下一页实际上是渲染在当前页的下一层，是被覆盖的关系，说明不可见，所以当前页码仍然是有效的
     * 但是如果是根据 adapter的position进行映射，
     * 就可以手势拖动结束以后，修改curPosition，其他的都不用修改。但是对于pageIndex逐渐增加和减少，确实
     * 不大好处理，在出现向后到头向前到头的边界情况时就不那么好进行处理了。
     * 现阶段就按照从左到右依次显示吧，这样当前的代码是有效代码。。。。
     *
     * @param deltaX
     * @return
     */
    private boolean canDrag(int deltaX) {
        // A previous flip is refused when disabled, on the first page, or when the finger moves
        // left while the page is not rotated backward. A next flip is refused in the mirrored
        // cases: on the last page, or moving right at or below 0.
        if (flipType == FLIP_PREVIOUS && (!enableFlipPre || curPageIndex == 0 || (deltaX > 0 && curFlipDegree >= 0))) {
            return false;
        }

        if (flipType == FLIP_NEXT && (!enableFlipNext || curPageIndex == pageCount - 1 || (deltaX < 0 && curFlipDegree <= 0))) {
            return false;
        }
        return true;
    }

    private void clearDragging() {
        isDragging = false;
    }

    /**
     * Linear map clamped to [-180, 180]: with halfWidth 540, a distance of -135 gives -45.
     * Truncation toward zero means only exactly ±halfWidth reaches ±180 (539 gives 179).
     */
    private int distanceToDegree(int flipDistance) {
        return Math.max(-180, Math.min(180, (int) (flipDistance / (float) halfWidth * 180)));
    }

    /**
     * Recomputes the half sizes and both rects on every layout; halfWidth is 0 before the first
     * layout, which flipPage checks.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        halfWidth = (int) (getWidth() / 2.0F);
        halfHeight = (int) (getHeight() / 2.0F);
        leftRect.set(0, 0, halfWidth, getHeight());
        rightRect.set(halfWidth, 0, getWidth(), getHeight());
    }

    /**
     * Draws in two passes. The static halves come first: the left shows the previous page on a
     * backward flip, the right shows the next page on a forward flip, and otherwise each shows the
     * current page. Then one half page is drawn on top, rotated about the vertical centre line.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (curPage == null) {
            // 没有初始化完成
            return;
        }

        // At rest only the current page is drawn; the attached neighbours are not painted.
        if (curFlipDegree == 0) {
            drawChild(canvas, curPage.view, 0);
            return;
        }

        canvas.save(); // 保存画布
        canvas.clipRect(leftRect); // 限制只在一半的地方画


        // On a backward flip the previous page shows under the left half, or the current page when
        // there is no previous one.
        if (curFlipDegree < 0) {
            if (prePage != null && prePage.view != null) {
                drawChild(canvas, prePage.view, 0);
            } else {
                drawChild(canvas, curPage.view, 0);
            }
        } else {
            drawChild(canvas, curPage.view, 0); // 将当前页面置于底部，那么zIndex应该是最小的
        }

        canvas.restore(); // 恢复画布
        canvas.save(); // 保存画布
        canvas.clipRect(rightRect); // 限制只在一半的地方画

        if (curFlipDegree > 0) {
            if (nextPage != null && nextPage.view != null) {
                drawChild(canvas, nextPage.view, 0);
            } else {
                drawChild(canvas, curPage.view, 0);
            }
        } else {
            drawChild(canvas, curPage.view, 0); // 将当前页面置于底部，那么zIndex应该是最小的
        }
        canvas.restore(); // 恢复画布不裁剪

        final Camera camera = this.camera;
        final Matrix matrix = this.matrix;

        canvas.save();
        camera.save();

        flippingView = null;

        if (curFlipDegree > 0 && curFlipDegree <= 90) { // 向后翻向左翻页
            flippingView = curPage.view; // 显示当前页，向左翻的过程就是负的，正负90度
            clipRect = rightRect;
            // From 0 to 90 the current page's right half folds over: an angle of 45 gives a camera
            // angle of -45.
            cameraDegree = -curFlipDegree;
        } else if (curFlipDegree > 90 && curFlipDegree <= 180) {
            flippingView = nextPage != null ? nextPage.view : null;
            clipRect = leftRect;
            // Past 90 the next page's left half takes over: an angle of 135 gives a camera angle
            // of 45, falling to 0 as the flip lands flat at 180.
            cameraDegree = 180 - curFlipDegree;
        } else if (curFlipDegree >= -180 && curFlipDegree < -90) { // 向前翻，当前页面会被左翻
            flippingView = prePage != null ? prePage.view : null;
            clipRect = rightRect;
            cameraDegree = 180 - curFlipDegree;
        } else if (curFlipDegree >= -90 && curFlipDegree < 0) { // 向前翻，展示下一页所在的界面
            flippingView = curPage.view;
            clipRect = leftRect;
            cameraDegree = -curFlipDegree;
        }

        // The four ranges cover every non-zero angle in [-180, 180], which distanceToDegree
        // guarantees and the zero check above excludes, so clipRect is always set here.
        canvas.clipRect(clipRect); // 限制只在一半的地方画
        camera.rotateY(cameraDegree); // 旋转
        camera.getMatrix(matrix);
        camera.restore();

        // 以在截屏中的中心店进行缩放和偏移
        matrix.preScale(0.25f,0.25f);
        // Shrinking before the camera projection and enlarging after keeps the page size but
        // lessens the perspective distortion of the rotation.
        matrix.postScale(4f,4f);

        // preTranslate applies first and postTranslate last, so the chain is: move centre to
        // origin, scale down, rotate, scale up, move back.
        matrix.preTranslate(-halfWidth, -halfHeight); // 将旋转轴移动到中心
        matrix.postTranslate(halfWidth, halfHeight); // 将旋转轴移动到中心

        canvas.concat(matrix);
        if(flippingView != null) {
            drawChild(canvas, flippingView, 0);
        }
        canvas.restore();

        // Clears the per-frame values so nothing carries over into the next frame.
        cameraDegree = 0;
        clipRect = null;
        flippingView = null;
    }

    /**
     * Re-reads the adapter count and fetches the pages at curPageIndex - 1, curPageIndex and
     * curPageIndex + 1 through getPageItem, which creates, attaches and caches missing ones.
     */
    private void preparePages() {

        pageCount = adapter.getCount();

        if (pageCount == 0) {
            // An empty adapter detaches every child view.
            removeAllViews(); // 移除全部子控件
        } else {
            RaccoonLog.warnTagged(TAG, "preparePage子控件数量：" + getChildCount() + "，pageCount=" + pageCount + ",curPageIndex=" + curPageIndex);
            prePage = getPageItem(curPageIndex - 1);
            curPage = getPageItem(curPageIndex);
            nextPage = getPageItem(curPageIndex + 1);

            if(curPage != null && curPage.getView() != null) {
                RaccoonLog.warnTagged(TAG, "置顶curPage=" + curPage.getPosition());
                // The current page gets Z 100 and its neighbours 90, placing it above them in
                // elevation order.
                curPage.getView().setZ(100);
            }

            if(prePage != null && prePage.getView() != null) {
                prePage.getView().setZ(90);
            }

            if(nextPage != null&& nextPage.getView() != null) {
                nextPage.getView().setZ(90);
            }

            RaccoonLog.warnTagged(TAG, "preparePage子控件数量：" + getChildCount() + "，pageCount=" + pageCount);
        }
    }

    /**
     * Returns null outside [0, count - 1]. Otherwise it returns the cached item, or asks the
     * adapter for a view, attaches it if it has no parent and caches it, which may evict and
     * detach the least recently used page.
     */
    private PageItem getPageItem(int position) {
        PageItem pageItem;
        if (position < 0 || position > adapter.getCount() - 1) {
            RaccoonLog.warnTagged(TAG, "position=" + position + "，返回新建的PageItem对象");
            return null;
        }
        if (pageCache.get(position) == null) {
            pageItem = new PageItem();
            // pageItem.view is still null here, so the adapter is never handed a view to reuse.
            final View view = adapter.getView(position, pageItem.view, this);
            pageItem.position = position;
            pageItem.view = view;
            // A view the adapter returns with a parent is cached but not added again, since
            // addView throws for a view that already has a parent.
            if(view.getParent() == null) {
                addView(view);
                RaccoonLog.warnTagged(TAG, "position=" + position + ",新建子控件，加入父控件，加入缓存池");
            } else {
                RaccoonLog.warnTagged(TAG, "position=" + position + ",新建子控件，不加入父控件，加入缓存池");
            }

            // 放入LRU缓存，超出容量时自动移除最久未使用的项
            pageCache.put(position, pageItem);
        } else {
            RaccoonLog.warnTagged(TAG, "position=" + position + ",从listMap缓存池获取数据");
            pageItem = pageCache.get(position);
        }
        return pageItem;
    }

    /**
     * Programmatic flip: 1 goes to the next page and -1 to the previous; other values, calls
     * before the first layout, calls during an animation, and calls at the first or last page do
     * nothing. The scroller always moves a full half width from curFlipDistance, and computeScroll
     * finishes the switch at ±180.
     */
    public void flipPage(int direction) {
        if (halfWidth <= 0 || isAnimating) {
            return;
        }
        if (direction == 1 ){
            if(curPageIndex < pageCount - 1) {
                targetPageIndex = curPageIndex + 1;
                targetDegree = 180; // 向左移动到最左边，那么距离上就应该是正半屏
                final int distanceX = halfWidth - curFlipDegree;
                final int duration = computeScrollDuration(distanceX);
                isAnimating = true;
                scroller.startScroll(curFlipDistance,0, halfWidth,0, duration);
                postInvalidateOnAnimation();
            }
        } else if( direction == -1) {
            if(curPageIndex > 0) {
                targetPageIndex = curPageIndex - 1;
                targetDegree = -180; // 向右移动到最右边，那么距离上就应该是负半屏
                final int distanceX = - halfWidth - curFlipDegree;
                final int duration = computeScrollDuration(distanceX);
                isAnimating = true;
                scroller.startScroll(curFlipDistance, 0,  - halfWidth, 0, duration);
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * onPageChanged follows each page switch, onCheckCompleted comes from checkCompletedIfNeeded,
     * and onFlipStart fires once per drag.
     */
    public interface PageNotifyHelper {
        void onPageChanged(int oldPage, int newPage);

        void onCheckCompleted();

        void onFlipStart();
    }

}
